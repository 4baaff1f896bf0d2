/*
 * Describes one notice board by four required values, none with a default.
 */
package com.dalvedor.module.sdk.domain.model.message

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class NoticeBoardTypeEntity(
    val pkCompanyStartPageNoticeBoard: String,
    val noticeBoardName: String,
    val noticeBoardType: Int,
    val hasNew: Boolean
) : BaseEntity()
