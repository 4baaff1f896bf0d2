/*
 * Mutable list-row model with a display title, an untyped value and tag, and a selection flag.
 * Each constructor sets a subset of these; an omitted tag stays an empty string and an omitted
 * isSelect stays false.
 */
package com.dalvedor.module.biz.demand.demandcollect.widget

class Item {
    var title   = ""
    var value:Any = ""
    var tag:Any = ""
    var isSelect = false

    constructor(title: String, value: Any) {
        this.title = title
        this.value = value
    }
    constructor(title: String, value: Any, tag: Any) {
        this.title = title
        this.value = value
        this.tag = tag
    }
    constructor(title: String, value: Any, tag: Any, isSelect: Boolean) {
        this.title = title
        this.value = value
        this.tag = tag
        this.isSelect = isSelect
    }
    constructor(title: String, value: Any,  isSelect: Boolean) {
        this.title = title
        this.value = value
        this.isSelect = isSelect
    }


}
