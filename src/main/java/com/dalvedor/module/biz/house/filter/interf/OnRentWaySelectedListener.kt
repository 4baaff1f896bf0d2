package com.dalvedor.module.biz.house.filter.interf

/**
 * 选择出租方式
 */
interface OnRentWaySelectedListener {
    /**
     * 选择结果
     *
     * @param rentType 出租方式
     * @param roomCounts  选择的房间
     * @param title  筛选的文字
     */
    fun onSelected(rentType: Int, roomCounts: String, title: String)
}
