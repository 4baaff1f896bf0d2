package com.dalvedor.module.biz.house.filter.interf

/**
 * Unit prices are Int while total prices are Long, so totals can exceed the Int range.
 */
interface OnPriceSelectedListener {

    /**
     * 选择结果
     *
     * @param minUnitPrice   最小单价
     * @param maxUnitPrice   最大单价
     * @param minTotalPrice  最小总价
     * @param maxTotalPrice  最大总价
     * @param updatePriceType 更新类型
     * @param totalPriceStr  筛选的文字
     */
    fun onSelected(
        minUnitPrice: Int,
        maxUnitPrice: Int,
        minTotalPrice: Long,
        maxTotalPrice: Long,
        updatePriceType: Int,
        totalPriceStr: String
    )
}
