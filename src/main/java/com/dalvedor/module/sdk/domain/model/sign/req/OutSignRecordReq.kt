/*
 * Immutable data class grouping the keys, string coordinates, address, description and integer
 * approval status of one record.
 */
package com.dalvedor.module.sdk.domain.model.sign.req

data class OutSignRecordReq(
    val PKUser: String,
    val PKOutSignRecord: String,
    val ObjectType: String,
    val Longitude:String,
    val Latitude:String,
    val Description: String,
    val Address: String,
    val PKObject: String,
    val ApproveStatus: Int
)
