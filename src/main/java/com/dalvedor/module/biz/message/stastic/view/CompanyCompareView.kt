/*
 * Shows a company statistics comparison panel: a four-column grid of eight statistic tiles, a
 * tappable time-range label and a percentage bar filled from a server query. The shared state is
 * the selected statistic key (statisticKeyID) plus the definedStartTime and definedEndTime
 * strings. A popup menu or a custom two-date dialog changes the range, and tapping an unselected
 * tile changes the key. Every change calls getLineData, which sends the key and range to
 * getCompareAnalysisData and draws the returned counts and names on the bar. The range strings
 * must be set before the first fetch, so initView assigns them before initWholeStatictics runs.
 */
package com.dalvedor.module.biz.message.stastic.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.message.stastic.adapter.CompanyTendencyAdapter
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.share.CompareItemModel
import com.dalvedor.module.sdk.net.apis.share.ShareApis
import com.dalvedor.module.sdk.net.apis.share.StaDisplayModel
import com.dalvedor.module.sdk.net.apis.share.StaParameterModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.Datas
import com.dalvedor.module.sdk.ui.MyPercentageBar
import com.dalvedor.module.sdk.ui.TimePopWindow
import com.dalvedor.module.sdk.ui.pickerview.doubeltimepicker.DoubleDateSelectDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.showMsg

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar

class CompanyCompareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Built on the first call to showCustomTimePicker and reused afterwards, so its listener is
     * attached only once.
     */
    private var mDoubleTimeSelectDialog: DoubleDateSelectDialog? = null

    /**
     * Used only to format the custom dialog's bounds; the popup ranges use
     * DateUtils.dateShortFormat instead.
     */
    private val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Captured at construction and reset to the current time on every popup item click; it
     * supplies the end of each preset range.
     */
    var todayCalendar: Calendar = Calendar.getInstance()
    /**
     * Starts at 0, so the first fetch uses 0 until a tile is tapped; the first tile is the only
     * one built with key 0.
     */
    var statisticKeyID:Int = 0
    var companyTendencyAdapter: CompanyTendencyAdapter = CompanyTendencyAdapter()
    /**
     * List order is grid order, so with four columns these eight tiles fill two rows.
     */
    var staDisplayModel: MutableList<StaDisplayModel> = ArrayList()
    /**
     * Read by every getLineData call; accessing a lateinit before assignment throws, which is why
     * initView sets both before the first fetch.
     */
    lateinit var definedStartTime:String
    lateinit var definedEndTime:String
    /**
     * Keeps the list from the latest successful response whose data was non-null.
     */
    private var businessDataModels: List<CompareItemModel>? = null

    /**
     * The layout is inflated with attachToRoot true, so its children become children of this view
     * and are reached through findViewById; initView must run after inflation.
     */
    init {
        LayoutInflater.from(context)
            .inflate(com.dalvedor.module.biz.message.R.layout.module_message_companty_compare, this, true)
        initView()
    }

    private fun initView() {
        staDisplayModel.add(StaDisplayModel("totalVisitCount",0,0))
        staDisplayModel.add(StaDisplayModel("shareCountSta",-1,12))
        staDisplayModel.add(StaDisplayModel("roadMapVisitorCount",-1,401))
        staDisplayModel.add(StaDisplayModel("roadMapAgentHitCount",-1,402))
        staDisplayModel.add(StaDisplayModel("imChatUser",-1,11))
        staDisplayModel.add(StaDisplayModel("delegateTotal",-1,302))
        staDisplayModel.add(StaDisplayModel("appointmentCount",-1,307))
        staDisplayModel.add(StaDisplayModel("phoneTotal",-1,304))

        // Default range: six days before the calendar from getSelectedCalendar, up to now; seven
        // days counting both ends.
        val lastWeek = CompanyTendencyView.getSelectedCalendar(Calendar.WEEK_OF_MONTH, 0)
        lastWeek.add(Calendar.DATE, -6)
        definedStartTime =
            DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), lastWeek.time)
        val s1 = lastWeek[Calendar.DATE]
        definedEndTime =
            DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
        // A range that starts and ends on the same day is labeled with one date; otherwise the
        // label reads "start至end".
        if (definedStartTime == definedEndTime) {
            findViewById<TextView>(com.dalvedor.module.biz.message.R.id.tvCompareTime).text = definedEndTime
        } else {
            findViewById<TextView>(com.dalvedor.module.biz.message.R.id.tvCompareTime).text = definedStartTime + "至" + definedEndTime
        }
        // The popup must exist before the label's click listener can open it.
        popupWindow = TimePopWindow(getContext())
        popupWindow.popType = 2
        findViewById<TextView>(com.dalvedor.module.biz.message.R.id.tvCompareTime).setOnClickListener { showPopMenu() }
        // Sets up the grid and issues the first request with the default key and range.
        initWholeStatictics()
    }


    lateinit var popupWindow: TimePopWindow
    /**
     * Opens the range menu anchored to the arrow image and sets the item listener again on each
     * call. Indices 0 to 3 set a preset range ending now and refetch; index 4 opens the custom
     * picker.
     */
    private fun showPopMenu() {
        val mImageViewArrow: ImageView = findViewById(com.dalvedor.module.biz.message.R.id.ivCompareArrow)
        popupWindow.showTopRightOf(mImageViewArrow)
        popupWindow.setOnItemsClickListener { index ->
            todayCalendar = Calendar.getInstance()
            when (index) {
                // Unlike the other presets, this case labels only the start date and does not
                // compare it with the end.
                0 -> {
                    val today =
                        CompanyTendencyView.getSelectedCalendar(Calendar.DAY_OF_WEEK, 0)
                    definedStartTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        today.time
                    )
                    definedEndTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        todayCalendar.time
                    )
                    findViewById<TextView>(com.dalvedor.module.biz.message.R.id.tvCompareTime).text =
                        definedStartTime
                    getLineData(statisticKeyID)
                }
                // Same base calendar as case 0, moved back six days.
                1 -> {
                    val lastWeek =
                        CompanyTendencyView.getSelectedCalendar(Calendar.DAY_OF_WEEK, 0)
                    lastWeek.add(Calendar.DATE, -6)
                    definedStartTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        lastWeek.time
                    )
                    definedEndTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        todayCalendar.time
                    )
                    if (definedStartTime == definedEndTime) {
                        findViewById<TextView>(com.dalvedor.module.biz.message.R.id.tvCompareTime).text = definedEndTime
                    } else {
                        findViewById<TextView>(com.dalvedor.module.biz.message.R.id.tvCompareTime).text =
                        StringBuilder().append(definedStartTime).append("至")
                            .append(definedEndTime).toString()
                    }
                    getLineData(statisticKeyID)
                }
                2 -> {
                    val lastMonth =
                        CompanyTendencyView.getSelectedCalendar(Calendar.WEEK_OF_MONTH, 0)
                    // With Monday as the first weekday, setting DAY_OF_WEEK to Monday moves the
                    // calendar to the Monday of its own week. A Sunday therefore goes back six
                    // days rather than forward one.
                    lastMonth.firstDayOfWeek = Calendar.MONDAY
                    lastMonth[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                    definedStartTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        lastMonth.time
                    )
                    definedEndTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        todayCalendar.time
                    )
                    if (definedStartTime == definedEndTime) {
                        findViewById<TextView>(com.dalvedor.module.biz.message.R.id.tvCompareTime).text = definedEndTime
                    } else {
                        findViewById<TextView>(com.dalvedor.module.biz.message.R.id.tvCompareTime).text =
                            StringBuilder().append(definedStartTime).append("至")
                                .append(definedEndTime).toString()
                    }
                    getLineData(statisticKeyID)
                }
                3 -> {
                    var lastQuarter =
                        CompanyTendencyView.getSelectedCalendar(Calendar.MONTH, 0)
                    // apply returns the same Calendar, so this reassignment only moves it to day 1
                    // of its month.
                    lastQuarter = lastQuarter.apply {
                        set(Calendar.DAY_OF_MONTH, 1)
                    }
                    definedStartTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        lastQuarter.time
                    )
                    definedEndTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        todayCalendar.time
                    )
                    if (definedStartTime == definedEndTime) {
                        findViewById<TextView>(com.dalvedor.module.biz.message.R.id.tvCompareTime)
                            .setText(definedEndTime)
                    } else {
                        findViewById<TextView>(com.dalvedor.module.biz.message.R.id.tvCompareTime).text =
                            StringBuilder().append(definedStartTime).append("至")
                                .append(definedEndTime).toString()
                    }
                    getLineData(statisticKeyID)
                }
                // Does not refetch here; the request is made when the dialog reports a selection.
                4 -> showCustomTimePicker()
            }
        }
    }

    /**
     * Opens the custom two-date dialog and builds it on the first call. A finished selection
     * updates the label and both range strings, then refetches with the current key.
     */
    fun showCustomTimePicker() {
        val calendar = DateUtils.calendar
        val time = todayCalendar.time
        calendar.time = time
        calendar.add(Calendar.YEAR, -5)
        // The dialog is built once. Its bounds are fixed at that moment: from five years before
        // todayCalendar up to todayCalendar, so the upper bound does not move forward while the
        // view lives.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = DoubleDateSelectDialog(
                context,
                sdf.format(calendar.time),
                sdf.format(time),
                sdf.format(time)
            )
            // The dialog's strings go straight into the range fields, so later requests carry them
            // exactly as the dialog produced them.
            mDoubleTimeSelectDialog!!.setOnDateSelectFinished { startTime, endTime ->
                if (startTime == endTime) {
                    findViewById<TextView>(com.dalvedor.module.biz.message.R.id.tvCompareTime).text = endTime
                } else {
                    findViewById<TextView>(com.dalvedor.module.biz.message.R.id.tvCompareTime).text = StringBuilder().append(startTime).append("至")
                        .append(endTime).toString()
                }
                definedStartTime = startTime
                definedEndTime = endTime
                getLineData(statisticKeyID)
            }
        }
        // Skips the call while the dialog is already on screen, so a second tap does not open it
        // again.
        if (!mDoubleTimeSelectDialog!!.isShowing) {
            mDoubleTimeSelectDialog!!.show()
        }
    }


    /**
     * Binds the tiles to a four-column grid and makes them a single-choice selector. A selected
     * tile is marked 0 and the others -1.
     */
    private fun initWholeStatictics() {
        findViewById<RecyclerView>(com.dalvedor.module.biz.message.R.id.rv_company_compare_view).layoutManager =
            GridLayoutManager(context, 4)
        findViewById<RecyclerView>(com.dalvedor.module.biz.message.R.id.rv_company_compare_view).adapter =companyTendencyAdapter
        companyTendencyAdapter.addData(staDisplayModel)
        companyTendencyAdapter.setOnItemClickListener { adapter, view, position ->
            var adapter = adapter as CompanyTendencyAdapter
            val model = adapter.data.get(position) as StaDisplayModel
            // Tapping the tile already marked 0 does nothing, so reselecting it never triggers a
            // duplicate fetch.
            if (model.isSeleted == -1) {
                // Clears every tile before marking the tapped one, so exactly one stays selected.
                for (model in adapter.data) {
                    model.isSeleted = -1
                }
                model.isSeleted = 0
                companyTendencyAdapter.notifyDataSetChanged()
                statisticKeyID = model.statisticKeyID
                getLineData(statisticKeyID)
            }
        }
        getLineData(statisticKeyID)
    }


    /**
     * Fetches comparison data for the given key and the current range, then redraws the bar. Each
     * call creates and shows its own loading dialog. The view's context must be a
     * ComponentActivity, or the cast throws ClassCastException.
     */
    private fun getLineData(statisticKeyID: Int) {

        val dalvedorLoadingDialog = DalvedorLoadingDialog.create(context as ComponentActivity)
        dalvedorLoadingDialog.show()
        // User and company come from Session; the key and both range strings come from this view's
        // current state.
        val staParameterModel = StaParameterModel(
            Session.getPKUser(),
            Session.getPKCompany(),
            statisticKeyID,
            4,
            definedStartTime,
            definedEndTime,
            "",
            3,
            1,
            100
        )

        // The request runs on the IO scheduler and results are handled on the main thread.
        // doOnTerminate dismisses this call's loading dialog on completion or error.
        ApiManager.getInstance()
            .getApiMenu(Constants.WEB_API_SERVER, ShareApis::class.java)
            .getCompareAnalysisData(staParameterModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext({
                // A response that is not ok shows its message with its code and leaves the bar
                // unchanged.
                if (it.isOk) {
                    val companyBusinessData = it.data
                    // Null data skips the update, so the bar keeps the previous result.
                    if (companyBusinessData != null) {
                        businessDataModels = companyBusinessData
                        // Both lists are filled in response order, so index i pairs item i's
                        // totalCount, as a Float, with its objectName.
                        val xVals = ArrayList<Float>(companyBusinessData.size)
                        val yVals = ArrayList<String>(companyBusinessData.size)
                        companyBusinessData.forEach {
                            xVals.add(it.totalCount.toFloat())
                            yVals.add(it.objectName)
                        }
                        // An empty list leaves the bar showing the previous fetch's values.
                        if (xVals.size != 0) {
                            findViewById<MyPercentageBar>(com.dalvedor.module.biz.message.R.id.myPercentageBar).setRespectList(
                                Datas(xVals, yVals)
                            )
                            findViewById<MyPercentageBar>(com.dalvedor.module.biz.message.R.id.myPercentageBar).setBarWidth(50, Color.parseColor("#439bfd"))
                            // The new data can change the bar's size, so both the bar and this
                            // view request a new layout and a redraw.
                            findViewById<MyPercentageBar>(com.dalvedor.module.biz.message.R.id.myPercentageBar).requestLayout()
                            requestLayout()
                            invalidate()
                        }
                    }
                } else {
                    it.msg.showMsg(it.code)
                }
            })
            .doOnTerminate { dalvedorLoadingDialog.dismiss() }
            .subscribe(RxKtSchedulers.getObservable())
    }

}
