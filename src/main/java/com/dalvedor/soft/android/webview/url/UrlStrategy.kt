/*
 * Defines the per-URL strategy contract: a match test and a loading handler that must be
 * implemented, plus resource and page-finished hooks that do nothing by default.
 */
package com.dalvedor.soft.android.webview.url

import android.webkit.WebView
import com.dalvedor.soft.android.webview.X5WebActivity

/**
 * 网页url地址的处理策略
 */
interface UrlStrategy {
    fun onLoadResource(webViewActivity: X5WebActivity, view: WebView, url: String) {

    }

    fun onPageFinished(webViewActivity: X5WebActivity, view: WebView, url: String) {

    }

    /**
     * Implementations decide only from the URL string whether this strategy applies.
     */
    fun isMatch(url:String):Boolean

    fun overrideLoading(webViewActivity: X5WebActivity, webView: WebView, url: String)
}
