/*
 * Holds the link an Android client uses to open an order.
 */
package com.dalvedor.module.sdk.net.apis.house.res

data class OrderLinkRes(
        val openLinkAndroid: String, //安卓的打开链接
)
