/*
 * Extends the SmartRefresh classic footer so that, once loading reports no more data, the title
 * shows a styled remark and the pull arrow is hidden. Clearing that state puts back the pulling
 * text and the arrow.
 */
package com.dalvedor.module.biz.message.microChat.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.message.R
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

//没有更多数据时显示提示并隐藏箭头
class DalvedorClassicsFooter : ClassicsFooter {

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Acts only when the state actually changes, so repeated calls with the same value leave
        // the text and arrow untouched.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData
            val arrowView = mArrowView
            if (noMoreData) {
                val remarkStr = context.getString(R.string.visitor_track_remark)
                val ssb = SpannableString(remarkStr)
                // Both spans cover only the first character, so the remark string needs at least
                // one character or setSpan throws. That character is drawn at 13dp in the accent
                // color, while the rest uses the 12dp size set below.
                ssb.setSpan(AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FF4634)),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f) // 设置新的字号
                mTitleText.text = ssb
                arrowView.visibility = View.GONE
            } else {
                mTitleText.text = REFRESH_FOOTER_PULLING
                arrowView.visibility = View.VISIBLE
            }
        }
        return true
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
