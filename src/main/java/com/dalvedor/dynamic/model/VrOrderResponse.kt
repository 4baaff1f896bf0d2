package com.dalvedor.dynamic.model

/**
 * Reply of the VR order commands (order, take, finish): whether it worked, the server's message
 * and the order's id.
 */
data class VrOrderResponse(
        val success: Boolean = false,
        val msg: String = "",
        val vrOrderId: Int = 0
)
