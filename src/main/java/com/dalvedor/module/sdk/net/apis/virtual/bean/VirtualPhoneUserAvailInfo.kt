/*
 * Holds the availability result returned by getUserAvailStatus.
 */
package com.dalvedor.module.sdk.net.apis.virtual.bean

data class VirtualPhoneUserAvailInfo(val InfoStatus: Int, val Mode0: List<String>?, val Mode1: List<String>?, val Mode2: String?, val Message: String?)
