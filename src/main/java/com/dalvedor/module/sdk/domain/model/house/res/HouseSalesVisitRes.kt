/*
 * Holds one visit entry: an integer id, display texts, a user name, a description and a time
 * string.
 */
package com.dalvedor.module.sdk.domain.model.house.res

data class HouseSalesVisitRes(
    val id: Int,
    val timeText: String,
    val userName: String,
    val typeText: String,
    val intentionText: String, // 看房意向
    val description: String,
    val time: String
)
