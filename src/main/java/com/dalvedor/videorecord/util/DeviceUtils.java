/*
 * Turns the context's display metrics into screen width, height and dp-to-pixel values.
 */
package com.dalvedor.videorecord.util;

import android.content.Context;

public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dipToPX(Context context, float dip) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5, giving
        // 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
