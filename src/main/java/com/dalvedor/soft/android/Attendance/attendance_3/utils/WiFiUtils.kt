/*
 * Returns the BSSID of the current Wi-Fi connection through the application context's WifiManager.
 * It falls back to a fixed address string when Wi-Fi is disabled.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.utils

import android.content.Context
import android.net.wifi.WifiManager
import com.dalvedor.soft.android.Application.AppLike

class WiFiUtils {
    companion object {
        fun getWifiModuleMac(): String {
            val wifiManager = AppLike.app.applicationContext.getSystemService(
                Context.WIFI_SERVICE
            ) as WifiManager
            if (wifiManager.isWifiEnabled) {
                val wifiInfo = wifiManager.connectionInfo
                // A null BSSID becomes an empty string, so callers always get a non-null value.
                return wifiInfo.bssid ?: ""
            } else {
                return "02:00:00:00:00:00"
            }

        }
    }
}
