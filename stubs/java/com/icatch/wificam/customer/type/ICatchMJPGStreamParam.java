// Stand-in for the iCatch Wi-Fi camera SDK's MJPG stream settings (camera SDK with native code, not served).
package com.icatch.wificam.customer.type;

public class ICatchMJPGStreamParam extends ICatchStreamParam {
    public ICatchMJPGStreamParam() { this(0, 0, 0, 0); }
    public ICatchMJPGStreamParam(int width, int height, int bitrate, int framerate) { super(width, height, bitrate, framerate); }
}
