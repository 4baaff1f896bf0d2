/*
 * Holds a VR order's status; every field has a default, so a no-argument instance is complete.
 */
package com.dalvedor.dynamic.model

data class VrOrderStatus(
    // VR预约ID
    val vrOrderID: Int = 12,
    val status: Int = 1,
    val hasPublishOrder: Boolean = true,
    val statusMsg: String = "张三2020-11-01 14:33已抢单，当前任务状态待执行"
)
