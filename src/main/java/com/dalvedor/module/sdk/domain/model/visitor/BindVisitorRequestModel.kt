/*
 * Carries the string keys and integer type codes for a visitor-binding request, defaulting to
 * empty strings and zero.
 */
package com.dalvedor.module.sdk.domain.model.visitor

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Defaults let callers name only the fields they set.
 */
data class BindVisitorRequestModel(
    val pkUser: String = "",
    val pkCompany: String = "",
    val pkDalvedorUser: String = "",
    val pkCompanyDemand: String = "",
    val houseType: Int = 0,
    val operateType: Int = 0
) : BaseEntity()
