/*
 * Body for updateModifier; all fields have defaults, so no-argument construction works.
 */
package com.dalvedor.module.biz.house.net.model.req

data class HouseApprovalStateReq(
        var houseType: Int = 0,
        var pkObject: String = "",
        var modifier: Int = 0,
        var reason: String = ""
)
