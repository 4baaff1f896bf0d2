package com.dalvedor.soft.android.house.floorplan

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * 户型实体
 *
 * @param totalCount 总数
 * @param floorplanList 户型列表
 */
data class HouseFloorPlan(
        val totalCount: Int = 0,
        var floorplanList: List<FloorPlanModel>
) : BaseEntity()
