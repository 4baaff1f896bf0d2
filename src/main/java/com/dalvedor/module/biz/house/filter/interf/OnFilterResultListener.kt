package com.dalvedor.module.biz.house.filter.interf

import com.dalvedor.module.sdk.domain.model.HouseListQueryMap

/**
 * 筛选结果监听
 */
interface OnFilterResultListener {
    /**
     * 选择结果
     *
     * @param params 条件
     */
    fun onResult(params: HouseListQueryMap)

    /**
     * 开始下一个点击事件前监听
     */
    fun beforeClick()
}
