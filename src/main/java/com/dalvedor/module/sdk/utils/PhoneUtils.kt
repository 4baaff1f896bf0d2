/*
 * Groups device helpers in a companion object. call rewrites long numbers that don't start with
 * 400, opens the dialer and notifies a one-shot listener. The other helpers open a browser or the
 * SMS composer, look up an installed package and read the auto-rotate setting. The listener is
 * shared static state that call clears after every attempt, so it has to be set again before each
 * call.
 */
package com.dalvedor.module.sdk.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import com.dalvedor.android.ui.toast.DalvedorToast

class PhoneUtils {

    interface OnClickPhoneListener {
        fun onClickPhone()
    }

    companion object {

        fun call(context: Context, phone: String?) {
            var phone = phone

            try {
                // 非400号码且长度超过12位时，将最后一个'-'替换为','
                if (null != phone) {
                    if (!phone.startsWith("400")) {
                        // For example, "010-12345678-801" has 16 characters and doesn't start with
                        // 400, so the '-' at index 12 becomes ',' and the result is
                        // "010-12345678,801".
                        if (phone.length > 12) {
                            val indexOf = phone.lastIndexOf('-')
                            // An index of 0 or -1 leaves the number as it is.
                            if (indexOf > 0) {
                                val before = phone.substring(0, indexOf)
                                val after = phone.substring(indexOf + 1, phone.length)
                                phone = "$before,$after"
                            }
                        }
                    }
                }

                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse("tel:$phone")
                context.startActivity(intent)
                // The listener fires only after the dialer has started; if startActivity throws,
                // the catch shows a permission toast instead.
                if (null != listener) listener!!.onClickPhone()
            } catch (e: Exception) {
                DalvedorToast.showTopToast(context, "请开启拨号权限")
            } finally {
                // The listener is cleared on success and on failure alike, so each one serves at
                // most one call.
                listener = null
            }
        }

        var listener: OnClickPhoneListener? = null
        /**
         * JvmName keeps this function from clashing on the JVM with the setter that Kotlin
         * generates for the listener property.
         */
        @JvmName("listenerValueSet") fun setListener(listener: OnClickPhoneListener?) { this.listener = listener }

        fun checkApkExist(context: Context, packageName: String): Boolean {
            // An empty name returns false without a lookup, and a NameNotFoundException means the
            // package isn't installed.
            if (TextUtils.isEmpty(packageName)) return false
            try {
                context.packageManager
                    .getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }
            return true
        }

        fun callBrowser(context: Context, url: String) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } catch (e: Exception) {
                DalvedorToast.showTopToast(context, "您未安装浏览器")
            }
        }

        fun isOpenScreenAutoRotate(context: Context): Boolean {

            var isOpenAutoRotate = 0
            try {
                isOpenAutoRotate = Settings.System.getInt(
                    context.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A setting value of 1 means auto-rotate is on; a failed read keeps 0 and yields
            // false.
            return isOpenAutoRotate == 1
        }

        /**
         * 通过短信分享房源信息
         */
        fun shareHouseInfoByMessage(context: Context, msg: String) {
            // The URI has no recipient, so the user picks one in the composer.
            val uri = Uri.parse("smsto:")
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            intent.putExtra("sms_body", msg)
            context.startActivity(intent)
        }

        /** 短信发送  */
        fun sendMessage(context: Context, phoneNumber: String, msg: String) {
            if (TextUtils.isEmpty(phoneNumber)) return
            val uri = Uri.parse("smsto:$phoneNumber")
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            intent.putExtra("sms_body", msg)
            context.startActivity(intent)
        }
    }
}
