/*
 * A single-line text view that scrolls its text as a marquee, repeating endlessly.
 */
package com.dalvedor.module_common.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 跑马灯效果
 */
class MarqueeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isFocusable = true
        isFocusableInTouchMode = true
        isSelected = true
        marqueeRepeatLimit = -1
    }

    /**
     * Always reports focus, so the marquee keeps running without real focus.
     */
    override fun isFocused(): Boolean {
        return true
    }

}
