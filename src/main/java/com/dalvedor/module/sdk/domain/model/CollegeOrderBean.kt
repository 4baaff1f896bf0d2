package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 *  学院订单参数
 */
class CollegeOrderBean(
    /**
     *  订单Id
     */
    val dalvedorOrderID: Int,

    /**
     *  订单号
     */
    val orderNumber : String,

    /**
     *  支付URL
     */
    val payUrl : String
) : BaseEntity()
