// Stand-in for the iCatch Wi-Fi camera SDK's native loader (camera SDK with native code, not served): the
// native library is not included, so loading it fails as a missing library does.
package com.icatch.wificam.core.jni.util;

public class NativeLibraryLoader {
    public static String libPath;

    public static void loadLibrary() {
        throw new UnsatisfiedLinkError("The iCatch camera library is not included (stand-in)");
    }
}
