package com.dalvedor.module.sdk.net.apis.share

/**
 * Description: 微站数据报告，一天的各项统计
 *
 */
data class WeizhanDataReportModel(
    /**
     * 统计日期，如 2024-01-31
     */
    val staDate: String = "",
    val totalVisitCount: Int = 0,
    val weizhanVisit: Int = 0,
    val xcxVisit: Int = 0,
    val douyinVisit: Int = 0,
    val shareCountSta: Int = 0,
    val roadMapVisitorCount: Int = 0,
    val roadMapAgentHitCount: Int = 0,
    val imChatUser: Int = 0,
    val delegateTotal: Int = 0,
    val appointmentCount: Int = 0,
    val phoneTotal: Int = 0
)
