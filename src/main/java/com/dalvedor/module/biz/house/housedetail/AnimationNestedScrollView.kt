/*
 * Reports the current vertical scroll position to a single listener on every scroll change, so the
 * detail header can animate with it.
 */
package com.dalvedor.module.biz.house.housedetail

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * NestedScrollView that reports its vertical scroll offset, so the detail header can animate with it.
 */
class AnimationNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface OnAnimationScrollChangeListener {
        fun onScrollChanged(dy: Float)
    }

    private var listener: OnAnimationScrollChangeListener? = null

    fun setOnAnimationScrollListener(listener: OnAnimationScrollChangeListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Passes the absolute scrollY, not the change since the last call, despite the parameter
        // name dy.
        listener?.onScrollChanged(scrollY.toFloat())
    }
}
