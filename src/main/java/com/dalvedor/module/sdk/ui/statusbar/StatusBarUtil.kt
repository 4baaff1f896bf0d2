/*
 * Every helper acts on the given activity's window. Setting a colour clears the translucent flag
 * and enables system-bar backgrounds so statusBarColor takes effect. Light mode toggles a single
 * systemUiVisibility bit and leaves the rest. transparencyBar uses the same window flags plus
 * layout flags, so content is drawn under a clear bar.
 */
package com.dalvedor.module.sdk.ui.statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil

/**
 * 状态栏颜色、亮色模式与沉浸式
 */
object StatusBarUtil {

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorRes colorId: Int) {
        val window = activity.window
        // A translucent status bar would ignore statusBarColor, and the bar background is only
        // drawn with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // colorId is a resource id and is resolved to a colour here.
        window.statusBarColor = ContextCompat.getColor(activity, colorId)
    }

    // 白底黑字的包用白色，其余用主题色
    @JvmStatic
    fun setDefaultStatusBarColor(activity: Activity) {
        setStatusBarColor(activity, if (Session.isDalvedor) R.color.white else R.color.theme_color)
    }

    // lightMode 为 true 时状态栏文字和图标为深色
    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, lightMode: Boolean) {
        val decorView = activity.window.decorView
        // A read-modify-write keeps whatever other UI flags are already set.
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (lightMode) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clears only the light-status-bar bit.
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    // 透明状态栏，内容延伸到状态栏下
    @JvmStatic
    fun transparencyBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE
                // keeps the reported insets steady. Callers can offset content by
                // getStatusBarHeight.
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = DisplayUtil.getStatusBarHeight(context)
}
