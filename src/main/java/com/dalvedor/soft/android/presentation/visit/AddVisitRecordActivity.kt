/*
 * Screen that records a house-viewing visit. It collects the houses, the customer, a time window,
 * the viewing progress and any companions, validates them, and posts one visit record. The
 * BusinessType extra picks the mode once in initView. In mode 1 the customer comes from a
 * DemandModel and houses are picked from a list; in any other mode the house comes from the extras
 * and the customer is typed in. Confirm runs checkParams, then saveVisitRecord looks up approvers
 * and addVisitRecord uploads photos and posts JSON through an Rx chain. On success the screen
 * either closes or, when attendance rules tie sign-in to visits, starts a field sign-in with
 * outSign. Sign-in results come back through FieldSignViewModel LiveData observers registered in
 * initViewModel, and createApproval turns each one into an approval submission, a punch, or
 * closing the screen.
 */
package com.dalvedor.soft.android.presentation.visit

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.location.BDLocation
import com.dalvedor.module.biz.house.list.pick.HousePickMultipleListActivity
import com.dalvedor.module.biz.house.view.VisitCustomerView
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.entity.AttendanceRulesEntity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.attendance.res.AddOutSignRecordRes
import com.dalvedor.module.sdk.net.manager.VisitApiManager
import com.dalvedor.module.sdk.net.scenario.UploadImageScenario
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.PhotoListAdapter
import com.dalvedor.module.sdk.ui.activity.visit.HouseDetailApprovalRefresh
import com.dalvedor.module.sdk.ui.activity.visit.HouseVisit
import com.dalvedor.module.sdk.ui.activity.visit.Images
import com.dalvedor.module.sdk.ui.activity.visit.RefreshHouseEvent
import com.dalvedor.module.sdk.ui.activity.visit.VisitRecordReq
import com.dalvedor.module.sdk.ui.activity.visit.model.HouseVisitModel
import com.dalvedor.module.sdk.ui.attachment.RefreshVisitCount
import com.dalvedor.module.sdk.ui.pickerview.doublepicker.FromToTimePicker
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.baiduMap.LocService
import com.dalvedor.module.sdk.utils.baiduMap.LocationListener
import com.dalvedor.module.sdk.utils.baiduMap.LocationManager
import com.dalvedor.module_common.dialog.CommonListDialog
import com.dalvedor.module_common.utils.BitmapUtils
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Attendance.attendance_3.field.viewmodel.FieldSignViewModel
import com.dalvedor.soft.android.Attendance.attendance_3.punch.PunchDelegate
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean
import com.dalvedor.soft.android.Attendance.attendance_3.utils.PunchHandler
import com.dalvedor.soft.android.Attendance.attendance_3.utils.SignUtils
import com.dalvedor.soft.android.Utility.SimpleCacheOld
import com.dalvedor.soft.android.presentation.R
import com.google.gson.Gson

import io.reactivex.Observable

import java.io.File
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 添加带看
 *
 * BusinessType 0 从房源进入：带看房源固定为传入的房源，客户可选“有客源”或填写姓名电话；
 * BusinessType 1 从客源进入：客户固定为传入的需求，带看房源从房源列表中挑选。
 * 公司考勤规则开启“带看签到”时，保存带看后再提交一次外勤签到（照片与定位），签到审批与实勘相同。
 */
class AddVisitRecordActivity : BaseLoadingActivity() {

    /**
     * Mode flag read once from the BusinessType extra. Only 1 means entered from a customer
     * demand; 0, the default when the extra is missing, and any other value take the house branch.
     */
    private var businessType = 0

    private var enterType = 0

    /**
     * Starts as HouseType.Second and may be overwritten in initView, from the demand's HouseType_2
     * or the houseType extra. It is then stamped onto every added house and passed to house
     * picking and both approver lookups.
     */
    private var houseType: Int = HouseType.Second.value

    /**
     * 从客源进入时的需求；从房源进入时为空，客户信息取自 visitCustomerView
     */
    private var demandModel: DemandModel? = null

    /**
     * Fixed for the life of the screen. The approver lookup, the posted record and
     * ApprovalResultHandler all see the same key, and a retry after a failed save reuses it.
     */
    private val pkCustomerVisitRecord = UUID.randomUUID().toString()

    private val houseAdapter by lazy(HouseAdapterInitializer)

    private val photoAdapter by lazy(PhotoAdapterInitializer)

    /**
     * The same list instance is passed to houseAdapter on every setNewData, so item positions in
     * the adapter are indexes into this list. Houses are unique by pkHouse, because both add paths
     * reject one already present.
     */
    private val houses = arrayListOf<HouseVisitModel>()

    /**
     * 签到照片，最后一项总是添加占位 ADD
     */
    internal val mImgPathList = arrayListOf(PhotoListAdapter.ADD)

    /**
     * 带看时间段 "HH:mm-HH:mm"，由 VisitTimeResultListener 写入
     */
    internal var visitTime = ""

    /**
     * The first ten characters of the current time string. It is shown as the visit date and used
     * as the date prefix of both execution times.
     */
    private var visitDate = DateUtils.getTimeNow().substring(0, 10)

    /**
     * 1 一看 2 二看 3 复看
     */
    private var progress = 0

    /**
     * Replaced wholesale by each staff-picker result. Each companion's pkUser is sent twice,
     * inside argumentsJson and as pkEntourages.
     */
    private val entourages = arrayListOf<SelectPeopleEntity.StaffBean>()

    /**
     * Set in initViewModel, which initView calls, so the observers there can use !! safely after
     * the screen is built.
     */
    internal var signViewModel: FieldSignViewModel? = null
    private var punchDelegate: PunchDelegate? = null
    private var signUtils: SignUtils? = null

    /**
     * Stored only when a sign-in reports signResult "1". Its score feeds signUtils.sign, with 0.0
     * used when no result is stored.
     */
    private var addOutSignRecordRes: AddOutSignRecordRes? = null

    /**
     * Replaced by a fresh UUID on every outSign call. createApproval then sends it to
     * submitApproval and to signUtils.sign.
     */
    internal var pkOutSignRecord = ""

    /**
     * Stays empty until a location fix succeeds. While sign-in is required, checkParams refuses to
     * save until this is filled.
     */
    internal var address = ""
    /**
     * Latitude and longitude stay 0.0 until the first successful fix. They are sent with the
     * record and used for the map screen.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    /**
     * createApproval compares this with 1: equal means submit for approval, anything else means
     * handle the punch locally.
     */
    internal var approveOpen = 0

    /**
     * Inverted when sent: true is passed as 0 and false as 1.
     */
    internal var needApproval = false

    internal var approveUsers = ArrayList<String>()

    /**
     * 考勤规则要求带看时签到，且当前在外勤时间内
     */
    private var signWithVisit = false

    /**
     * Created lazily on the first loadLocation call. mLocateFailed starts true, so the map ignores
     * taps until a fix arrives.
     */
    private var locService: LocService? = null
    private var locationListener: LocationListener? = null
    private var mLocateFailed = true

    override fun getLayoutId(): Int = R.layout.activity_visit_record_add

    /**
     * Reads the extras and fills the house list before initSign and initViewModel run. initSign
     * may start locating, and the observers need signViewModel in place.
     */
    override fun initView() {
        businessType = intent.getIntExtra("BusinessType", 0)
        enterType = intent.getIntExtra("enterType", 0)

        findViewById<TitleBar>(R.id.titleBar).setTitleText("添加带看")
        findViewById<TextView>(R.id.tvVisitDate).text = visitDate
        findViewById<TextView>(R.id.tvVisitStaff).text = Session.getUserName()

        findViewById<RecyclerView>(R.id.rvHouseList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvHouseList).adapter = houseAdapter
        houseAdapter.showAndPermission(false, true)

        val visitCustomerView = findViewById<VisitCustomerView>(R.id.visitCustomerView)
        if (businessType == 1) {
            // 客源进入：需求由列表经 SimpleCacheOld 传入，或由客源详情作为 extra 传入
            demandModel = (intent.getSerializableExtra("DemandModel")
                ?: SimpleCacheOld.get(this)
                    .getAsObject("DemandModel_VisitRecordsFragment2VisitRecordDetailActivity")) as DemandModel?
            demandModel?.let {
                // The demand's house type wins when set; otherwise the default Second stays.
                houseType = it.HouseType_2?.value ?: houseType
                visitCustomerView.setAllowFree(false)
                visitCustomerView.initDemandInfo(it.BusinessNumber, it.Customer, it.CustomerPhone)
            }
            // The add-house row is shown only in demand mode, because in house mode the one house
            // comes fixed from the extras.
            findViewById<LinearLayout>(R.id.llAddHouse).visibility = View.VISIBLE
        } else {
            (intent.getSerializableExtra("houseType") as HouseType?)?.let { houseType = it.value }
            (intent.getSerializableExtra("houseEntity") as HouseVisitModel?)?.let {
                // Gives the passed house the screen's house type, so the HouseVisit built from it
                // later carries the same type.
                it.houseType = houseType
                houses.add(it)
            }
            visitCustomerView.setAllowFree(true)
            findViewById<LinearLayout>(R.id.llAddHouse).visibility = View.GONE
        }
        houseAdapter.setNewData(houses)
        refreshHouseCount()
        findViewById<TextView>(R.id.tvCustomerHouseType).text = HouseType.valueOf(houseType).typeName

        initSign()
        initViewModel()
    }

    override fun initEvent() {
        findViewById<TitleBar>(R.id.titleBar).setOnBackClickListener { finish() }

        findViewById<LinearLayout>(R.id.llAddHouse).setOnShakeLessClickListener {
            Launcher.enterHousePickActivity(
                this,
                HousePickMultipleListActivity.FROM_TAKE_LOOK_HOUSE,
                REQUEST_PICK_HOUSE,
                houseType
            )
        }

        // Deletes by adapter position straight from houses, which is correct only because the
        // adapter holds this same list in the same order.
        houseAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == com.dalvedor.module.sdk.R.id.ivDelete) {
                houses.removeAt(position)
                houseAdapter.setNewData(houses)
                refreshHouseCount()
            }
        }

        findViewById<TextView>(R.id.tvVisitTime).setOnShakeLessClickListener {
            FromToTimePicker(this).apply {
                setDate(23, 59)
                // The listener writes the chosen window into visitTime as "HH:mm-HH:mm".
                setOnResultListener(VisitTimeResultListener(this@AddVisitRecordActivity))
            }.show()
        }

        findViewById<TextView>(R.id.tvVisitProgress).setOnShakeLessClickListener {
            val items = mutableListOf("一看", "二看", "复看")
            CommonListDialog.create(this, items).apply {
                // Maps the chosen label to a 1-based code: "二看" is index 1, so progress becomes 2.
                // Zero stays reserved for "not chosen", which checkParams rejects.
                onSureClick = {
                    progress = items.indexOf(it) + 1
                    this@AddVisitRecordActivity.findViewById<TextView>(R.id.tvVisitProgress).text = it
                }
            }.show()
        }

        findViewById<TextView>(R.id.tvWithCustomer).setOnShakeLessClickListener {
            // Passes the current companions in, so the picker starts from the existing choice.
            LauncherNew.enterSelectMultiStaff(this, 5, entourages, REQUEST_SELECT_STAFF)
        }

        // Each tap on the address icon asks for a new fix; the callbacks stop the service after
        // one result.
        findViewById<ImageView>(R.id.ivAddress).setOnClickListener { loadLocation() }
        findViewById<ImageView>(R.id.ivMap).setOnClickListener {
            // 定位成功之前地图不可点
            if (mLocateFailed) return@setOnClickListener
            Launcher.enterHouseLocationMapActivity(latitude, longitude, "", "考勤位置")
        }

        photoAdapter.setOnItemClickListener { _, _, position ->
            if (PhotoListAdapter.ADD == mImgPathList[position]) {
                // mImgPathList always ends with the ADD placeholder, so size - 1 is the real photo
                // count. With two photos the size is 3, and 3 - (3 - 1) leaves room for 1 more.
                PictureSelectorHelper.openGallery(this, MAX_PHOTO - (mImgPathList.size - 1), REQUEST_PHOTO)
            }
        }
        photoAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == com.dalvedor.module.sdk.R.id.bt_del) {
                mImgPathList.removeAt(position)
                photoAdapter.setNewData(mImgPathList)
            }
        }

        findViewById<TextView>(R.id.tvConfirm).setOnShakeLessClickListener {
            // Saving starts only when every check passes; a failing check shows its own toast.
            if (checkParams()) saveVisitRecord()
        }
    }

    private fun refreshHouseCount() {
        // Shows the count with the "套" suffix, for example "2套" for two houses.
        findViewById<TextView>(R.id.tvVisitHouse).text = "${houses.size}套"
    }

    private fun initSign() {
        // A null rule makes signWithVisit false below, so the sign-in section stays hidden.
        val rule = AttendanceRulesEntity.getEntityFromSql()
        var inSignTime = false
        PunchHandler.getAttendanceTimesEntity(Session.getPKUser())?.apply {
            // 当天的分钟数，与外勤签到时段比较
            val currentTime = DateUtils.getDate().run { hours * 60 + minutes }
            // Example: 14:05 gives 14 * 60 + 5 = 845 minutes, checked against the staff's
            // field-work window. With no attendance times, inSignTime stays false.
            inSignTime = com.dalvedor.module_common.utils.DateUtils.isInSignTime(
                currentTime,
                staffOutBeginTime,
                staffOutEndTime
            )
        }
        signWithVisit = CompanySettings.getInstance().UseAttendance && rule?.signWithHouseVisit == 1
        if (signWithVisit) {
            findViewById<LinearLayout>(R.id.llAttendance).visibility = View.VISIBLE
            // Outside the field-work window the section still shows, with a warning added.
            findViewById<TextView>(R.id.tvAttendanceWarning).visibility =
                if (inSignTime) View.GONE else View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlMap).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llPhoto).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvPhotoList).layoutManager = GridLayoutManager(this, 3)
            findViewById<RecyclerView>(R.id.rvPhotoList).adapter = photoAdapter
            photoAdapter.setMaxCount(MAX_PHOTO)
            photoAdapter.setNewData(mImgPathList)
            // Locating starts at once, so the address is usually ready by the time the user
            // confirms.
            loadLocation()
        } else {
            findViewById<LinearLayout>(R.id.llAttendance).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlMap).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llPhoto).visibility = View.GONE
        }
    }

    private fun initViewModel() {
        punchDelegate = PunchDelegate(this)
        // Any completed sign made through signUtils ends the screen with closeActivity.
        signUtils = SignUtils(this, false, false) {
            closeActivity()
        }
        signViewModel = ViewModelProvider(this)[FieldSignViewModel::class.java]
        // 外勤签到成功后：规则把外勤当考勤时让用户选择是否同时更新上下班打卡
        signViewModel!!.getFieldSignData().observe(this) {
            hideLoading()
            // Only "1" counts as success; any other result shows a toast and leaves the screen
            // open, so the user can retry.
            if ("1" == it.signResult) {
                addOutSignRecordRes = it
                val entity = AttendanceRulesEntity.getEntityFromSql()
                // When field sign-in counts as attendance, the delegate shows a check and
                // continues through the two actions. Otherwise -1 lets createApproval either
                // submit for approval or close.
                if (entity?.outSignAsAttendance == 1) {
                    punchDelegate?.showOutSignCheck(CreateApprovalAction(this), LoadPunchModelsAction(this))
                } else {
                    createApproval(-1)
                }
            } else {
                "外勤打卡失败，请重试".toast()
            }
        }
        // Goes through every punch item. Type 2 items map to 6 when late, 7 when leaving early, 0
        // when neither, and -2 when they cannot be signed. A type 3 item counts only when it is
        // the last one. createApproval can therefore run once for each matching item.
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
        // A successful submission ends the screen; a failed one keeps it open with a toast.
        signViewModel!!.createApprovalResult.observe(this) {
            if (it) {
                closeActivity()
            } else {
                "外勤申请提交失败".toast()
            }
        }
    }

    /**
     * 与实勘相同的状态码：-1 外勤无打卡项，-2 不能打卡，0 正常，6 迟到，7 早退。
     * 开启外勤审批时一律提交审批，否则按打卡项处理，其余情况直接结束。
     */
    internal fun createApproval(signStatus: Int, punchBean: IPunchBean? = null) {
        // Any negative status is sent as -1, so -2 also becomes -1. The signType falls back to 0
        // when there is no punch item.
        if (approveOpen == 1) {
            signViewModel?.submitApproval(
                pkOutSignRecord,
                if (signStatus < 0) -1 else signStatus,
                punchBean?.signType ?: 0,
                OBJECT_TYPE_VISIT,
                address,
                if (needApproval) 0 else 1,
                approveUsers
            )
        } else {
            // Without approval: -2 shows the unsigned dialog and closes after it; 0 and 6 sign
            // directly; 7 asks through the early-quit dialog first; -1 and any other value close
            // at once. The branches for -2, 0, 6 and 7 act only when a punch item was passed.
            when (signStatus) {
                -2 -> punchBean?.let {
                    punchDelegate?.showUnSigned(it.limitOnTime()) { closeActivity() }
                }
                0, 6 -> punchBean?.let {
                    signUtils?.sign(it.signType, "", 2, pkOutSignRecord, addOutSignRecordRes?.score ?: 0.0)
                }
                7 -> punchBean?.let { data ->
                    punchDelegate?.showEarlyQuit(data, { closeActivity() }) {
                        signUtils?.sign(data.signType, "", 2, pkOutSignRecord, addOutSignRecordRes?.score ?: 0.0)
                    }
                }
                else -> closeActivity()
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows per tap.
     */
    private fun checkParams(): Boolean {
        if (houses.isEmpty()) {
            "请添加带看房源".toast()
            return false
        }
        // In demand mode the customer comes from the demand, so only the other modes need the
        // first part of getDemandInfo to be true.
        if (businessType != 1 && !findViewById<VisitCustomerView>(R.id.visitCustomerView).getDemandInfo().first) {
            "请填写带看客户".toast()
            return false
        }
        if (TextUtils.isEmpty(visitTime)) {
            "请选择带看时间".toast()
            return false
        }
        if (progress == 0) {
            "请选择带看进度".toast()
            return false
        }
        // An address is needed only when a sign-in will follow the save.
        if (signWithVisit && TextUtils.isEmpty(address)) {
            "定位中，请稍后".toast()
            return false
        }
        return true
    }

    /**
     * The loading indicator stays up through the approver lookup and the save. It is hidden in
     * addVisitRecord's callbacks or when the screen closes.
     */
    private fun saveVisitRecord() {
        showLoading()
        SendSystemMessageToUser.getApprovalUsers(APPROVAL_TYPE_VISIT, 1, pkCustomerVisitRecord, houseType) {
            // second 为 0 表示需要审批（待审），1 表示无需审批（有效）
            addVisitRecord(it.second, it.third.firstOrNull() ?: "")
        }
    }

    /**
     * pkApprover is the first approver returned, or an empty string when the lookup returned none.
     */
    private fun addVisitRecord(approveStatus: Int, pkApprover: String) {
        val description = findViewById<EditText>(R.id.etDescription).text.toString()
        val (_, customerName, customerPhone) = findViewById<VisitCustomerView>(R.id.visitCustomerView).getDemandInfo()
        // With no demand, as in house mode, ZERO_ID is sent as the demand key.
        val pkCompanyDemand = demandModel?.PKCompanyDemand?.toString() ?: ZERO_ID
        val arguments = hashMapOf<String, Any>(
            "CustomerName" to customerName,
            "CustomerCellphone" to customerPhone,
            "PKEntourages" to entourages.map { it.pkUser }
        )
        // Expects exactly one '-' in the window. For example, "09:30-10:00" gives start
        // "<visitDate> 09:30:00" and end "<visitDate> 10:00:00".
        val times = visitTime.split("-")
        // Uploads and building the request happen inside the callable, so they run only when the
        // chain is subscribed.
        Observable.fromCallable {
            // 签到照片先上传，记录里保存上传后的路径
            val scenario = UploadImageScenario()
            val files = arrayListOf<Images>()
            // Skips the ADD placeholder and any path whose file no longer exists. An upload that
            // returns no data is left out of files.
            mImgPathList.filter { it != PhotoListAdapter.ADD && File(it).exists() }.forEach {
                scenario.upload(it)?.data?.let { res -> files.add(Images(res.path, res.size)) }
            }
            // Creation and update times share one timestamp.
            val now = DateUtils.getTimeNow()
            val req = VisitRecordReq(
                address = address,
                approveStatus = approveStatus,
                createTime = now,
                description = description,
                executionTimeStart = "$visitDate ${times[0]}:00",
                houseType = houseType,
                files = files,
                latitude = latitude,
                longitude = longitude,
                pkApprover = pkApprover,
                pkCompanyDemand = pkCompanyDemand,
                houses = ArrayList(houses.map { HouseVisit(it.pkHouse, it.intentionLevel, it.houseType, progress) }),
                pkCustomerVisitRecord = pkCustomerVisitRecord,
                pkUserExecutant = Session.getPKUser(),
                pkEntourages = entourages.map { it.pkUser },
                progress = progress,
                executionTimeEnd = "$visitDate ${times[1]}:00",
                argumentsJson = Gson().toJson(arguments),
                hasImage = files.isNotEmpty(),
                updateTime = now,
                demandHouseType = demandModel?.HouseType_2?.value ?: houseType
            )
            RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(req))
        }.flatMap { VisitApiManager.visitApi.addVisitRecord(it) }
            .compose(RxKtSchedulers.transform("addVisitRecord"))
            .doOnNext {
                hideLoading()
                if (it.isOk) {
                    // The refresh event depends on the entry mode: the visit list in demand mode,
                    // the visit count otherwise. House-detail approvals are refreshed in both
                    // modes.
                    if (businessType == 1) {
                        EventBus.getDefault().post(RefreshEvent(RefreshEvent.VISIT_RECORDS, null))
                    } else {
                        EventBus.getDefault().post(RefreshVisitCount())
                    }
                    EventBus.getDefault().post(HouseDetailApprovalRefresh())
                    // Sign-in starts only after the record is saved, and a failed save never
                    // triggers it.
                    if (signWithVisit) outSign() else closeActivity()
                } else {
                    (it.msg ?: "保存带看失败").toast()
                }
            }
            .doOnError {
                hideLoading()
                "保存带看失败".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 带看签到：外勤签到的审批人查询结果交给 ApprovalResultHandler 提交签到
     */
    private fun outSign() {
        // A fresh key for each attempt, so a repeated sign-in is a separate record. The handler
        // also gets the visit key, which links the two.
        showLoading()
        pkOutSignRecord = UUID.randomUUID().toString()
        SendSystemMessageToUser.getApprovalUsers(
            APPROVAL_TYPE_OUT_SIGN, 1, pkOutSignRecord, houseType,
            ApprovalResultHandler(this, pkCustomerVisitRecord)
        )
    }

    private fun closeActivity() {
        hideLoading()
        // RESULT_OK tells the caller that a visit was saved.
        setResult(RESULT_OK)
        finish()
    }

    private fun loadLocation() {
        // The listener is registered only once; later calls just restart the service.
        if (locService == null) {
            locService = LocationManager.getInstance(applicationContext).locService
            locationListener = object : LocationListener() {
                override fun onSuccessCallback(bdLocation: BDLocation) {
                    locService?.stop()
                    mLocateFailed = false
                    // The shown address joins district and street with no separator.
                    indicateLocation(bdLocation.district + bdLocation.street, bdLocation.latitude, bdLocation.longitude)
                }

                override fun onFailureCallback(locType: Int, locDescribe: String) {
                    locService?.stop()
                    mLocateFailed = true
                }
            }
            locService?.registerListener(locationListener)
        }
        locService?.start()
    }

    private fun indicateLocation(address: String, latitude: Double, longitude: Double) {
        findViewById<TextView>(R.id.tvAddress).text = address
        // Loads a static map image at zoom 17 for the fix.
        BitmapUtils.loadStaticImageFromMap(this, findViewById(R.id.ivMap), latitude, longitude, 17)
        this.address = address
        this.latitude = latitude
        this.longitude = longitude
    }

    /**
     * resultCode is not checked; each branch returns early when data or its extra is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_PICK_HOUSE -> {
                val house = data?.getSerializableExtra("houseModel") as HouseListEntity? ?: return
                // A house already in the list is refused with a toast rather than added twice.
                if (houses.any { it.pkHouse == house.PKHouse }) {
                    "该房源已在带看列表中".toast()
                    return
                }
                houses.add(
                    HouseVisitModel(
                        indexImagePath = house.IndexImagePath ?: "",
                        houseNumber = house.HouseNumber,
                        community = house.Community ?: "",
                        areaTotal = house.AreaTotal,
                        roomCount = house.RoomCount,
                        hallCount = house.HallCount,
                        toiletCount = house.ToiletCount,
                        direction = house.Direction ?: "",
                        houseType = houseType,
                        rentPrice = house.RentPrice.toDouble(),
                        rentPriceUnit = house.RentPriceUnit,
                        priceTotal = house.PriceTotal.toDouble(),
                        pkHouse = house.PKHouse ?: "",
                        pkHouseDeal = house.PKHouseDeal ?: "",
                        pkCompanyDemand = demandModel?.PKCompanyDemand?.toString()
                    )
                )
                // Re-sets the adapter and the count after each accepted house.
                houseAdapter.setNewData(houses)
                refreshHouseCount()
            }
            REQUEST_SELECT_STAFF -> {
                @Suppress("UNCHECKED_CAST")
                val list = data?.getSerializableExtra("selectList") as ArrayList<SelectPeopleEntity.StaffBean>? ?: return
                // The picker returns the whole selection, so the old list is replaced rather than
                // merged.
                entourages.clear()
                entourages.addAll(list)
                // Shows companion names joined with "、".
                findViewById<TextView>(R.id.tvWithCustomer).text = entourages.joinToString("、") { it.userName }
            }
            REQUEST_PHOTO -> {
                // Each new path is inserted before the last slot. For example, [a, ADD] (size 2)
                // gets b at index 1, giving [a, b, ADD].
                ImageUtil.getRealPathFromAlbum(data).filterNotNull().forEach {
                    // 新照片插在占位 ADD 之前
                    mImgPathList.add(mImgPathList.size - 1, it)
                }
                photoAdapter.setNewData(mImgPathList)
            }
        }
    }

    override fun useEventBus() = true

    /**
     * 多选房源页（带看模式）确定后发来所选房源，已在带看列表中的不再添加
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHouseEvent(event: RefreshHouseEvent) {
        // Skips houses already listed and gives the rest the same type and demand key as manual
        // picks.
        event.houseList.filter { picked -> houses.none { it.pkHouse == picked.pkHouse } }.forEach {
            it.houseType = houseType
            it.pkCompanyDemand = demandModel?.PKCompanyDemand?.toString()
            houses.add(it)
        }
        houseAdapter.setNewData(houses)
        refreshHouseCount()
    }

    override fun onDestroy() {
        // The listener is unregistered before the service stops, so no callback reaches a finished
        // screen.
        locService?.unregisterListener(locationListener)
        locService?.stop()
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_PICK_HOUSE = 1
        private const val REQUEST_SELECT_STAFF = 2
        private const val REQUEST_PHOTO = 3
        /**
         * Caps the sign-in photos; both the adapter limit and the gallery count come from it.
         */
        private const val MAX_PHOTO = 3

        /**
         * 审批类型：11 带看申请单，25 外勤签到
         */
        private const val APPROVAL_TYPE_VISIT = 11
        private const val APPROVAL_TYPE_OUT_SIGN = 25

        /**
         * 外勤签到的业务类型：3 带看
         */
        private const val OBJECT_TYPE_VISIT = 3

        private const val ZERO_ID = "00000000-0000-0000-0000-000000000000"
    }
}
