/*
 * Shows a house's media in three pages (pictures, VR and video), switched by title tabs that share
 * one fragment container. initView reads the route builder, binds the views and prepares three
 * permission requests. initData fetches the user's media display mode, and when that call ends,
 * setData resolves the house. A house being created is built locally; any other house is read from
 * the local detail cache or fetched from the server and then cached. needStages may load
 * refined-decoration stages into the three stage lists before initFragment adds the pages in the
 * fixed order picture, VR, video and shows the one in mCurrent. Leaving a created house counts its
 * stored images off the main thread and may block the exit.
 */
package com.dalvedor.soft.android.house

import android.Manifest
import android.content.Intent
import android.database.Cursor
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.flipboard.bottomsheet.BottomSheetLayout
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseDetailEntity
import com.dalvedor.module.sdk.domain.entity.HouseDetailEntityDao
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.house.HouseDetailApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.HouseImageRouteBuilder
import com.dalvedor.module.sdk.router.RESULT_FROM_CREATE_CODE
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Application.AppLike
import com.dalvedor.soft.android.Application.BaseLazyActivity
import com.dalvedor.soft.android.DataModel.Model.HouseModel
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.house.model.HouseStageType
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HouseImageActivity : BaseLazyActivity() {
    companion object {
        /**
         * Request codes handed to the three EasyPermission builders in initPermission; the values
         * are distinct so each request is told apart.
         */
        private const val REQUEST_STORAGE_PERMISSION = 100
        private const val REQUEST_CAMERA_PERMISSION = 101
        private const val REQUEST_LOCATION_PERMISSION = 102
    }

    private lateinit var mTitleBar: TitleBar
    /**
     * Index of the visible page, 0 picture, 1 VR, 2 video. setData sets it from the route before
     * any page exists, and afterwards only switchFragment changes it, once its guards pass. The
     * camera icon forwards clicks to fragments[mCurrent].
     */
    private var mCurrent = 0
    private lateinit var mIvCamera: ImageView
    private lateinit var mRlTitlePic: RelativeLayout
    private lateinit var mTvTitlePic: TextView
    private lateinit var mViewTitlePic: View
    private lateinit var mRlTitleVR: RelativeLayout
    private lateinit var mTvTitleVR: TextView
    private lateinit var mViewTitleVR: View
    private lateinit var mRlTitleVideo: RelativeLayout
    private lateinit var mTvTitleVideo: TextView
    private lateinit var mViewTitleVideo: View
    /**
     * Empty until initFragment appends exactly three pages in picture, VR, video order.
     * switchFragment, startToVideo and the permission callbacks all address pages by these indices
     * and cast them to the concrete page types.
     */
    private val fragments: MutableList<HouseImageFragment<*>> = mutableListOf()
    /**
     * Null until initFragment. switchFragment dereferences it with !!, but its size check returns
     * first while fragments is empty, so the dereference is only reached after initFragment has
     * set it.
     */
    private var fragmentManager: FragmentManager? = null
    private var easyPermission: EasyPermission? = null
    private var cameraPermission: EasyPermission? = null
    private lateinit var builder: HouseImageRouteBuilder
    private var loadingDialog: DalvedorLoadingDialog? = null
    /**
     * Public stage lists, filled only by getRefinedDecorationHouseStages and otherwise left empty.
     * They are refilled before initFragment runs, so pages created afterwards can read the current
     * contents.
     */
    var imageStages: MutableList<HouseStageType> = mutableListOf()
    var vrStages: MutableList<HouseStageType> = mutableListOf()
    var videoStages: MutableList<HouseStageType> = mutableListOf()
    private var locationPermission: EasyPermission? = null

    /**
     * While true, switchFragment refuses every tab change and shows a short toast instead; changed
     * through setSorting.
     */
    internal var isSorting = false

    /**
     * Read once when the activity is constructed. IsHardboundRoom gates the stage request, and
     * ImageAddCountEnabled with ImageAddCount gates leaving a created house.
     */
    val commonSetting = CompanySettings.getInstance().commonSetting
    var bottomSheetLayout: BottomSheetLayout? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_house_image
    }

    override fun initView() {
        // The "builder" extra is required: the !! throws if it is missing, and the cast fails if
        // it holds another Parcelable. Its pkHouse and pkDeal are overwritten later with values
        // from the house detail before the pages receive it.
        builder = intent.getParcelableExtra<Parcelable>("builder")!! as HouseImageRouteBuilder
        mTitleBar = findViewById(com.dalvedor.optimize.R.id.title_bar)
        mIvCamera = findViewById(R.id.iv_image_camera)
        mRlTitlePic = findViewById(R.id.rl_image_pic)
        mTvTitlePic = findViewById(R.id.tv_image_pic)
        mViewTitlePic = findViewById(R.id.view_image_pic)
        mRlTitleVR = findViewById(R.id.rl_image_vr)
        mTvTitleVR = findViewById(R.id.tv_image_vr)
        mViewTitleVR = findViewById(R.id.view_image_vr)
        mRlTitleVideo = findViewById(R.id.rl_image_video)
        mTvTitleVideo = findViewById(R.id.tv_image_video)
        mViewTitleVideo = findViewById(R.id.view_image_video)
        bottomSheetLayout = findViewById(R.id.house_image_bottom_sheet_container)

        loadingDialog = DalvedorLoadingDialog.create(this)
        // When the flag is off, the camera icon uses icon_camera; otherwise it keeps the image set
        // by the layout.
        if (!Session.isDalvedor) {
            mIvCamera.setImageResource(R.drawable.icon_camera)
        }
        bottomSheetLayout?.setPeekOnDismiss(true)
        // Until this runs the three permission fields are null, and requestPermission silently
        // does nothing for any type.
        initPermission()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // setData is not called here; it runs when the display-mode request terminates, as
        // described on getUserMediaDisplayMode.
        getUserMediaDisplayMode()
    }

    private fun setData() {
        // Route tab 2 opens the VR page, tab 3 the video page, anything else the pictures
        mCurrent = when (builder.tab) {
            2 -> 1
            3 -> 2
            else -> 0
        }

        val houseModel = HouseModel()
        // valueOf throws IllegalArgumentException when builder.houseType is not exactly the name
        // of a HouseType constant.
        val tag = HouseType.valueOf(builder.houseType)
        val pkh = builder.pkHouse
        val pkhd = builder.pkDeal
        // from == 10: a house that is being created, build the model locally
        if (builder.from == 10) {
            // pkh must hold a UUID string here; fromString throws on anything else. The owner is
            // set to the same user as the creator.
            houseModel.PKHouse = UUID.fromString(pkh)
            houseModel.houseType = tag
            houseModel.PKUser = UUID.fromString(Session.getPKUser())
            houseModel.PKUserOwner = houseModel.PKUser
            val pkCompanyCommunity = builder.pkCompanyCommunity
            // The community key is optional; a null or empty value leaves pKCompanyCommunity
            // unset.
            if (!TextUtils.isEmpty(pkCompanyCommunity)) {
                houseModel.pKCompanyCommunity = UUID.fromString(pkCompanyCommunity)
            }
            // A null response is passed, and needStages is skipped, so a house being created never
            // loads refined-decoration stages.
            initFragment(houseModel, null)
        } else {
            // Each where call adds a condition, and the conditions are combined, so both keys must
            // match when both are given. If both keys are empty the query has no condition, and
            // the first cached row of any house is used.
            val dbHouse = SQLiteManager.getDaoSession().houseDetailEntityDao.queryBuilder()
            if (!TextUtils.isEmpty(pkh)) {
                dbHouse.where(HouseDetailEntityDao.Properties.PkHouse.eq(pkh))
            }
            if (!TextUtils.isEmpty(pkhd)) {
                dbHouse.where(HouseDetailEntityDao.Properties.PkHouseDeal.eq(pkhd))
            }
            val houseDetailEntity = dbHouse.list()
            // A cache miss goes to the network; getHouseDetail stores the result so a later visit
            // can be served from the cache.
            if (houseDetailEntity == null || houseDetailEntity.isEmpty()) {
                getHouseDetail(tag, pkh, pkhd)
            } else {
                // Only the first matching row is used; its data column holds the JSON of a whole
                // HouseDetailResponse.
                val mHouseDetailResponse = AppLike.gson
                    .fromJson(houseDetailEntity[0].data, HouseDetailResponse::class.java)
                // The builder's keys are replaced with the ones from the cached detail before the
                // pages are created with that builder.
                builder.pkHouse = mHouseDetailResponse.houseDeal.pkHouse
                builder.pkDeal = mHouseDetailResponse.houseDeal.getPKHouseDeal(builder.houseType)
                val model = houseModel.DetailToModel(mHouseDetailResponse, tag)
                needStages(model, mHouseDetailResponse)
            }
        }
    }

    private fun initPermission() {
        // Storage access for picking gallery images. When access is granted, the picture page
        // opens its gallery.
        easyPermission = EasyPermission.build()
            .mRequestCode(REQUEST_STORAGE_PERMISSION)
            .mAlertInfo(
                PermissionAlertInfo(
                    "手机易房需要存储权限",
                    "手机易房需要存储权限，以便您能够选择拍照相册图片进行上传。拒绝或取消授权将影响以上功能，不影响使用其他服务"
                )
            )
            .setAutoOpenAppDetails(true)
            .mPerms(
                *arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
            .mResult(object : EasyPermissionResult() {

                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    (fragments[0] as HouseStaticImageFragment).openGallery()
                }

                override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }

                override fun onDismissAsk(requestCode: Int, permissions: MutableList<String>): Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            })
        // Camera, microphone and storage together, needed for recording video. When access is
        // granted, the video page at index 2 starts recording.
        cameraPermission = EasyPermission.build()
            .mRequestCode(REQUEST_CAMERA_PERMISSION)
            .mAlertInfo(
                PermissionAlertInfo(
                    "手机易房需要拍摄、麦克风、存储权限",
                    "手机易房需要拍摄、麦克风、存储权限，以便您能够摄像上传视频。拒绝或取消授权将影响以上功能，不影响使用其他服务"
                )
            )
            .setAutoOpenAppDetails(true)
            .mPerms(
                *arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
            .mResult(object : EasyPermissionResult() {

                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    (fragments[2] as HouseVideoFragment).takeVideo()
                }

                override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }

                override fun onDismissAsk(requestCode: Int, permissions: MutableList<String>): Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            })
        // Location access used by the VR page. When access is granted, the VR page at index 1 runs
        // its Wi-Fi camera check.
        locationPermission = EasyPermission.build()
            .mRequestCode(REQUEST_LOCATION_PERMISSION)
            .mAlertInfo(
                PermissionAlertInfo(
                    "手机易房需要定位权限",
                    "手机易房需要定位权限，以便您能够准确获取WIF信息。拒绝或取消授权将影响以上功能，不影响使用其他服务"
                )
            )
            .setAutoOpenAppDetails(true)
            .mPerms(*arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            .mResult(object : EasyPermissionResult() {

                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    (fragments[1] as HouseImageVRFragment).checkWifiCamera()
                }

                override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }

                override fun onDismissAsk(requestCode: Int, permissions: MutableList<String>): Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            })
    }

    private fun needStages(houseModel: HouseModel, houseDetailResponse: HouseDetailResponse?) {
        // If the response or its house is null the method returns without calling initFragment, so
        // no pages are created.
        houseDetailResponse ?: return
        val house = houseDetailResponse.house ?: return
        // Refined-decoration houses load their media stages before the pages are built
        if (commonSetting.IsHardboundRoom == 1 && house.isRefinedDecoration == 1) {
            getRefinedDecorationHouseStages(houseModel, houseDetailResponse)
        } else {
            initFragment(houseModel, houseDetailResponse)
        }
    }

    private fun getRefinedDecorationHouseStages(houseModel: HouseModel, houseDetailResponse: HouseDetailResponse?) {
        // Asks the sync server for the house's stages; a missing house key is sent as an empty
        // string.
        ApiManager.getInstance().getApiMenu(
            Session.SyncServer, HouseDetailApi::class.java
        ).getRefinedDecorationHouseStages(houseDetailResponse?.house?.pkHouse ?: "")
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe {
                showLoading()
            }
            .doOnNext {
                // A failed response or null data leaves all three lists as they were, so the pages
                // are built with whatever they held.
                if (!it.isOk) return@doOnNext
                val data = it.data ?: return@doOnNext
                // Cleared first so a repeated response replaces the stages instead of appending
                // duplicates.
                imageStages.clear()
                vrStages.clear()
                videoStages.clear()
                // Media type 1 = picture, 2 = VR, 3 = video
                imageStages.addAll(data.filter { it.mediaType == 1 }
                    .map { HouseStageType(it.stage, it.houseStageID) })
                vrStages.addAll(data.filter { it.mediaType == 2 }
                    .map { HouseStageType(it.stage, it.houseStageID) })
                videoStages.addAll(data.filter { it.mediaType == 3 }
                    .map { HouseStageType(it.stage, it.houseStageID) })
            }
            .doOnTerminate {
                // doOnTerminate runs on both completion and error, so the pages are still created
                // when the stage request fails.
                hideLoading()
                initFragment(houseModel, houseDetailResponse)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }


    /**
     * Appends to fragments without clearing it, so it relies on running once per screen; a second
     * call would leave the indexed pages unchanged and add three unreachable ones.
     */
    private fun initFragment(houseModel: HouseModel, houseDetailResponse: HouseDetailResponse?) {
        fragmentManager = supportFragmentManager
        fragments.add(HouseStaticImageFragment.newInstance(houseModel, houseDetailResponse, builder))
        fragments.add(HouseImageVRFragment.newInstance(houseModel, houseDetailResponse, builder))
        fragments.add(HouseVideoFragment.newInstance(houseModel, houseDetailResponse, builder))
        // All three pages go into the same container in one transaction; switchFragment then hides
        // the two that are not current.
        fragmentManager!!.beginTransaction()
            .add(R.id.layout_fragment, fragments[0])
            .add(R.id.layout_fragment, fragments[1])
            .add(R.id.layout_fragment, fragments[2])
            .commit()
        switchFragment(mCurrent)
    }

    override fun initEvent() {
        mTitleBar.setOnBackClickListener { onBackPressed() }

        // Before the pages exist the click is ignored; afterwards the current page decides what
        // its menu action does.
        mIvCamera.setOnClickListener {
            if (fragments.isNotEmpty()) {
                fragments[mCurrent].onMenuClick()
            }
        }
        mRlTitlePic.setOnClickListener { switchFragment(0) }
        mRlTitleVR.setOnClickListener { switchFragment(1) }
        mRlTitleVideo.setOnClickListener { switchFragment(2) }

        // Requests the opposite of the stored mode; the icon and Session.showDesc change only
        // after the server accepts it.
        findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.ivStyle).setOnShakeLessClickListener {
            updateUserMediaDisplayMode(!Session.showDesc)
        }
    }

    private fun switchFragment(position: Int) {
        // Returns for any index when no pages exist yet, and for indices past the end, without
        // touching mCurrent.
        if (fragments.size <= position) {
            return
        }
        if (isSorting) {
            ToastUtils.showShortMsg(this, "正在排序!")
            return
        }
        // mCurrent changes only after both guards, so a refused switch keeps the previous page
        // current.
        mCurrent = position
        // Indices of the two pages to hide besides the shown one
        var hideIndex1 = 0
        var hideIndex2 = 0
        // The defaults of 0 fill the missing slot. Position 0 hides 1 and 2, position 1 hides 0
        // and 2, and position 2 hides 1 and 0, so each case hides exactly the other two pages.
        when (position) {
            0 -> {
                hideIndex1 = 1
                hideIndex2 = 2
            }
            1 -> hideIndex2 = 2
            2 -> hideIndex1 = 1
        }
        fragmentManager!!.beginTransaction()
            .show(fragments[position])
            .hide(fragments[hideIndex1])
            .hide(fragments[hideIndex2])
            .commit()
        changeCheckedBg(position)
    }

    /**
     * Public entry for switching to the VR page; subject to the same guards as a tab click.
     */
    fun startToVr() {
        switchFragment(1)
    }

    fun startToVideo() {
        // The video page's menu action fires only once the switch to it has taken effect.
        switchFragment(2)
        if (mCurrent == 2) {
            fragments[2].onMenuClick()
        }
    }

    /**
     * Posts to the UI thread so it can be called from Rx callbacks on any thread; it does nothing
     * if the dialog was never created.
     */
    fun showLoading() {
        loadingDialog?.let {
            runOnUiThread { it.show() }
        }
    }

    fun hideLoading() {
        loadingDialog?.let {
            runOnUiThread { it.dismiss() }
        }
    }

    /**
     * Type 1 asks for storage, 2 for camera, and any other value, including 0, for location.
     */
    fun requestPermission(type: Int) {
        when (type) {
            1 -> easyPermission?.requestPermission()
            2 -> cameraPermission?.requestPermission()
            else -> locationPermission?.requestPermission()
        }
    }

    private fun changeCheckedBg(current: Int) {
        // Colors are resolved on every call; the punch-label color serves as the normal text color
        // in the highlighted style.
        val textSelected = ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.text_punch_label)
        val themeColor = ContextCompat.getColor(this, com.dalvedor.module.biz.mine.R.color.color_49F_blue)
        val textDefault = ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_base_text_fff)
        val textTransparent = ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.transparent)
        val textBold = Typeface.defaultFromStyle(Typeface.BOLD)
        val textNormal = Typeface.defaultFromStyle(Typeface.NORMAL)

        // Session.isDalvedor selects the colored highlight for the active tab. Otherwise all labels
        // keep one color and only the underline marks the active tab.
        if (Session.isDalvedor) {
            // For example, with current 1 the VR label and underline take themeColor, while the
            // other two labels keep textSelected and their underlines turn transparent.
            mTvTitlePic.setTextColor(if (current == 0) themeColor else textSelected)
            mTvTitleVR.setTextColor(if (current == 1) themeColor else textSelected)
            mTvTitleVideo.setTextColor(if (current == 2) themeColor else textSelected)

            mViewTitlePic.setBackgroundColor(if (current == 0) themeColor else textTransparent)
            mViewTitleVR.setBackgroundColor(if (current == 1) themeColor else textTransparent)
            mViewTitleVideo.setBackgroundColor(if (current == 2) themeColor else textTransparent)
        } else {
            // In this branch all three labels share textDefault, and only the underline and the
            // bold face mark the active tab.
            mTvTitlePic.setTextColor(textDefault)
            mTvTitleVR.setTextColor(textDefault)
            mTvTitleVideo.setTextColor(textDefault)

            mViewTitlePic.setBackgroundColor(if (current == 0) textDefault else textTransparent)
            mViewTitleVR.setBackgroundColor(if (current == 1) textDefault else textTransparent)
            mViewTitleVideo.setBackgroundColor(if (current == 2) textDefault else textTransparent)
        }

        // The bold face marks the active tab in both styles.
        mTvTitlePic.typeface = if (current == 0) textBold else textNormal
        mTvTitleVR.typeface = if (current == 1) textBold else textNormal
        mTvTitleVideo.typeface = if (current == 2) textBold else textNormal
    }

    /**
     * setData runs only from doOnTerminate, after success or failure, so the display mode is
     * applied before the house pages are loaded.
     */
    private fun getUserMediaDisplayMode() {
        ApiManager.getInstance().houseDetailService.getUserMediaDisplayMode()
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    val data = it.data
                    if (data != null) {
                        // A value of 1 shows descriptions, and any other non-null value hides
                        // them. A null value, an error or a failed response leaves
                        // Session.showDesc as it was.
                        val isShow = data == 1
                        findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.ivStyle).setImageResource(if (isShow) R.drawable.icon_show_desc else R.drawable.icon_display_desc)
                        Session.showDesc = isShow
                    }
                } else {
                    // The server's message is shown only when present; setData still runs
                    // afterwards.
                    it.msg?.toast()
                }
            }.doOnTerminate {
                setData()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    private fun updateUserMediaDisplayMode(isShow: Boolean) {
        // The server takes 1 for showing descriptions and 0 for hiding them.
        ApiManager.getInstance().houseDetailService.updateUserMediaDisplayMode(if (isShow) 1 else 0)
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe {
                showLoading()
            }.doOnNext {
                if (it.isOk) {
                    findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.ivStyle).setImageResource(if (isShow) R.drawable.icon_show_desc else R.drawable.icon_display_desc)
                    Session.showDesc = isShow
                    // Every page redraws its grid so the new mode appears at once; on failure
                    // nothing local changes and the icon keeps its old state.
                    fragments.forEach {
                        it.notifyImageGrid()
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnTerminate {
                // Runs after success or error, so the loading dialog never stays open.
                hideLoading()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun getHouseDetail(houseType: HouseType, pkHouse: String?, pkHouseDeal: String?) {
        // Shown before subscribing and again in doOnSubscribe; hideLoading in doOnTerminate
        // dismisses the dialog once the request ends.
        showLoading()
        ApiManager.getInstance().houseDetailService.getHouseDetail(
            houseType.string,
            pkHouse ?: "", pkHouseDeal ?: "",
            Session.getPKUser(),
            if (Session.getEnabledPriCommunity()) 1 else 0,
            Session.getOpenDealMode()
        )
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe {
                showLoading()
            }
            .doOnNext {
                if (it.isOk) {
                    it.data?.let { mHouseDetailResponse ->
                        // Cache the detail locally before building the pages
                        val item = HouseDetailEntity()
                        item.data = AppLike.gson.toJson(mHouseDetailResponse)
                        item.pkHouse = mHouseDetailResponse.house?.pkHouse
                        // The deal key is chosen by house type. New and Second use their own keys,
                        // and every other type falls back to the rent key.
                        item.pkHouseDeal = when (houseType) {
                            HouseType.New -> mHouseDetailResponse.houseDeal.pkHouseDealNew
                            HouseType.Second -> mHouseDetailResponse.houseDeal.pkHouseDealSecond
                            else -> mHouseDetailResponse.houseDeal.pkHouseDealRent
                        }
                        item.pkUser = Session.getPKUser()
                        // insertOrReplace writes the row so a later setData can read it from the
                        // cache instead of fetching again.
                        SQLiteManager.getDaoSession().houseDetailEntityDao.insertOrReplace(item)
                        // As in the cached path, the builder gets the resolved keys before the
                        // pages are created.
                        builder.pkHouse = mHouseDetailResponse.houseDeal.pkHouse
                        builder.pkDeal = mHouseDetailResponse.houseDeal.getPKHouseDeal(builder.houseType)
                        val mModel = HouseModel().DetailToModel(mHouseDetailResponse, houseType)
                        needStages(mModel, mHouseDetailResponse)
                    }
                } else {
                    // On failure the message is shown with its code, and no pages are created.
                    it.msg.showMsg(it.code)
                }
            }
            .doOnTerminate {
                // Dismisses the loading dialog whether the fetch succeeded or failed.
                hideLoading()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Set to true while a sort is in progress and back to false afterwards; switchFragment checks
     * the flag on every tab change.
     */
    fun setSorting(sorting: Boolean) {
        this.isSorting = sorting
    }

    override fun onBackPressed() {
        // Only a house being created, from 10, goes through the image-count check; all other
        // routes simply finish.
        if (builder.from == 10) {
            onCreateBack()
        } else {
            finish()
        }
    }

    // When the company enforces a minimum picture count, leaving is blocked until it is reached
    private fun onCreateBack() {
        // The count query runs on the IO dispatcher, and its result is handled in a nested launch
        // on Main because dialogs, setResult and finish need the UI thread.
        GlobalScope.launch(Dispatchers.IO) {
            var size = 0
            var cursor: Cursor? = null
            try {
                // Counts this house's stored images, excluding GroupType 1; single quotes in the
                // key are doubled so they stay inside the SQL literal.
                val sql = "select count(*) from HouseImages where PKHouse='${builder.pkHouse?.replace("'", "''")}' and GroupType!=1"
                cursor = SQLiteManager.rawQuery(sql)
                cursor.moveToNext()
                size = cursor.getInt(0)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            launch(Dispatchers.Main) {
                // A count of zero always lets the page close, so only a partial upload is blocked.
                // With imageAddCount 5, three counted images show the dialog, while zero or five
                // images leave with RESULT_FROM_CREATE_CODE.
                if (size > 0 && commonSetting.ImageAddCountEnabled == 1) {
                    // For example, with ImageAddCount 5, a count of 4 shows the dialog, while a
                    // count of 5 passes.
                    if (size < commonSetting.ImageAddCount) {
                        DalvedorMaterialDialog.Builder(this@HouseImageActivity).apply {
                            title("提示")
                            content("公司限制了室内图单次上传至少${commonSetting.ImageAddCount}张才允许保存！")
                            positiveText("知道了")
                            onPositive { dialog ->
                                dialog.dismiss()
                            }
                        }.build().show()
                        // Leaves the coroutine with the activity still open; the user must add
                        // images or clear them before leaving.
                        return@launch
                    }
                }
                // The caller receives RESULT_FROM_CREATE_CODE when a created house leaves this page.
                setResult(RESULT_FROM_CREATE_CODE, Intent())
                finish()
            }
        }
    }

}
