package com.dalvedor.module.biz.house.promotion.ks

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Token of the bound Kuaishou account, as the app's own server hands it out. Absent fields read
 * as empty strings.
 */
data class KwaiTokenResponse(
    val openId: String = "",
    val accessToken: String = "",
    val nickName: String = ""
) : BaseEntity()
