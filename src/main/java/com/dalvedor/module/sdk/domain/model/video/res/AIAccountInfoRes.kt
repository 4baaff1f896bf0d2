/*
 * Immutable result pairing a domain string with an integer status.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class AIAccountInfoRes(
    val domain: String,
    val status: Int
)
