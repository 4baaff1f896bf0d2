package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * All fields are mutable and required. There are no defaults, unlike the neighbouring models.
 */
class MapHouseSearchBean(
    var HouseCount: Int,
    var Community: String,
    var District: String,
    var Block: String,
    var PKCommunity: String
) : BaseEntity()
