/*
 * Shows a line chart of one business metric per day for a chosen scope and date range, with pop-up
 * selectors for area, metric and time range. On construction it inflates the layout, sets a
 * default range of the last seven days, works out the query scope and the list of pickable areas
 * from the ViewStatistics permission, and fetches at once. Every selector pick writes shared
 * fields (queryScope, pkBusiness, businessMode, definedStartTime, definedEndTime) and then calls
 * getData. getData pads the server series to one entry per day and hands it to drawLine, which
 * reads the metric label back from the screen to choose the plotted field.
 */
package com.dalvedor.module.biz.mine.monthlystatics.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.monthlystatics.adapter.PopItem
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.MultiTendencyBody
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.MultiTendencyDataModelWrapper
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.TendencyDataModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanyScope
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionScope
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.ChartView2
import com.dalvedor.module.sdk.ui.Data
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Must be built with a ComponentActivity context, because getData casts the context to one to show
 * its loading dialog.
 */
class WholeTendencyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Time-range selector (popType 1); the area and metric selectors below both use popType 3.
     */
    lateinit var popupWindow: TimePopWindow
    lateinit var areaPopupWindow: TimePopWindow
    lateinit var wholePopupWindow: TimePopWindow
    /**
     * True while an area other than the first entry is picked; it makes the queryScope step down
     * happen once and the step back up happen only after a step down.
     */
    var isSelectedArea = false
    /**
     * Entries for the area pop-up, filled by initData; index 0 is always the viewer's own scope,
     * marked isSelected 0, and the rest start at -1.
     */
    val areaName = arrayListOf<PopItem>()


    /**
     * Range bounds sent to the server; getData parses them again with sdf, so they must match the
     * yyyy-MM-dd pattern or parsing throws.
     */
    lateinit var definedStartTime: String
    lateinit var definedEndTime: String


    /**
     * Re-captured on each time-range pick, so the range end is the moment of the pick, not of
     * construction.
     */
    var todayCalendar = Calendar.getInstance()
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Index of the picked entry in the metric list; it is only written in this class.
     */
    var selectPro = 0

    /**
     * Metric entries; the first one starts selected (0) and the rest at -1.
     */
    val wholeName = arrayListOf<PopItem>()

    /**
     * Level of the query as set in this class: 1 user, 2 group, 3 store, 4 region, 5 company; the
     * area pop-up moves it down or up one level.
     */
    var queryScope = 0
    /**
     * Per-day series after padding, one entry per calendar day from start to end inclusive;
     * drawLine reads only this list.
     */
    val businessDataModels = mutableListOf<TendencyDataModel>()
    /**
     * Metric code sent to the server, set from the picked label in showWholePop; 0 is the default
     * of 业绩.
     */
    var businessMode = 0
    /**
     * Key of the entity being charted; getData sends it as the single element of the userPks list.
     */
    var pkBusiness = ""
    /**
     * Index of the picked time preset (0 week, 1 month, 2 year); it is only written here.
     */
    var timeIndex = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.module_mine_data_tendency, this, true)
        initView()

    }

    /**
     * Sets the default seven-day range, attaches the click handlers, derives scope through
     * initData and issues the first fetch.
     */
    private fun initView() {
        // DAY_OF_WEEK with amount 0 leaves the date unchanged, so this is today with hour, minute
        // and second zeroed; going back 6 days gives a seven-day span that ends today.
        val selectedCalendar = getSelectedCalendar(Calendar.DAY_OF_WEEK, 0)
        selectedCalendar.add(Calendar.DAY_OF_MONTH, -6)
        definedStartTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), selectedCalendar.time)
        // The day-of-month value is read into day but not used further in this method.
        val day = selectedCalendar.get(Calendar.DAY_OF_MONTH)
        // The end date comes from todayCalendar, which is captured when the view is built and
        // again at each preset pick.
        definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)

        findViewById<TextView>(R.id.tvTendencyArea).setOnClickListener { showAreaPop() }
        // initData runs after the click listener is attached, because setOnClickListener makes the
        // view clickable again; doing it the other way round would undo the isClickable = false
        // that initData sets for the fixed-store cases.
        initData()

        findViewById<TextView>(R.id.tvTendencyRegion).setOnClickListener { showWholePop() }
        findViewById<TextView>(R.id.tvTendencyTime).setOnClickListener { showPopMenu() }
        findViewById<TextView>(R.id.tvSeeMore).setOnClickListener {
            TrackUtil.add(361)
            WholeLandScopeActivity.enterActivity(context)
        }

        // Scope, pkBusiness and the date range must all be set before this first fetch, because
        // getData reads them directly.
        getData()
    }

    /**
     * Maps the ViewStatistics permission scope to queryScope, pkBusiness and the area list, and
     * sets up the area label; it then builds the fixed metric list and the three pop-up windows.
     */
    private fun initData() {

        val permissionEntity = DalvedorPermission.getPermissionEntity(PermissionType.ViewStatistics)
        val companySettings = CompanySettings.getInstance()
        // With no permission entity the user-level branch at the end applies, which hides the area
        // selector.
        if (permissionEntity != null) {

            // Company and LargeArea scopes are handled the same way: company level 5 with the
            // company key, and the area list holds regions when regions are enabled, otherwise
            // departments.
            if (permissionEntity.permissionScope === PermissionScope.Company) {
                //公司
                queryScope = 5
                pkBusiness = Session.getPKCompany()
                findViewById<TextView>(R.id.tvTendencyArea).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTendencyArea).text = "全公司"
                areaName.clear()
                if (companySettings.EnableRegion) {
                    for (companyRegions in CompanyScope.getRegion()) {
                        areaName.add(PopItem(companyRegions.name, companyRegions.pkCompanyRegion, -1))
                    }
                } else {
                    for (companyDepartments in CompanyScope.getCompanyDepartment()) {
                        areaName.add(PopItem(companyDepartments.departmentName, companyDepartments.pkCompanyDepartment, -1))
                    }
                }
                // Inserted after the loop so the whole-company entry is at index 0, which the area
                // pop-up treats as the top level.
                areaName.add(0, PopItem("全公司", "", 0))

            } else if (permissionEntity.permissionScope === PermissionScope.LargeArea) {
                //大区
                queryScope = 5
                pkBusiness = Session.getPKCompany()
                findViewById<TextView>(R.id.tvTendencyArea).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTendencyArea).text = "全公司"
                areaName.clear()
                if (companySettings.EnableRegion) {
                    for (companyRegions in CompanyScope.getRegion()) {
                        areaName.add(PopItem(companyRegions.name, companyRegions.pkCompanyRegion, -1))
                    }
                } else {
                    for (companyDepartments in CompanyScope.getCompanyDepartment()) {
                        areaName.add(PopItem(companyDepartments.departmentName, companyDepartments.pkCompanyDepartment, -1))
                    }
                }

                areaName.add(0, PopItem("全公司", "", 0))

            } else if (permissionEntity.permissionScope === PermissionScope.Region) {
                //区域
                findViewById<TextView>(R.id.tvTendencyArea).visibility = View.VISIBLE
                // Region scope: the outcome depends on EnableRegion and on whether the session
                // region key equals the fixed constant compared below.
                areaName.clear()
                if (companySettings.EnableRegion) {
                    // On this branch the view drops to store level 3 with the department key,
                    // shows a non-clickable, dimmed selector and leaves the area list empty.
                    if (Session.getPKCompanyRegion() == "00000000-0000-0000-0000-000000000000") {
                        queryScope = 3
                        pkBusiness = Session.getPKDepartment()
                        findViewById<TextView>(R.id.tvTendencyArea).text = "无区域"
                        findViewById<TextView>(R.id.tvTendencyArea).isClickable = false
                        findViewById<TextView>(R.id.tvTendencyArea).setTextColor(ContextCompat.getColor(context, R.color.text_punch_label))
                        findViewById<TextView>(R.id.tvTendencyArea)
                            .setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.module_house_ic_filter_unselected_down), null)

                    } else {
                        // Region level 4; the list holds the region's departments, with the region
                        // itself inserted at index 0.
                        queryScope = 4
                        pkBusiness = Session.getPKCompanyRegion()
                        for (companyDepartments in CompanyScope.getRegionDepartment(Session.getPKCompanyRegion())) {
                            areaName.add(PopItem(companyDepartments.departmentName, companyDepartments.pkCompanyDepartment, -1))
                        }
                        areaName.add(0, PopItem("本区域", Session.getPKCompanyRegion(), 0))
                        findViewById<TextView>(R.id.tvTendencyArea).text = "本区域"
                    }

                } else {
                    // Without regions a region-scoped user is queried at store level and cannot
                    // open the area selector.
                    queryScope = 3
                    pkBusiness = Session.getPKDepartment()
                    findViewById<TextView>(R.id.tvTendencyArea).text = "本门店"
                    findViewById<TextView>(R.id.tvTendencyArea).isClickable = false
                }

            } else if (permissionEntity.permissionScope === PermissionScope.Department) {
                //门店
                queryScope = 3
                pkBusiness = Session.getPKDepartment()
                findViewById<TextView>(R.id.tvTendencyArea).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTendencyArea).text = "本门店"
                areaName.clear()
                // Department scope lists the store's groups only when groups are enabled; the
                // store itself always sits at index 0, so the list never ends up empty here.
                if (companySettings.EnableGroup) {
                    for (companyGroups in CompanyScope.getDepartmentGroup(Session.getPKDepartment())) {
                        areaName.add(PopItem(companyGroups.Name, companyGroups.pkCompanyGroup, -1))
                    }
                }
                areaName.add(0, PopItem("本门店", Session.getPKDepartment(), 0))
            } else if (permissionEntity.permissionScope === PermissionScope.Group) {
                //小组
                findViewById<TextView>(R.id.tvTendencyArea).visibility = View.VISIBLE
                areaName.clear()
                if (companySettings.EnableGroup) {//开启小组经营
                    // Group scope: when the group key equals the fixed constant, or groups are
                    // disabled, the view falls back to user level 1 and hides the selector;
                    // otherwise it uses group level 2 and lists the group's users.
                    if (Session.getPKCompanyGroup() == "00000000-0000-0000-0000-000000000000") {
                        //没有小组
                        findViewById<TextView>(R.id.tvTendencyArea).visibility = View.GONE
                        queryScope = 1
                        pkBusiness = Session.getPKUser()
                    } else {
                        queryScope = 2
                        pkBusiness = Session.getPKCompanyGroup()
                        findViewById<TextView>(R.id.tvTendencyArea).text = "本小组"
                        for (companyUser in CompanyScope.getGroupUser(Session.getPKCompanyGroup())) {
                            areaName.add(PopItem(companyUser.userName, companyUser.pkUser, -1))
                        }
                        areaName.add(0, PopItem("本小组", Session.getPKCompanyGroup(), 0))
                    }
                } else {
                    findViewById<TextView>(R.id.tvTendencyArea).visibility = View.GONE
                    queryScope = 1
                    pkBusiness = Session.getPKUser()
                }
            } else if (permissionEntity.permissionScope === PermissionScope.User) {
                //个人
                findViewById<TextView>(R.id.tvTendencyArea).visibility = View.GONE
                queryScope = 1
                pkBusiness = Session.getPKUser()
            }


        } else {
            //没有permission数据 默认是 个人
            findViewById<TextView>(R.id.tvTendencyArea).visibility = View.GONE
            queryScope = 1
            pkBusiness = Session.getPKUser()

        }

        // Labels here must match the strings tested in showWholePop and getBusinessName, or a pick
        // sets no businessMode and drawLine plots nothing.
        wholeName.add(PopItem("业绩", "", 0))
        wholeName.add(PopItem("新增房源", "", -1))
        wholeName.add(PopItem("房源跟进", "", -1))
        wholeName.add(PopItem("房源带看", "", -1))
        wholeName.add(PopItem("新增客源", "", -1))
        wholeName.add(PopItem("客源跟进", "", -1))
        wholeName.add(PopItem("客源带看", "", -1))

        // The pop-ups are created once here; their item listeners are set each time they are
        // shown.
        popupWindow = TimePopWindow(context)
        popupWindow.popType = 1


        areaPopupWindow = TimePopWindow(context)
        areaPopupWindow.popType = 3

        wholePopupWindow = TimePopWindow(context)
        wholePopupWindow.popType = 3
    }

    /**
     * Fetches the tendency for the current fields, pads it to daily entries and redraws; a new
     * loading dialog is shown for every call.
     */
    private fun getData() {

        val dialog = DalvedorLoadingDialog.create(context as ComponentActivity)
        dialog.show()

        // The request carries only the single pkBusiness key in this list.
        val userPks = arrayListOf<String>()
        userPks.add(pkBusiness)

        // The body also carries every session key, queryScope, a fixed -1, the date range and
        // businessMode, in the constructor's order.
        ApiManager.getInstance()
            .businessStatics
            .getOverallTendency(
                MultiTendencyBody(
                    Session.getPKCompany(),
                    Session.getPKCompanyRegion(),
                    Session.getPKDepartment(),
                    Session.getPKCompanyGroup(),
                    Session.getPKCompanyLargeArea(),
                    Session.getPKUser(),
                    queryScope,
                    -1,
                    userPks,
                    definedStartTime,
                    definedEndTime,
                    businessMode))
            .compose(RxKtSchedulers.transform("getData"))
            .doOnNext { bean: NetBean<MultiTendencyDataModelWrapper> ->
                if (bean.isOk) {
                    // Both bounds are parsed at midnight with sdf, which lets the day-by-day loop
                    // below compare calendars exactly.
                    val startTime = sdf.parse(definedStartTime)
                    val endTime = sdf.parse(definedEndTime)

                    val startCalendar = Calendar.getInstance()
                    startCalendar.time = startTime

                    val endCalendar = Calendar.getInstance()
                    endCalendar.time = endTime
                    // Moving the end forward one day makes the before() loop include the end date;
                    // a week range from today minus 6 to today gives 7 entries.
                    endCalendar.add(Calendar.DAY_OF_MONTH, 1)
                    // Only the first multiTendency is charted; an empty list yields all-zero days,
                    // and a null data or tendencies value throws through the non-null assertions.
                    val mutableList =
                        if (bean.data?.multiTendencies!!.size > 0) {
                            bean.data?.multiTendencies!![0].tendencies!!
                        } else {
                            mutableListOf<TendencyDataModel>()
                        }

                    // Cleared only once the response is OK, so a failed response leaves the
                    // previous series and chart in place.
                    businessDataModels.clear()

                    // 按天补齐，缺少数据的日期填 0
                    while (startCalendar.before(endCalendar)) {
                        // Scans the whole response for each day and keeps the last index whose
                        // parsed day equals the current loop day, or -1 if none; the cost is days
                        // times entries.
                        var headIndex =
                            mutableList.foldIndexed(-1) { index, acc, item ->
                                val calendar = Calendar.getInstance()
                                calendar.time = sdf.parse(item.day)
                                // Calendar equality compares the instant and calendar settings,
                                // and both sides come from sdf.parse at midnight in the same
                                // default zone, so matching days compare equal.
                                if (calendar == startCalendar) {
                                    index
                                } else {
                                    acc
                                }
                            }
                        if (headIndex != -1) {
                            businessDataModels.add(mutableList[headIndex])
                        } else {
                            // Days with no server entry get a model with this date and every count
                            // set to zero, so the chart has no gaps.
                            businessDataModels.add(TendencyDataModel("${sdf.format(startCalendar.time)}", 0.0, 0, 0, 0, 0, 0, 0))
                        }
                        startCalendar.add(Calendar.DAY_OF_MONTH, 1)
                    }
                    drawLine()
                }
            }.doOnTerminate {
                // Runs on completion or error, so the dialog is dismissed and event 360 is tracked
                // whether or not the response was OK.
                TrackUtil.add(360)
                dialog.dismiss()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 业务名称对应的数值类型
     */
    private fun getBusinessValue(businessName: String): Int {
        // Converts the English metric key into the index drawLine switches on; unknown keys give
        // -1, which plots nothing.
        return when (businessName) {
            "Achievements" -> 0
            "DealsAdded" -> 1
            "DealTrackingsAdded" -> 2
            "DemandTrackingsAdded" -> 5
            "DemandsAdded" -> 4
            "DealsVisitsAdded" -> 3
            "DemandsVisitsAdded" -> 6
            else -> {
                -1
            }
        }
    }

    /**
     * Maps the on-screen Chinese label to the English key that getBusinessValue expects, so the
     * two run in sequence in drawLine.
     */
    private fun getBusinessName(businessName: String): String {
        return when (businessName) {
            "业绩" -> "Achievements"
            "房源带看" -> "DealsVisitsAdded"
            "房源跟进" -> "DealTrackingsAdded"
            "客源带看" -> "DemandsVisitsAdded"
            "客源跟进" -> "DemandTrackingsAdded"
            "新增房源" -> "DealsAdded"
            "新增客源" -> "DemandsAdded"
            else -> {
                ""
            }
        }

    }

    private fun showAreaPop() {
        // The list is set after the window is shown and the listener is replaced on every opening,
        // so only the latest listener handles picks.
        areaPopupWindow.showTopRightOf(findViewById(R.id.tvTendencyArea))
        //设置显示的数据
        areaPopupWindow.setData(areaName)

        areaPopupWindow.setOnPopItemsClickListener { item ->
            // Without regions the company's entries are stores, two levels below the company.
            if (areaPopupWindow.areaAdapter.data.indexOf(item) != 0) {
                // Leaving the top entry lowers the level once: a region under company goes 5 to 4,
                // a store under region goes 4 to 3, and a user under group goes 2 to 1.
                if (!isSelectedArea) {
                    queryScope -= if (queryScope == 5 && !CompanySettings.getInstance().EnableRegion) 2 else 1
                    isSelectedArea = true
                }
            } else {
                // Going back to index 0 reverses the earlier step, for example 3 back to 5 for a
                // company without regions, or 4 back to 5 with regions.
                if (isSelectedArea) {
                    queryScope += if (queryScope == 3 && !CompanySettings.getInstance().EnableRegion) 2 else 1
                    isSelectedArea = false
                }
            }
            // Only an unselected entry (-1) triggers a fetch, so tapping the current entry again
            // changes nothing beyond the scope bookkeeping above.
            if (item.isSelected == -1) {
                areaPopupWindow.areaAdapter.data.forEach {
                    it.isSelected = -1
                }

                item.isSelected = 0

                // The picked entry's key becomes the target of the next request; for index 0 this
                // is the key placed there by initData.
                pkBusiness = item.pkObject

                findViewById<TextView>(R.id.tvTendencyArea).text = item.name
                // Set before getData, but getData and drawLine read only pkBusiness and the label
                // text.
                selectArea = PopItem(item.name, item.pkObject, 0)
                getData()
                areaPopupWindow.areaAdapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * Holds a copy of the last picked area entry, marked selected.
     */
    var selectArea = PopItem("", "", 0)


    private fun showWholePop() {
        // Returns early when the metric label is set non-clickable; nothing in this class sets it
        // that way.
        if (!findViewById<TextView>(R.id.tvTendencyRegion).isClickable) {
            return
        }

        wholePopupWindow.showMiddleOf(findViewById(R.id.tvTendencyRegion))

        //设置显示的数据
        wholePopupWindow.setData(wholeName)

        // Selection is single: every entry is reset to -1 before the picked one is set to 0.
        wholePopupWindow.setOnPopItemsClickListener { item ->


            if (item.isSelected == -1) {
                wholePopupWindow.areaAdapter.data.forEach {
                    it.isSelected = -1
                }
                item.isSelected = 0

                findViewById<TextView>(R.id.tvTendencyRegion).text = item.name

                selectPro = wholePopupWindow.areaAdapter.data.indexOf(item)

                // businessMode uses its own numbering (for example 新增客源 is 2), separate from the
                // one getBusinessValue gives drawLine (新增客源 is 4).
                if (item.name == "业绩") {
                    businessMode = 0
                } else if (item.name == "新增房源") {
                    businessMode = 1
                } else if (item.name == "新增客源") {
                    businessMode = 2
                } else if (item.name == "房源跟进") {
                    businessMode = 3
                } else if (item.name == "客源跟进") {
                    businessMode = 4
                } else if (item.name == "房源带看") {
                    businessMode = 5
                } else if (item.name == "客源带看") {
                    businessMode = 6
                }

                // The label text is updated before this call because drawLine reads the metric
                // back from that text.
                getData()

                wholePopupWindow.areaAdapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * Rebuilds the chart's single series from businessDataModels, using the metric label text to
     * choose which count to plot.
     */
    private fun drawLine() {

        // Each day string is cut from index 5 to 10 with dashes replaced, so yyyy-MM-dd becomes
        // MM/dd; a shorter day string would throw.
        var date = Array(businessDataModels.size) { "" }
        findViewById<ChartView2>(R.id.chart_view_1).datas.clear()
        val businessName = findViewById<TextView>(R.id.tvTendencyRegion).text.toString()
        // An unmatched label gives -1, so ydata keeps nulls for every day.
        val businessValue = getBusinessValue(getBusinessName(businessName))
        var ydata = arrayOfNulls<Int>(businessDataModels.size)

        businessDataModels.forEachIndexed { index, tendencyDataModel ->
            date[index] = tendencyDataModel.day.substring(5, 10).replace("-", "/")
            when (businessValue) {
                // Achievements are truncated to an Int for plotting, so fractions are dropped.
                0 -> ydata[index] = tendencyDataModel.achievements.toInt()
                1 -> ydata[index] = tendencyDataModel.dealsAdded
                2 -> ydata[index] = tendencyDataModel.dealTrackingsAdded
                3 -> ydata[index] = tendencyDataModel.dealsVisitsAdded
                4 -> ydata[index] = tendencyDataModel.demandsAdded
                5 -> ydata[index] = tendencyDataModel.demandTrackingsAdded
                6 -> ydata[index] = tendencyDataModel.demandsVisitsAdded
            }

        }
        // At user level the series is named 本人; at any other level it takes the current area
        // label.
        if (queryScope == 1) {
            findViewById<ChartView2>(R.id.chart_view_1).addData(Data(date, ydata, 0, "本人"))
        } else {
            findViewById<ChartView2>(R.id.chart_view_1).addData(Data(date, ydata, 0, findViewById<TextView>(R.id.tvTendencyArea).text.toString()))
        }
        // Old series were cleared at the top of the method, so after this refresh the chart shows
        // only the new one.
        findViewById<ChartView2>(R.id.chart_view_1).fresh()
    }

    companion object {
        @SuppressLint("WrongConstant")
        fun getSelectedCalendar(field: Int, amount: Int): Calendar {

            // Adds amount to field, then zeros hour, minute and second; milliseconds are left as
            // they are.
            val calendar = Calendar.getInstance()
            calendar.add(field, amount)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)

            return calendar
        }
    }

    /**
     * Applies a preset range ending now; picking the preset already on the label returns without
     * refetching.
     */
    private fun showPopMenu() {


        popupWindow.showMiddleOf(findViewById(R.id.tvTendencyTime))

        popupWindow.setOnItemsClickListener {
            // Taken fresh so the range end is the moment of the pick.
            todayCalendar = Calendar.getInstance()
            when (it) {
                0 -> {
                    if (findViewById<TextView>(R.id.tvTendencyTime).text == "近一周") {
                        return@setOnItemsClickListener
                    } else {
                        // Going back 6 days by DAY_OF_YEAR gives a seven-day inclusive span, like
                        // the default set in initView.
                        val selectedCalendar = getSelectedCalendar(Calendar.DAY_OF_YEAR, -6)
                        definedStartTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), selectedCalendar.time)
                        definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                        timeIndex = 0
                        findViewById<TextView>(R.id.tvTendencyTime).text = "近一周"
                        getData()
                    }
                }
                1 -> {
                    if (findViewById<TextView>(R.id.tvTendencyTime).text == "近一月") {
                        return@setOnItemsClickListener
                    } else {
                        // Adding -30 to DAY_OF_WEEK moves back 30 days, so the padded series has
                        // 31 daily entries.
                        val selectedCalendar = getSelectedCalendar(Calendar.DAY_OF_WEEK, -30)
                        definedStartTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), selectedCalendar.time)
                        definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                        timeIndex = 1
                        findViewById<TextView>(R.id.tvTendencyTime).text = "近一月"
                        getData()
                    }
                }
                2 -> {
                    if (findViewById<TextView>(R.id.tvTendencyTime).text == "近一年") {
                        return@setOnItemsClickListener
                    } else {
                        // Going back one year gives about 366 daily entries after padding, and for
                        // each of them getData parses the whole response again.
                        val selectedCalendar = getSelectedCalendar(Calendar.YEAR, -1)
                        definedStartTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), selectedCalendar.time)
                        definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                        timeIndex = 2
                        findViewById<TextView>(R.id.tvTendencyTime).text = "近一年"
                        getData()
                    }
                }
            }

        }
    }


}
