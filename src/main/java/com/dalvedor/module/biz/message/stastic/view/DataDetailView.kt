/*
 * Shows statistics for a date range: a header of eleven metric titles, a strip of month buttons
 * covering the range, and per-day rows for the selected month. A range is set at creation (seven
 * days ending today), from the preset menu, or from the two-date picker. Each choice stores
 * definedStartTime and definedEndTime and then calls getLineData. That call fetches the report off
 * the main thread and keeps the models in businessAllModels. Back on the main thread, it builds
 * the header and calls getMonth, which builds the month buttons and passes the newest one to
 * clickMonth to filter and draw the day rows.
 */
package com.dalvedor.module.biz.message.stastic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.stastic.adapter.DailyItemAdapter
import com.dalvedor.module.biz.message.stastic.adapter.DailyReportDateAdapter
import com.dalvedor.module.biz.message.stastic.adapter.Items
import com.dalvedor.module.biz.message.stastic.adapter.MonthButtonAdapter
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.share.ShareApis
import com.dalvedor.module.sdk.net.apis.share.StaParameterModel
import com.dalvedor.module.sdk.net.apis.share.WeizhanDataReportModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.TimePopWindow
import com.dalvedor.module.sdk.ui.pickerview.doubeltimepicker.DoubleDateSelectDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.utils.showMsg

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.module_message_data_detail_report.view.*

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * All setup runs from init, so the layout is inflated and the first request is sent as soon as the
 * view is constructed.
 */
class DataDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * getMonth replaces this with a new instance each time and only then calls clickMonth, which
     * reads it, so it is set before first use.
     */
    lateinit var monthlyButtonAdapter: MonthButtonAdapter
    lateinit var dailyTopAdapter: DailyItemAdapter
    lateinit var dailyUpAdapter: DailyItemAdapter
    lateinit var dailyDataAdapter: DailyReportDateAdapter
    /**
     * initView sets both before the first request; getLineData sends them, and getMonth parses
     * them with sdf.
     */
    lateinit var definedStartTime: String
    lateinit var definedEndTime: String
    lateinit var popupWindow: TimePopWindow
    /**
     * This is read when the view is created and again at each preset pick, so a preset range ends
     * today however long the view stays open.
     */
    var todayCalendar = Calendar.getInstance()
    /**
     * Each ok response replaces this list; clickMonth filters it by year and month.
     */
    var businessAllModels = mutableListOf<WeizhanDataReportModel>()
    /**
     * Holds the models of the selected month only; it is cleared and refilled on every clickMonth
     * call.
     */
    var monthModel= mutableListOf<WeizhanDataReportModel>()
    /**
     * The last preset index picked from the menu, passed to the landscape screen. The default of 1
     * is the preset that, like initView, steps back six days.
     */
    var selectIndex = 1

    /**
     * Created on first use; its date listener is attached only then.
     */
    private var mDoubleTimeSelectDialog: DoubleDateSelectDialog? = null

    /**
     * Used to parse range strings and staDate prefixes, so both must follow this year-month-day
     * pattern.
     */
    val sdf = SimpleDateFormat("yyyy-MM-dd")

    /**
     * The month buttons, one per calendar month in the range, with the first day of each month as
     * the title.
     */
    val calendars = ArrayList<Items>()
    init {
        LayoutInflater.from(context).inflate(R.layout.module_message_data_detail_report, this, true)
        initView()
    }

    /**
     * Builds the starting seven-day range, wires the date label and the landscape button, then
     * loads data.
     */
    private fun initView() {
        val beginCalendar = CompanyTendencyView.getSelectedCalendar(
            Calendar.WEEK_OF_MONTH, 0
        )
        // Stepping back 6 days gives seven days counting today: a range ending on the 10th starts
        // on the 4th.
        val todayIndex = 6 // 点击 近7天
        beginCalendar.add(Calendar.DAY_OF_MONTH, -todayIndex)
        val currentDay = beginCalendar[Calendar.DATE]
        definedStartTime = DateUtils.getTimeByFormat(
                DateUtils.dateShortFormat.toPattern(),
                beginCalendar.time
            )

        definedEndTime = DateUtils.getTimeByFormat(
                DateUtils.dateShortFormat.toPattern(),
                todayCalendar.time
            )

        // A one-day range shows a single date; otherwise the two dates are joined with "至".
        if(definedStartTime == definedEndTime){
            tvDetailTime.text = definedEndTime
        }else{
            tvDetailTime.text = "${definedStartTime}至${definedEndTime}"
        }

        popupWindow = TimePopWindow(context)
        popupWindow.popType = 2
        tvDetailTime.setOnClickListener {
            showPopMenu()
        }
        // Eleven spans, one for each of the eleven titles set in initWholeStatictics, so they fit
        // on one row.
        val gridLayoutManager = GridLayoutManager(context, 11)
        rl_business_name.layoutManager = gridLayoutManager
        rl_business_name.setHasFixedSize(true)
        // Hands the current range and preset index to the landscape screen, which therefore opens
        // on the same selection.
        ivLandScreen.setOnClickListener {
            context.let { it1 -> DailyReportLandActivity.enterActivity(it1, definedStartTime,definedEndTime, selectIndex) }
        }
        getLineData()
    }

    // 通过每月的点击事件显示日报
    private fun clickMonth(item: Calendar){
        // Cleared first so repeated taps do not stack rows from earlier months.
        monthModel.clear()
        for (model in businessAllModels){
            // Takes the first ten characters and turns "/" into "-", so both slash and dash dates
            // parse with sdf; staDate must have at least ten characters.
            val realTime = model.staDate.substring(0,10).replace("/", "-")
            val date = sdf.parse(realTime)
            val calendar = Calendar.getInstance()
            calendar.time = date
            val modelMonthInt = calendar.get(Calendar.MONTH) + 1
            val itemMonthInt = item.get(Calendar.MONTH) + 1
            // Year and month must both match, so the same month in different years stays apart.
            if(calendar.get(Calendar.YEAR) == item.get(Calendar.YEAR) && modelMonthInt == itemMonthInt){
                monthModel.add(model)
            }
        }

        val gridLayoutManager = LinearLayoutManager(context)
        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rl_daily_report.layoutManager = gridLayoutManager
        rl_daily_report.setHasFixedSize(true)
        rl_daily_report.isNestedScrollingEnabled = false

        // Each call creates a new adapter instead of reusing the old one, so no rows from the last
        // month remain.
        dailyDataAdapter= DailyReportDateAdapter()
        rl_daily_report.adapter = dailyDataAdapter
        dailyDataAdapter.data.clear()
        dailyDataAdapter.addData(monthModel)

        val mutableScrollItem = mutableListOf<String>()
        for (i in 0 until monthModel.size){
            // Characters 5 to 9 are the month and day after the year and its separator, used as
            // the label for each row.
            mutableScrollItem.add(monthModel[i].staDate.substring(5,10))
        }
        val gridLayoutManagerDate = LinearLayoutManager(context)
        gridLayoutManagerDate.orientation = LinearLayoutManager.VERTICAL
        rl_scroll_date.layoutManager = gridLayoutManagerDate
        rl_scroll_date.setHasFixedSize(true)
        rl_scroll_date.isNestedScrollingEnabled = false

        dailyUpAdapter= DailyItemAdapter()
        dailyUpAdapter.isVisible = true
        rl_scroll_date.adapter = dailyUpAdapter
        dailyUpAdapter.data.clear()
        dailyUpAdapter.addData(mutableScrollItem)

        // Attached here, to whichever adapter getMonth created last, so every new month strip gets
        // a listener.
        monthlyButtonAdapter.setOnSelectedChangeListener(object : MonthButtonAdapter.OnSelectedChangeListener{
            override fun onChange(item: Items) {
                // Tapping the month that is already selected changes nothing and does not reload
                // the rows.
                if(item.isSelect){
                    item.isSelect = true
                }else{
                    // Clears every other selection so only one month button is marked at a time.
                    for (i in 0 until monthlyButtonAdapter.data.size){
                        monthlyButtonAdapter.data[i].isSelect = false
                    }
                    item.isSelect = true
                    monthlyButtonAdapter.notifyDataSetChanged()
                    clickMonth(item.title)
                }
            }

        })
    }

    // 请求数据后初始整体统计的 title
    private fun initWholeStatictics() {
        // Eleven fixed titles, which is why rl_business_name uses eleven spans.
        val wholeStatictics = mutableListOf<String>(
            "访问量","微站","微信小程序","抖音小程序","分享次数",
            "访客数","访客动态数","微聊客户数","委托数","预约数","来电数"
        )

        dailyTopAdapter = DailyItemAdapter()
        dailyTopAdapter.isVisible = false
        rl_business_name.adapter = dailyTopAdapter
        dailyTopAdapter.data.clear()
        dailyTopAdapter.addData(wholeStatictics)
    }

    // 请求数据
    private fun getLineData() {
        // The range fields come from definedStartTime and definedEndTime, so callers set those
        // before calling this.
        val model = StaParameterModel(
            Session.getPKUser(),
            Session.getPKCompany(),
            0,
            4,
            definedStartTime,
            definedEndTime,
            "",
            3,
            1,
            100
        )

        // The request runs on the io scheduler; both doOnNext steps run on the main thread, since
        // they touch views.
        ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, ShareApis::class.java)
            .getReport(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.isOk) {
                    val data = it.data
                    data?.let {
                        businessAllModels.clear()
                        businessAllModels = data.staIndexOverviewList.toMutableList()
                    }
                } else {
                    // The next step still runs on failure, so the month views are then rebuilt
                    // from the models of the previous load.
                    it.msg.showMsg(it.code)
                }
            }
            .doOnNext {
                initWholeStatictics()

                getMonth(definedStartTime,definedEndTime)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun showPopMenu() {
        // The listener is set again on each opening; it refreshes todayCalendar so each preset
        // ends on the current day.
        popupWindow.showTopRightOf(ivDetailArrowLand)
        popupWindow.setOnItemsClickListener {
            todayCalendar = Calendar.getInstance()
            when (it) {
                // Preset 0 shows only the start date, even when the end date differs.
                0 -> {
                    definedStartTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        CompanyTendencyView.getSelectedCalendar(Calendar.DAY_OF_WEEK, 0).time
                    )
                    definedEndTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        todayCalendar.time
                    )
                    tvDetailTime.text = definedStartTime

                    getLineData()
                }

                // Preset 1 steps back six days, the same seven-day rule as initView.
                1 -> {
                    val beginCalendar = CompanyTendencyView.getSelectedCalendar(Calendar.DAY_OF_WEEK, 0)
                    val todayIndex = 6 // 点击 近7天
                    beginCalendar.add(Calendar.DAY_OF_MONTH, -todayIndex)
                    definedStartTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        beginCalendar.time
                    )
                    definedEndTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        todayCalendar.time
                    )
                    if(definedStartTime == definedEndTime){
                        tvDetailTime.text = definedEndTime
                    }else{
                        tvDetailTime.text = "${definedStartTime}至${definedEndTime}"
                    }
                    getLineData()
                }

                2 -> {
                    val beginCalendar = CompanyTendencyView.getSelectedCalendar(Calendar.WEEK_OF_MONTH, 0)
                    // With Monday as the first day of the week, setting DAY_OF_WEEK to 2
                    // (Calendar.MONDAY) moves to the Monday of the current week.
                    beginCalendar.firstDayOfWeek = Calendar.MONDAY
                    beginCalendar.set(Calendar.DAY_OF_WEEK,2)    //设置一周的第一天为星期一的话，把当前时间设置成星期一，就变成本周的第一天

                    definedStartTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        beginCalendar.time
                    )
                    definedEndTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        todayCalendar.time
                    )

                    if(definedStartTime == definedEndTime){
                        tvDetailTime.text = definedEndTime
                    }else{
                        tvDetailTime.text = "${definedStartTime}至${definedEndTime}"
                    }

                    getLineData()
                }

                3 -> {
                    val beginCalendar = CompanyTendencyView.getSelectedCalendar(Calendar.MONTH, 0)
                    // Moving to day 1 gives a range from the start of the month to today.
                    beginCalendar.set(Calendar.DAY_OF_MONTH, 1)
                    definedStartTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        beginCalendar.time
                    )
                    definedEndTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        todayCalendar.time
                    )
                    if(definedStartTime == definedEndTime){
                        tvDetailTime.text = definedEndTime
                    }else{
                        tvDetailTime.text = "${definedStartTime}至${definedEndTime}"
                    }

                    getLineData()
                }
                4 -> {
                    // The range changes only once dates are confirmed in the dialog.
                    showCustomTimePicker()
                }
            }

            // Set for every index, including 4, before any dates are picked.
            selectIndex = it
        }
    }

    private fun showCustomTimePicker() {
        // The picker's earliest date is five years before today; the other two arguments are
        // today.
        val calendar = DateUtils.getCalendar()
        val time = todayCalendar.time
        calendar.time = time
        calendar.add(Calendar.YEAR, -5)
        if (null == mDoubleTimeSelectDialog) {

            mDoubleTimeSelectDialog = DoubleDateSelectDialog(
                context,
                sdf.format(calendar.time),
                sdf.format(time),
                sdf.format(time)
            )
            // Sets the range and label, then rebuilds the month strip at once from the models
            // still held. getLineData then rebuilds it again when the new response arrives.
            mDoubleTimeSelectDialog!!.setOnDateSelectFinished { beginTime, endTime ->
                this.definedStartTime = beginTime
                this.definedEndTime = endTime

                if(definedStartTime == definedEndTime){
                    tvDetailTime.text = endTime
                }else{
                    tvDetailTime.text = "${beginTime}至${endTime}"
                }

                // 根据时间段获取每月数据
                getMonth(beginTime, endTime)

                getLineData()
            }
        }
        // Guards against calling show on a dialog that is already on screen.
        if (!mDoubleTimeSelectDialog!!.isShowing){
            mDoubleTimeSelectDialog!!.show()
        }
    }

    // 根据时间段获取每月数据
    private fun getMonth(startTime:String, endTime:String) {
        // Fourteen spans; a new adapter replaces the old one along with its selection state.
        val gridLayoutManager = GridLayoutManager(context, 14)
        rv_detail_month_button.layoutManager = gridLayoutManager
        monthlyButtonAdapter= MonthButtonAdapter()
        rv_detail_month_button.adapter = monthlyButtonAdapter

        val date = sdf.parse(startTime)
        val startCalendar = Calendar.getInstance()
        startCalendar.time = date

        val date2 = sdf.parse(endTime)
        val endCalendar = Calendar.getInstance()
        endCalendar.time = date2

        calendars.clear()
        // Both ends move to day 1 so the loop counts whole months. From the 20th of one month to
        // the 5th of the month two later gives three months.
        startCalendar.set(Calendar.DAY_OF_MONTH, 1)
        endCalendar.set(Calendar.DAY_OF_MONTH, 1)

        // sdf.parse yields midnight on both sides, so equals holds on the final month and that
        // month is included.
        while (startCalendar.before(endCalendar) || startCalendar == endCalendar) {
            val item = Calendar.getInstance()
            item.time = startCalendar.time
            calendars.add(Items(item))
            startCalendar.add(Calendar.MONTH, 1)
        }
        if(calendars.size > 1){
            // Newest month first, so index 0 is the month holding the end date.
            calendars.sortByDescending {
                it.title
            }
        }
        monthlyButtonAdapter.data.clear()
        monthlyButtonAdapter.addData(calendars)
        // The range must cover at least one month, since index 0 is read here to pick the newest
        // month by default.
        monthlyButtonAdapter.data[0].isSelect = true
        clickMonth(monthlyButtonAdapter.data[0].title)
    }
}
