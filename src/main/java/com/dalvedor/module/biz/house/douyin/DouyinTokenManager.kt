/*
 * Keeps the current Douyin openId, access token and nickname as shared mutable state for the whole
 * app, filled by two server calls. refreshDouyinToken fetches the user's existing token, and
 * getDouyinAccessToken exchanges a fresh authorization code. Both calls run on an io scheduler and
 * deliver on the main thread. Each overwrites all three fields before reporting through its
 * callback.
 */
package com.dalvedor.module.biz.house.douyin

import android.text.TextUtils
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import io.reactivex.android.schedulers.AndroidSchedulers

object DouyinTokenManager {
    var openId: String = ""
    var accessToken: String = ""
    var nickname: String = ""

    /**
     * True only when openId and accessToken are both non-empty; nickname is not checked.
     */
    fun isInitToken(): Boolean {
        return !TextUtils.isEmpty(openId) && !TextUtils.isEmpty(accessToken)
    }

    fun clearToken() {
        openId = ""
        accessToken = ""
        nickname = ""
    }

    //0：初始化成功 1:没有绑定 2:token无效
    fun refreshDouyinToken(pkUser: String, callback: (status: Int) -> Unit = {}) {
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, DalvedorDouyinApi::class.java)
            .refreshDouyinAccessToken(pkUser, Constants.DOUYIN_CLIENT_KEY)
            .subscribeOn(RxKtSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Missing data or missing fields become empty strings, so a reply without data
                // clears any earlier token and reports status 1.
                openId = it.data?.openId ?: ""
                accessToken = it.data?.accessToken ?: ""
                nickname = it.data?.nickName ?: ""
                callback.invoke(if (!isInitToken()) 1 else 0)
            }
            .doOnError { callback.invoke(2) }
            .subscribe(RxKtSchedulers.getObservable<NetBean<DouyinTokenResponse>>())
    }

    fun getDouyinAccessToken(pkUser: String, authCode: String, callback: (status: Boolean) -> Unit) {
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, DalvedorDouyinApi::class.java)
            .getDouyinAccessToken(pkUser, Constants.DOUYIN_CLIENT_KEY, authCode)
            .subscribeOn(RxKtSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                openId = it.data?.openId ?: ""
                accessToken = it.data?.accessToken ?: ""
                nickname = it.data?.nickName ?: ""
                callback.invoke(isInitToken())
            }
            .doOnError { callback.invoke(false) }
            .subscribe(RxKtSchedulers.getObservable<NetBean<DouyinTokenResponse>>())
    }
}
