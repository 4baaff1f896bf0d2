/*
 * Provides a video and audio player view that wraps a media player and its player view, and adds a
 * custom play/pause button, a full-screen toggle with an orientation lock, horizontal-swipe
 * seeking and a label that shows download speed while buffering. The constructor inflates the
 * layout and registers all listeners. The host must then call initConfiguration, which creates the
 * orientation helper and starts a once-per-second traffic poll, and after that call setVideoPath
 * for each source. Player state changes flow into the public callback properties and the pause
 * icon. release tears everything down, and after it every player call does nothing because the
 * player reference is null.
 */
package com.dalvedor.module.sdk.ui.exoplayer.simple

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.TrafficStats
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.optimize.model.VRAndCollegeModel
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 基于ExoPlayer的简易播放器
 */
open class DalvedorSimpleExoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the traffic-poll subscription so that a second initConfiguration call or release can
     * cancel it.
     */
    private var disposable: Disposable? = null
    private var mPlayerView: PlayerView? = null
    private var mFlController: FrameLayout? = null
    private var mSpeedView: DalvedorSpeedView? = null
    private var mTvNetSpeed: TextView? = null
    private var mIvPause: ImageView? = null
    private var mIvAudioPlaceHolder: ImageView? = null
    private var mCbLock: CheckBox? = null
    private var mIvScale: ImageView? = null
    private var mTvSwitchClarity: TextView? = null
    /**
     * Null only after release, which is why every use goes through a safe call.
     */
    private var mPlayer: SimpleExoPlayer? = null
    private var startX = 0f //手指触摸屏幕x坐标
    var isFullScreenStatus = false //是否全屏
    private var sensorUtil: SensorUtil? = null
    /**
     * Together with lastClickTime this is a small state machine that turns two quick taps on the
     * player view into a play/pause toggle.
     */
    private var clickCount = 0
    private var lastClickTime = 0L // 上一次点击时间
    /**
     * Stored as displayed width (pixel width scaled by pixel aspect ratio), so that the
     * full-screen toggle can choose landscape or portrait.
     */
    private var mVideoWidth = 0 // 视频宽
    private var mVideoHeight = 0 // 视频高
    /**
     * The two fields below are the previous sample used by getNetSpeed. Both start at zero, so the
     * first sample is measured against an epoch timestamp of zero.
     */
    private var lastTimeForRxBytes: Long = 0 // 上次统计流量时间戳
    private var lastTotalRxBytes: Long = 0 // 上次统计流量总字节
    /**
     * Stored by initConfiguration but not read anywhere in this class.
     */
    private var mActivity: Activity? = null
    private var audioPlaceHolderPath: String? = null // 语音占位图

    // 缓存配置相关
    private var cache: DalvedorCacheSourceFactory? = null

    /** 缓存输出目录 */
    private val cacheOutputPath: String = "/storage/emulated/0/AndroidSoft/fooww/exo/cache"

    /** 最大缓存限制为100M */
    private val maxCacheSize: Long = 1024L * 1024 * 100

    /** 最大文件大小为10M */
    private val maxFileSize: Long = 1024L * 1024 * 10

    /** 是否开启缓存 */
    private var isOpenCache : Boolean = false

    /**
     * initView must run first, because initEvent attaches listeners to the player and views it
     * creates.
     */
    init {
        initView()
        initEvent()
    }

    /**
     * 播放器初始化
     */
    private fun initView() {
        // Attaching to this view makes the inflated layout a child of this FrameLayout, so the
        // root it returns is this view.
        val inflate = LayoutInflater.from(context).inflate(R.layout.simple_dalvedor_exo_player, this, true)
        // 修改默认背景色为黑色
        setBackgroundColor(Color.BLACK)
        mPlayer = SimpleExoPlayer.Builder(context).build()
        mPlayerView = inflate.findViewById(R.id.mPlayerView)
        mFlController = inflate.findViewById(R.id.mFlController)
        mSpeedView = inflate.findViewById(R.id.mSpeedView)
        mTvNetSpeed = inflate.findViewById(R.id.mTvNetSpeed)
        mIvPause = inflate.findViewById(R.id.mIvPause)
        mCbLock = inflate.findViewById(R.id.mCbLock)
        mIvAudioPlaceHolder = inflate.findViewById(R.id.mIvAudioPlaceHolder)
        mIvScale = inflate.findViewById(R.id.mIvScale)
        mTvSwitchClarity = inflate.findViewById(R.id.mTvSwitchClarity)
        // 设置播放器
        mPlayerView?.player = mPlayer
        // Read once at construction. setVideoPath later loads it as a file when playing audio.
        audioPlaceHolderPath = VRAndCollegeModel(context).ic_music_placeholder
    }

    private fun initEvent() {
        // 播放状态改变事件
        mPlayer?.addListener(object : Player.EventListener {
            // Each state is tested separately and exactly one matches. IDLE shows the pause icon
            // and ENDED shows the play icon, so an ended clip invites a replay.
            override fun onPlaybackStateChanged(state: Int) {
                // 播放器的状态
                // 空闲状态，没有加载资源也不能播放，通常是还没有开启播放或者播放失败会处于这个状态。
                if (state == Player.STATE_IDLE) {
                    onPlayerIdleListener?.invoke()
                    changePauseImage(true)
                }
                // 播放器正在准备中/缓冲中(不能立即播放)，（正在拖动SeekBar的时也处于这种状态）
                if (state == Player.STATE_BUFFERING) {
                    onPlayerBufferingListener?.invoke()
                }

                // 播放器预加载完毕，当前位置可以立即播放【该状态表示已缓存可播放的数据】
                if (state == Player.STATE_READY) {
                    // Duration is known only once the player is READY, so the swipe-seek view is
                    // given the length at this point, and again on each later READY.
                    mSpeedView?.init(getDuration())
                    onPlayerReadyListener?.invoke()
                }

                // 播放器播放结束
                if (state == Player.STATE_ENDED) {
                    onPlayerEndedListener?.invoke()
                    changePauseImage(false)
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                // The host receives the full stack trace as text, not the exception object.
                onPlayerErrorListener?.invoke(error.stackTraceToString());
                System.out.println("===error=== " + error.stackTraceToString())
            }

            // Whenever play-when-ready flips, whether from play, pause or the player itself, the
            // icon follows it.
            override fun onPlayWhenReadyChanged(isPlay: Boolean, reason: Int) {
                // 状态切换
                changePauseImage(isPlay)
            }
        })
        /**
         * 获取视频宽高
         */
        mPlayer?.addAnalyticsListener(object : AnalyticsListener {
            override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
                // For example, a width of 720 with a ratio of 1.333 gives 959.
                mVideoWidth = (width * pixelWidthHeightRatio).toInt()
                mVideoHeight = height
            }
        })
        // 显示控制条view的监听(为了控制 全屏 播放、暂停，放大全屏等视图 不同时显示)
        mPlayerView?.setControllerVisibilityListener { visibility ->
            // 同步visibility状态
            mIvPause!!.visibility = visibility
            // 全屏下的锁定按钮
            mCbLock!!.visibility = if (isFullScreenStatus && visibility == VISIBLE) VISIBLE else GONE
            // The custom pause button mirrors the built-in controller. The lock box appears only
            // in full screen while the controller is showing.
            onControllerVisibilityListener?.invoke(visibility);
        }
        // 全屏监听
        mIvScale?.setOnClickListener {
            // 屏幕全屏
            isFullScreenStatus = !isFullScreenStatus

            //设置全屏时的高度
            layoutParams.height = if (isFullScreenStatus) ViewGroup.LayoutParams.MATCH_PARENT else DisplayUtil.dp2px(210f)
            // Re-assigning the same params object is what makes the height change take effect.
            layoutParams = layoutParams
            // 全屏下根据视频宽高来判断是否锁定横竖屏
            if (isFullScreenStatus) {
                // Equal sizes, including 0 by 0 before any size event, count as landscape.
                if (mVideoWidth >= mVideoHeight) {
                    sensorUtil?.setLandScape()
                    onPlayerScalingListener?.invoke(true);
                } else {
                    sensorUtil?.setPortrait()
                    onPlayerScalingListener?.invoke(true);
                }
            } else {
                // 关闭全屏，自动为竖屏
                sensorUtil?.setPortrait()
                onPlayerScalingListener?.invoke(false);
            }
            // 全屏下的锁定按钮
            mCbLock!!.visibility = if (isFullScreenStatus)
                // While entering full screen, the lock box shows only if the controller is already
                // visible. Leaving full screen always hides it.
                if (mPlayerView?.isControllerVisible == true) VISIBLE else GONE
            else GONE
            // Passes false only when in full screen with the lock box unchecked. Every other case
            // passes true.
            sensorUtil?.setLock(if (!mCbLock!!.isChecked && isFullScreenStatus) false else true)
            // 切换svg图标
            it.isSelected = isFullScreenStatus
        }
        // 暂停|播放事件
        mIvPause?.setOnClickListener {
            // play also handles the ended state by restarting from zero.
            if (isPlaying()) pause() else play()
        }
        // 控制view 点击事件(模拟双击事件)
        mPlayerView?.setOnClickListener {
            // Fires on every tap, including both taps of a double tap.
            onPlayerViewClickListener?.invoke()

            // Example: a tap at 1000 ms sets the count to 1. A tap at 1200 ms is under 250 ms
            // later, so it toggles playback and clears the state. A tap at 1400 ms instead would
            // be treated as a new first tap.
            clickCount++
            val thisClickTime = System.currentTimeMillis()
            if (clickCount == 1) {
                // 第一次点击
                lastClickTime = thisClickTime
            } else {
                if (thisClickTime - lastClickTime < 250) {
                    // 250毫秒内
                    clickCount = 0
                    lastClickTime = 0
                    // 双击事件
                    if (isPlaying()) pause() else play()
                } else {
                    // 否则按新的点击算
                    clickCount = 1
                    lastClickTime = thisClickTime
                }
            }
        }
        // 解锁状态监听
        mCbLock?.setOnCheckedChangeListener { buttonView, isChecked ->
            sensorUtil?.setLock(isChecked)
        }
    }

    // **************************************************对外自定义方法和监听事件***************************************************************
    /**
     * 初始化播放器配置
     * @param activity 当前窗口
     * @param isOpenCache 是否开启缓存
     */
    fun initConfiguration(activity: Activity, isOpenCache: Boolean = false){
        // The orientation helper is created only once, so repeated calls keep the first activity's
        // helper. Until this method runs, the full-screen toggle changes only the height.
        mActivity = activity
        this.isOpenCache = isOpenCache
        // Starts with the lock set to true, matching the non-full-screen case of the toggle.
        if (sensorUtil == null) {
            sensorUtil = SensorUtil(activity)
            sensorUtil?.setLock(true)
            sensorUtil?.enable()
        }
        // 开启流量监测
        startDetectNetwork()
    }

    /**
     * 单个视频资源
     * @param path 视频地址
     * @param isAudio 是否是音频
     */
    fun setVideoPath(path: String, isAudio: Boolean = false) {
        // 重置其他资源路径
        reset()
        // 封装单个视频资源到MediaItem
        val mediaItem = MediaItem.Builder().setUri(path).build()
        // 设置单个视频资源，已开启缓存
        if (isOpenCache) {
            // A new cache factory is built for each source. The reset above releases the previous
            // one first.
            cache = DalvedorCacheSourceFactory(context, maxCacheSize, maxFileSize, cacheOutputPath)
            mPlayer?.setMediaSource(ProgressiveMediaSource.Factory(cache as DataSource.Factory).createMediaSource(mediaItem))
        }else{
            // Without caching, the player resolves the item with its default source factory.
            mPlayer?.setMediaItem(mediaItem)
        }
        if(isAudio){
            // The placeholder file is loaded as a GIF without disk caching. If loading fails, a
            // drawable is shown instead. Audio hides the full-screen button because there is no
            // video to enlarge.
            Glide.with(context).asGif().load(File(audioPlaceHolderPath)).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.ic_video_loading_vertical_bg).into(mIvAudioPlaceHolder!!)
            mIvAudioPlaceHolder!!.visibility = View.VISIBLE
            mIvScale?.visibility = View.GONE
        }else{
            mIvAudioPlaceHolder!!.visibility = View.GONE
            mIvScale?.visibility = View.VISIBLE
        }
        // 开启准备
        mPlayer?.prepare()
        // 开启播放
        mPlayer?.playWhenReady = true
    }

    /**
     * 设置切换清晰度按钮的显示状态和文字
     */
    fun changeVideoResolutionVisible(visibility: Int, text: String) {
        // The label is only shown and set here. This class attaches no click handling to it.
        mTvSwitchClarity?.visibility = visibility
        mTvSwitchClarity?.text = text
    }

    /**
     * 拦截触摸事件、主要是拦截滑动事件
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Only observes gestures. It always returns the default result, so taps still reach the
        // children.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // rawX is measured in screen coordinates, so the offset stays stable while the
                // view moves.
                startX = event.rawX
            }
            MotionEvent.ACTION_MOVE -> {
                // A signed offset: positive for a rightward swipe, negative for a leftward one.
                val endX = event.rawX - startX
                // A 10-pixel dead zone keeps ordinary taps from opening the seek preview. Unknown
                // or zero duration disables seeking.
                if (Math.abs(endX) >= 10) {
                    if (getDuration() > 0) {
                        mSpeedView?.visibility = VISIBLE
                        mSpeedView?.update(mPlayer?.currentPosition ?: 0, endX)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                startX = 0f
                //更新真实的播放时间到上去
                if (mSpeedView?.visibility == VISIBLE) mPlayer?.seekTo(mSpeedView?.calculateDuration ?: 0)
                mSpeedView?.visibility = GONE
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    fun play() {
        // In the ENDED state plain play would not restart, so the position is rewound to zero
        // instead, and the icon is set to pause.
        if (mPlayer?.playbackState == Player.STATE_ENDED) {
            replay()
            changePauseImage(true)
        } else {
            mPlayer?.play()
        }
    }

    fun replay() {
        mPlayer?.seekTo(0)
    }

    fun pause() {
        mPlayer?.pause()
    }

    /**
     * 切换时，释放旧资源
     */
    fun reset() {
        // Stopping and clearing items lets a new source be set cleanly. The cache is released even
        // when the next source will not use it.
        mPlayer?.stop()
        mPlayer?.clearMediaItems();
        cache?.release();
    }

    /**
     * 退出时，释放所有资源
     */
    fun release() {
        // After this, mPlayer is null and every public method silently does nothing.
        reset()
        mPlayer?.release()
        mPlayer = null

        sensorUtil?.disable()
        sensorUtil = null
        // 取消流量检测
        disposable?.dispose()
    }

    /**
     * 是否正在播放
     */
    fun isPlaying() = mPlayer?.isPlaying ?: false

    /**
     * 获取视频尺寸-宽
     */
    fun getVideoWidth(): Int {
        // Stays at the last reported size, including across source changes, because reset does not
        // clear it.
        return mVideoWidth
    }

    /**
     * 获取视频尺寸-高
     */
    fun getVideoHeight(): Int {
        return mVideoHeight
    }

    /**
     * 当前播放位置
     */
    fun getCurrentPosition(): Long = mPlayer?.currentPosition ?: 0L

    /**
     * 视频总时长
     */
    fun getDuration(): Long = mPlayer?.duration ?: 0L

    /**
     * 跳转到指定位置(毫秒)
     */
    fun seekTo(position: Long) {
        mPlayer?.seekTo(position)
    }

    /**
     * 隐藏控制器View
     */
    fun hideControllerView() {
        // Hides the custom controller container. The built-in controller is unaffected.
        mFlController?.visibility = GONE
    }

    /**
     * 显示控制器View
     */
    fun showControllerView() {
        mFlController?.visibility = VISIBLE
    }

    /**
     * 播放器控制面板显示隐藏时长(设置成0为常量显示)
     */
    fun setControllerShowTimeoutMs(duration: Int) {
        // Passed straight to the player view. Zero keeps the controller permanently visible.
        mPlayerView?.controllerShowTimeoutMs = duration
    }

    /********************************************************** 私有方法配置 *************************************** */
    /**
     * 修改 播放|暂停图标
     */
    private fun changePauseImage(playWhenReady: Boolean) {
        // The parameter means "should be playing": true shows the pause icon and false shows the
        // play icon.
        mIvPause?.setImageResource(if (playWhenReady) R.drawable.ic_simple_video_pause else R.drawable.ic_simple_video_play)
    }

    /******************************************************************************************************************
     * 实时网络流量检测相关
     */
    /**
     * 开启网络流量计算
     */
    @SuppressLint("CheckResult")
    private fun startDetectNetwork() {
        // Cancels any earlier poll so that repeated initConfiguration calls keep only one timer.
        disposable?.dispose()
        // Ticks immediately and then every second. Sampling runs on the io scheduler and the label
        // is updated on the main thread. The subscription is captured in doOnSubscribe because the
        // subscribe call's result is not kept.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS).map { getNetSpeed() }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            disposable = it;
        }.doOnNext { kb ->
            val isVisibility = mPlayer?.playbackState == Player.STATE_BUFFERING && kb > 0
            mTvNetSpeed!!.visibility = if (isVisibility) VISIBLE else GONE
            if (isVisibility) {
                mTvNetSpeed!!.text = String.format("正在缓冲 %skb/s", kb)
            }
        }.doOnError {
            System.out.println("====doError==== " + it.printStackTrace())
        }.subscribe(RxKtSchedulers.observable)
    }

    /**
     * 获取当前时间网络速度
     */
    private fun getNetSpeed(): Long {
        val nowTimeForRxBytes: Long = System.currentTimeMillis()
        val interval = nowTimeForRxBytes - lastTimeForRxBytes
        // Guards against division by zero when two samples share a millisecond.
        if (interval == 0L) return 0
        // If per-app statistics are unsupported, the reading is 0. Otherwise it is the device-wide
        // total of received bytes, in KB.
        val nowTotalRxBytes: Long = if (TrafficStats.getUidRxBytes(context.applicationInfo.uid) == TrafficStats.UNSUPPORTED.toLong()) 0 else TrafficStats.getTotalRxBytes() / 1024
        // Example: 5000 KB, then 5300 KB, 1000 ms apart, gives (300 × 1000) / 1000 = 300 KB/s.
        val netSpeed = (nowTotalRxBytes - lastTotalRxBytes) * 1000 / interval //毫秒转换
        lastTimeForRxBytes = nowTimeForRxBytes
        // Stores the sample so that the next tick measures only the latest interval.
        lastTotalRxBytes = nowTotalRxBytes
        return netSpeed
    }

    // *****************************************************************************************************************

    /**
     * 播放准备时
     */
    var onPlayerReadyListener: (() -> Unit)? = null
    /**
     * 播放错误时
     */
    var onPlayerErrorListener: ((String) -> Unit)? = null
    /**
     * 播放空闲时
     */
    var onPlayerIdleListener: (() -> Unit)? = null
    /**
     * 播放缓冲时
     */
    var onPlayerBufferingListener: (() -> Unit)? = null
    /**
     * 播放结束时(自动暂停播放)
     */
    var onPlayerEndedListener: (() -> Unit)? = null

    /**
     * 播放器布局点击事件(单击)
     */
    var onPlayerViewClickListener: (() -> Unit)? = null

    /**
     * 控制台显示或隐藏事件
     */
    var onControllerVisibilityListener: ((Int) -> Unit)? = null

    /**
     * 放大缩小事件
     */
    var onPlayerScalingListener: ((Boolean) -> Unit)? = null

}
