/*
 * Holds six integer counts about a house's visits, viewers, MLS visits and agents.
 */
package com.dalvedor.module.sdk.domain.model.house.res

data class HouseSalesDataRes(
    val pastThirtyDaysVisitCount: Int,
    val totalVisitCount: Int,
    val totalEmptySeeCount: Int,
    val visitorsViewedCount: Int,
    val totalMLSVisitCount: Int,
    val totalAgentCount: Int,
)
