package com.dalvedor.module.biz.house.filter.interf

import com.dalvedor.module.sdk.net.apis.house.Item

/**
 * 选择排序
 */

interface OnSortSelectedListener {
    /**
     * 单选
     *
     * @param item   排序
     */
    fun onSelected(item: Item)

}
