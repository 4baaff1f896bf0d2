package com.dalvedor.module.sdk.utils

import android.content.Context
import android.net.wifi.WifiManager

// 全景相机热点的名字：DALVEDOR_、Twin_、XHW_、123KF_、xCam- 开头
private val cameraSsid = Regex("(DALVEDOR_|Twin_|XHW_|123KF_|xCam-).*")

/**
 * 当前 Wi-Fi 是否连着全景相机的热点（此时没有外网）
 */
fun isConnectDalvedorCamera(context: Context): Boolean {
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    return cameraSsid.matches(wifiManager.connectionInfo?.ssid?.trim('"') ?: "")
}

@JvmName("isConnectDalvedorCameraExt")
fun Context.isConnectDalvedorCamera(): Boolean = isConnectDalvedorCamera(this)
