/*
 * Holds one reset-password profile as fifteen string fields covering a city key, company details,
 * sign-up and login times, staff count, admin contacts and image paths.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * As a data class, its equality, hashing and copy use all fifteen string properties.
 */
data class ResetPasswordProfileModel (
    val PKResetPasswordProfile: String,

    val PKCity: String,

    val CompanyName: String,

    val RegisterTime: String,

    val LastLoginTime: String,

    val StaffCount: String,

    val SysAdminUserName: String,

    val SysAdminEmail: String,

    val SysAdminCellphone: String,

    val SysAdminQQ: String,

    val Cellphone: String,

    val Description: String,

    val IDCardFrontPath: String,

    val IDCardBackPath: String,

    val BusinessLicensePath: String
) : BaseEntity()
