/*
 * Holds one house visit's house key, intention level, type and progress.
 */
package com.dalvedor.module.sdk.ui.activity.visit

data class HouseVisit(
    val pkHouse: String,//房源PK
    val intentionLevel: Int,
    val houseType: Int,//房源类型
    val progress: Int//拜访流水进度
)
