/*
 * Drives SpSdk's checkSpCameraConnectState and toggleSphereBeep against a camera at
 * CmdsCamera.URL_WIFI. Each test points that URL at loopback, and tearDown puts it back. The
 * callbacks from record append "success" or "error" with cmd/status to a single events list, and
 * settle idles the main looper until that list holds the expected count or time runs out. One
 * test's HttpServer holds the 3016 request until tearDown opens the latch, so 3016 must fail with
 * -1000 while 3031 still succeeds. The other aims at a port with nothing listening and expects
 * each command to fail once.
 */
package com.lanlevan.sp800;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanlevan.sp800.function.FunctionMessage;
import com.lanlevan.sp800.protocol.CmdsCamera;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/** Commands go to a camera on loopback (URL_WIFI); each reports its result once, and one unanswered command does not hold up the next. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpSdkTest {
    /**
     * Read from the static field when the test instance is built, so tearDown can restore the
     * value that each test overwrites.
     */
    private final String urlWifi = CmdsCamera.URL_WIFI;
    private final List<String> events = new ArrayList<>();
    /**
     * tearDown counts this down, so a handler thread still blocked on the 3016 request returns
     * instead of staying parked after the test.
     */
    private final CountDownLatch released = new CountDownLatch(1);
    private HttpServer camera;
    private SpSdk sdk;

    @Before
    public void setUp() {
        // init gets the Robolectric application before getInstance is read, in every test.
        SpSdk.init(RuntimeEnvironment.getApplication());
        sdk = SpSdk.getInstance();
    }

    @After
    public void tearDown() {
        released.countDown();
        if (camera != null) camera.stop(0);
        CmdsCamera.URL_WIFI = urlWifi;
    }

    private ResultCallback<FunctionMessage> record() {
        return new ResultCallback<FunctionMessage>() {
            @Override public void onError(int cmd, int status) { events.add("error " + cmd + "/" + status); }
            @Override public void onSuccess(int cmd, int status, FunctionMessage data) { events.add("success " + cmd + "/" + status); }
        };
    }

    /**
     * Stops once count events have arrived or millis have passed; it does not fail by itself, so
     * the assert that follows decides.
     */
    private void settle(int count, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (events.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aCommandTheCameraNeverAnswersFailsAndTheNextOneIsSent() throws Exception {
        camera = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets the 3016 handler block while 3031 is still served. Without
        // setExecutor, every handler runs on the server's single thread, and 3031 would wait
        // behind the blocked one.
        camera.setExecutor(Executors.newCachedThreadPool());
        camera.createContext("/", exchange -> {
            // Keeps the digits after cmd=; for example, a query that contains cmd=3031 yields
            // "3031". If the query has no cmd=, the pattern does not match and the whole query
            // comes back.
            String cmd = exchange.getRequestURI().getQuery().replaceAll(".*cmd=(\\d+).*", "$1");
            // Only 3016 is held, until the latch opens; every other command is answered at once.
            if (cmd.equals("3016")) {
                try {
                    released.await();
                } catch (InterruptedException ignored) {
                }
            }
            // The reply echoes the requested Cmd with Status 0.
            byte[] body = ("<Function><Cmd>" + cmd + "</Cmd><Status>0</Status></Function>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        camera.start();
        // Set after start, since the port is known only once the server is bound.
        CmdsCamera.URL_WIFI = "http://127.0.0.1:" + camera.getAddress().getPort() + "/?custom=1";
        sdk.checkSpCameraConnectState(record());
        sdk.toggleSphereBeep(true, record());
        settle(2, 15000);
        // The order matters: 3016's error is recorded before 3031's success, all within settle's
        // 15 s.
        assertEquals("[error 3016/-1000, success 3031/0]", events.toString());
    }

    @Test
    public void aCameraThatIsOffFailsEachCommandOnce() throws Exception {
        int port;
        // A free port is bound and closed straight away, so nothing listens on it and connections
        // to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        CmdsCamera.URL_WIFI = "http://127.0.0.1:" + port + "/?custom=1";
        sdk.checkSpCameraConnectState(record());
        sdk.toggleSphereBeep(true, record());
        settle(2, 15000);
        // After two events, a 300 ms wait and one more idle let any second callback for either
        // command show up in events before the assert.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[error 3016/-1000, error 3031/-1000]", events.toString());
    }
}
