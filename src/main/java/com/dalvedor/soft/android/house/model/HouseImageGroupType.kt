package com.dalvedor.soft.android.house.model

/**
 * 图片分组
 * */
data class HouseImageGroupType(val typeName: String, val groupType: Int)
