/*
 * Sets the launcher badge number by picking a mechanism from what OSUtils reports: a
 * content-provider call for the isEmui and isOppo branches, nothing for isMIUI, and a broadcast
 * intent otherwise. Both provider branches catch and print exceptions, so a launcher without that
 * provider does not crash the caller.
 */
package com.dalvedor.soft.android.Utility

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.dalvedor.soft.android.Application.AppLike

class SystemBadgeUtil {

    companion object {

        /**
         * Static for Java callers; badgeNum is passed through with no range check, so zero or
         * negative values reach the launcher unchanged.
         */
        @JvmStatic
        fun setSystemBadge(badgeNum: Int) {

            if (OSUtils.isEmui()) {

                try {

                    val bundle = Bundle()
                    bundle.putString("package", "com.dalvedor.soft.android.Presentation")
                    bundle.putString("class", getLauncherComponentName() ?: "")
                    bundle.putInt("badgenumber", badgeNum)
                    val uri = Uri.parse("content://com.huawei.android.launcher.settings/badge/")
                    // A missing provider or rejected call throws here, and the catch below only
                    // prints the stack trace.
                    AppLike.app.contentResolver.call(uri, "change_badge", null, bundle)

                } catch (e: Exception) {

                    e.printStackTrace()

                }

            } else if (OSUtils.isMIUI) {

                /**
                 * MIUI 不设置角标
                 */


            } else if (OSUtils.isOppo()) {

                try {

                    val bundle = Bundle()
                    bundle.putInt("app_badge_count", badgeNum)
                    AppLike.app.contentResolver.call(Uri.parse("content://com.android.badge/badge"),
                            "setAppBadgeCount", badgeNum.toString(), bundle)

                } catch (e: Exception) {

                    e.printStackTrace()

                }
            } else {

                // On this fallback branch, API levels below 26 get no badge update at all and
                // return early.
                if (Build.VERSION.SDK_INT < 26) return

                /**
                 * sdk8.0 及以上
                 */
                val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
                intent.putExtra("badge_count", badgeNum)
                intent.putExtra("badge_count_package_name", AppLike.app.packageName)
                // Unlike the isEmui branch, a null class name is put as-is instead of being
                // replaced by an empty string.
                intent.putExtra("badge_count_class_name", getLauncherComponentName())
                AppLike.app.sendBroadcast(intent)

            }
        }


        /**
         * Resolves the launch activity class of this package, or null when the package has no
         * launch intent or that intent has no component.
         */
        private fun getLauncherComponentName(): String? {

            var component = AppLike.app.packageManager.getLaunchIntentForPackage(AppLike.app.packageName)?.component

            return component?.className
        }
    }

}
