/*
 * Builds the promotion video in two stages. First, the make*Image methods draw PNG files into the
 * cache: a cover, an end card, a watermark, and a tag label for each material that has a tag. Then
 * make assembles an ffmpeg command from the model. make reads coverPath, tailPath and
 * watermarkPath from the model, so the paths returned by the first three builders must be stored
 * there first. makeHouseTagImage writes tagLocalPath itself. Inside make, one counter numbers the
 * ffmpeg inputs in the order they are added, and the filter graph refers to inputs by those
 * numbers.
 */
package com.dalvedor.module.biz.house.douyin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import com.dalvedor.module.biz.house.douyin.viewmodel.DouKwaiViewModel
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.DouyinHouse
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.FileCacheUtil
import com.dalvedor.module.sdk.utils.ImageUtil
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File

/**
 * 抖音/快手推广视频合成：先画封面、片尾、水印和图片标签，再用 ffmpeg 把封面、素材、片尾拼成
 * 720x1280 的视频，叠加水印并配乐。结果路径写入 model.resultVideoPath，合成失败时文件不存在。
 */
object VideoMaker {

    /**
     * Every image and video input is scaled and padded to this frame size, and the cover and end
     * card are drawn at it.
     */
    private const val WIDTH = 720
    private const val HEIGHT = 1280

    /**
     * 封面和片尾各显示的秒数，图片素材每张显示的秒数
     */
    private const val HEAD_SECONDS = 2
    private const val TAIL_SECONDS = 2
    private const val IMAGE_SECONDS = 3

    /**
     * 封面：所选封面图（无则取素材首帧）铺满，底部写标题和房源概况
     */
    fun makeHeadImage(model: DouyinVideoModel, house: DouyinHouse): String {
        // The background is the local cover chosen by coverIndex. Without it, type 1 uses the
        // first image and other types use an early frame of the video. If all of these fail, the
        // frame stays black.
        val background = loadBitmap(DouKwaiViewModel.getLocalCoverPathFromIndex(model.coverIndex))
            ?: if (model.type == 1) loadBitmap(model.originImagePath.firstOrNull()?.path ?: "") else videoFrame(model.originVideoPath.path)
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        background?.let { drawCenterCrop(canvas, it) }
        val paint = textPaint(56f)
        // The title starts at 0.62 × 1280 = 793.6 px and wraps downward, one line every 56 × 1.3 =
        // 72.8 px.
        drawLines(canvas, paint, model.title, HEIGHT * 0.62f)
        paint.textSize = 36f
        // The summary is centred at y = 0.85 × 1280 = 1088.
        canvas.drawText(houseSummary(house), WIDTH / 2f, HEIGHT * 0.85f, paint)
        return save(bitmap, "douyin-head")
    }

    /**
     * 片尾：经纪人头像、姓名、电话和公司
     */
    fun makeTailImage(avatar: Bitmap): String {
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        val size = 240
        // The avatar is stretched into a 240 px square, from x 240 to 480 and y 380 to 620,
        // whatever its own aspect ratio.
        canvas.drawBitmap(avatar, null, Rect((WIDTH - size) / 2, 380, (WIDTH + size) / 2, 380 + size), Paint(Paint.ANTI_ALIAS_FLAG))
        val paint = textPaint(48f)
        // textPaint centres the text on x = 360. Null session values are drawn as empty text.
        canvas.drawText(Session.getUserName() ?: "", WIDTH / 2f, 720f, paint)
        paint.textSize = 40f
        canvas.drawText(Session.getCellphone() ?: "", WIDTH / 2f, 790f, paint)
        paint.textSize = 32f
        canvas.drawText(Session.getCompanyName() ?: "", WIDTH / 2f, 850f, paint)
        return save(bitmap, "douyin-tail")
    }

    /**
     * 水印：半透明底上的房源概况，叠加在视频左上角
     */
    fun makeWaterMarkImage(house: DouyinHouse): String {
        val text = houseSummary(house)
        val paint = textPaint(28f)
        paint.textAlign = Paint.Align.LEFT
        // Adds 16 px of padding on each side, which is why the text is drawn at x = 16.
        val width = paint.measureText(text).toInt() + 32
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), 56, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // 0x66000000 is black at alpha 0x66, about 40% opacity.
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), 56f), 12f, 12f, Paint().apply { color = 0x66000000 })
        canvas.drawText(text, 16f, 38f, paint)
        return save(bitmap, "douyin-watermark")
    }

    /**
     * 给带标签的素材画标签图，路径写入 tagLocalPath；没有标签的素材不画
     */
    fun makeHouseTagImage(model: DouyinVideoModel) {
        (model.originImagePath.toList() + model.originVideoPath).forEach { material ->
            material.tagLocalPath = if (TextUtils.isEmpty(material.tag)) "" else {
                // Every image and the video are visited; an untagged material gets "", which make
                // treats as no overlay. The label is the text width plus 24 px on each side.
                val paint = textPaint(32f)
                val width = paint.measureText(material.tag).toInt() + 48
                val bitmap = Bitmap.createBitmap(width, 64, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // A radius of 32 on a 64 px height gives round ends. The literal 0x99000000
                // exceeds Int range, so it is typed as Long and needs toInt().
                canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), 64f), 32f, 32f, Paint().apply { color = 0x99000000.toInt() })
                canvas.drawText(material.tag, width / 2f, 44f, paint)
                save(bitmap, "douyin-tag")
            }
        }
    }

    /**
     * 合成视频，进度按 0-100 回调。返回结果路径，失败时该文件不存在。
     */
    fun make(context: Context, model: DouyinVideoModel, onUpdate: (Int) -> Unit): String {
        // A timestamped name gives each run a new file.
        val output = FileCacheUtil.cacheFile("douyin-result-${System.currentTimeMillis()}.mp4").absolutePath
        // The path is stored before ffmpeg runs. On cancel or error the file is deleted, so a
        // missing file marks a failure.
        model.resultVideoPath = output
        val inputs = mutableListOf<String>()
        val filters = StringBuilder()
        val segments = StringBuilder()
        // The index of the next ffmpeg input. Every "-i" added must be followed by exactly one
        // increment, or the filter labels point at the wrong stream.
        var count = 0
        // The value passed to "-t" in seconds, starting with 2 + 2 for the cover and end card.
        var total = HEAD_SECONDS + TAIL_SECONDS

        fun addImage(path: String, seconds: Int, tag: String = "") {
            inputs += listOf("-loop", "1", "-t", "$seconds", "-i", path)
            // Loops a still image for the given seconds. The filter fits it inside 720x1280
            // keeping its aspect ratio, pads it centred, sets square pixels and 25 fps, and labels
            // it [vN]. An optional tag is overlaid 32 px from the left and 160 px above the
            // bottom.
            val index = count++
            filters.append("[$index:v]scale=$WIDTH:$HEIGHT:force_original_aspect_ratio=decrease,pad=$WIDTH:$HEIGHT:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25[v$index];")
            if (tag.isNotEmpty()) {
                inputs += listOf("-i", tag)
                val tagIndex = count++
                filters.append("[v$index][$tagIndex:v]overlay=32:H-h-160[v$index];")
            }
            segments.append("[v$index]")
        }

        // The cover is added first, so it is input 0; VIDEO_INDEX relies on this.
        addImage(model.coverPath, HEAD_SECONDS)
        if (model.type == 1) {
            model.originImagePath.forEach {
                // Each image adds 3 s to the total. For example, 4 images give 4 + 12 = 16 s.
                addImage(it.path, IMAGE_SECONDS, it.tagLocalPath)
                total += IMAGE_SECONDS
            }
        } else {
            // The video is added without "-loop", and only its picture stream enters the concat.
            inputs += listOf("-i", model.originVideoPath.path)
            val index = count++
            filters.append("[$index:v]scale=$WIDTH:$HEIGHT:force_original_aspect_ratio=decrease,pad=$WIDTH:$HEIGHT:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25[v$index];")
            if (model.originVideoPath.tagLocalPath.isNotEmpty()) {
                inputs += listOf("-i", model.originVideoPath.tagLocalPath)
                filters.append("[v$index][${count++}:v]overlay=32:H-h-160[v$index];")
            }
            segments.append("[v$index]")
            // Milliseconds are rounded up to whole seconds, so 12345 ms gives (12345 + 999) / 1000
            // = 13. A missing duration adds 0.
            total += ((videoDuration(model.originVideoPath.path) + 999) / 1000).toInt()
        }
        addImage(model.tailPath, TAIL_SECONDS)
        // Each segment adds exactly one "[" to segments, so this counts the segments: cover,
        // materials and end card. Three images give 5.
        val pieces = segments.count { it == '[' }
        // Joins the segments in order into one silent stream, [body].
        filters.append("${segments}concat=n=$pieces:v=1:a=0[body];")
        inputs += listOf("-i", model.watermarkPath)
        // The watermark goes at 24,24 over the whole joined video. This filter has no trailing
        // ";", which is why the audio filter below begins with one.
        filters.append("[body][${count++}:v]overlay=24:24[outv]")

        val command = mutableListOf("ffmpeg", "-y")
        command += inputs
        val music = DouKwaiViewModel.getLocalMusicPathFromIndex(model.musicIndex)
        val audio = mutableListOf<String>()
        // An empty music path means no music track.
        if (music.isNotEmpty()) {
            // "-stream_loop -1" repeats the music without end; the "-t" limit trims it to the
            // video length.
            command += listOf("-stream_loop", "-1", "-i", music)
            val musicIndex = count++
            // 保留原声时视频的声音和配乐混在一起
            if (model.type == 0 && !model.clearVoice && hasAudio(model.originVideoPath.path)) {
                // Mixes the video's own sound with the music. This happens only for a video (type
                // 0) with clearVoice off and an audio track; duration=first ends the mix with the
                // video sound.
                filters.append(";[${VIDEO_INDEX}:a][$musicIndex:a]amix=inputs=2:duration=first[outa]")
                audio += listOf("-map", "[outa]")
            } else {
                audio += listOf("-map", "$musicIndex:a")
            }
        } else if (model.type == 0 && !model.clearVoice) {
            // With no music, a kept original sound is mapped with "?", so ffmpeg does not fail
            // when the video has no audio stream.
            audio += listOf("-map", "$VIDEO_INDEX:a?")
        }
        command += listOf("-filter_complex", filters.toString(), "-map", "[outv]")
        command += audio
        // "-t total" caps the output length. H.264 with yuv420p and AAC is the encoding used.
        command += listOf("-t", "$total", "-vcodec", "libx264", "-acodec", "aac", "-pix_fmt", "yuv420p", "-preset", "faster", output)

        // Progress is clamped to 0..100, and onFinish reports 100. Cancel and error only delete
        // the output file.
        RxFFmpegInvoke.getInstance().runCommand(command.toTypedArray(), object : RxFFmpegInvoke.IFFmpegListener {
            override fun onFinish() {
                onUpdate(100)
            }

            override fun onProgress(progress: Int, progressTime: Long) {
                onUpdate(progress.coerceIn(0, 100))
            }

            override fun onCancel() {
                File(output).delete()
            }

            override fun onError(message: String?) {
                File(output).delete()
            }
        })
        // The path is returned whether or not encoding produced a file; the caller checks for the
        // file.
        return output
    }

    /**
     * 视频素材在输入中的序号：封面占第 0 个输入，所以视频是 1
     */
    private const val VIDEO_INDEX = 1

    private fun houseSummary(house: DouyinHouse): String {
        // House type 0 is priced as rent with its unit from DataCache; other types use the total
        // price in 万. For example: "<community> 3室2厅 89㎡ 320.5万".
        val price = if (house.houseType == 0) "${number(house.rentPrice)}${DataCache.GetRentPriceUnit(house.rentPriceUnit)}" else "${number(house.priceTotal)}万"
        return "${house.community} ${house.roomCount}室${house.hallCount}厅 ${number(house.area)}㎡ $price"
    }

    /**
     * Whole values drop the fraction: 89f gives "89", 89.5f gives "89.5".
     */
    private fun number(value: Float) = if (value % 1 == 0f) value.toLong().toString() else value.toString()

    private fun textPaint(size: Float) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = size
        textAlign = Paint.Align.CENTER
        // The black shadow keeps white text readable on light backgrounds.
        setShadowLayer(4f, 0f, 2f, Color.BLACK)
    }

    /**
     * 按宽度折行，每行居中
     */
    private fun drawLines(canvas: Canvas, paint: Paint, text: String, top: Float) {
        var y = top
        var rest = text
        while (rest.isNotEmpty()) {
            // Lines fit within 720 − 80 = 640 px. At least one character is taken each pass, so a
            // glyph wider than the line cannot stall the loop.
            val count = paint.breakText(rest, true, WIDTH - 80f, null).coerceAtLeast(1)
            canvas.drawText(rest.substring(0, count), WIDTH / 2f, y, paint)
            rest = rest.substring(count)
            y += paint.textSize * 1.3f
        }
    }

    private fun drawCenterCrop(canvas: Canvas, bitmap: Bitmap) {
        // Scales by the larger ratio so the image covers the frame, then crops the middle. For
        // example, a 1000x1000 source gives scale 1.28 and a source rect 562.5 wide, taken from x
        // = 218.
        val scale = maxOf(WIDTH.toFloat() / bitmap.width, HEIGHT.toFloat() / bitmap.height)
        val w = WIDTH / scale
        val h = HEIGHT / scale
        val left = ((bitmap.width - w) / 2).toInt()
        val top = ((bitmap.height - h) / 2).toInt()
        canvas.drawBitmap(bitmap, Rect(left, top, (left + w).toInt(), (top + h).toInt()), Rect(0, 0, WIDTH, HEIGHT), Paint(Paint.FILTER_BITMAP_FLAG))
    }

    /**
     * Missing or empty paths give null; decodeFile may also return null for unreadable files.
     */
    private fun loadBitmap(path: String): Bitmap? = if (path.isNotEmpty() && File(path).exists()) BitmapFactory.decodeFile(path) else null

    private fun videoFrame(path: String): Bitmap? = MediaMetadataRetriever().let { retriever ->
        try {
            retriever.setDataSource(path)
            // The time is 1 µs, and the nearest sync frame is returned. Any failure yields null.
            retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    /**
     * METADATA_KEY_HAS_AUDIO reads "yes" when the file has an audio track.
     */
    private fun hasAudio(path: String): Boolean = metadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"

    /**
     * The duration is given in milliseconds; unreadable or non-numeric values give 0.
     */
    private fun videoDuration(path: String): Long = metadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L

    private fun metadata(path: String, key: Int): String? = MediaMetadataRetriever().let { retriever ->
        try {
            retriever.setDataSource(path)
            retriever.extractMetadata(key)
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    private fun save(bitmap: Bitmap, name: String): String {
        // A timestamped PNG name, so each drawing gets its own file.
        val path = FileCacheUtil.cacheFile("$name-${System.currentTimeMillis()}.png").absolutePath
        ImageUtil.saveBitmapToLocal(bitmap, path, Bitmap.CompressFormat.PNG)
        return path
    }
}
