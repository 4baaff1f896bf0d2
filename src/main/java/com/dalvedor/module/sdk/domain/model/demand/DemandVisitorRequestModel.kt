/*
 * Request body pairing a company key with a demand key, both empty until set.
 */
package com.dalvedor.module.sdk.domain.model.demand

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class DemandVisitorRequestModel(
    var pkCompany: String = "",//公司ID
    var pkCompanyDemand: String = ""//需求ID
) : BaseEntity()
