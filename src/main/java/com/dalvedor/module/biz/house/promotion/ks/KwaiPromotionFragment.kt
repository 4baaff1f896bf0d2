/*
 * Shows the Kwai binding state and the account's watched, like and comment counts. On view setup
 * it asks KwaiTokenManager to refresh the stored token; success goes straight to authSuccess, and
 * failure shows the unbound labels. The bind button starts Kwai authorization with type 2, and the
 * resulting AuthEvent arrives through EventBus, where the auth code is exchanged for a token
 * before authSuccess runs. authSuccess reads nickName and accessToken from KwaiTokenManager, and
 * it is called only after a refresh or an exchange has succeeded.
 */
package com.dalvedor.module.biz.house.promotion.ks

import android.text.TextUtils
import android.widget.TextView

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.promotion.ks.manager.KwaiTokenManager
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.event.AuthEvent
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.oauth.KwaiEntryHelper
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.utils.ToastUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KwaiPromotionFragment  : BaseLoadingFragment() {
    override fun getLayoutId(): Int {
        return R.layout.module_house_fragment_kwai_promotion
    }

    override fun initData() {

    }

    override fun initView() {
        // Callback code 0 means the refresh succeeded; any other value is treated as not bound.
        KwaiTokenManager.refreshKwaiToken(Session.getPKUser()){ refreshCode ->
            if (refreshCode == 0) {
                authSuccess()
            }else {
                requireView().findViewById<TextView>(R.id.mTvKsBind).text ="快手未绑定"
                requireView().findViewById<TextView>(R.id.mTvKsRebind).text ="绑定"
            }
        }
        requireView().findViewById<TextView>(R.id.mTvKsRebind).setOnClickListener {
                TrackUtil.add(197)
            KwaiEntryHelper.auth(requireActivity(), 2)
        }
    }

    override fun initEvent() {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthEvent(event: AuthEvent) {
        // Only type 2 events belong here, matching the type passed to KwaiEntryHelper.auth; an
        // empty code means there is no authorization to exchange.
        if (event.authType == 2) {
            if (TextUtils.isEmpty(event.authCode)) {
                return
            }
            KwaiTokenManager.getKwaiAccessToken(Session.getPKUser(), event.authCode) { isSuccess ->
                if (!isSuccess) {
                    return@getKwaiAccessToken
                }
                ToastUtils.showShortMsg(requireActivity(), "绑定成功")
                authSuccess()
            }
        }
    }

    private fun authSuccess() {
        requireView().findViewById<TextView>(R.id.mTvKsBind).text ="快手已绑定：${KwaiTokenManager.nickName}"
        requireView().findViewById<TextView>(R.id.mTvKsRebind).text ="重新绑定"
        // Fetches the counts with the current token and app id; when the reply is not ok or
        // errors, the counter views keep their previous text.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, DalvedorKwaiApi::class.java).getPopularizeKwaiData(
            Session.getPKUser(), KwaiTokenManager.accessToken, Constants.KWAI_APP_ID)
            .compose(RxKtSchedulers.transform(this)).doOnNext{ data ->
                if (data.isOk) {
                    requireView().findViewById<TextView>(R.id.mTvKsWatched).text = data.data?.watched.toString()
                    requireView().findViewById<TextView>(R.id.mTvKsLike).text = data.data?.dig.toString()
                    requireView().findViewById<TextView>(R.id.mTvKsComment).text = data.data?.comment.toString()
                }
            }.doOnError { e ->

            }.subscribe(RxKtSchedulers.getObservable())
    }
}
