package com.lanlevan.ambarella.api;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Last known values of the camera's Wi-Fi settings, as read by get wifi setting (KEY=value lines).
 */
public class CameraSettingState {
    private static final ConcurrentHashMap<String, String> settings = new ConcurrentHashMap<String, String>();

    public static void saveSetting(String key, String value) {
        settings.put(key.trim(), value.trim());
    }

    public static String getSetting(String key) {
        return settings.get(key);
    }
}
