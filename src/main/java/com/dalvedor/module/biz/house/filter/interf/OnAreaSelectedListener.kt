package com.dalvedor.module.biz.house.filter.interf

/**
 * 选择面积
 */
interface OnAreaSelectedListener {
    /**
     * 单选
     *
     * @param minArea  最小面积
     * @param maxArea  最大面积
     * @param areaStr itemStr
     * @param isSelectedArea 是否是选择面积类型
     */
    fun onSelected(minArea: Int, maxArea: Int, areaStr: String, isSelectedArea: Boolean)

}
