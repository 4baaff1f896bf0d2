package com.dalvedor.soft.android.shortvideo.model

/**
 * A finished work kept on the device (saved as JSON under "key_result"): the video file, when it
 * was made, and its duration (ms) and size (bytes).
 */
data class DalvedorResultBean(
    var path: String = "",
    var createTime: Long = 0,
    var duration: Long = 0,
    var size: Long = 0
)
