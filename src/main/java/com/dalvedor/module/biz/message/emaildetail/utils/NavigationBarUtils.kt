package com.dalvedor.module.biz.message.emaildetail.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics

/**
 * 导航栏高度
 */
object NavigationBarUtils {

    /**
     * 导航栏占据屏幕空间时返回其高度，否则返回 0
     */
    fun getNavigationBarHeightIfRoom(context: Context): Int {
        if (!hasNavigationBar(context)) return 0
        val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    private fun hasNavigationBar(context: Context): Boolean {
        val activity = context as? Activity ?: return false
        val display = activity.windowManager.defaultDisplay
        val real = DisplayMetrics()
        val usable = DisplayMetrics()
        display.getRealMetrics(real)
        display.getMetrics(usable)
        return real.heightPixels - usable.heightPixels > 0 || real.widthPixels - usable.widthPixels > 0
    }
}
