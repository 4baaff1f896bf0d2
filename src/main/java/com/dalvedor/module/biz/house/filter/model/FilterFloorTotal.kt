package com.dalvedor.module.biz.house.filter.model

/**
 * 总楼层
 *
 * @param minFloorTotal 最小总楼层
 * @param maxFloorTotal 最大总楼层
 * @param tag  标签
 */

class FilterFloorTotal(var minFloorTotal: Int, var maxFloorTotal: Int, var tag: Any)
