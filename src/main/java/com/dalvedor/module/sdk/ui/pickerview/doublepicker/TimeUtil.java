/*
 * Both getters share one parser: it trims the text, splits it on colons and parses the requested
 * field.
 */
package com.dalvedor.module.sdk.ui.pickerview.doublepicker;

/**
 * 从 "HH:mm" 形式的时间中取时、分，格式不对时为 0
 */
public class TimeUtil {

    public static int getHourFromTime(String time) {
        return getPart(time, 0);
    }

    public static int getMinuteFromTime(String time) {
        return getPart(time, 1);
    }

    private static int getPart(String time, int index) {
        try {
            // Null text, a missing field or a non-number all land in the catch. Values are not
            // range-checked, so "25:61" gives 25 and 61.
            return Integer.parseInt(time.trim().split(":")[index]);
        } catch (Exception e) {
            return 0;
        }
    }
}
