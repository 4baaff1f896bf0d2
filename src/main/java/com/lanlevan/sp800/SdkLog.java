/*
 * Static wrappers around android.util.Log that write info and error lines under the tag SpSdk
 * while enabled is true.
 */
package com.lanlevan.sp800;

import android.util.Log;

public class SdkLog {

    private static boolean enabled = true;
    private static String tag = "SpSdk";

    public static void info(String str) {
        if (enabled) {
            Log.i(tag, str);
        }
    }

    public static void error(String str) {
        if (enabled) {
            Log.e(tag, str);
        }
    }
}
