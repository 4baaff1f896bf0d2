package com.dalvedor.module.sdk.net.apis.wzVisitors

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * description: 来访考虑意向数据model
 */
data class IntentionDataModel(
    val priceIntention: List<HouseVisitItemModel>,
    val roomHallIntention: List<HouseVisitItemModel>,
    val areaIntention: List<HouseVisitItemModel>
) : BaseEntity()
