package com.dalvedor.module.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

/**
 * 内容中 tag 为 "sticky" 的直接子 View 滚到顶部后停在顶部，不再随内容滚出去
 */
class StickyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val content = getChildAt(0) as? ViewGroup ?: return
        for (i in 0 until content.childCount) {
            val child = content.getChildAt(i)
            if (child.tag == "sticky") {
                child.translationY = (t - child.top).coerceAtLeast(0).toFloat()
                child.translationZ = if (t > child.top) 1f else 0f
            }
        }
    }
}
