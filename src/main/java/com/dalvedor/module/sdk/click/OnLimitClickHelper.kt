/*
 * Throttles title bar menu clicks, so each click reaches the wrapped listener only if more than
 * LIMIT_TIME milliseconds have passed since the last click that was passed on.
 */
package com.dalvedor.module.sdk.click

import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import java.util.Calendar

class OnLimitClickHelper(onLimitClickListener: OnLimitClickListener): TitleBar.OnMenuClickListener {

    companion object {
        const val LIMIT_TIME = 500
    }
    private var lastClickTime = 0L
    private var onLimitClickListener: OnLimitClickListener? = null

    init {
        this.onLimitClickListener = onLimitClickListener
    }

    override fun onClick() {
        val currentClickTime = Calendar.getInstance().timeInMillis
        // Clicks at t, t+300 and t+600 ms pass on only t and t+600; rejected clicks leave
        // lastClickTime unchanged.
        if (currentClickTime - lastClickTime > LIMIT_TIME) {
            lastClickTime = currentClickTime
            onLimitClickListener?.onClick()
        }

    }

}
