/*
 * Serves a one-entry zip from a local HttpServer and checks FileLoader.loadSync against a model
 * built from it. With the matching MD5, in upper or lower case, the entry is unpacked under
 * rootPath and overwrites an older copy. With another MD5, loadSync throws IOException and leaves
 * no poster folder. setUp builds the zip and starts the server before each case, and tearDown
 * stops it.
 */
package com.dalvedor.optimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.dalvedor.base.app.BaseApplication;
import com.dalvedor.optimize.model.AbstractBaseOptimizeModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** loadSync downloads a resource package, checks its MD5 and unpacks it under FileLoader.rootPath(). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileLoaderTest {
    private HttpServer server;
    /**
     * The exact bytes served, kept so that the tests can compute their MD5.
     */
    private byte[] zip;

    @Before
    public void setUp() throws Exception {
        BaseApplication.Companion.setApp(RuntimeEnvironment.getApplication());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the ZipOutputStream writes the zip's central directory, so the bytes are taken
        // only after the try block; read earlier, they would not form a complete zip.
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("poster/frame.txt"));
            out.write("frame".getBytes());
        }
        zip = bytes.toByteArray();
        // Port 0 lets the system pick a free port, which model reads back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/poster.zip", exchange -> {
            // The declared length matches the body, and closing the exchange ends the response.
            exchange.sendResponseHeaders(200, zip.length);
            exchange.getResponseBody().write(zip);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Builds a model whose zip goes under the cache directory and whose unpacked files go to
     * rootPath's "poster" folder, differing only in the MD5 it reports.
     */
    private AbstractBaseOptimizeModel model(String md5) {
        String zipPath = RuntimeEnvironment.getApplication().getCacheDir() + "/zips/poster.zip";
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/poster.zip";
        return new AbstractBaseOptimizeModel() {
            public String getMD5Code() { return md5; }
            public String getZip() { return zipPath; }
            public String getUrl() { return url; }
            public String getPath() { return FileLoader.rootPath() + "/poster"; }
        };
    }

    @Test
    public void downloadsChecksAndUnpacks() throws Exception {
        // %032x pads with leading zeros to 32 hex digits; a digest starting with byte 0x0a gives
        // "0a…" and not "a…", and the sign argument 1 keeps the value positive.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip)));
        // The upper-case form passes here and the lower-case one in the next case, so the MD5
        // comparison is expected to ignore case.
        FileLoader.loadSync(model(md5.toUpperCase()));
        assertEquals("frame", new String(Files.readAllBytes(new File(FileLoader.rootPath(), "poster/frame.txt").toPath())));
    }

    @Test
    public void aNewPackageReplacesTheOneUnpackedBefore() throws Exception {
        // the resources of an older package are unpacked, its zip is gone (or no longer has the model's MD5)
        File old = new File(FileLoader.rootPath(), "poster/frame.txt");
        // An older file is written at the entry's path first, and the unpack must overwrite it.
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), "old frame".getBytes());
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip)));
        FileLoader.loadSync(model(md5));
        assertEquals("frame", new String(Files.readAllBytes(old.toPath())));
    }

    @Test
    public void aPackageWithAnotherMd5IsRefused() {
        // The served zip's digest does not match this MD5, so loadSync must refuse it with an
        // IOException.
        assertThrows(IOException.class, () -> FileLoader.loadSync(model("00000000000000000000000000000000")));
        // No poster folder must exist afterwards, showing the refusal came before any unpacking.
        assertFalse(new File(FileLoader.rootPath(), "poster").exists());
    }
}
