/*
 * Option entry that pairs a display title with an untyped value, an optional tag and a selection
 * flag.
 */
package com.dalvedor.module.sdk.net.apis.house

/**
 * 业务请使用该对象即可
 * @param title 显示的标题
 * @param value 业务值 根据实际业务判断对应类型
 * @param tag 预留字段
 */
class Item private constructor() {
    var title: String = ""
    /**
     * value and tag are typed Any, so readers must cast them back to whatever type the creator
     * stored.
     */
    var value: Any = ""
    var tag: Any = ""
    var isSelect: Boolean = false

    /**
     * Each constructor delegates to the private empty one, so any field it omits keeps its
     * default: an empty string for tag and false for isSelect.
     */
    constructor(title: String, value: Any) : this() {
        this.title = title
        this.value = value
    }

    constructor(title: String, value: Any, isSelect: Boolean) : this() {
        this.title = title
        this.value = value
        this.isSelect = isSelect
    }

    constructor(title: String, value: Any, tag: Any, isSelect: Boolean) : this() {
        this.title = title
        this.value = value
        this.tag = tag
        this.isSelect = isSelect
    }

    constructor(title: String, value: Any, tag: Any) : this() {
        this.title = title
        this.value = value
        this.tag = tag
    }
}
