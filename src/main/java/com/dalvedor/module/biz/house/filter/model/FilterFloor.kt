package com.dalvedor.module.biz.house.filter.model

/**
 * 楼层
 */

class FilterFloor(var minFloor: Int, var maxFloor: Int, var tag: Any)
