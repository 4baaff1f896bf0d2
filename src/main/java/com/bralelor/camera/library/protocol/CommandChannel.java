/*
 * Keeps one shared connection to the camera: connect starts a reader thread, send writes a request
 * and registers a Pending, and the reader routes each parsed reply to the first Pending listening
 * for its command. Pendings sit in a list guarded by the channel's monitor, each with one timer on
 * a shared scheduler. A finishing reply, a timeout, a send failure or a lost connection removes
 * it. When the reader ends it clears the socket, reports the loss to each remaining Pending, then
 * runs the disconnect listener.
 */
package com.bralelor.camera.library.protocol;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The camera's command channel: one JSON object per line over TCP to HOST:PORT, each naming its
 * "command". A request's callback gets every reply whose command it listens to until it returns
 * true; each reply restarts its timeout. Files are served over HTTP on HTTP_PORT.
 */
public class CommandChannel {
    private static final String TAG = "CommandChannel";
    /**
     * HOST comes from the camera.host system property when set; all three are mutable statics read
     * on each connect or URL build.
     */
    public static String HOST = System.getProperty("camera.host", "192.168.1.1");
    public static int PORT = 6000;
    public static int HTTP_PORT = 8080;
    private static final CommandChannel instance = new CommandChannel();
    /**
     * One daemon timer thread runs every request's timeout, so pending timeouts do not keep the
     * process alive.
     */
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "HZCommandTimer");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Pending> pendings = new ArrayList<>();
    private Socket socket;
    private Runnable disconnectListener;

    public static CommandChannel sharedChannel() {
        return instance;
    }

    public static String getHttpUrl(String path) {
        return "http://" + HOST + ":" + HTTP_PORT + "/" + path;
    }

    public synchronized boolean isConnected() {
        // A socket stays isConnected() after close, hence the isClosed check.
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public void setDisconnectListener(Runnable listener) {
        disconnectListener = listener;
    }

    /**
     * Connects if not connected; blocks up to 5 s.
     */
    public boolean connect() {
        // No lock is held during the blocking connect, so isConnected, send and close do not wait
        // on it.
        synchronized (this) {
            if (isConnected()) {
                return true;
            }
        }
        try {
            final Socket s = new Socket();
            s.connect(new InetSocketAddress(HOST, PORT), 5000);
            synchronized (this) {
                socket = s;
            }
            // Each connect starts its own reader bound to that socket.
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    read(s);
                }
            }, "HZCommandReader");
            reader.setDaemon(true);
            reader.start();
            return true;
        } catch (IOException e) {
            Log.w(TAG, "connect failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * timeoutMs is the idle time allowed between replies, not a total, since every routed reply
     * restarts it; alsoListenTo names further reply commands routed to this request.
     */
    public void send(String command, JSONObject params, ResponseCallback callback, long timeoutMs, String... alsoListenTo) {
        JsonRequest request = new JsonRequest(command, params);
        Pending pending = new Pending(request, callback, timeoutMs, alsoListenTo);
        try {
            // params is copied through its string form, so adding "command" leaves the caller's
            // object untouched; a "command" key already in params is overwritten.
            JSONObject json = params != null ? new JSONObject(params.toString()) : new JSONObject();
            json.put("command", command);
            // Registering, starting the timer and writing share one lock hold, so the reader
            // cannot route a reply before the Pending is listed.
            synchronized (this) {
                if (!isConnected()) {
                    throw new IOException("not connected");
                }
                pendings.add(pending);
                pending.restartTimer();
                OutputStream out = socket.getOutputStream();
                out.write((json + "\n").getBytes(Charset.forName("utf-8")));
                out.flush();
            }
        } catch (IOException | JSONException e) {
            // The Pending is dropped and its timer cancelled before the failure is reported.
            Log.w(TAG, command + " not sent: " + e.getMessage());
            remove(pending);
            callback.onSendRequestFailed(request);
        }
    }

    /**
     * The reader then ends and does the cleanup, including clearing the field.
     */
    public synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void read(Socket s) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), Charset.forName("utf-8")));
            String line;
            // Blank lines are skipped, lines that are not JSON are logged and skipped, and a reply
            // without a "command" key gets an empty command.
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(line);
                    deliver(new JsonReply(json.optString("command"), json));
                } catch (JSONException e) {
                    Log.w(TAG, "bad reply: " + line);
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "connection lost: " + e.getMessage());
        }
        // Cleared only when no newer connect has replaced the field.
        synchronized (this) {
            if (socket == s) {
                socket = null;
            }
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
        List<Pending> dropped;
        synchronized (this) {
            // The list is copied under the lock and the callbacks run outside it; each gets a
            // TYPE_DISCONNECTED reply carrying its request's command.
            dropped = new ArrayList<>(pendings);
        }
        for (Pending pending : dropped) {
            remove(pending);
            pending.callback.onRespond(new CommandReply(pending.request.getCommand(), CommandReply.TYPE_DISCONNECTED));
        }
        if (disconnectListener != null) {
            disconnectListener.run();
        }
    }

    private void deliver(CommandReply reply) {
        Pending target = null;
        synchronized (this) {
            // Only the first match in send order gets the reply; later Pendings listening for the
            // same command get nothing until the earlier ones are removed.
            for (Pending pending : pendings) {
                if (pending.commands.contains(reply.getCommand())) {
                    target = pending;
                    break;
                }
            }
        }
        if (target == null) {
            Log.i(TAG, "no request waits for " + reply.getCommand());
            return;
        }
        // The timer restarts before the callback runs, so a callback returning false keeps the
        // request for another timeoutMs.
        target.restartTimer();
        if (target.callback.onRespond(reply)) {
            remove(target);
        }
    }

    private void remove(Pending pending) {
        synchronized (this) {
            pendings.remove(pending);
        }
        if (pending.timeout != null) {
            // cancel(false) does not interrupt a timeout that is already running.
            pending.timeout.cancel(false);
        }
    }

    /**
     * Gets the replies of one request. onRespond returns true when the request is done.
     */
    public abstract static class ResponseCallback {
        public abstract boolean onRespond(Message.Response response);

        public abstract void onSendRequestFailed(Message.Request request);

        public abstract void onTimeout(String command);
    }

    public static class JsonRequest implements Message.Request {
        private final String command;
        public final JSONObject params;

        public JsonRequest(String command, JSONObject params) {
            this.command = command;
            this.params = params;
        }

        @Override
        public String getCommand() {
            return command;
        }
    }

    private class Pending {
        final JsonRequest request;
        final ResponseCallback callback;
        final long timeoutMs;
        /**
         * Holds the request's own command first, then alsoListenTo in order.
         */
        final List<String> commands = new ArrayList<>();
        ScheduledFuture<?> timeout;

        Pending(JsonRequest request, ResponseCallback callback, long timeoutMs, String[] alsoListenTo) {
            this.request = request;
            this.callback = callback;
            this.timeoutMs = timeoutMs;
            commands.add(request.getCommand());
            commands.addAll(Arrays.asList(alsoListenTo));
        }

        /**
         * Synchronized on the Pending, since send restarts it under the channel lock while the
         * reader restarts it without that lock.
         */
        synchronized void restartTimer() {
            if (timeout != null) {
                timeout.cancel(false);
            }
            timeout = timer.schedule(new Runnable() {
                @Override
                public void run() {
                    // Removal comes before onTimeout, so a late reply is no longer routed to this
                    // request.
                    remove(Pending.this);
                    callback.onTimeout(request.getCommand());
                }
            }, timeoutMs, TimeUnit.MILLISECONDS);
        }
    }
}
