/*
 * Holds one visitor record as a data class on BaseEntity. Most fields default to empty strings or
 * zero. Cellphone, HouseForwardCount, RelationCustomerDemandStatus, HouseType and PKCompanyDemand
 * have no default, so every construction must pass them.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Because this is a data class, equals, hashCode and copy use every constructor field, including
 * the mutable vars.
 */
data class WZVisitorDynaDetailBean(
    var PKDalvedorUser: String? = "",
    var HitCountTotaL: Int? = 0,
    var ChatIMCountTotal: Int? = 0,
    var UpdateTimie: String? = "",
    var TPDatediffSSTotal: Int? = 0,
    var BlackStatus: Int? = 0,
    var HeadUrl: String? = "",
    var NickName: String = "",
    var DurationDays: Int = 0,
    var Cellphone: String, var HouseForwardCount: Int, var RelationCustomerDemandStatus: Int,
    var HouseType: Int, var PKCompanyDemand: String, var VisitorCustomerName: String = "",
    var RelationCustomerHeadUrl:String = "",
    var UserType: Int = 0
) : BaseEntity() {
}
