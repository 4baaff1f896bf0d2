// Stand-in for Bugly crash reporting (outside service): nothing is sent anywhere; the calls are only noted in the log.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";

    public static void initCrashReport(Context context, String appId, boolean debug) { Log.i(TAG, "init (stand-in, reports nothing)"); }

    public static void putUserData(Context context, String key, String value) { Log.i(TAG, "user data " + key); }

    public static void setUserId(Context context, String userId) { Log.i(TAG, "user id set"); }
}
