/*
 * Keeps the connection to the camera. connectCamera records the id, opens the shared command
 * channel on a new thread, and reports success or failure to the registered callback. A disconnect
 * reported by the channel is forwarded the same way. The callback can be set before or after
 * connecting, because it is read at the moment each event fires.
 */
package com.bralelor.camera.library.cameramanager;

import com.bralelor.camera.library.protocol.CommandChannel;

/**
 * Opens the command channel to the camera on a background thread and reports the connection.
 */
public class HZCameraConnector {
    private static final HZCameraConnector instance = new HZCameraConnector();
    private volatile ICallback callback;
    private volatile String cameraId;

    private HZCameraConnector() {
        // The listener is registered once, when the singleton is created, so every later
        // disconnect of the channel reaches whatever callback is current then.
        CommandChannel.sharedChannel().setDisconnectListener(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCameraDisconnected(ErrorType.kDisconnected);
                }
            }
        });
    }

    public static HZCameraConnector sharedConnector() {
        return instance;
    }

    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        return CommandChannel.sharedChannel().isConnected();
    }

    public String getCameraId() {
        return cameraId;
    }

    /**
     * Each call starts a new thread, even when the channel is already connected. If no callback is
     * set, the result is dropped.
     */
    public void connectCamera(final String cameraId) {
        this.cameraId = cameraId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean connected = CommandChannel.sharedChannel().connect();
                if (callback != null) {
                    if (connected) {
                        callback.onCameraConnected();
                    } else {
                        callback.onCameraConnectFailed(ErrorType.kConnectFailed);
                    }
                }
            }
        }, "HZConnect").start();
    }

    public enum ErrorType {
        kConnectFailed,
        kDisconnected
    }

    public interface ICallback {
        void onCameraConnected();

        void onCameraConnectFailed(ErrorType errorType);

        void onCameraDisconnected(ErrorType errorType);
    }
}
