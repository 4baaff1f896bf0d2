/*
 * Marks pages where sharing is not allowed, matched by page name or by one exact sync-server
 * address. When such a URL is loaded, the activity's share button is hidden and the title bar menu
 * is made invisible.
 */
package com.dalvedor.soft.android.webview.url

import android.view.View
import android.webkit.WebView
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.soft.android.webview.X5WebActivity

/**
 * 不允许分享的页面
 */
class ShouldNotShareStrategy : UrlStrategy {
    override fun onLoadResource(webViewActivity: X5WebActivity, view: WebView, url: String) {
        super.onLoadResource(webViewActivity, view, url)
    }

    override fun onPageFinished(webViewActivity: X5WebActivity, view: WebView, url: String) {
        super.onPageFinished(webViewActivity, view, url)
    }

    override fun isMatch(url: String): Boolean {
        // The second test is exact equality with Session.SyncServer plus the path, so a query
        // string or any extra suffix will not match.
        return url.contains("GrantToUseDalvedorMobile.aspx") ||
                url == Session.SyncServer + "/mobileweb/#/VirtualCost"
    }

    override fun overrideLoading(webViewActivity: X5WebActivity, webView: WebView, url: String) {
        webViewActivity.setHideShareButton(true)
        webViewActivity.mTitleBar.setMenuVisibility(View.INVISIBLE)
    }
}
