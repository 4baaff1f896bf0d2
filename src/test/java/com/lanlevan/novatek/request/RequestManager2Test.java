/*
 * Drives RequestManager2.execute against a camera played on loopback, either by a JDK HttpServer
 * or by a bare ServerSocket, and checks which listener callback fires. One test serves an XML
 * reply with Cmd 1001, Status 0 and a File element and expects onSuccess for 1001. The other never
 * answers and expects onError with cmd 3016 and status -1000. Both read the outcome through await,
 * which keeps running main-looper tasks so anything the manager posts there reaches the listener.
 */
package com.lanlevan.novatek.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lanlevan.novatek.model.CommandResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/** Commands against a camera played by a server socket on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestManager2Test {

    /**
     * Polls every 100 ms for up to 25 s and idles the main looper on each pass. It returns null if
     * no callback wrote a result in time, and the assertEquals then fails on that null.
     */
    private static String await(String[] result) throws InterruptedException {
        long end = System.currentTimeMillis() + 25000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return result[0];
    }

    @Test
    public void aCaptureWhoseReplyCarriesItsFileSucceeds() throws Exception {
        // Port 0 picks a free port, and a backlog of 0 leaves the queue length to the system
        // default.
        HttpServer camera = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] reply = ("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<Function>\n<Cmd>1001</Cmd>\n<Status>0</Status>\n"
                + "<File>\n<NAME>IMG_0001.JPG</NAME>\n<FPATH>A:\\DCIM\\IMG_0001.JPG</FPATH>\n</File>\n</Function>").getBytes(StandardCharsets.UTF_8);
        // The "/" context matches every path, so any request gets this same reply, with its length
        // in bytes as the Content-Length.
        camera.createContext("/", ex -> {
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        camera.start();
        try {
            RequestManager2.RequestParams params = new RequestManager2.RequestParams(1001);
            params.setUrl("http://127.0.0.1:" + camera.getAddress().getPort() + "/?custom=1");
            String[] result = new String[1];
            RequestManager2.getInstance(RuntimeEnvironment.getApplication()).execute(params, new ResponseListener<Object>() {
                @Override public void onSuccess(int cmd, int status, Object response) { result[0] = "success " + cmd; }
                @Override public void onError(int cmd, int status) { result[0] = cmd + " " + status; }
            });
            assertEquals("success 1001", await(result));
        } finally {
            // Stopped in finally, so the server is shut down even when the assert fails.
            camera.stop(0);
        }
    }

    @Test
    public void aCameraThatNeverAnswersEndsInAnError() throws Exception {
        // takes the connection and the request but never replies
        try (ServerSocket camera = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            // The server socket is never accepted, but the system still completes connections into
            // its backlog of 5. The client can therefore connect and send its request, yet it
            // reads nothing back.
            RequestManager2.RequestParams params = new RequestManager2.RequestParams(3016);
            params.setUrl("http://127.0.0.1:" + camera.getLocalPort() + "/?custom=1");
            String[] result = new String[1];
            RequestManager2.getInstance(RuntimeEnvironment.getApplication()).execute(params, new ResponseListener<CommandResponse>() {
                @Override public void onSuccess(int cmd, int status, CommandResponse response) { result[0] = "success"; }
                @Override public void onError(int cmd, int status) { result[0] = cmd + " " + status; }
            });
            // The error has to arrive within await's 25 s for this to pass.
            assertEquals("3016 -1000", await(result));
        }
    }
}
