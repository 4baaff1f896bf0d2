package com.dalvedor.module.sdk.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, int pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // 不需要 Context，按系统密度换算
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dpValue) {
        return dp2px((float) dpValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static Point getScreenMetrics(Context context) {
        return new Point(getScreenWidth(context), getScreenHeight(context));
    }

    // 屏幕高宽比
    public static float getScreenRate(Context context) {
        Point point = getScreenMetrics(context);
        return (float) point.y / point.x;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : dip2px(context, 25);
    }
}
