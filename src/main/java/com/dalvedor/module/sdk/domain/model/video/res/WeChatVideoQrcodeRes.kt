/*
 * Wraps a single login code URL, which defaults to empty.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class WeChatVideoQrcodeRes(
    val login_code_url: String = "",
)
