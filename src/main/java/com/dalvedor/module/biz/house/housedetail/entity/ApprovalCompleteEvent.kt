/*
 * Immutable value holding a type code and an approval flag, plus an optional text value that
 * defaults to an empty string.
 */
package com.dalvedor.module.biz.house.housedetail.entity

data class ApprovalCompleteEvent(
    val type: Int,
    val needApproval: Boolean,
    val value: String = ""
)
