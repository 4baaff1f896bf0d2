package com.dalvedor.module.biz.house.filter.model

/**
 * 面积区间
 *
 * @param minArea  最小面积
 * @param maxArea  最大面积
 * @param tag     标签
 */
class FilterArea(var minArea: Int, var maxArea: Int, var tag: Any)
