/*
 * Bundles the texts, colour and drawable resource IDs and callbacks of a two-button dialog with a
 * checkable description line.
 */
package com.dalvedor.module.sdk.ui.animDialog

import com.dalvedor.module.sdk.R

/**
 * positiveCallback and dealReportListener are var, so they can be reassigned after construction;
 * every other property is fixed.
 */
data class AnimDialogModel(
    val title: String = "",
    val titleColor: Int = R.color.color_282B32,
    val desc: String = "",
    val descColor: Int = -1,
    val descDrawableStart: Int = R.drawable.bg_checkbox_radio,
    val checkStatus: CheckType = CheckType.UNCHECKED,
    val descClickListener: (() -> Unit)? = null,
    val positiveText: String = "确定",
    val positiveColor: Int = R.color.theme_color,
    var positiveCallback: ((CheckType) -> Unit)? = null,
    val negativeText: String = "取消",
    val negativeColor: Int = R.color.theme_color,
    val negativeCallback: (() -> Unit)? = null,
    var dealReportListener: ((Boolean) -> Unit)? = null,
    val erpType: Int? = 0
) {
    /**
     * Check state of the description line, each with an Int value; the positive callback receives
     * it.
     */
    enum class CheckType(val value: Int) {
        UNCHECKED(0),       //默认
        CHECKED(1),
        MUST_CHECK(2)
    }

}
