/*
 * Shows attendance statistics for one user, by week or by month, in a list with rows that expand
 * into child rows. initView reads the arguments, builds the user info from the session, wires the
 * header, adapter and view model, then builds the week or month picker, which immediately queries
 * the first period. Each query goes through StatisticsViewModel.getStatistics with the shared
 * startDate, endDate and weekDate fields and the current userInfoBean. The LiveData observer
 * refills statisticsBeans, which adapter clicks also edit in place to show or hide child rows.
 * EventBus events for a chosen staff member or a confirmation refresh repeat the last query, and a
 * guide popup appears when the fragment becomes visible while the guide is still needed.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.fragment

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.list.StatisticStaff
import com.dalvedor.module.biz.message.stastic.view.CompanyTendencyView
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.pickerview.OptionsPickerView
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.ui.tablayout.SimpleTabLayout
import com.dalvedor.module.sdk.ui.tablayout.bean.TabBean
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.CommonListDialog
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.AttendanceConfirmRefreshEvent
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.ChildBean
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.StatisticsAdapter
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean.IStatisticsBean
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean.StatisticTransformer
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean.UserInfoBean
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.viewmodel.StatisticsViewModel
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.Utility.SharedPrefManager

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 统计
 */
class StatisticsFragment : BaseLoadingFragment() {

    /**
     * Its measured height sets the vertical offset of the guide popup.
     */
    var header: ConstraintLayout? = null
    /**
     * Tab 0 is weekly and tab 1 is monthly; the selected index decides which picker a date click
     * opens.
     */
    var simpleTabLayout: SimpleTabLayout? = null

    /**
     * Opens the calendar screen and serves as the anchor for the guide popup.
     */
    var ivRight: ImageView? = null

    var rvData: RecyclerView? = null
    private var statisticsAdapter: StatisticsAdapter? = null
    /**
     * The single backing list handed to the adapter; child rows are inserted into and removed from
     * it in place, so positions found with indexOf depend on its current contents.
     */
    private var statisticsBeans: MutableList<IStatisticsBean>? = null
    private var statisticsViewModel: StatisticsViewModel? = null
    /** 月份选择器 */
    private var timePickerView: TimePickerView? = null
    /** 周选择器 */
    private var timeWeekPicker: OptionsPickerView<String>? = null
    /**
     * Date from the "date" argument; with type 1 it picks the week that contains it, and with type
     * 2 it picks its month.
     */
    private var attendanceData = ""
    /**
     * In week mode this holds the range start with hyphens; in month mode it is empty.
     */
    private var startDate = ""
    /**
     * In week mode this is the range end; in month mode it is the month's last day or the given
     * date.
     */
    private var endDate = ""
    /**
     * The selected "start-end" week label; empty in month mode.
     */
    private var weekDate = ""
    /**
     * Stays -1 when the argument is missing; only 2 starts in month mode.
     */
    private var type = -1

    /**
     * Whose statistics are shown: first the session user, then overwritten in place by getStaff.
     */
    private var userInfoBean: UserInfoBean? = null
    var viewStatus: View? = null

    var ivLeft: ImageView? = null

    private var popupWindow: PopupWindow? = null
    /**
     * Set when the guide popup is dismissed, so the guide is not shown again while this fragment
     * lives.
     */
    private var guideShowed = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_statistics_attendance
    }

    /**
     * The view model must exist before setMonthCalendar runs, because that call queries straight
     * away through a safe call; in the other order the first load would be skipped silently.
     */
    override fun initView() {
        ivLeft = view?.findViewById(R.id.iv_left)
        header = view?.findViewById(com.dalvedor.dynamic.R.id.header)
        simpleTabLayout = view?.findViewById(com.dalvedor.module.biz.mine.R.id.mSimpleTabLayout)
        ivRight = view?.findViewById(R.id.iv_right)
        rvData = view?.findViewById(R.id.rv_data)
        viewStatus = view?.findViewById(R.id.view_status)
        attendanceData = arguments?.getString("date") ?: ""
        type = arguments?.getInt("type", -1) ?: -1
        val pkUser = Session.getPKUser()
        val userName = Session.getUserName()
        val departmentName = Session.getDepartmentName()
        userInfoBean = UserInfoBean(pkUser, userName, departmentName)
        setStatisticsHeader()
        initAdapter()
        initViewModel()
        // Any type other than 2, including the default -1, starts in week mode.
        setMonthCalendar(type != 2)
    }

    private fun initViewModel() {
        statisticsViewModel =
            ViewModelProvider(this).get(StatisticsViewModel::class.java)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        statisticsViewModel?.getListMutableLiveData()?.observe(viewLifecycleOwner) {
            // A null result is treated as a load failure and only shows a warning; the list keeps
            // its old rows.
            if (it != null) {
                // Clearing and refilling the same list drops any child rows that were expanded.
                statisticsBeans?.clear()
                statisticsBeans?.addAll(it.getiStatisticsBeans())
                statisticsAdapter?.setNewData(statisticsBeans)
            } else {
                ToastUtils.showWarnMsg(mActivity, "获取考勤记录出错，请退出重试")
            }
        }

    }

    private fun initAdapter() {
        statisticsBeans = ArrayList()
        statisticsAdapter = StatisticsAdapter()
        val manager = LinearLayoutManager(mActivity)
        manager.orientation = LinearLayoutManager.VERTICAL
        rvData?.layoutManager = manager
        rvData?.adapter = statisticsAdapter
        // Click types: 1 date header, 2 expand, 3 collapse, 4 child row detail, 5 apply action, 6
        // pick a followed staff member.
        statisticsAdapter?.setOnItemClickListener { clickType, `object` ->
            when (clickType) {
                //点击日期
                1 -> {
                    if (simpleTabLayout?.getTabSelect() == 0) {
                        timeWeekPicker?.show()
                    } else {
                        timePickerView?.show()
                    }
                }

                //获取子view
                2 -> {
                    val childBeans = `object`.getChildren()
                    // Children are inserted directly after the clicked row, one slot past its
                    // index.
                    showChildren(childBeans, statisticsBeans!!.indexOf(`object`) + 1)
                }

                //隐藏子view
                3 -> {
                    val childCount = `object`.getChildren().size
                    // Removes the childCount rows right after the clicked row, which assumes they
                    // are still the children that type 2 inserted.
                    hideChildren(childCount, statisticsBeans!!.indexOf(`object`) + 1)
                }

                4 -> {
                    //跳转到详情界面
                    val userInfo = userInfoBean ?: return@setOnItemClickListener
                    val childLabel = `object`.getChildLabel()
                    // The first ten characters of the label are a dotted yyyy.MM.dd date, turned
                    // into hyphen form for the launcher.
                    val dateString = childLabel.substring(0, 10)
                    val date = dateString.replace(".", "-")
                    Launcher.enterCalendarStatisticActivity(
                        userInfo.pkUser,
                        userInfo.userName,
                        userInfo.department,
                        date
                    )
                }

                5 -> {
                    //判断是不是开启了【考勤确认】,并且当前日期的【考勤已经确认】
                    if (CompanySettings.getInstance()
                            .getCommonSetting().AttendanceConfirmed == 1
                        && `object`.getIsConfirmed() == 1
                    ) {
                        ToastUtils.showWarnMsg(mActivity, "考勤已确认，无法操作")
                        return@setOnItemClickListener
                    }

                    val datas = arrayListOf("请假申请", "补卡申请")
                    val dialog = getActivity()?.let { it1 ->
                        CommonListDialog.create(
                            it1, datas
                        )
                    }
                    // Leave is always offered; the card option does nothing unless the day is an
                    // attendance exception and the row belongs to the session user.
                    dialog?.onSureClick = {
                        val childLabel = `object`.getChildLabel()
                        val dateString = childLabel.substring(0, 10)
                        val date = dateString.replace(".", "-")
                        if (it == datas[0]) {
                            //请假
                            Launcher.enterApplyLeaveActivity(date)
                        } else if (it == datas[1] && `object`.isExceptAttendance() && `object`.isMine()) {
                            //考勤异常 & 自己的数据才可以申请补卡
                            Launcher.enterApplyCardActivity(date)
                        }
                    }
                    dialog?.show()
                }

                //关注的人
                6 -> {
                    val userInfo = userInfoBean ?: return@setOnItemClickListener
                    // Picking a staff member comes back through the StatisticStaff event handled
                    // by getStaff.
                    Launcher.enterSelectStaffActivity(
                        userInfo.userName,
                        userInfo.pkUser,
                        12,
                    )
                }
            }
        }
    }

    /**
     * Every call rebuilds the picker for its mode and issues a query, so each tab click reloads
     * the data.
     */
    private fun setMonthCalendar(isWeek: Boolean = true) {
        if (isWeek) {
            val timeWeek = setWeekCalendar()
            timeWeekPicker = OptionsPickerView<String>(mActivity, 22)

            timeWeekPicker!!.setPicker(timeWeek)
            timeWeekPicker!!.setCyclic(false)
            timeWeekPicker!!.setDialogOutSideCancelable(true)
            // Choosing the week already shown is ignored; otherwise the dotted label is split into
            // hyphen dates and queried.
            timeWeekPicker!!.setOnOptionsSelectListener { options1, option2, options3 ->
                //返回的分别是三个级别的选中位置
                val tx = timeWeek[options1]
                if (tx == weekDate) {
                    return@setOnOptionsSelectListener
                }
                weekDate = timeWeek[options1]

                // Dotted dates contain no hyphen, so the label splits into exactly two parts.
                val split = weekDate.split("-")
                startDate = split[0].replace(".", "-")
                endDate = split[1].replace(".", "-")
                statisticsViewModel?.getStatistics(
                    startDate,
                    endDate,
                    weekDate,
                    userInfoBean
                )
            }
            // Week mode opened with a date: searches the labels for the week that holds it; if
            // none matches, no query is made.
            if (!TextUtils.isEmpty(attendanceData) && type == 1) {
                for (date in timeWeek) {
                    val split = date.split("-")
                    val attendance = DateUtils.dateShortPointFormat
                        .parse(attendanceData.replace("-", "."))
                    val weekStart = DateUtils.dateShortPointFormat.parse(split[0])
                    val weekEnd = DateUtils.dateShortPointFormat.parse(split[1])
                    // Inclusive test: strictly inside the range, or equal to its first or last
                    // day.
                    if (attendance != null
                        && ((attendance
                            .after(weekStart)) && attendance.before(weekEnd)
                                || attendance == weekStart || attendance == weekEnd)
                    ) {
                        timeWeekPicker?.setSelectOptions(timeWeek.indexOf(date))
                        weekDate = date
                        val split2 = date.split("-")
                        startDate = split2[0].replace(".", "-")
                        endDate = split2[1].replace(".", "-")
                        statisticsViewModel?.getStatistics(
                            startDate,
                            endDate,
                            weekDate,
                            userInfoBean
                        )
                        break
                    }
                }
            } else {
                // Index 0 is the newest week, so the default is the current one.
                weekDate = timeWeek[0]
                val split = weekDate.split("-")
                startDate = split[0].replace(".", "-")
                endDate = split[1].replace(".", "-")
                statisticsViewModel?.getStatistics(
                    startDate,
                    endDate,
                    weekDate,
                    userInfoBean
                )
            }
        } else {
            val timeNow = Calendar.getInstance()
            timeNow.setTime(DateUtils.getDate())
            // The year-month picker's upper bound is the current month, taken from
            // DateUtils.getDate().
            timePickerView = TimePickerView.Builder(mActivity)
                .setLabel(
                    "年", "月", null,
                    null, null, null
                )
                .setOutSideCancelable(true)
                .setType(TimePickerView.Type.YEAR_MONTH)
                .isCenterLabel(false)
                .isDialog(true) //是否显示为对话框样式
                .setRangDate(null, timeNow)
                .selectListener { date, _ ->
                    val range = DateUtils.dateShortFormat.format(date)
                    // Skips the query when the formatted choice equals startDate; in month mode
                    // startDate is empty.
                    if (range == startDate) {
                        return@selectListener
                    }
                    //取所选月份的最后一天
                    val calendar = Calendar.getInstance()
                    calendar.setTime(date)
                    // The actual maximum day of the picked month is its last day, whatever day
                    // the picked date falls on.
                    val lastDay: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    // A month query sends an empty start and week, and the month's last day as the
                    // end.
                    weekDate = ""
                    startDate = ""
                    // Keeps the first eight characters, the year-month prefix when the format is
                    // yyyy-MM-dd, then appends the day; a 28-day February gives "-28". lastDay is
                    // at least 28, so it always has two digits.
                    val substring = range.substring(0, 8)
                    endDate = substring + lastDay.toString()
                    statisticsViewModel?.getStatistics(
                        startDate,
                        endDate,
                        weekDate,
                        userInfoBean
                    )
                }.build()
            // A month-mode start with a date selects the month tab and sends the given date
            // unchanged as the end.
            if (!TextUtils.isEmpty(attendanceData) && type == 2) {
                simpleTabLayout?.setTabSelect(1)
                val calendar = Calendar.getInstance()
                calendar.setTime(DateUtils.dateShortFormat.parse(attendanceData))
                timePickerView?.setTime(calendar)
                weekDate = ""
                startDate = ""
                endDate = attendanceData
                statisticsViewModel?.getStatistics(
                    startDate,
                    attendanceData,
                    weekDate,
                    userInfoBean
                )
            } else {
                // With no date, the month query ends today.
                weekDate = ""
                startDate = ""
                val s =
                    DateUtils.dateShortFormat.format(DateUtils.getDate())
                endDate = s
                statisticsViewModel?.getStatistics(
                    startDate,
                    s,
                    weekDate,
                    userInfoBean
                )
            }
        }
    }

    /**
     * Builds 50 labels (1 + 49), newest first, each "Monday-Sunday" in dotted format; it also sets
     * startDate when that field is empty.
     */
    private fun setWeekCalendar(): ArrayList<String> {
        var mCalendar = ArrayList<String>()
        val currentCalendar =
            CompanyTendencyView.getSelectedCalendar(4, 0)
        //默认第一天为星期一
        currentCalendar.setFirstDayOfWeek(Calendar.MONDAY)
        // With Monday as the first day of the week, setting DAY_OF_WEEK to Monday moves back to
        // the Monday of the same week, so a Sunday maps to the Monday six days earlier.
        currentCalendar.set(
            Calendar.DAY_OF_WEEK,
            Calendar.MONDAY
        )
        //当前周第一天
        var week =
            DateUtils.getTimeByFormat(
                DateUtils.dateShortPointFormat.toPattern(),
                currentCalendar.time
            )
        // Only fills startDate when it is empty, so an earlier range is kept.
        if (TextUtils.isEmpty(startDate)) {
            startDate = week.replace(".", "-")
        }
        val dateFormat = DateUtils.dateShortPointFormat
        val calendar = Calendar.getInstance()
        calendar.time = dateFormat.parse(week)
        calendar.add(Calendar.DAY_OF_YEAR, 6)
        mCalendar.add(
            week + "-" + DateUtils.getTimeByFormat(
                DateUtils.dateShortPointFormat.toPattern(),
                calendar.time
            )
        )
        //再往前数49周
        for (i in 1..49) {
            // Parses the previous Monday and steps back one day, giving the Sunday that ends the
            // week before it.
            calendar.time = dateFormat.parse(week)
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            // This local shadows the endDate field, which the loop does not change.
            val endDate = DateUtils.getTimeByFormat(
                DateUtils.dateShortPointFormat.toPattern(),
                calendar.time
            )
            // Moves the Monday cursor one week back for the start of the new label.
            currentCalendar.add(Calendar.DAY_OF_YEAR, -7)
            week = DateUtils.getTimeByFormat(
                DateUtils.dateShortPointFormat.toPattern(),
                currentCalendar.time
            )
            mCalendar.add("$week-$endDate")
        }
        return mCalendar
    }

    /**
     * Does nothing once the guide is no longer needed; otherwise it shows the guide when the page
     * becomes visible and hides it when the page is hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!SharedPrefManager.needShowAttendanceGuide()) return
        if (isVisibleToUser) {
            if (!guideShowed) {
                initGuide()
            }
        } else {
            popupWindow?.run {
                if (isShowing) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Inflated with the application context; any dismissal, by touch, by hideGuide or by timeout,
     * marks the guide shown and adds to the stored guide count.
     */
    private fun initGuide() {
        val inflate = LayoutInflater.from(BaseSdkApplication.getApp())
            .inflate(R.layout.layout_guide_statistics, null)
        popupWindow = PopupWindow(inflate)
        popupWindow?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setOnDismissListener {
            guideShowed = true
            SharedPrefManager.addAttendanceGudieCount()
        }
        // The popup waits for layout so ivRight and header have real sizes. The listener
        // removes itself on its first call, and guideShowed keeps a dismissed guide from showing.
        ivRight?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            ivRight?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            if (guideShowed) return
            // Placed at the top end of the window, offset by a quarter of ivRight's width and 30
            // px below the header's height.
            popupWindow?.showAtLocation(
                ivRight,
                Gravity.TOP or Gravity.END,
                ivRight!!.width / 4,
                header!!.height + 30
            )
            // Closes automatically after 3000 ms, which also runs the dismiss listener.
            ivRight?.postDelayed({
                popupWindow?.run {
                    if (isShowing) {
                        dismiss()
                    }
                }
            }, 3000)
            }
        })
    }

    /**
     * The cast requires viewStatus to sit in a LinearLayout; its height is set to the status bar
     * height.
     */
    private fun setStatisticsHeader() {
        val lp = viewStatus!!.layoutParams as LinearLayout.LayoutParams
        lp.height = DisplayUtil.getStatusBarHeight(
            mActivity
        )
        viewStatus!!.layoutParams = lp
        val datas = ArrayList<TabBean>()
        datas.add(TabBean("周统计", false))
        datas.add(TabBean("月统计", false))
        simpleTabLayout?.setTabList(datas)
        simpleTabLayout?.setLineVisibility(false)

        // Always opens today's date for the user currently shown, which may be a followed staff
        // member.
        ivRight?.setOnClickListener { //跳转到日历界面
            val userInfo = userInfoBean ?: return@setOnClickListener
            val date = DateUtils.getTimeByFormat(
                "yyyy-MM-dd",
                Date()
            )
            Launcher.enterCalendarStatisticActivity(
                userInfo.pkUser,
                userInfo.userName,
                userInfo.department,
                date
            )
        }

        //选中TabLayout事件监听
        simpleTabLayout?.onTabClick = { position ->
            setMonthCalendar(position == 0)
        }

        ivLeft?.setOnClickListener { mActivity.onBackPressed() }
    }

    /**
     * Returns true only when it dismissed a guide that was showing.
     */
    fun hideGuide(): Boolean {
        popupWindow?.run {
            if (isShowing) {
                popupWindow?.dismiss()
                return true
            }
        }
        return false
    }

    /**
     * Each child becomes a type 3 row; isMine is true only when the shown user is the session
     * user.
     */
    private fun showChildren(childBeans: List<ChildBean>, position: Int) {
        val iStatisticsBeans: MutableList<IStatisticsBean> = ArrayList()
        for (childBean in childBeans) {
            val iStatisticsBean =
                StatisticTransformer().setChildBean(childBean)
                    .setItemId(childBean.getId())
                    .setType(3) as IStatisticsBean
            userInfoBean?.let {
                iStatisticsBean.setIsMine(
                    it.pkUser == Session.getPKUser()
                )
            }
            iStatisticsBeans.add(iStatisticsBean)
        }
        // Inserts at position, shifting later rows down so that hideChildren can find them at the
        // same offset.
        statisticsBeans?.addAll(position, iStatisticsBeans)
        statisticsAdapter?.setNewData(statisticsBeans)
    }

    private fun hideChildren(childCount: Int, position: Int) {
        // Copies the subList first, because a subList view is not valid after its backing list is
        // changed structurally.
        val cs = ArrayList(statisticsBeans!!.subList(position, childCount + position))
        statisticsBeans?.removeAll(cs)
        statisticsAdapter?.setNewData(statisticsBeans)
    }

    //获取关注的人信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getStaff(event: StatisticStaff) {
        // Changes the shared userInfoBean in place, so later clicks and queries use the chosen
        // staff member.
        userInfoBean?.let {
            it.pkUser = event.staffBean.pkUser
            it.userName = event.staffBean.userName
            it.department = event.staffBean.shopName
        }

        // Repeats the current range for the new user; with a null userInfoBean the view model
        // receives null.
        statisticsViewModel?.getStatistics(
            startDate,
            endDate,
            weekDate,
            userInfoBean
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: AttendanceConfirmRefreshEvent) {
        statisticsViewModel?.getStatistics(
            startDate,
            endDate,
            weekDate,
            userInfoBean
        )
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Setup happens in initView; this hook and initEvent are left empty.
     */
    override fun initData() {

    }

    override fun initEvent() {

    }
}
