/*
 * Holds one template image entry; the constructor arguments are copied into mutable fields that
 * start at false, -1 and "".
 */
package com.dalvedor.soft.android.poster.houseposter

/**
 * 用来显示模板图片的实体
 */
class Item(isSelected: Boolean, index: Int, drawableRes: String) {
    var isSelected: Boolean = false
    var index = -1
    var drawableRes: String = ""

    init {
        this.isSelected = isSelected
        this.index = index
        this.drawableRes = drawableRes
    }
}
