/*
 * Adds a timeout report separate from the success and failure callbacks.
 */
package com.bralelor.camera.library.cameramanager;

public interface HZICommandWithTimeoutResultCallback extends HZICommandCommonResultCallback {
    void onTimeout(HZCameraEvent event);
}
