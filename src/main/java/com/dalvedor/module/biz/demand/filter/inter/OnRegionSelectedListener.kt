/*
 * Callback reporting a chosen district, with a plate item that may be null.
 */
package com.dalvedor.module.biz.demand.filter.inter

import com.dalvedor.module.sdk.net.apis.house.Item

interface OnRegionSelectedListener {
    fun onSelected(district: Item, plate: Item?)
}
