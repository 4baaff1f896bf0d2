/*
 * Recognises pay-page URLs by substring. Its only other hook, overrideLoading, is empty, so a
 * match changes nothing about loading.
 */
package com.dalvedor.soft.android.webview.url

import android.webkit.WebView
import com.dalvedor.soft.android.webview.X5WebActivity

/**
 * Description: <DalvedorPayStrategy> 支付页面
 */
class DalvedorPayStrategy : UrlStrategy {
    override fun isMatch(url: String): Boolean {
        return url.contains("vshow.vendor.example/activity/pay")
    }

    override fun overrideLoading(webViewActivity: X5WebActivity, webView: WebView, url: String) {

    }
}
