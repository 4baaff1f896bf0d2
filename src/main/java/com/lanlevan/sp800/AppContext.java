/*
 * Holds the application Context in a static field set by SpSdk.init.
 */
package com.lanlevan.sp800;

import android.content.Context;

public class AppContext {

    private static Context context;

    static void setContext(Context anAppContext) {
        context = anAppContext;
    }


}
