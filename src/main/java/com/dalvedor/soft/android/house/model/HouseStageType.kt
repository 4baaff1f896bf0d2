package com.dalvedor.soft.android.house.model

/**
 * 房源阶段
 * */
data class HouseStageType(val stage: String, val houseStageID: Int)
