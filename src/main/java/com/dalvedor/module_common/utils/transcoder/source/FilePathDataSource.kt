/*
 * Reads a whole file by path. initialize() opens a throwaway extractor to find the longest track
 * duration, which then serves as endUs, while each createExtractor call opens a new extractor that
 * the caller must release.
 */
package com.dalvedor.module_common.utils.transcoder.source

import android.media.MediaExtractor
import android.media.MediaFormat

/**
 * A whole local media file.
 */
class FilePathDataSource(private val path: String) : DataSource {

    /** Longest track duration, known after initialize(). */
    override var durationUs = 0L
        private set

    override val startUs: Long get() = 0L

    override val endUs: Long get() = durationUs

    override fun initialize() {
        val extractor = createExtractor()
        // Tracks without a duration count as 0, and a file with no tracks gives 0.
        durationUs = (0 until extractor.trackCount).maxOfOrNull {
            val format = extractor.getTrackFormat(it)
            if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) else 0L
        } ?: 0L
        extractor.release()
    }

    override fun createExtractor(): MediaExtractor = MediaExtractor().apply { setDataSource(path) }
}
