/*
 * Holds a list of ShortVideoMusicModel items alongside a separate totalCount integer.
 */
package com.dalvedor.module.sdk.domain.model.video.res

class ShortVideoMusicRes(
    val items: List<ShortVideoMusicModel>,
    val totalCount: Int,
) {
    /**
     * A plain class rather than a data class, so equality compares references; collect_status is
     * its only mutable field.
     */
    class ShortVideoMusicModel(
        val fx_music_source_id: Int,
        val title: String,
        val cover: String,
        val music_url: String,
        val author: String,
        val suggestion: String,
        var collect_status: Int,
        val duration: Int,
        val minute: String
    )
}
