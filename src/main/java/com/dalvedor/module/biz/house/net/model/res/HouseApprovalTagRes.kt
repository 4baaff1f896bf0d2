/*
 * Response model for a house deal tag and house tag pair.
 */
package com.dalvedor.module.biz.house.net.model.res

data class HouseApprovalTagRes(
        var pkHouseDealTag: String = "",
        var pkHouseTag : String =  ""
)
