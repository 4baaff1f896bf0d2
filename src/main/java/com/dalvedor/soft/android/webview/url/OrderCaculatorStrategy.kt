/*
 * Matches the calculator activity page by URL substring. Both page callbacks only call the
 * interface defaults, and overrideLoading has an empty body, so a matching URL gets no extra
 * handling from this class.
 */
package com.dalvedor.soft.android.webview.url

import android.webkit.WebView
import com.dalvedor.soft.android.webview.X5WebActivity

class OrderCaculatorStrategy : UrlStrategy {
    override fun onLoadResource(webViewActivity: X5WebActivity, view: WebView, url: String) {
        super.onLoadResource(webViewActivity, view, url)
    }

    override fun onPageFinished(webViewActivity: X5WebActivity, view: WebView, url: String) {
        super.onPageFinished(webViewActivity, view, url)
    }

    override fun isMatch(url: String): Boolean {
        return url.contains("vshow.dalvedor.com/activity/calculator")
    }

    override fun overrideLoading(webViewActivity: X5WebActivity, webView: WebView, url: String) {
    }
}
