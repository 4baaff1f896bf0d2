package com.dalvedor.vrcamera.iJoy.camera;

/**
 * One connected camera: its session, which also carries its preview stream.
 */
public class MyCamera {
    public boolean isStreaming = false;
    private final CameraSession cameraSession = new CameraSession();

    public CameraSession getCameraSession() {
        return cameraSession;
    }

    public CameraSession getPreviewStream() {
        return cameraSession;
    }

    /**
     * Sets the camera's clock to the phone's.
     */
    public void initCamera() {
        cameraSession.request("time?value=" + System.currentTimeMillis() / 1000);
    }

    public void destroyCamera() {
        isStreaming = false;
        cameraSession.destroySession();
    }
}
