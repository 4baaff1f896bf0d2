/*
 * Holds a camera status as a single public string.
 */
package com.dalvedor.soft.android.vr.model;

public class CameraStatusResponse {

    public String cameraStatus;

}
