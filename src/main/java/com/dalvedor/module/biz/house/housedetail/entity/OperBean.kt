/*
 * Immutable pair of an operation type string and its data string.
 */
package com.dalvedor.module.biz.house.housedetail.entity

data class OperBean(
    val type: String,
    val data: String
)
