// Replacement for lib_zxing (com.uuzuche, not served): the members this app calls, written from its callers.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

/** Remembers the screen density, which sizes the lines of the scanner's frame. */
public class ZXingLibrary {
    public static float density = 1f;

    public static void initDisplayOpinion(Context context) {
        if (context == null) return;
        density = context.getResources().getDisplayMetrics().density;
    }
}
