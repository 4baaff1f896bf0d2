/*
 * Captures a snapshot of device, network and user attributes for tracking, with some JSON field
 * names set through SerializedName. The companion's create builds a fresh instance on each call,
 * reading from Session, system services, display metrics, Build constants and /proc/cpuinfo.
 * Memory and CPU read errors leave those fields empty, and connection errors mark the network type
 * as unknown. Every service lookup goes through context(), which returns BaseSdkApplication.app.
 */
package com.dalvedor.module.sdk.track

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.setting.Session
import com.google.gson.annotations.SerializedName
import java.io.BufferedReader
import java.io.FileReader
import java.net.Inet6Address
import java.net.NetworkInterface
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class Properties : BaseEntity() {
    var version = ""
    @SerializedName("pk_user")
    var pkUser = ""
    var ip = ""
    var isp = ""
    var dns = ""
    @SerializedName("network_type")
    var networkType = ""
    var os = ""
    var memory = ""
    @SerializedName("memory_free")
    var memoryFree = ""
    var manufacturer = ""
    /**
     * create never assigns longitude, latitude or dns, so they keep these defaults unless set
     * elsewhere.
     */
    var longitude = 0.0
    var latitude = 0.0
    @SerializedName("screen_size")
    var screenSize = ""
    @SerializedName("screen_width")
    var screenWidth = 0
    @SerializedName("screen_height")
    var screenHeight = 0
    @SerializedName("mobile_model")
    var mobileModel = ""
    var cpu = ""
    @SerializedName("device_token")
    var deviceToken = ""

    companion object {
        fun context(): Context {
            return BaseSdkApplication.app
        }

        /**
         * Nothing is cached, so every call repeats the service queries and the file read.
         */
        fun create(): Properties {
            val p = Properties()
            p.version = "7.1.3"
            p.pkUser = Session.getPKUser()
            val activityManager = getMemInfo()
            // Without memory info, memory and memoryFree stay empty. Otherwise, for example,
            // 3221225472 bytes divided by 1073741824 gives "3.0G".
            if (activityManager != null) {
                p.memory = round(activityManager.totalMem / 1073741824f) + "G"
                p.memoryFree = round(activityManager.availMem / 1073741824f) + "G"
            }
            setConnectionType(context(), p)
            val dm = context().resources.displayMetrics
            p.screenHeight = dm.heightPixels
            p.screenWidth = dm.widthPixels
            // Diagonal in inches from pixels over dpi per axis, e.g. 1080/400 and 2340/400 give
            // sqrt(2.7² + 5.85²) ≈ 6.44, stored as "6.4英寸".
            val screenInches = Math.sqrt(Math.pow((dm.widthPixels / dm.xdpi).toDouble(), 2.0) + Math.pow((dm.heightPixels / dm.ydpi).toDouble(), 2.0)).toFloat()
            p.screenSize = "${round(screenInches).toFloat()}英寸"
            p.manufacturer = android.os.Build.MANUFACTURER
            p.mobileModel = android.os.Build.MODEL
            p.cpu = cpuName() ?: ""
            p.os = "Android ${android.os.Build.VERSION.RELEASE}"
            p.isp = getOperator()
            p.deviceToken = Session.getMacAddress()
            return p
        }

        /**
         * Returns null when the activity service is missing or the lookup throws, so create skips
         * the memory fields.
         */
        private fun getMemInfo(): ActivityManager.MemoryInfo? {
            return try {
                val activityManager: ActivityManager? = context().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                if (activityManager != null) {
                    activityManager.getMemoryInfo(memoryInfo)
                    memoryInfo
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * 获取IP和连接方式
         */
        private fun setConnectionType(context: Context, p: Properties) {
            // Below API 23 activeNetwork does not exist, so networkType and ip are left empty.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return
            }
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return
            try {

                val nw = connectivityManager.activeNetwork
                // With no active network the capabilities are null, so the !! throws and the catch
                // sets networkType to "unknown".
                val nc = connectivityManager.getNetworkCapabilities(nw)
                if (nc!!.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    p.networkType = "WiFi"
                    val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wifiInfo = wifiManager.connectionInfo
                    val wifiIp = wifiInfo.ipAddress
                    p.ip = intToIp(wifiIp)
                } else {
                    // Every non-WiFi transport is labeled "4G". The ip is the first non-IPv6,
                    // non-loopback address across all interfaces, or stays empty if none is found.
                    p.networkType = "4G"
                    val en = NetworkInterface.getNetworkInterfaces()
                    outer@ while (en.hasMoreElements()) {
                        val ni = en.nextElement()
                        val inet = ni.inetAddresses
                        while (inet.hasMoreElements()) {
                            val ip = inet.nextElement()
                            if (ip !is Inet6Address && !ip.isLoopbackAddress) {
                                p.ip = ip.hostAddress
                                break@outer
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // This also replaces a "WiFi" value that was already set if the WiFi lookup itself
                // threw.
                p.networkType = "unknown"
                e.printStackTrace()
            }
        }


        /**
         * Returns the text after the first colon-plus-whitespace on the first line, e.g.
         * "processor\t: 0" gives "0". A line without that separator makes [1] throw, and the
         * result is null.
         */
        private fun cpuName(): String? {
            return try {
                BufferedReader(FileReader("/proc/cpuinfo")).use { it.readLine() }
                        .split(":\\s+".toRegex(), 2)[1]
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }


        private fun intToIp(ip: Int): String {
            return ((ip and 0xFF).toString() + "." +
                    (ip shr 8 and 0xFF) + "." +
                    (ip shr 16 and 0xFF) + "." +
                    (ip shr 24 and 0xFF))
        }


        /**
         * This lookup has no exception handling, so any exception it throws propagates out of
         * create.
         */
        private fun getOperator(): String {
            val telephonyManager = context().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            return telephonyManager.simOperatorName
        }

        private fun round(num: Float): String {
            // Locale.US forces a period as the decimal separator whatever the device locale.
            val df = DecimalFormat("0.0", DecimalFormatSymbols(Locale.US)) //保留一位小数
            return df.format(num)
        }
    }
}
