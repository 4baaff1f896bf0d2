/*
 * Lists the camera commands, each paired with the name sent for it on the command channel, plus
 * kUnknown with an empty name.
 */
package com.bralelor.camera.library.cameramanager;

/**
 * The camera's commands as events; getCommand() is the command's name on the channel.
 */
public enum HZCameraEvent {
    kUnknown(""),
    kSwitchCamera("switchCamera"),
    kInitCamera("initCamera"),
    kTakePhoto("takePhoto"),
    kSetSteeringInfo("setSteeringInfo"),
    kSetPictureStatus("setPictureStatus"),
    kSetSteeringPosition("setSteeringPosition"),
    kGetPhotoList("getPhotoList"),
    kRequestPhotoRes("requestPhotoRes"),
    kDeleteAllPhotos("deleteAllPhotos"),
    kGetSystemInfo("getSystemInfo"),
    kGetFirmwareInfo("getFirmwareInfo"),
    kGetCameraState("getCameraState"),
    kSetPromptToneVolume("setPromptToneVolume");

    /**
     * The name is fixed at construction and returned unchanged, so renaming a constant does not
     * change what is sent.
     */
    private final String command;

    HZCameraEvent(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }
}
