/*
 * Body for both tag-update calls: a list of normal tag keys plus one special tag key.
 */
package com.dalvedor.module.biz.house.net.model.req

data class HouseApprovalTagReq(
        var houseType: Int = 0,
        var pkHouse: String = "",
        var pkHouseDeal: String = "",
        var pkNormalTags: ArrayList<String> = ArrayList(),
        var pkSpecialTag: String = "00000000-0000-0000-0000-000000000000",
        var reason: String = ""
)
