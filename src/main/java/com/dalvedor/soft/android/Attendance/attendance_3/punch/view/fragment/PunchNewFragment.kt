/*
 * Shows one day's attendance punches in a list, with a header whose title opens a date picker for
 * other days. Today's data comes from the activity-scoped AttendanceInitViewModel and other days'
 * data from the fragment-scoped PunchViewModel. Both feed punchDataHandler, then handleData, which
 * refills the shared punchBeans list and switches between the list, an empty state and a network
 * state. Row clicks are routed by viewType to signing through SignUtils, leave or card
 * applications, the edit screen, or confirmation. Event-bus refresh events and confirmation
 * results reload whatever date selectDate holds.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.fragment

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.dalvedor.android.ui.calendar2.datepicker.date.DatePickerDialog
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.domain.entity.AttendanceRulesEntity
import com.dalvedor.module.sdk.domain.model.LocationSettingModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.CommonListDialog
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Attendance.attendance_3.main.view.activity.AttendanceMainActivity
import com.dalvedor.soft.android.Attendance.attendance_3.punch.PunchDelegate
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.AttendanceConfirmRefreshEvent
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.AttendanceRefreshEvent
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.AttendanceEditActivity
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.PunchItemAdapter
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.PunchAdapter
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.viewholders.IPunch
import com.dalvedor.soft.android.Attendance.attendance_3.punch.viewmodel.PunchViewModel
import com.dalvedor.soft.android.Attendance.attendance_3.settings.view.activity.AttendanceSettingsActivity
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.AttendanceInfoBean
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.ConfirmAttendanceReq
import com.dalvedor.soft.android.Attendance.attendance_3.utils.PunchHandler
import com.dalvedor.soft.android.Attendance.attendance_3.utils.SignUtils
import com.dalvedor.soft.android.Attendance.attendance_3.viewmodel.AttendanceInitViewModel
import com.dalvedor.soft.android.presentation.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat
import java.util.Calendar

/**
 * initEvent attaches the row click listener through punchAdapter?, so it only takes effect after
 * initView has created the adapter.
 */
class PunchNewFragment : BaseLoadingFragment() {

    /**
     * Created in initCalendarWindow during initView; the title click only opens it when it is
     * non-null.
     */
    private var datePickerDialog: DatePickerDialog? = null
    private var punchDelegate: PunchDelegate? = null
    /**
     * This exact list instance is handed to PunchItemAdapter, and handleData clears and refills it
     * in place. Reassigning the field would leave the adapter showing a list that no longer
     * changes.
     */
    private var punchBeans: MutableList<IPunchBean>? = null
    private var punchAdapter: PunchItemAdapter? = null
    private var punchViewModel: PunchViewModel? = null
    private var initViewModel: AttendanceInitViewModel? = null
    /**
     * Starts as today's date in DateUtils' short format. obtainRecords treats a date as today only
     * if this string equals that same format's output, so handleCalendarSelect's yyyy-MM-dd
     * strings must match it.
     */
    private var selectDate = DateUtils.getDateShortFormat().format(DateUtils.getDate())

    /**
     * Null until initData runs, and every call site uses ?., so sign and update clicks do nothing
     * before then.
     */
    internal var signUtils: SignUtils? = null

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.fragment_punch_attendance
    }

    override fun initView() {
        setPunchHeader()

        initCalendarWindow()

        // Supplies the early-quit and not-yet-signable dialogs used by the CLICK_SIGN branch.
        punchDelegate = PunchDelegate(requireActivity() as Activity)

        val name = requireView().findViewById<TextView>(R.id.tvName)
        name.text = Session.getUserName()

        val ruleName = requireView().findViewById<TextView>(R.id.tvText)
        // The rule name is read from locally stored rules. A null entity or name sets null text on
        // the TextView.
        val settingModel = AttendanceRulesEntity.getEntityFromSql()
        ruleName.text = settingModel?.ruleName
        ImageUtil.loadHeadImageWithPkUser(requireView().findViewById(R.id.ivHead), Session.getPKUser())
        punchBeans = ArrayList()

        // The adapter wraps punchBeans itself, not a copy; see the field comment.
        punchAdapter = PunchItemAdapter(punchBeans!!)
        requireView().findViewById<RecyclerView>(R.id.rv_punches).adapter = punchAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_punches).layoutManager = LinearLayoutManager((mActivity as Context), LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_place).setColorSchemeColors(Color.BLUE, Color.YELLOW)
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_place)
            .setProgressBackgroundColorSchemeColor(ContextCompat.getColor((mActivity as Context), com.dalvedor.dynamic.R.color.white))

        // A pull reloads through the activity's requestPermission, the same path as the first load
        // and a CLICK_REFREH tap.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_place).setOnRefreshListener {
            (mActivity as AttendanceMainActivity).requestPermission()
        }
    }

    private fun setPunchHeader() {
        // Resizes the status-bar spacer to the real status bar height so the header is drawn below
        // it.
        val layoutParams = requireView().findViewById<View>(R.id.view_status).layoutParams as LinearLayout.LayoutParams
        layoutParams.height = DisplayUtil.getStatusBarHeight((mActivity as Context))
        requireView().findViewById<View>(R.id.view_status).layoutParams = layoutParams

        requireView().findViewById<View>(R.id.view_status).visibility = View.VISIBLE
        val date = DateUtils.getDate()
        val cal = Calendar.getInstance()
        cal.time = date

        // Sets the initial title to today's month/day in the point format, followed by the weekday
        // alias. handleCalendarSelect later replaces it with the same shape.
        requireView().findViewById<TextView>(R.id.title).text = (DateUtils.getDateMonthShortPointFormat().format(date) + "/" + DateUtils.getDayOfWeekAlis(cal.get(Calendar.DAY_OF_WEEK)))
        requireView().findViewById<ImageView>(R.id.iv_calendar_show).visibility = View
            .VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_right).setImageResource(com.dalvedor.dynamic.R.drawable
            .icon_attendance_setting)
        requireView().findViewById<ImageView>(R.id.iv_right).setOnClickListener {
            val intent = Intent((mActivity as Context), AttendanceSettingsActivity::class.java)
            startActivity(intent)
        }
        requireView().findViewById<ImageView>(R.id.iv_left).setOnClickListener { mActivity!!.onBackPressed() }
        // Opening rotates the calendar arrow from 360 to 180 degrees. The dialog's dismiss
        // listener, set in initCalendarWindow, turns it back from 180 to 360.
        requireView().findViewById<TextView>(R.id.title).setOnClickListener {
            if (datePickerDialog != null) {
                arrowRotate(360f, 180f)
                datePickerDialog?.show(parentFragmentManager, "")
            } else if (datePickerDialog != null) {
                datePickerDialog?.dismiss()
            }
        }
        // The arrow icon reuses the title's click handler, so both open the same picker.
        requireView().findViewById<ImageView>(R.id.iv_calendar_show).setOnClickListener {
            requireView().findViewById<TextView>(R.id.title).callOnClick()
        }
        requireView().findViewById<TextView>(R.id.tvRules).setOnClickListener {
            Launcher.enterAttendanceRulesActivity()
         }
    }

    /**
     * Returns true only when the picker was showing and has now been dismissed. It returns false
     * when the picker is missing or hidden.
     */
    fun closeDialog(): Boolean {
        if (datePickerDialog != null && datePickerDialog?.isShow == true) {
            datePickerDialog?.dismiss()
            return true
        }
        return false
    }

    /**
     * Runs a 200 ms rotation on the calendar arrow. The start and end angles decide whether it
     * points open or closed.
     */
    private fun arrowRotate(StartRotation: Float, EndRotation: Float) {
        ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.iv_calendar_show), "rotation", StartRotation,
            EndRotation).setDuration(200).start()
    }

    /**
     * earliestYear is the year at the moment the picker is built. handleCalendarSelect uses it to
     * leave the year out of titles for dates in that year.
     */
    private fun initCalendarWindow() {
        val calendar = Calendar.getInstance()
        calendar.time = DateUtils.getDate()
        val earliestYear = calendar.get(Calendar.YEAR)

        // The picker opens on today's date. The callback receives a zero-based month, as Calendar
        // uses.
        datePickerDialog = DatePickerDialog.newInstance({ view, year, monthOfYear, dayOfMonth ->
            handleCalendarSelect(earliestYear, year, monthOfYear, dayOfMonth)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        datePickerDialog?.cancelText = "取消"
        datePickerDialog?.cancelColor = ContextCompat.getColor((mActivity as Context), com.dalvedor.dynamic.R.color.common_font_tint_gray)
        datePickerDialog?.accentColor = ContextCompat.getColor((mActivity as Context), com.dalvedor.optimize.R.color.theme_color)
        // maxDate is now, so days after today cannot be picked.
        datePickerDialog?.maxDate = Calendar.getInstance()
        datePickerDialog?.okColor = ContextCompat.getColor((mActivity as Context), com.dalvedor.optimize.R.color.theme_color)
        datePickerDialog?.okText = "确定"

        datePickerDialog?.isThemeDark = false
        datePickerDialog?.version = DatePickerDialog.Version.VERSION_2
        datePickerDialog?.isCancelable = true
        // Every dismissal turns the arrow back, whether by cancel, by OK, or by the explicit
        // dismiss in handleCalendarSelect.
        datePickerDialog?.setOnDismissListener { arrowRotate(180f, 360f) }
    }

    /**
     * Example: picking month index 2, day 5 in the current year gives the title "03.05/" plus the
     * weekday alias, and calls onDateSelected with "<year>-03-05". For another year the title
     * starts with "<year>.".
     */
    private fun handleCalendarSelect(nowYear: Int, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // getInstance keeps the current time of day. Only the weekday is read, so that time has no
        // effect.
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, monthOfYear)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val toDayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
        var titleStr = ""
        if (year != nowYear) {
            titleStr = "$year."
        }
        // Month and day are zero-padded to two digits so titles keep a fixed width.
        titleStr += (if (monthOfYear + 1 < 10) "0${monthOfYear + 1}" else (monthOfYear + 1).toString()) + "."
        titleStr += (if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()) + "/" + DateUtils.getDayOfWeekAlis(toDayOfWeek)

        requireView().findViewById<TextView>(R.id.title).text = titleStr
        // Builds the same padded month and day with dashes. This string becomes selectDate and is
        // compared against DateUtils' short format in obtainRecords.
        onDateSelected("$year-${if (monthOfYear + 1 < 10) "0${monthOfYear + 1}" else monthOfYear + 1}-${if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth}")
        // Dismissing here also fires the dismiss listener, which rotates the arrow back.
        datePickerDialog?.dismiss()
    }

    override fun initData() {

        // This model is scoped to the activity, so its punchData is shared with the host activity.
        // It carries today's records requested through getPunchModels.
        initViewModel = ViewModelProvider(mActivity as FragmentActivity).get(AttendanceInitViewModel::class.java)
        initViewModel?.punchData?.observe(viewLifecycleOwner, Observer { punchDataHandler(it) })

        // This model is scoped to the fragment. It serves past dates and confirmation, and both of
        // its streams end in the same handler as today's data.
        punchViewModel = ViewModelProvider(this).get(PunchViewModel::class.java)
        punchViewModel?.punchData?.observe(viewLifecycleOwner, Observer { punchDataHandler(it)})
        // Any emission reloads the current selectDate, so the list reflects the new confirmed
        // state.
        punchViewModel?.attendanceRecordConfirmed?.observe(viewLifecycleOwner, Observer {
            obtainRecords(selectDate)
        })

        // Sign results go straight to handleData and skip punchDataHandler's same-day check.
        signUtils = SignUtils(this, false, true) { handleData(it) }

        (mActivity as AttendanceMainActivity).requestPermission()
    }

    /**
     * Always stops the pull-refresh spinner first. A list whose first element is a PunchAdapter is
     * shown only when selectDate is empty or equals DateUtils.getTimeNowByDevice(). If that check
     * throws, the exception is printed and the data is still shown.
     */
    private fun punchDataHandler(data: List<IPunchBean>? = null) {
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_place)
        if(refreshLayout != null && refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = false
        }

        //非当天 不做处理
        try {
            // Only the first element's type is checked. Empty or null data skips the check and
            // reaches handleData's no-data state.
            if (data?.isNotEmpty() == true && data[0] is PunchAdapter) {
                val timeNowByDevice = DateUtils.getTimeNowByDevice()
                if(!TextUtils.isEmpty(selectDate) && (!TextUtils.equals(timeNowByDevice, selectDate))) return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        handleData(data)
    }

    /**
     * ERROR_NONE shows the list and hides ll_container. ERROR_NODATA shows the empty image and
     * reason text, with no label. Any other value shows the network image with both a label and a
     * reason.
     */
    private fun error(type: Int) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_place)?.apply {
            if(isRefreshing) isRefreshing = false
        }
        // Also clears the base fragment's loading indicator, so each data outcome ends the loading
        // state.
        hideLoading()
        when (type) {
            ERROR_NONE -> {
                requireView().findViewById<RecyclerView>(R.id.rv_punches)?.visibility = View.VISIBLE
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_place)?.visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_container)?.visibility = View.GONE
            }
            else -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_place)?.visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rv_punches)?.visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_container)?.visibility = View.VISIBLE

                when(type) {
                    ERROR_NODATA -> {
                        requireView().findViewById<ImageView>(R.id.iv_logo).setImageResource(com.dalvedor.soft.android.Presentation.R.drawable.ic_attendance_empty)
                        requireView().findViewById<TextView>(R.id.tv_label)?.visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_reason).text = "暂时还没考勤数据哦~"
                        requireView().findViewById<TextView>(R.id.tv_reason).visibility = View.VISIBLE
                    }
                    else -> {
                        requireView().findViewById<ImageView>(R.id.iv_logo).setImageResource(com.dalvedor.soft.android.Presentation.R.drawable.ic_attendance_netoff)
                        requireView().findViewById<TextView>(R.id.tv_label).text = "无法连接网络"
                        requireView().findViewById<TextView>(R.id.tv_label).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_reason).text = "请检查您的网络设置后重试~"
                        requireView().findViewById<TextView>(R.id.tv_reason).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun initEvent() {
        // viewType identifies the kind of item that was clicked
        punchAdapter?.setOnHolderClickListener { viewType, data ->
            when (viewType) {
                IPunch.OnHolderClickListener.CLICK_SIGN -> {
                    // When the row can be signed, the current coordinates are matched against
                    // configured places. Signing is blocked only when no place matches and no
                    // Wi-Fi setting applies.
                    if (data.canSign()) {
                        val setting = PunchHandler.getLocationPlace(LatLng(Session.MineLatitude, Session.MineLongitude), false)
                        if(setting == null && !PunchHandler.getSettingWifi()) {
                            showNoEnter()
                            return@setOnHolderClickListener
                        }

                        // In the early-quit dialog, only the second callback signs; the first does
                        // nothing.
                        if (data.isEarlyQuit()) {
                            punchDelegate?.showEarlyQuit(data,
                                {},
                                { signUtils?.checkWithSetting(data.signType, "", true, "") })
                        } else {
                            // An empty id here, unlike the update branch, means no existing record
                            // is targeted.
                            signUtils?.checkWithSetting(data.signType, "", true, "")
                        }
                    } else {
                        // Rows that cannot be signed show the unsigned dialog with the row's time
                        // limit. Its callback does nothing.
                        punchDelegate?.showUnSigned(data.limitOnTime()) {

                        }
                    }
                }
                IPunch.OnHolderClickListener.CLICK_UPDATE -> {
                    // Unlike CLICK_SIGN, this passes the row's id, so the check applies to that
                    // existing record.
                    signUtils?.checkWithSetting(data.signType, data.id, true, "")
                }
                // Uses the same reload path as pull-to-refresh and the first load.
                IPunch.OnHolderClickListener.CLICK_REFREH -> {
                    (mActivity as AttendanceMainActivity).requestPermission()
                }
                IPunch.OnHolderClickListener.CLICK_DEAL -> {
                    // Blocks the action only when the company has confirmation enabled (value 1)
                    // and this row is confirmed (value 1). Any other value lets it through.
                    if(CompanySettings.getInstance().commonSetting.AttendanceConfirmed == 1 && data.isConfirmed == 1){
                        ToastUtils.showWarnMsg(context, "考勤已确认，无法操作")
                        return@setOnHolderClickListener
                    }

                    // The chosen item is matched by string equality against these entries. Both
                    // applications open for selectDate, not necessarily today.
                    val items = arrayListOf("请假申请", "补卡申请")
                    activity?.apply {
                        val sheet = CommonListDialog.create(this, items)
                        sheet.onSureClick = { checkItem: String ->
                            when (checkItem) {
                                items[0] -> {
                                    Launcher.enterApplyLeaveActivity(selectDate)
                                }
                                 items[1] -> {
                                     Launcher.enterApplyCardActivity(selectDate)
                                 }
                            }
                        }
                        sheet.show()
                    }
                }
                IPunch.OnHolderClickListener.CLICK_RESULT -> {
                    // Same lock as CLICK_DEAL: a confirmed row cannot be edited while confirmation
                    // is on.
                    if(CompanySettings.getInstance().commonSetting.AttendanceConfirmed == 1 && data.isConfirmed == 1){
                        ToastUtils.showWarnMsg(context, "考勤已确认，无法操作")
                        return@setOnHolderClickListener
                    }
                    // Packs the row and selectDate into the "info" extra; AttendanceEditActivity
                    // must read the same key.
                    val info = AttendanceInfoBean(Session.getDepartmentName(), selectDate, data.regulationsTime, data.signTime, data.signStatus, data.punchType, data.isFirst, data.isLast)
                    val intent = Intent((mActivity as Context), AttendanceEditActivity::class.java)
                    intent.putExtra("info", info)
                    startActivity(intent)
                }
                IPunch.OnHolderClickListener.CLICK_CONFIRM -> {
                    // The permission is checked against the row owner's user, not the current
                    // session user.
                    if(!DalvedorPermission.hasPermission(PermissionType.EditAttendanceRecord, data.getPKUser())) {
                        "暂无权限".toast()
                        return@setOnHolderClickListener
                    }

                    confirmAttendance(data)

                }
            }
        }

    }

    /**
     * Toggles the row's state: isConfirmed 0 sends 1, and any other value sends 0. The request
     * holds exactly one record, built from the row id, the session user and selectDate.
     */
    private fun confirmAttendance(data: IPunchBean) {
        val isConfirmed = if(data.isConfirmed == 0) 1 else 0
        val list: MutableList<ConfirmAttendanceReq.AttendanceRecordsBean> = mutableListOf()
        list.add(ConfirmAttendanceReq.AttendanceRecordsBean(data.id, Session.getPKUser(), selectDate))
        val req = ConfirmAttendanceReq(isConfirmed, list)

        // Only confirming is gated. Unconfirming skips these checks.
        if(isConfirmed == 1) {
            // Checks every loaded row, not just the clicked one. Any signStatus of 5 or 8 stops
            // the request with its own toast, and a null list counts as empty.
            val statusList = (punchBeans?: emptyList()).map { it.signStatus }
            if(statusList.contains(5)){
                "考勤未审批，请等待审批后再进行确认".toast()
                return
            }

            if(statusList.contains(8)){
                "存在缺卡记录，暂无法确认".toast()
                return
            }
        }

        // The result comes back through attendanceRecordConfirmed, whose observer in initData
        // reloads the list.
        punchViewModel?.confirmAttendance(requireActivity() as androidx.activity.ComponentActivity, req)
    }

    /**
     * The negative button opens the location diagnostics before closing this dialog.
     */
    private fun showNoEnter() {
        DalvedorMaterialDialog.Builder(requireActivity() as Context)
            .title("无法打卡")
            .content("未进入考勤范围，不能打卡")
            .positive("我知道了") { dialog -> dialog.dismiss() }
            .negative("帮忙定位问题") { dialog ->
                showLocationDetail()
                dialog.dismiss()
            }.build().show()
    }

    /**
     * Builds a plain-text diagnostic: the current coordinates, then the nearest configured sign-in
     * point by DistanceUtil distance in meters, that point's sign range, and every configured
     * address with its coordinates. With no configured points, only the coordinates and a hint are
     * shown.
     */
    private fun showLocationDetail() {
        val pt1 = LatLng(Session.MineLatitude, Session.MineLongitude)
        var id = ("""
        当前位置坐标：
        ${Session.MineLatitude}
        ${Session.MineLongitude}
        
        """.trimIndent() )

        val response = AttendanceRulesEntity.getLocationSettings()
        val rValue: Int
        if (response.size > 0) {
            // Starting from Int.MAX_VALUE lets any real distance replace it, so the first point
            // always becomes the initial nearest.
            var distance = Int.MAX_VALUE.toDouble()
            var model: LocationSettingModel? = null
            for (m in response) {
                val pt2 = LatLng(m.Latitude, m.Longitude)
                val d = DistanceUtil.getDistance(pt2, pt1)
                if (distance > d) {
                    distance = d
                    model = m
                }
            }
            // The ".00" pattern keeps two decimals and drops a leading zero: 12.3 formats as
            // "12.30" and 0.5 as ".50".
            val numberFormat = DecimalFormat(".00")
            val str = numberFormat.format(distance)
            // Falls back to 300 when no nearest model was kept.
            rValue = model?.SignRange ?: 300

            id += "当前位置：" + Session.MinePlace + "\n"

            id += "最近的打卡点距离：" + str + "米\n"

            id += "打卡考勤范围为" + rValue + "米" + "\n"

            id += "已启用的考勤规则：\n"
            for (m in response) {
                id += "${m.Address}\n"
                id += "${m.Latitude}\n"
                id += "${m.Longitude}\n"
            }
        } else id += "没有任何有效的考勤地点，请清除手机数据后重试打卡！"

        DalvedorMaterialDialog.Builder(mActivity as Context)
            .title("当前位置")
            .content(id)
            .positive("确定") { dialog -> dialog.dismiss() }.build().show()
    }

    /**
     * Delivered on the main thread, so obtainRecords can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: AttendanceRefreshEvent) {
        obtainRecords(selectDate)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: AttendanceConfirmRefreshEvent) {
        obtainRecords(selectDate)
    }

    private fun handleData(data: List<IPunchBean>?) {
        // Null or empty data shows the no-data state and leaves punchBeans untouched. The old rows
        // stay in the hidden list.
        if (data.isNullOrEmpty()) {
            error(ERROR_NODATA)
            return
        }

        // Clears and refills in place because the adapter holds this same list.
        punchBeans?.clear()
        punchBeans?.addAll(data)

        punchAdapter?.notifyDataSetChanged()
        // Posts a second notify through runOnUiThread on top of the direct call above.
        mActivity!!.runOnUiThread { punchAdapter?.notifyDataSetChanged() }
        error(ERROR_NONE)
    }

    /**
     * Today (exact string match) enables pull-to-refresh and loads through the shared init model,
     * with the session user and current place. Any other day disables pull-to-refresh and loads
     * through PunchViewModel. Both paths end in punchDataHandler through their observers.
     */
    private fun obtainRecords(day: String) {
        if (DateUtils.getDateShortFormat().format(DateUtils.getDate()) == day) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_place).isEnabled = true
            initViewModel?.run {
                getPunchModels(Session.getPKUser(),Session.MinePlace)
            }
        } else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_place).isEnabled = false
            punchViewModel?.obtainSignRecords(requireActivity() as androidx.activity.ComponentActivity, Session.getPKUser(), day)
        }
    }

    /**
     * Stores the date before loading, so later refresh events, confirmations and applications use
     * it.
     */
    private fun onDateSelected(date: String) {
        selectDate = date
        obtainRecords(date)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * error() only compares against these two values. Any other int falls through to the
         * network-failure layout.
         */
        private const val ERROR_NONE = 0
        private const val ERROR_NODATA = 2
    }
}
