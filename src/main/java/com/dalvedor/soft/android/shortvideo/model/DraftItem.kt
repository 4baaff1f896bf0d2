package com.dalvedor.soft.android.shortvideo.model

/**
 * A saved edit draft: its cover, last update time, duration (ms) and size on disk (bytes).
 */
data class DraftItem(
    var icon: String = "",
    var updateTime: Long = 0,
    var duration: Long = 0,
    var draftSize: Long = 0
)
