package com.dalvedor.soft.android.shortvideo.model

/**
 * A finished work kept on the device (saved as JSON under "key_result"): the video file, when it
 * was made, its duration (ms) and size (bytes), and the cover chosen in the editor (empty if none).
 */
data class DalvedorResultBean(
    var path: String = "",
    var createTime: Long = 0,
    var duration: Long = 0,
    var size: Long = 0,
    var cover: String = ""
)
