/*
 * Pairs a QR path with a short link as a plain value holder.
 */
package com.dalvedor.module.sdk.domain.model

data class HousePosterShareModel(
    val qrPath: String,
    val shortLink: String
)
