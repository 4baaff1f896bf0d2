package com.dalvedor.module.biz.house.filter.interf

import com.dalvedor.module.sdk.net.apis.house.Item

/**
 *
 * 下拉式筛选栏
 *
 */

interface OnSelectedChangeListener {
    /**
     * item变化回调
     *
     * @param item          更新item
     */
    fun onChange(item: Item)
}
