/*
 * Carries a bind-auth result; open_id defaults to empty, auth_status to zero.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class WeChatVideoBindAuthRes(
    val open_id: String = "",
    val auth_status: Int = 0,
)
