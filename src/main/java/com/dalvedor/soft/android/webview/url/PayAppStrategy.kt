/*
 * Hands WeChat and Alipay payment URLs to the native apps by firing an ACTION_VIEW intent built
 * from the URL. isMatch and overrideLoading test the same two prefixes, so any URL that matches
 * falls into one of the two branches. If no app can take the intent, the exception is caught and a
 * dialog is shown instead. For Alipay, that dialog also offers an install button that opens a web
 * page in a browser.
 */
package com.dalvedor.soft.android.webview.url

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.dalvedor.soft.android.webview.X5WebActivity

/**
 * WebView支付调用微信或支付宝支付，统一唤起原生客户端的处理
 */
class PayAppStrategy : UrlStrategy {
    override fun onLoadResource(webViewActivity: X5WebActivity, view: WebView, url: String) {
        super.onLoadResource(webViewActivity, view, url)
    }

    override fun onPageFinished(webViewActivity: X5WebActivity, view: WebView, url: String) {
        super.onPageFinished(webViewActivity, view, url)
    }

    override fun isMatch(url: String): Boolean {
        // Prefix checks only, so the whole URL string decides the match; any scheme beginning with
        // "alipay" qualifies.
        return url.startsWith("weixin://wap/pay?") || url.startsWith("alipay")
    }

    override fun overrideLoading(webViewActivity: X5WebActivity, webView: WebView, url: String) {
        if (url.startsWith("weixin://wap/pay?")) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                webViewActivity.startActivity(intent)
            } catch (ex: Exception) {
                AlertDialog.Builder(webViewActivity)
                        .setMessage("未检测到微信客户端，请安装后重试。")
                        .setNegativeButton("知道了", null).show()
            }
        } else if (url.startsWith("alipay")) {
            try {
                webViewActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (ex: Exception) {
                // Same failure path as WeChat, but the positive button starts a second VIEW intent
                // for the install page.
                AlertDialog.Builder(webViewActivity).setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装") { dialog, which ->
                            val alipayUrl = Uri.parse("https://d.alipay.com")
                            webViewActivity.startActivity(Intent("android.intent.action.VIEW", alipayUrl))
                        }.setNegativeButton("取消", null).show()
            }
        }
    }
}
