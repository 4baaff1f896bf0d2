// Stand-in for the Xiaomi push SDK (outside service, not served): registers nothing, so there is no registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {}

    public static String getRegId(Context context) { return null; }
}
