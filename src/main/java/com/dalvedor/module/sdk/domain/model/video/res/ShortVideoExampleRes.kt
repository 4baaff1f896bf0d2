/*
 * Holds a list of items, each with an id, title, cover_path, video_path and integer ratio.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class ShortVideoExampleRes(
    val items: List<Item>
) {
    data class Item(
        val id: Int,
        val title: String,
        val cover_path: String,
        val video_path: String,
        val ratio: Int
    )
}
