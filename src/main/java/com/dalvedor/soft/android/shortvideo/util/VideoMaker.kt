/*
 * Builds FFmpeg command lines as strings and runs them through RxFFmpegInvoke to edit short
 * videos. make is the main path: it trims each video chip to its source range and fits every chip
 * to a 720x1280 frame. It then concatenates the chips, mixes the clip audio with an optional music
 * track and overlays timed picture inputs, reporting progress, the output file or an error through
 * callbacks. Every command is split on single spaces into an argument array, so paths with spaces
 * must go through addQuotes before the split and replaceCmdBlank after it. videoPcm and
 * convertVideo chain two commands: concatenate listed files, then copy out the audio track.
 */
package com.dalvedor.soft.android.shortvideo.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.soft.android.Utility.FileUtil
import com.dalvedor.soft.android.shortvideo.customview.AudioChip
import com.dalvedor.soft.android.shortvideo.customview.SourceType
import com.dalvedor.soft.android.shortvideo.customview.TextChip
import com.dalvedor.soft.android.shortvideo.customview.VideoChip
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File

object VideoMaker {

    fun make(
        videoChips: List<VideoChip>,
        audioChips: List<AudioChip>,
        textRecChips: MutableList<TextChip>,
        textChips: List<TextChip>,
        videoVolume: Float,
        audioVolume: Float,
        videoResolution: String,
        onUpdate: (progress: Int) -> Unit,
        onFinish: (file: String) -> Unit,
        onError: (file: String) -> Unit
    ) {
        // Output options for the final encode are H.264 video, mono 44.1 kHz AAC, 20 fps, a
        // 720x1280 frame and yuv420p. A videoResolution equal to 标清 picks 2500k and the superfast
        // preset, and any other value picks 4000k and faster. The trailing space separates these
        // options from outputFile.
        val outPutCmdPar = "-y -qscale 0 -vcodec libx264 -acodec aac -ac 1 -ar 44100 -b ${
            if (videoResolution == "标清")
                "2500" else "4000"
        }k -r 20 -s 720x1280 -pix_fmt yuv420p -preset ${
            if (videoResolution == "标清")
                "superfast" else "faster"
        } "
        val retriever = MediaMetadataRetriever()
        var videoLength = 0L
        // The output name comes from the current time in milliseconds, so each call writes a new
        // file in the edit directory.
        var outputFile = FileUtil.getLocalVideoEditPath("edit", "${System.currentTimeMillis()}.mp4")

        val videoSegments = videoChips.size
        // The first overlay reads "[outv]", the concatenated video label. Later overlays read the
        // previous overlay's label.
        var outputTag = "[outv]"
        var audioTag = ""
        var mergeVideo = ""
        var scaleFilters = ""
        var videoCount = 0

        var resizeFilter: String

        var imageNum = 0

        var headInputs = ""

        // an image at the start shifts the text overlays by one second
        var startsWithImage = false

        // These keep their values between iterations. A chip that is neither video nor image
        // reuses the previous chip's size, or 0 by 0 on the first chip.
        var subVideoWidth = 0
        var subVideoHeight = 0

        var image: Bitmap?

        for (index in 0 until videoSegments) {
            val videoChip = videoChips[index]
            var source = videoChip.source

            when (videoChip.type) {
                SourceType.VIDEO -> {
                    // The cut runs on this thread; its file is used here and the chip keeps its
                    // own source, so making again cuts from the original video.
                    source = cutApartVideo(videoChip)
                    videoCount++
                    videoLength += videoChip.endTime - videoChip.startTime
                    try {
                        retriever.setDataSource(BaseSdkApplication.app, Uri.fromFile(File(source)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // When the metadata is missing, the size falls back to 720 by 1280.
                    subVideoWidth = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "720").toInt()
                    subVideoHeight = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?:"1280").toInt()
                }

                SourceType.IMAGE -> {
                    image = BitmapFactory.decodeFile(videoChip.source)

                    subVideoWidth = image?.width ?: 720
                    subVideoHeight = image?.height ?: 1280
                }

                else -> {
                }
            }

            // The ratio 0.5625 is 720/1280. For example, 1920x1080 gives 1.78, which is greater,
            // so the width is scaled to 720 (720x405). A 0/0 size gives NaN, which fails the test
            // and picks "-1:1280".
            resizeFilter = if (subVideoWidth.toFloat() / subVideoHeight > 0.5625f) {
                "720:-1"
            } else {
                "-1:1280"
            }

            if (videoChip.type == SourceType.VIDEO) {
                // Scaling with decrease keeps the aspect ratio inside 720x1280, and pad centres
                // the result. For 720x405 the top offset is (1280-405)/2 = 437.
                scaleFilters += "[${index}:v]scale=${resizeFilter}:force_original_aspect_ratio=decrease,pad=720:1280:(ow-iw)/2:(oh-ih)/2[outv$index];"
                mergeVideo += "[outv${index}]"
                // one-second clips take their audio from the silent anullsrc input
                audioTag += if (videoChip.sourceEndTime - videoChip.sourceStartTime == 1000L) {
                    "[${videoChips.size}:a]"
                } else {
                    "[${index}:a]"
                }
                // Spaces in paths become &nbsp; so that splitting the command on " " keeps each
                // path as one argument. replaceCmdBlank restores them after the split.
                headInputs += "-i ${addQuotes(source)} "
            } else {
                imageNum++
                scaleFilters += "[${index}:v]scale=720:1280[outv${index}];"
                mergeVideo += "[outv${index}]"
                // With -loop 1 -framerate 1 -t 1, the still image becomes a one-second video
                // input.
                headInputs += "-loop 1 -framerate 1 -t 1 -i ${addQuotes(videoChip.source)} "

                if (index == 0) {
                    startsWithImage = true
                }
                // An image has no audio, so it uses input videoChips.size, which is the anullsrc
                // input added after all chip inputs.
                audioTag += "[${videoChips.size}:a]"
            }
        }

        retriever.release()

        // This is one second of silent mono audio at 44100 Hz, matching the -ac 1 -ar 44100 output
        // options.
        headInputs += "-f lavfi -t 1.0 -i anullsrc=channel_layout=mono:sample_rate=44100 "

        // unsafe=1 lets the concat filter accept segments whose formats differ.
        val concatVideo = mergeVideo + "concat=n=${videoChips.size}:v=1:a=0:unsafe=1[outv];"

        // videoCount + imageNum counts every chip, one for each audio label in audioTag.
        val mediaToAudio = "concat=n=${videoCount + imageNum}:v=0:a=1"
        var audioCmd = audioTag + mediaToAudio

        // Image segments add 1000 ms each to the length, since every image input lasts one second.
        videoLength += (videoSegments - videoCount) * 1000L

        val audioChip = audioChips.firstOrNull()
        // Clip audio is at videoVolume, with or without music; the looping music (loop=0) is mixed in at audioVolume.
        // duration=first ends the mix with the clip audio.
        audioCmd += if (audioChip != null) {
            "[a1];[a1]aformat=channel_layouts=stereo,volume=$videoVolume[a11];amovie=${addQuotes(audioChip.source)}:loop=0[a2];[a2]aformat=channel_layouts=stereo,volume=${audioVolume}[a22];[a11][a22]amix=inputs=2:duration=first[outa]"
        } else {
            ",volume=$videoVolume[outa]"
        }

        // The copy leaves textRecChips unchanged. Its chips are overlaid first, and textChips are
        // drawn over them.
        val superposition = textRecChips.toMutableList()

        superposition.addAll(textChips)

        var supChips = ""

        var outTTag = "[out]"

        // The ";" closes the audio chain before the overlay chain. Without overlays, the video map
        // is "[outv]" itself.
        if (superposition.size > 0) {
            audioCmd += ";"

            for (index in 0 until superposition.size) {
                // Overlay inputs follow the anullsrc input, so overlay k is input videoChips.size
                // + k + 1.
                headInputs += "-i ${addQuotes(superposition[index].source)} "

                // With three chips and two overlays, the chain reads
                // "[outv][4:v]overlay...[outt0];" then "[outt0][5:v]overlay...[out]". A single
                // overlay goes straight from "[outv]" to "[out]".
                if (superposition.size > 1 && index > 0 && index < superposition.size) {
                    outputTag = "[outt${index - 1}]"
                }
                var out = "[out]"
                if (superposition.size > 1 && index >= 0 && index < superposition.size - 1) {
                    out = "[outt$index];"
                }
                // Integer division gives whole seconds, so 2500 ms becomes 2.
                var startTime = superposition[index].startTime / 1000
                var endTime = superposition[index].endTime / 1000

                if (startsWithImage) {
                    startTime++
                    endTime++
                }

                // enable limits each overlay to its time window on the output timeline.
                supChips += "${outputTag}[${videoChips.size + index + 1}:v]overlay=${superposition[index].x}:${superposition[index].y}:enable='between(t,${startTime},${endTime})'${out}"
            }
        } else {
            outTTag = "[outv]"
        }

        // The two -map options select the final video label and "[outa]" as the only output
        // streams.
        val commandLine =
                "ffmpeg $headInputs-filter_complex $scaleFilters$concatVideo$audioCmd$supChips -map $outTTag -map [outa] $outPutCmdPar$outputFile"

        // The split runs before the &nbsp; markers are turned back into spaces; doing it the other
        // way round would split paths containing spaces.
        val initCmds = replaceCmdBlank(commandLine.split(" "))
        val cmds = initCmds.toTypedArray()

        Log.d("VideoMaker", commandLine)

        // The three callbacks map to the library's listener: onFinish receives outputFile, and
        // onUpdate receives a 0..100 value.
        RxFFmpegInvoke.getInstance()
            .runCommand(cmds, object : RxFFmpegInvoke.IFFmpegListener {
                override fun onFinish() {
                    onFinish(outputFile)
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    // progressTime is in microseconds and videoLength in milliseconds, hence the 10.
                    // Progress is clamped to 0..100. A zero videoLength divides to Infinity or
                    // NaN, which toInt() turns into Int.MAX_VALUE or 0 before the clamp.
                    var compress = (progressTime / (videoLength * 10F)).toInt()
                    // For a 10000 ms video, a progressTime of 5,000,000 gives 5,000,000 / 100,000
                    // = 50 before these clamps.
                    if (compress < 0) {
                        compress = 0
                    }
                    if (compress > 100) {
                        compress = 100
                    }
                    Log.d("VideoMaker", "$compress")
                    onUpdate(compress)
                }

                // A cancelled run calls neither onFinish nor onError.
                override fun onCancel() {

                }

                override fun onError(message: String?) {
                    // The library message is appended to a fixed prefix.
                    onError("合成失败${message}")
                }
            })
    }

    /**
     * Null stays null. Otherwise every space becomes "&nbsp;", and the path gets no quote
     * characters.
     */
    private fun addQuotes(path: String?): String? {
        var result = path
        if (path != null) {
            if (path.contains(" ") && path != null) {
                result = path.replace(" ", "&nbsp;")
            }

        }
        return result
    }

    /**
     * Returns a new list with every "&nbsp;" in each token turned back into a space, including one
     * that was already in a path. The input list is unchanged.
     */
    fun replaceCmdBlank(tempCmd: List<String>): List<String> {
        var cmds = ArrayList<String>()
        for (index in tempCmd) {
            cmds.add(index.replace("&nbsp;", " "))
        }
        return cmds
    }

    /**
     * Returns the cut file once the cut has finished; on error or cancel, video.source.
     */
    private fun cutApartVideo(video: VideoChip): String? {
        // Each cut gets its own time-based file name in the edit directory.
        val attachOutput = FileUtil.getLocalVideoEditPath("edit", "video_${System.currentTimeMillis()}.mp4")

        // endTime holds the length sourceEndTime - sourceStartTime and is passed to -t. With -ss
        // before -i, the seek happens on the input.
        val startTime = DateUtils.getTimeString(video.sourceStartTime)
        val endTime = DateUtils.getTimeString(video.sourceEndTime - video.sourceStartTime)

        // With -codec copy, the streams are copied without re-encoding.
        val cmd = "ffmpeg -ss $startTime -i ${addQuotes(video.source)} -codec copy -t $endTime $attachOutput"

        Log.d("VideoMaker", cmd)

        val cmds = replaceCmdBlank(cmd.split(" "))
        val initCmds = cmds.toTypedArray()
        // result changes to attachOutput only if onFinish runs before the return.
        var result = video.source
        RxFFmpegInvoke.getInstance()
            .runCommand(initCmds, object : RxFFmpegInvoke.IFFmpegListener {
                override fun onFinish() {
                    result = attachOutput
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                }

                override fun onCancel() {
                }

                override fun onError(message: String?) {
                }


            })
        return result
    }

    fun spliteVideo(
        context: Context, index: Int, videoChip: VideoChip,
        onSuccess: (file: String) -> Unit, onFail: (msg: String) -> Unit
    ) {
        // The name depends only on index, so a later call with the same index overwrites the file
        // because of -y.
        val saveFile =
            File(context.cacheDir, "speech_splite$index.mp4")
        val path = saveFile.absolutePath
        val st = DateUtils.getTimeString(
            videoChip.sourceStartTime
        )
        val tt = DateUtils.getTimeString(
            videoChip.sourceEndTime - videoChip.sourceStartTime
        )

        // Here -ss comes after -i, so FFmpeg applies it as an output option.
        val cmds = replaceCmdBlank(("ffmpeg -y " +
                "-i ${addQuotes(videoChip.source)} " +
                "-ss $st -t $tt -c copy $path")
                    .split(" ")).toTypedArray()
        RxFFmpegInvoke.getInstance().runCommand(cmds, object : RxFFmpegInvoke.IFFmpegListener {
            override fun onFinish() {
                onSuccess(path)
            }

            override fun onProgress(progress: Int, progressTime: Long) {

            }

            override fun onCancel() {

            }

            override fun onError(message: String) {
                // The library message is dropped, and the caller gets a fixed text.
                onFail("截取音频失败")
            }
        })
    }


    // concatenates the videos, then extracts the audio track of the result
    fun videoPcm(
        context: Context,
        src: List<String>,
        onSuccess: (file: String) -> Unit, onFail: (msg: String) -> Unit
    ) {
        // This is the list file for FFmpeg's concat demuxer. It is rebuilt on every call.
        val videosFile =
            File(context.cacheDir, "speechVideos.txt")
        if (videosFile.exists()) {
            videosFile.delete()
        }

        val builder = StringBuilder()
        for (index in src) {
            // Each path goes on its own line in the demuxer's "file '...'" form, and the order of
            // src is the playback order.
            builder.append("file '$index'\n")
        }
        videosFile.writeText(builder.toString())
        //1.拼接视频
        convertVideo(context, videosFile, {
            val attachOutput =
                File(context.cacheDir, "speechAudio.aac").absolutePath

            // Here "it" is the concatenated file from convertVideo. The -vn option drops video,
            // and -acodec copy writes the audio unchanged into the .aac file.
            val cmd = "ffmpeg -y -i $it -vn -acodec copy $attachOutput"

            // This split does not go through replaceCmdBlank.
            val cmds = cmd.split(" ").toTypedArray()
            RxFFmpegInvoke.getInstance().runCommandRxJava(cmds)
                .subscribe(object : RxFFmpegSubscriber() {
                    override fun onFinish() {
                        onSuccess(attachOutput)
                    }

                    override fun onProgress(progress: Int, progressTime: Long) {

                    }

                    override fun onCancel() {

                    }

                    override fun onError(message: String) {
                        onFail("提取音频失败")
                    }
                })
        }, {
            // A failure from convertVideo is passed on unchanged, and no audio step runs.
            onFail(it)
        })
    }


    private fun convertVideo(
        context: Context, videoFile: File,
        onSuccess: (file: String) -> Unit, onFail: (msg: String) -> Unit
    ) {
        // A missing list file fails at once, and FFmpeg is not run.
        if (videoFile.exists()) {
            val attachOutput =
                File(context.cacheDir, "speech.mp4").absolutePath
            // With -safe 0, the list may hold absolute paths, and -c copy joins the inputs without
            // re-encoding.
            val cmd =
                "ffmpeg -y -f concat -safe 0 -i ${videoFile.absolutePath} -c copy $attachOutput"
            val cmds = cmd.split(" ").toTypedArray()

            RxFFmpegInvoke.getInstance().runCommandRxJava(cmds)
                .subscribe(object : RxFFmpegSubscriber() {
                    override fun onFinish() {
                        onSuccess(attachOutput)
                    }

                    override fun onProgress(progress: Int, progressTime: Long) {

                    }

                    override fun onCancel() {

                    }

                    override fun onError(message: String) {
                        onFail("合成视频失败")
                    }
                })
        } else {
            onFail("合成视频失败")
        }
    }

}
