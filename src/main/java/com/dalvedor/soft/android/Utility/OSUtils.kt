/*
 * Each check compares Build.MANUFACTURER, ignoring case, with fixed names; EMUI accepts both
 * HUAWEI and HONOR.
 */
package com.dalvedor.soft.android.Utility

import android.os.Build

/**
 * 系统品牌判断（按厂商名）
 */
object OSUtils {

    fun isEmui(): Boolean = Build.MANUFACTURER.equals("HUAWEI", true) || Build.MANUFACTURER.equals("HONOR", true)

    val isMIUI: Boolean get() = Build.MANUFACTURER.equals("Xiaomi", true)

    fun isOppo(): Boolean = Build.MANUFACTURER.equals("OPPO", true)
}
