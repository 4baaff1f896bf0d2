/*
 * Shows one user's attendance for a single day next to a month calendar, and lets the viewer act
 * on each punch record. initView settles the selected day and the month, then asks the view model
 * for the month's statistics and the day's records. The observers in createObserver put those
 * results into calendar markers and the punch list. Changing the month in the calendar fetches
 * that month's statistics again. Picking a day, a finished confirmation or an
 * AttendanceRefreshEvent each reload the day's records. Taps on punch items are routed by type to
 * the edit screen, an apply dialog, a confirm toggle or field detail.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvedor.android.ui.calendar2.CalendarView
import com.dalvedor.dynamic.R
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonListDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.AttendanceConfirmRefreshEvent
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.AttendanceRefreshEvent
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.AttendanceEditActivity
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.PunchItemAdapter
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.AttendanceInfoBean
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.ConfirmAttendanceReq
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.viewmodel.CalendarStatisticViewModel
import com.dalvedor.soft.android.presentation.databinding.ActivityCalendarStatisticsBinding
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.dalvedor.android.ui.calendar2.Calendar as UiCalendar

class CalendarStatisticActivity :
    BaseVmVbActivity<CalendarStatisticViewModel, ActivityCalendarStatisticsBinding>() {


    @BundleParams("pkUser")
    private var pkUser = ""

    @BundleParams("userName")
    private var userName = ""

    @BundleParams("ruleName")
    private var ruleName = ""

    /**
     * Uses the dateShortFormat pattern and is passed to every day query and launcher. When empty
     * it falls back to today, and it is overwritten whenever a calendar day is picked.
     */
    @BundleParams("selectDate")
    var selectDate = ""


    /**
     * The adapter holds this same list instance, so observers clear and refill it in place and
     * then notify, instead of replacing it.
     */
    private val punchBeans = mutableListOf<IPunchBean>()

    private val punchAdapter = PunchItemAdapter(punchBeans)

    /**
     * Holds the month shown in the calendar. obtainSign reads only its year and month, and the
     * month listener below moves it.
     */
    private val mCurrentDate = Calendar.getInstance()

    /**
     * Dates returned by the month statistics query, each parsed with dateShortFormat in
     * setCalendar.
     */
    private val recordDate = mutableListOf<String>()


    override fun initView(savedInstanceState: Bundle?) {
        if (TextUtils.isEmpty(selectDate)) {
            selectDate = DateUtils.dateShortFormat.format(Date())
        }
        mViewBind.run {
            titleLayout.header.setBackgroundResource(R.color.white)
            titleLayout.ivRight.visibility = View.GONE
            titleLayout.ivCalendarShow.visibility = View.GONE
            titleLayout.title.text = userName
            rvPunches.adapter = punchAdapter

            // If parsing fails, mCurrentDate stays at the current time and the header label is
            // left unset.
            DateUtils.dateShortFormat.parse(selectDate)?.let {
                mCurrentDate.time = it
                val week = mCurrentDate.get(Calendar.DAY_OF_WEEK)
                // Header reads as the selected date, a slash, then the weekday that DateUtils
                // derives from DAY_OF_WEEK.
                tvMonth.text = String.format(
                    Locale.CHINA, "%s/%s", selectDate, DateUtils.getDayOfWeek(week)
                )
            }
        }
        // Must run after the parse above, because obtainSign builds its range from mCurrentDate.
        obtainSign()
        mViewModel.getAttendanceRecordsByDay(pkUser, selectDate)
    }

    override fun createObserver() {
        mViewModel.attendanceStatisticsLiveData.observe(this) {
            recordDate.clear()
            recordDate.addAll(it)
            // Markers are rebuilt in full from the latest statistics on each emission.
            setCalendar()
        }

        mViewModel.attendanceRecordsByDayLiveData.observe(this) {
            punchBeans.clear()
            punchBeans.addAll(it)
            punchAdapter.notifyDataSetChanged()
        }

        // Other screens are told about the change before this day's list is reloaded to show the
        // new confirmation state.
        mViewModel.attendanceRecordConfirmedLiveData.observe(this) {
            EventBus.getDefault().post(AttendanceConfirmRefreshEvent())
            mViewModel.getAttendanceRecordsByDay(pkUser, selectDate)
        }
    }

    override fun initEvent() {
        mViewBind.run {
            titleLayout.ivLeft.setOnShakeLessClickListener { onBackPressed() }

            // Calendar.MONTH is zero-based while the UI calendar month is one-based, hence the +1
            // here and the -1 in the month listener.
            val start = UiCalendar()
            start.year = mCurrentDate.get(Calendar.YEAR)
            start.month = mCurrentDate.get(Calendar.MONTH) + 1
            start.day = mCurrentDate.get(Calendar.DATE)
            val tempCalendar = Calendar.getInstance()
            // The selectable range runs from the first day of 2000 to today, so future days fall
            // outside it, and start is the day selected first.
            calendar.setRange(
                2000, 1, 1,
                tempCalendar.get(Calendar.YEAR),
                tempCalendar.get(Calendar.MONTH) + 1,
                tempCalendar.get(Calendar.DATE),
                start
            )
            calendar.setOnMonthChangeListener { year, month ->
                // Reset the day first so a short month does not roll over into the next one
                mCurrentDate.set(Calendar.DATE, 1)
                mCurrentDate.set(Calendar.YEAR, year)
                mCurrentDate.set(Calendar.MONTH, month - 1)
                // Only the month statistics are refetched here. The punch list keeps showing
                // selectDate until a day is picked.
                obtainSign()

            }
            calendar.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: UiCalendar) {

                }

                // Rebuilds selectDate from the picked cell's millis, and labels the header with
                // the cell's own weekChz rather than DateUtils.getDayOfWeek.
                override fun onCalendarSelect(calendar: UiCalendar, isClick: Boolean) {
                    val date = Date(calendar.timeInMillis)
                    selectDate = DateUtils.dateShortFormat.format(date)
                    mViewBind.run {
                        tvMonth.text = String.format(
                            Locale.CHINA, "%s/%s", selectDate, calendar.weekChz
                        )
                    }
                    mViewModel.getAttendanceRecordsByDay(pkUser, selectDate)
                }

            })

            // Click types are plain codes from PunchItemAdapter, and codes other than 7, 6, 8 and
            // 4 are ignored.
            punchAdapter.setOnHolderClickListener { type, bean ->
                when (type) {
                    7 -> {
                        val isConfirm = CompanySettings.getInstance().commonSetting.AttendanceConfirmed
                        // The block applies only when the company setting AttendanceConfirmed is 1
                        // and this record's isConfirmed is 1. In every other combination the
                        // action goes ahead.
                        if (isConfirm == 1 && bean.isConfirmed == 1) {
                            ToastUtils.showWarnMsg(this@CalendarStatisticActivity, "考勤已确认，无法操作")
                        } else {
                            // Packs the rule name, the day and the punch's times, status and flags
                            // for AttendanceEditActivity, passed under the "info" extra.
                            val info = AttendanceInfoBean(
                                ruleName,
                                selectDate,
                                bean.regulationsTime,
                                bean.signTime,
                                bean.signStatus,
                                bean.punchType,
                                bean.isFirst,
                                bean.isLast
                            )
                            val intent =
                                Intent(this@CalendarStatisticActivity, AttendanceEditActivity::class.java)
                            intent.putExtra("info", info)
                            startActivity(intent)
                        }
                    }

                    6 -> {
                        val isConfirm = CompanySettings.getInstance().commonSetting.AttendanceConfirmed
                        if (isConfirm == 1 && bean.isConfirmed == 1) {
                            ToastUtils.showWarnMsg(this@CalendarStatisticActivity, "考勤已确认，无法操作")
                        } else {
                            // The chosen entry is matched by string equality against items, and
                            // both launchers receive selectDate.
                            val items = arrayOf("请假申请", "补卡申请")
                            val commonListDialog = CommonListDialog.create(this@CalendarStatisticActivity, items.toMutableList())
                            commonListDialog.onSureClick = {
                                if (items[0] == it) {
                                    Launcher.enterApplyLeaveActivity(selectDate)
                                } else if (items[1] == it) {
                                    Launcher.enterApplyCardActivity(selectDate)
                                }
                            }
                            commonListDialog.show()
                        }
                    }

                    8 -> {
                        // Permission is checked against the record's own pkUser, not the screen's
                        // pkUser.
                        if (!DalvedorPermission.hasPermission(PermissionType.EditAttendanceRecord, bean.pkUser)) {
                            "暂无权限".toast()
                            return@setOnHolderClickListener
                        }
                        confirmAttendance(bean)
                    }

                    4 -> {
                        // Opens field detail using the record key held in the punch's
                        // outSignDetailBean.
                        Launcher.enterFieldDetailActivity(
                            pkUser,
                            bean.outSignDetailBean.pkOutSignRecord
                        )
                    }
                }
            }
        }
    }

    /**
     * Toggles confirmation for one record. isConfirmed 0 sends confirm 1, and any other value
     * sends 0. The request always carries a single record keyed by its id, this screen's pkUser
     * and selectDate.
     */
    private fun confirmAttendance(bean: IPunchBean) {
        val confirm = if (bean.isConfirmed == 0) 1 else 0
        val list = mutableListOf<ConfirmAttendanceReq.AttendanceRecordsBean>()
        list.add(ConfirmAttendanceReq.AttendanceRecordsBean(bean.id, pkUser, selectDate))
        val request = ConfirmAttendanceReq(confirm, list)

        // The checks run only when confirming, so unconfirming is never blocked by them.
        if (confirm == 1) {
            // Scans every punch of the day, not just the clicked one. For statuses [1, 5, 8] the
            // signStatus 5 check runs first and returns, so only its toast is shown.
            val statuses = punchBeans.map { it.signStatus }
            if (statuses.contains(5)) {
                "考勤未审批，请等待审批后再进行确认".toast()
                return
            }

            if (statuses.contains(8)) {
                "存在缺卡记录，暂无法确认".toast()
                return
            }
        }
        mViewModel.confirmAttendance(request)
    }


    /**
     * Queries the whole displayed month. The month is zero-padded to two digits, and the day
     * bounds come from getActualMinimum/getActualMaximum. For a 30-day month the range ends on day
     * 30.
     */
    private fun obtainSign() {
        val calendar = mCurrentDate
        val maxDate = calendar.getActualMaximum(Calendar.DATE)
        val minDate = calendar.getActualMinimum(Calendar.DATE)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val monthStr = if (month < 10) "0$month" else month.toString()

        val startDay = "$year-$monthStr-$minDate"
        val endDay = "$year-$monthStr-$maxDate"
        mViewModel.getAttendanceStatistics(pkUser, startDay, endDay)
    }


    /**
     * Marks each returned date with the color_punch_bad scheme color, keyed by the UI calendar's
     * toString. For duplicate dates the first entry is kept, and unparseable dates are skipped.
     */
    private fun setCalendar() {
        val map = hashMapOf<String, UiCalendar>()
        if (recordDate.isNotEmpty()) {
            for (date in recordDate) {
                val dateSign = DateUtils.dateShortFormat.parse(date) ?: continue
                val calendar = Calendar.getInstance()
                calendar.time = dateSign
                val text = UiCalendar().run {
                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH) + 1
                    day = calendar.get(Calendar.DATE)
                    schemeColor = ContextCompat.getColor(this@CalendarStatisticActivity, R.color.color_punch_bad)
                    this
                }
                val calendarText = text.toString()
                if (!map.contains(calendarText)) {
                    map[calendarText] = text
                }
            }
            // setSchemeDate is reached only when recordDate is non-empty. An empty result leaves
            // the markers already on the calendar untouched.
            mViewBind.calendar.setSchemeDate(map)

        }
    }

    /**
     * Opts this activity into EventBus so that refresh below can receive events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: AttendanceRefreshEvent) {
        mViewModel.getAttendanceRecordsByDay(pkUser, selectDate)
    }
}
