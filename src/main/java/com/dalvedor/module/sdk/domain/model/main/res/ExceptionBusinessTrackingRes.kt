/*
 * Immutable record of one business tracking entry, linking its property and deal numbers, business
 * and house types, last follow-up time and a sale-and-rental flag; every field must be supplied.
 */
package com.dalvedor.module.sdk.domain.model.main.res

data class ExceptionBusinessTrackingRes(
        // 业务编号
        val pkBusinessTracking: String,
        // 房源编号
        val pkObject: String,
        // 交易编号
        val pkObjectDeal: String,
        // 业务类型
        val businessType: Int,
        // 房源类型
        val houseType: Int,
        // 上次跟进时间
        val lastTrackingTime: String,
        // 是否售租
        val isSaleAndRental: Boolean
)
