package com.dalvedor.module.sdk.net.apis.wzVisitors

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * description: 来访客户意向数据model
 */
data class HouseVisitItemModel(
    val itemName: String = "", //字段名
    val visitCount: Int = 0,  //数量
    val maxValue: String = "", //最大值
    val minValue: String = ""  //最小值
) : BaseEntity()
