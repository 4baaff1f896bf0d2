/*
 * Holds login credentials, app and device identifiers, a push token and a sync time as immutable
 * values.
 */
package com.dalvedor.module.sdk.domain.model

data class MobileLoginParameter(
    val email: String,
    val password: String,
    val appID: String,
    val deviceID: String,
    val pushToken: String,
    val loginSyncTime: Long
)
