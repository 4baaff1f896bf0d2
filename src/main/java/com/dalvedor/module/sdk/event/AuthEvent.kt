/*
 * Event payload carrying an authorization code, empty by default, and a type.
 */
package com.dalvedor.module.sdk.event

data class AuthEvent(val authCode: String = "", val authType: Int)
