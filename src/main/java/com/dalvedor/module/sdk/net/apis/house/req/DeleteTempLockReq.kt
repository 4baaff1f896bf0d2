/*
 * Request carrying a single required object key, PKObject.
 */
package com.dalvedor.module.sdk.net.apis.house.req

data class DeleteTempLockReq(
    val PKObject: String
)
