/*
 * Carries a snapshot of client state as an immutable value extending BaseEntity: unread and
 * new-item counts, the latest OA message time and title, a message text and a ShouldLogout flag.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Every property is required, with no defaults; the names are PascalCase.
 */
data class ClientStateModel(
    val AppointmentVisitCount: Int,
    val IsSubscribeVIPHouse: Int,
    val LastOAMessageTime: String,
    val LastOAMessageTitle: String,
    val NewCountMyVIPHouseRent: Int,
    val NewCountMyVIPHouseSecond: Int,
    val NewCountVIPHouseRent: Int,
    val NewCountVIPHouseSecond: Int,
    val ShouldLogout: Boolean,
    val TodayMyVIPHouseCountRent: Int,
    val TodayMyVIPHouseCountSecond: Int,
    val UnReadOAMessageCount: Int,
    val FeedbackCount: Int,
    val Message: String,
    val NoticeBoardCount: Int
) : BaseEntity()
