/*
 * Response entity pairing a business type code with an optional list of group ranking entries.
 */
package com.dalvedor.module.sdk.net.apis.businessstatics.bean

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class CompanyGroupRankDataWrapper : BaseEntity() {
    val businessType: Int = 0
    val list: List<CompanyGroupRankDataModel>? = null
}
