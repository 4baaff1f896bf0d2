/*
 * Shows a contract page loaded from the "url" extra in a WebView with the "name" extra as its
 * title, and opens a share dialog for the same name and url when the share button is tapped.
 */
package com.dalvedor.module.biz.mine.contract.activity

import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.dialog.ContractShareDialog
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

class ContractShareActivity : BaseLoadingActivity() {
    private var url = ""
    private var name = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_contract_share;
    }

    override fun initView() {
        // Missing extras become empty strings rather than null.
        url = intent.getStringExtra("url") ?: ""
        name = intent.getStringExtra("name") ?: ""

        findViewById<TitleBar>(R.id.titleBar).setTitleText(name)
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        findViewById<WebView>(R.id.webView).webViewClient = WebViewClient()
        findViewById<WebView>(R.id.webView).loadUrl(url)
    }

    override fun initEvent() {
        findViewById<ShapeTextView>(R.id.tvShare).setOnShakeLessClickListener() {
            // Uses the name and url read in initView.
            ContractShareDialog.create(this, name, url).show()
        }
    }

}
