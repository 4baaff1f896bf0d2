/*
 * Adds the API headers to requests whose host contains "service.example". Other requests pass
 * through unchanged. Requests can opt out with marker headers: NO_TOKEN drops only the Token
 * header, while NO_HEADER drops Token, PKUser and the signature and also suppresses the
 * empty-CityCode log. The city code comes from the session or, failing that, from a local city
 * table. The signature is a SHA-256 hash over city code, user, timestamp and a random nonce.
 */
package com.dalvedor.module.sdk.net.retrofit.interceptors

import android.text.TextUtils
import android.util.Log
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CitiesEntity
import com.dalvedor.module.sdk.domain.entity.TestCityEntity
import com.dalvedor.module.sdk.net.TokenManager
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import java.security.MessageDigest
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

class HeadInterceptor : Interceptor {
    companion object {
        /**
         * Only a marker header's presence matters, not its value. The *_VALUE forms are the same
         * markers written as name:value pairs.
         */
        const val NO_TOKEN = "noToken"
        const val NO_TOKEN_VALUE = "noToken:1"
        const val NO_HEADER = "noHeader"
        const val NO_HEADER_VALUE = "noHeader:1"
        const val HEADER_CITY_KEY = "CityCode"
    }

    @Throws(java.io.IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The proxy host also contains "service.example", so requests already rewritten by
        // ProxyInterceptor still get headers.
        if (!request.url.host.contains("service.example")) return chain.proceed(chain.request())
        // hasHeader and hasToken are true when the marker is absent; the markers are stripped so
        // they never reach the server.
        val hasHeader = request.header(NO_HEADER) == null
        val hasToken = request.header(NO_TOKEN) == null
        val newBuilder = request.newBuilder()
            .apply {
                // 先删除标记头（确保完全移除）
                if (!hasHeader) removeHeader(NO_HEADER)
                if (!hasToken) removeHeader(NO_TOKEN)
            }


        // CityCode的获取
        val cityCode = getCityCode()
        // 移除 CityCode
        if (TextUtils.isEmpty(request.header(HEADER_CITY_KEY))) {
            // A blank CityCode sent by the caller is removed before the computed one is added, so
            // the request carries no duplicate or empty value. A non-blank caller value is kept as
            // is.
            if (request.headers.names().contains(HEADER_CITY_KEY)) {
                newBuilder.removeHeader(HEADER_CITY_KEY)
            }
            // With no city code, nothing is added and a diagnostic is logged with the session's
            // PKCity, the city-table row count and the saved city log.
            if (TextUtils.isEmpty(cityCode) && hasHeader) {
                val size = SQLiteManager.queryRaw(CitiesEntity::class.java, "").size
                Log.e(
                    "json", "CityCode为空" +
                            " \n Session.getPKCity() -> ${Session.getPKCity()}" +
                            " \nCity.count -> ${size}" +
                            " \n${SharePrefManager.getCityLog()}"
                )
            } else newBuilder.addHeader(HEADER_CITY_KEY, cityCode)
        }
        // The signature input always uses the computed cityCode, even when the caller supplied its
        // own CityCode header. It also uses the same pkUser, timestamp and nonce values sent in
        // the headers.
        if (hasHeader) {
            // Token
            if (hasToken) newBuilder.addHeader("Token", TokenManager.getToken(request.url.encodedPath))
            // PKUser
            val pkUser = if (!TextUtils.isEmpty(Session.getPKUser())) Session.getPKUser() else SharePrefManager.getLoginSp().PKUser
            newBuilder.addHeader("PKUser", pkUser)

            // 签名
            val timestamp = DateUtils.getDate().time
            newBuilder.addHeader("Timestamp", timestamp.toString())
            val nonce = UUID.randomUUID().toString()
            newBuilder.addHeader("Nonce", nonce)
            val signature = getSHA256Hash("${cityCode}_${pkUser}_${timestamp}_$nonce")
            newBuilder.addHeader("Signature", signature)
        }
        if (TextUtils.isEmpty(request.header("Content-Type")))
            newBuilder.addHeader("Content-Type", "application/json; charset=utf-8")
        // These three headers are added to every matching request, including ones marked
        // NO_HEADER.
        newBuilder.addHeader("VersionName", "7.1.3")
            .addHeader("AppID", Constants.moduleConfig.appId)
            .addHeader("WebapiVersion", "4.5.1")
        return chain.proceed(newBuilder.build())
    }

    /**
     * Returns the session city code if set. Otherwise it looks up the session's PKCity in the test
     * or production city table and returns that row's domain. A missing row or null domain yields
     * "", and so does having neither value set.
     */
    private fun getCityCode(): String {
        var cityCode = ""
        if (!TextUtils.isEmpty(Session.getCityCode())) {
            return Session.getCityCode()
        } else if (!TextUtils.isEmpty(Session.getPKCity())) {
            if (Constants.isTestEnv()) {
                val sqlString = "where PKCity='${Session.getPKCity()}'"
                val find = SQLiteManager.queryRawOne(TestCityEntity::class.java, sqlString)
                find?.Domain?.let {
                    cityCode = it
                } ?: return cityCode
            } else {
                val sqlString = "where PKCity='${Session.getPKCity()}'"
                val find = SQLiteManager.queryRawOne(CitiesEntity::class.java, sqlString)
                find?.domain?.let { cityCode = it } ?: return cityCode
            }
        } else {
            return Session.getCityCode()
        }
        return cityCode
    }

    /**
     * SHA-256 gives 32 bytes, formatted as 64 uppercase hex characters. %02X treats a byte as
     * unsigned, so -1 becomes "FF" and 10 becomes "0A".
     */
    private fun getSHA256Hash(input: String): String {
        val bytes: ByteArray = input.toByteArray(Charsets.UTF_8)
        val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
        val hashBytes: ByteArray = digest.digest(bytes)

        // 将字节转换为十六进制字符串
        val hexString = StringBuilder()
        for (byte in hashBytes) {
            val hex = String.format("%02X", byte)
            hexString.append(hex)
        }

        return hexString.toString()
    }
}
