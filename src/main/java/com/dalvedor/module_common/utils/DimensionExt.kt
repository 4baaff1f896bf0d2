/*
 * Extension properties convert dp or sp amounts on Float, Double and Int to whole pixels using the
 * system display metrics, not an app or activity configuration. Adding 0.5 before toInt rounds
 * positive values to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
package com.dalvedor.module_common.utils

import android.content.res.Resources

/**
 * 获取dp大小
 */
val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * 获取sp大小
 */
val Float.sp: Int
    get() {
        return (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
    }


val Double.dp: Int
    get() {
        val fl = toFloat()
        return (fl * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

val Double.sp: Int
    get() {
        val fl = toFloat()
        return (fl * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
    }


val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Int.sp: Int
    get() {
        return (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
    }
