/*
 * Immutable pair of house type and owner key; both are required, with no defaults.
 */
package com.dalvedor.module.sdk.net.apis.house.req

data class ResidualPrivateCountReq(
    val houseType:Int,
    val pkOwner:String
)
