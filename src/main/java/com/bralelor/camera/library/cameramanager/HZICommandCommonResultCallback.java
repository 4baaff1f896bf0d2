/*
 * Callback for commands whose success carries no data beyond the event.
 */
package com.bralelor.camera.library.cameramanager;

public interface HZICommandCommonResultCallback extends HZICameraCommandResultCallback.IFailureCallback {
    void onSucceed(HZCameraEvent event);
}
