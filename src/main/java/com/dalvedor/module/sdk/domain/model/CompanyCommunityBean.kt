package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * 公司社区model
 */
data class CompanyCommunityBean(
    val PKCommunity: String,
    val PKBlock: String
) :BaseEntity()
