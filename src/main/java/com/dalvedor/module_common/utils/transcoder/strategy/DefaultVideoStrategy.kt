package com.dalvedor.module_common.utils.transcoder.strategy

/**
 * Encodes the video again as H.264 at the given bit rate and frame rate, keeping its size.
 */
class DefaultVideoStrategy private constructor(val bitRate: Long, val frameRate: Int) : TrackStrategy {

    class Builder {
        private var bitRate = 2_000_000L
        private var frameRate = 30

        fun bitRate(bitRate: Long) = apply { this.bitRate = bitRate }

        fun frameRate(frameRate: Int) = apply { this.frameRate = frameRate }

        fun build() = DefaultVideoStrategy(bitRate, frameRate)
    }
}
