/*
 * Smart key fields with camel-case names, without the LockData field that SmartKeyEntity has.
 */
package com.dalvedor.module.sdk.net.apis.key.entity

data class SmartKey(
    val smartKeyId: Int,
    val pkHouseKey: String,
    val lockName: String,
    val lockNumber: String,
    val lockMac: String,
    val platform: String,
    val lockId: String
)
