/*
 * Pairs an integer id with a bgUrl string that defaults to empty.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class SharePosterImageBean(
    val id: Int,
    val bgUrl: String = "",
)
