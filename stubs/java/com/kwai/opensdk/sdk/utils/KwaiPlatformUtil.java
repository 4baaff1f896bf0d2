// Stand-in for the Kuaishou SDK's platform check (outside login service, not served): no Kuaishou app is installed.
package com.kwai.opensdk.sdk.utils;

import android.content.Context;

public class KwaiPlatformUtil {
    public static String[] validateAppInstalled(Context context, String[] platforms) { return new String[0]; }
}
