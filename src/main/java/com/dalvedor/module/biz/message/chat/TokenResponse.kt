/*
 * Carries an id and token together with a server host, host name and port number.
 */
package com.dalvedor.module.biz.message.chat

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class TokenResponse(
    val id: String,
    val token: String,
    val serverHost: String,
    val serverHostName: String,
    val serverPort: Int
): BaseEntity()
