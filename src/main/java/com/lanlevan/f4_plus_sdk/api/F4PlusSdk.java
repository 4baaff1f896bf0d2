/*
 * A single shared client. connect must run first: it opens the socket, starts a reader thread and
 * takes a session token from START_SESSION. Each later command is written with that token and its
 * msg_id, then waits on a queue that the reader fills with every line that is not a notice.
 * request, connect and close lock the instance, so only one command is in flight at a time.
 * Without an open socket every command fails at once with SOCKET_IO_EXCEPTION, and
 * getFirmwareVersion gives null.
 */
package com.lanlevan.f4_plus_sdk.api;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlevan.f4_plus_sdk.enitity.ResultBase;
import com.lanlevan.f4_plus_sdk.enitity.ResultCameraCalibration;
import com.lanlevan.f4_plus_sdk.enitity.ResultWithCaptureParam;
import com.lanlevan.f4_plus_sdk.type.MsgId;
import com.lanlevan.f4_plus_sdk.type.RvalCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Client of the F4 Plus camera: one JSON object per line over TCP to HOST:PORT. Commands block
 * until their reply (or 6 s) and call the listener on the calling thread; the camera's NOTIFY_
 * messages go to the registered NotificationListeners from the reader thread.
 */
public class F4PlusSdk {
    private static final String TAG = "F4PlusSdk";
    /**
     * Read once at class load from the system property, but public and mutable; a change takes
     * effect only at the next connect that opens a socket.
     */
    public static String HOST = System.getProperty("camera.host", "192.168.155.101");
    public static int PORT = 6666;
    private static final long TIMEOUT_MS = 6000;
    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * object.
     */
    private static volatile F4PlusSdk instance;
    private static Application application;
    private final Gson gson = new Gson();
    /**
     * Copy-on-write so the reader thread can iterate while other threads register; adding the same
     * listener twice keeps one entry.
     */
    private final Set<NotificationListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Filled by the reader thread with every line whose msg_id is not a NOTIFY_ one, and drained
     * by request.
     */
    private final LinkedBlockingQueue<String> replies = new LinkedBlockingQueue<>();
    private Socket socket;
    /**
     * Sent with every request; it is 0 until START_SESSION succeeds and goes back to 0 after
     * stopSession.
     */
    private int token;

    public static F4PlusSdk getInstance() {
        if (instance == null) {
            synchronized (F4PlusSdk.class) {
                if (instance == null) {
                    instance = new F4PlusSdk();
                }
            }
        }
        return instance;
    }

    public static Application getApplication() {
        return application;
    }

    public static void init(Application app) {
        application = app;
    }

    public void registerNotificationListener(NotificationListener listener) {
        listeners.add(listener);
    }

    public synchronized void connect(OnInitListener listener) {
        try {
            // An open socket is reused, so a repeated call only starts the session again. The 5 s
            // connect timeout is separate from the 6 s reply wait.
            if (socket == null || socket.isClosed()) {
                socket = new Socket();
                socket.connect(new InetSocketAddress(HOST, PORT), 5000);
                final Socket s = socket;
                // The reader holds its own reference to this socket, so a later reconnect that
                // replaces the field does not redirect it.
                Thread reader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        read(s);
                    }
                }, "F4PlusReader");
                // Daemon so the reader never keeps the process alive.
                reader.setDaemon(true);
                reader.start();
            }
        } catch (IOException e) {
            Log.w(TAG, "connect failed: " + e.getMessage());
            // Drops the half-opened socket so the next connect starts fresh.
            close();
            listener.onInitializeFailed(RvalCode.SOCKET_IO_EXCEPTION);
            return;
        }
        // START_SESSION goes out with whatever token is held, 0 on the first connect. A null
        // result means a write failure or no matching reply before the timeout, and it is reported
        // as a null error.
        ParamResult result = request(MsgId.START_SESSION, ParamResult.class);
        if (result == null) {
            listener.onInitializeFailed(null);
        } else if (result.rval == 0) {
            // The reply's param text is the token, e.g. " 42 " becomes 42; a missing param leaves
            // the token at 0.
            token = result.param == null ? 0 : Integer.parseInt(result.param.trim());
            listener.onInitialized();
        } else {
            listener.onInitializeFailed(RvalCode.valueOf(result.rval));
        }
    }

    public void stopSession(CommandRequestListener<ResultBase> listener) {
        call(MsgId.STOP_SESSION, ResultBase.class, listener);
        // The token is cleared whatever the camera answered, once the reply has come or the wait
        // has timed out.
        token = 0;
    }

    public void destroy() {
        // Passes no listener, so the reply is waited for but then discarded.
        stopSession(null);
        close();
        listeners.clear();
    }

    public void getCameraCalibration(CommandRequestListener<ResultCameraCalibration> listener) {
        call(MsgId.GET_CALIBRATION, ResultCameraCalibration.class, listener);
    }

    public void capture(CommandRequestListener<ResultWithCaptureParam> listener) {
        call(MsgId.CAPTURE, ResultWithCaptureParam.class, listener);
    }

    /**
     * The camera's firmware version, or null when it doesn't answer.
     */
    public String getFirmwareVersion() {
        ParamResult result = request(MsgId.GET_VERSION, ParamResult.class);
        return result != null && result.rval == 0 ? result.param : null;
    }

    /**
     * Turns a reply into callbacks: no reply at all becomes SOCKET_IO_EXCEPTION, rval 0 goes to
     * onSuccess, and any other rval goes to onFailure as its RvalCode, with unknown codes as
     * RET_UNKNOWN_ERROR. With a null listener the command is still sent and waited for.
     */
    private <T extends ResultBase> void call(MsgId id, Class<T> cls, CommandRequestListener<T> listener) {
        T result = request(id, cls);
        if (listener == null) {
            return;
        }
        if (result == null) {
            listener.onFailure(RvalCode.SOCKET_IO_EXCEPTION);
        } else if (result.rval == 0) {
            listener.onSuccess(result);
        } else {
            listener.onFailure(RvalCode.valueOf(result.rval));
        }
    }

    /**
     * Blocks the caller for up to TIMEOUT_MS. It returns null on a closed socket, a timeout, a
     * write error, an interrupt, or a reply that Gson can't parse into cls.
     */
    private synchronized <T extends ResultBase> T request(MsgId id, Class<T> cls) {
        if (socket == null || socket.isClosed()) {
            return null;
        }
        try {
            JsonObject json = new JsonObject();
            json.addProperty("token", token);
            json.addProperty("msg_id", id.msgId);
            // Drops replies left over from an earlier, timed-out command so they can't be taken
            // for this one.
            replies.clear();
            OutputStream out = socket.getOutputStream();
            out.write((json + "\n").getBytes(Charset.forName("utf-8")));
            out.flush();
            long end = System.currentTimeMillis() + TIMEOUT_MS;
            String reply;
            // Each wait gets the time left until the deadline, and never less than 1 ms, so poll
            // is never given zero or a negative wait. For example, 2 s after sending, the next
            // wait is 4000 ms.
            while ((reply = replies.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null) {
                T result = gson.fromJson(reply, cls);
                // Replies to other msg_ids are thrown away, and the wait goes on.
                if (result.msg_id == id.msgId) {
                    return result;
                }
            }
        } catch (IOException | InterruptedException | RuntimeException e) {
            Log.w(TAG, id + " failed: " + e.getMessage());
        }
        return null;
    }

    /**
     * Runs on the reader thread until the stream ends or a line fails to parse; blank lines are
     * skipped.
     */
    private void read(Socket s) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), Charset.forName("utf-8")));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                // A line that is not a JSON object with a numeric msg_id throws here. That ends
                // the loop and closes the socket, so later requests return null until connect runs
                // again.
                JsonObject json = JsonParser.parseString(line).getAsJsonObject();
                MsgId id = MsgId.valueOf(json.get("msg_id").getAsInt());
                // Notices are told apart by their enum name. An unknown msg_id gives null and is
                // queued as a reply, and a notice with no param is passed on as 0.
                if (id != null && id.name().startsWith("NOTIFY_")) {
                    int param = json.has("param") ? json.get("param").getAsInt() : 0;
                    for (NotificationListener listener : listeners) {
                        listener.onReceive(id, param);
                    }
                } else {
                    // Queued as raw text; request parses it with the class that the waiting caller
                    // asked for.
                    replies.offer(line);
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "reader stopped: " + e.getMessage());
        } finally {
            try {
                // Closing here marks the shared socket closed, so the next connect opens a new
                // one.
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    /**
     * Reply shape for START_SESSION and GET_VERSION, whose param is plain text.
     */
    private static class ParamResult extends ResultBase {
        String param;
    }
}
