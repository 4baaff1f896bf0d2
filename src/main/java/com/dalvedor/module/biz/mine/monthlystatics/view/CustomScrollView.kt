/*
 * A nested scroll view that passes each scroll position change on to one registered listener, if
 * one is set.
 */
package com.dalvedor.module.biz.mine.monthlystatics.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class CustomScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(
    context, attrs, defStyleAttr
) {
    var mCallbacks: Callbacks? = null
    fun setCallbacks(callbacks: Callbacks) {
        mCallbacks = callbacks
    }

     override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
         // The change is passed on after the superclass has handled it; with no callback set,
         // nothing is reported.
         mCallbacks?.onScrollChanged(l, t, oldl, oldt)
    }

    interface Callbacks {
        fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int)
    }
}
