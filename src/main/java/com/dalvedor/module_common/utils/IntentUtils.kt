/*
 * Helpers that open other apps, or this app's page in system settings, from a Context.
 * isAppInstalled looks a package up through the PackageManager. That lookup always gates
 * jumpToWechatMain, and gates the two jump methods only when their check flag is true. A missing
 * package shows a short Toast instead of launching anything. jumpPermissionSetting shows a dialog
 * whose button opens this app's details screen.
 */
package com.dalvedor.module_common.utils

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast

object IntentUtils {
    private const val WECHAT_PKG_NAME = "com.tencent.mm"
    private const val WECHAT_MAIN_CLS_NAME = "com.tencent.mm.ui.LauncherUI"

    /**
     * 抖音
     */
    const val DOUYIN_PKG_NAME = "com.ss.android.ugc.aweme"

    /**
     * 快手
     */
    const val KWAI_PKG_NAME = "com.smile.gifmaker"


    /**
     * 检测手机是否安装某app
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        // An empty name returns false straight away, without asking the PackageManager.
        return if (TextUtils.isEmpty(packageName)) {
            false
        } else {
            // 获取packagemanager
            val packageManager = context.packageManager
            try {
                // An unknown package makes getPackageInfo throw, so the catch below prints the
                // trace and the method falls through to false.
                return packageManager.getPackageInfo(packageName, 0) != null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }
    }


    /**
     * 页面跳转到微信
     */
    fun jumpToWechatMain(context: Context) {
        if (isAppInstalled(context, WECHAT_PKG_NAME)) {
            val intent = Intent(Intent.ACTION_MAIN)
            // Targets one explicit activity class in the package rather than resolving by package
            // name, so the launch depends on WECHAT_MAIN_CLS_NAME existing in that app.
            val cmp = ComponentName(WECHAT_PKG_NAME, WECHAT_MAIN_CLS_NAME)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity Context, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            context.startActivity(intent)
        } else {
            Toast.makeText(context, "没有安装微信", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 跳转到抖音
     */
    fun jumpToDouyin(context: Context, check: Boolean = false) {
        // With check false, the default, no install lookup is done and the launch intent goes
        // straight to startActivity.
        if (check && !isAppInstalled(context, DOUYIN_PKG_NAME)) {
            Toast.makeText(context, "没有安装抖音", Toast.LENGTH_SHORT).show()
            return
        }
        context.startActivity(context.packageManager.getLaunchIntentForPackage(DOUYIN_PKG_NAME))
    }

    /**
     * 跳转到快手
     */
    fun jumpToKwai(context: Context, check: Boolean = false) {
        if (check && !isAppInstalled(context, KWAI_PKG_NAME)) {
            Toast.makeText(context, "没有安装快手", Toast.LENGTH_SHORT).show()
            return
        }
        context.startActivity(context.packageManager.getLaunchIntentForPackage(KWAI_PKG_NAME))
    }


    /**
     * 跳转权限设置
     */
    fun jumpPermissionSetting(context: Context, tip: String) {
        // The tip is appended to the message. Only a positive button is set, so dismissing the
        // dialog any other way does nothing.
        val builder = AlertDialog.Builder(context).setMessage("前往权限设置开启${tip}").setPositiveButton("去设置") { dialog, _ ->
            val it = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // The package URI limits the settings screen to the calling Context's own package.
                data = Uri.fromParts("package", context.packageName, null) // 直接指定APP
            }
            context.startActivity(it)
            dialog.dismiss()
        }
        builder.create().show()
    }
}
