package com.dalvedor.module.biz.house.filter.interf

import com.dalvedor.module.sdk.net.apis.house.Item

/**
 * 选择地址
 */

interface OnRegionSelectedListener {
    /**
     * 选择结果
     *
     * @param district    区域
     * @param plate       板块
     */
    fun onSelected(district: Item, plate: Item?)
}
