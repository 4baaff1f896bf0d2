package com.dalvedor.module_common.utils.statusbar

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * 状态栏颜色与图标明暗
 */
object StatusBarUtil {

    /**
     * lightMode 为 true 时状态栏图标为深色（适合浅色背景）
     */
    fun setStatusBarLightMode(activity: Activity, lightMode: Boolean) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = if (lightMode) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }
}
