package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Sends several Order entries together under one PKCompany and DalvedorUserID.
 */
data class OrderRequest(
    val Description: String,
    val DalvedorUserID: Int,
    val Orders: List<Order>,
    val PKCompany: String,
    val Src: Int,
) : BaseEntity()
