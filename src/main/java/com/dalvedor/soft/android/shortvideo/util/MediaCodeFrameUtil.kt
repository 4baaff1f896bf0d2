/*
 * Extracts one square thumbnail per second from each video in pathList on a background thread.
 * decode() starts a single worker that runs run(), using one shared MediaMetadataRetriever for
 * every path in order. Each frame is scaled so its shorter side equals size, then center-cropped
 * to a square and passed to onFrameBitmap. onFrameFinish follows every source, even one that fails
 * to open, and onFinish follows the last; all callbacks run on the worker thread.
 */
package com.dalvedor.soft.android.shortvideo.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaMetadataRetriever

import com.blankj.utilcode.util.ConvertUtils

import java.util.ArrayList

class MediaCodeFrameUtil(
    val context: Context,
    var pathList: java.util.ArrayList<String> = ArrayList(),
    val callBack: MediaCodeFrameCallBack,
) : Runnable {

    companion object {
        /**
         * Target thumbnail side in pixels (50 dp); it lives in the companion, so it is shared by
         * all instances.
         */
        var size = ConvertUtils.dp2px(50f)

        /**
         * Returns null for null input; otherwise stretches to the exact target size and recycles
         * origin, so callers must not use origin afterwards.
         */
        fun scaleBitmap(origin: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
            if (origin == null) {
                return null
            }
            val height = origin.height
            val width = origin.width
            val scaleWidth = newWidth.toFloat() / width
            val scaleHeight = newHeight.toFloat() / height
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight) // 使用后乘
            val newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
            if (!origin.isRecycled) {
                origin.recycle()
            }
            return newBM
        }

        /**
         * @param bitmap 原图
         * @return 裁剪后的图像
         */
        fun cropBitmap(bitmap: Bitmap): Bitmap {
            val w = bitmap.width // 得到图片的宽，高
            val h = bitmap.height
            val bitmap2: Bitmap?
            if (w <= h) {
                bitmap2 =
                    Bitmap.createBitmap(bitmap, 0, (h - w) / 2, w, w, null, false)
            } else {
                bitmap2 =
                    Bitmap.createBitmap(bitmap, (w - h) / 2, 0, h, h, null, false)
            }
            return bitmap2
        }
    }

    private val retriever = MediaMetadataRetriever()

    private var childThread: Thread? = null

    var duration = 0L

    fun decode() {
        // A worker starts only while none is recorded, so repeated calls do not start parallel
        // decodes.
        if (childThread == null) {
            childThread = Thread(this, "decode")
            childThread!!.start()
        }
    }

    private fun stopDecode() {
        // This only clears the reference so a later decode() can start again; it does not
        // interrupt a running thread.
        if (childThread != null) {
            childThread = null
        }
    }

    override fun run() {
        var index = 0
        for (path in pathList) {
            index++
            val sourceIndex = index
            try {
                retriever.setDataSource(path)
            } catch (e: RuntimeException) {
                callBack.onFrameFinish(pathList.size, sourceIndex)
                continue
            }
            val s = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The metadata duration is in milliseconds, so this holds microseconds; a missing
            // value gives 0 and a single frame at time 0.
            duration = (s?.toInt() ?: 0) * 1000L
            val totalFrame =
                (duration / 1000 / 1000).toInt()
            // The range is inclusive: 2500 ms gives totalFrame 2 and frames at 0, 1 and 2 seconds.
            for (second in 0..totalFrame) {

                // 此时bitmap档长宽比可能不固定，需要裁剪处理
                val frame = retriever.getFrameAtTime(second * 1000L * 1000L) ?: continue
                val frameWidth = frame.width
                val frameHeight = frame.height
                var adjustBitmap: Bitmap? = null
                // Scales the shorter side to size and keeps the aspect ratio; e.g. 1080x1920 with
                // size 150 becomes 150x266.
                adjustBitmap = if (frameWidth <= frameHeight) {
                    scaleBitmap(frame, size, frameHeight * size / frameWidth)
                } else {
                    scaleBitmap(frame, frameWidth * size / frameHeight, size)
                }
                if (adjustBitmap != null) {
                    val cropped = cropBitmap(adjustBitmap)
                    callBack.onFrameBitmap(cropped)
                }
            }
            callBack.onFrameFinish(pathList.size, sourceIndex)
        }
        callBack.onFinish()
        stopDecode()
    }

}
