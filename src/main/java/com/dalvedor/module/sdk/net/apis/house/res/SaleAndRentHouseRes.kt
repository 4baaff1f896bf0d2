package com.dalvedor.module.sdk.net.apis.house.res

import com.dalvedor.module.sdk.domain.entity.HouseListEntity

/**
 * 新增出租出售盘源查询匹配的新房二手房列表
 */
data class SaleAndRentHouseRes(
    var existsMatchedHouse: Boolean, //是否有重复的盘源
    var matchedHouseDatas: List<HouseListEntity>
)
