package com.dalvedor.module.sdk.utils

import android.content.Context
import com.dalvedor.soft.android.vr.util.WifiCameraUtil

/**
 * 当前 Wi-Fi 是否连着全景相机的热点（此时没有外网）
 */
fun isConnectDalvedorCamera(context: Context): Boolean = WifiCameraUtil.isConnectDalvedorCamera(context)

@JvmName("isConnectDalvedorCameraExt")
fun Context.isConnectDalvedorCamera(): Boolean = isConnectDalvedorCamera(this)
