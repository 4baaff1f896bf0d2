/*
 * Shows a house's static images as a grid that can be filtered by group type and, for the indoor
 * group, by house stage, and lets the user add, upload, sort, tag, regroup, publish, title and
 * delete them. Arguments arrive through newInstance and are read in onCreateView, and
 * onViewCreated then runs initData, initEvent and addObserver in that order. Server work goes
 * through HouseImageViewModel, whose LiveData observers show a toast and usually call
 * refreshGridImages. That method rebuilds HouseImageStageHelper's data and refills
 * mImageListCurrentData, the list shared with the grid adapter. When requestFromCode is 10
 * (isFromCreate), new images are written to the local database instead of being uploaded, and
 * survey capture, VR booking and community floor-plan copying are refused or hidden.
 */
package com.dalvedor.soft.android.house

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.housedetail.entity.DeletePlanImg
import com.dalvedor.module.biz.house.housefile.UploadStaticImageTask
import com.dalvedor.module.biz.house.housefile.entity.ImportFloorPlan
import com.dalvedor.module.biz.house.list.RefreshHouseImageEvent
import com.dalvedor.module.biz.house.list.RefreshTitleImageEvent
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.model.FunctionId
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.SortImageRequest
import com.dalvedor.module.sdk.domain.model.enum_.FromWhereGuardDuration
import com.dalvedor.module.sdk.router.DynamicLauncher
import com.dalvedor.module.sdk.router.HouseImageRouteBuilder
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.CommonSetting
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.statistics.Statistics
import com.dalvedor.module.sdk.statistics.StatisticsHelper
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.ui.bottomdialog.PhotoDialogFragment
import com.dalvedor.module.sdk.ui.layoutmanager.WrapContentGridLayoutManager
import com.dalvedor.module.sdk.ui.layoutmanager.WrapContentLinearLayoutManager
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.HouseImageTagHelper
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.DataModel.Model.HouseModel
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.house.adapter.HouseImageAdapter
import com.dalvedor.soft.android.house.adapter.HouseImageTypeItemAdapter
import com.dalvedor.soft.android.house.adapter.HouseStageItemAdapter
import com.dalvedor.soft.android.house.floorplan.ApartmentRenderingsActivity
import com.dalvedor.soft.android.house.helper.HouseImageStageHelper
import com.dalvedor.soft.android.house.helper.HouseImagesHelper
import com.dalvedor.soft.android.house.model.HouseStageType
import com.dalvedor.soft.android.house.viewmodel.HouseImageViewModel
import com.dalvedor.soft.android.imagebrowse.HouseImageBrowseActivity
import com.dalvedor.videorecord.event.UploadPicEvent
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HouseStaticImageFragment : HouseImageFragment<HouseImagesEntity>() {
    companion object {
        /**
         * Request codes used to route results in onActivityResult; floor-plan and local-photo
         * results are started from this fragment, while the survey-camera code is matched there
         * but not started in this class.
         */
        private const val SURVEY_CAMERA_REQUEST_CODE = 201
        private const val LOCAL_PHOTO_REQUEST_CODE = 202
        private const val FLOOR_PLAN_REQUEST_CODE = 203

        /**
         * Packs the three inputs under the keys "HouseModel", "houseDetail" and "builder", which
         * initData and onCreateView read back; onCreateView fails with a null-pointer error if
         * builder is null.
         */
        fun newInstance(
                houseModel: HouseModel?,
                houseDetail: HouseDetailResponse?,
                builder: HouseImageRouteBuilder?
        ): HouseStaticImageFragment {
            return HouseStaticImageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("HouseModel", houseModel)
                    putParcelable("houseDetail", houseDetail)
                    putParcelable("builder", builder)
                }
            }
        }
    }

    // 图片数量限制
    private var maxCount = 30

    private lateinit var rvStages: RecyclerView
    private lateinit var clStages: ConstraintLayout
    private lateinit var rvType: RecyclerView
    private lateinit var rlEmpty: RelativeLayout

    // 图片分组类型列表适配器
    private val houseImageTypeAdapter = HouseImageTypeItemAdapter()

    // 当前图片对象
    var mCurrentImage: HouseImagesEntity? = null

    /**
     * Holds the sort values in their original positional order; sortImageEntities reads it by
     * index and needs at least as many entries as mImageListCurrentData.
     */
    val oldSortValues: MutableList<Int> = ArrayList()

    // 当前分类的图片数据集合
    val mImageListCurrentData = mutableListOf<HouseImagesEntity>()

    // 当前的分组类型
    private var mCurrentGroupType: Int = -1

    private val commonSetting: CommonSetting = CompanySettings.getInstance().commonSetting

    private var houseDetail: HouseDetailResponse? = null

    /**
     * -1 means no stage is selected; pathToImageEntity only tags new images with a stage when this
     * is 0 or greater.
     */
    private var mCurrentStage = -1

    private var houseInfo: String = ""

    private lateinit var mImageGridAdapter: HouseImageAdapter
    private var operate = 0
    private var count = 0
    var imageStages: List<HouseStageType> = ArrayList()
    private val stagesAdapter = HouseStageItemAdapter()

    /**
     * Created lazily and scoped to this fragment, so every observer in addObserver and every call
     * below share one instance.
     */
    internal val houseImageViewModel: HouseImageViewModel by lazy {
        ViewModelProvider(this).get(HouseImageViewModel::class.java)
    }

    lateinit var houseImagesHelper: HouseImagesHelper

    var houseImageStageHelper: HouseImageStageHelper? = null

    lateinit var builder: HouseImageRouteBuilder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The builder argument is required; !! throws if newInstance was given null. It must be
        // read here because initData and initEvent use builder.houseType and requestFromCode.
        builder = requireArguments().getParcelable("builder")!!
        operate = builder.operate
        count = builder.imageCount
        houseInfo = builder.houseInfo
        requestFromCode = builder.from
        // initView runs before onViewCreated, so mImageGridAdapter exists when initData calls
        // refreshGridImages or refresh.
        val view = inflater.inflate(R.layout.fragment_house_static_image, container, false)
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must come first because it creates houseImageStageHelper and imageStages, which
        // the click handlers and observers rely on; initEvent uses requireView, so it cannot run
        // before the view exists.
        initData()
        initEvent()
        addObserver()
    }

    private fun addObserver() {
        // The load result is only a success flag; true rebuilds the grid from the helper, and
        // false only hides the loading indicator.
        houseImageViewModel.houseImagesLiveData.observe(viewLifecycleOwner, { b ->
            hideLoading()
            if (b) {
                refreshGridImages()
            }
        })

        // An empty path means failure; otherwise the returned path becomes the adapter's title
        // image so the grid can mark it.
        houseImageViewModel.updateIndexImageLiveData.observe(viewLifecycleOwner, { s ->
            hideLoading()
            if (TextUtils.isEmpty(s)) {
                "设置标题图失败".toast()
            } else {
                "设置标题图成功".toast()
                mImageGridAdapter.refresh(Session.showDesc, s)
            }
        })

        // A negative value means failure; 0 means the image is now private and any other value
        // means it is public, and both success cases re-filter the grid.
        houseImageViewModel.updateOnlineStatusLiveData.observe(viewLifecycleOwner, { integer ->
            if (integer < 0) {
                "设置失败".toast()
            } else {
                if (integer == 0) {
                    "设为保密图片成功".toast()
                } else {
                    "设为公开图片成功".toast()
                }
                refreshImageMap()
            }
        })

        // The refresh depends on mCurrentImage still being set; deleting a floor-plan image
        // (GroupType 1) also posts DeletePlanImg(-1) so other listeners update.
        houseImageViewModel.deleteStatusLiveData.observe(viewLifecycleOwner, { b ->
            if (b) {
                "删除成功".toast()
                mCurrentImage?.let {
                    if (it.GroupType == 1) {
                        EventBus.getDefault().post(DeletePlanImg(-1))
                    }
                    refreshGridImages()
                }
            } else {
                "删除失败".toast()
            }

        })

        // Result code 1 is success and 2 means the community floor-plan limit is reached, which
        // gets a dialog instead of a toast; any other value counts as failure.
        houseImageViewModel.addCompanyCommunityImageLiveData.observe(viewLifecycleOwner, { integer ->
            if (integer == 1) {
                "添加成功".toast()
            } else if (integer == 2) {
                val dialog = DalvedorMaterialDialog.Builder(mActivity)
                        .title("提示")
                        .content("无法添加，小区户型图数量已达上限")
                        .positiveText("知道了")
                        .onPositive { it.dismiss() }
                        .build()
                dialog.show()
            } else {
                "添加失败".toast()
            }
        })

        // Only success is handled; a false result shows nothing and leaves the grid in its dragged
        // order.
        houseImageViewModel.sortImagesLiveData.observe(viewLifecycleOwner, { b ->
            if (b) {
                "排序完成".toast()
                refreshGridImages()
            }
        })

        houseImageViewModel.updateTagLiveData.observe(viewLifecycleOwner, { s ->
            hideLoading()
            if (!TextUtils.isEmpty(s)) {
                "设置标签成功".toast()
                refreshImageMap()
            } else {
                "设置标签失败".toast()
            }
        })

        houseImageViewModel.updateGroupLiveData.observe(viewLifecycleOwner, { b ->
            if (b) {
                "分组成功".toast()
                refreshGridImages()
            } else {
                "分组失败".toast()
            }
        })

        houseImageViewModel.updateHouseStageIDLiveData.observe(viewLifecycleOwner, {
            if (it) {
                refreshGridImages()
            }
        })

    }

    fun initView(view: View) {
        rvType = view.findViewById(R.id.rv_type)
        rvImages = view.findViewById(R.id.rv_images)
        rlEmpty = view.findViewById(com.dalvedor.dynamic.R.id.rl_empty_container)
        rvStages = view.findViewById(R.id.rvStages)
        clStages = view.findViewById(R.id.clStages)
        mBtnFinishSort = view.findViewById(R.id.btn_finish_sort)
        // Group-type tabs scroll horizontally above the image grid.
        rvType.layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvType.adapter = houseImageTypeAdapter

        mImageGridAdapter = HouseImageAdapter(requireContext(), mImageListCurrentData, R.layout.item_house_image)
        // The grid shares mImageListCurrentData with the adapter and starts with 3 columns;
        // initRecyclerview may later change the width and span count.
        initImageRecycle(mImageListCurrentData, mImageGridAdapter, 3)
        rvStages.adapter = stagesAdapter
        // Tapping the empty-state text opens the same add-photo menu as showSurveyPop.
        rlEmpty.findViewById<TextView>(com.dalvedor.dynamic.R.id.tv_empty_text).setOnClickListener { show() }
    }

    /**
     * In the indoor group (type 0) with stages present, the grid takes two thirds of the screen,
     * for example 720 of 1080 px, with 2 columns, and the stage list is shown beside it; otherwise
     * the grid is full width with 3 columns and the stage list is hidden.
     */
    private fun initRecyclerview() {
        val screenWidth = DisplayUtil.getScreenWidth(mActivity)
        val width = if (imageStages.isNotEmpty() && mCurrentGroupType == 0)
            screenWidth * 2 / 3
        else RecyclerView.LayoutParams.MATCH_PARENT
        val layoutParams = rvImages.layoutParams
        layoutParams.width = width
        rvImages.layoutParams = layoutParams
        val spanCount = if (imageStages.isNotEmpty() && mCurrentGroupType == 0) 2 else 3
        (rvImages.layoutManager as WrapContentGridLayoutManager).spanCount = spanCount
        clStages.visibility = if (imageStages.isNotEmpty() && mCurrentGroupType == 0) View.VISIBLE else View.GONE
    }

    fun initData() {
        // The cast throws if the "HouseModel" argument is missing.
        mHouseModel = arguments?.getSerializable("HouseModel") as HouseModel
        houseDetail = arguments?.getParcelable("houseDetail")
        // Stages come from the parent activity; without one, imageStages stays empty and the
        // single-list layout is used.
        getParentActivity()?.let { imageStages = it.imageStages }
        mImageGridAdapter.refresh(Session.showDesc, mHouseModel.IndexImagePath ?: "")
        maxCount = if (imageStages.isNotEmpty()) (imageStages.size + 1) * 30 else 30
        houseImageStageHelper = HouseImageStageHelper(imageStages, mHouseModel.PKHouse.toString())
        houseImagesHelper = HouseImagesHelper(mActivity, mHouseModel.PKHouse.toString(), builder.houseType)
        // In create mode the images are already held locally, so the grid is built straight from
        // the helper; otherwise a server load starts and the houseImagesLiveData observer
        // refreshes the grid.
        if (requestFromCode == 10) {
            refreshGridImages()
        } else {
            showLoading()
            houseImageViewModel.getHouseImages(mHouseModel.PKHouse.toString())
        }

        // operate, taken from the builder, can open an action right away: 1 survey photo, 6
        // empty-view, 2 local images, 3 floor-plan search; other non-zero values do nothing.
        if (operate != 0) {
            if (DalvedorPermission.hasPermission(PermissionType.AddHouseImage, mHouseModel.PKUserOwner)) {
                when (operate) {
                    //添加实勘
                    1 -> takeSurveyPhoto(true, 0)
                    //添加空看
                    6 -> takeSurveyPhoto(false, 0)
                    //添加图片
                    2 -> addImages()
                    //搜户型图
                    3 -> searchFloorPlan()
                }
            } else {
                // The isAdded check keeps the toast from using a context that has already been
                // detached.
                if (isAdded) ToastUtils.showNoPermissionMsg(context)
            }
        }
    }

    private fun searchFloorPlan() {
        // A house may hold at most 6 floor-plan images (group type 1), so the search screen is
        // only opened below that count; a missing helper counts as 0.
        val size = houseImageStageHelper?.getHouseImagesByGroupType(1)?.size ?: 0
        if (size >= 6) {
            "房源户型图数量已达上限".toast()
        } else {
            val intent = Intent(context, ApartmentRenderingsActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("HouseModel", mHouseModel)
            intent.putExtras(bundle)
            intent.putExtra("requestFromCode", requestFromCode)
            // The result returns through FLOOR_PLAN_REQUEST_CODE, and onActivityResult then
            // reloads the grid whatever the result code.
            startActivityForResult(intent, FLOOR_PLAN_REQUEST_CODE)
        }
    }

    fun initEvent() {
        // The stage is stored before refreshImageMap, because refreshImageMap reads mCurrentStage
        // to choose which images to list.
        stagesAdapter.setOnItemShakeLessClickListener { _, position ->
            val item = stagesAdapter.data[position]
            mCurrentStage = item.second.houseStageID
            refreshImageMap()
            stagesAdapter.selectPosition = position
        }
        houseImageTypeAdapter.setOnItemShakeLessClickListener { _, position ->
            val item = houseImageTypeAdapter.getData()[position]
            // The layout must be reset before refreshing, since whether the grid shows by stage or
            // by group depends on the new group type.
            mCurrentGroupType = item.second.groupType
            houseImageTypeAdapter.selectPosition = position
            initRecyclerview()
            refreshImageMap()
        }

        mImageGridAdapter.setOnItemLongClickListener(ItemLongClickListener())
        mImageGridAdapter.setOnItemClickListener { _, position ->
            if (mBtnFinishSort.visibility == View.VISIBLE) return@setOnItemClickListener
            if (position >= 0) {
                mCurrentImage = mImageListCurrentData[position]
                var intent = Intent(context, HouseImageBrowseActivity::class.java)
                intent.putExtra("SOURCE_DATA", mCurrentImage?.ImgPath)
                intent.putExtra("SOURCE_CREATE_TIME", mCurrentImage?.createTime)
                intent.putExtra("PKHouse", mHouseModel.PKHouse.toString())
                intent.putExtra("HouseType", builder.houseType)
                intent.putExtra("SOURCE_HOUSE_OWNER", mHouseModel.PKUserOwner.toString())
                intent.putExtra("SOURCE_HOUSE_TITLE_IMAGE_PATH", mImageGridAdapter.titlePath)
                // A copy of the current list is passed, so the browser screen gets the images of
                // the selected group or stage only.
                intent.putParcelableArrayListExtra("SOURCE_IMAGES", ArrayList(mImageListCurrentData))
                intent.putExtra("isCreate", requestFromCode == 10)
                startActivity(intent)
            }
        }
        // finishSort leaves sorting mode, and sortImageEntities then sends the changed order to
        // the server.
        mBtnFinishSort.setOnClickListener {
            finishSort()
            sortImageEntities()
        }

        // The survey button is hidden in create mode; otherwise its label is "实勘翻录" when a survey
        // already exists and "添加实勘" when not.
        if (requestFromCode == 10) {
            requireView().findViewById<Button>(com.dalvedor.soft.android.presentation.R.id.btn_add_survey).visibility = View.GONE
        } else {
            val hasSurvey = houseDetail?.relatedInfo?.hasSurvey ?: false
            if (hasSurvey) {
                requireView().findViewById<Button>(com.dalvedor.soft.android.presentation.R.id.btn_add_survey).text = "实勘翻录"
            } else {
                requireView().findViewById<Button>(com.dalvedor.soft.android.presentation.R.id.btn_add_survey).text = "添加实勘"
            }
            requireView().findViewById<Button>(com.dalvedor.soft.android.presentation.R.id.btn_add_survey).setOnClickListener { takeSurveyPhoto(true, 1) }
        }
    }

    /**
     * 获取剩余可选图片数量
     */
    private fun restSize(): Int {
        // Trace: maxCount 30, 20 images in group type -1 and 4 floor plans gives 30 − 20 + 4 = 14
        // slots left; with no helper both counts are 0 and the full maxCount is returned.
        val ownerSize = houseImageStageHelper?.getHouseImagesByGroupType(-1)?.size ?: 0
        val planSize = houseImageStageHelper?.getHouseImagesByGroupType(1)?.size ?: 0
        return maxCount - ownerSize + planSize
    }

    override fun refreshGridImages() {
        // initData on the helper rebuilds its data before the stage list and the grid are refilled
        // from it.
        houseImageStageHelper?.initData()
        if (imageStages.isNotEmpty()) {
            stagesAdapter.setNewData(houseImageStageHelper?.getHouseStageTypes())
        }
        refreshImageMap()
    }

    /**
     * If the helper is null, the list is not cleared and the grid is only re-notified.
     */
    private fun refreshImageMap() {
        val logicHelper = houseImageStageHelper
        if (logicHelper != null) {
            mImageListCurrentData.clear()
            houseImageTypeAdapter.setNewData(logicHelper.getHouseGroupTypes())
            // The indoor group with stages is filtered by the selected stage, and every other case
            // by group type, so mCurrentStage -1 asks the helper for stage ID -1.
            if (imageStages.isNotEmpty() && mCurrentGroupType == 0) {
                mImageListCurrentData.addAll(logicHelper.getHouseImagesByStageID(mCurrentStage))
            } else {
                mImageListCurrentData.addAll(logicHelper.getHouseImagesByGroupType(mCurrentGroupType))
            }
        }
        notifyImageGrid()
    }

    override fun notifyImageGrid() {
        mImageGridAdapter.refresh(Session.showDesc)
        // The empty-state container appears only when the adapter ends up with zero items.
        rlEmpty.visibility = if (mImageGridAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun showSurveyPop() {
        show()
    }

    private fun show() {
        // A house with no owner gets the current user as owner, so the permission check below is
        // made against that user.
        if (mHouseModel.PKUserOwner == null) {
            mHouseModel.PKUserOwner = UUID.fromString(Session.getPKUser())
        }
        if (DalvedorPermission.hasPermission(PermissionType.AddHouseImage, mHouseModel.PKUserOwner)) {
            val dialog = PhotoDialogFragment.newInstance(requestFromCode, houseDetail?.relatedInfo?.hasSurvey
                    ?: false)
            dialog.show(parentFragmentManager, "PhotoDialogFragment")
            // Menu choices are matched by their displayed label text, so a label change in
            // PhotoDialogFragment would silently stop that action.
            dialog.onItemClickListener = { item ->
                when (item) {
                    "搜户型图" -> searchFloorPlan()
                    "添加图片" -> addImages()
                    "添加空看" -> takeSurveyPhoto(false, 1)
                    "实勘翻录", "实勘拍照" -> takeSurveyPhoto(true, 1)
                    "预约VR" -> {
                        if (requestFromCode == 10) {
                            ToastUtils.showWarnMsg(requireContext(), "新增房源不能预约VR")
                        } else
                            DynamicLauncher.enterSubmitVrOrder(builder.pkDeal!!, builder.houseType)

                    }
                    "全景照片" -> (mActivity as HouseImageActivity).startToVr()
                    "添加视频" -> (mActivity as HouseImageActivity).startToVideo()
                }
            }
        } else {
            ToastUtils.showNoPermissionMsg(context)
        }
    }

    private fun addImages() {
        if (DalvedorPermission.hasPermission(PermissionType.AddHouseImage, mHouseModel.PKUserOwner)) {
            // A missing houseDetail skips the protection-period check and goes straight to the
            // gallery.
            if (houseDetail == null || !houseDetail!!.houseDeal.isInGuardDuration(mHouseModel.houseType.value, FromWhereGuardDuration.IMAGE.type)) {
                localPhoto()
            } else {
                DalvedorMaterialDialog.showTipDialog(requireContext(), "操作失败，当前房源处于保护期！")
            }
        } else {
            ToastUtils.showNoPermissionMsg(context)
        }
    }

    private fun localPhoto() {
        (activity as HouseImageActivity).requestPermission(1)
    }

    /**
     * isSurvey chooses survey (operate 1) or empty-view (operate 3); checkPhotoType 1 first
     * recounts images from local data so the limit checks in startForSurvey use current numbers.
     */
    private fun takeSurveyPhoto(isSurvey: Boolean, checkPhotoType: Int) {
        if (requestFromCode == 10) {
            val content = if (isSurvey) "新增房源时，不允许实勘拍照。如有需要请先保存房源再实勘。" else "新增房源时，不允许空看。如有需要请先保存房源再空看。"
            DalvedorMaterialDialog.Builder(mActivity)
                    .content(content)
                    .onPositive { it.dismiss() }
                    .show()
        } else {
            // Without houseDetail nothing happens, because startForSurvey needs it for its checks.
            houseDetail?.let {
                if (checkPhotoType == 1) {
                    houseImageStageHelper?.let { helper ->
                        val currentList = helper.getHouseImagesByGroupType(-1)
                        // Images with ImageStatus 2 are counted as survey images, the same rule
                        // delete uses to pick its permission.
                        it.relatedInfo?.surveyImageCount = currentList.count { image -> image.ImageStatus == 2 }
                        it.relatedInfo?.planImageCount = helper.getHouseImagesByGroupType(1).size
                        it.relatedInfo?.houseImageCount = currentList.size
                    }
                }
                val operate = if (isSurvey) 1 else 3
                startForSurvey(mHouseModel.houseType.value, it, operate)
            }
        }
    }

    // 判断各个条件下是否允许实勘/空看
    // 操作类型 operate(1:实勘拍照,2:实勘翻录,3:空看)
    private fun startForSurvey(houseType: Int, houseDetail: HouseDetailResponse, operate: Int) {
        var realOperate = operate
        // 判断是否已经有实勘图片，可以显示为实勘翻录
        if (realOperate == 1) {
            // A survey request becomes re-record (2) when the house already has a survey.
            realOperate = if (houseDetail.relatedInfo?.hasSurvey == true) 2 else 1
        }

        // Empty-view (3) skips the protection-period and pending-approval checks, and it has no
        // image-limit branch below.
        if (realOperate != 3) {
            // 处于保护期
            if (houseDetail.houseDeal.isInGuardDuration(houseType, FromWhereGuardDuration.SURVEY.type)) {
                DalvedorMaterialDialog.showTipDialog(requireContext(), "操作失败，当前房源处于保护期！")
                return
            }

            // 实勘处于待审批状态时不允许操作
            if (houseDetail.relatedInfo?.hasPendingApproveSurvey == true) {
                ToastUtils.showWarnMsg(requireContext(), "操作失败，当前房源实勘处于待审批状态！")
                return
            }
        }

        val houseImageCount = houseDetail.relatedInfo?.houseImageCount ?: 0
        val planImageCount = houseDetail.relatedInfo?.planImageCount ?: 0
        val surveyImageCount = houseDetail.relatedInfo?.surveyImageCount ?: 0

        when (realOperate) {
            // 实勘拍照，除户型图外的图片数量达上限时禁止拍照
            1 -> {
                // Floor plans do not count here; with maxCount 30, 40 images and 5 floor plans, 35
                // ≥ 30 blocks a new survey photo.
                if (houseImageCount - planImageCount >= maxCount) {
                    "房源图片已达上限".toast()
                    return
                }
            }
            // 实勘翻录，除户型图和实勘图外的图片数量达上限时禁止
            2 -> {
                // Re-record also leaves out the survey images it replaces; with the same 40 and 5
                // plus 10 survey images, 25 < 30 is allowed.
                if (houseImageCount - planImageCount - surveyImageCount >= maxCount) {
                    "房源图片已达上限".toast()
                    return
                }
            }
        }
        // maxCount is passed on so the survey screen can apply the same limit.
        Launcher.enterAddSurveyActivity(houseType, houseDetail, realOperate, maxCount)
    }

    override fun showImageMenu(position: Int) {
        mCurrentImage = mImageListCurrentData[position]
        val data: MutableList<DataBean> = ArrayList()
        // The menu IDs are strings read by HouseImageMenuClickHandler. "调整阶段" (10) is offered only
        // in the stage-based indoor view.
        if (imageStages.isNotEmpty() && mCurrentGroupType == 0) data.add(DataBean("10", "调整阶段"))
        // Only public images (DisplayModelInWebsite 1) can become the title image.
        if (mCurrentImage?.DisplayModelInWebsite == 1){
            data.add(DataBean("1", "设为标题图"))
        }
        // The public/private switch is hidden for the current title image, so the title image
        // cannot be made private from here.
        if (mCurrentImage?.imgPath != mImageGridAdapter.titlePath) {
            val strStatus = if (mCurrentImage?.DisplayModelInWebsite == 0) "设为公开图片" else "设为保密图片"
            data.add(DataBean("9", strStatus))
        }
        // Tag and group changes are not offered for floor plans (1) or group type -1, and sorting
        // is not offered for group type -1.
        if (mCurrentGroupType != 1 && mCurrentGroupType != -1) data.add(DataBean("3", "设置图片标签"))
        if (mCurrentGroupType != -1) data.add(DataBean("2", "调整顺序"))
        if (mCurrentGroupType != 1 && mCurrentGroupType != -1) data.add(DataBean("4", "移动分组"))
        data.add(DataBean("6", "保存单张"))
        data.add(DataBean("7", "批量保存"))
        data.add(DataBean("5", "删除"))
        // Copying to the community floor plans needs the floor-plan group, the company feature
        // turned on and a house that is already saved.
        if (mCurrentGroupType == 1 && Session.getEnabledPriCommunity() && !isFromCreate) {
            data.add(DataBean("8", "添加到小区户型图"))
        }
        val listBottomDialog = ListBottomDialog(requireActivity())
        listBottomDialog.createDialog(data, true).setOnItemSelectListener(HouseImageMenuClickHandler(listBottomDialog, this)).show()
    }

    /**
     * 显示图片所属分组
     *
     * @param data 选择的本地图片，为空时不显示户型图分组
     */
    internal fun showGroupingMenu(data: Intent? = null) {
        val menuItems = mutableListOf<DataBean>()
        val color = ContextCompat.getColor(mActivity, com.dalvedor.dynamic.R.color.color_979da1)
        // The first entry is a grey, non-action header with ID -1.
        menuItems.add(DataBean("-1", "请选择分组", -1, color, -1f))
        menuItems.add(DataBean("0", "室内图"))
        // The floor-plan group (1) is offered only when local images were picked.
        if (data != null) {
            menuItems.add(DataBean("1", "户型图"))
        }
        menuItems.add(DataBean("2", "其他"))
        val listBottomDialog = ListBottomDialog(requireActivity())
        listBottomDialog.createDialog(menuItems, true).setOnItemSelectListener(GroupingMenuSelection(listBottomDialog, data, this)).show()
    }

    override fun sortImageEntities() {
        // Nothing is sent in create mode, and nothing at all happens when the list is empty.
        if (mImageListCurrentData.isEmpty()) return
        if (requestFromCode != 10) {
            val sortImages = mutableListOf<SortImageRequest>()
            for (i in mImageListCurrentData.indices) {
                // After a drag, each position takes back the sort value that position held before;
                // old [0,1,2] with the last item dragged to the front gives [2,0,1], so all three
                // are reset to 0,1,2 and sent. Unchanged positions are not sent.
                if (mImageListCurrentData[i].sortValue != oldSortValues[i]) {
                    mImageListCurrentData[i].sortValue = oldSortValues[i] // 更正图片顺序
                    sortImages.add(SortImageRequest(mImageListCurrentData[i].PKHouseImage, mImageListCurrentData[i].SortValue))
                }
            }
            houseImageViewModel.sortHouseImages(mImageListCurrentData, sortImages)
        }
    }

    override fun changeImageTag() {
        val mImageTagSet = ArrayList<String>()
        var currentTagName = ""
        // Every selectable tag name is collected for the picker, and the name of the current
        // image's tag is remembered so it can be preselected; mCurrentImage!! throws if no image
        // is selected.
        for (imageTag in HouseImageTagHelper.getInstance().houseImageTagsForSet) {
            mImageTagSet.add(imageTag.name)
            val currentImageTag = HouseImageTagHelper.getInstance().getHouseImageTagByID(mCurrentImage!!.PKHouseImageTag)
            if (currentImageTag == imageTag) currentTagName = imageTag.name
        }
        toChangeImageTag(currentTagName, mImageTagSet)
    }

    override fun delete() {
        mCurrentImage?.run {
            // Survey images (ImageStatus 2) and other images need different delete permissions;
            // the return inside run leaves delete without calling the view model.
            if (ImageStatus == 2) {
                if (!DalvedorPermission.hasPermission(PermissionType.DeleteHouseSurveyImage, mHouseModel.PKUserOwner)) {
                    ToastUtils.showNoPermissionMsg(context)
                    return
                }
            } else {
                if (!DalvedorPermission.hasPermission(PermissionType.DeleteNoHouseSurveyImage, mHouseModel.PKUserOwner)) {
                    ToastUtils.showNoPermissionMsg(context)
                    return
                }
            }
            val imageId = pkHouseImage
            // The result arrives through deleteStatusLiveData, which uses mCurrentImage to decide
            // on DeletePlanImg and the refresh.
            houseImageViewModel.deleteImage(imageId, builder.houseType, isFromCreate)
        }
    }

    /**
     * 设置标题图
     *
     * @param imgPath
     */
    internal fun setTitleImage(imgPath: String) {
        TrackUtil.add(483)
        if (!DalvedorPermission.hasPermission(PermissionType.ManageHouseImage, mHouseModel.PKUserOwner)) {
            "暂无管理图片权限，请联系管理员".toast()
            return
        }
        // Choosing the current title image again does nothing.
        if (mImageGridAdapter.getTitlePath() == imgPath) {
            return
        }
        // In create mode the title only changes in the adapter; saved houses wait for
        // updateIndexImageLiveData.
        if (requestFromCode == 10) {
            "设置标题图成功".toast()
            mImageGridAdapter.refresh(Session.showDesc, imgPath)
        } else {
            showLoading()
            houseImageViewModel.updateIndexImagePath(mHouseModel.PKHouse.toString(), imgPath)
        }
    }

    override fun showMenuPop() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Each branch ignores results with no data except the floor-plan one, which always
            // reloads the grid.
            LOCAL_PHOTO_REQUEST_CODE -> if (data != null) {
                showGroupingMenu(data)
            }
            CHANGE_IMAGE_TAG_REQUEST_CODE -> if (data != null) {
                val name = data.getStringExtra("Value") ?: ""
                val imageTag = HouseImageTagHelper.getInstance().getHouseImageTagByName(name)
                // The tag name comes back from the picker and is mapped back to its tag key.
                changeTag(imageTag.pkHouseImageTag)
            }
            SURVEY_CAMERA_REQUEST_CODE -> if (data != null) {
                addSurvey(data)
            }
            //户型渲染页面结果回调
            FLOOR_PLAN_REQUEST_CODE -> {
                refreshGridImages()
            }

        }
    }

    fun openGallery() {
        // The gallery limit is the same remaining count that saveLocalPhoto checks against.
        PictureSelectorHelper.openGalleryWithCamera(this, restSize(), LOCAL_PHOTO_REQUEST_CODE)
    }

    @Statistics(functionId = FunctionId.ADD_LOCAL_PHOTO)
    internal fun saveLocalPhoto(data: Intent?, imageType: Int) {
        StatisticsHelper.calculate(FunctionId.ADD_LOCAL_PHOTO)
        // Null paths from the album result are dropped before the limit checks.
        val localFileNames = ImageUtil.getRealPathFromAlbum(data).filterNotNull().toTypedArray()
        // A missing helper makes the method return without saving anything.
        houseImageStageHelper?.getHouseImagesByGroupType(imageType)
                ?.also {
                    if (imageType == 1) {
                        // Trace: with 4 floor plans already present, picking 3 more fails because
                        // 3 > 6 − 4.
                        if (localFileNames.size > 6 - it.size) {
                            "房源户型图已达上限".toast()
                            return
                        }
                    } else {
                        if (localFileNames.size > restSize()) {
                            "房源图片已达上限".toast()
                            return
                        }
                    }
                }
                ?: return

        // New images continue after the highest existing sort value only in create mode; uploads
        // start at 0.
        val halfSortDeltas = pathToImageEntity(paths = localFileNames, sortDelta = if (isFromCreate) sortDelta else 0, imageType = imageType, floorplanSource = 1)

        // In create mode the entities are written locally and also added to the helper, so the
        // refresh shows them without a reload.
        if (isFromCreate) {
            for (entity in halfSortDeltas) {
                SQLiteManager.getDaoSession().insertOrReplace(entity)
            }
            houseImageStageHelper?.addAll(halfSortDeltas)
            refreshGridImages()
        } else {
            // 公司限制了室内图单次上传至少几张才允许保存
            if (imageType != 1 && commonSetting.ImageAddCountEnabled == 1 && halfSortDeltas.size < commonSetting.ImageAddCount) {
                ("公司限制了室内图单次上传至少" + commonSetting.ImageAddCount + "张才允许保存！").toast()
                return
            }
            uploadImage("", halfSortDeltas, false)
        }
    }


    /**
     * 拍照上传
     *
     * @param event 刷新图库事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshPicEvent(event: UploadPicEvent) {
        // Camera photos are refused once restSize reaches 0.
        if (restSize() <= 0) {
            "房源图片已达上限".toast()
            return
        }
        val localFileNames: Array<String> = arrayOf(event.file)
        // A house with a business key uploads the photo at once; without one, it is stored locally
        // after the current images and shown.
        if (mHouseModel.PKBusiness != null) {
            uploadImage("", pathToImageEntity(localFileNames, 0, 0), true)
        } else {
            val midImages = pathToImageEntity(localFileNames, sortDelta, 0)
            SQLiteManager.getDaoSession().houseImagesEntityDao.insertOrReplaceInTx(midImages)
            refreshGridImages()
        }
    }

    /**
     * 导入户型图
     *
     * @param event ImportFloorPlan
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun importFloorPlan(event: ImportFloorPlan) {
        // Imported floor plans are type 1 and keep the source given by the event; create mode
        // stores them locally instead of uploading.
        val midImages = pathToImageEntity(event.path, if (isFromCreate) sortDelta else 0, 1, event.floorplanSource)
        if (isFromCreate) {
            SQLiteManager.getDaoSession().houseImagesEntityDao.insertOrReplaceInTx(midImages)
            refreshGridImages()
        } else {
            UploadStaticImageTask(
                    mActivity as FragmentActivity
                    , midImages
                    , mHouseModel.PKBusiness.toString()
                    , mHouseModel.houseType.value
                    , false
                    , true)
                    .execute()
        }
    }


    @Statistics(functionId = FunctionId.TAKE_PHOTO)
    private fun addSurvey(data: Intent) {
        StatisticsHelper.calculate(FunctionId.TAKE_PHOTO)
        // Both extras are required; the cast or !! throws if the survey screen returns without
        // them.
        val pkHouseSurvey = data.getSerializableExtra("PKHouseSurvey") as UUID
        val localFileNames = data.getStringArrayExtra("LocalFileNames")!!
        uploadImage(pkHouseSurvey.toString(), pathToImageEntity(localFileNames, 0, 0), false)
    }

    /**
     * Trace: existing sort values 0, 3 and 5 give 6; no images or no helper gives 0.
     */
    private val sortDelta: Int
        get() {
            // 集合为空时从0开始存储数据，否则从最大排序值的下一个开始
            val images = houseImageStageHelper?.getHouseImagesByGroupType(-1)
            if (images.isNullOrEmpty()) return 0
            return (images.maxOfOrNull { it.sortValue } ?: 0) + 1
        }

    private fun pathToImageEntity(paths: Array<String>, sortDelta: Int, imageType: Int, floorplanSource: Int = 0): MutableList<HouseImagesEntity> {
        val images: MutableList<HouseImagesEntity> = ArrayList()
        for (i in paths.indices) {
            val image = HouseImagesEntity()
            // Every entity gets the current time, a random image key, the current user, public
            // visibility and no tag.
            image.CreateTime = DateUtils.getDateFormat().format(DateUtils.getDate())
            image.DeleteStatus = 0
            image.ImgPath = paths[i]
            image.ImgType = "fastdfs"
            image.PKHouseImageTag = null
            image.PKHouse = mHouseModel.PKHouse.toString()
            image.PKHouseImage = UUID.randomUUID().toString()
            image.PKUser = Session.getPKUser()
            image.DisplayModelInWebsite = 1
            image.GroupType = imageType
            // Sort values run from sortDelta upward, so sortDelta 6 and three paths give 6, 7 and
            // 8.
            image.sortValue = i + sortDelta
            // 从室内图开始新做阶段
            image.houseStageID = if (!imageStages.isNullOrEmpty() && mCurrentGroupType == 0 && mCurrentStage >= 0) {
                mCurrentStage
            } else 0
            if (imageType == 1) {
                image.floorplanSource = floorplanSource
            }
            images.add(image)
        }
        return images
    }

    /**
     * 上传至服务器
     */
    private fun uploadImage(pkHouseSurvey: String?, images: MutableList<HouseImagesEntity>, isScreen: Boolean) {
        // Every image is stamped with the survey key; local photos pass "", survey results pass
        // the survey's key.
        for (image in images) {
            image.PKHouseSurvey = pkHouseSurvey
        }
        UploadStaticImageTask(mActivity as FragmentActivity, images,
                if (mHouseModel.PKBusiness == null) "" else mHouseModel.PKBusiness.toString(),
                mHouseModel.houseType.value,
                isScreen,
                false)
                .execute()
    }

    private fun changeTag(pkHouseImageTag: String) {
        mCurrentImage?.let {
            // In create mode the tag is changed on the entity and written locally; saved houses go
            // through the view model, whose observer re-filters the grid.
            if (isFromCreate) {
                it.PKHouseImageTag = pkHouseImageTag
                SQLiteManager.getDaoSession().houseImagesEntityDao.insertOrReplace(it)
            } else {
                showLoading()
                houseImageViewModel.updateHouseImageTag(it, pkHouseImageTag)
            }
        }
    }

    /**
     * requestFromCode 10 marks a house that is still being created and has not been saved.
     */
    internal val isFromCreate get() = requestFromCode == 10

    override fun useEventBus(): Boolean {
        // The @Subscribe handlers below rely on this returning true.
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTitleImage(event: RefreshTitleImageEvent) {
        mImageGridAdapter.refresh(Session.showDesc, event.imgPath)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteImage(imagesEntity: HouseImagesEntity) {
        if (imagesEntity.GroupType == 1) {
            EventBus.getDefault().post(DeletePlanImg(-1))
        }
        refreshGridImages()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshHouseImageEvent) {
        // Reloads from the server without the loading indicator; the houseImagesLiveData observer
        // then refreshes the grid.
        houseImageViewModel.getHouseImages(mHouseModel.PKHouse.toString())
    }

}
