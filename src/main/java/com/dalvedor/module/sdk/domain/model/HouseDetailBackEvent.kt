/*
 * Event holding an integer type and a house detail response that may be null.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class HouseDetailBackEvent constructor(val type: Int, val HouseDetail: HouseDetailResponse?) :
    BaseEntity()
