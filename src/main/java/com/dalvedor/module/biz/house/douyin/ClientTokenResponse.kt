/*
 * Carries the expiry, access token, description and error code of a client token reply.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class ClientTokenResponse(
    val expires_in: Int = 0,
    val access_token: String = "",
    val description: String = "",
    val error_code: Int = 0
) : BaseEntity()
