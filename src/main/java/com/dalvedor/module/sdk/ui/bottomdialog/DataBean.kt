/*
 * Row model for ListBottomDialog, where -1 means unset.
 */
package com.dalvedor.module.sdk.ui.bottomdialog

data class DataBean(
    val key: String,
    val data: String,
    val image: Int=-1,
    val textColor: Int = -1,
    var textSize: Float = -1F,

)
