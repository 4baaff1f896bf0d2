package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * DalvedorUserId and Src fall back to 0 and 2 when omitted.
 */
data class AddErpSmsOrderRequestModel(
    val PKUser: String,
    val PKCompany: String,
    val Description: String,
    val ChargeSmsCount: Int,
    val Amount: Int,
    val DalvedorUserId: Int = 0,
    val Src: Int = 2
) : BaseEntity()
