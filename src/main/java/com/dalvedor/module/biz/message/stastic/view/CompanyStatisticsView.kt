/*
 * Shows a panel of summary counts for a chosen date range and reloads them whenever the range
 * changes. The range lives in definedStartTime and definedEndTime; it starts as today and is reset
 * either by a preset picked in a TimePopWindow or by a two-date dialog. Every path that changes
 * the range updates tvReportTime and then calls getData, which requests the report and writes
 * eleven counts through formatCount. todayCalendar is the shared "now" that presets and the custom
 * dialog use as the range's end.
 */
package com.dalvedor.module.biz.message.stastic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.share.IndexOverviewDataModel
import com.dalvedor.module.sdk.net.apis.share.ShareApis
import com.dalvedor.module.sdk.net.apis.share.StaParameterModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.TimePopWindow
import com.dalvedor.module.sdk.ui.pickerview.doubeltimepicker.DoubleDateSelectDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.utils.showMsg
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.module_message_company_statics.view.*
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Inflated into itself at construction, so the first report request is sent as soon as the view is
 * built.
 */
class CompanyStatisticsView
 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    lateinit var popupWindow: TimePopWindow
    // Both ends are set in initView before the first getData, which reads them; preset picks and
    // the custom dialog overwrite them.
    lateinit var definedStartTime: String
    lateinit var definedEndTime: String
    // This is captured when the view is built and again at each preset pick, so a preset range
    // ends today even if the view stays open past midnight.
    var todayCalendar = Calendar.getInstance()
    // Created on the first custom pick and then reused, so the date bounds it was given at
    // creation stay fixed for the life of this view.
    private var mDoubleTimeSelectDialog: DoubleDateSelectDialog? = null

    init {
        // Inflation must come before initView, because initView reaches child views such as
        // tvReportTime through the synthetic properties.
        LayoutInflater.from(context).inflate(R.layout.module_message_company_statics, this, true)
        initView()
    }

    private fun initView() {
        // Start and end are both today's date in DateUtils.dateShortFormat, so the label shows a
        // single date at first.
        definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.getTime())
        definedStartTime = definedEndTime
        tvReportTime.text = definedEndTime
        popupWindow = TimePopWindow(context)
        popupWindow.popType = 2
        popupWindow.isToday = true
        tvReportTime.setOnClickListener {
            showPopMenu()
        }
        // Fires the initial request for today's range during construction.
        getData()
    }

    private fun getData() {
        // Only definedStartTime and definedEndTime vary between calls; user and company keys come
        // from Session and the other arguments are fixed.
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
                100)
        // The request runs on the io scheduler and its result is observed on the main thread,
        // where doOnNext writes the text views.
        ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, ShareApis::class.java)
            .getReportOnlySummary(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { netBean: NetBean<IndexOverviewDataModel> ->
                if (netBean.isOk) {
                    val overviewDataModel = netBean.data
                    // Only the first entry of staIndexOverviewList is shown; null data or an empty
                    // list leaves the previous counts on screen.
                    if (overviewDataModel != null && overviewDataModel.staIndexOverviewList.isNotEmpty()) {
                        val bean = overviewDataModel.staIndexOverviewList[0]
                        totalVisitCount.text = formatCount(bean.totalVisitCount)
                        weizhanVisit.text = formatCount(bean.weizhanVisit)
                        xcxVisit.text = formatCount(bean.xcxVisit)
                        douyinVisit.text = formatCount(bean.douyinVisit)
                        shareCountSta.text = formatCount(bean.shareCountSta)
                        roadMapVisitorCount.text = formatCount(bean.roadMapVisitorCount)
                        roadMapAgentHitCount.text = formatCount(bean.roadMapAgentHitCount)
                        imChatUser.text = formatCount(bean.imChatUser)
                        delegateTotal.text = formatCount(bean.delegateTotal)
                        appointmentCount.text = formatCount(bean.appointmentCount)
                        phoneTotal.text = formatCount(bean.phoneTotal)
                    }
                } else {
                    // A response that is not ok shows its message together with its code instead
                    // of updating counts.
                    netBean.msg.showMsg(netBean.code)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    // Examples: 0 gives "--"; 12345 stays "12345"; 123456 is 12.3456 ten-thousands, giving
    // "12.35w"; 12345678 uses integer division by 10000, giving "1234w". Negative values fall
    // through to the plain string.
    private fun formatCount(valueCount: Int): String {
        var countStr = "--"
        if (valueCount == 0) {
            countStr = "--"
        } else if (valueCount >= 10000 * 1000) {
            countStr = "${valueCount/ 10000}w" //大于1千万
        } else if (valueCount in 10000*10..10000*1000-1) {
            var volumeW = (valueCount / 10000.0)
            countStr = "${DecimalFormat("0.00").format(volumeW)}w" //十万到1千万按万显示
        } else {
            countStr = valueCount.toString() //小于十万直接显示
        }
        return countStr
    }

    private fun showPopMenu() {
        popupWindow.showTopRightOf(ivDropArrow)
        popupWindow.setOnItemsClickListener { position: Int ->
            this@CompanyStatisticsView.todayCalendar = Calendar.getInstance()
            when (position) {
                0 -> {//今日
                    // For "today" both ends cover the same day, and the label shows only the start
                    // date.
                    val todayCalendar = CompanyTendencyView.getSelectedCalendar(7, 0)
                    definedStartTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.getTime())
                    definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), this@CompanyStatisticsView.todayCalendar.getTime())
                    tvReportTime.text = definedStartTime
                    getData()
                }
                1 -> {//近七天
                    val todayCalendar = CompanyTendencyView.getSelectedCalendar(7, 0)
                    // Moving back six days makes a seven-day range that counts today; if today is
                    // the 10th, the range starts on the 4th.
                    todayCalendar.add(Calendar.DATE, -6)
                    definedStartTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.getTime())
                    definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), this@CompanyStatisticsView.todayCalendar.getTime())
                    if (definedStartTime == definedEndTime) {
                        tvReportTime.text = definedEndTime
                    } else {
                        tvReportTime.text = "$definedStartTime" + "至" + definedEndTime
                    }
                    getData()
                }
                2 -> {//本周
                    val todayCalendar = CompanyTendencyView.getSelectedCalendar(4, 0)
                    // Setting Monday as the first weekday before setting DAY_OF_WEEK makes the
                    // calendar resolve to this week's Monday; on a Sunday it moves back six days
                    // instead of forward one.
                    todayCalendar.firstDayOfWeek = Calendar.MONDAY
                    todayCalendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                    definedStartTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.getTime())
                    definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), this@CompanyStatisticsView.todayCalendar.getTime())
                    if (definedStartTime == definedEndTime) {
                        tvReportTime.text = definedEndTime
                    } else {
                        tvReportTime.text = "$definedStartTime" + "至" + definedEndTime
                    }
                    getData()
                }
                3 -> {//本月
                    val todayCalendar = CompanyTendencyView.getSelectedCalendar(2, 0)
                    // On the first of the month start equals end, so the label shows a single
                    // date.
                    todayCalendar[Calendar.DAY_OF_MONTH] = 1
                    definedStartTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.getTime())
                    definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), this@CompanyStatisticsView.todayCalendar.getTime())
                    if (definedStartTime == definedEndTime) {
                        tvReportTime.text = definedEndTime
                    } else {
                        tvReportTime.text = "$definedStartTime" + "至" + definedEndTime
                    }
                    getData()
                }
                4 -> {
                    // The range and data change only when the dialog reports a finished selection.
                    showCustomTimePicker()
                }
            }
        }
    }

    fun showCustomTimePicker() {
        // The dialog's earliest date is five years before todayCalendar, formatted as yyyy-MM-dd
        // like the other two dates passed in.
        val startCal = DateUtils.getCalendar()
        startCal.time = todayCalendar.getTime()
        startCal.add(Calendar.YEAR, -5)
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = DoubleDateSelectDialog(context,
                    sdf.format(startCal.getTime()),
                    sdf.format(todayCalendar.getTime()),
                    sdf.format(this@CompanyStatisticsView.todayCalendar.getTime()))
            // Dates from the dialog become the range exactly as returned, the label uses the same
            // one-date-or-"至" rule as the presets, and the data is reloaded.
            mDoubleTimeSelectDialog?.setOnDateSelectFinished { startDate: String, endDate: String ->
                if (startDate == endDate) {
                    tvReportTime.text = endDate
                } else {
                    tvReportTime.text = "$startDate" + "至" + endDate
                }
                definedStartTime = startDate
                definedEndTime = endDate
                getData()
            }
        }
        // show is skipped while the dialog is already open, so a repeated pick does not show it
        // twice.
        if (!mDoubleTimeSelectDialog!!.isShowing()) {
            mDoubleTimeSelectDialog!!.show()
        }
    }
}
