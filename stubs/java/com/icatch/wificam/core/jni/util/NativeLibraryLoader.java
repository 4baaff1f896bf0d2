// Stand-in for the iCatch Wi-Fi camera SDK's native loader (camera SDK with native code, not served): the SDK's calls
// are stood in for in Java, so loading takes the library file that the app downloaded to libPath (the VR module's
// package, VRSDKModel) as loaded, and fails as a missing library does without it.
package com.icatch.wificam.core.jni.util;

public class NativeLibraryLoader {
    public static String libPath;

    public static void loadLibrary() {
        if (libPath == null || !new java.io.File(libPath, "libicatch_wificam_sdk.so").isFile()) {
            throw new UnsatisfiedLinkError("libicatch_wificam_sdk.so is not in " + libPath);
        }
    }
}
