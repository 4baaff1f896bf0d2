/*
 * Writes info-level Android log lines under one tag; nothing here changes enabled, so every call
 * logs.
 */
package com.lanlevan.ambarella.checksum;

import android.util.Log;

public class Logger {
    private static boolean enabled = true;
    private static String tag = "AmbaSdk";

    public static void log(String str) {
        if (enabled) {
            Log.i(tag, str);
        }
    }
}
