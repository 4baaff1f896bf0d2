/*
 * Pairs a web name with its URL as a BaseEntity data holder.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class WebsiteBean(
    val WebName: String,
    val WebURL: String
) : BaseEntity()
