// Stand-in for the vivo push SDK's internal log helper (outside service, not served); only used by the
// vendor classes com/vivo/push/d/Profile*Task.java in the tree.
package com.vivo.push.util;

import android.util.Log;

public final class t {
    public static void b(String message) { Log.d("VivoPush", message); }
}
