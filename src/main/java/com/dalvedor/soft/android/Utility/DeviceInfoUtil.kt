/*
 * Helpers for the device id and the phone's model and brand. getDeviceId prefers the value Session
 * holds. When that is empty, it reads ANDROID_ID and writes it into the active SharePrefManager
 * bean.
 */
package com.dalvedor.soft.android.Utility

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.soft.android.Application.AppLike

object DeviceInfoUtil {

    /**
     * 设备标识：已保存的取保存值，否则取 ANDROID_ID 并保存
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context?): String {
        var deviceId = Session.getMacAddress()
        if (deviceId.isNullOrEmpty()) {
            // A null context falls back to AppLike.app; a null ANDROID_ID is stored and returned
            // as an empty string.
            deviceId = Settings.Secure.getString((context ?: AppLike.app).contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            val bean = SharePrefManager.getActiveSpBean()
            bean.macAddress = deviceId
            SharePrefManager.setActiveSp(bean)
        }
        return deviceId
    }

    @JvmStatic
    fun getMobileModel(): String = Build.MODEL

    @JvmStatic
    fun getMobileBrand(): String = Build.BRAND

    val mobileModel: String @JvmName("mobileModelValue") get() = getMobileModel()

    val mobileBrand: String @JvmName("mobileBrandValue") get() = getMobileBrand()
}
