/*
 * Loads one house article by houseArticleID, renders it in a WebView and offers a share dialog.
 * initView requests the detail, and createObserver passes each response to initData. initData
 * stores the response and builds one HTML string from the css block, a title and time header, the
 * article content and a source-link footer. The share button does nothing until a response has
 * been stored.
 */
package com.dalvedor.module.biz.mine.housenews.activity

import android.os.Bundle
import com.dalvedor.module.biz.mine.databinding.ActivityHouseNewsDetailBinding
import com.dalvedor.module.biz.mine.housenews.dialog.HouseNewsShareDialog
import com.dalvedor.module.biz.mine.housenews.model.res.HouseNewsRes
import com.dalvedor.module.biz.mine.housenews.viewmodel.HouseNewsViewModel
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.param.BundleParams

class HouseNewsDetailActivity : BaseVmVbActivity<HouseNewsViewModel, ActivityHouseNewsDetailBinding>() {

    /**
     * initView sends whatever value this holds straight to the detail request; it is 0 unless the
     * annotated "houseArticleID" parameter sets it.
     */
    @BundleParams("houseArticleID")
    private var houseArticleID = 0

    /**
     * Null until the first detail response arrives; the share click depends on it.
     */
    private var houseNewsRes: HouseNewsRes? = null

    /**
     * Built once, on first use in initData. It caps images at the page width with auto height and
     * centres them, pads the body 20px on each side and draws collapsed 1px borders on tables.
     */
    private val css: String by lazy {
        "<style> html,body {" +
                "margin:10px 0 0 0;" +
                "} body {" +
                "padding: 0 20px;" +
                "} img{ " +
                "max-width:100% !important;" +
                " height:auto; " +
                "display: block;" +
                " margin: 0 auto;" +
                "} p{" +
                "line-height:28px" +
                "} td,tr,tbody { border:1px solid #ccc; text-align:center} table {border-collapse:collapse}" +
                "</style>"
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.run {
            webView.isHorizontalScrollBarEnabled = false
            webView.isVerticalScrollBarEnabled = false
        }
        mViewModel.getHouseArticleDetail(houseArticleID)
    }

    override fun initEvent() {
        mViewBind.tvShare.setOnShakeLessClickListener {
            // Without a stored response, a tap neither records the track event nor opens the
            // dialog.
            houseNewsRes?.let {
                TrackUtil.add(1008)
                // Passes both the screen's houseArticleID and the response's pkHouseArticle, along
                // with the title and raw content.
                HouseNewsShareDialog.create(this, houseArticleID, it.pkHouseArticle, it.title, it.content)
                    .show()
            }
        }
    }

    override fun createObserver() {
        mViewModel.getHouseArticleLiveData.observe(this) {
            initData(it)
        }
    }

    private fun initData(houseNewsRes: HouseNewsRes) {
        this.houseNewsRes = houseNewsRes
        val head = "<h3 style=\"letter-spacing:1px;line-height:28px\">${houseNewsRes.title}</h3>" +
                "<p style=\"margin-top:-10px; color:rgba(156,160,182,1)\">${houseNewsRes.publishTime}</p>"
        var footer = "<p>原文链接：<a href=\"${houseNewsRes.houseArticleSrcUrl}\">${houseNewsRes.houseArticleSrcUrl}</a></p>"
        // The style block comes first so its rules apply to everything after it; content is
        // inserted unchanged as HTML.
        val text = css + head + houseNewsRes.content + footer
        // With no base URL, the string is loaded directly as UTF-8 text/html instead of being
        // fetched from an address.
        mViewBind.webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null)
    }
}
