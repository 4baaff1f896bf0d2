/*
 * A view whose height is always the system status bar height, looked up once at construction, with
 * the width taken from the parent's spec.
 */
package com.dalvedor.module.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * 默认沉浸式状态栏
 */
class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    /**
     * This 60 is replaced in init by one of the two branches.
     */
    private var statusHeight: Int = 60

    //下面这个方法可以获取状态栏的高度
    init {
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId <= 0) {
            // 按 25dp 估算状态栏高度
            statusHeight = (25 * context.resources.displayMetrics.density + 0.5f).toInt()
        } else {
            // Uses the platform's own status_bar_height dimension when it exists.
            statusHeight = resources.getDimensionPixelSize(resourceId)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The height ignores heightMeasureSpec, so layout parameters cannot change it.
        val measuredHeight = statusHeight
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
