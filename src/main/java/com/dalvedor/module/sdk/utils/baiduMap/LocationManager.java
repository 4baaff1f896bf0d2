package com.dalvedor.module.sdk.utils.baiduMap;

import android.content.Context;

/**
 * 全局共用一个定位服务
 */
public class LocationManager {
    private static volatile LocationManager instance;
    private final LocService locService;

    private LocationManager(Context context) {
        locService = new LocService(context.getApplicationContext());
    }

    public static LocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) instance = new LocationManager(context);
            }
        }
        return instance;
    }

    public LocService getLocService() {
        return locService;
    }
}
