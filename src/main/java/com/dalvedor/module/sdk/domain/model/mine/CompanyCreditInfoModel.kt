/*
 * Immutable BaseEntity that pairs a company name with its credit code.
 */
package com.dalvedor.module.sdk.domain.model.mine

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class CompanyCreditInfoModel(
    val company: String,
    val creditCode: String
): BaseEntity()
