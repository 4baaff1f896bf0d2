/*
 * Holds a company's VIP data; reading any lateinit field before it is set throws
 * UninitializedPropertyAccessException.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.CompanyVipInfoEntity

// 企业VIP信息
class VipInfoModel : BaseEntity() {

    lateinit var PKCompany: String

    var VipLevel: Int = 0
    lateinit var VipName: String

    var GrowthValue: Int = 0
    var CertifyStatus: Int = 0

    lateinit var CompanyVipRules: List<CompanyVipInfoEntity>

}
