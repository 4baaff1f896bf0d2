package com.dalvedor.module_common.utils.transcoder.common

/**
 * What the transcoder does with one track.
 */
enum class TrackStatus {
    /** The source has no such track. */
    ABSENT,

    /** The track is dropped from the output. */
    REMOVING,

    /** The track is copied without decoding. */
    PASS_THROUGH,

    /** The track is decoded and encoded again. */
    COMPRESSING
}
