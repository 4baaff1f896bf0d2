/*
 * Shows one house's videos in a grid that can be filtered by stage tags, and handles adding,
 * tagging, reordering, publishing and deleting them. Start-up reads the route builder and house
 * from the arguments. It then either rebuilds the grid from local data right away or asks the
 * presenter to fetch first, and the presenter answers through the VideoView callbacks. Each
 * refresh goes refreshGridImages → refreshVideoMap → notifyImageGrid: the stage helper is
 * reloaded, the shared list is refilled for mCurrentStage, and the adapter, export button and
 * empty view follow. A new video goes through recorder or album result, optional transcoding
 * (finishRecord), DealVideoTask on an IO coroutine, and saveToDB. Event-bus subscribers bring
 * deletions, recordings and uploads back into the same refresh path.
 */
package com.dalvedor.soft.android.house

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.housefile.UploadVideoTask
import com.dalvedor.module.biz.house.housefile.entity.VideoUpdate
import com.dalvedor.module.biz.house.housefile.entity.VideoUpdateEvent
import com.dalvedor.module.biz.house.list.DeleteVideoEvent
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseVideos
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.SortVideoRequest
import com.dalvedor.module.sdk.domain.model.enum_.FromWhereGuardDuration
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.HouseImageRouteBuilder
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.HouseImageTagHelper
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorProgressDialog
import com.dalvedor.module_common.utils.MediaUtils
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.transcoder.Transcoder
import com.dalvedor.module_common.utils.transcoder.TranscoderListener
import com.dalvedor.soft.android.DataModel.Model.HouseModel
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.Utility.FileUtil
import com.dalvedor.soft.android.Utility.SharedPrefManager
import com.dalvedor.soft.android.house.adapter.HouseStageItemAdapter
import com.dalvedor.soft.android.house.helper.HouseVideoStageHelper
import com.dalvedor.soft.android.house.model.HouseStageType
import com.dalvedor.soft.android.video.contract.HouseVideoContract
import com.dalvedor.soft.android.video.entity.VideoItem
import com.dalvedor.soft.android.video.presenter.HouseVideoPresenter
import com.dalvedor.soft.android.video.view.activity.ExportVideoActivity
import com.dalvedor.soft.android.video.view.activity.VideoCutActivity
import com.dalvedor.soft.android.video.view.activity.VideoPlayActivity
import com.dalvedor.soft.android.video.view.adapter.VideoAdapter
import com.dalvedor.videorecord.event.VideoRecordEvent
import com.dalvedor.videorecord.fragment.VideoSceneDialogFragment
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.UUID

class HouseVideoFragment : HouseImageFragment<HouseVideos>(), HouseVideoContract.VideoView {

    override fun showSurveyPop() {

    }

    /**
     * Read from the arguments in onCreateView. Its operate, houseType, community and from values
     * steer later behaviour, and takeVideo writes operate back to 0.
     */
    internal lateinit var builder: HouseImageRouteBuilder
    lateinit var mBtExportVideo: Button

    /**
     * The same list instance is handed to VideoAdapter, so it is only cleared and refilled in
     * place, never reassigned; otherwise the adapter would keep showing stale rows.
     */
    val mVideoListCurrentData: MutableList<HouseVideos> = ArrayList()
    private lateinit var mVideoGridAdapter: VideoAdapter

    private lateinit var rlEmpty: View
    var videoPresenter: HouseVideoPresenter? = null
    /**
     * Read by index in sortImageEntities, where entry i becomes the sort value of the video at
     * grid position i; it needs at least as many entries as mVideoListCurrentData.
     */
    val oldSortValues: MutableList<Int> = ArrayList()
    /**
     * Filled once from the tag helper in initDialog and passed unchanged to the recorder, cutter,
     * scene dialog and approval screen.
     */
    private val sceneNameList = ArrayList<String>()

    //在线录制视频
    var path = ""
    /**
     * Scene chosen in the scene dialog callback or carried by a VideoRecordEvent.
     */
    var sceneNames = ""

    private var community: String = ""
    internal var houseDetail: HouseDetailResponse? = null
    private lateinit var mRlFirstIn: RelativeLayout
    /**
     * Starts false and is only changed by onHiddenChanged; onError shows its toast only while this
     * is true.
     */
    private var isFragmentVisible = false
    /**阶段tag*/
    private var stagesAdapter = HouseStageItemAdapter()
    private lateinit var rvStages: RecyclerView
    /**
     * Limit in seconds (120); onActivityResult compares it with a duration in milliseconds after
     * multiplying by 1000.
     */
    private val DEFAULT_LIMIT_MAX_TIME = 2 * 60f
    /**
     * Stays -1 until a stage tag is tapped; records saved from here turn any negative stage into
     * 0.
     */
    private var mCurrentStage = -1
    private lateinit var clStages: ConstraintLayout
    var videoStages: MutableList<HouseStageType> = ArrayList()
    /**
     * Created in initData, so the safe-call uses made before then do nothing.
     */
    private var houseVideoStageHelper: HouseVideoStageHelper? = null
    /**
     * Path passed to dealVideo; the update subscriber deletes that file once a VideoUpdateEvent
     * with from == 0 arrives.
     */
    private var deleteFilePath = ""
    /**
     * Recomputed in initView: with 3 stages it is (3 + 1) * 10 = 40, with none it is 10.
     */
    private var maxCount = 10
    /**
     * Video last opened with showImageMenu; tag, delete and visibility actions all act on it.
     */
    var mCurrentVideo: HouseVideos? = null

    companion object {
        private const val IMAGE_VIDEO_REQUEST_CODE = 100
        private const val VIDEO_REQUEST_CODE = 102

        /**
         * Stores everything under the keys onCreateView and initData read back; a null builder
         * makes the !! in onCreateView throw.
         */
        fun newInstance(
            houseModel: HouseModel?,
            houseDetail: HouseDetailResponse?,
            builder: HouseImageRouteBuilder?
        ): HouseVideoFragment {
            val fragment = HouseVideoFragment()
            val args = Bundle()
            args.putSerializable("HouseModel", houseModel)
            args.putParcelable("houseDetail", houseDetail)
            args.putParcelable("builder", builder)
            fragment.arguments = args
            return fragment
        }

        /**
         * 视频导出时添加日志
         */
        fun addVideoLog(pkHouse: String, houseType: Int, videoCount: Int) {
            val log = HashMap<String, Any>()
            log["PKApplicationLog"] = UUID.randomUUID()
            log["PKBusiness"] = pkHouse
            log["PKOperator"] = Session.getPKUser()
            // Chosen by house type: rent gives 38, second-hand gives 39, every other value gives
            // 40.
            log["BusinessType"] = when {
                houseType == HouseType.Rent.value -> {
                    38
                }
                houseType == HouseType.Second.value -> {
                    39
                }
                else -> {
                    40
                }
            }
            log["OperateType"] = 0
            val description = String.format("手机上【导出视频】" + videoCount + "个")
            log["Description"] = description
            log["OperateTime"] = DateUtils.getTimeNow()
            log["PKCompany"] = Session.getPKCompany()
            val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
            val gson = Gson()
            val jsonString = gson.toJson(log)
            val body: RequestBody = RequestBody.create(mediaType, jsonString)
            ApiManager.getInstance()
                .applicationLogService
                .addApplicationLog(body)
                .subscribeOn(Schedulers.io())
                .subscribe(RxKtSchedulers.observable)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_house_video, container, false)
        // The builder and videoStages must be in place before initView, because initView sizes the
        // grid and sets maxCount from videoStages.
        builder = requireArguments().getParcelable("builder")!!
        isFragmentVisible = false
        community = builder.community
        requestFromCode = builder.from
        getParentActivity()?.let { videoStages = it.videoStages }
        initView(view)
        initDialog()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, because refreshGridImages touches the adapter and the empty
        // view created in initView.
        initData()
        initEvent()
    }

    private fun initView(view: View) {
        rvImages = view.findViewById(R.id.rv_images)
        rvStages = view.findViewById(R.id.rvStages)
        clStages = view.findViewById(R.id.clStages)
        mVideoGridAdapter = VideoAdapter(
            context,
            mVideoListCurrentData,
            R.layout.item_house_video
        )
        rvStages.adapter = stagesAdapter
        val screenWidth = DisplayUtil.getScreenWidth(mActivity)
        // With stages the grid takes two thirds of the screen, e.g. 1080 px wide gives 720 px,
        // leaving room for the stage list; without stages it fills the width.
        val rvWidth = if (videoStages.isNotEmpty()) screenWidth * 2 / 3 else ViewGroup.LayoutParams.MATCH_PARENT
        val rvImagesLayoutParam = rvImages.layoutParams
        rvImagesLayoutParam.width = rvWidth
        rvImages.layoutParams = rvImagesLayoutParam
        maxCount = if (videoStages.isNotEmpty()) (videoStages.size + 1) * 10 else 10
        // Two columns fit the narrower grid used beside the stage list, three the full width.
        val spanCount = if (videoStages.isNotEmpty()) 2 else 3
        clStages.visibility = if (videoStages.isNotEmpty()) View.VISIBLE else View.GONE
        initImageRecycle(mVideoListCurrentData, mVideoGridAdapter, spanCount)
        mBtnFinishSort = view.findViewById(R.id.btn_finish_sort)
        mVideoGridAdapter.setOnItemLongClickListener(ItemLongClickListener())
        rlEmpty = view.findViewById(com.dalvedor.dynamic.R.id.rl_empty_container)
        val tvEmpty = rlEmpty.findViewById<TextView>(com.dalvedor.dynamic.R.id.tv_empty_text)
        tvEmpty.text = "添加视频"
        tvEmpty.setOnClickListener { showMenuPop() }
        videoPresenter = HouseVideoPresenter(this)
        mBtExportVideo = view.findViewById(R.id.btn_export_video)
        val tvTip = view.findViewById<TextView>(R.id.tv_video_first_in)
        // Html.fromHtml renders the markup inside the tip string instead of showing it as text.
        tvTip.text = Html.fromHtml(resources.getString(com.dalvedor.weixinrecorded.R.string.video_first_in_tip))
        mRlFirstIn = view.findViewById(R.id.rl_video_first_in)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isFragmentVisible = !hidden
    }

    /**
     * 将当前的HouseVideos对象集合转成VideoItem集合
     */
    private fun houseVideos2VideoItems(): ArrayList<VideoItem> {
        val videoItems: ArrayList<VideoItem> = ArrayList()
        for (houseVideos in mVideoListCurrentData) {
            val videoItem = VideoItem()
            videoItem.isSelected = false
            videoItem.isPlaying = false
            videoItem.pkVideo = houseVideos.getPKHouseVideo()
            videoItem.thumbPath = houseVideos.getIndexImgPath()
            videoItem.videoPath = houseVideos.VideoPath
            videoItem.videoTag = houseVideos.getHouseVideoTag()
            videoItems.add(videoItem)
        }
        return videoItems
    }

    /**
     * With requestFromCode 10 the grid is built only from local data; otherwise loading is shown
     * until the presenter answers with getHouseVideosSuccess or onError, both of which hide it.
     */
    private fun initData() {
        val arguments = this.arguments!!
        mHouseModel = arguments.getSerializable("HouseModel") as HouseModel
        houseDetail = arguments.getParcelable("houseDetail")
        houseVideoStageHelper = HouseVideoStageHelper(
            videoStages,
            mHouseModel.PKHouse.toString()
        )
        if (requestFromCode == 10) {
            refreshGridImages()
        } else {
            showLoading()
            videoPresenter?.getHouseVideos(mHouseModel.PKHouse.toString())
        }
    }

    private fun initEvent() {
        // Leaves sort mode, brings the export button back except when requestFromCode is 10, then
        // saves the new order.
        mBtnFinishSort.setOnClickListener {
            finishSort()
            if (requestFromCode != 10) {
                mBtExportVideo.visibility = View.VISIBLE
            }
            sortImageEntities()
        }
        mBtExportVideo.setOnClickListener {
            TrackUtil.add(242)
            if (mVideoListCurrentData.size == 0) {
                ToastUtils.showShortMsg(activity, "没有可导出的视频")
                return@setOnClickListener
            }
            ExportVideoActivity.enterActivity(
                activity,
                mHouseModel.PKHouse.toString(),
                mHouseModel
            )
        }
        // Opens the player at the clicked position; the last flag is true only when
        // requestFromCode is 10.
        mVideoGridAdapter.setOnItemClickListener { _, position ->
            val properties: MutableMap<String, Any?> = HashMap()
            properties["type"] = -1
            TrackUtil.add(240, "", properties)
            VideoPlayActivity.enterActivity(
                this,
                mHouseModel,
                position,
                houseVideos2VideoItems(),
                community,
                true,
                requestFromCode == 10
            )
        }
        // The tapped pair's stage ID becomes the filter, the grid is refilled for it, and the tag
        // is highlighted.
        stagesAdapter.setOnItemShakeLessClickListener { _, position ->
            val houseStageTypePair = stagesAdapter.data[position]
            mCurrentStage = houseStageTypePair.second.houseStageID
            refreshVideoMap()
            stagesAdapter.setSelectPosition(position)
        }
    }

    /**
     * Collects the names of every tag the helper loads from the database into sceneNameList.
     */
    private fun initDialog() {
        val fromDB = HouseImageTagHelper.getInstance().fromDB
        for (houseImageTags in fromDB) {
            sceneNameList.add(houseImageTags.name)
        }
    }

    /**
     * Called after every change made elsewhere: the helper reloads, the stage tags are reset only
     * when stages exist, then the grid is refilled for the current stage.
     */
    override fun refreshGridImages() {
        houseVideoStageHelper?.initData()
        if (videoStages.isNotEmpty()) {
            stagesAdapter.setNewData(houseVideoStageHelper?.getHouseStageTypes())
        }
        refreshVideoMap()
    }

    /**
     * Does nothing until the helper exists. While builder.operate is 4, every refresh also opens
     * the add menu, until takeVideo sets operate to 0.
     */
    private fun refreshVideoMap() {
        houseVideoStageHelper?.let { helperStage ->
            mVideoListCurrentData.clear()
            mVideoListCurrentData.addAll(helperStage.getHouseVideosByStageID(mCurrentStage))
            notifyImageGrid()
            if (builder.operate == 4) {
                showMenuPop()
            }
        }
    }

    /**
     * Posts the current list to other subscribers, then updates the export button, redraws the
     * grid and shows the empty view only when the adapter has no items.
     */
    override fun notifyImageGrid() {
        EventBus.getDefault().post(
            VideoUpdate(
                mHouseModel.PKHouse.toString(),
                mVideoListCurrentData
            )
        )
        showExport()
        mVideoGridAdapter.notifyDataSetChanged()
        if (mVideoGridAdapter.getItemCount() == 0) {
            rlEmpty.visibility = View.VISIBLE
        } else {
            rlEmpty.visibility = View.GONE
        }
    }

    /**
     * 录制视频
     */
    fun takeVideo() {
        builder.operate = 0
        if (!DalvedorPermission.hasPermission(
                PermissionType.AddHouseVideo,
                mHouseModel.PKUserOwner
            )
        ) {
            ToastUtils.showNoPermissionMsg(context)
            return
        }
        houseDetail?.let {
            if (it.houseDeal.isInGuardDuration(
                    builder.houseType,
                    FromWhereGuardDuration.VIDEO.type
                )
            ) {
                DalvedorMaterialDialog.showTipDialog(requireContext(), "操作失败，当前房源处于保护期！")
                return
            }
        }
        // This compares the limit with all videos of the house, as returned for stage -1.
        val houseVideoCount = houseVideoStageHelper?.getHouseVideosByStageID(-1)?.size
            ?: mVideoListCurrentData.size
        // With 2 stages maxCount is 30, so a house that already has 30 videos is refused.
        if (houseVideoCount >= maxCount) {
            "每个房源只能拍摄${maxCount}个视频".toast()
            return
        }
        // When approval 28 is enabled, local mode (requestFromCode 10) is refused. Otherwise the
        // approval recording screen gets the next sort value and the selected stage, or 0 when
        // none is selected.
        val approval = SendSystemMessageToUser.queryApproval(28)
        if (approval != null && approval.enabled) {
            if (requestFromCode == 10) {
                "开启了新录视频审批，请保存房源后再添加".toast()
                return
            }
            // Sort values 1, 4 and 2 give 4, so the new video gets 5; no videos gives 0, so it
            // gets 1.
            var maxSortValue = 0
            houseVideoStageHelper?.getHouseVideosByStageID(-1)?.let {
                maxSortValue = it.maxOfOrNull(HouseVideos::getSortValue) ?: 0
            }
            LauncherNew.enterHouseApprovalVideo(
                builder.houseType,
                mHouseModel.PKHouse.toString(),
                maxSortValue + 1,
                if (mCurrentStage < 0) 0 else mCurrentStage,
                sceneNameList
            )
            return
        }
        // 开启录制视频
        val intent = Intent("dalvedor_video_record")
        intent.addCategory("com.dalvedor.soft.android.Presentation")
        intent.putExtra("pkUser", Session.getPKUser())
        intent.putExtra("sceneNameList", sceneNameList)
        startActivityForResult(intent, IMAGE_VIDEO_REQUEST_CODE)
    }

    /**
     * 弹出操作视频的小弹窗
     */
    override fun showMenuPop() {
        (activity as HouseImageActivity).requestPermission(2)
    }

    /**
     * 弹出点中视频的操作菜单
     */
    override fun showImageMenu(position: Int) {
        mCurrentVideo = mVideoListCurrentData[position]
        val mImagesUtilsLists: MutableList<DataBean> = ArrayList()
        if (videoStages.isNotEmpty()) {
            mImagesUtilsLists.add(
                DataBean(
                    "6",
                    "调整阶段"
                )
            )
        }
        mImagesUtilsLists.add(
            DataBean(
                "1",
                "设置场景"
            )
        )
        mImagesUtilsLists.add(
            DataBean(
                "5",
                if (mCurrentVideo?.DisplayModelInWebsite == 0) "设为公开视频" else "设为保密视频"
            )
        )
        mImagesUtilsLists.add(
            DataBean(
                "2",
                "调整顺序"
            )
        )
        mImagesUtilsLists.add(
            DataBean(
                "3",
                "保存视频"
            )
        )
        mImagesUtilsLists.add(
            DataBean(
                "4",
                "删除"
            )
        )
        val listBottomDialog = ListBottomDialog(requireActivity())
        listBottomDialog.createDialog(mImagesUtilsLists, true).setOnItemSelectListener(
            ShowImageMenuClickListener(listBottomDialog, this)
        ).show()
    }

    /**
     * Only works when not in local mode (requestFromCode 10). Each video whose sortValue differs
     * from oldSortValues at its index takes that value, and only those videos are sent. For
     * example, values [2,1,3] against [1,2,3] change indexes 0 and 1, giving two requests.
     */
    override fun sortImageEntities() {
        if (mVideoListCurrentData.isEmpty()) {
            return
        }
        if (requestFromCode != 10) {
            val requests: MutableList<SortVideoRequest> = ArrayList()
            for (i in 0 until mVideoListCurrentData.size) {
                if (mVideoListCurrentData[i].sortValue != oldSortValues[i]) {
                    mVideoListCurrentData[i].sortValue = oldSortValues[i]
                    val request = SortVideoRequest(
                        mVideoListCurrentData[i].PKHouseVideo,
                        mVideoListCurrentData[i].sortValue
                    )
                    requests.add(request)
                }
            }
            videoPresenter?.sortVideos(mVideoListCurrentData, requests)
        }
    }

    /**
     * Keeps every tag name except the "all" tag, then drops the first remaining one. removeAt(0)
     * throws if nothing is left.
     */
    override fun changeImageTag() {
        val tagList: ArrayList<String> = ArrayList()
        val allTagList = HouseImageTagHelper.getInstance().houseImageTags
        for (imageTag in allTagList) {
            if (HouseImageTagHelper.getInstance().houseImageTagAll == imageTag) continue
            tagList.add(imageTag.name)
        }
        tagList.removeAt(0)
        mCurrentVideo?.let {
            toChangeImageTag(it.HouseVideoTag, tagList)
        }
    }

    /**
     * The last flag tells the presenter whether the house is in local mode; success arrives
     * through deleteSuccess.
     */
    override fun delete() {
        mCurrentVideo?.let {
            videoPresenter?.deleteVideo(
                it.pkHouseVideo,
                builder.houseType,
                requestFromCode == 10
            )
        }

    }

    /**
     * Any DeleteVideoEvent on the bus reloads the grid, whichever screen posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteVideoSuccess(deleteVideoEvent: DeleteVideoEvent) {
        refreshGridImages()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            IMAGE_VIDEO_REQUEST_CODE -> {
                // Only result code 100 from the recorder opens the album picker; other results are
                // ignored.
                if (resultCode == 100) {
                    TrackUtil.add(248)
                    PictureSelectorHelper.openVideo(this, 1, 300, VIDEO_REQUEST_CODE)
                }
            }
            // This branch does not check resultCode; an empty list of picked paths simply returns.
            VIDEO_REQUEST_CODE -> {
                val path = ImageUtil.getRealPathFromAlbum(data)
                if (path.isEmpty()) {
                    return
                }
                // Only the first picked path is used, and a null entry becomes an empty string.
                this.path = path[0] ?: ""
                // A 150 s video is 150000 ms, over the 120000 ms limit, so it goes to the cutter;
                // shorter ones go straight to scene selection and then transcoding.
                if (MediaUtils.getVideoDuration(this.path) > DEFAULT_LIMIT_MAX_TIME * 1000) {
                    VideoCutActivity.instance(
                        mActivity,
                        this.path,
                        sceneNameList
                    )
                } else {
                    VideoSceneDialogFragment.newInstance(sceneNameList) {
                        sceneNames = it
                        finishRecord()
                    }.show(childFragmentManager, "video_scene_dialog")
                }
            }
            // The picked scene name comes back in the "Value" extra; a null value becomes an empty
            // tag.
            CHANGE_IMAGE_TAG_REQUEST_CODE -> if (data != null) {
                val sceneName = data.getStringExtra("Value")
                changeTag(sceneName ?: "")
            }
            else -> {}
        }
    }

    //当从系统相册中选择视频处理
    private fun finishRecord() {
        val videoEditPath =
            FileUtil.getLocalVideoEditPath("edit", "${System.currentTimeMillis()}.mp4")
        val dalvedorProgressDialog =
            DalvedorProgressDialog.create(mActivity as ComponentActivity, "视频压缩中")
        dalvedorProgressDialog.show()
        Transcoder.into(videoEditPath)
            .addDataSource(this.path)
            .setListener(object : TranscoderListener {
                override fun onTranscodeProgress(progress: Double) {
                }

                override fun onTranscodeCompleted(successCode: Int) {
                    dalvedorProgressDialog.dismiss()
                    dealVideo(videoEditPath)
                }

                override fun onTranscodeFailed(exception: Throwable?) {
                    dalvedorProgressDialog.dismiss()

                }

                override fun onTranscodeCanceled() {
                    dalvedorProgressDialog.dismiss()
                }
            }).transcode()
    }

    /**
     * Records the file for later deletion, then runs DealVideoTask on the IO dispatcher inside
     * lifecycleScope, so the work is tied to the fragment's lifecycle.
     */
    internal fun dealVideo(videoEditPath: String) {
        deleteFilePath = videoEditPath
        lifecycleScope.launch(Dispatchers.IO) { DealVideoTask(videoEditPath, this@HouseVideoFragment).run() }
    }

    /**
     * New records get a random key, the current time, a sort value one above the highest across
     * all stages, and the selected stage (or 0). After the insert, server mode starts an upload;
     * local mode adds the record to the helper and redraws at once.
     */
    internal fun saveToDB(event: VideoRecordEvent) {
        var maxSortValue = 0
        houseVideoStageHelper?.getHouseVideosByStageID(-1)?.let {
            maxSortValue = it.maxOfOrNull(HouseVideos::getSortValue) ?: 0
        }
        val houseVideos = HouseVideos()
        houseVideos.deleteStatus = 0
        houseVideos.pkUser = Session.getPKUser()
        houseVideos.pkHouseVideo = UUID.randomUUID().toString()
        houseVideos.createTime = DateUtils.getTimeNow()
        houseVideos.houseVideoTag = event.sceneName
        houseVideos.indexImgPath = event.thumb
        houseVideos.videoSize = event.videoSize.toLong()
        houseVideos.indexImgSize = event.thumbSize.toLong()
        houseVideos.pkHouse = mHouseModel.PKHouse.toString()
        houseVideos.videoPath = event.path
        houseVideos.duration = event.duration
        houseVideos.sortValue = maxSortValue + 1
        houseVideos.houseStageID = if (mCurrentStage < 0) 0 else mCurrentStage
        SQLiteManager.daoSession.houseVideosDao.insertOrReplace(houseVideos)
        if (requestFromCode != 10) {
            UploadVideoTask(
                mActivity as FragmentActivity,
                mHouseModel.PKHouse.toString(),
                builder.houseType,
                "",
                0
            )
                .execute()
        } else {
            houseVideoStageHelper?.addAll(mutableListOf(houseVideos))
            refreshVideoMap()
        }
    }

    /**
     * 录制视频结束后的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoRecordEvent(event: VideoRecordEvent) {
        if (event.from == 0) {
            if (event.process == 1) {
                sceneNames = event.sceneName
                dealVideo(event.path)
            } else {
                path = event.path
                sceneNames = event.sceneName
                finishRecord()
            }
        }
    }

    /**
     * Only from == 0 is handled: the intermediate file saved in deleteFilePath is removed if
     * present, and the grid is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: VideoUpdateEvent) {
        if (event.from == 0) {
            val deleteFile = File(deleteFilePath)
            if (deleteFile.exists()) {
                deleteFile.delete()
            }
            refreshGridImages()
        }
    }

    override fun onError(msg: String) {
        hideLoading()
        if (isFragmentVisible) {
            msg.toast()
        }
    }

    override fun getHouseVideosSuccess() {
        hideLoading()
        refreshGridImages()
    }

    /**
     * An empty list hides the export button. A non-empty list shows it, with the first-visit tip,
     * only outside local mode; in local mode the button's visibility is left unchanged.
     */
    private fun showExport() {
        val size = mVideoListCurrentData.size
        if (size > 0) {
            if (requestFromCode != 10) {
                mBtExportVideo.visibility = View.VISIBLE
                initVideoTip()
            }
        } else {
            mBtExportVideo.visibility = View.GONE
        }
    }

    /**
     * In local mode the record is updated in the database and the success callback runs at once;
     * otherwise the presenter calls updateTagSuccess later.
     */
    private fun changeTag(newTag: String) {
        mCurrentVideo?.let {
            if (requestFromCode == 10) {
                it.houseVideoTag = newTag
                SQLiteManager.daoSession.houseVideosDao.update(it)
                updateTagSuccess(newTag)
            } else {
                videoPresenter?.updateVideoTag(it, newTag)
            }
        }
    }

    override fun updateTagSuccess(newTag: String) {
        "更新视频场景名称成功".toast()
        mCurrentVideo?.let {
            it.houseVideoTag = newTag
        }
        notifyImageGrid()
    }

    /**
     * 0 reports the video as private and any other status as public. The stored value decides
     * which label showImageMenu offers next time.
     */
    override fun updateOnlineSuccess(status: Int) {
        if (status == 0) {
            "设为保密视频成功".toast()
        } else {
            "设为公开视频成功".toast()
        }
        mCurrentVideo?.let {
            it.displayModelInWebsite = status
        }
        notifyImageGrid()
    }

    override fun updateHouseStageIDSuccess() {
        refreshGridImages()
    }

    override fun deleteSuccess() {
        "删除视频成功".toast()
        refreshGridImages()
    }

    /**
     * Every successful sort ends with a full reload, so the grid shows the order as stored.
     */
    override fun sortSuccess() {
        hideLoading()
        "排序完成".toast()
        refreshGridImages()
    }

    /**
     * 首次进入时提示视频功能
     */
    private fun initVideoTip() {
        if (SharedPrefManager.getFirstInVideoPart()) {
            mRlFirstIn.visibility = View.VISIBLE
            Handler().postDelayed({
                mRlFirstIn.visibility = View.GONE
                SharedPrefManager.setFirstInVideo(false)
            }, 4000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrackEvent(eventId: String) {
        // Any String posted on the bus reaches this subscriber, but only this exact text records
        // event 249.
        if (eventId == "TrackUtil.add(EventID.VIDEO_TAKE_249)") {
            TrackUtil.add(249)
        }
    }
}
