/*
 * Has the same smart key fields as SmartKey under capitalized names, plus LockData, and every
 * field is required.
 */
package com.dalvedor.module.sdk.net.apis.key.entity

data class SmartKeyEntity(
    val SmartKeyID: Int,
    val PKHouseKey: String,
    val LockName: String,
    val LockNumber: String,
    val LockData: String,
    val LockMac: String,
    val Platform: String,
    val LockID: String
)
