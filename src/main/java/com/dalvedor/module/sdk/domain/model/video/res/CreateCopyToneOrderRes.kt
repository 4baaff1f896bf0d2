package com.dalvedor.module.sdk.domain.model.video.res

/**
 * Only payUrl is mutable; dalvedorOrderID and orderNumber stay fixed after construction.
 */
data class CreateCopyToneOrderRes(
    val dalvedorOrderID: Int,
    val orderNumber: String,
    var payUrl: String
)
