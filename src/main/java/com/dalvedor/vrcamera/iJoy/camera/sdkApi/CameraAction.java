package com.dalvedor.vrcamera.iJoy.camera.sdkApi;

/**
 * Actions on the current camera. capturePhoto returns once the camera starts; it reports the end
 * with event 1 (see SdkEvent).
 */
public class CameraAction {
    private static final CameraAction instance = new CameraAction();

    public static CameraAction getInstance() {
        return instance;
    }

    public boolean capturePhoto() {
        return CameraProperties.ok(CameraProperties.request("capture"));
    }

    public boolean formatStorage() {
        return CameraProperties.ok(CameraProperties.request("format"));
    }
}
