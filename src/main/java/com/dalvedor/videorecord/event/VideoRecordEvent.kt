/*
 * Immutable event data describing a recorded video, with from and process defaulting to zero.
 */
package com.dalvedor.videorecord.event

data class VideoRecordEvent(
    val path: String,
    val thumb: String,
    val thumbSize: Int,
    val videoSize: Int,
    val sceneName: String,
    val duration: Int,
    val from: Int = 0,
    val process: Int = 0
)
