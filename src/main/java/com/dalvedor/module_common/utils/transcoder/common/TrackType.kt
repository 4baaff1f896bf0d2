package com.dalvedor.module_common.utils.transcoder.common

/**
* Identifies the media stream type.
*/
enum class TrackType(internal val displayName: String) {
    /**
     * displayName is internal, so only this module can read the label.
     */
    AUDIO("Audio"),

    VIDEO("Video")
}
