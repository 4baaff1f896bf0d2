/*
 * Holds a list of items, each pairing a bannerImagePath string with a linkUrl string.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class ShortVideoBannerRes(
    val items: List<ItemBean>
) {
    data class ItemBean(
        val bannerImagePath: String,
        val linkUrl: String
    )
}
