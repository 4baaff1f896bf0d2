/*
 * Both methods share one timestamp, so a click checked by either counts against the other.
 */
package com.dalvedor.vrcamera.util;

/**
 * 快速点击工具类，防止快速点击造成的问题
 */
public class FastClickUtils {

    private static long lastClickTime;

    /**
     * Every call stores the current time, even when it reports a fast click, so clicks 600 ms
     * apart keep returning true; the first call returns false.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) < 1000) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }
    public synchronized static boolean isFastClick(int delay) {
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) < delay) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
