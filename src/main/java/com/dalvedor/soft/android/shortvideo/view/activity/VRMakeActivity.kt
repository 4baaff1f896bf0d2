/*
 * Builds one house's video from three kinds of parts, in order: a recorded opening, a list of
 * server media items and a recorded ending. It then hands the resulting file paths to the
 * short-video editor. getVRDetail loads the items, and getVideo resolves each item to a local file
 * through getPath, the download helpers and createResultFile. next collects the final paths. Every
 * handler shares one selection, type plus position: performClick sets it and then refreshes the
 * header and footer cells, the preview player and the operate buttons. onActivityResult routes
 * results from the script, camera, dubbing, album and add screens back into the selected slot.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.req.VRDetailReq
import com.dalvedor.module.sdk.domain.model.video.res.DetailModel
import com.dalvedor.module.sdk.domain.model.video.res.VRDetailRes
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.ui.RoundedImageView
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.ui.shapeview.ShapeView
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.MediaUtils
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.notifyItemListChanged
import com.dalvedor.module_common.utils.notifyItemListRemoved
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.databinding.LayoutVrMakeFooterBinding
import com.dalvedor.soft.android.presentation.databinding.LayoutVrMakeHeaderBinding
import com.dalvedor.soft.android.shortvideo.delegate.CKMainDelegate
import com.dalvedor.soft.android.shortvideo.view.adapter.VRMakeAdapter
import com.dalvedor.soft.android.shortvideo.view.dialog.HouseTagDialog
import com.dalvedor.soft.android.video.view.activity.VideoCutActivity
import com.dalvedor.videorecord.event.VideoRecordEvent
import com.dalvedor.videorecord.util.FFmpegUtil
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VRMakeActivity : BaseLoadingActivity() {
    /**
     * These eight header and footer view fields come from the inflated layouts that are added to
     * the adapter, not from the activity layout, so setView reaches them through these references.
     */
    private var tvCoverHeader: ShapeTextView? = null
    private var ivCoverHeader: RoundedImageView? = null
    private var viewBgHeader: ShapeView? = null
    private var tvDurationHeader: TextView? = null
    private var tvCoverFooter: ShapeTextView? = null
    private var ivCoverFooter: RoundedImageView? = null
    private var viewBgFooter: ShapeView? = null
    private var tvDurationFooter: TextView? = null

    /**
     * The adapter's data holds only the items currently shown. Header and footer rows are added
     * views, so indices into adapter.data do not count them.
     */
    val adapter: VRMakeAdapter = VRMakeAdapter()

    private var pkHouse: String = ""
    private var houseType: Int = 0
    private var sourceType: Int = 0

    /**
     * Created on first use in initView and released in onDestroy.
     */
    private val player: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(this).build()
    }

    /**
     * Full item list from the server, hidden items included. adapter.data is a filtered list
     * holding the same ItemBean objects, so a change made through either list is visible in both.
     */
    var items: ArrayList<VRDetailRes.ItemBean> = ArrayList()
    /**
     * Paths of the opening and ending clips. Empty means none yet, which setView, initCover,
     * setOperate and next all check.
     */
    var headerLocalPath = ""
    var footerLocalPath = ""
    /**
     * Current selection. type names the slot being edited, and position is the index in
     * adapter.data for VR_ITEM and EMPTY_ITEM and -1 for HEADER and FOOTER.
     */
    private var type: TYPE = TYPE.HEADER
    var position = -1

    private val ckMainDelegate by lazy {
        CKMainDelegate(this)
    }

    companion object {
        private const val REQUEST_OPEN_VIDEO = 101  //打开本地视频
        private const val REQUEST_ADD_VR = 1000
        private const val REQUEST_SCRIPT = 1001
        private const val REQUEST_CAMERA = 1002
        private const val REQUEST_DUBBING = 1003
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vr_make
    }

    override fun initView() {
        // When playback reaches the end, the player is paused, rewound to the start and the play
        // icon is shown again, so the next tap on clPlayer plays from the beginning.
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_ENDED -> {
                        findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
                        player.pause()
                        player.seekTo(0)
                    }
                }
            }
        })
        findViewById<PlayerView>(R.id.playerView).player = player

        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter

        // The header and footer are separate inflated layouts attached to the adapter. Tapping
        // them selects the opening or ending slot with position -1.
        val binding = LayoutVrMakeHeaderBinding.inflate(layoutInflater)
        binding.root.setOnShakeLessClickListener {
            performClick(TYPE.HEADER, -1)
        }
        tvCoverHeader = binding.tvCoverHeader
        ivCoverHeader = binding.ivCoverHeader
        viewBgHeader = binding.viewBgHeader
        tvDurationHeader = binding.tvDurationHeader
        val binding2 = LayoutVrMakeFooterBinding.inflate(layoutInflater)
        binding2.root.setOnShakeLessClickListener {
            performClick(TYPE.FOOTER, -1)
        }
        tvCoverFooter = binding2.tvCoverFooter
        ivCoverFooter = binding2.ivCoverFooter
        viewBgFooter = binding2.viewBgFooter
        tvDurationFooter = binding2.tvDurationFooter
        adapter.addHeaderView(binding.root)
        adapter.addFooterView(binding2.root)

        // Rows can be reordered by dragging. The listener below keeps the selected index pointing
        // at the same item while rows move.
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(findViewById(R.id.rvList))
        adapter.enableDragItem(itemTouchHelper)
        adapter.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                // Moves with either end outside adapter.data are ignored.
                if (from !in adapter.data.indices || to !in adapter.data.indices) return
                // Remaps the selection for one step of a drag. Example: with 2 selected and a row
                // dragged from 0 to 3, 2 lies in 1..3 and becomes 1. Dragging from 3 to 0 instead
                // puts 2 in 0 until 3 and makes it 3. The dragged row itself takes the new index.
                position = when {
                    position == from -> to
                    position in (from + 1)..to -> position - 1
                    position in to until from -> position + 1
                    else -> position
                }
            }

            // The highlight is refreshed only once the drag ends, using the index tracked during
            // the moves.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                adapter.selectPosition(position)
            }
        })
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.ivBack).setOnShakeLessClickListener {
            onBackPressed()
        }

        findViewById<ShapeTextView>(R.id.tvAddMaterial).setOnShakeLessClickListener {
            // Opens the add screen with the full item list. The chosen items come back as
            // REQUEST_ADD_VR.
            Launcher.enterVRAddActivity(this@VRMakeActivity, items, REQUEST_ADD_VR)
        }

        findViewById<ShapeTextView>(R.id.tvEmpty).setOnShakeLessClickListener {
            // Appends a placeholder with mediaType 4 that carries only the tag chosen in the
            // dialog. getVideo is not run for it, so its clip comes only from the album, camera or
            // record-event flows handled as EMPTY_ITEM.
            val dialog = HouseTagDialog.create(this)
            dialog.sureCallBack = {
                val itemBean = VRDetailRes.ItemBean(tag = it, mediaType = 4)
                adapter.addData(itemBean)
            }
            dialog.show()
        }

        findViewById<ShapeTextView>(R.id.tvNext).setOnShakeLessClickListener {
            TrackUtil.add(962)
            // Index of the first item that has no dubbed mix yet, skipping mediaType 2 items, or
            // -1 when every item is done.
            val position = adapter.data.indexOfFirst {
                TextUtils.isEmpty(it.mixVideoPath) && it.mediaType != 2
            }
            // A missing opening, ending or dub opens a prompt. The left button proceeds anyway,
            // and the right one selects the first gap, checked in the order opening, item, ending.
            if (TextUtils.isEmpty(headerLocalPath) || TextUtils.isEmpty(footerLocalPath) || position >= 0) {
                val dialog = CommonDoubleDialog.create(
                    this,
                    "提示",
                    "您还未拍摄开头结尾及添加配音，建议添加！更有利于视频曝光和获取流量",
                    "忽略",
                    "去处理"
                )
                dialog.onLeftClick = {
                    next()
                }
                dialog.onRightClick = {
                    when {
                        TextUtils.isEmpty(headerLocalPath) -> {
                            performClick(TYPE.HEADER, -1)
                        }
                        position >= 0 -> {
                            // The gap is opened the same way a row tap would open it.
                            val itemType = if (adapter.data[position].mediaType == 4) {
                                TYPE.EMPTY_ITEM
                            } else {
                                TYPE.VR_ITEM
                            }
                            performClick(itemType, position)
                        }
                        TextUtils.isEmpty(footerLocalPath) -> {
                            performClick(TYPE.FOOTER, -1)
                        }
                    }
                }
                dialog.show()
            } else {
                next()
            }

        }
        // The operate button leads to the script screen. Its REQUEST_SCRIPT result then opens the
        // camera or the dubbing screen for the selected slot.
        findViewById<LinearLayout>(R.id.llOperate).setOnShakeLessClickListener {
            when (type) {
                TYPE.VR_ITEM -> {
                    val itemBean = adapter.data[position]
                    // A server item can be dubbed only once its local file exists, so the tap is
                    // refused while getPath is still fetching it.
                    if (TextUtils.isEmpty(itemBean.localVideoPath)) {
                        ToastUtils.showShortMsg(this,"数据正在下载中，请稍后再试")
                    } else {
                        TrackUtil.add(961)
                        Launcher.enterVRScriptActivity(this, REQUEST_SCRIPT, itemBean.tag)
                    }
                }

                TYPE.EMPTY_ITEM -> {
                    val itemBean = adapter.data[position]
                    TrackUtil.add(961)
                    Launcher.enterVRScriptActivity(this, REQUEST_SCRIPT, itemBean.tag)
                }
                else -> {
                    TrackUtil.add(960)
                    // For the opening and ending, the script screen gets a fixed tag instead of an
                    // item tag.
                    val tag = if (type == TYPE.HEADER) {
                        "开头"
                    } else {
                        "结尾"
                    }
                    Launcher.enterVRScriptActivity(this, REQUEST_SCRIPT, tag)
                }
            }
        }
        findViewById<LinearLayout>(R.id.llUpload).setOnShakeLessClickListener {
            // Opens the album to pick a video. The result arrives as REQUEST_OPEN_VIDEO.
            PictureSelectorHelper.openVideo(this, 1, 300, REQUEST_OPEN_VIDEO)
        }

        findViewById<ConstraintLayout>(R.id.clPlayer).setOnShakeLessClickListener {
            // Tapping the preview toggles playback, but only where initCover has loaded a clip.
            // The opening, ending and placeholders are checked for a local file first.
            when (type) {
                TYPE.HEADER -> {
                    if (!TextUtils.isEmpty(headerLocalPath)) {
                        play()
                    }
                }
                TYPE.FOOTER -> {
                    if (!TextUtils.isEmpty(footerLocalPath)) {
                        play()
                    }
                }
                TYPE.EMPTY_ITEM -> {
                    if (!TextUtils.isEmpty(adapter.data[position].localVideoPath)) {
                        play()
                    }
                }
                else -> {
                    // initCover loads VR_ITEM media without checking for a local file, falling
                    // back to the server path, so no check is made here.
                    play()
                }
            }
        }

        adapter.setOnItemShakeLessClickListener { _, position ->
            val type = if (adapter.data[position].mediaType == 4) {
                TYPE.EMPTY_ITEM
            } else {
                TYPE.VR_ITEM
            }
            performClick(type, position)
        }
        // Only the child view tagged "delete" is handled here, and deletion asks for confirmation
        // first.
        adapter.setOnItemChildClickWithTagListener { _, holder, tag ->
            if (tag == "delete") {
                val dialog = CommonDialog.create(this, "", "确认删除该视频")
                dialog.setOnSureClick {
                    // The row position is read when the dialog is confirmed, not when it opened.
                    val pos = holder.getListPosition()
                    val itemBean = adapter.data[pos]
                    // Marks the matching entry in the full list as hidden, matched by
                    // pkHouseMedia.
                    items.forEach {
                        if (it.pkHouseMedia == itemBean.pkHouseMedia) {
                            it.isShow = false
                        }
                    }
                    adapter.notifyItemListRemoved(pos)
                    // Keeps the selection valid. Deleting the selected row falls back to the
                    // opening slot, and deleting a row above it shifts the index down; for
                    // example, with 4 selected, deleting 1 makes the selection 3.
                    if (this.position == pos) {
                        performClick(TYPE.HEADER, -1)
                    } else if (this.position > pos) {
                        this.position--
                        adapter.selectPosition(this.position)
                    }
                }
                dialog.show()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Missing extras give an empty pkHouse, houseType 0 and sourceType 1. These feed the
        // detail request and the shown-item filter.
        pkHouse = intent.getStringExtra("pkHouse") ?: ""
        houseType = intent.getIntExtra("houseType", 0)
        sourceType = intent.getIntExtra("sourceType", 1)
        getVRDetail()
    }

    /**
     * Toggles playback of whatever initCover last prepared. Starting playback also hides the play
     * icon and the still cover image.
     */
    private fun play() {
        if (player.isPlaying) {
            player.pause()
            findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.ivPlay).visibility = View.GONE
            findViewById<ImageView>(R.id.ivCoverMake).visibility = View.GONE
            player.play()
        }
    }

    private fun getVRDetail() {
        val dialog = DalvedorLoadingDialog.create(this)
        ApiManager.getInstance()
            .getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getVRDetail(VRDetailReq(pkHouse, houseType))
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // A response that is not ok is dropped without a message. Only errors raised by
                // the stream show the failure toast.
                if (!it.isOk) return@doOnNext
                it.data?.let {
                    items = it.items
                    items.forEach {
                        // sourceType 2 shows only mediaType 2 items, and any other value shows
                        // only mediaType 1 items. Hidden items stay in items, and REQUEST_ADD_VR
                        // can mark them shown again.
                        it.isShow = when (sourceType) {
                            2 -> it.mediaType == 2
                            else -> it.mediaType == 1
                        }
                    }
                    adapter.setNewData(items.filter {
                        it.isShow
                    })
                    // File resolution starts right after the adapter is filled, so it covers only
                    // the shown items.
                    getVideo()
                }

            }
            .doOnSubscribe {
                dialog.show()
            }
            .doOnError {
                ToastUtils.showShortMsg(this,"数据获取失败！")
            }
            .doOnTerminate {
                dialog.dismiss()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Highlights the opening or ending cell and shows its duration and first frame, or the default
     * cover when no clip exists. Any other type clears both highlights. The adapter then
     * highlights position, which is -1 for the opening and ending.
     */
    private fun setView() {
        when (type) {
            TYPE.HEADER -> {
                viewBgHeader?.visibility = View.VISIBLE
                viewBgFooter?.visibility = View.GONE
                if (TextUtils.isEmpty(headerLocalPath)) {
                    tvCoverHeader?.visibility = View.VISIBLE
                    tvDurationHeader?.text = ""
                    ivCoverHeader?.setImageResource(R.drawable.ic_vr_cover_default)
                } else {
                    tvCoverHeader?.visibility = View.GONE
                    // Integer division truncates, so a 7800 ms clip shows as "7s".
                    tvDurationHeader?.text =
                        "${MediaUtils.getVideoDuration(headerLocalPath) / 1000}s"
                    val frameBitmap = MediaUtils.getFrameBitmap(headerLocalPath)
                    frameBitmap?.let {
                        ivCoverHeader?.setImageBitmap(it)
                    }
                }
            }
            TYPE.FOOTER -> {
                viewBgHeader?.visibility = View.GONE
                viewBgFooter?.visibility = View.VISIBLE
                if (TextUtils.isEmpty(footerLocalPath)) {
                    tvCoverFooter?.visibility = View.VISIBLE
                    tvDurationFooter?.text = ""
                    ivCoverFooter?.setImageResource(R.drawable.ic_vr_cover_default)
                } else {
                    tvCoverFooter?.visibility = View.GONE
                    tvDurationFooter?.text =
                        "${MediaUtils.getVideoDuration(footerLocalPath) / 1000}s"
                    val frameBitmap = MediaUtils.getFrameBitmap(footerLocalPath)
                    frameBitmap?.let {
                        ivCoverFooter?.setImageBitmap(it)
                    }
                }
            }

            else -> {
                viewBgHeader?.visibility = View.GONE
                viewBgFooter?.visibility = View.GONE
            }
        }

        adapter.selectPosition(position)
    }

    /**
     * Upload is offered only for slots that still need a clip. Once a placeholder has a clip, the
     * button switches from shooting to dubbing.
     */
    private fun setOperate() {
        when (type) {
            TYPE.HEADER, TYPE.FOOTER -> {
                findViewById<LinearLayout>(R.id.llUpload).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivOperate)
                    .setImageResource(R.drawable.icon_vr_make_camera)
                findViewById<TextView>(R.id.tvOperate).text = "拍摄"
            }
            TYPE.EMPTY_ITEM -> {
                if (TextUtils.isEmpty(adapter.data[position].localVideoPath)) {
                    findViewById<LinearLayout>(R.id.llUpload).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.ivOperate)
                        .setImageResource(R.drawable.icon_vr_make_camera)
                    findViewById<TextView>(R.id.tvOperate).text = "拍摄"
                } else {
                    findViewById<LinearLayout>(R.id.llUpload).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivOperate)
                        .setImageResource(R.drawable.icon_vr_make_audio)
                    findViewById<TextView>(R.id.tvOperate).text = "配音"
                }
            }
            TYPE.VR_ITEM -> {
                findViewById<LinearLayout>(R.id.llUpload).visibility = View.GONE
                findViewById<ImageView>(R.id.ivOperate)
                    .setImageResource(R.drawable.icon_vr_make_audio)
                findViewById<TextView>(R.id.tvOperate).text = "配音"
            }

        }
    }

    /**
     * Loads the selected slot's clip into the player and shows its first frame as the cover. An
     * empty slot shows the default image, hides the play icon and leaves the player's media
     * unchanged.
     */
    private fun initCover() {
        when (type) {
            TYPE.HEADER -> {
                findViewById<ImageView>(R.id.ivCoverMake).visibility = View.VISIBLE
                if (TextUtils.isEmpty(headerLocalPath)) {
                    findViewById<ImageView>(R.id.ivPlay).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivCoverMake)
                        .setImageResource(R.drawable.ic_vr_make_default)
                } else {
                    findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
                    MediaUtils.getFrameBitmap(headerLocalPath)?.let {
                        findViewById<ImageView>(R.id.ivCoverMake).setImageBitmap(it)
                    }
                    player.setMediaItem(MediaItem.fromUri(headerLocalPath))
                    player.prepare()
                }
            }
            TYPE.FOOTER -> {
                findViewById<ImageView>(R.id.ivCoverMake).visibility = View.VISIBLE
                if (TextUtils.isEmpty(footerLocalPath)) {
                    findViewById<ImageView>(R.id.ivPlay).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivCoverMake)
                        .setImageResource(R.drawable.ic_vr_make_default)
                } else {
                    findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
                    MediaUtils.getFrameBitmap(footerLocalPath)?.let {
                        findViewById<ImageView>(R.id.ivCoverMake).setImageBitmap(it)
                    }

                    player.setMediaItem(MediaItem.fromUri(footerLocalPath))
                    player.prepare()
                }
            }
            TYPE.EMPTY_ITEM -> {
                findViewById<ImageView>(R.id.ivCoverMake).visibility = View.VISIBLE
                adapter.data[position].run {
                    if (TextUtils.isEmpty(localVideoPath)) {
                        findViewById<ImageView>(R.id.ivPlay).visibility = View.GONE
                        findViewById<ImageView>(R.id.ivCoverMake)
                            .setImageResource(R.drawable.ic_vr_make_default)
                    } else {
                        findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
                        // A dubbed mix takes precedence over the raw clip, so the preview shows
                        // the dubbed result.
                        val url = if (TextUtils.isEmpty(mixVideoPath)) {
                            localVideoPath
                        } else {
                            mixVideoPath
                        }
                        MediaUtils.getFrameBitmap(url)?.let {
                            findViewById<ImageView>(R.id.ivCoverMake).setImageBitmap(it)
                        }
                        player.setMediaItem(MediaItem.fromUri(url))
                        player.prepare()
                    }
                }
            }
            else -> {
                findViewById<ImageView>(R.id.ivCoverMake).visibility = View.VISIBLE
                adapter.data[position].run {
                    // The item's index image is shown first and is replaced by a frame from the
                    // clip when one can be read.
                    findViewById<ImageView>(R.id.ivCoverMake).loadUrl(indexImagePath)
                    findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
                    // Source priority is the dubbed mix, then the converted local file for
                    // mediaType 3 items, then the server path for the rest, which is handed to the
                    // player as is.
                    val url = if (TextUtils.isEmpty(mixVideoPath)) {
                        if (mediaType == 3) {
                            localVideoPath
                        } else {
                            path
                        }
                    } else {
                        mixVideoPath
                    }
                    MediaUtils.getFrameBitmap(url)?.let {
                        findViewById<ImageView>(R.id.ivCoverMake).setImageBitmap(it)
                    }
                    player.setMediaItem(MediaItem.fromUri(url))
                    player.prepare()
                }
            }
        }
    }

    /**
     * Resolves every shown item in parallel, each getPath call on an io thread. Results are
     * written into each item's localVideoPath instead of being returned.
     */
    private fun getVideo() {
        Observable.fromIterable(adapter.data)
            .flatMap { t ->
                Observable.fromCallable {
                    getPath(t)
                }.subscribeOn(Schedulers.io())
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Finds the item's file in the app's external "VR" folder. It reuses a finished result,
     * converts a source that is already downloaded, or downloads the source first.
     */
    private fun getPath(t: VRDetailRes.ItemBean) {
        if (TextUtils.isEmpty(t.path)) return
        val parent = this.getExternalFilesDir("VR")
        val resultFile =
            if (t.mediaType == 3) {
                // mediaType 3 sources become an .mp4 named after the text before the first dot.
                // For example, ".../photo.jpg" gives the result "photo.mp4" beside the source
                // "photo.jpg", and "a.b.jpg" gives "a.mp4".
                val fileName = t.path.split("/").last().split(".")[0] + ".mp4"
                File(parent, fileName)
            } else {
                File(parent, t.path.split("/").last())
            }

        // For other types the result and the source are the same file, so an existing download is
        // reused directly and the audio check in createResultFile is skipped.
        if (resultFile.exists() && resultFile.isFile) {
            t.localVideoPath = resultFile.path
        } else {
            val originFile = File(parent, t.path.split("/").last())
            if (originFile.exists() && originFile.isFile) {
                createResultFile(t, parent, originFile, resultFile)
            } else {
                if (t.mediaType == 3) {
                    downLoadImage(t, parent, originFile, resultFile)
                } else {
                    downloadFile(t, parent, originFile, resultFile)
                }
            }
        }
    }

    /**
     * Downloads a mediaType 3 source through FileUtils, then calls createResultFile on the main
     * thread. A failure only shows a toast and leaves localVideoPath empty.
     */
    private fun downLoadImage(
        t: VRDetailRes.ItemBean,
        parent: File?,
        originFile: File,
        resultFile: File
    ) {
        Observable.just(t.path)
            .map {
                // The download goes to a uniquely suffixed temp file that is renamed only on
                // success. This way originFile never holds a partial download that a later getPath
                // would take as complete.
                val tempFile = File(originFile.path + "." + System.nanoTime())
                FileUtils.downloadFile(it, tempFile.path) && tempFile.renameTo(originFile)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it) {
                    createResultFile(t, parent, originFile, resultFile)
                } else {
                    ToastUtils.showShortMsg(this,"下载失败，请重试")
                }
            }
            .doOnError {
                ToastUtils.showShortMsg(this,"下载失败，请重试")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Works like downLoadImage, but fetches through the file service and saves with
     * FileUtil.saveFileToDisk.
     */
    private fun downloadFile(
        t: VRDetailRes.ItemBean,
        parent: File?,
        originFile: File,
        resultFile: File
    ) {
        ApiManager.getInstance()
            .getFileService(Constants.FILE_SERVER)
            .downloadFile(t.path)
            .map {
                val tempFile = File(originFile.path + "." + System.nanoTime())
                FileUtil.saveFileToDisk(tempFile.path, it) && tempFile.renameTo(originFile)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it) {
                    createResultFile(t, parent, originFile, resultFile)
                } else {
                    ToastUtils.showShortMsg(this,"下载失败，请重试")
                }
            }
            .doOnError {
                ToastUtils.showShortMsg(this,"下载失败，请重试")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * For mediaType 3, renders the source into resultFile with FFmpeg. For other types, makes sure
     * originFile carries an audio track and adds a silent one when getAudioTrack reports none.
     */
    private fun createResultFile(
        t: VRDetailRes.ItemBean,
        parent: File?,
        originFile: File,
        resultFile: File
    ) {
        // localVideoPath is set in onFinish, and when adding the silent track fails, to the
        // original file. Otherwise it stays empty, and next() keeps reporting that data is still
        // downloading.
        if (t.mediaType == 3) {
            RxFFmpegInvoke.getInstance()
                .runCommand(
                    FFmpegUtil.executePicToVideo(originFile.path, 3, resultFile.path),
                    object : RxFFmpegInvoke.IFFmpegListener {
                        override fun onFinish() {
                            t.localVideoPath = resultFile.path
                        }

                        override fun onProgress(progress: Int, progressTime: Long) {}

                        override fun onCancel() {}

                        override fun onError(message: String) {}
                    })
        } else {
            // Any value other than -1 from getAudioTrack lets the file be used unchanged.
            if (MediaUtils.getAudioTrack(originFile.path) != -1) {
                t.localVideoPath = originFile.path
                Log.i("json", "after")
            } else {
                // The source is moved aside under a timestamped name so that FFmpeg can write the
                // new file at the original path.
                val file = File(parent, System.currentTimeMillis().toString() + ".mp4")
                originFile.renameTo(file)
                // Mixes the endless silent lavfi anullsrc input with the video, copying the video
                // stream and encoding AAC audio. -shortest ends the output with the video, and -y
                // overwrites the target.
                val command =
                    "ffmpeg -f lavfi -i anullsrc -i ${file.path} -shortest -c:v copy -c:a aac -y ${originFile.path}"
                RxFFmpegInvoke.getInstance()
                    .runCommand(
                        command.split(" ").toTypedArray(),
                        object : RxFFmpegInvoke.IFFmpegListener {
                            override fun onFinish() {
                                // On success, the moved-aside copy is no longer needed.
                                file.delete()
                                t.localVideoPath = originFile.path
                            }

                            override fun onProgress(progress: Int, progressTime: Long) {}

                            override fun onCancel() {}

                            override fun onError(message: String) {
                                // On failure, the output is removed and the original file is moved
                                // back, so the item still gets a playable path without the added
                                // track.
                                originFile.delete()
                                file.renameTo(originFile)
                                t.localVideoPath = originFile.path
                            }
                        })
            }
        }
    }

    /**
     * Collects playable paths in order: the opening, then each item's dubbed mix or else its local
     * file, then the ending. Any item without a local file aborts the whole call with the
     * downloading toast.
     */
    fun next() {
        val list = ArrayList<String>()
        if (!TextUtils.isEmpty(headerLocalPath)) {
            list.add(headerLocalPath)
        }
        adapter.data.forEach {
            val path = it.localVideoPath
            if (TextUtils.isEmpty(path)) {
                ToastUtils.showShortMsg(this,"数据正在下载中，请稍后再试")
                return
            } else {
                if (TextUtils.isEmpty(it.mixVideoPath)) {
                    list.add(path)
                } else {
                    list.add(it.mixVideoPath)
                }
            }
        }
        if (!TextUtils.isEmpty(footerLocalPath)) {
            list.add(footerLocalPath)
        }
        if (list.isEmpty()) {
            "至少选择一个视频".toast()
        } else {
            var totalDuration = 0
            list.forEach {
                totalDuration += MediaUtils.getVideoDuration(it)
            }
            // Durations are in milliseconds. Example: clips of 120 s, 120 s and 90 s sum to
            // 330000, which is above the 300000 limit, so the editor is not opened.
            if (totalDuration > 300 * 1000) {
                "最大支持5分钟视频，请删减片段。".toast()
                return
            }
            // The editor receives the ordered paths together with a DetailModel carrying pkHouse.
            Launcher.enterShortVideoEditActivity(list, 2, DetailModel(type = 4, pk_house = pkHouse))
        }
    }

    /**
     * Single entry point for changing the selection. setView, initCover and setOperate all read
     * type and position, so both are set first, and the old clip is paused before the player may
     * get new media.
     */
    fun performClick(performType: TYPE, position: Int) {
        type = performType
        this.position = position
        if (player.isPlaying) {
            player.pause()
        }
        setView()
        initCover()
        setOperate()
    }

    /**
     * Pauses playback when leaving the screen and restores the play icon, as play() does.
     */
    override fun onPause() {
        super.onPause()
        if (player.isPlaying) {
            player.pause()
            findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
        }
    }

    /**
     * Unregisters this activity from the default EventBus and releases the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        player.stop()
        player.release()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an Intent are ignored for every request code.
        data?.let {
            when (requestCode) {
                // Placeholders take any picked clip. The opening and ending accept at most 20000
                // ms, and longer picks go to VideoCutActivity instead of setVideo.
                REQUEST_OPEN_VIDEO -> {
                    when (type) {
                        TYPE.EMPTY_ITEM -> {
                            val path = ImageUtil.getRealPathFromAlbum(data)
                            if (path.isNotEmpty()) {
                                path[0]?.let { url ->
                                    setVideo(url)
                                }
                            }
                        }
                        else -> {
                            val path = ImageUtil.getRealPathFromAlbum(data)
                            if (path.isNotEmpty()) {
                                path[0]?.let { url ->
                                    if (MediaUtils.getVideoDuration(url) > 20000) {
                                        VideoCutActivity.instance(this, url, arrayListOf(), 20)
                                    } else {
                                        setVideo(url)
                                    }
                                }
                            }
                        }
                    }
                }
                REQUEST_ADD_VR -> {
                    // The add screen returns the chosen items. Their entries in items are marked
                    // shown and take over localVideoPath, and the returned objects themselves are
                    // appended to the adapter.
                    val list =
                        it.getParcelableArrayListExtra<VRDetailRes.ItemBean>("vrDetailRes")!!
                    if (list.isEmpty()) return
                    list.forEach { itemBean ->
                        items.forEach { item ->
                            if (item.pkHouseMedia == itemBean.pkHouseMedia) {
                                item.isShow = true
                                item.localVideoPath = itemBean.localVideoPath
                            }
                        }
                    }
                    adapter.addData(list)
                    // Re-resolves all shown items. Items whose result file is already on disk just
                    // have localVideoPath set again.
                    getVideo()
                }
                REQUEST_SCRIPT -> {
                    val vrScript = it.getStringExtra("vrScript")?:""
                    // Routes the script. Slots that still need footage open the camera with it,
                    // and slots that already have a clip open dubbing on that clip.
                    when (type) {
                        TYPE.EMPTY_ITEM->{
                            if (TextUtils.isEmpty(adapter.data[position].localVideoPath)){
                                Launcher.enterShortVideoCameraActivity(
                                    this,
                                    REQUEST_CAMERA,
                                    0,
                                    DetailModel(vrScript = vrScript),
                                    2
                                )
                            } else{
                                val path = adapter.data[position].localVideoPath
                                Launcher.enterVRDubbingActivity(
                                    this,
                                    REQUEST_DUBBING,
                                    vrScript,
                                    path
                                )
                            }
                        }
                        TYPE.VR_ITEM -> {
                            val path = adapter.data[position].localVideoPath
                            Launcher.enterVRDubbingActivity(
                                this,
                                REQUEST_DUBBING,
                                vrScript,
                                path
                            )
                        }
                        else -> {
                            Launcher.enterShortVideoCameraActivity(
                                this,
                                REQUEST_CAMERA,
                                0,
                                DetailModel(vrScript = vrScript),
                                2
                            )
                        }
                    }
                }
                REQUEST_CAMERA -> {
                    // The recorded clip is stored in the selected slot through setVideo.
                    val result = it.getStringExtra("vrCamera")?:""
                    setVideo(result)
                }
                REQUEST_DUBBING -> {
                    val path = it.getStringExtra("vrDubbingRes")?:""
                    // The dubbed result becomes the item's mixVideoPath, which next, initCover and
                    // the tvNext check all prefer over the raw clip.
                    adapter.data[position].isDubbing = true
                    adapter.data[position].mixVideoPath = path
                    adapter.notifyItemListChanged(position)
                    initCover()
                    // Only the EMPTY_ITEM buttons depend on the clip state. setOperate shows
                    // dubbing for VR_ITEM regardless.
                    if (type == TYPE.EMPTY_ITEM) {
                        setOperate()
                    }
                }

            }
        }
    }

    /**
     * Stores a new clip in the selected slot and refreshes its views. VR_ITEM slots ignore it,
     * since their clip comes from getPath.
     */
    private fun setVideo(result: String) {
        when (type) {
            TYPE.HEADER -> {
                headerLocalPath = result
                setView()
                initCover()
            }
            TYPE.FOOTER -> {
                footerLocalPath = result
                setView()
                initCover()
            }
            TYPE.EMPTY_ITEM -> {
                adapter.data[position].localVideoPath = result
                // The duration label is in whole seconds, truncated as in setView.
                adapter.data[position].durationStr =
                    "${MediaUtils.getVideoDuration(result) / 1000}s"
                adapter.notifyItemListChanged(position)
                initCover()
                setOperate()
            }
            else -> {
            }
        }
    }

    /**
     * Clip paths posted as VideoRecordEvent are applied to the current selection on the main
     * thread, the same way as camera results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoRecordEvent(event: VideoRecordEvent) {
        setVideo(event.path)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * HEADER and FOOTER are the opening and ending cells, VR_ITEM is a server item, and EMPTY_ITEM
     * is a placeholder added from the tag dialog.
     */
    enum class TYPE {
        HEADER, VR_ITEM, FOOTER, EMPTY_ITEM
    }
}
