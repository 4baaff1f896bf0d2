/*
 * A FrameLayout that shows a company's trend statistics as a 4-column grid of statistic items
 * above a line chart, for a chosen date range. On construction it inflates its layout, seeds eight
 * items (three with selection values 0, 1 and 2, the rest -1), sets the range to the last seven
 * days ending today, and requests data. The popup and the custom date picker change
 * definedStartTime/definedEndTime and request again through getLineData. Tapping a grid item
 * toggles it in fourItem and copies the queue's selection values back onto every item. drawLine
 * then plots one series per item whose isSeleted is not -1, using businessDataModels from the
 * latest successful response.
 */
package com.dalvedor.module.biz.message.stastic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.stastic.adapter.CompanyTendencyAdapter
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.share.ShareApis
import com.dalvedor.module.sdk.net.apis.share.StaDisplayModel
import com.dalvedor.module.sdk.net.apis.share.StaParameterModel
import com.dalvedor.module.sdk.net.apis.share.WeizhanDataReportModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.ChartView2
import com.dalvedor.module.sdk.ui.Data
import com.dalvedor.module.sdk.ui.TimePopWindow
import com.dalvedor.module.sdk.ui.pickerview.doubeltimepicker.DoubleDateSelectDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.soft.android.statistics.stastic.EasyFourQueue

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar

class CompanyTendencyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Start of the requested range, formatted with DateUtils.dateShortFormat, except after a
     * custom pick, which stores the picker's strings as given. It is assigned in initView before
     * the first request, so getLineData never reads it uninitialised.
     */
    lateinit var definedStartTime: String
    lateinit var definedEndTime: String
    /**
     * Captured once at construction and never refreshed, so every "today" end date is the day the
     * view was created.
     */
    var todayCalendar: Calendar = Calendar.getInstance()
    /**
     * Created on the first custom-range request and reused afterwards, so its date listener is
     * registered only once.
     */
    private var mDoubleTimeSelectDialog: DoubleDateSelectDialog? = null
    lateinit var popupWindow: TimePopWindow
    /**
     * Backs the grid; its items' isSeleted values decide which series drawLine plots.
     */
    var companyTendencyAdapter = CompanyTendencyAdapter()//全局数据统计
    /**
     * The eight statistic items handed to the adapter; each businessName must be one that
     * getBusinessName recognises, or its series gets no values and no title.
     */
    var staDisplayModel = mutableListOf<StaDisplayModel>()
    /**
     * Holds the currently selected items; the click handler reads fourSelected as a nullable list,
     * treating its first N non-null entries as the selection, and changes it only through push and
     * remove. It starts with the same three names that initView seeds with non -1 values, so the
     * grid and the queue agree before any tap.
     */
    private val fourItem = EasyFourQueue(
        4, // 设置队列最大长度为4
        StaDisplayModel("totalVisitCount", 0),  //点击量
        StaDisplayModel("shareCountSta", 1),   //转发量
        StaDisplayModel("roadMapVisitorCount", 2) //客户数
    )
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.module_message_companty_tendency, this, true)
        initView()
    }

    private fun initView() {
        staDisplayModel!!.add(StaDisplayModel("totalVisitCount", 0))   //点击量
        staDisplayModel!!.add(StaDisplayModel("shareCountSta", 1))   //转发量
            staDisplayModel!!.add(
                StaDisplayModel(
                    "roadMapVisitorCount",
                    2
                )
            ) //客户数
        staDisplayModel.add(StaDisplayModel("roadMapAgentHitCount", -1)) //访客动态
        staDisplayModel.add(StaDisplayModel("imChatUser", -1)) //微聊客户
        staDisplayModel.add(StaDisplayModel("delegateTotal", -1)) //委托数
        staDisplayModel.add(StaDisplayModel("appointmentCount", -1)) //预约数
        staDisplayModel.add(StaDisplayModel("phoneTotal", -1)) //来电数

        // The zero offset keeps today's date with the clock set to midnight; going back six days
        // makes the range seven days including today, for example the 9th through the 15th.
        val selectedCalendar = getSelectedCalendar(Calendar.WEEK_OF_MONTH, 0).apply {
            add(Calendar.DAY_OF_MONTH, -6)
        }
        definedStartTime = DateUtils.getTimeByFormat(
            DateUtils.dateShortFormat.toPattern(),
            selectedCalendar.time
        )//最近一周一般是一周 x x x x x x x  7天
        selectedCalendar.get(Calendar.DAY_OF_MONTH)
        definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
        // The label shows a single date when start and end match, otherwise "start至end".
        findViewById<TextView>(R.id.tvTendencyTime).text =
            if (definedStartTime == definedEndTime) definedEndTime else "$definedStartTime" + "至" + "$definedEndTime"
        popupWindow = TimePopWindow(context)
        popupWindow.popType = 2
        //点击时间弹出时间段选择
        findViewById<TextView>(R.id.tvTendencyTime).setOnClickListener {
            showPopMenu()
        }
        //初始化全局数据统计
        initWholeStatictics()
    }

    /**
     * 页面右上角的时间和自定义时间
     */
    private fun showPopMenu() {
        // Types 0 to 3 build a preset range ending today and refetch at once; type 4 defers to the
        // custom picker, which refetches when a range is confirmed.
        popupWindow.showTopRightOf(findViewById<ImageView>(R.id.ivDataDropArrow))
        popupWindow.setOnItemsClickListener { type ->
            when (type) {
                // Today only: start and end are both today, so the label shows just the start
                // date.
                0 -> {
                    definedStartTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        getSelectedCalendar(Calendar.DAY_OF_WEEK, 0).time
                    )
                    definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                    findViewById<TextView>(R.id.tvTendencyTime).text = definedStartTime
                    getLineData()
                }
                // Last seven days, computed the same way as the initial range in initView.
                1 -> {
                    definedStartTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        getSelectedCalendar(Calendar.DAY_OF_WEEK, 0).apply {
                            add(Calendar.DAY_OF_MONTH, -6)
                        }.time
                    )//直接选近一周的最近一周一般是一周 x x x x x x x  7天
                    definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                    findViewById<TextView>(R.id.tvTendencyTime).text =
                        if (definedStartTime == definedEndTime) definedEndTime else "$definedStartTime" + "至" + "$definedEndTime"
                    getLineData()
                }
                // Current week: firstDayOfWeek is set to Monday before the day is moved to Monday,
                // so the start is this week's Monday and the end is today.
                2 -> {
                    definedStartTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        getSelectedCalendar(Calendar.WEEK_OF_MONTH, 0).apply {
                            firstDayOfWeek = Calendar.MONDAY
                            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                        }.time
                    ) //直接选本周的
                    definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                    findViewById<TextView>(R.id.tvTendencyTime).text =
                        if (definedStartTime == definedEndTime) definedEndTime else "$definedStartTime" + "至" + "$definedEndTime"
                    getLineData()
                }
                // Current month: the start is day 1 of this month.
                3 -> {
                    definedStartTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        getSelectedCalendar(Calendar.MONTH, 0).apply {
                            set(Calendar.DAY_OF_MONTH, 1)
                        }.time
                    )
                    definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                    findViewById<TextView>(R.id.tvTendencyTime).text =
                        if (definedStartTime == definedEndTime) definedEndTime else "$definedStartTime" + "至" + "$definedEndTime"
                    getLineData()
                }
                4 -> {
                    //自定义时间
                    showCustomTimePicker()
                }
            }
        }
    }

    /**
     * Opens a two-date picker bounded by five years before todayCalendar and today, with today
     * also passed as the third date. The picker's strings become the range directly and trigger a
     * refetch; show is skipped while the dialog is already visible.
     */
    fun showCustomTimePicker() {
        var mCalendar = DateUtils.getCalendar()
        mCalendar.time = todayCalendar.time
        mCalendar.add(Calendar.YEAR, -5)
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        if (null == mDoubleTimeSelectDialog) {
            mDoubleTimeSelectDialog = DoubleDateSelectDialog(
                context,
                sdf.format(mCalendar.time), sdf.format(todayCalendar.time), sdf.format(todayCalendar.time)
            )
            mDoubleTimeSelectDialog!!.setOnDateSelectFinished { startTime, endTime ->
                findViewById<TextView>(R.id.tvTendencyTime).text =
                    if (startTime == endTime) endTime else "$startTime" + "至" + "$endTime"
                definedStartTime = startTime
                definedEndTime = endTime
                getLineData()
            }
        }
        if (!mDoubleTimeSelectDialog!!.isShowing) {
            mDoubleTimeSelectDialog!!.show()
        }
    }

    /**
     * 全局数据统计
     */
    fun initWholeStatictics() {
        // Four items per grid row; with eight items this gives two rows.
        findViewById<RecyclerView>(R.id.rv_company_tendency_view).layoutManager = GridLayoutManager(context, 4)
        findViewById<RecyclerView>(R.id.rv_company_tendency_view).adapter = companyTendencyAdapter
        // addData must run before getLineData so the adapter holds the items whose selection
        // drawLine reads once the response arrives.
        addData()
        getLineData()
    }


    /**
     * Registers the item tap handler and fills the adapter with staDisplayModel.
     */
    private fun addData() {
        companyTendencyAdapter!!.setOnItemClickListener { adapter, view, position ->
            val tendencyAdapter = adapter as CompanyTendencyAdapter
            var data = tendencyAdapter.data[position] as StaDisplayModel

            //看下fourItem中有没有businessName的key在，有的话就把其seleted变成-1，没有的话就加进去
            var hasBusinesseName = fourItem.fourSelected.filterNotNull().count()
            var isChoose = false
            var oldPostion = 0
            for (index in 0 until hasBusinesseName) {
                if (data.businessName == fourItem.fourSelected[index]!!.businessName) {
                    isChoose = true
                    oldPostion = index
                }
            }
            // Tapping an item that is already in the queue removes it; tapping any other item
            // pushes its name. Both branches then reset every item to -1 and copy each queued
            // entry's isSeleted onto the adapter item with the same businessName. Items left out
            // of the queue stay at -1 and drop out of the chart. For example, tapping
            // shareCountSta at the start removes queue position 1, leaving only the other two
            // names with queue values.
            if (isChoose) {
                tendencyAdapter.data.forEach {
                    (it as StaDisplayModel).isSeleted = -1  //其他元素都变成-1
                }
                fourItem.remove(oldPostion)
                hasBusinesseName = fourItem.fourSelected.filterNotNull().count()

                for (index in 0 until tendencyAdapter.data.size) {
                    for (count in 0 until hasBusinesseName) {
                        if ((tendencyAdapter.data[index] as StaDisplayModel).businessName == fourItem.fourSelected[count]!!.businessName) {
                            (tendencyAdapter.data[index] as StaDisplayModel).isSeleted =
                                fourItem.fourSelected[count]!!.isSeleted
                        }
                    }
                }

                companyTendencyAdapter.notifyDataSetChanged()
            } else {
                tendencyAdapter.data.forEach {
                    (it as StaDisplayModel).isSeleted = -1  //其他元素都变成-1
                }
                fourItem.push(data.businessName)
                hasBusinesseName = fourItem.fourSelected.filterNotNull().count()

                for (index in 0 until tendencyAdapter.data.size) {
                    for (count in 0 until hasBusinesseName) {
                        if ((tendencyAdapter.data[index] as StaDisplayModel).businessName == fourItem.fourSelected[count]!!.businessName) {
                            (tendencyAdapter.data[index] as StaDisplayModel).isSeleted =
                                fourItem.fourSelected[count]!!.isSeleted
                        }
                    }
                }
                companyTendencyAdapter.notifyDataSetChanged()
            }
            // A redraw needs loaded data; before the first successful response businessDataModels
            // is still uninitialised and drawLine would throw.
            if (this::businessDataModels.isInitialized && businessDataModels.size > 0)
                drawLine()
        }

        companyTendencyAdapter.addData(staDisplayModel)
    }

    private fun getLineData() {
        // The cast requires the view's context to be a ComponentActivity; any other context throws
        // ClassCastException here.
        val loadDialog: DalvedorLoadingDialog =
            DalvedorLoadingDialog.create(context as ComponentActivity)
        loadDialog.show()
        var wholeRequestModel = StaParameterModel(
            Session.getPKUser(),
            Session.getPKCompany(),
            0,
            4,
            definedStartTime,
            definedEndTime,
            "",
            3,
            1,
            100,
        )
        // Runs on the IO scheduler and handles the result on the main thread, so the view can be
        // updated inside doOnNext.
        ApiManager.getInstance()
            .getApiMenu(Constants.WEB_API_SERVER, ShareApis::class.java)
            .getTrendAnalysisData(wholeRequestModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { bean ->
                if (bean.isOk) {
                    // On success with non-null data, the list is copied and sorted ascending by
                    // the staDate string, then drawn. A null data leaves the chart unchanged, and
                    // a failure only shows the message with its code.
                    bean.data?.let { data ->
                        businessDataModels = data.staIndexOverviewList.toMutableList()
                        businessDataModels.sortBy { it.staDate }
                        drawLine()
                    }
                } else {
                    bean.msg.showMsg(bean.code)
                }
            }
            .doOnTerminate {
                // doOnTerminate runs on both completion and error, so the loading dialog closes
                // either way; each call to getLineData shows a new dialog.
                loadDialog.dismiss()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Set only by a successful response and replaced whole on each one; everything that reads it
     * depends on that first response having arrived.
     */
    private lateinit var businessDataModels: MutableList<WeizhanDataReportModel>

    /**
     * Rebuilds the chart from scratch: existing series are cleared first so deselected items
     * disappear, then one series is added per selected item and fresh() repaints, even when
     * nothing is selected.
     */
    private fun drawLine() {
        // Shared x-axis labels, rewritten with the same values for each series. Every slot is
        // filled by the loop over businessDataModels, so requireNoNulls does not fail; with an
        // empty response both arrays are empty.
        val time_x = arrayOfNulls<String>(businessDataModels.size)
        findViewById<ChartView2>(R.id.chart_view_1).datas.clear()

        for (i in 0 until companyTendencyAdapter.data.size) {
            if ((companyTendencyAdapter.data[i] as StaDisplayModel).isSeleted != -1) {
                val scaleValue: Array<Int?>
                var title = ""
                //取得统计项对应的序号
                var businessshortName = getBusinessName((companyTendencyAdapter.data[i] as StaDisplayModel).businessName)
                scaleValue = arrayOfNulls<Int?>(businessDataModels.size)
                //计算每组的值
                for (i in businessDataModels.indices) {
                    val m = businessDataModels[i].staDate
                    // Takes characters 5 to 9 of staDate and turns dashes into slashes, so a
                    // "yyyy-MM-dd" value becomes "MM/dd". A staDate shorter than 10 characters
                    // throws StringIndexOutOfBoundsException.
                    time_x[i] = m.substring(5, 10).replace("-", "/")
                    // An unknown name maps to -1 and falls to the empty branch, leaving that
                    // series' values null and its title empty.
                    when (businessshortName) {
                        0 -> {
                            scaleValue[i] = businessDataModels[i].totalVisitCount
                            title = "访问量"
                        }
                        1 -> {
                            scaleValue[i] = businessDataModels[i].shareCountSta
                            title = "分享次数"
                        }
                        2 -> {
                            scaleValue[i] = businessDataModels[i].roadMapVisitorCount
                            title = "访客数"
                        }
                        3 -> {
                            scaleValue[i] = businessDataModels[i].roadMapAgentHitCount
                            title = "访客动态数"
                        }
                        4 -> {
                            scaleValue[i] = businessDataModels[i].imChatUser
                            title = "微聊客户数"
                        }
                        5 -> {
                            scaleValue[i] = businessDataModels[i].delegateTotal
                            title = "委托数"
                        }
                        6 -> {
                            scaleValue[i] = businessDataModels[i].appointmentCount
                            title = "预约数"
                        }
                        7 -> {
                            scaleValue[i] = businessDataModels[i].phoneTotal
                            title = "来电数"
                        }
                        else -> {
                        }

                    }
                }
                // The item's isSeleted value goes to the chart alongside the values and title.
                findViewById<ChartView2>(R.id.chart_view_1).addData(
                    Data(
                        time_x.requireNoNulls(), scaleValue,
                        (companyTendencyAdapter.data[i] as StaDisplayModel).isSeleted,
                        title
                    )
                )
            }
        }
        findViewById<ChartView2>(R.id.chart_view_1).fresh()
    }


    /**
     * Maps a statistic field name to the index drawLine switches on, 0 to 7, and returns -1 for
     * any other name. Both places must be changed together when adding a statistic.
     */
    private fun getBusinessName(statiStr: String): Int {
        when (statiStr) {
            "delegateTotal" -> {//委托数
                return 5
            }
            "appointmentCount" -> {//预约数
                return 6
            }
            "phoneTotal" -> {//来电数
                return 7
            }
            "totalVisitCount" -> {//点击量
                return 0
            }
            "shareCountSta" -> {//转发量
                return 1
            }
            "roadMapVisitorCount" -> {//客户数
                return 2
            }
            "roadMapAgentHitCount" -> {//访客动态
                return 3
            }
            "imChatUser" -> {//微聊客户
                return 4
            }
        }
        return -1
    }

    companion object {
        /**
         * Returns the current moment shifted by amount in field, with hour, minute and second set
         * to zero while milliseconds are kept. Every caller here passes 0, so only the midnight
         * reset takes effect.
         */
        fun getSelectedCalendar(field: Int, amount: Int): Calendar {
            val calendar = Calendar.getInstance()
            calendar.add(field, amount)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            return calendar
        }
    }
}
