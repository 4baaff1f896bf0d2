/*
 * Click debouncing for views, where each listener keeps its own last-click time in a captured
 * local variable.
 */
package com.dalvedor.module_common.utils

import android.view.View

private const val CLICK_INTERVAL = 500L

const val LONG_INTERVAL = 2000L

/**
 * 防抖处理
 * @param clickInterval 防抖间隔时长 默认 500ms
 */
fun <T : View> T.setOnShakeLessClickListener(clickInterval: Long = CLICK_INTERVAL, block: (T) -> Unit) {
    var lastClickTime = System.currentTimeMillis()
    this.setOnClickListener {
        if (System.currentTimeMillis() - lastClickTime >= clickInterval) {
            block(this)
        }
        // This is updated even for dropped clicks, so taps kept closer together than the interval
        // never fire.
        lastClickTime = System.currentTimeMillis()
    }
}
