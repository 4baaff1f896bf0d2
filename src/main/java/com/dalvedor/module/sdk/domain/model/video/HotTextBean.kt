package com.dalvedor.module.sdk.domain.model.video

/**
 * 热门文案提示的当日状态：date 为日期，select 为当天是否已点过
 */
data class HotTextBean(
    var date: String = "",
    var select: Boolean = false
)
