/*
 * A mutable list entry holding a display title, an untyped value and tag, and a selection flag.
 * Each constructor sets a subset of these. Fields left unset stay as an empty string, or false for
 * isSelect.
 */
package com.dalvedor.module.biz.message.emaillist.itemselected

class OAListItem {
    var title = ""
    /**
     * EmailTagFilterPopupWindow casts this to Int when a tag is tapped.
     */
    var value: Any = ""
    var tag: Any = ""
    var isSelect: Boolean = false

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

    constructor(title: String, value: Any, isSelect: Boolean) {
        this.title = title
        this.value = value
        this.isSelect = isSelect
    }
}
