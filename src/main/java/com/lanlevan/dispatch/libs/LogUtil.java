/*
 * Info and warning logging that is skipped entirely while the public DEBUG flag is false.
 */
package com.lanlevan.dispatch.libs;

import android.util.Log;

public class LogUtil {
    public static boolean DEBUG = true;

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, msg);
        }
    }
}
