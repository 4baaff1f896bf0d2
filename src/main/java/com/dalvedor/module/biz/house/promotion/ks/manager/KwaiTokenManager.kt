/*
 * Holds the current access token, open id and nick name in process-wide mutable fields. Two
 * network calls fill these fields: exchanging an authorization code, or refreshing for a user key.
 * Each response overwrites all three fields, and clearToken resets them. isInitToken is the shared
 * check for whether a usable token is present.
 */
package com.dalvedor.module.biz.house.promotion.ks.manager

import android.text.TextUtils

import com.dalvedor.module.biz.house.promotion.ks.DalvedorKwaiApi
import com.dalvedor.module.biz.house.promotion.ks.KwaiTokenResponse
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ToastUtils

object KwaiTokenManager {


    var accessToken: String = ""
    var openId: String = ""
    var nickName: String = ""

    /**
     * Needs a non-empty open id and a non-empty access token; the nick name is not checked.
     */
    fun isInitToken(): Boolean {
        return !TextUtils.isEmpty(openId) && !TextUtils.isEmpty(accessToken)
    }

    fun clearToken() {
        openId = ""
        accessToken = ""
        nickName = ""
    }


    /**
     * The callback gets 0 when the refreshed token is usable, 1 when the response lacks the token
     * or open id, and 2 on a request error; the default callback does nothing.
     */
    fun refreshKwaiToken(pkUser: String, callback: (initResult: Int) -> Unit = {}) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, DalvedorKwaiApi::class.java)
            .refreshKwaiAccessToken(pkUser, Constants.KWAI_APP_ID)
            .compose(RxKtSchedulers.transform("KwaiTokenManager"))
            .doOnNext {
                // Missing data becomes empty strings, so a response without data wipes any earlier
                // token and reports 1.
                this.accessToken = it?.data?.accessToken ?: ""
                this.openId = it?.data?.openId ?: ""
                this.nickName = it?.data?.nickName ?: ""
                //0：token有效 1：token无效 2：请求失败
                callback.invoke(if (isInitToken()) 0 else 1)
            }
            .doOnError {
                // Shows the error message as a toast before reporting 2.
                ToastUtils.showShortMsg(BaseSdkApplication.getApp(), it.message)
                callback.invoke(2)
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Exchanges authCode for a token; the callback receives true only when both the open id and
     * the access token came back.
     */
    fun getKwaiAccessToken(pkUser: String, authCode: String, callback: (isSuccess: Boolean) -> Unit) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, DalvedorKwaiApi::class.java)
            .getKwaiAccessToken(pkUser, Constants.KWAI_APP_ID, authCode)
            .compose(RxKtSchedulers.transform("KwaiTokenManager"))
            .doOnNext {
                this.openId = it?.data?.openId ?: ""
                this.accessToken = it?.data?.accessToken ?: ""
                this.nickName = it?.data?.nickName ?: ""
                callback.invoke(isInitToken())
            }
            .doOnError {
                // Unlike refresh, an error here shows no toast and leaves the stored fields
                // unchanged.
                callback.invoke(false)
            }.subscribe(RxKtSchedulers.getObservable())

    }

}
