package com.dalvedor.module.biz.house.filter.interf

/**
 * 选择租金
 */
interface OnRentAmountSelectedListener {
    /**
     * 选择结果
     *
     * @param minPrice    最小租金
     * @param maxPrice    最大租金
     * @param updatePriceType    更新类型
     * @param priceStr    筛选的文字
     */
    fun onSelected(minPrice: Long, maxPrice: Long, updatePriceType: Int, priceStr: String)
}
