/*
 * Hosts a web page with a title bar, both taken from the launching bundle. JavaScript is on and
 * zoom is off, and the URL goes through UrlParser.replaceRule before it loads. The custom
 * WebViewClient intercepts phone links, chat links and inner app links, and lets every other URL
 * load in the WebView.
 */
package com.dalvedor.module.biz.mine.vip.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dalvedor.module.biz.mine.databinding.ActivityVipWebBinding
import com.dalvedor.module.sdk.utils.PhoneUtils
import com.dalvedor.module.sdk.utils.moscheme.UrlParser
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams

class VipWebActivity : BaseVmVbActivity<BaseViewModel, ActivityVipWebBinding>() {
    @BundleParams("title")
    private val title = ""

    @BundleParams("url")
    private val url = ""
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBar.setTitleText(title)
        mViewBind.webView.settings.run {
            javaScriptEnabled = true
            setSupportZoom(false)
            displayZoomControls = false
        }
        mViewBind.webView.webChromeClient = WebChromeClient()
        mViewBind.webView.webViewClient = initWebViewClient()
        mViewBind.webView.loadUrl(UrlParser.replaceRule(url))
    }

    private fun initWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            /**
             * Returning true stops the WebView from loading the URL; only URLs that none of the
             * checks claim reach the default handling.
             */
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                if (null != url && url.startsWith("tel:")) {
                    // The scheme is removed and spaces are trimmed, so "tel: 123" dials "123".
                    PhoneUtils.call(this@VipWebActivity, url.replace("tel:", "").trim())
                    return true
                }
                // A chat link is consumed whether or not it can be opened: with a non-empty uin
                // and the checked app installed it opens an mqqwpa chat intent, and otherwise a
                // toast is shown.
                if (null != url && url.contains("tencent://message/")) {
                    val uin = Uri.parse(url).getQueryParameter("uin")
                    if (!TextUtils.isEmpty(uin) && PhoneUtils.checkApkExist(
                            this@VipWebActivity,
                            "com.tencent.mobileqq"
                        )
                    ) {
                        this@VipWebActivity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + uin + "&version=1")
                            )
                        )
                    } else {
                        "本机未安装QQ应用".toast()
                    }
                    return true
                }
                // Any remaining URL is offered to UrlParser, and the WebView skips it when
                // parseInnerUrl returns true.
                if (UrlParser.parseInnerUrl(url)) {
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    override fun createObserver() {
    }

    override fun initEvent() {
    }
}
