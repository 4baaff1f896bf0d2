package com.bralelor.camera.library.cameramanager;

/**
 * What is known of the connected camera: its firmware, once getFirmwareInfo has read it.
 */
public class HZCameraConfigure {
    private static final HZCameraConfigure instance = new HZCameraConfigure();
    private volatile HZFirmwareInfoModel currentFirmwareInfo;

    public static HZCameraConfigure sharedConfigure() {
        return instance;
    }

    public HZFirmwareInfoModel getCurrentFirmwareInfo() {
        return currentFirmwareInfo;
    }

    void setCurrentFirmwareInfo(HZFirmwareInfoModel info) {
        currentFirmwareInfo = info;
    }
}
