/*
 * Wraps a private SharedPreferences file named camerasetting and one editor for it in a static
 * instance. Each init call builds a new store from the given context and replaces the previous
 * instance, and the constructor keeps that context in a static field.
 */
package com.lanlevan.sp800;

import android.content.Context;
import android.content.SharedPreferences;

public class CameraSettingsStore {

    private static Context appContext;
    private static CameraSettingsStore instance;
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;



    public static void init(Context context) {
        instance = new CameraSettingsStore(context);
    }



    private final static String prefsKey = "a";

    private final String photoSizeKey = "photosize";


    private final String movieCyclicRecordKey = "MovieCyclicRecord";





    private CameraSettingsStore(Context anAppContext) {
        CameraSettingsStore.appContext = anAppContext;
        preferences = appContext.getSharedPreferences("camerasetting",Context.MODE_PRIVATE);
        editor = preferences.edit();
    }


}
