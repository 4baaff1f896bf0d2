/*
 * Plays course media on top of the simple ExoPlayer view, adding a loading cover, a paid-trial
 * tip, a side list for switching video clarity and an optional dim overlay. start takes a
 * VideoPlayerConfig, stores it and picks the stream: the trial URL when toastToBuy is set,
 * otherwise the last video URL or the audio URL. The listeners set in init react to the base
 * player's ready, scaling and click callbacks and pass ready and scaling on to the college
 * listeners. The config, the clarity list and the tip views are shared state, and start discards
 * the list so it is rebuilt from the new config.
 */
package com.dalvedor.module.sdk.ui.exoplayer.college

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.exoplayer.simple.DalvedorSimpleExoPlayer

import org.greenrobot.eventbus.EventBus

class DalvedorCollegePlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DalvedorSimpleExoPlayer(context, attrs, defStyleAttr) {

    /**
     * These overlays are created on first need and then added as children; the trial tip and the
     * clarity tip share the same bottom-start spot, 46dp up.
     */
    private var watchTrialTipView: ViewGroup? = null
    private var resolutionTipView: TextView? = null
    private var selectResolutionView: FrameLayout? = null

    //这里index默认和接口返回的顺序一致
    private var videoUrlIndex: Int = 0

    /** 遮罩背景view  */
    private var shadowView: FrameLayout? = null

    /**
     * Full-size loading image added in init after the base layout, so it draws over the video
     * until the player reports ready.
     */
    private var coverView: ImageView? = null

    init {
        addCoverView()
        addEvent()
    }

    private fun addEvent() {
        // Once playback is ready, the cover and any clarity-switch tip are hidden, and then the
        // caller's ready listener runs.
        onPlayerReadyListener = {
            coverView?.visibility = View.GONE
            resolutionTipView?.visibility = View.GONE
            onCollegeReadyListener?.invoke()
        }

        // With two or more video URLs, the clarity switch is shown only in full screen and is
        // labelled with the current entry's name, or 清晰度 if there is none. With one URL or none it
        // is left untouched, and the scaling flag is still passed on.
        onPlayerScalingListener = {
            val videoUrlSize = config?.videoUrls?.size ?: 0
            if (videoUrlSize > 1) {
                changeVideoResolutionVisible(
                    if (isFullScreenStatus && videoUrlSize > 1) View.VISIBLE else View.GONE,
                    config?.videoUrls?.get(videoUrlIndex)?.name ?: "清晰度"
                )
            }
            onCollegeScalingListener?.invoke(it)
        }

        // Any tap on the player hides the clarity list without removing it.
        onPlayerViewClickListener = {
            selectResolutionView?.visibility = View.GONE
        }

        // Needs the base layout to hold a TextView with this id.
        findViewById<TextView>(R.id.mTvSwitchClarity).setOnClickListener {
            //点击
            addSelectResolutionView()
        }
    }

    var onCollegeReadyListener: (() -> Unit)? = null
    var onCollegeScalingListener: ((Boolean) -> Unit)? = null

    private fun addCoverView() {
        coverView = ImageView(context)
        coverView?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }
        coverView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
        coverView?.setBackgroundResource(R.drawable.ic_video_loading_vertical_bg)
        coverView?.setImageResource(R.drawable.ic_video_loading_vertical)
        addView(coverView)
    }

    private var config: VideoPlayerConfig? = null

    /**
     * @param config isAudio 为 true 时为音频格式，false为视频格式
     */
    fun start(config: VideoPlayerConfig) {
        this.config = config
        // Dropping the list means it is rebuilt from the new config's URL list the next time it
        // opens.
        removeView(selectResolutionView)
        selectResolutionView = null

        if (config.isAudio) {
            hideControllerView()
        } else {
            showControllerView()
        }

        // Trial mode plays only trialWatchUrl and shows the paid tip, and videoUrlIndex is left as
        // it was.
        if (config.toastToBuy) {
            setVideoPath(config.trialWatchUrl, config.isAudio)
            createTrialView(config.isAudio, config.trialWatchSecond)
        } else {
            watchTrialTipView?.visibility = View.GONE
            resolutionTipView?.visibility = View.GONE
            if (!config.isAudio && config.videoUrls.isNotEmpty()) {
                // Starts on the last entry, so with three URLs the index becomes 2; a video config
                // with an empty list plays nothing.
                videoUrlIndex = config.videoUrls.size - 1
                setVideoPath(config.videoUrls[videoUrlIndex].url)
            } else if (config.isAudio) {
                setVideoPath(config.audioUrl, true)
            }
        }
    }

    //试看提示View
    private fun createTrialView(isAudio: Boolean, trialWatchSecond: Int) {
        // Inflated and attached once, with its buy button posting a BuyNowEvent on the default
        // EventBus; later calls only refresh the text and visibility.
        if (watchTrialTipView == null) {
            watchTrialTipView = LayoutInflater.from(context)
                .inflate(R.layout.layout_course_watch_trail_tip, this, false) as ViewGroup
            watchTrialTipView
                ?.findViewById<TextView>(R.id.tv_buy_now)
                ?.setOnClickListener { EventBus.getDefault().post(BuyNowEvent()) }
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.START or Gravity.BOTTOM
            layoutParams.bottomMargin = DisplayUtil.dp2px(46f)
            addView(watchTrialTipView, layoutParams)
        }

        // The wording depends on the mode, using 试听 for audio and 观看 for video, followed by
        // trialWatchSecond.
        watchTrialTipView?.findViewById<TextView>(R.id.tv_tip)?.text =
            "当前课程为付费课程，可免费${if (isAudio) "试听 " else "观看 "}${trialWatchSecond} 秒"
        watchTrialTipView?.visibility = View.VISIBLE
    }

    /**
     * Empty marker event that subscribers receive when the buy button is tapped.
     */
    class BuyNowEvent

    private fun addSelectResolutionView() {
        if (selectResolutionView == null) {
            selectResolutionView =
                LayoutInflater.from(context).inflate(R.layout.layout_select_clarity_landscape, this, false) as FrameLayout

            val dataList = config?.videoUrls ?: listOf()
            val clarifyList = selectResolutionView?.findViewById<RecyclerView>(R.id.rv_video_clarify)
            val adapter = VideoClarifyAdapter(dataList)
            adapter.index = videoUrlIndex
            // Picking an entry records its index, switches the stream with a tip showing its name
            // and resolution, and relabels the switch button.
            adapter.itemClickListener = {
                videoUrlIndex = it

                val videoClarify = config?.videoUrls?.get(it)
                changeResolution("视频正在切换成${videoClarify?.name}（${videoClarify?.resolution}）模式，请稍后", config?.videoUrls?.get(it)?.url ?: "")

                findViewById<TextView>(R.id.mTvSwitchClarity)?.text =config?.videoUrls?.get(it)?.name
            }
            clarifyList?.layoutManager = LinearLayoutManager(context)
            clarifyList?.adapter = adapter
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            // Sized from the player's current size: a 1080px-wide player gives a 360px list that
            // spans the full height at the end edge.
            layoutParams.width = this@DalvedorCollegePlayer.width / 3
            layoutParams.height = this@DalvedorCollegePlayer.height
            layoutParams.gravity = Gravity.END
            addView(selectResolutionView, layoutParams)
        }
        selectResolutionView?.visibility = View.VISIBLE
    }

    private fun changeResolution(text: String, url: String) {
        removeView(selectResolutionView)
        selectResolutionView = null

        // The position is read before the path is swapped so playback resumes at the same spot;
        // for example, 65000 ms into the old stream becomes a seek to 65000 ms in the new one. The
        // switch is always made in video mode.
        val seekToTimeMs = getCurrentPosition()
        setVideoPath(url, false)
        seekTo(seekToTimeMs)

        // The tip stays visible until the ready listener hides it when the new stream is ready.
        if (resolutionTipView == null) {
            resolutionTipView = LayoutInflater.from(context).inflate(R.layout.layout_course_tip, this, false) as TextView
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.START or Gravity.BOTTOM
            layoutParams.bottomMargin = DisplayUtil.dp2px(46f)
            addView(resolutionTipView, layoutParams)
        }
        resolutionTipView?.text = text
        resolutionTipView?.visibility = View.VISIBLE
    }

    /**
     * @return 是否交由调用方处理返回键事件，若返回false则表示已自己处理
     */
    fun checkBack(): Boolean {
        // Back first closes an open clarity list, then leaves full screen by clicking the scale
        // button, and only otherwise lets the caller handle it.
        if (selectResolutionView != null && selectResolutionView?.visibility == View.VISIBLE) {
            removeView(selectResolutionView)
            selectResolutionView = null
            return false
        } else if (isFullScreenStatus) {
            findViewById<ImageView>(R.id.mIvScale)?.callOnClick()
            return false
        }
        return true
    }

    /**
     * 显示阴影背景
     */
    fun showShadowView() {
        // Created and added once as a full-size child; later calls only make it visible again.
        if (null == shadowView) {
            shadowView = FrameLayout(context)
            shadowView?.setBackgroundColor(ContextCompat.getColor(context, R.color.black27))
            shadowView?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            addView(shadowView)
        }
        shadowView?.visibility = View.VISIBLE
    }

    fun hideShadowView() {
        shadowView?.visibility = View.GONE
    }

    /**
     * isAudio chooses controller visibility and the audio or video path. toastToBuy switches to
     * trialWatchUrl and shows trialWatchSecond, and otherwise videoUrls or audioUrl is played.
     */
    class VideoPlayerConfig {
        var isAudio: Boolean = false
        var toastToBuy: Boolean = false
        var trialWatchUrl: String = ""
        var trialWatchSecond: Int = 0
        var videoUrls: List<VideoClarify> = listOf()
        var audioUrl: String = ""
    }

    /**
     * name labels the list entry and the switch button, resolution appears only in the switching
     * tip, and url is the stream to play.
     */
    class VideoClarify(var name: String, var resolution: String, var url: String)
}
