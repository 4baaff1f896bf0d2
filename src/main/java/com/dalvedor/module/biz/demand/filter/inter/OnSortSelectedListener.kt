/*
 * Callback reporting the item chosen as the sort option.
 */
package com.dalvedor.module.biz.demand.filter.inter

import com.dalvedor.module.sdk.net.apis.house.Item

interface OnSortSelectedListener {
    fun onSelected(item: Item)
}
