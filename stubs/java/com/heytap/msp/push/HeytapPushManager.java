// Stand-in for the Heytap (OPPO) push SDK (outside service, not served): push is not supported here, and a
// registration is answered with a failure code.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {}

    public static boolean isSupportPush(Context context) { return false; }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) callback.onRegister(-1, null, context.getPackageName(), null);
    }
}
