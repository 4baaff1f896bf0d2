/*
 * Callback notified with the item whenever a selection changes.
 */
package com.dalvedor.module.biz.demand.filter.inter

import com.dalvedor.module.sdk.net.apis.house.Item

interface OnSelectedChangeListener {
    fun onChange(item: Item)
}
