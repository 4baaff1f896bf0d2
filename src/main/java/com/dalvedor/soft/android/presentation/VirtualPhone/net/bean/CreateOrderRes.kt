/*
 * Holds an order's integer ID, its order number and a payment URL as read-only values.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.net.bean

data class CreateOrderRes(
    val dalvedorOrderID: Int,
    val orderNumber: String,
    val payUrl: String,
)
