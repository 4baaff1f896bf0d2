/*
 * Groups a list of communities and a list of blocks into one BaseEntity.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.BlocksEntity
import com.dalvedor.module.sdk.domain.entity.CommunitiesEntity

data class CommunityFindResponse(
    var Communities: List<CommunitiesEntity>,
    var Blocks: List<BlocksEntity>
): BaseEntity()
