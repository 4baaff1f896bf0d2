/*
 * Holds one filter category's title, its selected item (nullable) and an untyped tag.
 */
package com.dalvedor.module.biz.demand.filter.model

import com.dalvedor.module.sdk.net.apis.house.Item

class FilterCategory(
        var title: String, var selectedItem: Item?,var tag: Any) {
}
