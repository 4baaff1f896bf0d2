/*
 * Runs a daemon reader thread per resume that connects to the camera and hands frames to the
 * callbacks; onPause closes the socket, which ends that thread. The volatile socket field is both
 * the running flag and the handle. A reader loops only while the field still holds its own socket,
 * so after a pause and a quick resume the older thread exits on its own.
 */
package com.bralelor.camera.library.previewer;

import android.content.Context;
import android.util.Log;

import com.bralelor.camera.library.protocol.CommandChannel;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Reads the camera's preview stream while resumed: TCP to CommandChannel.HOST:PORT, each frame a
 * header of four big-endian ints (length, width, height, calibrated 0/1) and then its bytes.
 * Calibrated frames go to the calibrated callback, the others to the frame callback.
 */
public class HZCameraPreviewer {
    private static final String TAG = "HZCameraPreviewer";
    public static int PORT = 6001;
    private final Context context;
    private final IFrameCallback frameCallback;
    private ICalibratedFrameCallback calibratedFrameCallback;
    private volatile Socket socket;

    public HZCameraPreviewer(Context context, IFrameCallback frameCallback) {
        this.context = context;
        this.frameCallback = frameCallback;
    }

    public void setCalibratedFrameCallback(ICalibratedFrameCallback callback) {
        calibratedFrameCallback = callback;
    }

    /**
     * A resume while a stream is live does nothing; the connect runs on the reader thread, so this
     * returns at once.
     */
    public void onResume() {
        if (socket != null) {
            return;
        }
        final Socket s = new Socket();
        socket = s;
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read(s);
            }
        }, "HZPreview");
        reader.setDaemon(true);
        reader.start();
    }

    public void onPause() {
        Socket s = socket;
        // Clearing the field before the close tells the reader it is no longer current, so the
        // IOException the close causes is not logged.
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void read(Socket s) {
        try {
            s.connect(new InetSocketAddress(CommandChannel.HOST, PORT), 5000);
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (socket == s) {
                int length = in.readInt();
                int width = in.readInt();
                int height = in.readInt();
                boolean calibrated = in.readInt() == 1;
                // A new array sized by the header's length is made for every frame and handed to
                // the callback.
                byte[] frame = new byte[length];
                in.readFully(frame);
                if (calibrated) {
                    // Calibrated frames are dropped while no calibrated callback is set.
                    if (calibratedFrameCallback != null) {
                        calibratedFrameCallback.onFrame(frame, width, height);
                    }
                } else if (frameCallback != null) {
                    // The frame callback receives the byte length as its ret argument.
                    frameCallback.onFrame(frame, length, width, height);
                }
            }
        } catch (IOException e) {
            if (socket == s) {
                Log.w(TAG, "preview stopped: " + e.getMessage());
            }
        }
    }

    public interface IFrameCallback {
        void onFrame(byte[] frame, int ret, int width, int height);
    }

    public interface ICalibratedFrameCallback {
        void onFrame(byte[] frame, int width, int height);
    }
}
