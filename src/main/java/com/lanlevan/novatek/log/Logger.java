/*
 * Logs under the tag NovatekSdk unless another tag is given; log writes at info level and error at
 * error level, both only while enabled.
 */
package com.lanlevan.novatek.log;

import android.util.Log;

public class Logger {
    private static boolean enabled = true;
    private static String tag = "NovatekSdk";

    public static void log(String str) {
        log(tag, str);
    }

    public static void log(String tag, String str) {
        if (enabled) {
            Log.i(tag, str);
        }
    }

    public static void error(String str) {
        error(tag, str);
    }

    public static void error(String tag, String str) {
        if (enabled) {
            Log.e(tag, str);
        }
    }
}
