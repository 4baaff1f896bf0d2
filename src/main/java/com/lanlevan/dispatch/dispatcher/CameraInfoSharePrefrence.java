/*
 * Wraps the private SharedPreferences file "CameraInfo" in one shared instance and stores values
 * under integer keys written as decimal strings. getInstance() records the context it is given,
 * and the constructor uses it to open the file. Missing keys read back as false, as -1 for int and
 * long unless a default is passed, or as the string default. Each put opens an editor, writes one
 * value and commits it at once.
 */
package com.lanlevan.dispatch.dispatcher;

import android.content.Context;
import android.content.SharedPreferences;

public class CameraInfoSharePrefrence {
    private static CameraInfoSharePrefrence cameraInfoSharePrefrence;
    private static Context mContext;
    private SharedPreferences sharedPreferences;

    /**
     * This needs mContext to be set by getInstance() first. If it is still null, this throws a
     * NullPointerException.
     */
    public CameraInfoSharePrefrence(){
        sharedPreferences = mContext.getSharedPreferences("CameraInfo", Context.MODE_PRIVATE);
    }
    public static CameraInfoSharePrefrence getInstance(Context context){
        // The context is replaced on every call, but only the call that builds the instance uses
        // it.
        mContext = context;
        if(cameraInfoSharePrefrence == null){
            synchronized (CameraInfoSharePrefrence.class){
                if(cameraInfoSharePrefrence == null){
                    cameraInfoSharePrefrence = new CameraInfoSharePrefrence();
                }
            }
        }
        return cameraInfoSharePrefrence;
    }

    public boolean getBoolean(int key){
        // The key is converted with String.valueOf, so for example key 0x0A is stored under "10".
        return sharedPreferences.getBoolean(String.valueOf(key),false);
    }
    public int getInt(int key){
        return sharedPreferences.getInt(String.valueOf(key),-1);
    }

    public int getInt(int key,int defaultValue){
        return sharedPreferences.getInt(String.valueOf(key),defaultValue);
    }
    public long getLong(int key){
        return sharedPreferences.getLong(String.valueOf(key),-1);
    }
    public String getString(int key){
        return sharedPreferences.getString(String.valueOf(key),"");
    }
    public void putBoolean(int key,boolean value){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(String.valueOf(key),value);
        // commit() writes to disk synchronously on the calling thread before returning.
        editor.commit();
    }
    public void putInt(int key,int value){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(String.valueOf(key),value);
        editor.commit();
    }
    public void putLong(int key,long value){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(String.valueOf(key),value);
        editor.commit();
    }
    public void putString(int key,String value){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(String.valueOf(key),value);
        editor.commit();
    }
}
