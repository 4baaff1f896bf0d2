/*
 * Runs the course player screen. It reads a course id from the launching intent and asks the
 * presenter for the course detail. When afterGetData receives it, it fills the like label, tabs,
 * catalog and web pages, then checks the network before starting playback. From then on, player
 * callbacks drive the flow: the first ready callback for each course starts a once-per-second
 * Handler loop that appends playing positions to mPositions and seeks to the saved position. End,
 * stop and catalog switches save a watch record from those positions and report it through the
 * presenter. One failure panel serves the no-network, mobile-data, error and replay states.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.course.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.dalvedor.dynamic.R as DynamicR
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CourseWatchedRecordsEntity
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.exoplayer.college.DalvedorCollegePlayer
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil
import com.dalvedor.module.sdk.ui.tablayout.bean.TabBean
import com.dalvedor.module.sdk.utils.PhoneUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.optimize.FileLoader
import com.dalvedor.optimize.model.VRAndCollegeModel
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.presentation.R as ViewR
import com.dalvedor.soft.android.Utility.Rx.RxHttp
import com.dalvedor.soft.android.dalvedorCollege.content.CourseRecordManager
import com.dalvedor.soft.android.dalvedorCollege.content.RecentMediaStorage
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseCatalogItem
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseDetail
import com.dalvedor.soft.android.dalvedorCollege.presenter.course.CoursePresenter
import com.dalvedor.soft.android.dalvedorCollege.presenter.course.ICoursePresenter
import com.dalvedor.soft.android.dalvedorCollege.utils.CourseShareHelper
import com.dalvedor.soft.android.dalvedorCollege.view.adapter.CourseDetailViewPagerAdapter
import com.dalvedor.soft.android.dalvedorCollege.view.course.ICourseView
import com.dalvedor.soft.android.dalvedorCollege.view.course.OnPlaySelectedVideoListener
import com.dalvedor.soft.android.dalvedorCollege.view.course.viewmodel.CourseVideoRefreshEvent
import com.tortalor.android.imageloadercore.ImageLoader
import com.tortalor.android.imageloadercore.LoaderBuilder
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Locale
import kotlinx.android.synthetic.main.activity_player.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("CheckResult", "SetTextI18n", "ClickableViewAccessibility")
class VideoActivity : AppCompatActivity(), OnPlaySelectedVideoListener, ICourseView {


    /**
     * View references are looked up in onCreate, and most uses dereference them with !!, so none
     * may be touched before setContentView has run.
     */
    var toolbar: Toolbar? = null
    var ivRight: ImageView? = null
    var pageViewPager: ViewPager? = null
    var viewDivier: View? = null
    var viewDivier2: View? = null
    var tvLike: TextView? = null
    /**
     * Captured from the like label before any color change, so afterGetData can restore the
     * original colors for a course that is not up-voted.
     */
    private lateinit var likeDefaultColors: ColorStateList
    var clBottom: ConstraintLayout? = null

    var llFailed: LinearLayout? = null
    /**
     * Its height switches between MATCH_PARENT in landscape and 210dp in portrait in the scaling
     * callback.
     */
    lateinit var videoContainer: ViewGroup

    var ivLoading: ImageView? = null

    var ivRetryLogo: ImageView? = null
    var tvInfo: TextView? = null
    var tvRetryOper: TextView? = null
    /**
     * Shown by playComplete in place of the player when a paid course ends while still unpaid.
     */
    lateinit var trialEndView: View
    var llFailedBtn: LinearLayout? = null

    private var videoTitle: String? = null

    private var abstractText: String? = null

    /**
     * Kept as a string but converted with toInt() when saving, ordering, sharing and reloading, so
     * it must hold a decimal integer.
     */
    private lateinit var courseId: String

    private var coverUrl: String? = null

    private var courseTitle: String? = null

    private var fromWeb = false

    /**
     * Seeded from upVoteCount on each detail load and incremented locally on a like, so the label
     * updates without a refetch.
     */
    private var voteCount: Int = 0

    private var playCount: Int = 0

    /**
     * Becomes true only when the failure button is pressed while netState is 1002. No shown code
     * sets it back to false.
     */
    private var allowPlayBy4G = false
    private var isAudio: Boolean = false

    /**
     * Assigned in afterGetData. share and onStop check isInitialized first; the other uses assume
     * a detail has already arrived.
     */
    private lateinit var coursesDetail: CourseDetail

    private var shareHelper: CourseShareHelper? = null


    /**
     * Last network type reported to checkNet4Play; the failure button reads it to tell whether the
     * mobile-data panel is showing.
     */
    private var netState: Int = 0


    private lateinit var coursePresenter: ICoursePresenter

    private lateinit var courseDetailViewPagerAdapter: CourseDetailViewPagerAdapter

    /**
     * Catalog of the current course, replaced on every detail load; onPlaySelectedVideo indexes
     * into it.
     */
    private var courseItems: ArrayList<CourseCatalogItem> = ArrayList()


    companion object {
        const val TAG = "VideoActivity"

        private const val TIME_WATCHED = 5

        // Runs once when the class is initialized, before any instance inflates its layout, so
        // vector drawables can be loaded from resources.
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        // The activity is started only inside the lambda passed to FileLoader.loadFile, so
        // launching waits for that callback. isReplay and videoInitPosition are not put here, so
        // they default to false and 0.
        @JvmStatic
        @SuppressLint("CheckResult")
        fun enterActivity(context: Activity, courseId: String, videoTitle: String?, fromWeb: Boolean, fromActivity: String?) {
            FileLoader.loadFile(context, VRAndCollegeModel(context),
                    {
                        val intent = Intent(context, VideoActivity::class.java)
                        intent.putExtra("courseId", courseId)
                        intent.putExtra("videoTitle", videoTitle)
                        intent.putExtra("fromWeb", fromWeb)
                        intent.putExtra("fromActivity", fromActivity)
                        context.startActivity(intent)
                    })
        }

        // onActivityResult refreshes the comment tab count when a result with this code returns
        // RESULT_OK.
        const val REQUEST_CODE_COMMENT = 200
    }

    private var recentMediaStorage = RecentMediaStorage()

    /**
     * Position of the playing course in courseItems, found in afterGetData by matching courseId.
     * It is left unchanged when no catalog entry matches.
     */
    private var currentIndex: Int = 0

    /**
     * Stays true until a detail load succeeds. While it is true, the failure button refetches the
     * detail instead of only rechecking the network.
     */
    private var isFirst = true

    /**
     * 播放中每秒记录的播放位置(秒)，保存观看记录后清空
     */
    private val mPositions: MutableList<Int> = LinkedList<Int>()

    /**
     * Cleared by onPlaySelectedVideo so that the ready callback runs its one-time work again for
     * the newly selected course.
     */
    private var isPrepared = false


    /**
     * Mirrors the player's scaling callback, so afterGetData can set the toolbar title to match
     * the orientation after a reload.
     */
    private var isLandScape = false
    private var fromActivity = ""

    private var isOnResumed = false

    /**
     * Set when playback ends; the landscape share callback reads it so it does not restart a
     * finished video, and the failure button clears it.
     */
    private var isComplected = false

    /**
     * Sent to updateWatchStatus as 1 or 0.
     */
    private var isReplay: Boolean = false

    /**
     * Start position in seconds from the intent. When it is nonzero, resetToHistory seeks to it
     * (times 1000) and ignores the saved record.
     */
    private var videoInitPosition: Int = 0

    private var isLast = false

    /**
     * Created in initEvent, so startStatisticValidDuration must not run before the first detail
     * has arrived.
     */
    private lateinit var mCheckProgressHandler: PositionsHandler

    /**
     * Three tabs, in the order detail, catalog, comments; the last entry's title is rewritten with
     * the comment count.
     */
    val tabs = mutableListOf<TabBean>()

    /**
     * Reuses the running instance. setIntent makes later intent reads see the new extras; isReplay
     * and videoInitPosition are not read again here, so they keep their earlier values.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        (intent.getStringExtra("courseId") ?: run {
            ToastUtils.showWarnMsg(this, "课程数据异常，请退出重试")
            finish()
        } as? String)?.let { courseId = it } ?: return
        fromWeb = intent.getBooleanExtra("fromWeb", false)
        isFirst = true
        fromActivity = intent.getStringExtra("fromActivity") ?: ""
        // Reloading the detail makes afterGetData re-run its setup for the new course and start
        // playback.
        coursePresenter.getCourseDetailInfo(courseId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarLightMode(this, true)
        StatusBarUtil.setDefaultStatusBarColor(this)
        setContentView(R.layout.activity_player)
        // Registered here and unregistered in onDestroy; buyNowEvent and refresh are delivered on
        // the main thread while the activity exists.
        EventBus.getDefault().register(this)
        toolbar = findViewById(R.id.toolbar)
        ivRight = findViewById(ViewR.id.iv_right)
        pageViewPager = findViewById(ViewR.id.page_detail)
        viewDivier = findViewById(ViewR.id.view_divier)
        viewDivier2 = findViewById(ViewR.id.view_divier_2)
        tvLike = findViewById(ViewR.id.tv_like)
        likeDefaultColors = tvLike!!.textColors
        clBottom = findViewById(ViewR.id.cl_bottom)
        ivLoading = findViewById(ViewR.id.iv_loading)
        tvInfo = findViewById(ViewR.id.tv_info)
        ivRetryLogo = findViewById(ViewR.id.iv_retry_logo)
        tvRetryOper = findViewById(ViewR.id.tv_retry_oper)
        llFailed = findViewById(ViewR.id.ll_failed)
        llFailedBtn = findViewById(ViewR.id.ll_failed_btn)
        trialEndView = fl_trail_end
        videoContainer = video_view_container

        // initPanel creates the adapter and tabs that afterGetData and onError use, so it runs
        // before initData starts the request.
        initPanel()
        setToolBarReplaceActionBar()
        initData()

    }

    private fun initData() {
        // The presenter is created before the id check, so onDestroy can call unSubscribe even
        // when the activity finishes right away.
        coursePresenter = CoursePresenter(this)
        (intent.getStringExtra("courseId") ?: run {
            ToastUtils.showWarnMsg(this, "课程数据异常，请退出重试")
            finish()
        } as? String)?.let { courseId = it } ?: return
        fromWeb = intent.getBooleanExtra("fromWeb", false)
        fromActivity = intent.getStringExtra("fromActivity") ?: ""
        isReplay = intent.getBooleanExtra("isReplay",false)
        videoInitPosition = intent.getIntExtra("videoInitPosition",0)
        isFirst = true
        coursePresenter.getCourseDetailInfo(courseId)
    }

    /**
     * Called from afterGetData on every detail load, so all player listeners are reassigned each
     * time a course is loaded.
     */
    private fun initPlayer() {
        mDalvedorCollegePlayer.initConfiguration(this)
        mDalvedorCollegePlayer.onCollegeReadyListener = {
            Log.e(TAG, "setOnPreparedListener invoke")
            // isPrepared is cleared when another catalog course is selected, so the statistics loop
            // and the history seek run on the first ready callback of each selected course.
            if (!isPrepared) {
                isPrepared = true
                startStatisticValidDuration()
                resetToHistory(0)
            }
        }
        // Landscape hides the tabs, pages and bottom bar, and lets the video fill the screen.
        mDalvedorCollegePlayer.onCollegeScalingListener = { landscape ->
            isLandScape = landscape

            mSimpleTabLayout.visibility = if (landscape) View.GONE else View.VISIBLE
            pageViewPager!!.visibility = if (landscape) View.GONE else View.VISIBLE
            clBottom!!.visibility = if (landscape) View.GONE else View.VISIBLE

            this.videoContainer.layoutParams.height = if (landscape) ViewGroup.LayoutParams.MATCH_PARENT else DisplayUtil.dp2px(210f)
            this.videoContainer.requestLayout()
            if (landscape) {
                toolbar!!.findViewById<TextView>(DynamicR.id.tv_title).text = coursesDetail.title
            } else {
                // Back in portrait, the catalog is scrolled again so the current course is
                // visible.
                courseDetailViewPagerAdapter.checkScrollToVisibleArea()
                toolbar!!.findViewById<TextView>(DynamicR.id.tv_title).text = ""
            }
        }

        // playComplete shows the trial-end or replay panel first. Positions are cleared only in
        // the save callback, so the saved record still includes them.
        mDalvedorCollegePlayer.onPlayerEndedListener = {
            playComplete()
            isComplected = true
            saveWatchedPositionWithCallback(courseId.toInt(), mDalvedorCollegePlayer.getCurrentPosition().toInt(), Consumer {
                mPositions.clear()
            })
        }

        // Any player error shows the no-network retry panel; its button goes through the same
        // failure-button path.
        mDalvedorCollegePlayer.onPlayerErrorListener = {
            error(getString(R.string.txt_retry_no_network), R.drawable.ic_no_network, R.string.txt_retry)
        }

        // Keeps the toolbar visible exactly when the player controls are.
        mDalvedorCollegePlayer.onControllerVisibilityListener = {
            this@VideoActivity.toolbar?.visibility = it
        }

    }

    override fun onResume() {
        super.onResume()
        // Hides the cover image that error and playComplete leave visible behind the failure
        // panel.
        ivLoading!!.visibility = View.GONE
        Log.e(TAG, "onResume")
        isOnResumed = true
        courseDetailViewPagerAdapter.mWebView?.onResume()
    }

    /**
     * toReplay chooses between replaying the current media and playVideo building a fresh config.
     * Example: netType 1002 with allowPlayBy4G false saves the position and shows the mobile-data
     * panel; pressing its button sets the flag and calls checkNet4Play(false), which now plays.
     */
    private fun checkNet4Play(toReplay: Boolean) {
        com.dalvedor.soft.android.Utility.PhoneUtil.checkNet(object : PhoneUtil.OnCheckNetResultListener {
            override fun onCheckNetResult(netType: Int) {
                netState = netType
                // -100：无网络，1002：移动网络
                when (netType) {
                    -100 -> {
                        // The position is written to the local database before playback is paused
                        // behind the panel.
                        saveWatchTime(courseId.toInt(), mDalvedorCollegePlayer.getCurrentPosition().toInt())
                        error(getString(R.string.txt_retry_no_network), R.drawable.ic_no_network, R.string.txt_retry)
                    }
                    1002 -> {
                        if (allowPlayBy4G) {

                            if (toReplay) {
                                mDalvedorCollegePlayer.replay()
                                llFailed?.visibility = View.GONE
                            } else {
                                playVideo()
                            }
                        } else {
                            saveWatchTime(courseId.toInt(), mDalvedorCollegePlayer.getCurrentPosition().toInt())
                            error(getString(R.string.txt_retry_4g), R.drawable.ic_retry_4g, R.string.txt_continue)

                        }
                    }
                    else -> {
                        if (toReplay) {
                            mDalvedorCollegePlayer.replay()
                            llFailed?.visibility = View.GONE
                        } else {
                            playVideo()
                        }
                    }
                }

            }
        })

    }

    private fun initEvent() {
        shareHelper = CourseShareHelper(this)
        recentMediaStorage.setFromActivity(fromActivity)
        // The handler shares mPositions with this activity; it adds to the list, and the save
        // callbacks clear it.
        mCheckProgressHandler = PositionsHandler(mDalvedorCollegePlayer, mPositions)
        findViewById<TextView>(ViewR.id.tv_like).setOnClickListener {
            // Optimistic update: the flag, count, text and color change before the presenter call,
            // and a second press only shows a warning.
            if (coursesDetail.isUpVote == 0) {
                coursesDetail.isUpVote = 1
                voteCount += 1
                tvLike!!.text = "点赞($voteCount)"
                tvLike!!.setTextColor(ContextCompat.getColor(this, DynamicR.color.player_liked))
                coursePresenter.upVoteToCourse(courseId)
            } else {
                ToastUtils.showWarnMsg(this, "已点赞")
            }
        }
        findViewById<TextView>(ViewR.id.tv_watch_album).setOnClickListener {
            AlbumActivity.startActivity(this, coursesDetail.courseAlbumID)
        }

        findViewById<LinearLayout>(ViewR.id.ll_failed_btn).setOnClickListener {
            // Choosing continue on the mobile-data panel grants mobile playback for the rest of
            // this screen's life.
            if (netState == 1002) {
                allowPlayBy4G = true
                netState = 1001
            }
            isComplected = false
            // If no detail has loaded yet, retry fetches it; otherwise it only rechecks the
            // network and plays.
            if (isFirst) {
                coursePresenter.getCourseDetailInfo(courseId)
            } else {
                checkNet4Play(false)
            }
        }

        mTvBuy?.setOnClickListener {
            CourseOrderActivity.startActivity(this, 1, courseId.toInt())
        }
    }

    /**
     * Trial videos are never recorded. The local record gets the stop point, the player duration
     * and the collected positions, and the presenter gets the stop point in seconds (65432 ms
     * reports 65).
     */
    private fun saveWatchedPositionWithCallback(courseId: Int, stopPoint: Int, callback: Consumer<Boolean>?) {
        if (isTrailVideo()) return
        recentMediaStorage.saveWatchRecordWithCallback(courseId, stopPoint, mDalvedorCollegePlayer.getDuration().toInt(),
                mPositions, callback)
        coursePresenter.updateWatchStatus(Session.getPKUser(), courseId.toString(), stopPoint / 1000, if(isReplay) 1 else 0)
    }

    /**
     * Local-only save keyed by course and user. The first matching row is updated and a new row is
     * built otherwise. watchedTime is stored in the player's units, and mPositions is neither
     * written nor cleared.
     */
    private fun saveWatchTime(courseId: Int, stopPoint: Int) {
        val sql = String.format(Locale.CHINA, " where courseID = %d and PKUser = '%s'", courseId, Session.getPKUser())
        val list = SQLiteManager.queryRaw(CourseWatchedRecordsEntity::class.java, sql)
        val courseWatchedRecordsEntity: CourseWatchedRecordsEntity
        if (list.isEmpty()) {
            courseWatchedRecordsEntity = CourseWatchedRecordsEntity()
            courseWatchedRecordsEntity.courseID = courseId
            courseWatchedRecordsEntity.pkUser = Session.getPKUser()
            courseWatchedRecordsEntity.watchedTime = stopPoint
        } else {
            courseWatchedRecordsEntity = list[0]
            courseWatchedRecordsEntity.watchedTime = stopPoint
        }
        SQLiteManager.getDaoSession().insertOrReplace(courseWatchedRecordsEntity)
    }

    private fun setToolBarReplaceActionBar() {
        // Removes the toolbar's top padding and keeps the other sides.
        toolbar!!.setPadding(toolbar!!.paddingLeft, 0, toolbar!!.paddingRight, toolbar!!.paddingBottom)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // Navigation goes through onBackPressed, so the player's checkBack gets the first say
        // before the activity closes.
        toolbar!!.setNavigationOnClickListener { onBackPressed() }
        ivRight!!.setOnClickListener { share() }
    }

    override fun onDestroy() {
        // The player and web view are released before the activity is torn down, and the event and
        // presenter subscriptions are ended.
        mDalvedorCollegePlayer.release()
        courseDetailViewPagerAdapter.mWebView?.destroy()
        EventBus.getDefault().unregister(this)
        coursePresenter.unSubscribe()
        super.onDestroy()
    }

    private fun share() {
        // Sharing is ignored until a detail has loaded, because the URL comes from detailUrl.
        if (!::coursesDetail.isInitialized) return
        val shareUrl = "${coursesDetail.detailUrl}?sharePKUser=${Session.getPKUser()}"
        // In full screen, the video is paused under a shadow, and the dismiss callback resumes it
        // unless it had already ended.
        if (mDalvedorCollegePlayer.isFullScreenStatus) {
            try {
                mDalvedorCollegePlayer.pause()
                mDalvedorCollegePlayer.showShadowView()
                shareHelper!!.share4Landscape(courseId.toInt(), courseTitle, shareUrl,
                        coverUrl, abstractText) {
                    if (!isComplected) {
                        mDalvedorCollegePlayer.play()
                    }
                    mDalvedorCollegePlayer.hideShadowView()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {

            shareHelper!!.shareWithPanel(this, courseId.toInt(), courseTitle, shareUrl, coverUrl, abstractText)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are handled here; every other result is passed to super.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_COMMENT -> {
                    // Refetches the detail only to rewrite the comment tab title; a missing data
                    // object counts as 0 comments.
                    RxHttp.getInstance().collegeServer.getCourseDetail(courseId.toInt(), 1, Session.getPKUser())
                            .compose(RxKtSchedulers.transform("getCourseDetail"))
                            .doOnNext {
                                val size = it.data?.commentCount ?: 0
                                tabs[tabs.size - 1].name = "评论($size)"
                                mSimpleTabLayout?.refreshTab()
                            }
                            .subscribe(RxKtSchedulers.getObservable())
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // The activity closes only when checkBack returns true.
        if (mDalvedorCollegePlayer.checkBack()) {
            super.onBackPressed()
        }
    }


    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the screen loses focus; onResume does not restart it.
        mDalvedorCollegePlayer.pause()
        courseDetailViewPagerAdapter.mWebView?.onPause()

    }

    /**
     * Saves with a null callback, so mPositions is kept and is passed again with the next save.
     */
    override fun onStop() {
        super.onStop()
        if (!::coursesDetail.isInitialized)
            return
        saveWatchedPositionWithCallback(courseId.toInt(), mDalvedorCollegePlayer.getCurrentPosition().toInt(), null)
    }

    /**
     * The player is made INVISIBLE so its layout space stays. The panel text, icon and button
     * label are filled in, and the cover is shown behind it, with a translucent color when there
     * is no cover URL.
     */
    private fun error(info: String, operationImageRes: Int, operationText: Int) {
        if (mDalvedorCollegePlayer.isPlaying()) {
            mDalvedorCollegePlayer.pause()
        }
        mDalvedorCollegePlayer.visibility = View.INVISIBLE
        tvInfo!!.text = info
        ivRetryLogo!!.setImageResource(operationImageRes)
        tvRetryOper!!.setText(operationText)
        llFailed!!.visibility = View.VISIBLE

        ivLoading!!.visibility = View.VISIBLE
        if (TextUtils.isEmpty(coverUrl)) {
            ivLoading!!.setImageResource(DynamicR.color.translucent)
        } else {
            ImageLoader.getInstance()
                    .with<LoaderBuilder<*>>(this).load(coverUrl)
                    .error(DynamicR.drawable.ic_video_loading_vertical_bg)
                    .placeholder(DynamicR.drawable.ic_video_loading_vertical_bg)
                    .into(ivLoading)
        }
    }

    private fun playComplete() {
        // Same condition as isTrailVideo: payType 1 with isPay 0 means the trial has ended and
        // purchase is offered.
        if (coursesDetail.payType == 1 && coursesDetail.isPay == 0) {
            trialEndView.visibility = View.VISIBLE
            mDalvedorCollegePlayer.visibility = View.GONE
            ivLoading?.visibility = View.VISIBLE
            trialEndView.findViewById<View>(DynamicR.id.tv_buy_now).setOnClickListener {
                CourseOrderActivity.startActivity(this, 1, coursesDetail.courseID)
            }
            // Handling ACTION_DOWN with performClick and returning true makes the buy action fire
            // on press rather than on release.
            trialEndView.findViewById<View>(DynamicR.id.tv_buy_now).setOnTouchListener { v: View, e: MotionEvent ->
                if (e.action == MotionEvent.ACTION_DOWN) {
                    v.performClick()
                    true
                } else
                    false
            }
        } else {
            // An empty info text with the replay label; pressing it clears isComplected and plays
            // again through checkNet4Play.
            error("", R.drawable.ic_no_network, R.string.txt_replay)
        }
    }


    private fun initPanel() {
        courseItems = ArrayList()

        tabs.add(TabBean("图文详情"))
        tabs.add(TabBean("课程目录"))
        tabs.add(TabBean("评论"))
        courseDetailViewPagerAdapter = CourseDetailViewPagerAdapter(this, this)

        pageViewPager!!.adapter = courseDetailViewPagerAdapter
        // A limit of 3 keeps all three pages alive, so the web views are not recreated on swipes.
        pageViewPager!!.offscreenPageLimit = 3
        pageViewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Page 1 is the catalog; showing it scrolls the current course into view.
                if (position == 1) {
                    courseDetailViewPagerAdapter.checkScrollToVisibleArea()
                }
                mSimpleTabLayout.setTabSelect(position)
            }
        })
        mSimpleTabLayout.setTabList(tabs)
        clBottom!!.visibility = View.VISIBLE
        tvLike!!.isEnabled = !tvLike!!.isSelected
        // A tab click moves the pager and hides the bottom bar only on the comments tab, index 2.
        mSimpleTabLayout.onTabClick = {
            pageViewPager?.currentItem = it
            clBottom?.visibility = if (it == 2) View.GONE else View.VISIBLE
        }
    }

    /**
     * The previous course's position is saved under lastCourseId before the reset. isPrepared is
     * then cleared, so the next ready callback restarts statistics and the history seek for the
     * new course.
     */
    override fun onPlaySelectedVideo(index: Int, lastCourseId: Int) {
        saveWatchedPositionWithCallback(lastCourseId, mDalvedorCollegePlayer.getCurrentPosition().toInt(), Consumer {
            mPositions.clear()
        })
        mDalvedorCollegePlayer.reset()
        isPrepared = false
        currentIndex = index
        // The new id comes from the catalog entry; reloading its detail leads through afterGetData
        // and checkNet4Play to playVideo.
        courseId = courseItems[index].courseID.toString()
        isFirst = false
        coursePresenter.getCourseDetailInfo(courseId)
    }

    private fun playVideo() {
        ivLoading!!.visibility = View.GONE
        mDalvedorCollegePlayer.visibility = View.VISIBLE
        llFailed!!.visibility = View.GONE
        trialEndView.visibility = View.GONE
        // courseType 2 plays audioUrl; any other type plays the list of video resolutions built
        // from videoUrls. The trial fields let the player limit and prompt for purchase.
        val videoPlayerConfig = DalvedorCollegePlayer.VideoPlayerConfig()
        videoPlayerConfig.toastToBuy = isTrailVideo()
        videoPlayerConfig.trialWatchUrl = coursesDetail.trialWatchUrl
        videoPlayerConfig.trialWatchSecond = coursesDetail.trialWatchSecond
        videoPlayerConfig.isAudio = coursesDetail.courseType == 2
        if (videoPlayerConfig.isAudio) {
            videoPlayerConfig.audioUrl = coursesDetail.url
        } else {
            val list = ArrayList<DalvedorCollegePlayer.VideoClarify>()
            coursesDetail.videoUrls.forEach {
                list.add(DalvedorCollegePlayer.VideoClarify(it.name, it.resolution, it.url))
            }
            videoPlayerConfig.videoUrls = list
        }
        mDalvedorCollegePlayer.start(videoPlayerConfig)

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun buyNowEvent(event: DalvedorCollegePlayer.BuyNowEvent) {
        CourseOrderActivity.startActivity(this, 1, courseId.toInt())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: CourseVideoRefreshEvent) {
        // Type 1 loads the course with the event id. Other types reload the current course only
        // when the event id equals its album id.
        if (event.type == 1) {
            coursePresenter.getCourseDetailInfo(event.id.toString())
        } else {
            if (coursesDetail.courseAlbumID == event.id) {
                coursePresenter.getCourseDetailInfo(coursesDetail.courseID.toString())
            }
        }
    }

    override fun afterGetData(courses: CourseDetail) {
        // Listeners and the handler are set up again on every load; they read coursesDetail later,
        // so they may be attached before it is assigned.
        initEvent()
        initPlayer()
        isFirst = false
        coursesDetail = courses
        isAudio = coursesDetail.courseType == 2
        videoTitle = coursesDetail.title
        abstractText = coursesDetail.abstract
        courseTitle = coursesDetail.title
        coverUrl = coursesDetail.coverPath
        courseItems.clear()
        courseItems.addAll(courses.catalog)
        // isLast becomes true when the loaded course is the final catalog entry.
        for (item in courseItems) {
            if (item.courseID == courses.courseID) {
                isLast = (courseItems.indexOf(item) == courseItems.size - 1)
                break
            }
        }
        voteCount = courses.upVoteCount
        playCount = courses.playCount
        tabs[tabs.size - 1].name = "评论(${courses.commentCount})"
        mSimpleTabLayout?.refreshTab()
        refreshButtonVisible()
        tvLike!!.text = "点赞($voteCount)"
        if (courses.isUpVote == 1) {
            tvLike!!.setTextColor(ContextCompat.getColor(this, DynamicR.color.player_liked))
        } else {
            tvLike!!.setTextColor(likeDefaultColors)
        }
        // Example: catalog ids [11, 12, 13] with courseId "12" gives currentIndex 1, which the
        // adapter uses to mark the playing item.
        for (index in courseItems.indices) {
            if (courseItems[index].courseID == courseId.toInt()) {
                currentIndex = index
                break
            }
        }
        courseDetailViewPagerAdapter.courseIndex = currentIndex
        courseDetailViewPagerAdapter.updateCourse(courses.catalog)
        courseDetailViewPagerAdapter.loadUrl(coursesDetail.partialDetailUrl)
        // The title is URI-encoded because it goes into the fragment query; the page is fixed to
        // the first 20 comments.
        val commentUrl = "${Session.SyncServer}/mobileweb/#/university/comment/CommentList?courseID=${coursesDetail.courseID}&page=1&pageSize=20&pkUser=${Session.getPKUser()}&title=${Uri.encode(coursesDetail.title)}&playCount=${coursesDetail.playCount}&commentCount=${coursesDetail.commentCount}"
        courseDetailViewPagerAdapter.loadCommentUrl(commentUrl)
        if (isLandScape) {
            toolbar!!.findViewById<TextView>(DynamicR.id.tv_title).text = coursesDetail.title
        } else {
            toolbar!!.findViewById<TextView>(DynamicR.id.tv_title).text = ""
        }
        // Playback starts only after the network check, so offline or mobile-data cases show the
        // panel instead.
        checkNet4Play(false)
    }


    /**
     * isFirst stays true when the first load fails, so the retry button fetches the detail again.
     * The pages are cleared with null content.
     */
    override fun onError(errorCode: Int, errorText: String) {
        error(errorText, R.drawable.ic_no_network, R.string.txt_retry)
        courseDetailViewPagerAdapter.loadUrl(null)
        courseDetailViewPagerAdapter.updateCourse(null)
    }


    /**
     * The saved value is in seconds. loadEvent runs first, then videoInitPosition wins when set. A
     * record at or past the full duration, or below seekToWhenPrepare, gives no seek. Example:
     * saved 120 with a duration of 600000 ms seeks to 120000 ms.
     */
    private fun resetToHistory(seekToWhenPrepare: Int) {
        recentMediaStorage.getWatchRecord(courseId) { duration ->
            loadEvent()
            if (videoInitPosition != 0) {
                mDalvedorCollegePlayer.seekTo(videoInitPosition*1000L)
                return@getWatchRecord
            }
            if (duration >= (mDalvedorCollegePlayer.getDuration() / 1000).toInt())
                return@getWatchRecord
            if (duration < seekToWhenPrepare)
                return@getWatchRecord
            if (duration != 0)
                mDalvedorCollegePlayer.seekTo(duration * 1000L)
        }
    }

    private fun startStatisticValidDuration() {
        // The hasMessages check keeps a single loop running when isPrepared is cleared and a new
        // course becomes ready.
        if (!mCheckProgressHandler.hasMessages(0))
            mCheckProgressHandler.sendEmptyMessage(0)
    }

    private fun loadEvent() {
        val isTrialVideo = coursesDetail.payType == 1 && coursesDetail.isPay == 0
        // The duration is passed in seconds, together with the trial state of the loaded course.
        CourseRecordManager.checkContainsLoadEvent(1, courseId,
                (mDalvedorCollegePlayer.getDuration() / 1000).toInt(), isTrialVideo)

    }

    private fun isTrailVideo(): Boolean {
        return coursesDetail.payType == 1 && coursesDetail.isPay == 0
    }

    private fun refreshButtonVisible() {
        // The divider and buy button are shown only for unpaid trial courses.
        findViewById<View>(ViewR.id.view_divier_2).visibility = if (isTrailVideo()) View.VISIBLE else View.GONE
        mTvBuy.visibility = if (isTrailVideo()) View.VISIBLE else View.GONE
    }

    /**
     * Uses weak references, so the loop stops once the player or the list is collected. Handler()
     * binds to the looper of the thread that constructs it.
     */
    class PositionsHandler(video: DalvedorCollegePlayer, positions: MutableList<Int>) : Handler() {
        private val videoRef: WeakReference<DalvedorCollegePlayer> = WeakReference(video)
        private val positionsRef: WeakReference<MutableList<Int>> = WeakReference(positions)

        override fun handleMessage(msg: Message) {
            val video = videoRef.get()
            val positions = positionsRef.get()
            if (msg.what == 0 && video != null && positions != null) {
                if (video.isPlaying()) {
                    // One entry per second of playing, in seconds (83500 ms is stored as 83).
                    // Paused seconds add nothing, but the loop keeps running.
                    positions.add((video.getCurrentPosition() / 1000).toInt())
                }
                this.sendMessageDelayed(this.obtainMessage(0), 1000L)
            }
        }
    }


}
