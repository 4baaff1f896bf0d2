package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Token of the bound Douyin account, as the app's own server hands it out. Absent fields read as
 * empty strings.
 */
data class DouyinTokenResponse(
    val openId: String = "",
    val accessToken: String = "",
    val nickName: String = ""
) : BaseEntity()
