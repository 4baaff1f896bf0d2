/*
 * Runs SocketManager against a ServerSocket on port 3333 of a loopback address picked from this
 * JVM's process id. A static block publishes that address as the camera.host property. The tests
 * check three things: a notice written in two pieces arrives as one notice with its Cmd, the read
 * loop stops after the camera closes the connection, and closing straight after starting raises no
 * uncaught exception. settle polls a condition while idling the main looper, and reading looks for
 * SocketManager.readLoop in any thread's stack.
 */
package com.lanlevan.novatek.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The notification socket against a camera played by a server socket on a loopback address of this JVM's own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocketManagerTest {
    private static final String HOST = "127.0.0." + (2 + ProcessHandle.current().pid() % 250);

    static {
        // Set when the class initialises, before any test creates a SocketManager.
        System.setProperty("camera.host", HOST);
    }

    private static ServerSocket camera() throws Exception {
        // The fixed port and a backlog of 1 suit one connection per test; each test closes the
        // socket with try-with-resources so the next test can bind it again.
        return new ServerSocket(3333, 1, InetAddress.getByName(HOST));
    }

    /**
     * Returns the last check of the condition, so a caller can assert on it. The first test
     * ignores it and asserts on the list itself.
     */
    private static boolean settle(long millis, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /**
     * True only if some thread is inside SocketManager.readLoop at the moment of the scan, taken
     * from a snapshot of all live threads' stacks.
     */
    private static boolean reading() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(SocketManager.class.getName()) && frame.getMethodName().equals("readLoop")) return true;
            }
        }
        return false;
    }

    @Test
    public void aNoticeThatArrivesInTwoPiecesIsDelivered() throws Exception {
        try (ServerSocket camera = camera()) {
            SocketManager manager = new SocketManager();
            List<Integer> notices = new ArrayList<>();
            manager.addListener(response -> notices.add(response.cmd));
            manager.startConnection();
            try (Socket socket = camera.accept()) {
                OutputStream out = socket.getOutputStream();
                // The first piece stops before Status and the closing tag, and the 300 ms pause
                // makes the rest arrive in a separate read.
                out.write("<Function><Cmd>3020</Cmd>".getBytes(StandardCharsets.UTF_8));
                out.flush();
                Thread.sleep(300);
                out.write("<Status>0</Status></Function>".getBytes(StandardCharsets.UTF_8));
                out.flush();
                settle(5000, () -> !notices.isEmpty());
                // Exactly one notice, 3020: the halves must be joined rather than delivered as two
                // notices or as a partial one.
                assertEquals(Arrays.asList(3020), notices);
            } finally {
                manager.close();
            }
        }
    }

    @Test
    public void theReaderStopsWhenTheCameraEndsTheConnection() throws Exception {
        try (ServerSocket camera = camera()) {
            SocketManager manager = new SocketManager();
            manager.startConnection();
            // The camera accepts and closes at once, so the manager's reader sees the connection
            // end.
            camera.accept().close();
            try {
                // Waits up to 3 s for every thread to leave readLoop.
                assertTrue(settle(3000, () -> !reading()));
            } finally {
                manager.close();
            }
        }
    }

    @Test
    public void closingRightAfterStartingDoesNotCrash() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // The default handler is saved and then replaced so that uncaught exceptions from any
        // thread without its own handler are collected; finally restores it.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            SocketManager manager = new SocketManager();
            manager.startConnection();
            manager.close();
            // The 500 ms gives the work started by startConnection time to throw after close, if
            // it is going to.
            Thread.sleep(500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing with an empty list makes a failure print the collected throwables.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }
}
