package com.dalvedor.module.sdk.net.apis.approval.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * 拜访额外信息
 */
data class CustomerVisitExtraInfo(
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,
    val address: String = "",
    val imageUrls: ArrayList<String> = arrayListOf()
) : BaseEntity()
