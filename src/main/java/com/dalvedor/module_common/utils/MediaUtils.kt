/*
 * Reads single frames and metadata from a local video path. Each method opens its own
 * MediaMetadataRetriever or MediaExtractor and releases it in a finally block, so no handle
 * outlives the call and no state is shared between calls. The frame, audio-track and frame-rate
 * lookups catch exceptions and fall back to null, -1 or 30. The duration and bitrate methods let
 * failures from setDataSource or number parsing reach the caller.
 */
package com.dalvedor.module_common.utils

import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.util.Log
import java.io.File

object MediaUtils {


    /**
     * timeUs is in microseconds, and the default of 1 asks for a frame at the very start. The
     * result is null when the source can't be opened or no frame comes back.
     */
    fun getFrameBitmap(videoPath: String, timeUs: Long = 1L): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(videoPath)
                bitmap = mmr.getFrameAtTime(timeUs)
            } finally {
                mmr.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * 获取视频时长，单位毫秒
     */
    fun getVideoDuration(videoPath: String): Int {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            // A missing duration key yields 0, and toInt() throws on a non-numeric value.
            val d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt() ?: 0
            return d
        } finally {
            retriever.release()
        }
    }

    fun getVideoDurationFromBitrate(videoPath: String): Long {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val fileSize = File(videoPath).length()
            //byte*8，单位秒
            val d = (fileSize * 8) / ((retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toLong() ?: 1L))
            return d
        } finally {
            retriever.release()
        }
    }


    fun getVideoBitRate(videoPath: String): Int {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            // Converts bits per second to kilobits by integer division, so 1,536,000 becomes 1536.
            // A missing key gives "0" and therefore 0.
            val bitrate = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE) ?: "0").toInt() / 1000
            return bitrate
        } finally {
            retriever.release()
        }
    }

    fun getAudioTrack(videoPath: String): Int {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(videoPath)
            val numTracks = extractor.trackCount
            // Returns the index of the first track whose MIME type starts with audio/. The return
            // inside try still runs the finally release. No such track, or any error, gives -1.
            for (i in 0 until numTracks) {
                val format = extractor.getTrackFormat(i)
                val mineType = format.getString(MediaFormat.KEY_MIME) ?: ""
                if (mineType.startsWith("audio/")) {
                    Log.d("VideoMaker", "Extractor selected track $i ($mineType): $format")
                    return i
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            extractor.release()
        }
        return -1

    }

    fun getVideoFrameRate(videoPath: String): Int {
        var fps = 30
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(videoPath)
            val numTracks = extractor.trackCount
            // There is no early exit, so if several video tracks carry a frame rate, the last one
            // wins. A file with none keeps the default 30.
            for (i in 0 until numTracks) {
                val format = extractor.getTrackFormat(i)
                val mineType = format.getString(MediaFormat.KEY_MIME) ?: ""
                if (mineType.startsWith("video/") && format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    fps = format.getInteger(MediaFormat.KEY_FRAME_RATE)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            extractor.release()
        }
        return fps
    }
}
