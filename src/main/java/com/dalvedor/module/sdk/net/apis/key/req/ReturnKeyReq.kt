/*
 * Request data for returning a key: three required strings, pkHouseKey, pkKeyRecord and
 * pkFatherRecord, none with a default.
 */
package com.dalvedor.module.sdk.net.apis.key.req

data class ReturnKeyReq(
    val pkHouseKey: String,
    val pkKeyRecord: String,
    val pkFatherRecord: String,
)
