/*
 * Pairs the list of items selected in a multi-select grid with an untyped tag.
 */
package com.dalvedor.module.biz.demand.filter.model

import com.dalvedor.module.sdk.net.apis.house.Item

class MultiGridSelected(
        var items: List<Item>, var tag: Any) {
}
