/*
 * Re-encodes a video file to H.264 at a fixed 1280x720 or 720x1280 size and 3 Mbps, copies its
 * audio samples without re-encoding, and writes the result as an MP4; it also checks a file's
 * extension and estimates duration from file size and bitrate. Compression reads metadata with
 * MediaMetadataRetriever and demuxes with two MediaExtractor instances. It decodes frames onto an
 * OutputSurface, redraws them onto the encoder's InputSurface, and hands the encoded buffers to a
 * MediaMuxer. Video goes through a feed-and-drain loop first, and the audio track is copied
 * afterwards in one pass. Both muxer tracks are added when the encoder first reports its output
 * format.
 */
package com.dalvedor.module_common.utils.mediacodec

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.text.TextUtils
import java.io.File
import java.nio.ByteBuffer

/**
 * Holds no mutable state; every call creates and releases its own retriever, extractors, codecs
 * and muxer, so separate calls share nothing but the MIME constant.
 */
object MediaCodecUtil {

    /**
     * Used both to create the encoder and to build its output format, so changing it changes the
     * codec and the muxed video track together.
     */
    private const val MIME_TYPE = "video/avc" // H.264 Advanced Video Coding

    /**
     * Blocks the calling thread until the whole file is written, since it polls codec buffers with
     * short timeouts in a loop. progressListener receives values up to 100 while video is encoded
     * and a final 100 on success. Any exception is rethrown after cleanup, so the caller must
     * handle failure, and a partly written file may remain at outPutPath.
     */
    fun compressVideo(originalPath: String, outPutPath: String, progressListener: ((Int) -> Unit)? = null) {

        val med = MediaMetadataRetriever()
        // These nullable references mirror the locals created inside try, so catch and finally can
        // release whatever was created before a failure.
        var videoExtractorRef: MediaExtractor? = null
        var audioExtractorRef: MediaExtractor? = null
        var mediaMuxerRef: MediaMuxer? = null
        // Set only after mediaMuxer.start(); MediaMuxer.stop() throws on a muxer that was never
        // started, so finally checks this flag first.
        var muxerStarted = false
        var encoderRef: MediaCodec? = null
        var decoderRef: MediaCodec? = null
        var encoderSurfaceRef: InputSurface? = null
        var decoderSurfaceRef: OutputSurface? = null
        try {
        // If the path cannot be opened this throws before any codec exists, and the catch block
        // then has only null references to release.
        med.setDataSource(originalPath)
        /**
         * 视频属性：宽，高
         */
        val width = med.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toInt()
        // A missing metadata key makes extractMetadata return null, and the !! turns that into an
        // exception handled by the catch block.
        val height = med.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toInt()
        /**
         *  视频属性：码率，旋转角度
         */
        val bitrate = med.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!.toInt()
        // The duration computed below is file size in bits over the container bitrate, in
        // seconds. For example, 30,000,000 bytes * 8 / 8,000,000 bps = 30 s. A bitrate of
        // 0 gives an infinite duration.
        val rotation =
            med.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)!!.toInt()
        //文件大小（Byte*8） :  bitrate（bit）
        val duration = File(originalPath).length() * 8.0 / bitrate


        //转换后的宽高
        var outputWidth = 1280
        var outputHeight = 720

        // Portrait sources get 720x1280; landscape and square sources keep 1280x720. For example,
        // a 1080x1920 source becomes 720x1280.
        if (width < height) {
            outputWidth = 720
            outputHeight = 1280
        }

        // The swap comes after the orientation choice: a 1920x1080 source with rotation 90 first
        // gets 1280x720 and then 720x1280.
        if (rotation == 90 || rotation == 270) { //反转宽高

            val temp = outputHeight
            outputHeight = outputWidth
            outputWidth = temp
        }
        // Fixed target bitrate whatever the source bitrate, so a source below 3 Mbps can produce a
        // larger output file.
        val outputBitrate = 3000000 //3Mbps

        println("===output=== width:$outputWidth height:$outputHeight bitrate:$outputBitrate")


        // Throws into the catch block before any extractor or codec exists, so only the retriever
        // is released in finally.
        if (!File(originalPath).canRead()) {
            throw Exception("原文件不可读")
        }
        if (outputWidth == 0 || outputHeight == 0) {
            return
        }


        // Two extractors read the same file so the video track can be consumed in the transcode
        // loop and the audio track afterwards, each with its own read position.
        val videoExtractor = MediaExtractor().also { videoExtractorRef = it }//视轨
        videoExtractor.setDataSource(originalPath)

        val audioExtractor = MediaExtractor().also { audioExtractorRef = it }
        audioExtractor.setDataSource(originalPath)

        /**
         * The format for the output file. MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
         */
        val mediaMuxer = MediaMuxer(outPutPath, 0).also { mediaMuxerRef = it }//新的合成轨


        // Tracks are listed from the video extractor only; both extractors opened the same file,
        // so the indices hold for the audio extractor too.
        val trackCount = videoExtractor.trackCount//轨道数量
        var audioTrackIndex = -1 // Audio Track (would be -1 if no audio track)
        var videoTrackIndex = -1

        /**
         * 根据mime type 填充音频和视频轨道
         */
        var audioFormat: MediaFormat? = null

        // If several tracks share a type, the last one wins. Tracks that are neither video nor
        // audio are ignored, and a track without a MIME string aborts with an exception.
        for (i in 0 until trackCount) {
            val temp = videoExtractor.getTrackFormat(i)
            val mt = temp.getString(MediaFormat.KEY_MIME) ?: throw Exception("视频不包含任何轨道")
            when {
                mt.startsWith("video/") -> {
                    videoTrackIndex = i
                }
                mt.startsWith("audio/") -> {
                    audioTrackIndex = i
                    audioFormat = temp
                }
            }
        }


        /**
         *  视频数据转换
         */

            if (videoTrackIndex >= 0) {


                // Only the video track is selected, so sampleTrackIndex below yields either
                // videoTrackIndex or -1 once samples run out.
                videoExtractor.selectTrack(videoTrackIndex)
                videoExtractor.seekTo(0L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)

                // Set some properties.  Failing to specify some of these can cause the MediaCodec configure() call to throw an unhelpful exception.
                // 定义一个编码需要的内容格式， 创建视频格式
                val outputFormat =
                    MediaFormat.createVideoFormat(MIME_TYPE, outputWidth, outputHeight)
                // COLOR_FormatSurface makes the encoder take frames through createInputSurface
                // instead of input buffers, which is why no encoder input buffer is ever queued.
                outputFormat.setInteger(
                    MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
                )//通知编码器使用输入surface
                outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, outputBitrate)
                outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25)       // 视频帧率
                // At 25 fps with a 10-second interval, a key frame is requested about every 250
                // frames.
                outputFormat.setInteger(
                    MediaFormat.KEY_I_FRAME_INTERVAL,
                    10
                )   // 视频的关键帧间隔（以s为单位）

                //创建编码器
                val mVideoEncoder = MediaCodec.createEncoderByType(MIME_TYPE).also { encoderRef = it }

                // 配置编码器
                mVideoEncoder.configure(
                    outputFormat,
                    null,
                    null,
                    MediaCodec.CONFIGURE_FLAG_ENCODE
                )
                //通过Surface作为编码器的输入
                val outputSurface = InputSurface(mVideoEncoder.createInputSurface()).also { encoderSurfaceRef = it }
                // Called before the encoder starts and before any frame is drawn; the
                // setPresentationTime and swapBuffers calls in the loop go through this surface.
                outputSurface.makeCurrent()
                mVideoEncoder.start()


                //解码器
                val temp = videoExtractor.getTrackFormat(videoTrackIndex)
                val mime = temp.getString(MediaFormat.KEY_MIME)!!
                // The decoder is built from the source track's own MIME and format, and its frames
                // go to the OutputSurface's Surface instead of to readable output buffers.
                val videoDecoder = MediaCodec.createDecoderByType(mime).also { decoderRef = it }
                val inputSurface = OutputSurface().also { decoderSurfaceRef = it }
                videoDecoder.configure(temp, inputSurface.surface, null, 0)
                videoDecoder.start()

                //**************************配置编码器和解码器结束*********************************************************************************************

                //**************************分离音轨，视轨，方向 ...*********************************************************************************************
                val TIMEOUT_USEC = 2500L// microseconds
                // -1 means no audio track in the muxer; -5 marks that the video track has not been
                // added yet, which gates the one-time addTrack and start below.
                var audioMuxerTrackIndex = -1
                var videoMuxerTrackIndex = -5

                var allInputExtracted = false
                var outputDone = false

                // Each pass feeds at most one sample to the decoder, then drains the encoder and
                // the decoder until neither has output ready; the loop ends only when the encoder
                // emits end of stream.
                loop@ while (!outputDone) {

                    if (!allInputExtracted) { //是否还有内容填充
                        //还有内容可以填充时走流程，直到所有数据被填充完成

                        // Feed more data to the decoder.
                        //填充解码器输入
                        val inputBufIndex = videoExtractor.sampleTrackIndex
                        // A video sample is copied into a decoder input buffer. If no buffer frees
                        // up within the timeout, the same sample is retried on the next pass,
                        // because advance() was not called.
                        if (inputBufIndex == videoTrackIndex) {
                            val inputBufIndex =
                                videoDecoder.dequeueInputBuffer(TIMEOUT_USEC) // 队列中有可能没有可用地缓存
                            if (inputBufIndex >= 0) {//有可用的输入缓冲区
                                val inputBuf: ByteBuffer? =
                                    videoDecoder.getInputBuffer(inputBufIndex) //API >= 21
                                // Read the sample data into the ByteBuffer.  This neither respects nor updates inputBuf's position, limit, etc.
                                val chunkSize = videoExtractor.readSampleData(inputBuf!!, 0)
                                // A negative size means the extractor has no more data, so an
                                // empty end-of-stream buffer is queued instead.
                                if (chunkSize >= 0) {
                                    videoDecoder.queueInputBuffer(
                                        inputBufIndex,
                                        0,
                                        chunkSize,
                                        videoExtractor.sampleTime,
                                        0
                                    )
                                    videoExtractor.advance()

                                } else {
                                    videoDecoder.queueInputBuffer(
                                        inputBufIndex,
                                        0,
                                        0,
                                        0L,
                                        MediaCodec.BUFFER_FLAG_END_OF_STREAM
                                    )
                                    allInputExtracted = true
                                }
                            }
                        } else if (inputBufIndex == -1) {//视轨读取结束
                            // A sampleTrackIndex of -1 means the extractor is exhausted; end of
                            // stream is sent here, and later passes retry until an input buffer is
                            // free.
                            val inputBufIndex =
                                videoDecoder.dequeueInputBuffer(TIMEOUT_USEC) // 队列中有可能没有可用地缓存
                            if (inputBufIndex >= 0) {
                                videoDecoder.queueInputBuffer(
                                    inputBufIndex,
                                    0,
                                    0,
                                    0L,
                                    MediaCodec.BUFFER_FLAG_END_OF_STREAM
                                )
                                allInputExtracted = true
                            }
                        }


                    }

                    //从解码器中拿出数据去编码
                    val bufferInfo = MediaCodec.BufferInfo()
                    // Both flags start true so the inner loop runs at least once. Each becomes
                    // false when its codec answers INFO_TRY_AGAIN_LATER, and the decoder flag also
                    // becomes false after its end of stream.
                    var encoderOutputAvailable = true
                    var decoderOutputAvailable = true
                    while (decoderOutputAvailable || encoderOutputAvailable) {

                        // The encoder is drained before the decoder is polled, so encoded data
                        // leaves the codec before more frames are pushed into it.
                        val outputBufIndex = mVideoEncoder.dequeueOutputBuffer(
                            bufferInfo,
                            TIMEOUT_USEC
                        )
                        if (outputBufIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                            encoderOutputAvailable = false
                        } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {

                            //拿到输出的媒体格式
                            val newFormat = mVideoEncoder.outputFormat
                            // MediaMuxer accepts tracks only before start(), so the audio track is
                            // added here together with the video track, and start() runs once.
                            if (videoMuxerTrackIndex == -5) {
                                // should happen before receiving buffers, and should only happen once
                                videoMuxerTrackIndex = mediaMuxer.addTrack(newFormat)
                                if (audioFormat != null) {
                                    audioMuxerTrackIndex = mediaMuxer.addTrack(audioFormat)
                                }
                                mediaMuxer.start()
                                muxerStarted = true
                            }

                        } else if (outputBufIndex < 0) {

                            // Any other negative code from the encoder, such as
                            // INFO_OUTPUT_BUFFERS_CHANGED, aborts the transcode through the catch
                            // block.
                            throw RuntimeException(
                                "unexpected result from encoder.dequeueOutputBuffer: " + outputBufIndex
                            )
                        } else {

                            //需要将视频数据转换一下
                            // Ignore output buffer codec config data; we don't want that.
                            // getOutputBuffer/getOutputBuffers:
                            // If a non-negative timeout had been specified in the call to dequeueOutputBuffer, indicating that you will always
                            // treat a null output buffer as a fatal error, then the client does not need to check for such return values.
                            val outputBuf: ByteBuffer = mVideoEncoder.getOutputBuffer(outputBufIndex)
                                ?: throw RuntimeException("encoderOutputBuffer " + outputBufIndex + " was null")
                            // Buffers of zero or one byte and codec config buffers are not
                            // written; the config data is already carried in the encoder output
                            // format passed to addTrack.
                            if (bufferInfo.size > 1) {
                                if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) { //跳过编解码器配置数据
                                    mediaMuxer.writeSampleData(videoMuxerTrackIndex, outputBuf, bufferInfo) //将编码后的数据写入mp4文件，同时会通过BufferInfo去告诉muxer有效数据在buf中的位置
                                }
                            }
                            //编码器输出到达流末尾时结束
                            outputDone = bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0

                            //使用完毕后释放内存
                            mVideoEncoder.releaseOutputBuffer(outputBufIndex, false)
                        }
                        // The decoder is polled only on an iteration where the encoder had nothing
                        // ready, so each inner iteration handles at most one buffer from each
                        // codec.
                        if (outputBufIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {

                            //解码内容输出到surface
                            val outputBufIndex = videoDecoder.dequeueOutputBuffer(
                                bufferInfo,
                                TIMEOUT_USEC
                            )
                            if (outputBufIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                                decoderOutputAvailable = false
                            } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {

                            } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {

                                val newFormat = videoDecoder.outputFormat
                                println("===newFormat===>$newFormat")

                            } else if (outputBufIndex < 0) {
                                throw RuntimeException("unexpected result from decoder.dequeueOutputBuffer: " + outputBufIndex)
                            } else {
                                // Empty buffers, such as a bare end-of-stream marker, are released
                                // without rendering, and no frame is drawn for them.
                                val doRender = bufferInfo.size != 0
                                videoDecoder.releaseOutputBuffer(outputBufIndex, doRender)// We do that by releasing the buffer (optionally rendering the data to a Surface)
                                if (doRender) {
                                    var errorWait = false

                                    //如有必要，等待下一帧
                                    try {
                                        // If waiting for the frame fails, that frame is skipped
                                        // and the transcode goes on.
                                        inputSurface.awaitNewImage() //同步
                                    } catch (e: Exception) {
                                        errorWait = true
                                    }
                                    if (!errorWait) {

                                        //在解码器输出inputSurface之后进行工作
                                        inputSurface.drawImage(false)
                                        //设置PTS 和 swapBuffers
                                        // specify the presentation time stamp for the valid EGL frame
                                        // 这里Timestamp 单位通常是ns，因此需要 x 1000
                                        outputSurface.setPresentationTime(bufferInfo.presentationTimeUs * 1000) // 时间戳保证所有帧独立，总体时间序列有效.
                                        // Progress is the frame time as a percentage of the
                                        // estimated duration, presentationTimeUs / (seconds *
                                        // 10,000). With a 30 s estimate, a frame at 15,000,000 us
                                        // gives 15,000,000 / 300,000 = 50; values above 100 are
                                        // capped.
                                        progressListener?.invoke((bufferInfo.presentationTimeUs / (duration * 1000 * 10)).toInt().coerceAtMost(100))
                                        // swapBuffers submits the drawn frame to the encoder with
                                        // the timestamp set just above, so setPresentationTime
                                        // must come first.
                                        outputSurface.swapBuffers()
                                    }
                                }


                                // For a Surface-fed encoder, signalEndOfInputStream is the only
                                // end marker. After it, the encoder eventually emits
                                // BUFFER_FLAG_END_OF_STREAM, which sets outputDone and ends the
                                // outer loop.
                                if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                                    println("===视频压缩结束===")


                                    //编码器只有在调用signalEndOfInputStream之后才会生成输出缓冲区中的BUFFER_FLAG_END_OF_STREAM
                                    mVideoEncoder.signalEndOfInputStream()//input surface input结束
                                    decoderOutputAvailable = false // Forces subsequent iterations to skip this contents (which has reached EOS)
                                }
                            }
                        }
                    }


                }
                //**************************分离解析结束*********************************************************************************************

                //结束掉
                videoExtractor.unselectTrack(videoTrackIndex) // totally done selectTrack()

                // 将原文件中的音频轨道原样写入输出文件
                if (audioTrackIndex != -1) {
                    // Audio is copied only after the video loop, so all video samples are written
                    // before any audio sample.
                    audioExtractor.selectTrack(audioTrackIndex)
                }

                // For MediaMuxer we need to manually update BufferInfo
                // 保证音频的顺序使用presentationTimeUs
                if (audioMuxerTrackIndex != -1) {
                    val audioBufferinfo = MediaCodec.BufferInfo()
                    audioBufferinfo.presentationTimeUs = 0 // 和视频复合
                    // The buffer is sized from KEY_MAX_INPUT_SIZE of the source audio format;
                    // getInteger throws if the extractor did not supply that key, and the failure
                    // goes to the catch block.
                    val bufLength = audioFormat!!.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                    val demuxBuf = ByteBuffer.allocate(bufLength)
                    while (true) {
                        val sampleSize = audioExtractor.readSampleData(demuxBuf, 0)
                        if (sampleSize < 0) { break } else {
                            audioBufferinfo.offset = 0
                            audioBufferinfo.size = sampleSize
                            // Every copied sample is flagged as a sync frame and keeps its source
                            // timestamp, so the audio goes into the muxer unchanged.
                            audioBufferinfo.flags = MediaCodec.BUFFER_FLAG_SYNC_FRAME
                            audioBufferinfo.presentationTimeUs = audioExtractor.sampleTime
                            mediaMuxer.writeSampleData(audioMuxerTrackIndex, demuxBuf, audioBufferinfo)
                            audioExtractor.advance()
                        }
                    }
                }
                // We are done....
                if (audioTrackIndex != -1) {
                    audioExtractor.unselectTrack(audioTrackIndex)
                }
                // 释放surface和编解码器
                inputSurface.release()
                outputSurface.release()
                videoDecoder.stop()
                videoDecoder.release()
                mVideoEncoder.stop()
                mVideoEncoder.release()
            }
            // Also reached when the file has no video track: no muxer track was added, the muxer
            // never started, and no audio is copied.
            progressListener?.invoke(100)
        } catch (e: Exception) {
            // Failures are printed, the codecs and surfaces are released and the exception
            // propagates to the caller.
            e.printStackTrace()
            // Each release is wrapped so that one failing release neither stops the others nor
            // replaces the exception rethrown below.
            runCatching { decoderSurfaceRef?.release() }
            runCatching { encoderSurfaceRef?.release() }
            runCatching { decoderRef?.release() }
            runCatching { encoderRef?.release() }
            throw e
        } finally {
            // Runs on success and failure alike; the muxer is stopped only if it was started, then
            // released either way.
            med.release()
            videoExtractorRef?.release()
            audioExtractorRef?.release()
            if (muxerStarted) mediaMuxerRef?.stop()
            mediaMuxerRef?.release()
            // Logs the output size in whole megabytes by integer division; for example, 5,500,000
            // bytes prints 5.
            println("===总流程结束,文件大小 ： " + File(outPutPath).length() / 1024 / 1024)
        }

    }

    /**
     *
     * 验证文件为Mp4格式文件
     *
     * @param videoPath
     *            源文件
     * @return
     */
    fun isMp4File(videoPath: String?): Boolean {
        // Null or empty paths return false without touching the file system.
        if (TextUtils.isEmpty(videoPath)) {
            return false
        }

        val videoFile = File(videoPath)
        val videoFileName = videoFile.name
        // Takes the text after the last dot. With no dot, lastIndexOf gives -1 and the whole name
        // is used, so a file named mp4 also passes. For example, clip.MP4 gives mp4 and returns
        // true; only the name is checked, not the content.
        var videoSuffix = videoFileName.substring(videoFileName.lastIndexOf(".") + 1)
        videoSuffix = videoSuffix.lowercase()
        return videoSuffix == "mp4"
    }


    /**
     * Estimates duration in whole seconds as file bits over the container bitrate, with Long
     * division that truncates: 30,000,000 bytes * 8 / 7,000,000 bps = 34. A missing bitrate throws
     * from the !!, and a bitrate of 0 throws ArithmeticException.
     */
    fun getVideoDurationFromBitrate(videoPath: String): Long {
        val med = MediaMetadataRetriever()
        try {
            med.setDataSource(videoPath)
            //文件大小（Byte*8） :  bitrate（bit）
            val duration = File(videoPath).length() * 8 / med.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!.toLong()
            return duration
        } finally {
            // The retriever is released even when reading the metadata throws.
            med.release()
        }
    }


}
