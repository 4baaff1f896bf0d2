/*
 * Builds and immediately shows a dialog explaining visitor statistics, so constructing it is all a
 * caller needs to do. The init block inflates the layout, fills the text view with fixed
 * HTML-formatted help text, sizes the content from the screen, and wires the close image to
 * dismiss.
 */
package com.dalvedor.module.biz.house.housedetail.views.dialog

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.extensions.windowManager
import kotlin.math.roundToInt

class DynamicDescDialog(context: Context) {
    internal var mDialog: Dialog
    init {
        mDialog = Dialog(context, R.style.dialog_bottom_anim_style)
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.module_house_dynamic_desc_dialog, null)
        val content = inflate.findViewById<TextView>(R.id.dialog_content)
        // Html.fromHtml turns the br and strong tags into line breaks and bold spans; the literal
        // newlines collapse to spaces under HTML parsing.
        content.text = Html.fromHtml("访客统计内的数据是系统根据访客在微站小程序内的浏览行为，经过大数据运算处理得到的。能够有效的指导经纪人识别重点客户并采取更有针对性的措施，从而达到提升效率缩短成交周期的目的。<br/>\n" +
                "<strong>名词解释：</strong> <br/>\n" +
                "  • 浏览次数：所有访客浏览该房源的总次数。（同一位访客多次浏览，会重复计算）<br/>\n" +
                "  • 总访客数：浏览该房源的总访客数。（同一访客多次浏览，不会重复计算）<br/>\n" +
                "  • 总转发数：房源被访客转发的总次数。（同一访客多次转发，会重复计算）<br/>\n" +
                "  • 总收藏数：房源被访客收藏的总次数。<br/>\n" +
                "<strong>数据保存：</strong>仅保存近6个月的数据 <br/>\n" +
                "注意：受网络等原因影响，访客统计可能会出现略小偏差及延时。")
        val mImgBtn = inflate.findViewById<ImageView>(R.id.dismiss_dialog)
        // Size is read from the default display at construction, 80% wide and 60% high, e.g. a
        // 1080x1920 screen gives an 864x1152 content view.
        mDialog.setContentView(
            inflate, ViewGroup.LayoutParams((context.windowManager.defaultDisplay.width * 0.8).roundToInt(),
            (context.windowManager.defaultDisplay.height * 0.6).roundToInt())
        )
        mDialog.setOnDismissListener { mDialog.dismiss() }
        mImgBtn.setOnClickListener { mDialog.dismiss() }
        mDialog.show()
    }
}
