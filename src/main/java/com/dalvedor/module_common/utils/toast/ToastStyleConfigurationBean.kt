/*
 * Holds the toast's position, duration, margins, background, emphasis flag, custom view and
 * message as mutable properties. toClone builds a new instance with the same values, sharing the
 * same View reference.
 */
package com.dalvedor.module_common.utils.toast

import android.view.Gravity
import android.view.View

/**
 * Toast配置样式类
 */
open class ToastStyleConfigurationBean(
    var gravity: Int = Gravity.CENTER,
    var isShowLong: Boolean = false,
    var xOffset: Int = 0,
    var yOffset: Int = 0,
    var horizontalMargin: Float = 0F,
    var verticalMargin: Float = 0.4f,
    var background: Int = 0,
    var isEmphasis: Boolean = false,//是否强调
    var view: View? = null,

    var msg: String = ""

) {
    open fun toClone(): ToastStyleConfigurationBean {
        return ToastStyleConfigurationBean(gravity, isShowLong, xOffset, yOffset, horizontalMargin, verticalMargin, background, isEmphasis, view, msg)
    }

}
