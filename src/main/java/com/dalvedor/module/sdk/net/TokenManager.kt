/*
 * Keeps the API auth token in memory and in shared preferences, along with the time it was last
 * set. It fetches a new token from the token endpoint using the stored email and password.
 * getToken reads from memory first, then takes the stored token if it is not expired, and
 * otherwise does a blocking refresh; refreshToken does the same fetch asynchronously, and
 * checkRefreshToken starts it when the token is expired. Every successful fetch goes through
 * setToken, and every refresh path first asks isOverTime. setEmailAndPassword must run beforehand
 * for a fetch to carry credentials.
 */
package com.dalvedor.module.sdk.net

import android.text.TextUtils
import android.util.Log

import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.domain.model.AccountModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharedPrefUtils

import io.reactivex.Observable

import java.io.IOException
import java.util.Date

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

object TokenManager {
    /**
     * 2.7E07 milliseconds is 27,000,000 / 3,600,000 = 7.5 hours, the age after which isOverTime
     * reports expiry.
     */
    private const val interval = 2.7E07 // 7.5 小时
    /**
     * Time the token was last set in this process, in epoch milliseconds. 0 means it is not known
     * here yet, so isOverTime falls back to the stored value.
     */
    @Volatile
    private var timestamp: Long = 0L

    private const val timestampKey = "tokenRefreshTimestamp"
    private const val tokenEmailKey = "tokenEmail"
    private const val tokenPasswordKey = "tokenPassword"
    private const val tokenKey = "tokenKey"

    @Volatile
    private var localToken: String = ""

    /**
     * The same endpoint is declared twice: as an Observable for refreshToken and as a Call for the
     * blocking refreshTokenSync.
     */
    interface TokenApi {
        @Headers("noToken:1", "timeout:5")
        @POST("/CompanyUser/GetUserToken")
        fun getUserToken(@Body account: AccountModel): Observable<NetBean<String>>

        @Headers("noToken:1", "timeout:5")
        @POST("/CompanyUser/GetUserToken")
        fun getUserTokenSync(@Body account: AccountModel): Call<NetBean<String>>
    }

    /**
     * 在子线程中调用
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getToken(tag: Any): String {
        // Blocks when a refresh is needed, which is why it must run off the main thread. If no
        // timestamp was ever stored, isOverTime is false and the sync refresh returns at once, so
        // the empty in-memory token is returned.
        if (localToken.isNotEmpty()) {
            return localToken
        } else {
            val configToken = SharedPrefUtils.getString(BaseSdkApplication.getApp(), tokenKey)
            if (!TextUtils.isEmpty(configToken) && !isOverTime()) {
                localToken = configToken
                return localToken
            } else {
                refreshTokenSync(tag)
                return localToken
            }
        }

    }

    @JvmStatic
    fun setEmailAndPassword(email: String, password: String) {
        SharedPrefUtils.putString(BaseSdkApplication.getApp(), tokenEmailKey, email)
        SharedPrefUtils.putString(BaseSdkApplication.getApp(), tokenPasswordKey, password)
    }

    @Synchronized
    @JvmStatic
    fun setToken(token: String) {
        // Updates the in-memory fields before persisting them. setToken and refreshTokenSync share
        // the object's monitor, so a token write and a blocking refresh never interleave.
        Log.d("TokenManager", "setToken")
        timestamp = Date().time
        localToken = token
        SharedPrefUtils.commitString(BaseSdkApplication.getApp(), tokenKey, localToken)
        SharedPrefUtils.putLong(BaseSdkApplication.getApp(), timestampKey, timestamp)
    }

    @JvmStatic
    fun refreshToken(tag: Any) {
        Log.d("TokenManager", "refreshToken $tag")
        // Fetches only when the token is expired and both credentials are present. A successful
        // reply's data goes to setToken, and a failure is only logged.
        if (!isOverTime()) {
            return
        }
        //初始化token
        val email = SharedPrefUtils.getString(BaseSdkApplication.getApp(), tokenEmailKey, "")
        val password = SharedPrefUtils.getString(BaseSdkApplication.getApp(), tokenPasswordKey, "")
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            return
        }
        val apiMenu = ApiManager.getInstance().getApiMenu(Session.SyncServer, TokenApi::class.java)
        apiMenu
            .getUserToken(AccountModel(email, password))
            .subscribeOn(RxKtSchedulers.io())
            .subscribe({ netBean ->
                setToken(netBean.data!!)
            }) { throwable -> Log.e("TokenManager", "refreshToken failed $tag", throwable) }
    }

    @Synchronized
    @JvmStatic
    @Throws(IOException::class)
    fun refreshTokenSync(tag: Any) {
        Log.d("TokenManager", "refreshTokenSync $tag")
        // Both early returns leave localToken unchanged, and the second means a token already held
        // in memory is never replaced here. Only a successful HTTP response with non-null data
        // updates the token; other outcomes return quietly, while an IOException from execute
        // propagates to the caller.
        if (!isOverTime()) {
            return
        }
        if (localToken.isNotEmpty()) {
            return
        }
        //初始化token
        val email = SharedPrefUtils.getString(BaseSdkApplication.getApp(), tokenEmailKey, "")
        val password = SharedPrefUtils.getString(BaseSdkApplication.getApp(), tokenPasswordKey, "")
        val apiMenu = ApiManager.getInstance().getApiMenu(Session.SyncServer, TokenApi::class.java)
        val response = apiMenu.getUserTokenSync(AccountModel(email, password)).execute()
        if (response.isSuccessful) {
            if (response.body()?.data != null) {
                setToken(response.body()?.data!!)
            }
        }
    }

    @JvmStatic
    fun checkRefreshToken(tag: Any) {
        Log.d("TokenManager", "checkRefreshToken")
        if (isOverTime()) {
            refreshToken(tag)
        }
    }

    private fun isOverTime(): Boolean {
        // Uses the in-memory timestamp when it is set, otherwise the stored one; with neither, it
        // reports not expired. Example: a token set 8 hours ago gives 28,800,000 ms > 27,000,000,
        // so it reports expired.
        val time = if (timestamp > 0) timestamp else SharedPrefUtils.getLong(BaseSdkApplication.getApp(), timestampKey, 0)
        if (time == 0L) {
            return false
        }
        return Date().time - time > interval
    }
}
