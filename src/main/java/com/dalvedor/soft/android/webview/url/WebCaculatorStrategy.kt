/*
 * Handles the mobile calculator pages. When one loads, the URL is rewritten by turning "repayLoan"
 * into "sharing" and adding the app theme colour as a query parameter, and the result is stored as
 * the activity's intent URL. It then asks the page to send its HTML to the
 * window.local_obj.showSource JavaScript function, and shows or hides sharing depending on whether
 * the page is the index. As resources load, the title bar text decides the share and menu state.
 */
package com.dalvedor.soft.android.webview.url

import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.optimize.R
import com.dalvedor.soft.android.webview.X5WebActivity

class WebCaculatorStrategy : UrlStrategy {
    override fun onPageFinished(webViewActivity: X5WebActivity, view: WebView, url: String) {
        super.onPageFinished(webViewActivity, view, url)
    }

    override fun isMatch(url: String): Boolean {
        return url.contains("vshow.dalvedor.com/calcalator2/mobile/")
    }

    override fun overrideLoading(webViewActivity: X5WebActivity, webView: WebView, url: String) {
        var httpUrl:String=url;
        // replace swaps every occurrence, not just the first.
        if (url.contains("repayLoan")) {
            httpUrl = httpUrl.replace("repayLoan", "sharing")
        }
        //注入主题色
        val intentUrl = StringBuilder(httpUrl)
        // The colour is an ARGB int; for example, 0xFF3366CC becomes "ff3366cc", and substring(2)
        // removes the alpha byte, leaving "3366cc".
        val rgb = Integer.toHexString(ContextCompat.getColor(webViewActivity, R.color.theme_color))
        val themeColor = rgb.substring(2)
        // Picks "&" when a query already exists; for example, "…/mobile/#/index" has no "?", so
        // "?themeColor=3366cc" is added after the fragment.
        if (intentUrl.contains("?")) {
            intentUrl.append(String.format("&themeColor=%s", themeColor))
        } else {
            intentUrl.append(String.format("?themeColor=%s", themeColor))
        }

        webViewActivity.setIntentUrl(intentUrl.toString())
        webView.loadUrl("javascript:window.local_obj.showSource('<head>'+ document.getElementsByTagName('html')[0].innerHTML+'</head>');")
        // Tests the rewritten URL before the colour was added, so the share button is hidden only
        // for the index page.
        webViewActivity.setHideShareButton(httpUrl.contains(Constants.VSHOW_SERVER + "calcalator2/mobile/#/index"))
    }

    override fun onLoadResource(webViewActivity: X5WebActivity, view: WebView, url: String) {
        super.onLoadResource(webViewActivity, view, url)
        // Titles other than these two leave the share button and menu as they are.
        when (webViewActivity.mTitleBar.getTitleText()) {
            "贷款计算" -> webViewActivity.setHideShareButton(false)
            "房贷计算器" -> {
                webViewActivity.setHideShareButton(true)
                webViewActivity.mTitleBar.setMenuVisibility(View.INVISIBLE)
            }
        }
    }
}
