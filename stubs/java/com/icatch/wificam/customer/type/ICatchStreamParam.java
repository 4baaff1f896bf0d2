// Stand-in for the iCatch Wi-Fi camera SDK's stream settings (camera SDK with native code, not served): the
// common type of the MJPG and H264 settings.
package com.icatch.wificam.customer.type;

public abstract class ICatchStreamParam {
    public final int width, height, bitrate, framerate;

    ICatchStreamParam(int width, int height, int bitrate, int framerate) {
        this.width = width; this.height = height; this.bitrate = bitrate; this.framerate = framerate;
    }
}
