/*
 * Keeps the application Context passed to init in a static field; the private constructor opens
 * the private "camera_setting" preferences and an editor, so init must run before any instance is
 * built.
 */
package com.lanlevan.novatek;

import android.content.Context;
import android.content.SharedPreferences;

public class CameraSettingStore {
    private static final String TAG = CameraSettingStore.class.getSimpleName();
    private static Context appContext;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private CameraSettingStore(){
        preferences = appContext.getSharedPreferences("camera_setting",Context.MODE_PRIVATE);
        editor = preferences.edit();
    }



    public static void init(Context base) {
        appContext = base;
    }
}
