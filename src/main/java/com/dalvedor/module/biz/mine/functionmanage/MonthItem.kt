/*
 * Holds a month button's label and its mutable selected flag.
 */
package com.dalvedor.module.biz.mine.functionmanage

class MonthItem(title: String, isSelect: Boolean) {
    var title: String = ""
    var isSelect: Boolean

    init {
        this.title = title
        this.isSelect = isSelect
    }


}
