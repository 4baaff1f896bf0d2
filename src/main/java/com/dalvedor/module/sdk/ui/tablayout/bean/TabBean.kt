/*
 * Holds a tab's label and whether it shows a red point.
 */
package com.dalvedor.module.sdk.ui.tablayout.bean

data class TabBean(
    var name: String,
    var isShowRedPoint: Boolean = false,
)
