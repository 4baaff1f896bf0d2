/*
 * Plays a camera with a loopback server socket and checks that the SDK's connect reports ready on
 * a first session and again on a later one. On its first connection the camera thread follows each
 * reply with an extra line that has no msg_id. It counts down a latch once that connection closes,
 * and the test waits on the latch before it connects a second time.
 */
package com.lanlevan.f4_plus_sdk.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lanlevan.f4_plus_sdk.type.RvalCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A camera on 127.0.0.1 that follows its first session's reply with a line that has no msg_id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class F4PlusSdkTest {

    @Test
    public void connectsAgainAfterLineWithoutMsgId() throws Exception {
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        CountDownLatch firstClosed = new CountDownLatch(1);
        Thread camera = new Thread(() -> {
            // n counts accepted connections; the loop has no exit of its own, and any IOException
            // from accept or from the session ends the thread.
            for (int n = 0; ; n++) {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                    OutputStream out = s.getOutputStream();
                    while (in.readLine() != null) {
                        // Each line read gets the full reply; only on the first connection (n ==
                        // 0) does the extra {"rval":0} line without msg_id follow it.
                        out.write(("{\"rval\":0,\"msg_id\":1,\"param\":\"1\"}\n" + (n == 0 ? "{\"rval\":0}\n" : "")).getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    }
                    // Reached once readLine returns null, that is when the SDK has closed its side
                    // of the first session.
                    firstClosed.countDown();
                } catch (IOException e) {
                    return;
                }
            }
        });
        // Daemon, so the endless accept loop does not keep the JVM alive after the test.
        camera.setDaemon(true);
        camera.start();
        F4PlusSdk.HOST = "127.0.0.1";
        F4PlusSdk.PORT = server.getLocalPort();
        F4PlusSdk sdk = F4PlusSdk.getInstance();
        // A one-element array lets the anonymous listener write its result; the assert right after
        // connect expects the listener to have been called before connect returns.
        String[] result = new String[1];
        OnInitListener listener = new OnInitListener() {
            @Override public void onInitialized() { result[0] = "ready"; }
            @Override public void onInitializeFailed(RvalCode error) { result[0] = String.valueOf(error); }
        };
        sdk.connect(listener);
        assertEquals("ready", result[0]);
        // The await result is not checked: after 3 seconds the test connects again whether or not
        // the first session has closed.
        firstClosed.await(3, TimeUnit.SECONDS);
        sdk.connect(listener);
        assertEquals("ready", result[0]);
    }
}
