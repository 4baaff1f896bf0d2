package com.dalvedor.module.sdk.utils

import android.util.Log

/**
 * 日志输出，未给 tag 时用默认 tag
 */
object LogUtil {

    private const val TAG = "Dalvedor"

    @JvmStatic
    fun d(msg: String?) = d(TAG, msg)

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun e(msg: String?) = e(TAG, msg)

    @JvmStatic
    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
