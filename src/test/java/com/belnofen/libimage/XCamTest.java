/*
 * Runs XCam against a local JDK HttpServer on a free loopback port, reached through the xcam.host
 * system property. Each test registers one XML reply, fires one XCam call and waits on a latch
 * that every callback counts down. It then checks both the query XCam sent and the callback
 * events, which are flattened to strings.
 */
package com.belnofen.libimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belnofen.libimage.base.BaseFunction;
import com.belnofen.libimage.base.MFile;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** XCam sends its commands to a stand-in camera on loopback (setting xcam.host) and reports the parsed replies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowImageUtil.class)
public class XCamTest {
    private HttpServer camera;
    private final List<String> queries = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    /**
     * Counts callbacks. A test that expects several callbacks replaces it before calling XCam, so
     * the wait covers all of them.
     */
    private CountDownLatch answered = new CountDownLatch(1);
    private XCam xCam;

    /**
     * Every path is served and every query is recorded. The body is the given XML only when the
     * query matches exactly, and empty otherwise. Call this once per test, before the XCam call,
     * because it also starts the server.
     */
    private void reply(String query, String xml) {
        camera.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            byte[] body = (query.equals(exchange.getRequestURI().getQuery()) ? xml : "").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        camera.start();
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the OS for a free port, which is read back into xcam.host before XCam is
        // created.
        camera = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        System.setProperty("xcam.host", "127.0.0.1:" + camera.getAddress().getPort());
        xCam = new XCam(RuntimeEnvironment.getApplication());
        xCam.setXCamStatusCallBack(new XCamStatusInterface() {
            // Events are flattened to strings such as 3001/201/0/null, so whole sequences can be
            // compared with assertEquals.
            public void statusCallback(int commandId, int status, int params, String data) { record(commandId + "/" + status + "/" + params + "/" + data); }
            public void downloadData(int commandId, int status, int params) { }
            public void batteryLevelCallback(int status, int params) { record("battery " + status + "/" + params); }
            public void fileListCallback(int status, List<MFile> fileList) {
                StringBuilder names = new StringBuilder("files " + status);
                for (MFile f : fileList) names.append(' ').append(f.getName()).append('=').append(f.getSize());
                record(names.toString());
            }
            public void currentStatusCallback(int status, List<BaseFunction> list) { }
        });
    }

    private void record(String event) {
        events.add(event);
        answered.countDown();
    }

    @After
    public void tearDown() {
        // The server is stopped and the property cleared, so the next test uses its own server and
        // port.
        camera.stop(0);
        System.clearProperty("xcam.host");
    }

    @Test
    public void batteryLevelIsAskedWithCommand3019AndReported() throws Exception {
        reply("custom=1&cmd=3019", "<Function><Cmd>3019</Cmd><Status>0</Status><Value>80</Value></Function>");
        xCam.getBatteryLevel();
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        assertEquals("custom=1&cmd=3019", queries.get(0));
        // The battery callback gets status 200 and the reply's Value, 80, as params.
        assertEquals("battery 200/80", events.get(0));
    }

    @Test
    public void fileListDropsTheHalfShotsMarkedAOrB() throws Exception {
        reply("custom=1&cmd=3015", "<LIST><ALLFile><File><NAME>IMG_0001A.JPG</NAME><SIZE>5</SIZE></File></ALLFile>"
                + "<ALLFile><File><NAME>IMG_0002.JPG</NAME><SIZE>7</SIZE></File></ALLFile></LIST>");
        xCam.getFileList();
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        // Only IMG_0002.JPG is reported, because the name ending in A before the extension is
        // dropped from the list.
        assertEquals("files 200 IMG_0002.JPG=7", events.get(0));
    }

    @Test
    public void aFailedDeviceStatusIsPassedOnAsTheDetail() throws Exception {
        reply("custom=1&cmd=3001&par=1", "<Function><Cmd>3001</Cmd><Status>-13</Status></Function>");
        answered = new CountDownLatch(2);
        xCam.changeMode(1);
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        // One command produces two callbacks: first status 201 with params 0, then -100 with the
        // device's Status -13 as params.
        assertEquals("[3001/201/0/null, 3001/-100/-13/null]", events.toString());
    }
}
