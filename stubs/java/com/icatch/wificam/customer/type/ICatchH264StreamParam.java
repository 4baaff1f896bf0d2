// Stand-in for the iCatch Wi-Fi camera SDK's H264 stream settings (camera SDK with native code, not served).
package com.icatch.wificam.customer.type;

public class ICatchH264StreamParam extends ICatchStreamParam {
    public ICatchH264StreamParam(int width, int height, int bitrate, int framerate) { super(width, height, bitrate, framerate); }
}
