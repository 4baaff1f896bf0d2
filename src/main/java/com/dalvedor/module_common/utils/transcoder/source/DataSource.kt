package com.dalvedor.module_common.utils.transcoder.source

import android.media.MediaExtractor

/**
 * A media input of the transcoder, read through a MediaExtractor between startUs and endUs.
 */
interface DataSource {
    fun initialize()

    val durationUs: Long

    val startUs: Long

    val endUs: Long

    fun createExtractor(): MediaExtractor
}
