/*
 * Holds one notice board item as plain data. Every field has an empty-string or zero default, so a
 * partly filled instance can still be built. Only readStatus can change after construction.
 */
package com.dalvedor.module.sdk.domain.model.message

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class NoticeBoardEntity(
    val pkCompanyStartPageNoticeItem: String = "",
    val noticeTitle: String = "",
    val noticeContent: String = "",
    val noticeAccessory: String = "",
    val noticeAccessoryUrl: String = "",
    val isTop: Int = 0,
    val updateTime: String = "",
    val userName: String = "",
    var readStatus: Int = 0
) : BaseEntity()
