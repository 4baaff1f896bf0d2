/*
 * Holds paging and music type values, defaulting to page 1, size 10 and type 0.
 */
package com.dalvedor.module.sdk.domain.model.video.req

data class ShortVideoMusicReq(
    var page: Int=1,
    var page_size: Int=10,
    var music_type: Int=0,
)
