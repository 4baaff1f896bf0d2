package com.dalvedor.soft.android.poster.houseposter

/**
 * 图片模板的颜色选择
 */
data class ChangePosterColorEvent(val position: Int)
