/*
 * Carries the chosen music's local path, cover and duration.
 */
package com.dalvedor.soft.android.shortvideo.view

data class MusicSelectedEvent(
    var musicLocalPath: String,
    var musicCover: String,
    var duration: Int
)
