package com.bralelor.camera.library.cameramanager;

/**
 * Error codes: the camera's status when not 200, 2002 when the camera disconnected, 2004 when it
 * didn't answer in time, 2005 when the command could not be sent.
 */
public interface HZICameraCommandResultCallback {

    interface IFailureCallback {
        void onFailed(HZCameraEvent event, int errorCode);
    }
}
