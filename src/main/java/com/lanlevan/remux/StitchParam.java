package com.lanlevan.remux;

/**
 * What to stitch: the source photo, where to save the panorama, its size, the lens calibration
 * and the lens layout. calibration may hold the field of view in degrees after its last '_'
 * (e.g. "6_190"); otherwise 180 is used.
 */
public class StitchParam {
    public String path;
    public String savePath;
    public int panoWidth;
    public int panoHeight;
    public String calibration;
    public DeviceId deviceId;
}
