/*
 * Appends a style-specific suffix to a name unless the name already ends with it; group names get
 * no suffix, and an empty name returns an empty string.
 */
package com.dalvedor.soft.android.chat.colleague

/**
 * 获取完整名称：公司名称补“店”，部门名称补“组”
 * 组名称不需要加店
 */
fun String.getFullName(style: MyColleagueActivity.UIStyle): String {
    if (this.isEmpty()) return ""
    return when (style) {
        MyColleagueActivity.UIStyle.Company -> {
            //名称有的已经有“店”了
            if (this.last().toString() == "店") this else "${this}店"
        }
        MyColleagueActivity.UIStyle.Department -> {
            if (this.last().toString() == "组") this else "${this}组"
        }
        MyColleagueActivity.UIStyle.Group -> this
    }
}
