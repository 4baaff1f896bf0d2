package com.dalvedor.module.sdk.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Point

/**
 * 屏幕尺寸与 dp/px 换算
 */
object DisplayUtil {

    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun px2dip(context: Context, pxValue: Int): Int {
        return (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
    }

    // 不需要 Context，按系统密度换算
    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        return (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2px(dpValue: Int): Int = dp2px(dpValue.toFloat())

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenDensity(context: Context): Float = context.resources.displayMetrics.density

    @JvmStatic
    fun getScreenMetrics(context: Context): Point {
        return Point(getScreenWidth(context), getScreenHeight(context))
    }

    // 屏幕高宽比
    @JvmStatic
    fun getScreenRate(context: Context): Float {
        val point = getScreenMetrics(context)
        return point.y.toFloat() / point.x.toFloat()
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else dip2px(context, 25f)
    }
}
