/*
 * Carries one record's new business state, with its creator, owner and reason.
 */
package com.dalvedor.module.sdk.net.apis.house.req

data class UpdateBusinessStateReq(
    val houseType: Int,
    var pkObject: String,
    var businessState: Int,
    var pkUserCreator: String,
    var pkUserOwner: String,
    var reason: String,
)
