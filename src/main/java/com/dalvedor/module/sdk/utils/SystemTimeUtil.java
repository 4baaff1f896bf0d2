/*
 * Reads two values from the default preference file through the application context: a long offset
 * that falls back to 0 and a sync flag that falls back to true.
 */
package com.dalvedor.module.sdk.utils;

import com.dalvedor.module.sdk.app.BaseSdkApplication;

public class SystemTimeUtil {

    public final static String SYSTEM_TIMER_DIFFER_KEY = "SystemTimeDifferWithLocal";
    public final static String IS_SYNC_WITH_SYSTEM_KEY = "IsSyncWithSystemTime";

    public static long getSystemTimeDifferWithLocal(){
        return SharedPrefUtils.getLong(BaseSdkApplication.app, SYSTEM_TIMER_DIFFER_KEY,0L);
    }
    public static boolean isSyncWithSystemTime(){
        return SharedPrefUtils.getBoolean(BaseSdkApplication.app, IS_SYNC_WITH_SYSTEM_KEY,true);
    }
}
