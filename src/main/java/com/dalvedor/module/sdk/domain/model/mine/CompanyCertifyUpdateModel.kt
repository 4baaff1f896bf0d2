/*
 * Carries a company certification update: the legal person's identity, company and licence
 * details, and paths to the uploaded images.
 */
package com.dalvedor.module.sdk.domain.model.mine

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * All properties are mutable and default to empty strings or zero, so an instance can be created
 * with no arguments and filled in field by field.
 */
data class CompanyCertifyUpdateModel(
        var legalPersonName: String = "",
        var legalPersonIDNumber: String = "",
        //身份证照片正面 地址
        var idCardFrontImagePath: String = "",
        //身份证照片反面 地址
        var idCardReverseImagePath: String = "",
        var registerCompanyName: String = "",
        var businessLicenseName: String = "",
        var socialCreditCode: String = "",
        //营业执照 地址
        var businessLicenseImagePath: String = "",
        var certifyType: Int = 0

) : BaseEntity()
