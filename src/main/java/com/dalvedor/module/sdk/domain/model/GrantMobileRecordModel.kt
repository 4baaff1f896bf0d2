/*
 * Holds one request to see a user's mobile number, tied to a chat message. It records the
 * requester's contact details, the apply and approve times, and an integer approval status.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class GrantMobileRecordModel(
    val PKChatMessage: String,
    val PKUser: String,
    val UserName: String,
    val Email: String,
    val Cellphone: String,
    val ApplyTime: String,
    val ApproveTime: String,
    val ApproveStatus: Int
) : BaseEntity() {
}
