/*
 * Shows a line chart of one of seven daily metrics over a chosen date range, for the org units the
 * user's permission lets them see. initView builds the metric tabs, the range label, the unit list
 * and the chart settings, and must run before initData. initData reads the permission scope, fills
 * the unit list and the query fields (queryScope, pkBusiness), wires the list clicks and makes the
 * first request. Each tab pick, range pick or list click updates those shared fields and calls
 * getData. getData sends them in one request, pads each returned series to one record per day, and
 * has drawOneLine or drawLine repaint the chart.
 */
package com.dalvedor.module.biz.mine.monthlystatics.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.android.ui.widget.tab.TabBean
import com.dalvedor.android.ui.widget.tab.TabLayout
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.monthlystatics.EasyQueueImp
import com.dalvedor.module.biz.mine.monthlystatics.adapter.DataTendencyAdapter
import com.dalvedor.module.biz.mine.monthlystatics.adapter.PopItem
import com.dalvedor.module.biz.mine.monthlystatics.view.TimePopWindow
import com.dalvedor.module.biz.mine.monthlystatics.view.WholeTendencyView
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.MultiTendencies
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.MultiTendencyBody
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.TendencyDataModel
import com.dalvedor.module.sdk.net.apis.usersettings.bean.BusinessDisplayModel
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Built through newInstance, which supplies the houseType argument that initView reads. The fields
 * below are the shared state that getData sends and drawLine reads.
 */
class WholeTendencyFragment : BaseLoadingFragment() {

    /**
     * Created in initView, which also sets up the label click that is the only caller of
     * showPopMenu, so it is set before it is shown.
     */
    lateinit var popupWindow: TimePopWindow
    /**
     * Captured when the fragment is created. initView uses it as the default end day, and each
     * range pick replaces it with the current time.
     */
    var todayCalendar = Calendar.getInstance()
    /**
     * Created in initView and used by initData, so initView has to run first. Its items are the
     * PopItem entries from areaName. An isSelected of -1 means the item is not drawn; any other
     * value marks it as a chart line and is passed to the chart as that line's third Data
     * argument.
     */
    lateinit var dataTendencyAdapter: DataTendencyAdapter

    /**
     * Units offered in the list. In each initData branch that fills it, index 0 is the user's own
     * scope unit, added last with isSelected 0 so it starts selected. The units one level below
     * follow it.
     */
    val areaName = arrayListOf<PopItem>()
    /**
     * Business keys sent as the request's pkBusiness list. initData puts one key here, and list
     * clicks rebuild it alongside the entries tracked in threeItem.
     */
    var pkBusiness = arrayListOf<String>()
    /**
     * Passed from newInstance's argument into every request. initView falls back to 1 when the
     * bundle lacks it.
     */
    var houseType: Int = 1
    /**
     * Parses and formats the yyyy-MM-dd day strings used to walk the range in getData.
     * definedStartTime, definedEndTime and each returned day must be in that form, or parse
     * throws.
     */
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Metric code sent to the server, which differs from the tab index. Tabs 0 to 6 map to codes
     * 0, 1, 3, 5, 2, 4, 6, so the third tab (index 2) sends 3.
     */
    var businessMode = 0
    /**
     * Inclusive start and end days of the range. They are set in initView and replaced by each
     * range pick.
     */
    lateinit var definedStartTime: String
    lateinit var definedEndTime: String
    /**
     * Holds one entry per series in the last successful reply, in reply order. getData pads each
     * entry to exactly one record per day of the range, and drawLine reads the first entry for the
     * day count and labels.
     */
    var businessDataModels = mutableListOf<MultiTendencies>()
    /**
     * Zero-valued records, one per day of the range. They are built only when a reply has no
     * series at all, so that drawOneLine can still draw the day axis.
     */
    val oneModels = mutableListOf<TendencyDataModel>()
    /**
     * Holds the tab index, 0 to 6. drawLine uses it to pick which record field becomes the line
     * value.
     */
    var selectPro = 0 //选中的是哪项业绩
    /**
     * Set from the permission scope in initData. While a lower unit is chosen in the list, it is
     * lowered by 1 or 2 so the server is asked at that level. It is restored when the top item is
     * picked again.
     */
    var queryScope = 0 //查询的范围 1、本人 2、小组 3、门店 4、区域 5全公司
    /**
     * Makes the queryScope shift apply once when leaving the top item, and be undone once when
     * returning to it.
     */
    var isSelectedArea = false //判断列表是否有条目被选中
    /**
     * Set for company-level views. With isDepartmentScope, it makes a list click shift queryScope
     * by 2 instead of 1.
     */
    var isCompanyScope = false
    /**
     * Set when a store's list holds users rather than groups. It has the same effect on the shift
     * as isCompanyScope.
     */
    var isDepartmentScope = false
    /**
     * Tracks the chosen units by name in threeSelected, whose non-null entries the click handler
     * counts and matches. It is created in initData from the first key in pkBusiness.
     */
    lateinit var threeItem: EasyQueueImp
    override fun getLayoutId() = R.layout.module_mine_fragment_whole_tendency

    /**
     * Sets up the tabs, range label, list and chart, and fills the default range. It must run
     * before initData, which uses the adapter created here.
     */
    override fun initView() {
        // The default start is six days before the calendar that getSelectedCalendar returns. The
        // end is todayCalendar's day, and the label below is set to match.
        val calendar = WholeTendencyView.getSelectedCalendar(Calendar.DAY_OF_WEEK, 0).apply {
            add(Calendar.DAY_OF_MONTH, -6)
        }
        definedStartTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), calendar.time)
        val currentDay = calendar[Calendar.DAY_OF_MONTH]
        definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)

        val tabBeans = listOf(
                TabBean("业绩"),
                TabBean("新增房源"),
                TabBean("房源跟进"),
                TabBean("房源带看"),
                TabBean("新增客源"),
                TabBean("客源跟进"),
                TabBean("客源带看")
        )
        requireView().findViewById<TabLayout>(R.id.tl_tab_whole_fragment).setTabBeans(tabBeans)
        // Each tab pick records the tab index, converts it to the server's metric code and
        // reloads. The track event sends the 1-based tab number, so the first tab reports type 1.
        requireView().findViewById<TabLayout>(R.id.tl_tab_whole_fragment).setOnTabClickAfterAnimatorListener {
            TrackUtil.add(363, params = mapOf("type" to it + 1))
            selectPro = it
            when (it) {
                //业绩
                0 -> {

                    businessMode = 0
                }

                1 -> {

                    //新增房源
                    businessMode = 1
                }

                2 -> {
                    //房源跟进
                    businessMode = 3
                }

                3 -> {
                    businessMode = 5
                    //房源带看
                }

                4 -> {
                    businessMode = 2
                    //新增客源
                }

                5 -> {
                    businessMode = 4
                    //客源跟进
                }

                6 -> {
                    businessMode = 6

                    //客源带看
                }
            }
            getData()
        }
        // arguments!! throws if the fragment was made without a bundle; newInstance always sets
        // one.
        houseType = arguments!!.getInt("houseType", 1)
        businessMode = 0
        requireView().findViewById<TextView>(R.id.tvTimeYear).setText("近一周")
        // Highlights the first tab, since selectPro is still 0 at this point.
        requireView().findViewById<TabLayout>(R.id.tl_tab_whole_fragment).select(selectPro)
        popupWindow = TimePopWindow(mActivity)
        dataTendencyAdapter = DataTendencyAdapter()
        requireView().findViewById<RecyclerView>(R.id.rlAreaList).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rlAreaList).adapter = dataTendencyAdapter
        popupWindow.popType = 1

        requireView().findViewById<ChartView2>(R.id.chart_tendency).drawBg = 1
        requireView().findViewById<ChartView2>(R.id.chart_tendency).isY = true
        // The label opens the range picker. showPopMenu attaches its item listener again each time
        // it is shown.
        requireView().findViewById<TextView>(R.id.tvTimeYear).setOnClickListener {
            showPopMenu()
        }

    }


    /**
     * Sends the current range, metric code, scope and keys in one request, and shows the loading
     * state until the stream terminates. On an ok reply it rebuilds businessDataModels and
     * redraws; on any other reply it empties the chart.
     */
    private fun getData() {
        showLoading()
        ApiManager.getInstance().businessStatics.getOverallTendency(MultiTendencyBody(
                Session.getPKCompany(),
                Session.getPKCompanyRegion(),
                Session.getPKDepartment(),
                Session.getPKCompanyGroup(),
                Session.getPKCompanyLargeArea(),
                Session.getPKUser(),
                queryScope,
                houseType,
                pkBusiness,
                definedStartTime,
                definedEndTime,
                businessMode
        )).compose(RxKtSchedulers.transform(this))
                .doOnNext { businessData ->
                    if (businessData.isOk) {
                        // The !! throws if an ok reply carries no data or no series list.
                        var multiTendencies: List<MultiTendencies> = businessData.data?.multiTendencies!!
                        // A fresh list per reply keeps series from an earlier reply out of this
                        // one. Each new series keeps the returned key and starts with an empty
                        // record list.
                        businessDataModels = ArrayList()
                        for (m in multiTendencies) {
                            businessDataModels.add(MultiTendencies(m.pkBusiness, ArrayList()))
                        }

                        // With no series at all, a zero placeholder is built per day so the chart
                        // still shows the day axis.
                        if (multiTendencies.size == 0) {
                            val startTime: Date = sdf.parse(definedStartTime)
                            val endTime: Date = sdf.parse(definedEndTime)
                            val startCalendar = Calendar.getInstance()
                            startCalendar.time = startTime
                            val endCalendar = Calendar.getInstance()
                            endCalendar.time = endTime
                            // Adding one day to the end and looping while before it makes the end
                            // day inclusive, so a seven-day range yields seven records.
                            endCalendar.add(Calendar.DATE, 1)
                            oneModels.clear()
                            while (startCalendar.before(endCalendar)) {
                                oneModels.add(TendencyDataModel(sdf.format(startCalendar.time), 0.0, 0, 0, 0, 0, 0, 0))
                                startCalendar.add(Calendar.DATE, 1)
                            }
                            drawOneLine()
                        } else {
                            // Every series is rebuilt over the same day grid, so all lists in
                            // businessDataModels end up the same length. A series whose tendencies
                            // list is null throws at the !! check below.
                            for (i in multiTendencies.indices) {
                                //求出在指定区间内的每个日期
                                val startTime: Date = sdf.parse(definedStartTime)
                                val endTime: Date = sdf.parse(definedEndTime)
                                val startCalendar = Calendar.getInstance()
                                startCalendar.time = startTime
                                val endCalendar = Calendar.getInstance()
                                endCalendar.time = endTime
                                endCalendar.add(Calendar.DATE, 1)
                                // A series with no records gets all zeros, the same padding as the
                                // branch above.
                                if (multiTendencies[i].tendencies!!.isEmpty()) {
                                    while (startCalendar.before(endCalendar)) {//补零
                                        businessDataModels[i].tendencies!!.add(TendencyDataModel(sdf.format(startCalendar.time), 0.0, 0, 0, 0, 0, 0, 0))
                                        startCalendar.add(Calendar.DATE, 1)
                                    }
                                } else {
                                    // For each day of the range, the returned records are scanned
                                    // for one on that day. Returned records outside the range are
                                    // dropped.
                                    while (startCalendar.before(endCalendar)) {
                                        var tendsId = -1
                                        for (j in multiTendencies.get(i).tendencies!!.indices) {
                                            val date = multiTendencies[i].tendencies!![j].day
                                            val dateCalendar = Calendar.getInstance()
                                            dateCalendar.time = sdf.parse(date)
                                            // Both calendars come from getInstance with a time
                                            // parsed by sdf from a yyyy-MM-dd string, so equality
                                            // means the same day. The scan does not stop at a
                                            // match, so if a day appears twice the later record is
                                            // kept.
                                            if (dateCalendar == startCalendar) {
                                                tendsId = j
                                            }
                                        }
                                        if (tendsId != -1) {
                                            businessDataModels[i].tendencies!!.add(multiTendencies[i].tendencies!![tendsId])
                                        } else {//补零
                                            businessDataModels[i].tendencies!!.add(TendencyDataModel(sdf.format(startCalendar.time), 0.0, 0, 0, 0, 0, 0, 0))
                                        }
                                        startCalendar.add(Calendar.DATE, 1)
                                    }
                                }
                            }
                            // Sorting by the day string gives date order, because yyyy-MM-dd text
                            // orders the same way as the dates it names.
                            businessDataModels.forEach {
                                it.tendencies?.let {
                                    if (it.size > 1) {
                                        it.sortBy { it.day }
                                    }
                                }
                            }
                            drawLine()
                        }
                    } else {
                        // A reply that is not ok clears every line and repaints an empty chart,
                        // while businessDataModels keeps its earlier contents.
                        requireView().findViewById<ChartView2>(R.id.chart_tendency).datas.clear()
                        requireView().findViewById<ChartView2>(R.id.chart_tendency).fresh()
                    }
                }.doOnTerminate { hideLoading() }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Draws one all-zero line over the placeholder days, so the axis shows the range even with no
     * data. Each label keeps characters 5 to 9 of the day and swaps the dash for a slash, so a
     * yyyy-MM-dd day becomes MM/dd.
     */
    private fun drawOneLine() {
        val day = Array(oneModels.size) { "" }
        requireView().findViewById<ChartView2>(R.id.chart_tendency).datas.clear()
        val value = arrayOfNulls<Int>(oneModels.size)
        for (i in oneModels.indices) {
            day[i] = oneModels.get(i).day.substring(5, 10).replace("-", "/")
            value[i] = 0  //本身不用显示
        }
        requireView().findViewById<ChartView2>(R.id.chart_tendency).addData(Data(day, value, 0, ""))
        requireView().findViewById<ChartView2>(R.id.chart_tendency).fresh()
    }

    /**
     * Adds one chart line per drawn series from businessDataModels, taking the length and day
     * labels from the first series. getData calls it only when there is at least one series. The
     * same day array is refilled and passed to every line added in one call.
     */
    private fun drawLine() {
        val day = Array(businessDataModels[0].tendencies!!.size) { "" }
        requireView().findViewById<ChartView2>(R.id.chart_tendency).datas.clear()
        // Scope 1 is the user's own data: a single line named 本人 from the first series, with the
        // list ignored.
        if (queryScope == 1) {
            val value = arrayOfNulls<Int>(businessDataModels[0].tendencies!!.size)
            for (i in businessDataModels[0].tendencies!!.indices) {
                val trendsBean = businessDataModels[0].tendencies!![i]
                // Returned day strings are cut with substring(5, 10), so each must be at least 10
                // characters long, as the yyyy-MM-dd form is.
                day[i] = trendsBean.day.substring(5, 10).replace("-", "/")
                when (selectPro) {
                    0 -> { //业绩
                        // achievements is fractional (it is built from 0.0 above), and toInt
                        // truncates toward zero, so 12.9 plots as 12.
                        value[i] = trendsBean.achievements.toInt()
                    }
                    1 -> { //新增房源
                        value[i] = trendsBean.dealsAdded
                    }
                    2 -> { //房源跟进
                        value[i] = trendsBean.dealTrackingsAdded
                    }
                    3 -> { //房源带看
                        value[i] = trendsBean.dealsVisitsAdded
                    }
                    4 -> { //新增客源
                        value[i] = trendsBean.demandsAdded
                    }
                    5 -> { //客源跟进
                        value[i] = trendsBean.demandTrackingsAdded
                    }
                    6 -> { //客源带看
                        value[i] = trendsBean.demandsVisitsAdded
                    }
                }
            }
            requireView().findViewById<ChartView2>(R.id.chart_tendency).addData(Data(day, value, 0, "本人"))
        } else {
            // Otherwise there is one line per list item whose isSelected is not -1, in list order.
            // Its isSelected value becomes the line's third Data argument, and its name becomes
            // the line name.
            for (index in dataTendencyAdapter.data.indices) {
                if ((dataTendencyAdapter.data[index] as PopItem).isSelected != -1) { //判断是否有被选中
                    val selectId = (dataTendencyAdapter.data[index] as PopItem).isSelected
                    val businessName = (dataTendencyAdapter.data[index] as PopItem).name
                    val value = arrayOfNulls<Int>(businessDataModels[0].tendencies!!.size)
                    var data = MultiTendencies()
                    // Matches the item to a series by key, with one extra rule that maps an item
                    // to the company's series. If several series match, the last one is kept.
                    for (k in businessDataModels.indices) { //取出与选中项对应的数据
                        if ((dataTendencyAdapter.data[index] as PopItem).pkObject == businessDataModels[k].pkBusiness ||
                                ((dataTendencyAdapter.data[index] as PopItem).pkObject == "" && businessDataModels[k].pkBusiness == Session.getPKCompany())) {
                            data = businessDataModels[k]
                        }
                    }
                    // When nothing matched, the check relies on a default MultiTendencies having
                    // no tendencies list. The item is then drawn as a flat zero line over the
                    // first series' days.
                    if (data.tendencies == null) {//没有该数据
                        for (i in businessDataModels[0].tendencies!!.indices) {
                            value[i] = 0
                            val trendsBean = businessDataModels[0].tendencies!![i]
                            day[i] = trendsBean.day.substring(5, 10).replace("-", "/")
                        }
                    } else { //显示出选中的数据
                        // Because getData pads every series to the same day grid, this loop fills
                        // the arrays sized from the first series exactly.
                        for (i in data.tendencies!!.indices) {
                            val trendsBean = data.tendencies!![i]
                            day[i] = trendsBean.day.substring(5, 10).replace("-", "/")
                            when (selectPro) {
                                0 -> { //业绩
                                    value[i] = trendsBean.achievements.toInt()
                                }
                                1 -> { //新增房源
                                    value[i] = trendsBean.dealsAdded
                                }
                                2 -> { //房源跟进
                                    value[i] = trendsBean.dealTrackingsAdded
                                }
                                3 -> { //房源带看
                                    value[i] = trendsBean.dealsVisitsAdded
                                }
                                4 -> { //新增客源
                                    value[i] = trendsBean.demandsAdded
                                }
                                5 -> { //客源跟进
                                    value[i] = trendsBean.demandTrackingsAdded
                                }
                                6 -> { //客源带看
                                    value[i] = trendsBean.demandsVisitsAdded
                                }
                            }
                        }
                    }
                    requireView().findViewById<ChartView2>(R.id.chart_tendency).addData(Data(day, value, selectId, businessName))
                }
            }
        }
        // One repaint after all the lines are added.
        requireView().findViewById<ChartView2>(R.id.chart_tendency).fresh()
    }

    /**
     * Reads the user's ManageCompanyArchitect permission scope to set queryScope, the first key in
     * pkBusiness and the unit list. It hides the list when only the user's own data applies, then
     * wires list clicks and makes the first request. It needs dataTendencyAdapter, so initView
     * must have run.
     */
    override fun initData() {
        //区域默认最上面的全公司等
        val isPermission = DalvedorPermission.getPermissionEntity(PermissionType.ManageCompanyArchitect)
        val settings = CompanySettings.getInstance()
        if (isPermission != null) {
            when {
                // Company and large-area scopes both query the whole company at scope 5, and list
                // the company's departments under a selected 全公司 top item.
                isPermission.permissionScope == PermissionScope.Company -> {//查看公司权限
                    queryScope = 5
                    isCompanyScope = true
                    pkBusiness.add(Session.getPKCompany())
                    with(areaName) {
                        clear()
                        for (companyDepartment in CompanyScope.getCompanyDepartment()) {
                            add(PopItem(companyDepartment.departmentName, companyDepartment.pkCompanyDepartment, -1))
                        }
                        add(0, PopItem("全公司", Session.getPKCompany(), 0))
                    }
                }

                isPermission.permissionScope == PermissionScope.LargeArea -> { //也用全公司数据
                    queryScope = 5
                    isCompanyScope = true
                    pkBusiness.add(Session.getPKCompany())
                    with(areaName) {
                        clear()
                        for (companyDepartment in CompanyScope.getCompanyDepartment()) {
                            add(PopItem(companyDepartment.departmentName, companyDepartment.pkCompanyDepartment, -1))
                        }
                        add(0, PopItem("全公司", Session.getPKCompany(), 0))
                    }
                }

                // With regions enabled, the region key compared here decides the branch. One
                // branch lists the store's groups or users at scope 3; the other lists the
                // region's departments at scope 4. With regions off, the list holds only the store
                // item at scope 3.
                isPermission.permissionScope == PermissionScope.Region -> { //查看区域权限
                    areaName.clear()
                    if (settings.EnableRegion) { //打开了区域功能
                        if (Session.getPKCompanyRegion() == "00000000-0000-0000-0000-000000000000") { //没有被分配到区域
                            if (settings.EnableGroup) { //有没有打开小组
                                CompanyScope.getDepartmentGroup(Session.getPKDepartment()).forEach {
                                    areaName.add(PopItem(it.Name, it.pkCompanyGroup, -1))
                                }
                            } else {
                                isDepartmentScope = true
                                CompanyScope.getDepartmentUser(Session.getPKDepartment()).forEach {
                                    areaName.add(PopItem(it.userName, it.pkUser, -1))
                                }
                            }
                            queryScope = 3
                            pkBusiness.add(Session.getPKDepartment())
                            areaName.add(0, PopItem("本门店", Session.getPKDepartment(), 0))
                        } else { //分配在某个区域的用户
                            pkBusiness.add(Session.getPKCompanyRegion())
                            queryScope = 4
                            CompanyScope.getRegionDepartment(Session.getPKCompanyRegion()).forEach {
                                areaName.add(PopItem(it.departmentName, it.pkCompanyDepartment, -1))
                            }
                            areaName.add(0, PopItem("本区域", Session.getPKCompanyRegion(), 0))
                        }

                    } else { //未开启区域功能，查本门店
                        queryScope = 3
                        pkBusiness.add(Session.getPKDepartment())
                        areaName.add(0, PopItem("本门店", Session.getPKDepartment(), 0))
                    }
                }

                // Department scope queries the store at scope 3. It lists the store's groups when
                // groups are enabled, and otherwise its users.
                isPermission.permissionScope == PermissionScope.Department -> {
                    queryScope = 3
                    pkBusiness.add(Session.getPKDepartment())
                    areaName.clear()
                    if (settings.EnableGroup) {
                        CompanyScope.getDepartmentGroup(Session.getPKDepartment()).forEach {
                            areaName.add(PopItem(it.Name, it.pkCompanyGroup, -1))
                        }
                    } else {
                        isDepartmentScope = true
                        CompanyScope.getDepartmentUser(Session.getPKDepartment()).forEach {
                            areaName.add(PopItem(it.userName, it.pkUser, -1))
                        }
                    }
                    areaName.add(0, PopItem("本门店", Session.getPKDepartment(), 0))

                }

                // Group scope lists the group's users at scope 2 when groups are enabled and the
                // group key differs from the constant compared here. Otherwise it falls back to
                // the user's own data at scope 1.
                isPermission.permissionScope == PermissionScope.Group -> {
                    areaName.clear()
                    if (settings.EnableGroup) {
                        if (Session.getPKCompanyGroup() != "00000000-0000-0000-0000-000000000000") {
                            queryScope = 2
                            pkBusiness.add(Session.getPKCompanyGroup())
                            CompanyScope.getGroupUser(Session.getPKCompanyGroup()).forEach {//取小组员工数据
                                areaName.add(PopItem(it.userName, it.pkUser, -1))
                            }
                            areaName.add(0, PopItem("本小组", Session.getPKCompanyGroup(), 0))
                        } else { //本小组不存在，
                            queryScope = 1
                            pkBusiness.add(Session.getPKUser())
                            // With only the user's own data, the unit list is hidden and the chart
                            // container gets a 70-pixel left padding instead.
                            requireView().findViewById<RelativeLayout>(R.id.rvAreaList).visibility = View.GONE
                            requireView().findViewById<RelativeLayout>(R.id.rlContainers).setPadding(70, 0, 0, 0)
                        }

                    } else { //本小组不存在，
                        queryScope = 1
                        pkBusiness.add(Session.getPKUser())
                        requireView().findViewById<RelativeLayout>(R.id.rvAreaList).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rlContainers).setPadding(70, 0, 0, 0)
                    }
                }

                isPermission.permissionScope == PermissionScope.User -> {
                    requireView().findViewById<RelativeLayout>(R.id.rvAreaList).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.rlContainers).setPadding(70, 0, 0, 0)
                    queryScope = 1
                    pkBusiness.add(Session.getPKUser())
                }
            }
        } else {
            // No permission entry at all is handled like User scope.
            requireView().findViewById<RelativeLayout>(R.id.rlContainers).setPadding(70, 0, 0, 0)
            requireView().findViewById<RelativeLayout>(R.id.rvAreaList).visibility = View.GONE
            queryScope = 1
            pkBusiness.add(Session.getPKUser())
        }
        // pkBusiness[0] is present here because each branch above adds exactly one key.
        threeItem = EasyQueueImp(3, BusinessDisplayModel(pkBusiness[0], 0))
        // Handles three cases: the top item, any lower item while the top item is drawn, and
        // otherwise adding or removing an item among the tracked selections. Each case ends in a
        // reload.
        dataTendencyAdapter.setOnItemClickListener { adapter, view, position ->
            if (position != 0) {
                if (!isSelectedArea) {
                    if (isCompanyScope || isDepartmentScope) {
                        queryScope -= 2
                    } else
                        queryScope -= 1
                    isSelectedArea = true
                }
            } else { //选中第一项，有选中，将queryScope加上
                // Picking the top item again undoes that shift once.
                if (isSelectedArea) {
                    if (isCompanyScope || isDepartmentScope) {
                        queryScope += 2
                    } else
                        queryScope += 1
                    isSelectedArea = false
                }

            }
            val listAdapter: DataTendencyAdapter = adapter as DataTendencyAdapter
            val item: PopItem = (listAdapter.data.get(position) as PopItem)
            // Counts the non-null entries in threeSelected before this click changes anything.
            var selctCount = 0
            threeItem.threeSelected.forEach {
                if (null != it) {
                    selctCount += 1
                }
            }
            // Top item: every tracked entry is dropped from the front. If the item was already
            // drawn, it is turned off and the request goes out with no key. Otherwise it becomes
            // the only drawn item and the only key.
            if (position == 0) {
                for (s in 0 until selctCount) {
                    threeItem.remove(0)
                }
                if (item.isSelected > -1) {
                    item.isSelected = -1
                    pkBusiness.clear()
                    getData()
                    adapter.notifyDataSetChanged()
                    return@setOnItemClickListener
                }
                for (i in listAdapter.data) {
                    (i as PopItem).isSelected = -1
                }
                pkBusiness.clear()
                pkBusiness.add(item.pkObject)
                (listAdapter.data.get(position) as PopItem).isSelected = 0
                threeItem.push(item.name)
                getData()
                adapter.notifyDataSetChanged()
                return@setOnItemClickListener
            } else if (position != 0 && (listAdapter.data.get(0) as PopItem).isSelected > -1) {
                threeItem.remove(0)
                (listAdapter.data.get(0) as PopItem).isSelected = -1
                (listAdapter.data.get(position) as PopItem).isSelected = 0
                threeItem.push(item.name)
                pkBusiness.clear()
                pkBusiness.add(item.pkObject)
                getData()
                adapter.notifyDataSetChanged()
                return@setOnItemClickListener
            }

            // Otherwise the click toggles the item among the tracked entries. Entries are matched
            // by name, so two units with the same name count as one.
            var isSelectedIndex = 0
            var isRepeat = false
            for (i in 0 until selctCount) {
                if (item.name == threeItem.threeSelected.get(i)!!.businessName) {//相同
                    isRepeat = true
                    isSelectedIndex = i
                }
            }
            // A tracked item is removed from threeItem, and its key from pkBusiness. The list
            // flags are then rebuilt from the remaining entries, each taking the isSeleted value
            // stored with it.
            if (isRepeat) {//相同就取消选择
                listAdapter.data.forEach {
                    (it as PopItem).isSelected = -1
                }
                threeItem.remove(isSelectedIndex)
                val iterator = pkBusiness.iterator()
                while (iterator.hasNext()) {
                    if (item.pkObject == iterator.next()) {
                        iterator.remove()
                    }
                }
                selctCount = 0
                threeItem.threeSelected.forEach {
                    if (null != it) {
                        selctCount += 1
                    }
                }
                for (i in listAdapter.data.indices) {
                    for (selectedIndex in 0 until selctCount) {
                        if ((listAdapter.data.get(i) as PopItem).name == threeItem.threeSelected.get(selectedIndex)!!.businessName) { //item在与已选过的集合一样，就将他选中
                            (listAdapter.data.get(i) as PopItem).isSelected = threeItem.threeSelected.get(selectedIndex)!!.isSeleted
                        }
                    }
                }
                dataTendencyAdapter.notifyDataSetChanged()

            } else {
                // Below three tracked entries, the new key is appended. At three, pkBusiness drops
                // its first key and the new one goes last, which needs pkBusiness to hold three
                // keys at that point.
                if (selctCount < 3) {
                    pkBusiness.add(item.pkObject)

                } else {
                    pkBusiness[0] = pkBusiness[1]
                    pkBusiness[1] = pkBusiness[2]
                    pkBusiness[2] = item.pkObject
                }
                // Flags are cleared and rebuilt from threeItem after the push. Each drawn item
                // then shows the isSeleted value stored with its entry, which drawLine uses as
                // that line's third Data argument.
                listAdapter.data.forEach {
                    (it as PopItem).isSelected = -1
                }
                threeItem.push(item.name)
                selctCount = 0
                threeItem.threeSelected.forEach {
                    if (null != it) {
                        selctCount += 1
                    }
                }
                for (i in listAdapter.data.indices) {
                    for (selectedIndex in 0 until selctCount) {
                        if ((listAdapter.data.get(i) as PopItem).name == threeItem.threeSelected.get(selectedIndex)!!.businessName) { //item在与已选过的集合一样，就将他选中
                            (listAdapter.data.get(i) as PopItem).isSelected = threeItem.threeSelected.get(selectedIndex)!!.isSeleted
                        }
                    }
                }
                dataTendencyAdapter.notifyDataSetChanged()
            }
            // Both the remove and add paths reach this reload; the earlier cases reload and return
            // on their own.
            getData()
        }

        // Fills the list with the units from above, then makes the first request with the scope
        // and key set here.
        dataTendencyAdapter.data.clear()
        dataTendencyAdapter.addData(areaName)
        getData()
    }

    override fun initEvent() {

    }

    /**
     * Shows the range picker next to the label. A pick resets todayCalendar, marks the pick in the
     * picker, sets the start from getSelectedCalendar and the end to today, updates the label and
     * reloads.
     */
    private fun showPopMenu() {
        popupWindow.showTopRightOf(requireView().findViewById<TextView>(R.id.tvTimeYear))
        popupWindow.setOnItemsClickListener {
            todayCalendar = Calendar.getInstance()
            popupWindow.setSelectId(it)
            // Each option passes its own field and amount to getSelectedCalendar: DAY_OF_YEAR with
            // -6, DAY_OF_WEEK with -30, and YEAR with -1.
            when (it) {
                //1、近一周
                0 -> {
                    WholeTendencyView.getSelectedCalendar(Calendar.DAY_OF_YEAR, -6).run {
                        definedStartTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), time)
                    }
                    // The end date always comes from todayCalendar, which is reset to now at each
                    // pick.
                    definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                    requireView().findViewById<TextView>(R.id.tvTimeYear).setText("近一周")
                    getData()
                }
                //2、近一个月
                1 -> {
                    WholeTendencyView.getSelectedCalendar(Calendar.DAY_OF_WEEK, -30).run {
                        definedStartTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), time)
                    }
                    definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                    requireView().findViewById<TextView>(R.id.tvTimeYear).setText("近一月")
                    getData()
                }
                //3、近一年
                2 -> {
                    WholeTendencyView.getSelectedCalendar(Calendar.YEAR, -1).run {
                        definedStartTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), time)
                    }
                    definedEndTime = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                    requireView().findViewById<TextView>(R.id.tvTimeYear).setText("近一年")
                    getData()
                }

            }
        }
    }

    companion object {
        /**
         * Stores houseType in the arguments bundle under the key that initView reads. Fragment
         * arguments are kept when the system recreates the fragment.
         */
        fun newInstance(houseType: Int): WholeTendencyFragment {
            val f = WholeTendencyFragment()
            val bundle = Bundle()
            bundle.putInt("houseType", houseType)
            f.arguments = bundle
            return f
        }
    }
}
