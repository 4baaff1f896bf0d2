package com.dalvedor.module.biz.house.net.model.res

/**
 * 描述:房源发布状态
 *
 */
class HouseStatusRes(
        var HousePublication_xfl: Int,
        var HousePublication_58: Int
)
