/*
 * Reads the display metrics of the given context's resources.
 */
package com.dalvedor.optimize;

import android.content.Context;

/**
 * Screen metrics used to pick the resource package density.
 */
public class DisplayUtil {

    /**
     * This is the dp-to-pixel scale: 1.0 at 160 dpi, so at 3.0 a 60 dp view is 180 px.
     */
    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
