package com.lanlevan.f4_plus_sdk.enitity;

/**
 * The stitching calibration of the four lenses, as the text the camera keeps.
 */
public class ResultCameraCalibration extends ResultBase {
    public String param;

    public String getParam() {
        return param;
    }
}
