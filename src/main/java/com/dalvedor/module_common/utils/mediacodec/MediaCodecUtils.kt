/*
 * Encodes a list of image files into a 720x1280 H.264 MP4, turning each decodable image into a
 * fixed run of identical frames. For each image, convertImagesToVideo decodes it, rotates it by
 * its EXIF orientation through getExifOrientation and rotateBitmap, and letterboxes it onto a
 * black frame drawn on the encoder's input Surface. After every frame it drains the encoder's
 * finished buffers into a MediaMuxer. The muxer track is added and started only when the encoder
 * reports its output format. The codec, surface and muxer are released in a finally block, and
 * onSuccess runs only after both stop without an exception.
 */
package com.dalvedor.module_common.utils.mediacodec

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log
import java.io.IOException

object MediaCodecUtils {
    // 核心方法：图片列表 → MP4视频
    @Throws(IOException::class) fun convertImagesToVideo(
        imagePath: List<String>,
        videoPath: String,
        onSuccess: () -> Unit
    ) {
        //配置视频参数
        val videoWidth = 720
        val videoHeight = 1280
        val frameRate = 30
        // With one second between key frames and 30 frames per second, every 30th encoded frame is
        // a key frame.
        val iFrameInterval = 1

        val mediaFormat = MediaFormat.createVideoFormat(
            MediaFormat.MIMETYPE_VIDEO_AVC,
            videoWidth,
            videoHeight
        ).apply {
            setInteger(MediaFormat.KEY_BIT_RATE, 9216000)
            setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
            // Surface color format means frames come from the Surface made by createInputSurface,
            // not from queued input byte buffers.
            setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
            )
            setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval) // 关键帧间隔
        }
        val mediaMuxer = MediaMuxer(videoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        val mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
        mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        // MediaCodec only allows the input Surface to be created after configure and before start,
        // which is why it sits between them.
        val inputSurface = mediaCodec.createInputSurface()
        // Set only when both stop calls succeed; it gates the onSuccess callback at the end.
        var encoded = false
        try {
        mediaCodec.start()
        var videoTrackIndex = -1
        var muxerStarted = false
        val imageDuration = 1000L//每张图片展示时长
        var presentationTimeUs = 0L//累计展示时长（单位：微秒）
        var totalFrameCount = 0//总帧数统计
        // 遍历每一张图片并编码
        for (imgIdx in imagePath.indices) {
            val imgPath = imagePath[imgIdx]
            // An undecodable file is skipped without producing frames, so the video holds fewer
            // images than the list.
            val bitmap = BitmapFactory.decodeFile(imgPath) ?: continue
            val rotateDegree = getExifOrientation(imgPath)
            Log.i("json", "图片旋转角度：$rotateDegree")
            val rotationBitmap = rotateBitmap(bitmap, rotateDegree)

            val imgRatio = rotationBitmap.width.toFloat() / rotationBitmap.height
            val videoRatio = videoWidth.toFloat() / videoHeight
            var drawWidth: Int
            var drawHeight: Int
            // Fits the image inside the frame with its ratio kept. A 4000x3000 image has ratio
            // 1.33, above 720/1280 = 0.5625, so it is drawn 720 wide and 540 high with top = 370.
            // A 1080x2400 image has ratio 0.45, so it is drawn 1280 high and 576 wide with left =
            // 72.
            if (imgRatio > videoRatio) {
                drawWidth = videoWidth
                drawHeight = (videoWidth / imgRatio).toInt()
            } else {
                drawHeight = videoHeight
                drawWidth = (videoHeight * imgRatio).toInt()
            }
            val left = (videoWidth - drawWidth) / 2
            val top = (videoHeight - drawHeight) / 2
            val destRect = Rect(left, top, left + drawWidth, top + drawHeight)
            // 1000 ms divided by 1000/30 ms per frame gives 30 frames per image.
            val frameCountPerImg = (imageDuration / (1000f / frameRate)).toInt()
            for (frameIdx in 0 until frameCountPerImg) {
                //绘制图片
                val canvas: Canvas = inputSurface.lockCanvas(Rect(0, 0, videoWidth, videoHeight))
                // Clearing to black fills the bars around destRect, since the Surface buffer may
                // still hold an earlier frame.
                canvas.drawColor(Color.BLACK)
                canvas.drawBitmap(rotationBitmap, null, destRect, null)
                // Posting the canvas hands the finished frame to the encoder as one input frame.
                inputSurface.unlockCanvasAndPost(canvas)

                // Each frame advances the clock by 1000*1000/30 = 33333 µs (integer division).
                // Written samples are stamped from their own count, so each gets a later time.
                presentationTimeUs += (1000 * 1000 / frameRate).toLong()

                // After the last frame of the last image, end of input is signalled and the
                // drain below waits for the encoder's end-of-stream buffer.
                val isLastFrame = imgIdx == imagePath.size - 1 && frameIdx == frameCountPerImg - 1
                if (isLastFrame) mediaCodec.signalEndOfInputStream()

                //编码输出
                var encoding = true
                while (encoding) {
                    // A new BufferInfo each pass receives the size, flags and timestamp of the
                    // buffer that is dequeued.
                    val bufferInfo = MediaCodec.BufferInfo()
                    val outputBufferIndex =
                        mediaCodec.dequeueOutputBuffer(bufferInfo, 20 * 1000)//20ms超时
                    when {
                        // After 20 ms with no output, draining stops for this frame. Anything
                        // still pending is picked up after the next frame is drawn. After the
                        // last frame, draining continues until the end-of-stream buffer arrives.
                        outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER -> {
                            encoding = isLastFrame//退出当前循环
                        }

                        // This arrives before the first encoded buffer. The track must be added
                        // before the muxer starts, and a muxer accepts tracks only before start.
                        outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                            videoTrackIndex = mediaMuxer.addTrack(mediaCodec.outputFormat)
                            mediaMuxer.start()
                            muxerStarted = true
                        }

                        outputBufferIndex >= 0 -> {
                            val outBuff = mediaCodec.getOutputBuffer(outputBufferIndex)
                            // Empty buffers, such as a bare end-of-stream buffer, are released
                            // without being written or counted.
                            if (outBuff != null && bufferInfo.size > 0) {
                                // The encoder's own timestamp is replaced with one frame interval
                                // per buffer written so far.
                                bufferInfo.presentationTimeUs =
                                    totalFrameCount.toLong() * (1000 * 1000 / frameRate)
                                totalFrameCount++
                                Log.i(
                                    "json",
                                    "输出帧索引：$outputBufferIndex，时间戳：" +
                                            "${bufferInfo.presentationTimeUs}，大小：${bufferInfo.size}，总帧数：$totalFrameCount"
                                )

                                // The encoder marks its final buffer with the end-of-stream flag.
                                if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                    Log.i("json", "最后一帧已写入，总帧数：$totalFrameCount")
                                }

                                // Buffers that arrive before the output format is known are
                                // released but dropped, because the muxer has no track yet.
                                if (muxerStarted) {
                                    mediaMuxer.writeSampleData(videoTrackIndex, outBuff, bufferInfo)
                                }
                            }
                            //释放缓冲区，让编码器继续输出下一帧
                            mediaCodec.releaseOutputBuffer(outputBufferIndex, false)
                            // The end-of-stream flag ends draining even for an empty buffer, which
                            // is what stops the loop after the last frame.
                            if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                encoding = false
                            }
                        }
                    }
                }
            }
            //释放图片资源
            bitmap.recycle()
            rotationBitmap.recycle()
        }

        try {
            mediaCodec.stop()
            // MediaMuxer.stop throws if the muxer never started, for example when no image
            // decoded. That case is caught here, so onSuccess is not called.
            mediaMuxer.stop()
            encoded = true
            Log.i("json", "视频编码成功！总帧数：$totalFrameCount")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("json", "视频编码失败：${e.message}")
        }
        } finally {
            // Runs even when the loop throws, so the native encoder, Surface and muxer are freed
            // before the exception reaches the caller.
            mediaCodec.release()
            inputSurface.release()
            mediaMuxer.release()
        }
        // Runs only when the codec and the muxer stopped cleanly.
        if (encoded) onSuccess()
    }

    /**
     * 获取图片EXIF旋转角度
     */
    private fun getExifOrientation(imagePath: String): Int {
        // Missing tags, mirrored orientations and read failures all give 0, so the image is used
        // as decoded.
        var rotate = 0
        try {
            val exif = ExifInterface(imagePath)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return rotate
    }

    /**
     * 旋转图片
     */
    private fun rotateBitmap(bitmap: Bitmap, rotation: Int): Bitmap {
        // Any value other than 90, 180 or 270 leaves the matrix as identity.
        val matrix = Matrix()
        when (rotation) {
            90 -> matrix.postRotate(90f)
            180 -> matrix.postRotate(180f)
            270 -> matrix.postRotate(270f)
        }
        // With filtering on, a 90 or 270 rotation swaps the dimensions, so a 4000x3000 bitmap
        // becomes 3000x4000 before the aspect fit.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
