/*
 * Shows a landscape daily statistics report for a date range, one month at a time. initView reads
 * the range and preset index from the launch intent, and getData fetches report rows for that
 * range. When the response arrives, the eight-column metric header is built, then getMonth makes
 * one button per month, newest first, and selects the newest. clickMonth filters the stored rows
 * to the selected month and fills the data list and a left column of dates. The date column and
 * the data list mirror each other's scrolling. Picking a preset or custom range in the popup
 * resets startTime and endTime and reloads.
 */
package com.dalvedor.module.biz.message.stastic.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.stastic.adapter.DailyItemAdapter
import com.dalvedor.module.biz.message.stastic.adapter.DailyReportDateAdapter
import com.dalvedor.module.biz.message.stastic.adapter.Items
import com.dalvedor.module.biz.message.stastic.adapter.MonthButtonAdapter
import com.dalvedor.module.sdk.app.BaseLoadingActivity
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

import kotlinx.android.synthetic.main.module_message_activity_daily_land.*

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * 日报表
 */

class DailyReportLandActivity : BaseLoadingActivity() {
    companion object {
        /**
         * Extras are read back in initView under the same keys; the dates must be in the
         * yyyy-MM-dd form because getMonth parses them with sdf.
         */
        fun enterActivity(context: Context, startTime: String, endTime: String, selectIndex: Int) {
            val intent = Intent(context, DailyReportLandActivity::class.java)
            intent.putExtra("startTime", startTime)
            intent.putExtra("endTime", endTime)
            intent.putExtra("selectIndex", selectIndex)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.module_message_activity_daily_land

    /**
     * The adapters are recreated on each reload: the header per response, the month buttons per
     * getMonth, and the data and date adapters per clickMonth.
     */
    lateinit var popupWindow: TimePopWindow
    lateinit var monthlyButtonAdapter: MonthButtonAdapter
    lateinit var dailyDataAdapter: DailyReportDateAdapter
    lateinit var dailyTopAdapter: DailyItemAdapter
    lateinit var dailyLeftAdapter: DailyItemAdapter


    /**
     * Current range as yyyy-MM-dd strings; sent to the report request and split into months by
     * getMonth.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * Index of the popup item for the current range; 4 is the custom range.
     */
    private var selectIndex = 1
    /**
     * Reset to now on each popup pick; gives the end date of every preset and the upper bound of
     * the custom picker.
     */
    var todayCalendar  = Calendar.getInstance()
    val Day = "2019-09-20"
    /**
     * Rows from the last successful response; replaced by a new list on success and kept unchanged
     * when a request fails.
     */
    var businessAllModels: MutableList<WeizhanDataReportModel> = ArrayList()
        /**
         * Rows of businessAllModels that fall in the selected month, rebuilt by every clickMonth
         * call.
         */
        var monthModel: MutableList<WeizhanDataReportModel> = ArrayList()
    @SuppressLint("SimpleDateFormat")
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    /**
     * One Items per calendar month between startTime and endTime, rebuilt by getMonth.
     */
    val calendars = ArrayList<Items>()

    override fun initView() {
        if (!Session.isDalvedor) {
            iv_back_land.setImageResource(R.drawable.mdtp_ic_chevron_left_black_24dp)
        }
        startTime = intent.getStringExtra("startTime") ?: ""
        endTime = intent.getStringExtra("endTime") ?: ""
        selectIndex = intent.getIntExtra("selectIndex", 1)
        // A single-day range shows one date; otherwise the range is shown as start至end.
        tvDailyReportTimeLand.text = if (startTime == endTime) endTime else "$startTime" + "至" + endTime
        popupWindow = TimePopWindow(this)
        popupWindow.popType = 2

        tvDailyReportTimeLand.setOnClickListener { showPopMenu() }
        iv_back_land.setOnClickListener { finish() }

        // Eight columns, one per metric name that initWholeStatictics puts in the header.
        val manager = GridLayoutManager(this, 8)

        rl_business_name.layoutManager = manager
        rl_business_name.setHasFixedSize(true)
        // Mirrors user scrolling of the data list onto the date column so each row stays beside
        // its date. A list moved by scrollBy here stays idle, so the state check keeps it from
        // scrolling the first list back.
        rl_daily_report.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //进行判断，以免死循环
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    //手动将rv2滚动状态与rv1同步
                    rl_scroll_date_land.scrollBy(dx, dy)

                }
            }
        })
        // Mirror of the listener above, driving the data list from the date column.
        rl_scroll_date_land.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //进行判断，以免死循环
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    //手动将rv2滚动状态与rv1同步
                    rl_daily_report.scrollBy(dx, dy)

                }
            }
        })

        // First load uses the range passed in the intent.
        getData()
    }

    private fun showPopMenu() {
        popupWindow.showTopRightOf(ivDailyArrowLand)

        // 4 is the custom time range item
        if (selectIndex != 4) {
            popupWindow.setSelectId(selectIndex)
        } else {
            popupWindow.setId()
            popupWindow.setAllId()
        }

        // 0: today, 1: last 7 days, 2: this week, 3: this month, 4: custom range
        popupWindow.setOnItemsClickListener { position ->
            this.todayCalendar = Calendar.getInstance()

            when (position) {
                0 -> {
                    val todayCalendar = CompanyTendencyView.getSelectedCalendar(Calendar.DAY_OF_WEEK, 0)
                    startTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                    // This local todayCalendar shadows the field. The end date comes from
                    // this.todayCalendar, which is reset to now each time an item is picked.
                    endTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), this.todayCalendar.time)
                    // Start and end are the same day here, so only the start is shown.
                    tvDailyReportTimeLand.text = startTime
                    getData()
                }
                1 -> {
                    val todayCalendar = CompanyTendencyView.getSelectedCalendar(Calendar.DAY_OF_WEEK, 0)
                    // Going six days back gives a seven-day inclusive range; a calendar on the
                    // 20th yields a start on the 14th.
                    todayCalendar.add(Calendar.DATE, -6)
                    startTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                    endTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), this.todayCalendar.time)
                    tvDailyReportTimeLand.text = if (startTime == endTime) endTime else "$startTime" + "至" + endTime
                    getData()
                }
                2 -> {
                    val todayCalendar = CompanyTendencyView.getSelectedCalendar(Calendar.WEEK_OF_MONTH, 0)
                    // The week start is set before the day so that on a Sunday the calendar moves
                    // back to the preceding Monday; with a Sunday-first week it would move forward
                    // to the next day.
                    todayCalendar.firstDayOfWeek = Calendar.MONDAY
                    todayCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                    startTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                    endTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), this.todayCalendar.time)
                    tvDailyReportTimeLand.text = if (startTime == endTime) endTime else "$startTime" + "至" + endTime
                    getData()
                }
                3 -> {
                    val todayCalendar = CompanyTendencyView.getSelectedCalendar(Calendar.MONTH, 0)
                    // Day 1 of the returned calendar's month starts the range.
                    todayCalendar.set(Calendar.DATE, 1)
                    startTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                    endTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), this.todayCalendar.time)
                    tvDailyReportTimeLand.text = if (startTime == endTime) endTime else "$startTime" + "至" + endTime
                    getData()
                }
                4 -> {
                    // No request here; the dialog's callback sets the range and loads.
                    showCustomTimePicker()
                }
            }

            // Stored so the next showPopMenu highlights this item; 4 also makes it reset the
            // popup's selection next time.
            selectIndex = position
        }
    }
    /**
     * Created once and reused, so its date bounds and callback are fixed when the picker is first
     * opened.
     */
    private var mDoubleTimeSelectDialog: DoubleDateSelectDialog? = null

    /**
     * 自定义时间区间选择
     */
    fun showCustomTimePicker() {
        val calendar = DateUtils.getCalendar()
        val now = todayCalendar.time
        calendar.time = now
        // Lower bound is five years before todayCalendar; a now in June of year Y gives June of
        // year Y minus 5.
        calendar.add(Calendar.YEAR, -5)
        if (mDoubleTimeSelectDialog == null) {
            // Passes the five-years-back date and now twice, all formatted with sdf.
            mDoubleTimeSelectDialog = DoubleDateSelectDialog(this, sdf.format(calendar.time), sdf.format(now), sdf.format(now))
            mDoubleTimeSelectDialog!!.setOnDateSelectFinished { startTimes, endTimes ->
                this.startTime = startTimes
                this.endTime = endTimes
                tvDailyReportTimeLand.text = if (this.startTime == this.endTime) this.endTime else "${this.startTime}" + "至" + this.endTime
                // getMonth runs now on the previous rows, then runs again once getData's response
                // arrives.
                this.getMonth(startTime, endTime)
                getData()
            }
        }
        // Keeps a second tap from showing the dialog again while it is open.
        if (!mDoubleTimeSelectDialog!!.isShowing) {
            mDoubleTimeSelectDialog!!.show()
        }
    }


    fun getData(){
        // Requests page 1 with a limit of 100 rows for the current range, using the session's user
        // and company.
        ApiManager.getInstance()
            .getApiMenu(Constants.WEB_API_SERVER, ShareApis::class.java)
            .getReport(StaParameterModel(pk_user =Session.getPKUser() , pk_company = Session.getPKCompany(), isOpenRealData = 0, msgType = 4, start = this.startTime, end = endTime, cpId = "", zType = 3, page = 1, limit = 100))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { data ->
                if (data.isOk) {
                    // This inner data is the response body, shadowing the outer response.
                    data.data?.let { data ->
                        this.businessAllModels.clear()
                        // The old list is cleared, then replaced by a new list built from
                        // staIndexOverviewList.
                        this.businessAllModels = data.staIndexOverviewList.toMutableList()
                    }
                } else {
                    // On a failed response, businessAllModels keeps its earlier rows.
                    data.msg.showMsg(data.code)
                }
            }
            .doOnNext {
                // Runs after the first doOnNext for every response, failed or not, so the views
                // are rebuilt from whatever rows are stored.
                initWholeStatictics()
                getMonth(startTime, endTime)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 总的统计数据
     */
    private fun initWholeStatictics() {

        // Header labels; their count matches the eight grid columns set in initView.
        val list = arrayListOf(
            "访问量",
            "分享次数", "访客数", "访客动态数", "微聊客户数", "委托数", "预约数", "来电数"
        )

        dailyTopAdapter = DailyItemAdapter()
        dailyTopAdapter.isVisible = false
        dailyTopAdapter.isLandScope = true

        rl_business_name.adapter = dailyTopAdapter
        dailyTopAdapter.data.clear()
        dailyTopAdapter.addData(list)
    }


    private fun getMonth(startTime: String, endTime: String) {
        // Month buttons are laid out in a grid of 14 columns.
        val costAnalysisGridLayoutManager = GridLayoutManager(this, 14)
        rv_month_button_land.layoutManager = costAnalysisGridLayoutManager
        monthlyButtonAdapter = MonthButtonAdapter()
        monthlyButtonAdapter.isLandScope = true

        rv_month_button_land.adapter = monthlyButtonAdapter
        // sdf.parse throws ParseException for strings not in yyyy-MM-dd form.
        val start = sdf.parse(startTime)
        val startCal = Calendar.getInstance()
        startCal.time = start

        val end = sdf.parse(endTime)
        val endCal = Calendar.getInstance()
        endCal.time = end

        calendars.clear()
        // Both ends move to day 1 so the loop compares whole months; mid-March to early May gives
        // March, April and May.
        startCal.set(Calendar.DATE, 1)
        endCal.set(Calendar.DATE, 1)
        // Inclusive of the end month; the month of startTime must not be after that of endTime, or
        // calendars stays empty and get(0) below has no item.
        while (startCal.before(endCal) || startCal == endCal) {
            // Each Items gets its own copy because startCal keeps advancing.
            val temp = Calendar.getInstance()
            temp.time = startCal.time
            calendars.add(Items(temp))
            startCal.add(Calendar.MONTH, 1)
        }
        monthlyButtonAdapter.data.clear()
        if (calendars!!.size > 1) {

            // Descending order puts the latest month first, which is then preselected.
            calendars!!.sortByDescending { (it?.title) }
        }
        monthlyButtonAdapter.addData(calendars)
        (monthlyButtonAdapter?.data?.get(0) as Items).isSelect = true

        // Shows the rows of the preselected latest month.
        clickMonth((monthlyButtonAdapter?.data?.get(0) as Items).title)
    }

    /**
     * Keeps the rows whose staDate falls in the same year and month as item, then rebuilds the
     * data list and the date column for them.
     */
    private fun clickMonth(item: Calendar) {
        monthModel!!.clear()
        for (i in 0 until businessAllModels!!.size) {

            val staDate = businessAllModels!![i]
            var time = staDate!!.staDate
            // staDate is taken as a yyyy/MM/dd or yyyy-MM-dd prefix of at least 10 characters,
            // normalised to dashes for sdf.
            time = time.substring(0, 10)
            time = time.replace("/", "-")
            val t = sdf.parse(time)
            val c = Calendar.getInstance()
            c.time = t

            var resultTime = c.get(Calendar.MONTH) + 1
            var startTime = item.get(Calendar.MONTH) + 1
            // Both month values carry the same +1, so only the year and month numbers decide the
            // match.
            if (c.get(Calendar.YEAR) == item.get(Calendar.YEAR) && resultTime == startTime) {
                monthModel!!.add(businessAllModels!![i])

            }
        }
        val itemNames = arrayListOf<String>()
        for (i in 0 until monthModel!!.size) {
            // Characters 5 to 10 give the month and day with staDate's own separator; yyyy/MM/dd
            // yields MM/dd.
            val itemName = monthModel!![i]?.staDate?.substring(5, 10)
            itemNames.add(itemName!!)
        }

        lateinit var linearLayoutManager: LinearLayoutManager
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rl_daily_report.layoutManager = linearLayoutManager
        rl_daily_report.setHasFixedSize(true)
        rl_daily_report.isNestedScrollingEnabled = false
        dailyDataAdapter = DailyReportDateAdapter()
        dailyDataAdapter.isLandScope = true

        rl_daily_report.adapter = dailyDataAdapter


        dailyDataAdapter.data.clear()
        // Rows are added in the same order as itemNames, so row i lines up with date label i for
        // the mirrored scrolling.
        dailyDataAdapter.addData(monthModel)


        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rl_scroll_date_land.layoutManager = linearLayoutManager
        rl_scroll_date_land.setHasFixedSize(true)
        rl_scroll_date_land.isNestedScrollingEnabled = false
        dailyLeftAdapter = DailyItemAdapter()
        dailyLeftAdapter.isLandScope = true
        dailyLeftAdapter.isVisible = true

        rl_scroll_date_land.adapter = dailyLeftAdapter


        dailyLeftAdapter.data.clear()
        // Labels give the left column one entry per row in the data list.
        dailyLeftAdapter.addData(itemNames)

        // Registered again on each clickMonth; tapping a month that is already selected does
        // nothing, so it does not reload.
        monthlyButtonAdapter!!.setOnSelectedChangeListener(object : MonthButtonAdapter.OnSelectedChangeListener {
            override fun onChange(item: Items) {
                if (item.isSelect) item.isSelect = true
                else {
                    // Clears every button so only the tapped month is marked before the list is
                    // refreshed.
                    for (i in 0 until monthlyButtonAdapter.data.size) {

                        (monthlyButtonAdapter.data[i] as Items).isSelect = false
                    }
                    item.isSelect = true
                    monthlyButtonAdapter.notifyDataSetChanged()
                    // Filtering again rebuilds both lists for the tapped month from the stored
                    // rows, without a new request.
                    clickMonth(item.title)
                }
            }
        })

    }
}
