// Stand-in for the Kuaishou SDK's platform check (outside login service, not served): "kwai_app" is installed when the
// phone has the Kuaishou app (com.smile.gifmaker); the others are not.
package com.kwai.opensdk.sdk.utils;

import android.content.Context;

public class KwaiPlatformUtil {
    public static String[] validateAppInstalled(Context context, String[] platforms) {
        for (String platform : platforms) {
            if (!platform.equals("kwai_app")) continue;
            try {
                context.getPackageManager().getPackageInfo("com.smile.gifmaker", 0);
                return new String[]{platform};
            } catch (Exception e) {
                return new String[0];
            }
        }
        return new String[0];
    }
}
