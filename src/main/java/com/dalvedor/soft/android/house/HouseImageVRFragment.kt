/*
 * Shows a house's VR and 3D panorama images in a grid, filtered by a row of group-type tabs and,
 * when the parent activity supplies stages, by a stage column. onCreateView reads the route
 * builder and binds views. onViewCreated then runs initData, initEvent and addObserver, in that
 * order, because initEvent needs the adapter built in initView and the helper built in initData.
 * View-model results and event-bus events update HouseVRStageHelper, then call refreshGridImages,
 * which refills the list shared with the adapter and refreshes the empty view and buttons. An
 * upload mode narrows the grid to images not yet uploaded and collects the checked ones for
 * UploadVRTask.
 */
package com.dalvedor.soft.android.house

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.housefile.UploadVRTask
import com.dalvedor.module.biz.house.housefile.entity.VRUpdateEvent
import com.dalvedor.module.biz.house.list.AddVRImageEvent
import com.dalvedor.module.biz.house.list.DeleteVRImageEvent
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.SortVRRequest
import com.dalvedor.module.sdk.domain.model.VRAccountEntity
import com.dalvedor.module.sdk.domain.model.enum_.FromWhereGuardDuration
import com.dalvedor.module.sdk.net.apis.house.req.OrderLinkReq
import com.dalvedor.module.sdk.router.HouseImageRouteBuilder
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.ui.layoutmanager.WrapContentGridLayoutManager
import com.dalvedor.module.sdk.ui.layoutmanager.WrapContentLinearLayoutManager
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.HouseImageTagHelper
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.dialog.CommonListDialog
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Application.AppLike
import com.dalvedor.soft.android.DataModel.Model.HouseModel
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.house.adapter.HouseImageVRAdapter
import com.dalvedor.soft.android.house.adapter.HouseStageItemAdapter
import com.dalvedor.soft.android.house.adapter.HouseVRTypeItemAdapter
import com.dalvedor.soft.android.house.helper.HouseVRStageHelper
import com.dalvedor.soft.android.house.model.HouseImageGroupType
import com.dalvedor.soft.android.house.model.HouseStageType
import com.dalvedor.soft.android.house.viewmodel.HouseVRViewModel
import com.dalvedor.soft.android.vr.util.WifiCameraUtil
import com.dalvedor.soft.android.vr.view.order.VrOrderActivity
import com.dalvedor.soft.android.vr.view.xhw.XHWAlbumActivity
import java.io.File
import java.io.Serializable
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Uses the generic base fragment with HouseImagesVREntity; rvImages, mBtnFinishSort, mHouseModel,
 * requestFromCode and the sort helpers used below come from that base.
 */
class HouseImageVRFragment : HouseImageFragment<HouseImagesVREntity>() {
    private val houseVRTypeAdapter: HouseVRTypeItemAdapter = HouseVRTypeItemAdapter()
    private lateinit var mHouseVRAdapter: HouseImageVRAdapter

    private lateinit var rvType: RecyclerView
    private lateinit var rlEmpty: RelativeLayout
    private lateinit var clStages: ConstraintLayout

    private lateinit var rlBtn: RelativeLayout
    private lateinit var llVRUpload: LinearLayout
    private lateinit var llUpload: LinearLayout
    private lateinit var btnVRUpload: Button

    private lateinit var btnVR: Button
    private lateinit var btnCancel: Button
    private lateinit var btnUpload: Button

    private lateinit var rvStages: RecyclerView
    /**
     * Selected group-type tab. Code here treats 0 and 1 specially: 0 gives a two-column grid with
     * stages and no image menu, 1 enables the bottom buttons and the VR menu, and any other value
     * opens the 3D menu.
     */
    private var mCurrentGroupType = 0

    private var houseVRStageHelper: HouseVRStageHelper? = null
    private var bottomSheetView: View? = null

    private lateinit var builder: HouseImageRouteBuilder

    var vrAccount: VRAccountEntity? = null

    /**
     * Read by index alongside mVRListCurrentData in sortImageEntities, so it must hold at least as
     * many entries as the grid when sorting finishes.
     */
    val oldSortValues: MutableList<Int> = ArrayList()
    /**
     * The same list instance is handed to the adapter, so it is always cleared and refilled in
     * place, never reassigned.
     */
    val mVRListCurrentData: MutableList<HouseImagesVREntity> = ArrayList()
    /**
     * Entries checked while in upload mode; cleared each time showUpload enters that mode.
     */
    private val mVRListUploadData: MutableList<HouseImagesVREntity> = ArrayList()

    /**
     * Image whose menu was opened last; menu callbacks, delete, tag change and stage change act on
     * it.
     */
    private var mCurrentImage: HouseImagesVREntity? = null

    private var houseDetail: HouseDetailResponse? = null

    private var isUpload = false

    /**
     * -1 until a stage is tapped; passed as is to the helper's filter, but clamped to 0 when a new
     * local image is stored.
     */
    private var mCurrentStage: Int = -1
    private var vrStages: List<HouseStageType> = ArrayList()
    /**
     * Last value from vrTaskLiveData; checkShowBtn shows btnVR only when it equals 1.
     */
    private var status: Int = 0
    private val stagesAdapter: HouseStageItemAdapter = HouseStageItemAdapter()

    /**
     * Created on first access and scoped to this fragment, so the observers and request calls
     * share one instance.
     */
    internal val houseVRViewModel: HouseVRViewModel by lazy {
        ViewModelProvider(this).get(HouseVRViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The double-bang throws when the "builder" argument is absent, which newInstance always
        // puts, even as null.
        builder = requireArguments().getParcelable<Parcelable>("builder")!! as HouseImageRouteBuilder
        requestFromCode = builder.from
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_house_image_vr, container, false)
        initView(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvent()
        addObserver()
    }

    private fun addObserver() {
        // Only stores the value without refreshing buttons, so it takes effect at the next
        // checkShowBtn call.
        houseVRViewModel.vrTaskLiveData.observe(viewLifecycleOwner, Observer { status ->
            this.status = status
        })
        // A full list replaces the helper's data; this also hides the loading indicator shown in
        // initData.
        houseVRViewModel.getVRLiveData.observe(viewLifecycleOwner, Observer { list ->
            hideLoading()
            houseVRStageHelper?.initData(list)
            refreshGridImages()
        })

        houseVRViewModel.updateOnlineStatusLiveData.observe(viewLifecycleOwner, Observer {
            // A null entity means failure; on success the message depends on the new
            // DisplayModelInWebsite, 0 giving the "set private" text and any other value the "set
            // public" text.
            it?.apply {
                val msg = if (it.DisplayModelInWebsite == 0) "设为保密图片成功" else "设为公开图片成功"
                msg.toast()
                houseVRStageHelper?.refresh(this)
                refreshGridImages()
            } ?: "设置失败".toast()
        })

        houseVRViewModel.updateTagLiveData.observe(viewLifecycleOwner, Observer {
            // Hides the loading indicator shown in onActivityResult before a tag update.
            hideLoading()
            it?.apply {
                "设置标签成功".toast()
                houseVRStageHelper?.refresh(this)
                refreshGridImages()
            } ?: "设置失败".toast()
        })

        houseVRViewModel.sortVRsLiveData.observe(viewLifecycleOwner, Observer {
            if (it) {
                "排序完成".toast()
                // The helper is refreshed with the grid list itself, whose sort values
                // sortImageEntities already rewrote.
                houseVRStageHelper?.refresh(mVRListCurrentData)
                refreshGridImages()
            } else {
                "排序失败".toast()
            }
        })

        houseVRViewModel.deleteStatusLiveData.observe(viewLifecycleOwner, Observer {
            it?.apply {
                "删除成功".toast()
                houseVRStageHelper?.delete(this)
                refreshGridImages()
            } ?: "删除失败".toast()
        })

        // Stage changes refresh silently; a null result does nothing and shows no toast.
        houseVRViewModel.updateHouseStageIDLiveData.observe(viewLifecycleOwner, Observer {
            it?.apply {
                houseVRStageHelper?.refresh(this)
                refreshGridImages()
            }
        })

        houseVRViewModel.vrAccountLiveData.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                1 -> getOrderLink()
                2 -> "3DVR套餐余量已耗尽，请购买".toast()
                else -> "未开通3DVR".toast()
            }
        })

        houseVRViewModel.orderLinkLiveData.observe(viewLifecycleOwner, Observer { orderLinkRes ->
            try {
                val uri = Uri.parse(orderLinkRes.openLinkAndroid)
                startActivity(Intent("com.zhongqu.vr.launch", uri))
            } catch (e: ActivityNotFoundException) {
                "拍摄前，请安装众趣VR".toast()
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.zhongqu.vr"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        })
    }

    /**
     * Called from onCreateView before the lateinit views are used anywhere else; it also binds
     * rvImages and mBtnFinishSort declared in the base class.
     */
    fun initView(rootView: View) {
        rvType = rootView.findViewById(R.id.rv_type)
        rvImages = rootView.findViewById(R.id.rv_images)
        rlEmpty = rootView.findViewById(com.dalvedor.dynamic.R.id.rl_empty_container)
        rvStages = rootView.findViewById(R.id.rvStages)
        clStages = rootView.findViewById(R.id.clStages)

        rlBtn = rootView.findViewById(R.id.rlBtn)
        mBtnFinishSort = rootView.findViewById(R.id.btn_finish_sort)
        llVRUpload = rootView.findViewById(R.id.ll_vr_upload)
        llUpload = rootView.findViewById(R.id.ll_upload)
        btnVRUpload = rootView.findViewById(R.id.btn_vr_upload)

        btnVR = rootView.findViewById(R.id.btn_vr)
        btnCancel = rootView.findViewById(com.dalvedor.dynamic.R.id.btn_cancel)
        btnUpload = rootView.findViewById(R.id.btn_upload)

        rvType.layoutManager = WrapContentLinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL, false
        )
        rvType.adapter = houseVRTypeAdapter
        mHouseVRAdapter = HouseImageVRAdapter(
            requireContext(),
            mVRListCurrentData, R.layout.item_house_image_vr
        )
        // Starts with three columns; initRecyclerview later adjusts the count and width once the
        // stages are known.
        initImageRecycle(mVRListCurrentData, mHouseVRAdapter, 3)
        rvStages.adapter = stagesAdapter

        val tvEmptyText: TextView = rlEmpty.findViewById(com.dalvedor.dynamic.R.id.tv_empty_text)
        // Tapping the empty-state text opens the same add menu as the plus button.
        tvEmptyText.setOnClickListener { showMenuPop() }
    }

    /**
     * With stages, the grid takes two thirds of the screen width, e.g. 1080 px gives 720 px,
     * leaving room for the stage column. In this file it runs only from initData, so the column
     * count is fixed by the first selected group type.
     */
    private fun initRecyclerview() {
        val sWidth = DisplayUtil.getScreenWidth(mActivity)
        val rvWidth: Int = if (vrStages.isNotEmpty()) sWidth * 2 / 3 else ViewGroup.LayoutParams.MATCH_PARENT
        val params = rvImages.layoutParams
        params.width = rvWidth
        rvImages.layoutParams = params

        val lineCount: Int = if (vrStages.isNotEmpty() && mCurrentGroupType == 0) 2 else 3
        val layoutManager = rvImages.layoutManager
        (layoutManager as WrapContentGridLayoutManager).spanCount = lineCount
        clStages.visibility = if (vrStages.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun initData() {
        // The cast throws when the "HouseModel" argument is missing or null.
        mHouseModel = arguments?.getSerializable("HouseModel") as HouseModel
        houseDetail = arguments?.getParcelable("houseDetail")
        // The VR account is stored as JSON per user in shared preferences; a null result leaves
        // the account-dependent menus and upload checks inactive.
        val vrAccountStr = SharedPrefUtils.getString(mActivity, "VrAccount", "", Session.getPKUser())
        vrAccount = AppLike.gson.fromJson(vrAccountStr, VRAccountEntity::class.java)

        val houseImagesActivity = getParentActivity()
        if (houseImagesActivity != null) {
            // Without the parent activity, vrStages stays empty and the stage column stays hidden.
            vrStages = houseImagesActivity.vrStages
        }

        houseVRStageHelper = HouseVRStageHelper(vrStages, mHouseModel.PKHouse.toString())
        initRecyclerview()

        houseVRTypeAdapter.setNewData(houseVRStageHelper?.getGroupTypes())
        // The first group type becomes the selected tab, or 0 when the helper yields nothing.
        mCurrentGroupType = houseVRStageHelper?.getGroupTypes()?.get(0)?.groupType ?: 0
        //添加跟进不查询全景图
        if (requestFromCode == 10) {
            houseVRStageHelper?.initData(emptyList())
            refreshGridImages()
        } else {
            // The indicator is hidden again by the getVRLiveData observer.
            showLoading()
            //根据vr请求vr2video
            houseVRViewModel.getVR2VideoTaskStatus(mHouseModel.PKHouse.toString(), mHouseModel.houseType.value)
        }
    }

    fun initEvent() {
        houseVRTypeAdapter.setOnItemShakeLessClickListener { _, position ->
            //切换不同类型的图片列表
            val houseImageType = houseVRTypeAdapter.data[position] as HouseImageGroupType
            // Switching tabs keeps mCurrentStage, so the same stage filter applies to the new
            // group.
            mCurrentGroupType = houseImageType.groupType
            houseVRTypeAdapter.setSelectPosition(position)
            refreshGridImages()
        }

        mHouseVRAdapter.setOnItemLongClickListener(ItemLongClickListener())

        mHouseVRAdapter.setOnItemClickListener { view, position ->
            val houseImagesVR = mVRListCurrentData[position]
            // Images of VRType 1 open the web viewer once uploaded; otherwise a local preview gets
            // the whole current list and the tapped index. Other types depend on CallbackStatus:
            // 1, 2 and 3 request the order link, 6 opens imgPath in the web view, and any other
            // value does nothing.
            if (houseImagesVR.VRType == 1) {
                if (houseImagesVR.isUpLoad) {
                    jumpToWebVr(houseImagesVR)
                } else {
                    val intent = Intent()
                    intent.action = "com.dalvedor.vrcamera.complexpreview"
                    intent.addCategory("com.dalvedor.soft.android.Presentation")
                    intent.putExtra("HouseModel", mHouseModel as Serializable)
                    intent.putExtra("vrImages", mVRListCurrentData as Serializable)
                    intent.putExtra("vrIndex", position)

                    startActivity(intent)
                }
            } else {
                when (houseImagesVR.CallbackStatus) {
                    1, 2, 3 -> {
                        getOrderLink()
                    }
                    6 -> {
                        val bundle = Bundle()
                        bundle.putString("msg", houseImagesVR.imgPath)
                        bundle.putBoolean("isHideMenu", true)
                        Launcher.enterX5WebActivityWithBundle(bundle)
                    }
                }
            }
        }
        mHouseVRAdapter.setCheckedListener { position, selected ->
            if (selected) {
                // Positions refer to mVRListCurrentData, which in upload mode holds only images
                // not yet uploaded; remove drops the first equal entry.
                mVRListUploadData.add(mVRListCurrentData[position])
            } else {
                mVRListUploadData.remove(mVRListCurrentData[position])
            }
        }
        mBtnFinishSort.setOnClickListener {
            // The base finishSort runs first, then the changed order values are sent.
            finishSort()
            sortImageEntities()
        }

        stagesAdapter.setOnItemShakeLessClickListener { _, position ->
            val imageType = stagesAdapter.data[position] as Pair<Int, HouseStageType>
            mCurrentStage = imageType.second.houseStageID
            refreshGridImages()
            stagesAdapter.setSelectPosition(position)
        }

        val btnVR = this.btnVR
        btnVR.setOnShakeLessClickListener {
            val properties: Map<String, Int> = hashMapOf("type" to 2)
            // Records a tracking event, then opens VR making with the deal's house key, or an
            // empty string when no detail was passed.
            TrackUtil.add(958, "", properties)
            Launcher.enterVRMakeActivity(
                houseDetail?.houseDeal?.pkHouse ?: "",
                builder.houseType,
                1
            )
        }

        val btnVRUpload = this.btnVRUpload
        btnVRUpload.setOnShakeLessClickListener { showUpload() }
        btnCancel.setOnShakeLessClickListener {
            // Leaving upload mode needs refreshGridImages to restore the full filtered list that
            // showUpload narrowed.
            isUpload = false
            mHouseVRAdapter.setChecked(false)
            refreshGridImages()
        }
        btnUpload.setOnShakeLessClickListener { upload() }
    }

    /**
     * Builds the editor URL from house, company, city and scene keys; canEdit is 1 only when the
     * user holds EditVrImage for the house owner, else 0.
     */
    private fun jumpToWebVr(houseImagesVR: HouseImagesVREntity) {
        val scanUrl = Constants.VSHOW_SERVER + "vredit/#/record?pkHouse=" + mHouseModel.PKHouse +
                "&pkCompany=" + Session.getPKCompany() +
                "&cityCode=" + Session.getCityCode() + "&scenepk=" + houseImagesVR.PKHouseImagesVR +
                "&canEdit=" + (if (DalvedorPermission.hasPermission(PermissionType.EditVrImage, mHouseModel.PKUserOwner)) 1 else 0)
        val bundle = Bundle()
        bundle.putString("msg", scanUrl)
        bundle.putBoolean("isHideMenu", true)
        Launcher.enterX5WebActivityWithBundle(bundle)
    }

    override fun refreshGridImages() {
        // Returns before initData has built the helper.
        if (houseVRStageHelper == null) return

        mVRListCurrentData.clear()
        mVRListCurrentData.addAll(houseVRStageHelper!!.getHouseVRByStageID(mCurrentGroupType, mCurrentStage))

        if (vrStages.isNotEmpty()) {
            stagesAdapter.setNewData(houseVRStageHelper!!.getHouseStageTypes(mCurrentGroupType))
        }

        // Every refresh also leaves upload mode and clears check marks, so any reload cancels a
        // selection in progress; mVRListUploadData itself is only cleared by showUpload.
        isUpload = false
        mHouseVRAdapter.setChecked(false)

        notifyImageGrid()
    }

    /**
     * Shows the empty view for zero items and re-evaluates the bottom buttons.
     */
    override fun notifyImageGrid() {
        mHouseVRAdapter.notifyDataSetChanged()
        if (mHouseVRAdapter.itemCount == 0) {
            rlEmpty.visibility = View.VISIBLE
        } else {
            rlEmpty.visibility = View.GONE
        }
        checkShowBtn()
    }

    /**
     * 图片加号Pop
     */
    override fun showMenuPop() {
        //跟进内容
        if (builder.from == 10) {
            ToastUtils.showShortMsg(mActivity, "添加房源时不支持VR拍照~")
            return
        }

        // A house inside its VR protection period cannot add images; a missing house detail counts
        // as not protected.
        var recentUpDownRecord = houseDetail?.houseDeal?.isInGuardDuration(
            mHouseModel.houseType.value, FromWhereGuardDuration.VR.type
        ) ?: false

        if (recentUpDownRecord) {
            DalvedorMaterialDialog.showTipDialog(requireContext(), "操作失败，当前房源处于保护期！")
            return
        }

        // Menu keys map to actions below: "4" checks the 3D account, "1" starts the VR camera, "3"
        // opens the camera album and appears only while that camera is connected, "2" opens the
        // scene-commentary sheet.
        val popList = ArrayList<DataBean>()
        if (vrAccount?.let { it.status3D != 0 } == true && DalvedorPermission.hasPermission(PermissionType.Add3DVR)) {//未开通，过期不显示
            popList.add(DataBean("4", "拍摄3DVR"))
        }
        popList.add(DataBean("1", "VR拍照"))
        if (WifiCameraUtil.isConnectXHWCamera(mActivity)) {
            popList.add(DataBean("3", "相机照片"))
        }
        popList.add(DataBean("2", "场景解说"))
        val dialog = ListBottomDialog(requireActivity())
        dialog.createDialog(popList, true)
            .setOnItemSelectListener { bean ->
                dialog.dismiss()
                when (bean.key) {
                    "4" -> houseVRViewModel.getVRAccount()
                    "1" -> checkWifiCamera()
                    "3" -> XHWAlbumActivity.enterActivity(requireActivity())
                    "2" -> showBottomSheet()
                }
            }
            .show()
    }

    /**
     * The preview starts only when checkWifiCamera reports the camera as ready.
     */
    fun checkWifiCamera() {
        if (WifiCameraUtil.checkWifiCamera(requireActivity())) {
            val intent = Intent()
            intent.putExtra("takePhoto", true);
            intent.action = "com.dalvedor.vrcamera.simplepreview"
            intent.addCategory("com.dalvedor.soft.android.Presentation")
            requireContext().startActivity(intent)
        }
    }

    /**
     * Does nothing without house detail; the result is handled by the orderLinkLiveData observer.
     */
    private fun getOrderLink() {
        houseDetail?.apply {
            val orderLinkReq = OrderLinkReq()
            orderLinkReq.pkHouse = this.houseDeal.pkHouse
            orderLinkReq.houseType = builder.houseType
            orderLinkReq.houseNumber = this.houseDeal.houseNumber
            this.house?.apply {
                orderLinkReq.roomCount = this.roomCount
                orderLinkReq.hallCount = this.hallCount
                orderLinkReq.toiletCount = this.toiletCount
                orderLinkReq.areaTotal = this.areaTotal
            }
            // The community name comes from the company's private list or the public one,
            // depending on the session setting.
            val community = if (Session.getEnabledPriCommunity()) {
                this.companyCommunity?.getName()
            } else {
                this.community?.community
            }
            orderLinkReq.community = community
            houseVRViewModel.getOrderLink(orderLinkReq)
        }
    }

    /**
     * Runs each time the fragment is shown again after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            checkVRAccount()
        }
    }

    /**
     * 提示开通套餐
     */
    private fun checkVRAccount() {
        val account = vrAccount ?: return
        // Only a logged-in system admin with account status 0 or below is prompted: status 0 gets
        // the "not enabled" text with an enable button, negative values the "expired" text with a
        // renew button, both opening VrOrderActivity.
        if (Session.getIsLoggedAsSysAdmin() && account.status <= 0) {
            val msg = if (account.status == 0) {
                "您还未开通VR软件服务， 请联系相关客服或点击下方“启用”去提交订单即可开通VR软件服务"
            } else {
                "您的VR服务当前已过套餐使用期限，请续费后继续使用"
            }
            val contentText = if (account.status == 0) "启用" else "去续费"
            DalvedorMaterialDialog.Builder(mActivity)
                .content(msg)
                .negativeText("知道了")
                .positiveText(contentText)
                .onPositive {
                    VrOrderActivity.startActivity(mActivity)
                }
                .build().show()
        }
    }

    private fun checkShowBtn() {

        // The button bar appears only for group type 1, outside requestFromCode 10, with at least
        // one image shown.
        if (mCurrentGroupType != 1 || requestFromCode == 10 || mVRListCurrentData.size == 0) {
            rlBtn.visibility = View.GONE
            return
        }
        rlBtn.visibility = View.VISIBLE
        if (!isUpload) {
            llVRUpload.visibility = View.VISIBLE
            llUpload.visibility = View.GONE
            // btnVR needs at least one uploaded image plus both conditions in the comment below;
            // btnVRUpload needs at least one image not uploaded.
            if (mVRListCurrentData.firstOrNull { it.isUpLoad } != null) {
                //2个条件：转码完成，且为内部账号才展示VR
                btnVR.visibility = if (status == 1 && Session.isDalvedor) View.VISIBLE else View.GONE
            } else {
                btnVR.visibility = View.GONE
            }
            if (mVRListCurrentData.firstOrNull { !it.isUpLoad } != null) {
                btnVRUpload.visibility = View.VISIBLE
            } else {
                btnVRUpload.visibility = View.GONE
            }
        } else {
            llVRUpload.visibility = View.GONE
            llUpload.visibility = View.VISIBLE
        }
    }

    /**
     * Group 0 has no image menu; group 1 shows it only outside upload mode; any other group gets
     * the 3D menu.
     */
    override fun showImageMenu(position: Int) {
        if (mCurrentGroupType == 0) return
        mCurrentImage = mVRListCurrentData[position]
        if (mCurrentGroupType == 1) {
            // VR状态，选中图片
            if (!isUpload) {
                showVRMenu()
            }
        } else {
            show3DVRMenu()
        }
    }

    /**
     * Keys here differ from the 3D menu and are read by ShowVRMenuCallback. The visibility entry
     * offers the opposite of the image's current state, so 0 offers "make public".
     */
    private fun showVRMenu() {
        val menuList: MutableList<DataBean> = ArrayList()
        if (vrStages.isNotEmpty()) {
            menuList.add(DataBean("6", "调整阶段"))
        }
        menuList.add(DataBean("1", "设置名称"))
        val status = if (mCurrentImage?.DisplayModelInWebsite == 0) {
            "设为公开全景"
        } else {
            "设为保密全景"
        }
        menuList.add(DataBean("5", status))
        menuList.add(DataBean("2", "调整顺序"))
        menuList.add(DataBean("3", "场景解说"))
        menuList.add(DataBean("4", "删除"))
        val dialog = ListBottomDialog(requireActivity())
        dialog.createDialog(menuList, true)
            .setOnItemSelectListener(ShowVRMenuCallback(dialog, this))
            .show()
    }

    /**
     * The 3D menu uses key "0" for visibility and "1" for stage; no dialog opens when there is
     * neither a current image nor any stage.
     */
    private fun show3DVRMenu() {
        val menuList: MutableList<DataBean> = ArrayList()
        mCurrentImage?.let {
            val status = if (it.DisplayModelInWebsite == 0) {
                "设为公开全景"
            } else {
                "设为保密全景"
            }
            menuList.add(DataBean("0", status))
        }

        if (vrStages.isNotEmpty()) {
            menuList.add(DataBean("1", "调整阶段"))
        }
        if (menuList.isEmpty()) return
        val dialog = ListBottomDialog(requireActivity())
        dialog.createDialog(menuList, true)
            .setOnItemSelectListener(Show3DVRMenuCallback(dialog, this))
            .show()
    }

    /**
     * Requires ManageHouseVR for the house owner. Making a private image (0) public runs at once;
     * making a public one private first asks for confirmation, since it then leaves the
     * micro-site.
     */
    internal fun changeDisplayModelInWebsite() {
        if (!DalvedorPermission.hasPermission(PermissionType.ManageHouseVR, mHouseModel.PKUserOwner)) {
            ToastUtils.showNoPermissionMsg(context)
            return
        }
        mCurrentImage?.let { houseImagesVREntity ->
            if (houseImagesVREntity.DisplayModelInWebsite == 0) {
                houseVRViewModel.updateVROnlineStatus(houseImagesVREntity)
            } else {
                CommonDialog.create(requireActivity(), "提示", "设为保密图片后，该图片不在微站显示，确定要继续操作吗")
                    .apply {
                        setOnSureClick {
                            houseVRViewModel.updateVROnlineStatus(houseImagesVREntity)
                        }
                    }.show()
            }
        }
    }

    internal fun changeVRHouseStageID() {
        // Stages are listed by name, and the chosen name maps back to the first stage with it; a
        // request is sent only when its ID differs from the image's current one.
        CommonListDialog.create(requireActivity(), vrStages.map { it.stage }.toMutableList()).apply {
            onSureClick = { stage ->
                mCurrentImage?.apply {
                    vrStages.find { stage == it.stage }?.let {
                        if (it.houseStageID != houseStageID) {
                            houseVRViewModel.updateVRHouseStageID(this, it.houseStageID)
                        }
                    }
                }
            }
        }.show()
    }

    /**
     * For each index whose sort value differs from oldSortValues, the old value is copied onto the
     * entity and a request is collected; the list is sent even when nothing changed. E.g. values
     * [3,1,2] against old [1,2,3] yield three requests.
     */
    override fun sortImageEntities() {
        if (mVRListCurrentData.isEmpty()) return

        val sortVRRequests: MutableList<SortVRRequest> = ArrayList<SortVRRequest>()
        for (i in mVRListCurrentData.indices) {
            if (mVRListCurrentData[i].sortValue != oldSortValues[i]) {
                mVRListCurrentData[i].sortValue = oldSortValues[i]
                sortVRRequests.add(
                    SortVRRequest(
                        mVRListCurrentData[i].PKHouseImagesVR,
                        mVRListCurrentData[i].SortValue
                    )
                )
            }
        }
        houseVRViewModel.sortHouseVRs(sortVRRequests)
    }

    /**
     * Collects every tag name except the "all" tag, then drops the first remaining name before
     * opening the picker with the image's current tag.
     */
    override fun changeImageTag() {
        val imageTags: ArrayList<String> = ArrayList()
        for (tag in HouseImageTagHelper.getInstance().houseImageTags) {
            if (HouseImageTagHelper.getInstance().houseImageTagAll == tag) continue
            imageTags.add(tag.name)
        }
        //去掉全部
        imageTags.removeAt(0)

        mCurrentImage?.apply {
            toChangeImageTag(this.vrImageTag, imageTags)
        }

    }

    /**
     * The result arrives through deleteStatusLiveData.
     */
    override fun delete() {
        mCurrentImage?.let { image ->
            houseVRViewModel.deleteVR(image, builder.houseType)
        }
    }

    /**
     * The tag picker's result is taken whenever data is present, without checking resultCode; a
     * missing "Value" extra becomes an empty tag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CHANGE_IMAGE_TAG_REQUEST_CODE && data != null) {
            val vrImageTag = data.getStringExtra("Value") ?: ""
            mCurrentImage?.apply {
                showLoading()
                houseVRViewModel.updateHouseVRTag(this, vrImageTag)
            }
        }
    }

    internal fun showBottomSheet() {
        // Only uploaded images of the current grid can take commentary; the parent's bottom sheet
        // peek height is set to 530 dp before showing.
        val mHouseVRImages = mVRListCurrentData.filter { it.isUpLoad }
        if (mHouseVRImages.isEmpty()) {
            ToastUtils.showShortMsg(mActivity, "请先上传VR图片")
            return
        }

        // The view is built on every call, so its grid and click handler hold the images uploaded
        // now.
        bottomSheetView =
            LayoutInflater.from(mActivity).inflate(R.layout.bottom_sheet_vr_introduce, null, false)
        val mBottomSheetAdapter = HouseImageVRAdapter(
            mActivity, mHouseVRImages, R.layout.item_house_image_vr
        )
        val mRvIntroduce: RecyclerView = bottomSheetView!!.findViewById(R.id.rv_vr_introduce)
        mRvIntroduce.layoutManager = WrapContentGridLayoutManager(context, 3)
        mRvIntroduce.adapter = mBottomSheetAdapter

        mBottomSheetAdapter.setOnItemClickListener { _, position ->
            jumpToWebVr(mHouseVRImages[position])
        }

        getParentActivity()?.run {
            bottomSheetLayout?.apply {
                peekSheetTranslation = DisplayUtil.dp2px(530f).toFloat()
            }
        }
        getParentActivity()?.run {
            bottomSheetLayout?.run {
                showWithSheetView(bottomSheetView)
            }
        }
    }

    /**
     * Does nothing while vrAccount is null. An active account with remaining quota enters upload
     * mode and narrows the grid to images not yet uploaded; otherwise a dialog reports the
     * exhausted quota or the missing service.
     */
    private fun showUpload() {
        vrAccount?.let { vrAccount ->
            if (vrAccount.status > 0) {
                if (vrAccount.remaindedVRImageCount > 0) {
                    isUpload = true
                    mHouseVRAdapter.setChecked(true)
                    mVRListUploadData.clear()
                    val noUpload = mVRListCurrentData.filter { !it.isUpLoad }
                    mVRListCurrentData.clear()
                    mVRListCurrentData.addAll(noUpload)
                    notifyImageGrid()
                } else {
                    DalvedorMaterialDialog.Builder(mActivity)
                        .content("您购买的VR服务总计可上传8000张VR全景，当前已超过8000张，请联系我们升级服务")
                        .positiveText("知道了")
                        .build().show()
                }
            } else {
                DalvedorMaterialDialog.Builder(mActivity)
                    .content("您还未开通VR软件服务，请联系系统管理员开通VR服务。")
                    .positiveText("知道了")
                    .build().show()
            }
        }

    }

    override fun showSurveyPop() {

    }

    /**
     * Builds a local VRType 1 entity from the captured files. Its sort value is one above the
     * largest in group 0, e.g. a maximum of 7 gives 8, or 1 when the group is empty. A fresh UUID
     * serves as key, and File.length gives 0 for missing files.
     */
    private fun initVREntityData(data: AddVRImageEvent) {

        val houseVRs = houseVRStageHelper?.getHouseVRByGroupType(0)
        val sortValue: Int = houseVRs?.maxByOrNull { it.sortValue }?.sortValue ?: 0


        val imageFile = File(data.destFile)
        val thumbImageFile = File(data.thumbFile)

        val tag = data.tag


        val houseImagesVR = HouseImagesVREntity()
        houseImagesVR.VRType = 1
        houseImagesVR.PKHouseImagesVR = UUID.randomUUID().toString()
        houseImagesVR.PKHouse = mHouseModel.PKHouse.toString()
        houseImagesVR.PKUser = Session.getPKUser()
        houseImagesVR.ImgPath = imageFile.absolutePath
        houseImagesVR.IndexImgPath = thumbImageFile.absolutePath
        houseImagesVR.ImgSize = imageFile.length()
        houseImagesVR.IndexImgSize = thumbImageFile.length()
        houseImagesVR.SortValue = sortValue + 1
        houseImagesVR.DisplayModelInWebsite = 1
        if (!TextUtils.isEmpty(tag)) {
            houseImagesVR.VRImageTag = tag
        }
        houseImagesVR.CreateTime = DateUtils.getTimeNow()
        houseImagesVR.DeleteStatus = 0
        // The unset stage -1 is stored as 0.
        houseImagesVR.HouseStageID = maxOf(0, mCurrentStage)
        // The entity is saved to the local database before joining the helper, so it persists
        // beyond this screen.
        SQLiteManager.getDaoSession().houseImagesVREntityDao.insert(houseImagesVR)

        houseVRStageHelper?.add(houseImagesVR)
        refreshGridImages()
    }

    /**
     * Requires AddHouseVR for the house owner and at least one checked image before UploadVRTask
     * starts on the selected list.
     */
    private fun upload() {
        if (!DalvedorPermission.hasPermission(PermissionType.AddHouseVR, mHouseModel.PKUserOwner)) {
            ToastUtils.showNoPermissionMsg(context)
            return
        }
        //检查是否选择了图片
        if (mVRListUploadData.size == 0) {
            ToastUtils.showWarnMsg(mActivity, "请选择图片！")
            return
        }
        UploadVRTask(
            requireActivity(),
            mHouseModel.houseType.value, mHouseModel.PKBusiness.toString(), mVRListUploadData
        ).execute()
    }

    override fun useEventBus() = true

    /**
     * Event-bus handlers run on the main thread, so they may update the grid directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addImageVREvent(event: AddVRImageEvent) {
        initVREntityData(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteImageVREvent(event: DeleteVRImageEvent) {
        // Only images of group type 1 are searched by key; no match means nothing is deleted.
        houseVRStageHelper?.getHouseVRByGroupType(1)?.find { it.PKHouseImagesVR == event.pkImage }
            ?.let { houseVRViewModel.deleteVR(it, builder.houseType) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadVR(event: VRUpdateEvent) {
        // Reloads the house's images; the list arrives through getVRLiveData.
        houseVRViewModel.getHouseVR(mHouseModel.PKHouse.toString())
    }

    companion object {

        /**
         * The argument keys must match those read in onCreateView and initData; a null builder or
         * house model makes those reads throw.
         */
        fun newInstance(
            houseModel: HouseModel?,
            houseDetail: HouseDetailResponse?,
            builder: HouseImageRouteBuilder?
        ): HouseImageVRFragment {
            val fragment = HouseImageVRFragment()
            val args = Bundle()
            args.putSerializable("HouseModel", houseModel)
            args.putParcelable("houseDetail", houseDetail)
            args.putParcelable("builder", builder)
            fragment.arguments = args
            return fragment
        }
    }
}
