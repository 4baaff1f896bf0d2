/*
 * Deal report data: department, user, community, amount and creation time are strings defaulting
 * to empty, while house type and template ID default to 1.
 */
package com.dalvedor.module.sdk.domain.model.message

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class DealReportEntity constructor(
        val departmentName: String = "",
        val userName: String = "",
        val communityName: String = "",
        val amount: String = "",
        val createTime: String = "",
        val houseType: Int = 1,
        val templateID: Int = 1
) : BaseEntity()
