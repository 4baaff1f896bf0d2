/*
 * Talks to the camera through HTTP GETs built from the stored host and the static port.
 * prepareSession stores the host and, only if the camera accepts the session command, publishes
 * this instance as the static current session. destroySession sends the close command and clears
 * current if it still points here. request parses a JSON reply, and download streams the body to a
 * file. Both go through open for fixed timeouts and through copy for the transfer.
 */
package com.dalvedor.vrcamera.iJoy.camera;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The connection to the camera's HTTP API on port PORT: every command is a GET of /ijoy/&lt;command&gt;
 * answered by a JSON object whose "rval" is 0 on success.
 */
public class CameraSession {
    private static final String TAG = "CameraSession";
    public static int PORT = 80;
    /**
     * volatile, so a session published by prepareSession is seen by getCurrent on other threads.
     */
    private static volatile CameraSession current;
    private String host;

    public static CameraSession getCurrent() {
        return current;
    }

    /**
     * host is set even when the session is refused. This instance then still addresses the new
     * host but is not made current.
     */
    public boolean prepareSession(String ip) {
        host = ip;
        JSONObject reply = request("session");
        if (reply != null && reply.optInt("rval", -1) == 0) {
            // Replaces any previous current session without closing it.
            current = this;
            return true;
        }
        return false;
    }

    public boolean checkWifiConnection() {
        JSONObject reply = request("heartbeat");
        return reply != null && reply.optInt("rval", -1) == 0;
    }

    public void destroySession() {
        request("session/close");
        // Clears current only when it is this instance, so closing an older session does not
        // unpublish a newer one.
        if (current == this) {
            current = null;
        }
    }

    /**
     * The reply of the command, or null when the camera can't be reached or answers no JSON.
     */
    public JSONObject request(String command) {
        try {
            HttpURLConnection connection = open(command);
            try {
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(in, out);
                in.close();
                // The whole body is read first, then decoded as UTF-8 and parsed as one JSON
                // object.
                return new JSONObject(out.toString("UTF-8"));
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, command + " failed: " + e.getMessage());
            return null;
        }
    }

    public boolean download(String command, String localPath) {
        try {
            HttpURLConnection connection = open(command);
            try {
                // Any status other than 200 returns false before the local file is opened.
                if (connection.getResponseCode() != 200) {
                    return false;
                }
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(localPath);
                try {
                    copy(in, out);
                } finally {
                    out.close();
                    in.close();
                }
                return true;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.w(TAG, command + " failed: " + e.getMessage());
            return false;
        }
    }

    private HttpURLConnection open(String command) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + host + ":" + PORT + "/ijoy/" + command).openConnection();
        // Allows 5 s to connect and 15 s per read; a stalled camera ends in an IOException.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(15000);
        return connection;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // Stops when read returns -1 at the end of the stream.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
