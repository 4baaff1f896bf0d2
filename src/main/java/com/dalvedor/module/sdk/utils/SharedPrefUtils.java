/*
 * Wraps Android SharedPreferences in static getters and setters for String, int, long, float and
 * boolean values. Most overloads work on one default file named by PREFERENCE_NAME, while
 * overloads taking fileName open that file instead; every call fetches the preferences through the
 * given context and, for writes, opens a new editor. Writers use apply, except commitString and
 * clearSp, which use commit, and editorPut*, which return an unfinished editor. Readers fall back
 * to a default when the key is absent: "" for strings, -1 for numbers and false for booleans,
 * unless the caller passes one. clearSp wipes the default file but keeps two login keys.
 */
package com.dalvedor.module.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtils {
    /**
     * Default file for every overload without a fileName argument; getDownloadId, setDownloadId,
     * removeSharedPreferenceByKey and clearSp act only on this file.
     */
    private static String PREFERENCE_NAME = "SharedPreference";

    public static void putString(Context context, String key, String data){
        putString(context, key, data, PREFERENCE_NAME);
    }

    /**
     * Unlike putString, writes synchronously and returns commit's result, so false tells the
     * caller the value did not reach storage.
     */
    public static boolean commitString(Context context, String key, String data){
        return commitString(context, key, data, PREFERENCE_NAME);
    }

    /**
     * Each call opens a fresh editor, so its pending edits stay separate from other editors until
     * applied or committed.
     */
    private static SharedPreferences.Editor getEdit(Context context, String fileName){
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.edit();
    }

    public static void putString(Context context, String key, String data, String fileName){

        SharedPreferences.Editor editor = getEdit(context,fileName);
        editor.putString(key, data);
        // apply updates the in-memory values at once and writes to disk in the background, so an
        // immediate getString sees the new value but a disk failure is not reported.
        editor.apply();
    }

    public static boolean commitString(Context context, String key, String data, String fileName){
        SharedPreferences.Editor editor = getEdit(context,fileName);
        editor.putString(key, data);
        return editor.commit();
    }

    public static void putInt(Context context, String key, int data, String fileName){
        SharedPreferences.Editor editor = getEdit(context, fileName);
        editor.putInt(key, data);
        editor.apply();
    }

    /**
     * Reading a key stored under another type throws ClassCastException, e.g. getInt on a key
     * written by putLong.
     */
    public static String getString(Context context, String key, String defaultData, String fileName){
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultData);
    }

    public static int getInt(Context context, String key, int defaultData,String fileName){
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultData);
    }

    /**
     * Nothing is stored until the caller calls apply or commit on the returned editor; this allows
     * batching, e.g. editorPutString(c, "a", "x").putInt("b", 1).apply().
     */
    public static SharedPreferences.Editor editorPutString(Context context, String key, String data){
        SharedPreferences.Editor editor = getEdit(context,PREFERENCE_NAME);
        editor.putString(key, data);
        return editor;
    }

    public static SharedPreferences.Editor editorPutInt(Context context, String key, int data){
        SharedPreferences.Editor editor = getEdit(context, PREFERENCE_NAME);
        editor.putInt(key, data);
        return editor;
    }

    /**
     * A missing key yields "", which cannot be told apart from a stored empty string.
     */
    public static String getString(Context context, String key){
        return getString(context, key,"");
    }

    public static String getString(Context context, String key, String defaultData){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultData);
    }

    public static void putInt(Context context, String key, int data){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, data);
        editor.apply();
    }

    /**
     * A missing key yields -1, the same as a stored -1; contains is the way to tell them apart.
     */
    public static int getInt(Context context, String key){
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultData){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultData);
    }

    public static void putLong(Context context,String key,long data){
        SharedPreferences.Editor editor = getEdit(context, PREFERENCE_NAME);
        editor.putLong(key, data);
        editor.apply();
    }

    public static void putLong(Context context,String key,long data,String fileName){
        SharedPreferences.Editor editor = getEdit(context, fileName);
        editor.putLong(key, data);
        editor.apply();
    }

    public static long getLong(Context context, String key){
        return getLong(context, key, -1L);
    }

    /**
     * The default is fixed at -1L; passing a long as the third argument selects getLong(context,
     * key, long) instead, because the overload is chosen by the argument's static type.
     */
    public static long getLong(Context context,String key,String fileName){
        SharedPreferences preferences =context.getSharedPreferences(fileName,Context.MODE_PRIVATE);
        return preferences.getLong(key,-1L);
    }

    public static long getLong(Context context,String key,long defaultData){
        SharedPreferences preferences =context.getSharedPreferences(PREFERENCE_NAME,Context.MODE_PRIVATE);
        return preferences.getLong(key,defaultData);
    }

    public static void putFloat(Context context, String key, float data) {
        SharedPreferences.Editor editor = getEdit(context, PREFERENCE_NAME);
        editor.putFloat(key, data);
        editor.apply();
    }

    public static float getFloat(Context context,String key){
        return getFloat(context,key,-1.0F);
    }

    public static float getFloat(Context context,String key,float defaultData){
        SharedPreferences preferences =context.getSharedPreferences(PREFERENCE_NAME,Context.MODE_PRIVATE);
        return preferences.getFloat(key,defaultData);
    }

    public static void putBoolean(Context context,String key,boolean data){
        SharedPreferences.Editor editor = getEdit(context, PREFERENCE_NAME);
        editor.putBoolean(key,data);
        editor.apply();

    }


    public static void putBoolean(Context context,String key,boolean data,String fileName){
        SharedPreferences.Editor editor = getEdit(context, fileName);
        editor.putBoolean(key,data);
        editor.apply();
    }

    public static boolean getBoolean(Context context,String key){
        return getBoolean(context,key,false);
    }

    public static boolean getBoolean(Context context,String key,boolean defaultData){
        SharedPreferences preferences =context.getSharedPreferences(PREFERENCE_NAME,Context.MODE_PRIVATE);
        return preferences.getBoolean(key,defaultData);
    }
    public static boolean getBoolean(Context context,String key,boolean defaultData,String fileName){
        SharedPreferences preferences =context.getSharedPreferences(fileName,Context.MODE_PRIVATE);
        return preferences.getBoolean(key,defaultData);
    }

    /**
     * True even when the stored value equals the default a reader would return.
     */
    public static boolean contains(Context context,String key,String fileName){
        SharedPreferences preferences =context.getSharedPreferences(fileName,Context.MODE_PRIVATE);
        return preferences.contains(key);
    }

    /**
     * Returns -1 when no id has been stored under keyStr in the default file.
     */
    public static long getDownloadId(Context context, String keyStr) {
        return getLong(context, keyStr);
    }

    public static void setDownloadId(Context context, String keyStr, long downloadId) {
        SharedPrefUtils.putLong(context, keyStr, downloadId);
    }

    /**
     * A key that is not present leaves the file unchanged.
     */
    public static void removeSharedPreferenceByKey(Context context, String key){
        SharedPreferences.Editor editor = getEdit(context,PREFERENCE_NAME);
        editor.remove(key);
        editor.apply();
    }

    public static void clearSp(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Both values must be read before the clear below erases them; absent keys read as "".
        String phoneStr = sp.getString("Cellphone", "");
        String password = sp.getString("UserPassword", "");
        sp.edit().clear().commit(); //清除之前储存的所有数据，之后写回手机号和密码
        // Written back even when empty, so after clearSp both keys always exist, possibly holding
        // "". Each call opens its own editor and commits synchronously after the clear has
        // completed.
        SharedPrefUtils.commitString(context, "Cellphone", phoneStr);
        SharedPrefUtils.commitString(context, "UserPassword", password);
    }
}
