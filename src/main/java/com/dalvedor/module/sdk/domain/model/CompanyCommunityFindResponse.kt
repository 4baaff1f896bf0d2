package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.CompanyBlocksEntity
import com.dalvedor.module.sdk.domain.entity.CompanyCommunitiesEntity

/**
 * 公司找房List
 */
data class CompanyCommunityFindResponse(
    var Communities: List<CompanyCommunitiesEntity>,
    var Blocks: List<CompanyBlocksEntity>,
    var CommunityModels:List<CompanyCommunityBean>,
    var EnableDoorNumberLimit: Boolean,
    var IsChecked: Boolean
) :BaseEntity()
