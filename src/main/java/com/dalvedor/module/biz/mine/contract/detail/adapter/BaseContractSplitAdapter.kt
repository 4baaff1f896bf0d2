/*
 * Base for the split list adapters; it keeps four header TextViews and a measured width for each
 * column. The host must call setHeadView before setWidthN, because a header that is still null is
 * skipped and so is never resized. Each setWidthN measures the column title in an off-screen 15sp
 * TextView, applies the width to its header at once, and stores it in widthN for subclasses to
 * size row cells.
 */
package com.dalvedor.module.biz.mine.contract.detail.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class BaseContractSplitAdapter<T>(layout: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layout) {

    protected var view0: TextView? = null
    protected var view1: TextView? = null
    protected var view2: TextView? = null
    protected var view3: TextView? = null
    protected var width0: Int? = null
    protected var width1: Int? = null
    protected var width2: Int? = null
    protected var width3: Int? = null

    /**
     * UNSPECIFIED with size 0 lets the probe TextView take its natural width, with no bound from a
     * parent.
     */
    private val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    fun setWidth0(context: Context, width: String) {
        width0 = getTextViewWidth(context, width, "六个汉字长度")
        view0?.width = width0!!
    }

    fun setWidth1(context: Context, width: String) {
        width1 = getTextViewWidth(context, width, "六个汉字长度")
        view1?.width = width1!!
    }

    fun setWidth2(context: Context, width: String) {
        width2 = getTextViewWidth(context, width)
        view2?.width = width2!!
    }

    fun setWidth3(context: Context, width: String) {
        width3 = getTextViewWidth(context, width)
        view3?.width = width3!!
    }

    private fun getTextViewWidth(context: Context, string: String, emString: String = ""): Int {
        val textView = TextView(context)
        textView.textSize = 15f
        // Columns 0 and 1 pass a six-character sample as a cap: a longer title is measured as the
        // sample instead, e.g. an eight-character title gets the six-character width.
        if (emString.isNotEmpty() && string.length > emString.length) {
            textView.text = emString
        } else {
            textView.text = string
        }
        textView.measure(spec, spec)
        return textView.measuredWidth
    }

    fun setHeadView(
        view0: TextView?,
        view1: TextView?,
        view2: TextView?,
        view3: TextView?
    ) {
        this.view0 = view0
        this.view1 = view1
        this.view2 = view2
        this.view3 = view3
    }

    //移除拼接的佣金项目
    fun removeSplitType(splitName: String): String {
        return splitName.replace("房源-", "").replace("客源-", "")
            .replace("其他-", "")
    }
}
