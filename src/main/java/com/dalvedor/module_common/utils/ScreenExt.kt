package com.dalvedor.module_common.utils

import android.content.Context
import android.content.res.Resources

/**
 * Without a context the system metrics are used, as in DimensionExt.
 */
private fun resources(context: Context?): Resources = context?.resources ?: Resources.getSystem()

fun getScreenWidth(context: Context? = null): Int = resources(context).displayMetrics.widthPixels

fun getScreenHeight(context: Context? = null): Int = resources(context).displayMetrics.heightPixels

fun getStatusBarHeight(context: Context? = null): Int {
    val res = resources(context)
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) res.getDimensionPixelSize(id) else 0
}
