/*
 * Sends requests through a client built by OKHttpFactory to a local HTTP server and checks the
 * headers that arrive. setUp starts the server, sets the module config's app id, logs in user u1
 * with city sz and stores a token. send records each request's headers in the server handler and
 * returns the latest. Hosts of the service get Token, PKUser, CityCode, AppID, a JSON content type
 * and a signature. The noToken and noHeader markers drop parts of that, and another host gets none
 * of it.
 */
package com.dalvedor.module.sdk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.app.ModuleConfig;
import com.dalvedor.module.sdk.net.retrofit.OKHttpFactory;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The client OKHttpFactory builds signs and labels every request to the service's hosts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HeadInterceptorTest {
    /**
     * Bound to loopback on a free port and stopped in tearDown.
     */
    private HttpServer server;
    /**
     * Filled on the server's thread, one entry for each request in arrival order.
     */
    private final List<Headers> received = new ArrayList<>();
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        SdkTestApp.use();
        // AppID in the headers comes from this config's getAppId.
        Constants.INSTANCE.setModuleConfig(new ModuleConfig() {
            public String getAppId() { return "app-7"; }
            public String getAppName() { return "n"; }
            public String getApplicationId() { return "a"; }
        });
        // Port 0 lets the system pick a free port, which send reads back from the server's
        // address.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // Stored before the response goes out, so once execute returns the headers are already
            // in the list.
            received.add(ex.getRequestHeaders());
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        // no proxy fallback, no pinned certificate; every name resolves to the loopback server
        client = OKHttpFactory.getInstance(30, 30, 30, false, true, false).newBuilder()
                .dns(host -> Collections.singletonList(InetAddress.getLoopbackAddress())).build();
        // PKUser and CityCode are read from these login preferences, and the signature is built
        // from them.
        SharePrefManager.Companion.getThenSaveLoginSp(sp -> {
            sp.setPKUser("u1");
            sp.setCityCode("sz");
            return kotlin.Unit.INSTANCE;
        });
        TokenManager.setToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Headers send(String host, String... headerLines) throws Exception {
        // Only the host changes from call to call; the path and the local port stay the same.
        Request.Builder b = new Request.Builder()
                .url("http://" + host + ":" + server.getAddress().getPort() + "/House/List");
        // Each header is given as name:value and split at the colon, so Content-Type:text/plain
        // sends Content-Type with value text/plain.
        for (String line : headerLines) b.addHeader(line.split(":")[0], line.split(":")[1]);
        try (Response r = client.newCall(b.build()).execute()) {
            assertEquals(200, r.code());
        }
        // Takes the last entry, which belongs to this call because calls run one after another.
        return received.get(received.size() - 1);
    }

    @Test
    public void signsWithTheLoggedInUserAndCity() throws Exception {
        Headers h = send("apimo.service.example");
        assertEquals("tok-1", h.getFirst("Token"));
        assertEquals("u1", h.getFirst("PKUser"));
        assertEquals("sz", h.getFirst("CityCode"));
        assertEquals("app-7", h.getFirst("AppID"));
        assertEquals("application/json; charset=utf-8", h.getFirst("Content-Type"));
        // Rebuilds the signed text as city_user_timestamp_nonce from the sent headers, for example
        // sz_u1_ followed by the Timestamp and Nonce values.
        String base = "sz_u1_" + h.getFirst("Timestamp") + "_" + h.getFirst("Nonce");
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-256").digest(base.getBytes(StandardCharsets.UTF_8))) {
            // Each digest byte becomes two uppercase hex digits, the form the Signature header
            // must match.
            hex.append(String.format("%02X", x));
        }
        assertEquals(hex.toString(), h.getFirst("Signature"));
    }

    @Test
    public void markersOptOutAndOtherHostsPassUnchanged() throws Exception {
        // noToken removes only the token and the marker itself; the user and the other headers
        // still go out.
        Headers noToken = send("apimo.service.example", "noToken:1");
        assertNull(noToken.getFirst("Token"));
        assertNull(noToken.getFirst("noToken"));
        assertEquals("u1", noToken.getFirst("PKUser"));

        // noHeader removes the marker and the user and signature headers, and leaves the caller's
        // Content-Type alone, but AppID is still added.
        Headers noHeader = send("apimo.service.example", "noHeader:1", "Content-Type:text/plain");
        assertNull(noHeader.getFirst("noHeader"));
        assertNull(noHeader.getFirst("PKUser"));
        assertNull(noHeader.getFirst("Signature"));
        assertEquals("text/plain", noHeader.getFirst("Content-Type"));
        assertEquals("app-7", noHeader.getFirst("AppID"));

        // A host outside the service gets neither AppID nor user headers.
        Headers other = send("files.elsewhere.test");
        assertNull(other.getFirst("AppID"));
        assertNull(other.getFirst("PKUser"));
    }
}
