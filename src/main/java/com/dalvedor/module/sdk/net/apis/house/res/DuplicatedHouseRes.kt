package com.dalvedor.module.sdk.net.apis.house.res

import com.dalvedor.module.sdk.domain.entity.HouseListEntity

/**
 * 新增盘源时查询重复的盘源数据
 */
data class DuplicatedHouseRes(
    var existsMatchedHouse: Boolean,
    var matchedHouseDatas: List<HouseListEntity>
)
