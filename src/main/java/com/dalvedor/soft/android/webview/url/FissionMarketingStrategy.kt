/*
 * Handles invite-campaign pages under ACTIVITY_SERVER plus "activity/invite". overrideLoading
 * installs a title-bar menu listener. When the menu is tapped, the WebView's current URL picks the
 * action. The free page shortens a free link tagged with the inviter key. The index page shortens
 * the index link. Any other page gets the activity's default share popup. The short link is
 * appended to a random promo sentence and offered as text to two WeChat channels.
 */
package com.dalvedor.soft.android.webview.url

import android.app.Activity
import android.webkit.WebView
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.shareUtil.DalvedorShareUtil
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity
import com.dalvedor.module.sdk.utils.shareUtil.ToShare
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiServiceKt
import com.dalvedor.soft.android.webview.X5WebActivity
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import java.util.Locale
import kotlin.random.Random

/**
 * Description: <FissionMarketingStrategy>
 * 裂变营销
 */
class FissionMarketingStrategy : UrlStrategy {

    companion object {
        private val baseUrl = Constants.ACTIVITY_SERVER + "activity/invite"
        //   邀请页H5
        val indexUrl = "$baseUrl/index"
        private val activityUrl = "$baseUrl/activity"

        //    购买页H5
        val freeUrl = "$baseUrl/free"
    }

    override fun isMatch(url: String): Boolean {
        // Prefix matching lets query strings and sub-paths match. Activity-page URLs match here
        // but fall to the default share in the menu handler.
        return url.startsWith(indexUrl) || url.startsWith(freeUrl) || url.startsWith(activityUrl)
    }

    override fun overrideLoading(webViewActivity: X5WebActivity, webView: WebView, url: String) {
        webViewActivity.mTitleBar.setOnMenuClickListener {
            // The URL is read at tap time, not taken from the load argument, so the menu follows
            // later navigation. A null URL becomes "", which reaches the default branch.
            val url = webViewActivity.webView.url ?: ""
            when {
                // The free prefix is tested first. The user key is lowercased with the default
                // locale, so "AB12" gives "...free?pkInviter=ab12".
                url.startsWith(freeUrl) -> getShortUrl(webViewActivity, "$freeUrl?pkInviter=${Session.getPKUser().lowercase(Locale.getDefault())}") {
                    showPop(webViewActivity, getShareContentRandom() + it)
                }
                url.startsWith(indexUrl) -> getShortUrl(webViewActivity, indexUrl) {
                    showPop(webViewActivity, getShareContentRandom() + it)
                }
                else -> webViewActivity.showPopupShare()
            }
        }
    }

    private fun getShareContentRandom(): String {
        val contents = arrayOf(
            "给你推荐个手机云居，专门给我们经纪人使用的移动办公工具，现在可以免费领取使用了：",
            "你知道手机云居吗？就是那个能录房源、写跟进、分享房源的移动办公软件，现在可以免费领取使用了：",
            "告诉你一个好消息！手机云居现在可以免费领取使用了，就那个专门给我们房产经纪人使用的移动办公软件，领取链接：",
            "最近移动办公工具真的超火，还有一款专门给我们房产经纪人量身定制的app，正在搞活动可以免费领取使用哦："
        )

        // The upper bound is exclusive, so the index is 0 to 3.
        return contents[Random.nextInt(0, contents.size)]
    }

    private fun showPop(webviewActivity: X5WebActivity, sms: String) {
        // getShortUrl receives this same object as an RxAppCompatActivity, so the cast to Activity
        // holds.
        val activity = webviewActivity as Activity
        val shareEntity = ShareEntity(activity, sms)
        // Both channels share the same text entity.
        DalvedorShareUtil.Channel(activity)
            .addWeChat {
                ToShare.text(0, shareEntity)
            }
            .addWeChatCircle {
                ToShare.text(1, shareEntity)
            }
            .build()
    }

    private fun getShortUrl(activity: RxAppCompatActivity, url: String, callback: (String) -> (Unit)) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiServiceKt::class.java)
            .getShortUrl(url)
            .compose(RxKtSchedulers.transform(activity))
            .doOnNext {
                // The callback runs only on a successful emission, so a failed request shows no
                // popup. Null data yields "", and the message then has the sentence but no link.
                callback(it.data ?: "")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
