/*
 * setAssociatedVideoView must come first: it binds the player and labels, then a background thread
 * reads the duration and frames and posts them to the UI thread. Handle translations are the
 * source of truth, mapped linearly to seconds over trackWidth, and updateClip rederives
 * clipEntity, shades, indicator and label after every move. start() and pause() drive a 50 ms
 * main-thread task that moves the indicator and seeks back to the selection start.
 */
package com.dalvedor.soft.android.video.view.widget

import android.content.Context
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvedor.soft.android.presentation.databinding.WidgetVideoCutBarBinding
import com.dalvedor.soft.android.video.view.adapter.FlameAdapter
import com.dalvedor.soft.android.video.view.adapter.VideoFlameModel
import kotlin.math.max
import kotlin.math.min

/**
 * 视频截取操作条：七帧缩略图铺满整条，代表整段视频；左右把手选出一段（最长 cutDuration 秒，最短 1 秒），
 * 选区外加遮罩。播放时只放选中的一段，指示线跟随播放位置，到选区末尾从头循环。
 * clipEntity 记录选区起点和时长（秒）。
 */
class VideoCutBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Written only by updateClip, from the two handle translations.
     */
    val clipEntity = ClipEntity()

    private val binding = WidgetVideoCutBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val flameAdapter = FlameAdapter()
    private val handler = Handler(Looper.getMainLooper())
    private val density = resources.displayMetrics.density
    /**
     * Handle width in pixels from 16 dp, e.g. 48 px at density 3.
     */
    private val slideWidth = (16 * density).toInt()

    private var cutDuration = 120
    /**
     * Whole video in seconds.
     */
    private var videoDuration = 0f
    private var videoView: VideoView? = null
    private var tvDurations: TextView? = null
    private var ivFirstImage: ImageView? = null
    private var isPlaying = false

    private val progressTask = object : Runnable {
        override fun run() {
            val view = videoView ?: return
            val position = view.currentPosition / 1000f
            // Loops the selection: past its end playback goes back to its start.
            if (position >= clipEntity.startClipPoint + clipEntity.during) {
                view.seekTo((clipEntity.startClipPoint * 1000).toInt())
            }
            // Clamped to the start so a position before the selection shows the indicator at the
            // start handle.
            binding.ivIndicator.translationX = xOf(max(position, clipEntity.startClipPoint))
            // Reposts itself only while playing; pause both clears the flag and removes any
            // pending run.
            if (isPlaying) handler.postDelayed(this, 50)
        }
    }

    init {
        binding.rvFlame.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFlame.adapter = flameAdapter
        binding.vShadeLeft.setBackgroundColor(Color.parseColor("#99000000"))
        binding.vShadeRight.setBackgroundColor(Color.parseColor("#99000000"))
        binding.ivIndicator.setBackgroundColor(Color.WHITE)
        val listener = object : OnSlideListener {
            override fun onSlide(view: CutSlide, translationX: Float) {
                updateClip()
            }

            override fun onInterruptListener(view: CutSlide, translationX: Float): Boolean {
                // The handles stay inside the bar, in order, at least 1 s and at most cutDuration apart.
                val start = if (view == binding.csZoneStart) binding.csZoneStart.translationX + translationX else binding.csZoneStart.translationX
                val end = if (view == binding.csZoneEnd) binding.csZoneEnd.translationX + translationX else binding.csZoneEnd.translationX
                val during = secondsOf(end) - secondsOf(start)
                // True blocks the move: on a 60 s video over a 600 px track, handles 5 px apart
                // give 0.5 s and are refused.
                return start < 0 || end > trackWidth() || during < 1 || during > min(cutDuration.toFloat(), videoDuration)
            }

            override fun onSlideCompleted() {
                // When a drag ends, the player jumps to the new selection start.
                videoView?.seekTo((clipEntity.startClipPoint * 1000).toInt())
            }
        }
        binding.csZoneStart.setOnSlideListener(listener)
        binding.csZoneEnd.setOnSlideListener(listener)
    }

    fun setCutDuration(duration: Int) {
        cutDuration = duration
    }

    /**
     * Ties the bar to the player: reads the length and the frames of the video and selects its
     * start, as long as cutDuration allows.
     */
    fun setAssociatedVideoView(videoView: VideoView, videoPath: String, tvDurations: TextView, ivFirstImage: ImageView) {
        this.videoView = videoView
        this.tvDurations = tvDurations
        this.ivFirstImage = ivFirstImage
        videoView.setVideoPath(videoPath)
        // Metadata and frame extraction run off the main thread; every view and adapter change is
        // posted back.
        Thread {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(videoPath)
                // A missing or unparsable duration becomes 0, which makes xOf return 0 and puts
                // both handles at the left.
                val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                val models = List(FLAME_COUNT) { VideoFlameModel() }
                post {
                    videoDuration = durationMs / 1000f
                    flameAdapter.setData(models)
                    flameAdapter.notifyDataSetChanged()
                    resetSlide()
                }
                for (i in 0 until FLAME_COUNT) {
                    // Frame i is taken at i/7 of the duration, in the microseconds getFrameAtTime
                    // expects: for 14000 ms, frame 3 is at 6000000 µs. A null frame leaves its
                    // slot as it was.
                    val frame = retriever.getFrameAtTime(durationMs * 1000 * i / FLAME_COUNT, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: continue
                    post {
                        if (i == 0) ivFirstImage.setImageBitmap(frame)
                        if (flameAdapter.replaceData(i, frame)) flameAdapter.notifyItemChanged(i)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Released in finally, so the retriever is freed on success and on exception
                // alike.
                retriever.release()
            }
        }.start()
    }

    /**
     * Puts the handles back: the selection starts at 0 and is as long as allowed.
     */
    fun resetSlide() {
        binding.csZoneStart.translationX = 0f
        // The end handle goes to the shorter of cutDuration and the video length: a 300 s video
        // with a 120 s cap on a 600 px track puts it at 240 px.
        binding.csZoneEnd.translationX = xOf(min(cutDuration.toFloat(), videoDuration))
        updateClip()
    }

    fun start() {
        val view = videoView ?: return
        ivFirstImage?.visibility = View.GONE
        val position = view.currentPosition / 1000f
        // Playback outside the selection restarts at its start; inside it, playback resumes where
        // it was.
        if (position < clipEntity.startClipPoint || position >= clipEntity.startClipPoint + clipEntity.during) {
            view.seekTo((clipEntity.startClipPoint * 1000).toInt())
        }
        view.start()
        isPlaying = true
        // Removing first keeps a repeated start() from running two progress loops.
        handler.removeCallbacks(progressTask)
        handler.post(progressTask)
    }

    fun pause() {
        isPlaying = false
        handler.removeCallbacks(progressTask)
        videoView?.pause()
    }

    fun setVisible(visibility: Int) {
        binding.ivIndicator.visibility = visibility
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Pixel positions depend on the width, so a size change resets the handles, posted to run
        // after layout finishes.
        if (changed) post { resetSlide() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(progressTask)
        flameAdapter.recycle()
    }

    /**
     * Width the start handle can travel; the end handle sits one handle further right.
     */
    private fun trackWidth(): Float = (width - slideWidth).coerceAtLeast(1).toFloat()

    /**
     * A zero or unknown duration maps every time to 0.
     */
    private fun xOf(seconds: Float): Float = if (videoDuration <= 0) 0f else seconds / videoDuration * trackWidth()

    private fun secondsOf(x: Float): Float = x / trackWidth() * videoDuration

    private fun updateClip() {
        val start = binding.csZoneStart.translationX
        val end = binding.csZoneEnd.translationX
        val barWidth = width
        clipEntity.startClipPoint = secondsOf(start)
        clipEntity.during = secondsOf(end) - clipEntity.startClipPoint
        // Shades cover what lies outside the selection.
        binding.vShadeLeft.layoutParams = binding.vShadeLeft.layoutParams.apply { this.width = start.toInt() + slideWidth / 2; height = LayoutParams.MATCH_PARENT }
        binding.vShadeRight.translationX = end + slideWidth / 2
        binding.vShadeRight.layoutParams = binding.vShadeRight.layoutParams.apply { this.width = (barWidth - end - slideWidth / 2).toInt().coerceAtLeast(0); height = LayoutParams.MATCH_PARENT }
        binding.ivIndicator.translationX = start
        // The label truncates the duration: 59.9 s shows as 59S.
        tvDurations?.text = "已选取${clipEntity.during.toInt()}S"
    }

    companion object {
        private const val FLAME_COUNT = 7
    }
}
