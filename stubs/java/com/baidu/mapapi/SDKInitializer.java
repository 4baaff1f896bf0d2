// Stand-in for the Baidu map SDK (outside service, not served): lets the app's code run; there is no map
// service to set up, so both calls do nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void setAgreePrivacy(Context context, boolean agree) {}

    public static void initialize(Context context) {}
}
