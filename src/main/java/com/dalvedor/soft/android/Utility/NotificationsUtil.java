/*
 * Asks the user once to enable app notifications and opens the matching system settings screen.
 * openNotification checks a stored flag, then the system notification status, and only then shows
 * a dialog whose positive button calls setting, which picks a settings screen by Android version.
 */
package com.dalvedor.soft.android.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

public class NotificationsUtil {
    /**
     * @description: 检查通知权限是否开启
     */
    public static boolean isNotificationEnabled(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * @description: 异常提醒，启动时开启通知权限提醒
     */
    public static void openNotification(Activity activity) {
        // The flag is set before the system status is checked, so once any call gets past this
        // point, later calls return here even if notifications are still disabled.
        if (SharedPrefManager.isNotificationEnable()){
            return;
        }
        SharedPrefManager.setNotificationEnable(true);

        if (isNotificationEnabled(activity)){
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("检测到您没有打开通知权限，禁用提醒功能会导致收不到网络房源小区订阅关键字的提醒，是否去打开？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> setting(activity))
                .show();
    }

    /**
     * @param context
     * @return void
     * @description: 前往应用设置页面
     */
    private static void setting(Context context) {
        try {
            Intent intent = new Intent();
            // NEW_TASK is needed because setting accepts any Context, not only an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //8.0及以上直接跳到应用通知页面
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else {
                //8.0以下 跳转到应用设置页面
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            }
            // The package URI is set on both branches, so the app-details screen below Android 8.0
            // opens for this app.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        } catch (Exception e) {
            // If the targeted screen cannot be opened, the general system settings screen is
            // opened instead.
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
