package com.dalvedor.module.sdk.net.apis.businessstatics.bean

/**
 * 业务统计总览，各项为所选时间段内的数量
 */
data class OverallStatisticDataModel(
    val achievements: Double = 0.0,
    val deals: Int = 0,
    val demands: Int = 0,
    val dealsAdded: Int = 0,
    val demandsAdded: Int = 0,
    val dealTrackingsAdded: Int = 0,
    val demandTrackingsAdded: Int = 0,
    val dealsVisitsAdded: Int = 0,
    val demandsVisitsAdded: Int = 0,
    val keys: Int = 0
)
