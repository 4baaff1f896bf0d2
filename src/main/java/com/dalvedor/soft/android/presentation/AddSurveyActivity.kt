/*
 * Runs one screen where the user adds a survey (mode 1), a survey re-shoot (mode 2) or an empty
 * viewing (mode 3) for one house, with photos, a remark and, when attendance rules allow, a field
 * sign-in tied to the current location. initView reads the intent extras and company and
 * attendance settings, then sets up the photo grids, permission requesters, location and the sign
 * view model in that order. Photos come back through onActivityResult into surveyImages or
 * signImages. Each list keeps an "add" placeholder as its last entry. On submit, checkParamRight
 * fills and validates houseSurveyRecord, and saveHouseSurvey fetches approval users before
 * launching saveHouseSurveyRecord. Field sign results then flow through the FieldSignViewModel
 * observers into createApproval and end in approve or approveAddSurvey, which close the screen.
 */
package com.dalvedor.soft.android.presentation

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.InputFilter
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.baidu.location.BDLocation
import com.dalvedor.module.biz.house.housefile.FileUploadUtils
import com.dalvedor.module.biz.house.survey.AddSignAdapter
import com.dalvedor.module.biz.house.survey.AddSurveyAdapter
import com.dalvedor.module.biz.house.survey.HouseSurveyRecord
import com.dalvedor.module.biz.house.survey.SelectHouseTagBottomDialog
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.entity.AttendanceRulesEntity
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.extensions.addAfterTextChangedListener
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.approval.ObjectImageModel
import com.dalvedor.module.sdk.net.apis.attendance.res.AddOutSignRecordRes
import com.dalvedor.module.sdk.net.scenario.UploadImageScenario
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.activity.visit.HouseDetailApprovalRefresh
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SoftInputUtil
import com.dalvedor.module.sdk.utils.baiduMap.LocService
import com.dalvedor.module.sdk.utils.baiduMap.LocationListener
import com.dalvedor.module.sdk.utils.baiduMap.LocationManager
import com.dalvedor.module_common.utils.BitmapUtils
import com.dalvedor.module_common.utils.ImageProcessor
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Attendance.attendance_3.field.viewmodel.FieldSignViewModel
import com.dalvedor.soft.android.Attendance.attendance_3.punch.PunchDelegate
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean
import com.dalvedor.soft.android.Attendance.attendance_3.utils.PunchHandler
import com.dalvedor.soft.android.Attendance.attendance_3.utils.SignUtils
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import java.io.File
import java.util.UUID

import kotlinx.android.synthetic.main.module_house_activity_add_survey.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * Several fields and methods are internal rather than private, so code elsewhere in the same
 * module can read and change this screen's state and call its upload and approval helpers.
 */
class AddSurveyActivity : BaseLoadingActivity() {

    /**
     * Read from the "mode" extra with default 1. Mode 3 is the case isAddNonSurvey tests for, and
     * mode 2 is the only mode that shows the replace/continue radio group.
     */
    internal var mode: Int = 1

    private lateinit var houseDetail: HouseDetailResponse

    internal var houseType: Int = 0

    /**
     * Upper bound for house images, read from the "maxCount" extra with default 30. It feeds the
     * remaining-photo arithmetic in initSurvey and refreshSurveyPhotoLeft.
     */
    private var maxCount: Int = 30

    /**
     * Only matters in mode 2: it picks the remaining-count formula, and in saveHouseSurvey value 1
     * turns the record into SurveyType 1 with IsAddSurveyAgain set. It starts at 2, which matches
     * the ripping radio button that initView checks.
     */
    private var operationType: Int = 2// 1：续拍 2：替换
    internal val addSurveyAdapter = AddSurveyAdapter()
    /**
     * The trailing entry whose path is "add" is shown by the adapter as the add cell. New photos
     * are inserted at size - 1, so the placeholder stays last and the number of real photos is
     * always size - 1.
     */
    internal val surveyImages = arrayListOf<HouseImagesEntity>(HouseImagesEntity().apply {
        imgPath = "add"
    })
    private var signUtils: SignUtils? = null
    private val signAdapter = AddSignAdapter()
    /**
     * Same pattern as surveyImages but with plain path strings; the "add" entry stays last and
     * every insert goes just before it.
     */
    internal val signImages = arrayListOf<String>("add")

    private var easyPermission: EasyPermission? = null
    private var locationPermission: EasyPermission? = null
    /**
     * Set by the grid click handlers just before the shared camera permission request, so
     * onPermissionsAccess knows which grid the photo is for.
     */
    private var type: Int = 1//1 实勘 2 外勤
    /**
     * True only when attendance is enabled and the stored rule has signWithHouseSurvey equal to 1.
     * It turns on the location block, the location check on submit and the sign photo rules.
     */
    private var signWithSurvey = false
    internal var signViewModel: FieldSignViewModel? = null
    private var punchDelegate: PunchDelegate? = null
    private var locService: LocService? = null
    private var locationLister: LocationListener? = null

    /**
     * Starts true so the map preview ignores clicks until the first successful location fix.
     */
    private var mLocateFailed = true

    /**
     * MediaStore row created by openCamera for the camera to write into. onActivityResult reads
     * its file path on success or deletes the row on cancel.
     */
    private var mPicUri: Uri? = null

    /**
     * A fresh UUID key is made when the activity is built, and both upload helpers attach their
     * images to this key.
     */
    internal var houseSurveyRecord = HouseSurveyRecord().apply {
        PKHouseSurveyRecord = UUID.randomUUID().toString()
    }

    /**
     * Kept from a successful field sign result so its score can be passed to signUtils.sign,
     * defaulting to 0.0 when absent.
     */
    private var addOutSignRecordRes: AddOutSignRecordRes? = null

    internal var pkOutSignRecord = ""

    internal var address = ""

    internal var objectType = 2
    internal var approveUsers = ArrayList<String>()

    /**
     * When 1, createApproval submits an approval through the view model instead of signing
     * locally.
     */
    internal var approveOpen = 0

    /**
     * Decides whether approve reports the field sign part as pending or as done. It is also passed
     * inverted to submitApproval, which gets 0 when this is true and 1 otherwise.
     */
    internal var needApproval = false

    /**
     * Read once at construction; both the minimum-photo hint and the minimum-photo check use its
     * ImageAddCount settings.
     */
    private val commonSetting = CompanySettings.getInstance()
        .commonSetting

    // 强制外勤照片配置
    internal var staffOutMustTakePhotos = false

    // 是否在考勤时间内
    private var inSignTime = false

    /**
     * Attendance rule loaded from local storage in initView; it may be null, in which case
     * sign-with-survey and forced photos stay off.
     */
    private var mAttendanceRule: AttendanceRulesEntity? = null

    /**
     * Built on the first showPopWindow call only, so its click listener keeps the requestCode from
     * that first call.
     */
    private var mPopHelper: PopupWindowHelper? = null

    override fun getLayoutId(): Int {
        return R.layout.module_house_activity_add_survey
    }

    /**
     * Order matters: the extras, attendance flags and inSignTime must be set before initSurvey and
     * initSign read them. initPermission must run before initSign, which may immediately request
     * location permission.
     */
    override fun initView() {

        mode = intent.getIntExtra("mode", 1)
        // The caller must supply a HouseDetailResponse under "houseDetail"; a missing extra throws
        // here, and every later count and key lookup depends on it.
        houseDetail = intent.getParcelableExtra<HouseDetailResponse>("houseDetail")!!
        houseType = intent.getIntExtra("houseType", 0)
        maxCount = intent.getIntExtra("maxCount", 30)
        val canAddAgain = CompanySettings.getInstance().CanAddSurveyAgain

        when (mode) {
            1 -> {
                title_bar.setTitleText("添加实勘")
                survey_radioGroup.visibility = View.INVISIBLE
            }
            2 -> {
                title_bar.setTitleText("添加实勘翻录")
                // Both branches check the ripping button so the UI matches operationType 2.
                // canAddAgain only decides whether the user can see the group and switch to
                // continue-adding.
                if (!canAddAgain) {
                    survey_radioGroup.visibility = View.GONE
                    val button = survey_radio_button_ripping
                    button.isChecked = true
                } else {
                    survey_radioGroup.visibility = View.VISIBLE
                    val button = survey_radio_button_ripping
                    button.isChecked = true
                }
            }
            else -> {
                title_bar.setTitleText("添加空看")
                survey_radioGroup.visibility = View.INVISIBLE
                sign_title.text = "照片"
                sign_photo_title.visibility = View.GONE
                rvAddSurveyPhotoList.visibility = View.GONE
            }
        }

        // The minimum-count hint is shown only for survey modes, matching the check in
        // checkParamRight that skips mode 3.
        if (commonSetting.ImageAddCountEnabled == 1 && !isAddNonSurvey()) {
            tvSurveyMin.text = "（至少${commonSetting.ImageAddCount}张）"
        }

        // The required-remark marker is always shown for modes 1 and 2. For mode 3 it is shown
        // only when EmptyViewRequiredRemark is nonzero.
        tvMust.visibility =
            if (mode != 3 || CompanySettings.getInstance().commonSetting.EmptyViewRequiredRemark != 0) View.VISIBLE else View.GONE
        // Caps the remark at 200 characters so the counter below can never exceed 200/200.
        et_description.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(200)
        )

        et_description.addAfterTextChangedListener {
            val length = it?.length ?: 0
            tv_num.text = "$length/200"
        }

        mAttendanceRule = AttendanceRulesEntity.getEntityFromSql()
        if (CompanySettings.getInstance().UseAttendance && mAttendanceRule != null) {
            signWithSurvey = mAttendanceRule!!.signWithHouseSurvey == 1
            staffOutMustTakePhotos = mAttendanceRule?.staffOutMustTakePhotos == 1;
        }

        val attendanceTimesEntity = PunchHandler.getAttendanceTimesEntity(Session.getPKUser())
        attendanceTimesEntity?.apply {
            // Minutes since midnight, so 09:30 gives 9 * 60 + 30 = 570, compared against the
            // staff-out begin and end times. inSignTime stays false when no attendance times
            // entity exists for the user.
            val currentTime = DateUtils.getDate().run { hours * 60 + minutes }
            if (com.dalvedor.module_common.utils.DateUtils.isInSignTime(
                    currentTime,
                    staffOutBeginTime,
                    staffOutEndTime
                )
            ) {
                inSignTime = true
            }
        }

        initPermission()

        initSurvey()
        initSign()
        initMap()
        initViewModel()

        // checkParamRight both fills houseSurveyRecord and validates it, so saveHouseSurvey only
        // runs on a record that passed every check.
        btnHouseEntrust.setOnShakeLessClickListener {
            if (checkParamRight()) {
                saveHouseSurvey()
            }
        }

        // Switching between ripping and continue-adding changes operationType and the title, then
        // recomputes numLeft. The adapter cap becomes numLeft plus the real photo count; with
        // numLeft 5 and three photos (size 4), the cap is 5 + 4 - 1 = 8.
        survey_radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == survey_radio_button_ripping.id) {
                operationType = 2
                title_bar.setTitleText("添加实勘翻录")
                val left = num_survey_photo_left.text.toString()
                num_survey_photo_left.text = refreshSurveyText(left)
            } else {
                title_bar.setTitleText("添加实勘")
                operationType = 1
                val left = num_survey_photo_left.text.toString()
                num_survey_photo_left.text = refreshSurveyText(left)
            }
            refreshSurveyPhotoLeft()
            addSurveyAdapter.maxCount = numLeft + surveyImages.size - 1
            addSurveyAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds two requesters once. The camera one asks for camera and storage, and its success
     * branch depends on type and mode; the location one starts a location fix.
     */
    private fun initPermission() {
        easyPermission =
            EasyPermission.build()
                .mRequestCode(REQUEST_CAMERA_PERMISSION)
                .mAlertInfo(
                    PermissionAlertInfo(
                        "示例助手需要拍照、存储权限",
                        "示例助手需要拍照权限，以便您能够正常拍照；通过选择拍照以及相册图片上传。拒绝或取消授权将影响以上功能，不影响使用其他服务"
                    )
                )
                .setAutoOpenAppDetails(true)
                .mPerms(
                    *arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
                .mResult(object : EasyPermissionResult() {
                    // type 1 is the survey grid. In mode 3 it always opens the camera; otherwise
                    // SurveyMobilePhotoAlbum equal to 1 offers a chooser between gallery and
                    // camera. type 2 always uses the camera, so sign photos cannot come from the
                    // gallery.
                    override fun onPermissionsAccess(requestCode: Int) {
                        super.onPermissionsAccess(requestCode)
                        if (type == 1) {
                            if (mode == 3) {
                                openCamera(TAKE_SURVEY_PHOTO)
                            } else {
                                val surveyMobilePhotoAlbum =
                                    CompanySettings.getInstance().commonSetting.SurveyMobilePhotoAlbum
                                if (surveyMobilePhotoAlbum == 1) {
                                    showPopWindow(TAKE_SURVEY_PHOTO)
                                } else {
                                    openCamera(TAKE_SURVEY_PHOTO)
                                }
                            }
                        } else {
                            openCamera(TAKE_SIGN_PHOTO)
                        }
                    }

                    override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
                        super.onPermissionsDismiss(requestCode, permissions)
                    }

                    override fun onDismissAsk(
                        requestCode: Int,
                        permissions: List<String>
                    ): Boolean {
                        return super.onDismissAsk(requestCode, permissions)
                    }

                    override fun openAppDetails() {
                        super.openAppDetails()
                    }
                })

        // Requested from initSign when signing with the survey and from the address icon. Once
        // granted, it goes straight to loadLocation.
        locationPermission =
            EasyPermission.build()
                .mRequestCode(REQUEST_LOCATION_PERMISSION)
                .mAlertInfo(PermissionAlertInfo("示例助手需要定位权限", "示例助手需要定位权限，以便您能够准确定位当前位置。拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                .setAutoOpenAppDetails(true)
                .mPerms(
                    *arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
                .mResult(object : EasyPermissionResult() {
                    override fun onPermissionsAccess(requestCode: Int) {
                        super.onPermissionsAccess(requestCode)
                        loadLocation()
                    }

                    override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
                        super.onPermissionsDismiss(requestCode, permissions)
                    }

                    override fun onDismissAsk(
                        requestCode: Int,
                        permissions: List<String>
                    ): Boolean {
                        return super.onDismissAsk(requestCode, permissions)
                    }

                    override fun openAppDetails() {
                        super.openAppDetails()
                    }
                })
    }

    /**
     * Wires the field sign flow. A sign result leads either to createApproval(-1) or to a punch
     * model fetch, punch models lead to createApproval with a status, and the approval result
     * leads to approve. signUtils calls approve once its own sign finishes.
     */
    private fun initViewModel() {
        punchDelegate = PunchDelegate(this)
        signUtils = SignUtils(this, false, false) {
            approve()
        }
        signViewModel = ViewModelProvider(this)[FieldSignViewModel::class.java]
        signViewModel!!.getFieldSignData().observe(this) {
            hideLoading()
            // Only signResult "1" counts as success. When the stored rule has outSignAsAttendance
            // equal to 1, the user chooses in the check dialog between a plain field record
            // (createApproval(-1)) and punch models for the current address.
            if ("1" == it.signResult) {
                addOutSignRecordRes = it
                val entity = AttendanceRulesEntity.getEntityFromSql()
                if (entity?.outSignAsAttendance == 1) {
                    punchDelegate?.showOutSignCheck({
                        createApproval(-1)
                    }) {
                        signViewModel?.getPunchModels(Session.getPKUser(), address)
                    }
                } else {
                    createApproval(-1)
                }
            } else {
                "外勤打卡失败，请重试".toast()
            }
        }
        // Type 2 items map to 6 when late, 7 when quitting early, 0 otherwise, or -2 when signing
        // is not allowed. A type 3 item maps to 0 only when it is the last one. Each matching item
        // triggers its own createApproval call, and other item types are ignored.
        signViewModel!!.punchData.observe(this) { data ->
            (data as List<IPunchBean>).forEach {
                if (it.getItemType() == 2) {
                    if (it.canSign()) {
                        if (it.isLate()) {
                            createApproval(6, it)
                        } else if (it.isEarlyQuit()) {
                            createApproval(7, it)
                        } else {
                            createApproval(0, it)
                        }
                    } else {
                        createApproval(-2, it)
                    }
                } else if (it.getItemType() == 3 && it.isLast()) {
                    createApproval(0, it)
                }
            }
        }
        // true means the approval was submitted, so the result dialog or toast from approve
        // follows.
        signViewModel!!.createApprovalResult.observe(this) {
            if (it) {
                approve()
            } else {
                "外勤申请提交失败".toast()
            }
        }
    }

    /**
     * With approveOpen 1, every status goes to submitApproval, with negative statuses collapsed to
     * -1 (so -2 becomes -1 and 6 stays 6); the result comes back through createApprovalResult.
     * Otherwise -2 shows the unsigned dialog, 0 and 6 sign directly, 7 asks whether to leave
     * early, and any other status goes straight to approve. A null punchBean with -2, 0, 6 or 7
     * does nothing.
     */
    internal fun createApproval(signStatus: Int, punchBean: IPunchBean? = null) {
        if (approveOpen == 1) {
            val currentTime = if (signStatus < 0) -1 else signStatus
            signViewModel?.submitApproval(
                pkOutSignRecord,
                currentTime,
                punchBean?.signType ?: 0,
                objectType,
                houseSurveyRecord.Address,
                if (needApproval) 0 else 1,
                approveUsers
            )
        } else {
            when (signStatus) {
                -2 -> punchBean?.let {
                    punchDelegate?.showUnSigned(it.limitOnTime()) {
                        approve()
                    }
                }
                0, 6 -> punchBean?.let {
                    signUtils?.sign(
                        it.signType,
                        "",
                        2,
                        pkOutSignRecord,
                        addOutSignRecordRes?.score ?: 0.0
                    )
                }
                7 -> punchBean?.let { data ->
                    punchDelegate?.showEarlyQuit(data, {
                        approve()
                    }) {
                        signUtils?.sign(
                            data.signType,
                            "",
                            2,
                            pkOutSignRecord,
                            addOutSignRecordRes?.score ?: 0.0
                        )
                    }
                }
                else -> approve()
            }
        }
    }

    /**
     * Mode 3 hides the survey section and skips all grid setup, so no survey adapter listeners
     * exist in that mode.
     */
    private fun initSurvey() {
        if (mode == 3) {
            sign_title_container.visibility = View.GONE
            return
        }

        rvAddSurveyPhotoList.layoutManager = GridLayoutManager(this, 3)

        val houseCount = houseDetail.relatedInfo?.houseImageCount ?: 0
        val planCount = houseDetail.relatedInfo?.planImageCount ?: 0
        val surveyCount = houseDetail.relatedInfo?.surveyImageCount ?: 0

        // Plan images are added back, so they do not use up the cap. Replacing also adds back the
        // existing survey images. With maxCount 30, 20 house, 2 plan and 5 survey images, mode 1
        // allows 30 - 20 + 2 = 12 and mode 2 replacing allows 17. At init, mode 2 always uses the
        // replace formula because operationType starts at 2.
        val addCount = when {

            mode == 1 -> {
                maxCount - houseCount + planCount
            }

            mode == 2 && operationType == 2 -> {
                maxCount - houseCount + planCount + surveyCount
            }

            mode == 2 && operationType == 1 -> {
                maxCount - houseCount + planCount
            }
            else -> {
                0
            }
        }

        addSurveyAdapter.maxCount = addCount

        rvAddSurveyPhotoList.adapter = addSurveyAdapter
        addSurveyAdapter.setNewData(surveyImages)
        refreshSurveyPhotoLeft()

        // Tapping the placeholder hides the keyboard and starts the camera permission flow for the
        // survey grid. Tapping a photo opens the viewer on the real paths with the placeholder
        // dropped, so position still matches because the placeholder is last.
        addSurveyAdapter.setOnItemClickListener { adapter, view, position ->
            if ("add" == surveyImages[position].ImgPath) {
                SoftInputUtil.hideSoftInput(view)
                type = 1
                easyPermission?.requestPermission()
            } else {
                val images = surveyImages.map { it.ImgPath }.toMutableList()
                images.removeAt(surveyImages.size - 1)
                Launcher.enterImageViewActivity(
                    this,
                    9,
                    position,
                    ArrayList<String>(images),
                    false,
                    IMAGE_VIEWER
                )
            }
        }

        // Deleting recomputes numLeft so the gallery limit and the hint follow. Setting a label
        // writes the chosen tag onto the entity in place and redraws only that row.
        addSurveyAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = addSurveyAdapter.data.get(position) as HouseImagesEntity
            if (view.id == R.id.bt_del) {
                surveyImages.removeAt(position)
                addSurveyAdapter.setNewData(surveyImages)
                refreshSurveyPhotoLeft()
            } else if (view.id == R.id.tv_set_label) {
                SelectHouseTagBottomDialog(
                    this,
                    item.PKHouseImageTag
                ) { pkTag ->
                    item.PKHouseImageTag = pkTag
                    addSurveyAdapter.notifyItemChanged(position)
                }.show()
            }
        }
    }

    /**
     * The location block and permission request appear only when signing with the survey. The
     * warning shows when the current time is outside the staff-out window.
     */
    private fun initSign() {
        if (signWithSurvey) {
            ll_sign_with_survey.visibility = View.VISIBLE
            if (!inSignTime) {
                tv_sign_with_survey_warning.visibility = View.VISIBLE
            }
            rlMap.visibility = View.VISIBLE
            locationPermission?.requestPermission()
        } else {
            ll_sign_with_survey.visibility = View.GONE
            view.visibility = View.VISIBLE
            rlMap.visibility = View.GONE
        }

        // Mode 3 always keeps the sign grid, because its photos are the empty viewing photos.
        // Other modes show the grid only when signing with the survey, inside the sign window and
        // with forced photos; otherwise the setup stops here.
        if (isAddNonSurvey()) {
            num_sign_photo_left.text =
                if (shouldTakeSignPhoto()) "请至少上传1张照片作为考勤使用" else "空看照片将不会上传到房源照片中"
        } else if (!signWithSurvey || !inSignTime || !staffOutMustTakePhotos) {
            signContainer.visibility = View.GONE
            return
        }

        rvAddSignPhotoList.layoutManager = GridLayoutManager(this, 3)
        rvAddSignPhotoList.adapter = signAdapter
        signAdapter.setNewData(signImages)

        signAdapter.setOnItemClickListener { adapter, view, position ->
            if ("add" == signImages[position]) {
                SoftInputUtil.hideSoftInput(view)
                type = 2
                easyPermission?.requestPermission()
            } else {
                val images = ArrayList<String>(signImages)
                images.removeAt(signImages.size - 1)
                Launcher.enterImageViewActivity(
                    this,
                    9,
                    position,
                    images,
                    false,
                    IMAGE_VIEWER
                )
            }
        }

        // Deletion needs no count refresh because the sign grid has no remaining-count limit.
        signAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.bt_del) {
                signImages.removeAt(position)
                signAdapter.setNewData(signImages)
            }
        }
    }

    /**
     * The address icon retries location. The map preview opens the location screen using the
     * session's coordinates rather than the record's.
     */
    private fun initMap() {
        ivAddress.setOnClickListener {
            locationPermission?.requestPermission()
        }
        ivMap.setOnClickListener {
            if (mLocateFailed) return@setOnClickListener
            Launcher.enterHouseLocationMapActivity(
                Session.MineLatitude,
                Session.MineLongitude,
                "",
                "考勤位置"
            )
        }
    }

    /**
     * The listener is created and registered once, on the first call; later calls only restart the
     * service. Each callback stops the service, so every request yields at most one fix.
     */
    private fun loadLocation() {
        if (locService == null) {
            locService = LocationManager.getInstance(applicationContext).locService
            locationLister = object : LocationListener() {
                override fun onSuccessCallback(bdLocation: BDLocation) {
                    locService?.stop()
                    mLocateFailed = false
                    indicateLocation(
                        bdLocation.district + bdLocation.street,
                        bdLocation.latitude,
                        bdLocation.longitude
                    )
                }

                override fun onFailureCallback(locType: Int, locDescribe: String) {
                    locService?.stop()
                    mLocateFailed = true
                }
            }
            locService?.registerListener(locationLister)
        }
        locService?.start()
    }

    /**
     * Writing the fix into houseSurveyRecord is what lets the non-zero latitude and longitude
     * check in checkParamRight pass.
     */
    private fun indicateLocation(address: String, latitude: Double, longitude: Double) {
        tvAddress.text = address
        BitmapUtils.loadStaticImageFromMap(this, ivMap, latitude, longitude, ZOOM_LEVEL)
        this.address = address
        houseSurveyRecord.Address = address
        houseSurveyRecord.Latitude = latitude
        houseSurveyRecord.Longitude = longitude
    }

    /**
     * Remaining survey photo slots, shared by the count hint, the radio listener's adapter cap and
     * the gallery selection limit.
     */
    private var numLeft: Int = 0

    private fun showPopWindow(requestCode: Int) {
        if (mPopHelper == null) {
            mPopHelper = PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop).apply {
                removeBottomTitle()
                setViewContent(R.id.first_item, "本地照片")
                setViewContent(R.id.last_item, "立即拍照")
                setOnItemClickListener { index ->
                    when (index) {
                        R.id.first_item -> {
                            openLocalImages()
                        }
                        R.id.last_item -> {
                            openCamera(requestCode)
                        }
                    }
                }
            }
        }

        mPopHelper?.showPopupBottom()
    }

    /**
     * Inserts an empty image row first and passes its Uri as EXTRA_OUTPUT, so the camera writes
     * the full-size picture there; onActivityResult then reads that row back through mPicUri.
     */
    private fun openCamera(requestCode: Int) {
        val intent = Intent()
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        mPicUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPicUri);
        startActivityForResult(intent, requestCode)
    }

    /**
     * Limits gallery selection to numLeft, so selection cannot go past the current remaining
     * count.
     */
    private fun openLocalImages() {
        PictureSelectorHelper.openGallery(this, numLeft, LOCAL_PHOTO)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {

            // Paths are inserted before the placeholder in selection order, and null entries are
            // dropped. The result code is not checked, so an empty result simply adds nothing.
            LOCAL_PHOTO -> {
                val selectList = ImageUtil.getRealPathFromAlbum(data)

                selectList.filterNotNull().forEach {
                    surveyImages.add(surveyImages.size - 1, HouseImagesEntity().apply {
                        imgPath = it
                    })
                }

                addSurveyAdapter.setNewData(surveyImages)
                refreshSurveyPhotoLeft()
            }

            TAKE_SURVEY_PHOTO -> {

                if (resultCode == RESULT_OK) {

                    // The DATA column gives a file system path, which the upload helpers later
                    // check with File(path).exists() before processing.
                    mPicUri?.let { uri ->
                        val projection = arrayOf(MediaStore.Images.Media.DATA)
                        contentResolver.query(uri, projection, null, null, null)
                            ?.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    val index =
                                        cursor.getColumnIndex(projection[0])
                                    val imgPath = cursor.getString(index)
                                    if (TextUtils.isEmpty(imgPath)) {
                                        "获取图片失败".toast()
                                        return
                                    }

                                    surveyImages.add(
                                        surveyImages.size - 1,
                                        HouseImagesEntity().apply {
                                            ImgPath = imgPath
                                        })

                                    addSurveyAdapter.setNewData(surveyImages)
                                    cursor.close()
                                }
                            }
                    }
                } else {
                    // No photo was taken, so the empty row created in openCamera is removed.
                    mPicUri?.let { contentResolver.delete(it, null, null) }
                }

                // Runs on both success and cancel so the remaining count stays in step with
                // surveyImages.
                refreshSurveyPhotoLeft()
            }

            // Same read-back as for survey photos, but the path goes into signImages, and there is
            // no count refresh since that grid has no limit.
            TAKE_SIGN_PHOTO -> {
                if (resultCode == RESULT_OK) {
                    mPicUri?.let { uri ->
                        val projection = arrayOf(MediaStore.Images.Media.DATA)
                        contentResolver.query(uri, projection, null, null, null)
                            ?.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    val index =
                                        cursor.getColumnIndex(projection[0])
                                    val imgPath = cursor.getString(index)
                                    if (TextUtils.isEmpty(imgPath)) {
                                        "获取图片失败".toast()
                                        return
                                    }
                                    signImages.add(signImages.size - 1, imgPath)
                                    signAdapter.setNewData(signImages)
                                    cursor.close()
                                }
                            }
                    }
                } else {
                    mPicUri?.let { contentResolver.delete(it, null, null) }
                }
            }
        }
    }

    /**
     * The record is filled before any check, so later saving and uploads use the same key, house
     * and timestamp. The checks run in order: pending approval, remark, location, survey photos,
     * then sign photos. The first failure shows its message and returns false.
     */
    private fun checkParamRight(): Boolean {
        houseSurveyRecord.apply {
            PKHouse = houseDetail.houseDeal.PKHouse
            Description = et_description.text.toString().trim()
            CreateTime = DateUtils.getTimeNow()
            SurveyType = mode
            HouseType = this@AddSurveyActivity.houseType
        }
        // Survey modes are blocked while the house already has a survey waiting for approval; mode
        // 3 skips this check.
        if (!isAddNonSurvey() && houseDetail.relatedInfo?.hasPendingApproveSurvey == true) {
            DalvedorMaterialDialog.Builder(this@AddSurveyActivity)
                .title("提示")
                .content("操作失败，当前房源实勘处于待审批状态！")
                .positiveText("好的")
                .onPositive {
                    it.dismiss()
                }
                .build().apply {
                    show()
                }
            return false
        }
        // The trimmed remark needs at least 5 characters: "abcd" is rejected and "abcde" passes.
        // Mode 3 requires it only when EmptyViewRequiredRemark equals 1.
        if ((mode != 3 || CompanySettings.getInstance().commonSetting.EmptyViewRequiredRemark == 1) && houseSurveyRecord.Description.length <= 4) {
            "请填写有意义的备注！".toast()
            return false
        }

        if (signWithSurvey) {
            // A coordinate of exactly 0.0 is treated as no fix, since indicateLocation is the only
            // place that sets them here.
            if (houseSurveyRecord.Latitude == 0.0 || houseSurveyRecord.Longitude == 0.0) {
                "定位失败请重新定位！".toast()
                return false
            }
        }

        // The local list shadows the field and excludes the placeholder, so isEmpty means no real
        // photos.
        val surveyImages = surveyImages.filter { it.ImgPath != "add" }
        if (!isAddNonSurvey()) {
            if (surveyImages.isEmpty()) {
                "请添加实勘照片！".toast()
                return false
            }

            if (commonSetting.ImageAddCountEnabled == 1 && surveyImages.size < commonSetting.ImageAddCount) {
                "公司限制了单次上传至少${commonSetting.ImageAddCount}张才允许保存！".toast()
                return false
            }
        }

        // Sign photos are required when shouldTakeSignPhoto holds, and in mode 3 they are the
        // required empty viewing photos.
        val signImages = signImages.filter { it != "add" }
        if (signImages.isEmpty()) {
            if (shouldTakeSignPhoto()) {
                "请添加考勤照片！".toast()
                return false
            } else if (isAddNonSurvey()) {
                "请添加空看照片！".toast()
                return false
            }
        }

        return true
    }

    /**
     * Same base formula as initSurvey minus the photos already added, which is size - 1 because of
     * the placeholder. With maxCount 30, 20 house and 2 plan images, mode 1 with three photos
     * gives 30 - 20 + 2 - 3 = 9.
     */
    private fun refreshSurveyPhotoLeft() {
        val houseCount = houseDetail.relatedInfo?.houseImageCount ?: 0
        val planCount = houseDetail.relatedInfo?.planImageCount ?: 0
        val surveyCount = houseDetail.relatedInfo?.surveyImageCount ?: 0

        val addCount = surveyImages.size - 1
        val left = when {

            mode == 1 -> {
                // 添加实勘到房源
                maxCount - houseCount + planCount - addCount
            }

            mode == 2 && operationType == 2 -> {
                // 翻录
                maxCount - houseCount + planCount + surveyCount - addCount
            }

            mode == 2 && operationType == 1 -> {
                // 继续添加
                maxCount - houseCount + planCount - addCount
            }
            else -> {
                0
            }
        }

        numLeft = left

        val sb = StringBuilder()
        sb.append("还可上传")
            .append(numLeft)
            .append('张')

        // The parenthesised suffix is added only for modes 1 and 2, so mode 3 shows just the
        // count.
        when (mode) {
            1 -> {
                sb.append("(同步至房源图片)")
            }
            2 -> {
                sb.append(
                    if (operationType == 1) "(继续添加实勘)" else "(替换原实勘)"
                )
            }
        }

       num_survey_photo_left.text = sb.toString()
    }

    /**
     * The lazy pattern with lookbehind and lookahead replaces only the text between the first "("
     * and the next ")" and keeps the parentheses. This matches the ASCII brackets written by
     * refreshSurveyPhotoLeft.
     */
    private fun refreshSurveyText(num_string: String): String {
        if (mode == 1) {
            return "(?<=\\().+?(?=\\))".toRegex().replace(num_string, "同步至房源图片")
        } else {
            return if (operationType == 1) {
                "(?<=\\().+?(?=\\))".toRegex().replace(num_string, replacement = "继续添加实勘")
            } else {
                "(?<=\\().+?(?=\\))".toRegex().replace(num_string, "替换原实勘")
            }
        }
    }

    /**
     * All three must hold, so outside the staff-out window no sign photo is ever required.
     */
    private fun shouldTakeSignPhoto(): Boolean {
        return signWithSurvey && staffOutMustTakePhotos && inSignTime
    }

    /**
     * Adds the SignOut permission on top of signing with the survey and being inside the sign
     * window.
     */
    internal fun canOutSign(): Boolean {
        return signWithSurvey && inSignTime && DalvedorPermission.hasPermission(PermissionType.SignOut)
    }

    /**
     * Mode 2 continue-adding is saved as SurveyType 1 with IsAddSurveyAgain set, so it takes
     * approval type 10 like mode 1. Replacing takes 22, and any other type takes 20.
     */
    private fun saveHouseSurvey() {
        showLoading()

        if (operationType == 1 && mode == 2) {
            houseSurveyRecord.IsAddSurveyAgain = true
        }
        if (mode == 2 && operationType == 1) {
            houseSurveyRecord.SurveyType = 1
        } else {
            houseSurveyRecord.SurveyType = mode
        }

        val approveType = when (houseSurveyRecord.SurveyType) {
            1 -> 10
            2 -> 22

            // 空看
            else -> 20
        }

        SendSystemMessageToUser.getApprovalUsers(
            approveType,
            1,
            "",
            houseType
        ) {
            // The second component of the callback value becomes Approvestatus. Approval messages
            // treat 0 as pending and any other value as done.
            val (_, isApproval) = it
            houseSurveyRecord.Approvestatus = isApproval
            lifecycleScope.launch {
                saveHouseSurveyRecord()
            }
        }
    }

    internal fun isAddNonSurvey() = mode == 3

    /**
     * Status 0 shows a pending dialog and closes the screen only after confirmation; any other
     * status toasts success and closes at once.
     */
    internal fun approveAddSurvey() {
        val prefix = if (isAddNonSurvey()) "空看" else "实勘"
        if (houseSurveyRecord.Approvestatus == 0) {
            DalvedorMaterialDialog.Builder(this@AddSurveyActivity)
                .content("${prefix}申请已提交，审批后生效")
                .positiveText("确定")
                .onPositive { dialog ->
                    dialog.dismiss()
                    closeActivity()
                }.build().show()
        } else {
            "${prefix}添加成功".toast()
            closeActivity()
        }
    }

    /**
     * Builds a success part and a pending part. With status 1 and no needApproval, the success
     * text covers both and the screen closes after a toast. With status 0 and needApproval,
     * everything is pending. The mixed cases show a dialog whose title names the part that
     * succeeded.
     */
    private fun approve() {
        val success = StringBuilder()
        val error = StringBuilder()

        val prefix = if (isAddNonSurvey()) "空看" else "实勘"

        if (houseSurveyRecord.Approvestatus == 0) {
            error.append(prefix)
        } else {
            success.append(prefix)
        }

        if (needApproval) {
            if (houseSurveyRecord.Approvestatus == 0) {
                error.append("及")
            }
            error.append("外勤")
        } else {
            if (houseSurveyRecord.Approvestatus == 1) {
                success.append("及")
            }
            success.append("外勤")
        }

        // The title is set only when both parts are non-empty, so a fully pending result shows a
        // dialog with an empty title.
        val span =
            if (TextUtils.isEmpty(error)) ""
            else if (TextUtils.isEmpty(success)) ""
            else "${success}添加成功"

        if (TextUtils.isEmpty(error)) {
            "${success}添加成功".toast()
            closeActivity()
        } else {
            DalvedorMaterialDialog.Builder(this@AddSurveyActivity)
                .title(span)
                .content("${error}申请已提交，审批后生效")
                .positiveText("确定")
                .onPositive { dialog ->
                    dialog.dismiss()
                    closeActivity()
                }.build().show()
        }
    }

    /**
     * Uploads the existing sign photo files one by one. Each model's Path is replaced first by the
     * processed local path and then by the server path. The upload call returns its response
     * directly, so this blocks its caller, and a null response or data throws.
     */
    internal fun uploadEmptySurveyImages(): ArrayList<ObjectImageModel> {
        val array = arrayListOf<ObjectImageModel>()
        val scenario = UploadImageScenario()
        signImages.filter {
            it != "add" && File(it).exists()
        }.forEach {
            val model = ObjectImageModel(
                UUID.randomUUID().toString(),
                "HouseSurveyRecords",
                houseSurveyRecord.PKHouseSurveyRecord,
                it,
                "fastdfs"
            )
            model.Path = ImageProcessor.processImage(this, it)
            // 上传照片
            val response = scenario.upload(model.Path)!!
            model.Path = response.data!!.path
            array.add(model)
        }
        return array
    }

    /**
     * Fills every real entry of surveyImages in place, including ones whose file is missing, which
     * are then skipped. SortValue is the list index, and ImageStatus is 2 unless Approvestatus is
     * 0. Only entries that FileUploadUtils marks as uploaded are returned.
     */
    internal fun uploadSurveyImages(): ArrayList<HouseImagesEntity> {
        val list = arrayListOf<HouseImagesEntity>()
        surveyImages.forEachIndexed index@{ index, item ->
            if (item.ImgPath == "add") {
                return@index
            }
            item.apply {
                PKHouseImage = UUID.randomUUID().toString()
                PKHouse = houseDetail.houseDeal.PKHouse
                PKUser = Session.getPKUser()
                PKHouseSurvey = houseSurveyRecord.PKHouseSurveyRecord
                CreateTime = DateUtils.getTimeNow()
                ImgType = "fastdfs"
                setDisplayModelInWebsite(1)
                SortValue = index
                ImageStatus = if (houseSurveyRecord.Approvestatus != 0) 2 else 1
            }
            if (!File(item.ImgPath).exists()) {
                return@index
            }

            val path = item.imgPath

            item.imgPath = ImageProcessor.processImage(
                this@AddSurveyActivity,
                path
            )
            FileUploadUtils.uploadImageSync(item)
            if (item.isUpload) {
                list.add(item)
            }
        }
        return list
    }

    /**
     * Posts the refresh event before finishing so subscribers can reload house approval data.
     */
    private fun closeActivity() {
        EventBus.getDefault().post(HouseDetailApprovalRefresh())
        finish()
    }

    /**
     * Stops and unregisters location updates so the service does not keep calling into a destroyed
     * activity. Both calls are skipped when loadLocation never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        locService?.stop()
        locService?.unregisterListener(locationLister)
    }

    /**
     * Request codes let onActivityResult and the permission requesters tell the callers apart, and
     * ZOOM_LEVEL sets the static map preview's zoom.
     */
    companion object {
        private const val REQUEST_CAMERA_PERMISSION = 100
        private const val LOCAL_PHOTO = 110
        private const val TAKE_SURVEY_PHOTO = 112
        private const val TAKE_SIGN_PHOTO = 113
        private const val IMAGE_VIEWER = 300
        private const val REQUEST_LOCATION_PERMISSION = 1
        private const val ZOOM_LEVEL = 17
    }
}
