/*
 * Holds two string keys and four integer fields as one data value; every property is mutable.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.net.bean

data class BuyVirtualPhonePackageReq(
    var pkCompany: String,
    var pkUser: String,
    var effectiveTime: Int,
    var PackageID: Int,
    var CanUseCompanyAccount: Int,
    var AmountSource: Int,
)
