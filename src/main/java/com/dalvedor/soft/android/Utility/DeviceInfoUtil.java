package com.dalvedor.soft.android.Utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.dalvedor.module.sdk.domain.sp.ActiveSpBean;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.SharePrefManager;

public class DeviceInfoUtil {

    /**
     * @return 设备标识：已保存的取保存值，否则取 ANDROID_ID 并保存
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String deviceId = Session.getMacAddress();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (deviceId == null) deviceId = "";
            ActiveSpBean bean = SharePrefManager.Companion.getActiveSpBean();
            bean.setMacAddress(deviceId);
            SharePrefManager.Companion.setActiveSp(bean);
        }
        return deviceId;
    }

    public static String getMobileModel() {
        return Build.MODEL;
    }

    public static String getMobileBrand() {
        return Build.BRAND;
    }
}
