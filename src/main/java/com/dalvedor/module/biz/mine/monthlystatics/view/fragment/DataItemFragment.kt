/*
 * Shows a statistics table for one data type (board, performance, clients or listings), fetched
 * from the business-statistics API and filtered by organisation level, house type and date range.
 * initView reads the type from the arguments and lets initRegionList work out the user's starting
 * query scope, keys, filter lists and tab titles from the permission and the session. It then
 * builds the drop-down menu and the table lists. Each menu pick updates the shared scope and key
 * fields and calls getData, which sends them with the date range. getData then fills a name column
 * and a data list whose scrolling is mirrored.
 */
package com.dalvedor.module.biz.mine.monthlystatics.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.monthlystatics.adapter.DailyItemAdapter
import com.dalvedor.module.biz.mine.monthlystatics.adapter.DailyReportDateAdapter
import com.dalvedor.module.biz.mine.monthlystatics.adapter.ReportAdapter
import com.dalvedor.module.biz.mine.monthlystatics.adapter.UsersItem
import com.dalvedor.module.biz.mine.monthlystatics.view.SummaryDataLandActivity
import com.dalvedor.module.biz.mine.monthlystatics.view.WholeTendencyView
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.CompanyGroupsEntity
import com.dalvedor.module.sdk.domain.entity.CompanyRegionsEntity
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.BusinessDataModel
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.MultiTendencyBody
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanyScope
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionScope
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DropDownMenu
import com.dalvedor.module.sdk.ui.pickerview.doubeltimepicker.DoubleDateSelectDialog
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils

import kotlinx.android.synthetic.main.module_mine_fragment_datas_list.view.*
import kotlinx.android.synthetic.main.module_mine_left_top_layout.view.*
import kotlinx.android.synthetic.main.module_mine_layout_statistics.view.*

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Create it through newInstance, so that the argument initView reads with a non-null assertion is
 * present.
 */
class DataItemFragment : BaseLoadingFragment() {

    /**
     * Feeds the left name column. getData refills it with one label per returned record, in the
     * same order as the data rows.
     */
    lateinit var dailyLeftAdapter: DailyItemAdapter

    /**
     * Holds only the fixed column titles built in initContentView. getData never touches it.
     */
    lateinit var dailyTopAdapter: DailyItemAdapter

    /**
     * Holds the returned BusinessDataModel rows, added in the same order as the name column so
     * that row i of both lists describes the same record.
     */
    lateinit var dailyDataAdapter: DailyReportDateAdapter

    /**
     * Created on the first custom-range pick and reused afterwards, so the range it offers is
     * fixed when it is first opened.
     */
    private var mDoubleTimeSelectDialog : DoubleDateSelectDialog?=null

    /**
     * Button in the content view that opens the landscape summary with the last loaded records.
     */
    lateinit var ivReverseImage: ImageView

    /**
     * Start and end of the queried range. initView and dateSelection format them with
     * DateUtils.dateShortFormat, and the custom picker overwrites both with the strings it
     * returns.
     */
    lateinit var definedStartTime:String
    lateinit var definedEndTime:String

    /**
     * End point of the preset ranges. dateSelection replaces it with a fresh instance on every
     * pick, so the end is the moment of the pick rather than the moment the fragment was created.
     */
    var todayCalendar=Calendar.getInstance()
    /**
     * Adapter of the date tab. Its four rows match mDDMDateStrings, and index 3 opens the custom
     * picker instead of setting a range directly.
     */
    private lateinit var mDateAdapter:ReportAdapter<String>

    /**
     * Built only when dataType is 0 or below. For client and listing data, mHouseTypeAdapter takes
     * this tab slot instead.
     */
    private var regionSimpleAdapter:ReportAdapter<CompanyRegionsEntity>?=null

    private var departmentSimpleAdapter:ReportAdapter<CompanyDepartmentsEntity>?=null

    private var groupAdapter:ReportAdapter<CompanyGroupsEntity>?=null

    private var mHouseTypeAdapter:ReportAdapter<String>?=null

    /**
     * Indexed by dateSelection: 0 this week, 1 this month, 2 this year, 3 custom.
     */
    private val mDDMDateStrings = arrayOf("本周", "本月", "本年", "自定义")
    /**
     * Order matters: houseTypeSelection maps positions 0, 1 and 2 to houseType 1, 0 and 2.
     */
    private val mHouseTypeStrings = arrayOf("二手房", "租房","新房")
    /**
     * Defaults only. initRegionList replaces the array before initView hands it to the menu, so
     * the titles shown describe the user's starting scope.
     */
    private var mDDMTitleStrings=arrayOf("区域不限","门店不限","小组不限","本周")

    /**
     * Rows of the last successful response. getData replaces the list; outside scope 1 it keeps
     * the first row first and sorts the rest.
     */
    var businessAllModels:MutableList<BusinessDataModel> = mutableListOf()

    //1-二手房 0-租房 2-新房
    var houseType=1
    //-1-看板 0-业绩 1-客源 2-房源
    var dataType=-2

    /**
     * Organisation keys sent with every request. initRegionList seeds them from the session, and
     * the selection methods overwrite or blank them as the filters change.
     */
    var pkRegion=""
    var pkDepartment=""
    /**
     * Set only in the large-area branch of initRegionList. widestScope, widestScopeGroups and the
     * "no limit" paths test whether it is non-empty.
     */
    var pKCompanyLargeArea=""
    var pkUser=""
    var pkGroup=""

    /**
     * Filter lists shown in the popups. Every list this code loads gets a synthetic first entry
     * named ...不限 at index 0, so position 0 in the selection methods means no filter at that
     * level.
     */
    private var mRegionList=mutableListOf<CompanyRegionsEntity>()

    private var mDepartmentList=mutableListOf<CompanyDepartmentsEntity>()

    private var mGroupList=mutableListOf<CompanyGroupsEntity>()

    /**
     * Current picks. initView sets each to a fresh entity, so the !! reads in the select methods
     * have a value before the first pick.
     */
    private var mSelectedRegion: CompanyRegionsEntity?=null

    private var mSelectedDepartment: CompanyDepartmentsEntity?=null

    private var mSelectedGroup:CompanyGroupsEntity?=null

    /**
     * Recomputed from dataType on every getData call: -1 gives -5, 0 gives -4, 1 gives -3 and 2
     * gives -2.
     */
    var businessMode=0

    /**
     * Set once at the end of initRegionList, from starting scope 5 and 4 respectively. The select
     * methods use them to decide how far to widen the scope when a "no limit" entry is picked.
     */
    var isCompany=false

    var isRegion=false

    /**
     * Current query level on the scale documented below. It is sent with each request, and a value
     * of 1 makes getData and initContentView treat the left column as days instead of people.
     */
    var queryScope=0
    /**
     * 组织架构：个人1，小组2，门店3，区域4，公司5，大区6
     */

    override fun getLayoutId(): Int {
        return R.layout.module_mine_fragment_data_item
    }

    /**
     * Empty: all setup happens in initView, and loading happens in getData.
     */
    override fun initEvent() {}

    override fun initData() {}


    override fun initView() {
        val calendarEnd = WholeTendencyView.getSelectedCalendar(Calendar.WEEK_OF_MONTH, 0)
        // With Monday as the first day, setting DAY_OF_WEEK to Monday stays inside the current
        // week. For a Sunday on day 17 of a month, it moves back to Monday day 11; with Sunday as
        // the first day, it would move forward to day 18.
        calendarEnd.setFirstDayOfWeek(Calendar.MONDAY)
        calendarEnd.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        // This initial range matches the 本周 item that is preselected at the end of initView.
        definedStartTime =
            DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), calendarEnd.time)
        definedEndTime =
            DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)

        // Must be read before initRegionList, because the tab titles and the first popup depend on
        // it. It replaces the default of -2.
        dataType = arguments!!.getInt("isSummary")

        // Non-null from the start, so that setTabText(mSelected...!!) in the select methods cannot
        // fail on the first pick.
        mSelectedRegion= CompanyRegionsEntity()
        mSelectedDepartment= CompanyDepartmentsEntity()
        mSelectedGroup= CompanyGroupsEntity()

        var popupViews: MutableList<View> = mutableListOf()

        // Fills the filter lists, keys, queryScope and mDDMTitleStrings. It must run before the
        // adapters below wrap the lists and before setDropDownMenu reads the titles.
        initRegionList()
        // init popupViews
        if (dataType<=0){
            val regionView = RecyclerView(requireContext())
            regionView.layoutManager = LinearLayoutManager(context)
            // Each label comes from the lambda. The click handler ignores taps while the list is
            // empty, then passes the tapped position on.
            regionSimpleAdapter = ReportAdapter(mRegionList, {
                it.name
            }) { _, _, position, _ ->
                if (mRegionList.size<1) return@ReportAdapter
                regionSelection(position)
            }
            regionView.adapter = regionSimpleAdapter
            popupViews.clear()
            popupViews.add(regionView)
        }else{
            val houseTypeView = RecyclerView(requireContext())
            houseTypeView.layoutManager = LinearLayoutManager(context)
            // The three fixed strings are shown as they are, so no label lambda or empty-list
            // guard is needed.
            mHouseTypeAdapter = ReportAdapter(mHouseTypeStrings.toMutableList()) { _, _, position, _ ->
                houseTypeSelection(position)
            }
            houseTypeView.adapter = mHouseTypeAdapter
            popupViews.clear()
            popupViews.add(houseTypeView)
        }


        val departmentView = RecyclerView(requireContext())
        departmentView.layoutManager = LinearLayoutManager(context)
        // The select methods later point mDepartmentList at a new list and hand that list to
        // refreshData, so the field and this adapter must be updated together.
        departmentSimpleAdapter = ReportAdapter(mDepartmentList, {
            it.departmentName
        }) { _, _, position, _ ->
            if (mDepartmentList.size<1) return@ReportAdapter
            departmentSelection(position)
        }
        departmentView.adapter = departmentSimpleAdapter

        val groupView = RecyclerView(requireContext())
        groupView.layoutManager = LinearLayoutManager(context)
        groupAdapter = ReportAdapter(mGroupList, {
            it.Name
        }) { _, _, position, _ ->
            if (mGroupList.size<1) return@ReportAdapter
            groupSelection(position)
        }
        groupView.adapter = groupAdapter

        val dateView = RecyclerView(requireContext())
        dateView.layoutManager = LinearLayoutManager(context)
        mDateAdapter = ReportAdapter(mDDMDateStrings.toMutableList()) { _, _, position, _ ->
            dateSelection(position)
        }
        dateView.adapter = mDateAdapter

        // Popup order is first slot, department, group, date, which matches the order of the four
        // titles.
        popupViews.add(departmentView)
        popupViews.add(groupView)
        popupViews.add(dateView)

        // init context view
        val contentView = LayoutInflater.from(context).inflate(R.layout.module_mine_fragment_datas_list, null, false)

        // Titles and popups are paired by their order in these two lists.
        requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).setDropDownMenu(
            listOf(*mDDMTitleStrings),
                popupViews,
                contentView
        )

        // Each of these three calls is guarded by whether the list behind the first, second or
        // third popup is empty, so tabs with nothing to choose from cannot be opened.
        if(dataType<=0&&mRegionList.size<1) requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).setTabUnClickable(0)

        if (mDepartmentList.size<1) requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).setTabUnClickable(2)

        if (mGroupList.size<1) requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).setTabUnClickable(4)

        // Marks 本周 as chosen, matching the range set at the start of initView.
        mDateAdapter.setSelectedItem(0)

        ivReverseImage = contentView.findViewById<ImageView>(R.id.ivEnterLandScape)
        // The cast works for the lists this class stores: businessAllModels starts from
        // mutableListOf() and is later replaced by toMutableList(), and both give an ArrayList on
        // the JVM.
        ivReverseImage.setOnClickListener {
            TrackUtil.add(377)
            SummaryDataLandActivity.enterActivity(requireContext(),businessAllModels as ArrayList<BusinessDataModel>)
        }

        // Runs last because it reads queryScope and dataType, both settled above.
        initContentView(contentView)
    }

    private fun initContentView(contentView: View){
        // In personal scope getData fills the left column with days, so the header reads 日期.
        if (queryScope==1) contentView.tvStaffDate.text = "日期"

        val staffLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        contentView.rl_scroll_date.layoutManager = staffLayoutManager
        contentView.rl_scroll_date.setNestedScrollingEnabled(false)
        // The board (-1) shows left_top_layout and uses rl_business_name and rl_daily_report.
        // Every other type shows the description line and statistics_layout and uses the _static
        // lists. The same split decides below which lists get listeners, titles and data.
        if (dataType==-1){
            contentView.tv_description.visibility=View.GONE
            contentView.left_top_layout.visibility=View.VISIBLE
            contentView.statistics_layout.visibility=View.GONE
        }else{
            contentView.tv_description.visibility=View.VISIBLE
            contentView.left_top_layout.visibility=View.GONE
            contentView.statistics_layout.visibility=View.VISIBLE
            // The note for each type says that totals are taken at the last day of the chosen
            // range.
            when(dataType){
                0->{
                    contentView.tv_description.text="业绩总数以所选时间范围内的最后一天为准"
                }
                1->{
                    contentView.tv_description.text="客源总数以所选时间范围内的最后一天为准"
                }
                2->{
                    contentView.tv_description.text="房源总数以所选时间范围内的最后一天为准"
                }
            }
        }

        // The left column adapter. getData later sets isUser on it for personal scope.
        dailyLeftAdapter = DailyItemAdapter()
        dailyLeftAdapter.isDepartment = true

        dailyLeftAdapter.isVisible = true

        contentView.rl_scroll_date.adapter = dailyLeftAdapter

        // keep the name column and the data list scrolling together
        if (dataType==-1){
            // Each list mirrors the other only while it is being scrolled itself. The list moved
            // by scrollBy reports onScrolled with its own state still idle, so this check keeps
            // the two listeners from bouncing the movement back and forth.
            contentView.rl_scroll_date.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        contentView.rl_daily_report.scrollBy(dx, dy)
                    }
                }
            })
            contentView.rl_daily_report.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        contentView.rl_scroll_date.scrollBy(dx, dy)
                    }
                }
            })
        }else{
            // The same two-way mirroring, between the name column and the _static data list.
            contentView.rl_scroll_date.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        contentView.rl_daily_report_static.scrollBy(dx, dy)
                    }
                }
            })
            contentView.rl_daily_report_static.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        contentView.rl_scroll_date.scrollBy(dx, dy)
                    }
                }
            })
        }

        // Titles and span count are chosen together: the span count equals the title count (12, 4,
        // 5, 5). With the default span size of one, every title takes one cell and all titles sit
        // on one row.
        val titleList: ArrayList<UsersItem>
        val layoutManager: GridLayoutManager
        when(dataType){
            -1->{
                titleList= arrayListOf(
                        UsersItem("新增房源","","")
                        ,UsersItem("房源跟进","","")
                        ,UsersItem("房源带看","","")
                        ,UsersItem("抢盘","","")
                        ,UsersItem("新增客源","","")
                        ,UsersItem("客源跟进","","")
                        ,UsersItem("客源带看","","")
                        ,UsersItem("抢客","","")
                        ,UsersItem("总业绩","","")
                        ,UsersItem("售房业绩","","")
                        ,UsersItem("租房业绩","","")
                        ,UsersItem("其他业绩","","")
                )
                layoutManager = GridLayoutManager(context, 12)
            }
            0->{
                titleList= arrayListOf(
                        UsersItem("总业绩","","")
                        ,UsersItem("售房","","")
                        ,UsersItem("租房","","")
                        ,UsersItem("其他","","")
                )
                layoutManager = GridLayoutManager(context, 4)
            }
            1->{
                titleList= arrayListOf(
                        UsersItem("总数","","")
                        ,UsersItem("新增","","")
                        ,UsersItem("跟进","","")
                        ,UsersItem("带看","","")
                        ,UsersItem("抢客","","")
                )
                layoutManager = GridLayoutManager(context, 5)
            }
            else-> {
                titleList= arrayListOf(
                        UsersItem("总数","","")
                        ,UsersItem("新增","","")
                        ,UsersItem("跟进","","")
                        ,UsersItem("带看","","")
                        ,UsersItem("抢盘","","")
                )
                layoutManager = GridLayoutManager(context, 5)
            }
        }

        // isVisible is false here and true on the left column, so the two DailyItemAdapter
        // instances are set up differently.
        dailyTopAdapter = DailyItemAdapter()
        dailyTopAdapter.isVisible = false
        if (dataType==-1){
            contentView.rl_business_name.setHasFixedSize(true)
            contentView.rl_business_name.layoutManager = layoutManager
            contentView.rl_business_name.adapter = dailyTopAdapter
        }else{
            contentView.rl_business_name_static.layoutManager = layoutManager
            contentView.rl_business_name_static.adapter = dailyTopAdapter
        }

        dailyTopAdapter.data.clear()
        dailyTopAdapter.addData(titleList)

        // Receives dataType before any rows are added, so rows and titles come from the same type.
        dailyDataAdapter = DailyReportDateAdapter()
        dailyDataAdapter.type=dataType
        val layout = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        if (dataType==-1){
            contentView.rl_daily_report.layoutManager = layout
            contentView.rl_daily_report.adapter = dailyDataAdapter
            contentView.rl_daily_report.setHasFixedSize(true)
        }else{
            contentView.rl_daily_report_static.layoutManager = layout
            contentView.rl_daily_report_static.adapter = dailyDataAdapter
            contentView.rl_daily_report_static.setHasFixedSize(true)
        }
    }

    /**
     * 组织架构：个人1，小组2，门店3，区域4，公司5，大区6
     */
    private fun initRegionList(){
        // Starts from the ViewStatistics permission and falls through to personal scope
        // (queryScope 1, keyed by pkUser) when there is no entry or when its scope matches none of
        // the branches.
        val permissionDetail = DalvedorPermission.getPermissionEntity(PermissionType.ViewStatistics)
        val companySettings= CompanySettings.getInstance()
        if(permissionDetail!=null) {
            // The downgraded scope is written back to the entity before any of the comparisons
            // below.
            permissionDetail.permissionScope = DalvedorPermission.checkPermissionDowngrade(permissionDetail.permissionScope)
            // Company scope: queryScope 5 with all stores. Regions and groups are listed only when
            // the company enables them; each list is led by its "no limit" entry.
            if(permissionDetail.permissionScope == PermissionScope.Company) {
                queryScope = 5
                // For client and listing data the first title is the house type 二手房, which matches
                // the starting houseType of 1.
                mDDMTitleStrings = when{
                    dataType<=0-> {arrayOf("区域不限", "门店不限", "小组不限", "本周")}
                    else->{arrayOf("二手房", "门店不限", "小组不限", "本周")}
                }
                if(companySettings.EnableRegion){
                    mRegionList=CompanyScope.getRegion()
                    val region=CompanyRegionsEntity()
                    region.name="区域不限"
                    mRegionList.add(0,region)
                }
                val department=CompanyDepartmentsEntity()
                department.departmentName="门店不限"
                mDepartmentList=CompanyScope.getCompanyDepartment()
                mDepartmentList.add(0,department)
                val group=CompanyGroupsEntity()
                group.Name="小组不限"
                if(companySettings.EnableGroup){
                    mGroupList=CompanyScope.getCompanyGroup()
                    mGroupList.add(0,group)
                }
            }else if(permissionDetail.permissionScope == PermissionScope.LargeArea){
                // Compares the session large-area key with the literal string. On a match with
                // regions enabled, the region key chooses between own-store scope 3, limited to
                // that store's groups, and region scope 4, with that region's stores and groups.
                if(Session.getPKCompanyLargeArea()=="00000000-0000-0000-0000-000000000000"){
                    if(companySettings.EnableRegion){
                        if(Session.getPKCompanyRegion()=="00000000-0000-0000-0000-000000000000"){
                            queryScope=3
                            pkDepartment=Session.getPKDepartment()
                            mDDMTitleStrings = when{
                                dataType<=0->{ arrayOf("本区域", "本门店", "小组不限", "本周") }
                                else->{ arrayOf("二手房", "本门店", "小组不限", "本周") }
                            }
                            val group=CompanyGroupsEntity()
                            group.Name="小组不限"
                            mGroupList=CompanyScope.getDepartmentGroup(Session.getPKDepartment())
                            mGroupList.add(0,group)
                        }else{
                            queryScope=4
                            pkRegion=Session.getPKCompanyRegion()
                            mDDMTitleStrings = when{
                                dataType<=0-> {arrayOf("本区域", "门店不限", "小组不限", "本周")}
                                else->{ arrayOf("二手房", "门店不限", "小组不限", "本周") }
                            }
                            val department=CompanyDepartmentsEntity()
                            department.departmentName="门店不限"
                            mDepartmentList=CompanyScope.getRegionDepartment(Session.getPKCompanyRegion())
                            mDepartmentList.add(0,department)
                            val group=CompanyGroupsEntity()
                            group.Name="小组不限"
                            mGroupList=CompanyScope.getRegionGroup(Session.getPKCompanyRegion())
                            mGroupList.add(0,group)
                        }
                    }
                }else{
                    // A large area is set: queryScope 6. Storing the key in pKCompanyLargeArea
                    // makes widestScope return 6 for later "no limit" picks.
                    queryScope=6
                    pKCompanyLargeArea=Session.getPKCompanyLargeArea()
                    mDDMTitleStrings = when{
                        dataType<=0-> { arrayOf("本区域", "门店不限", "小组不限", "本周")}
                        else->{ arrayOf("二手房", "门店不限", "小组不限", "本周") }
                    }
                    if(companySettings.EnableRegion){
                        mRegionList=CompanyScope.getLargeAreaRegion(Session.getPKCompanyLargeArea())
                        val region=CompanyRegionsEntity()
                        region.name="区域不限"
                        mRegionList.add(0,region)
                    }
                    val department=CompanyDepartmentsEntity()
                    department.departmentName="门店不限"
                    mDepartmentList=CompanyScope.getLargeAreaDepartment(Session.getPKCompanyLargeArea())
                    mDepartmentList.add(0,department)
                    val group=CompanyGroupsEntity()
                    group.Name="小组不限"
                    mGroupList=CompanyScope.getLargeAreaGroup(Session.getPKCompanyLargeArea())
                    mGroupList.add(0,group)
                }
            }else if(permissionDetail.permissionScope == PermissionScope.Region){
                if(companySettings.EnableRegion){
                    if(Session.getPKCompanyRegion()=="00000000-0000-0000-0000-000000000000"){
                        queryScope=3
                        pkDepartment=Session.getPKDepartment()
                        mDDMTitleStrings = when{
                            dataType<=0-> {arrayOf("本区域", "本门店", "小组不限", "本周")}
                            else->{arrayOf("二手房", "本门店", "小组不限", "本周")}
                        }
                        val group=CompanyGroupsEntity()
                        group.Name="小组不限"
                        mGroupList=CompanyScope.getDepartmentGroup(Session.getPKDepartment())
                        mGroupList.add(0,group)
                    }else{
                        queryScope=4
                        pkRegion=Session.getPKCompanyRegion()
                        mDDMTitleStrings = when{
                            dataType<=0->{arrayOf("本区域", "门店不限", "小组不限", "本周")}
                            else->{ arrayOf("二手房", "门店不限", "小组不限", "本周")}
                        }
                        val department= CompanyDepartmentsEntity()
                        department.departmentName="门店不限"
                        mDepartmentList=CompanyScope.getRegionDepartment(Session.getPKCompanyRegion())
                        mDepartmentList.add(0,department)
                        val group=CompanyGroupsEntity()
                        group.Name="小组不限"
                        mGroupList=CompanyScope.getRegionGroup(Session.getPKCompanyRegion())
                        mGroupList.add(0,group)
                    }
                }else{
                    // Without regions the user's own store is queried.
                    queryScope=3
                    pkDepartment=Session.getPKDepartment()
                    mDDMTitleStrings = when{
                        dataType<=0-> {arrayOf("本区域", "本门店", "小组不限", "本周")}
                        else->{arrayOf("二手房", "本门店", "小组不限", "本周")}
                    }
                }
            }else if(permissionDetail.permissionScope == PermissionScope.Department){
                // Department scope queries the user's own store (3). When groups are enabled, the
                // group tab lists that store's groups.
                mDDMTitleStrings = when{
                    dataType<=0-> {arrayOf("本区域", "本门店", "小组不限", "本周")}
                    else->{arrayOf("二手房", "本门店", "小组不限", "本周")}
                }
                queryScope = 3
                pkDepartment=Session.getPKDepartment()
                if(companySettings.EnableGroup){
                    val group=CompanyGroupsEntity()
                    group.Name="小组不限"
                    mGroupList=CompanyScope.getDepartmentGroup(Session.getPKDepartment())
                    mGroupList.add(0,group)
                }
            }else if(permissionDetail.permissionScope == PermissionScope.Group){
                // Group scope: the session group key chooses between personal scope 1 (no
                // department or region key) and own-group scope 2.
                if(companySettings.EnableGroup){
                    if(Session.getPKCompanyGroup()=="00000000-0000-0000-0000-000000000000") {
                        queryScope = 1
                        pkUser=Session.getPKUser()
                        mDDMTitleStrings = when{
                            dataType<=0->{ arrayOf("本门店", "本小组", "本人", "本周") }
                            else->{ arrayOf("二手房", "本小组", "本人", "本周") }
                        }
                    }else{
                        queryScope = 2
                        pkGroup=Session.getPKCompanyGroup()
                        mDDMTitleStrings = when{
                            dataType<=0->{arrayOf("本区域", "本门店", "本小组", "本周")}
                            else->{ arrayOf("二手房", "本门店", "本小组", "本周") }
                        }
                    }
                }else{
                    queryScope = 1
                    pkUser=Session.getPKUser()
                    mDDMTitleStrings = when{
                        dataType<=0->{ arrayOf("本门店", "本小组", "本人", "本周") }
                        else->{ arrayOf("二手房", "本小组", "本人", "本周") }
                    }
                }
            }else{
                // Any other permission scope is treated as personal.
                queryScope = 1
                pkUser=Session.getPKUser()
                mDDMTitleStrings = when{
                    dataType<=0-> { arrayOf("本门店", "本小组", "本人", "本周")}
                    else->{ arrayOf("二手房", "本小组", "本人", "本周")}
                }
            }
        }else{
            queryScope = 1
            pkUser=Session.getPKUser()
            mDDMTitleStrings = when{
                dataType<=0-> {arrayOf("本门店", "本小组", "本人", "本周")}
                else->{arrayOf("二手房", "本小组", "本人", "本周")}
            }
        }

        // Both flags reflect only the starting scope. Later picks change queryScope but never
        // these flags.
        if (queryScope==5) isCompany=true
        if (queryScope==4) isRegion=true
    }

    /** The widest scope open to the user: the large area (6) where one is set, else the company (5). */
    private fun widestScope() = if (pKCompanyLargeArea.isNotEmpty()) 6 else 5

    /** The groups of the widest scope. */
    private fun widestScopeGroups() = if (pKCompanyLargeArea.isNotEmpty()) CompanyScope.getLargeAreaGroup(pKCompanyLargeArea) else CompanyScope.getCompanyGroup()

    /**
     * Applies a region pick after regionSelection has stored the entry and its key. Position 0
     * widens the query to widestScope, and any other position narrows it to region scope 4. Both
     * paths clear the store, group and user keys. They reload the store and group lists for the
     * new scope with the "no limit" entry first, select that entry on both tabs, and close the
     * menu. For example, picking the region at position 2 gives queryScope 4 and lists only that
     * region's stores.
     */
    private fun selectRegion(pkRegion:String,position: Int){
        regionSimpleAdapter?.setSelectedItem(position)
        requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText(mSelectedRegion!!.name)
        val department=CompanyDepartmentsEntity()
        department.departmentName="门店不限"
        // Empties the old list before the field is pointed at a new one; the adapter receives the
        // new list through refreshData below.
        mDepartmentList.clear()
        if (position==0){
            queryScope=widestScope()
            pkDepartment=""
            pkGroup=""
            pkUser=""
            mDepartmentList=if (pKCompanyLargeArea.isNotEmpty()) CompanyScope.getLargeAreaDepartment(pKCompanyLargeArea) else CompanyScope.getCompanyDepartment()
        }else{
            queryScope=4
            pkDepartment=""
            pkGroup=""
            pkUser=""
            mDepartmentList=CompanyScope.getRegionDepartment(pkRegion)
        }
        mDepartmentList.add(0,department)
        // Resets the store pick to its "no limit" entry, so selectDepartment and selectGroup never
        // read a store key from the previous region.
        mSelectedDepartment=mDepartmentList[0]
        requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText(1,mSelectedDepartment?.departmentName)
        departmentSimpleAdapter?.setSelectedItem(0)
        departmentSimpleAdapter?.refreshData(mDepartmentList)
        val group=CompanyGroupsEntity()
        group.Name="小组不限"
        mGroupList.clear()
        // Groups follow the same split: groups of the widest scope for position 0, otherwise the
        // chosen region's groups.
        mGroupList = if (position==0){
            widestScopeGroups()
        }else{
            CompanyScope.getRegionGroup(pkRegion)
        }
        mGroupList.add(0,group)
        mSelectedGroup=mGroupList[0]
        requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText(2,mSelectedGroup?.Name)
        groupAdapter?.setSelectedItem(0)
        groupAdapter?.refreshData(mGroupList)
        regionSimpleAdapter?.notifyDataSetChanged()
        requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
    }

    /**
     * A store pick narrows the query to scope 3 and lists that store's groups. The "no limit"
     * entry widens by starting scope: company or large-area users go to region scope 4 if a region
     * with a key is chosen, and to widestScope otherwise. Other users go to region scope 4 with
     * the session region. Group and user keys are cleared on every path, and the group tab resets
     * to its "no limit" entry.
     */
    private fun selectDepartment(pkDepart: String, position: Int){
        departmentSimpleAdapter?.setSelectedItem(position)
        requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText(mSelectedDepartment!!.departmentName)
        //重置小组列表
        val group=CompanyGroupsEntity()
        group.Name="小组不限"
        mGroupList.clear()
        if(position!=0){
            queryScope=3
            pkGroup=""
            pkUser=""
            mGroupList=CompanyScope.getDepartmentGroup(pkDepart)
        }else{
            pkGroup=""
            pkUser=""
            if (isCompany || pKCompanyLargeArea.isNotEmpty()){
                if (mSelectedRegion?.pkCompanyRegion==null){
                    queryScope=widestScope()
                    pkRegion=""
                    mGroupList=widestScopeGroups()
                }else{
                    queryScope=4
                    pkRegion=mSelectedRegion!!.pkCompanyRegion
                    mGroupList=CompanyScope.getRegionGroup(mSelectedRegion?.pkCompanyRegion!!)
                }
            }else{
                queryScope=4
                pkRegion=Session.getPKCompanyRegion()
                mGroupList=CompanyScope.getRegionGroup(Session.getPKCompanyRegion())
            }
        }
        mGroupList.add(0,group)
        // Resets the group pick, so selectGroup does not carry over a group from another store.
        mSelectedGroup=mGroupList[0]
        requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText(2,mSelectedGroup?.Name)

        groupAdapter?.setSelectedItem(0)
        groupAdapter?.refreshData(mGroupList)
        departmentSimpleAdapter?.notifyDataSetChanged()
        requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
    }

    /**
     * A group pick sets scope 2 and copies the chosen store and region keys, when present, into
     * the request keys. The "no limit" entry falls back to the narrowest level still chosen: store
     * (3) if a store key exists, else region (4), else widestScope for company or large-area
     * users. For example, a company user with a region and a store chosen who then picks entry 0
     * gets scope 3 with that store's key.
     */
    private fun selectGroup(position: Int){
        groupAdapter?.setSelectedItem(position)
        requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText(mSelectedGroup!!.Name)

        if (position!=0){
            pkUser=""
            if (mSelectedDepartment?.pkCompanyDepartment!=null){
                pkDepartment=mSelectedDepartment!!.pkCompanyDepartment
            }
            if (mSelectedRegion?.pkCompanyRegion!=null){
                pkRegion=mSelectedRegion!!.pkCompanyRegion
            }
            queryScope=2
        }else{
            pkUser=""
            if (isCompany || pKCompanyLargeArea.isNotEmpty()){
                if (mSelectedRegion?.pkCompanyRegion==null){
                    if (mSelectedDepartment?.pkCompanyDepartment==null){
                        queryScope=widestScope()
                        pkRegion=""
                        pkDepartment=""
                    }else{
                        queryScope=3
                        pkDepartment=mSelectedDepartment!!.pkCompanyDepartment
                    }
                }else{
                    if (mSelectedDepartment?.pkCompanyDepartment==null){
                        queryScope=4
                        pkRegion=mSelectedRegion!!.pkCompanyRegion
                        pkDepartment=""
                    }else{
                        queryScope=3
                        pkDepartment=mSelectedDepartment!!.pkCompanyDepartment
                    }
                }
            }else if (isRegion){
                if (mSelectedDepartment?.pkCompanyDepartment==null){
                    queryScope=4
                    pkRegion=Session.getPKCompanyRegion()
                    pkDepartment=""
                }else{
                    queryScope=3
                    pkDepartment=mSelectedDepartment!!.pkCompanyDepartment
                }
            }else{
                queryScope=3
                pkDepartment=Session.getPKDepartment()
            }

        }
        groupAdapter?.notifyDataSetChanged()
        requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
    }

    /**
     * Stores the entry and its key before selectRegion runs, so the list reload and the later
     * request use the new pick. A null key becomes an empty string.
     */
    private fun regionSelection(position: Int){
        mSelectedRegion=mRegionList[position]
        pkRegion=if (mSelectedRegion?.pkCompanyRegion==null) "" else mSelectedRegion!!.pkCompanyRegion.toString()
        selectRegion(pkRegion,position)
        getData()
    }

    /**
     * Same order as regionSelection: store the entry and key, adjust scope and lists, then reload.
     */
    private fun departmentSelection(position: Int){
        mSelectedDepartment=mDepartmentList[position]
        pkDepartment=if (mSelectedDepartment?.pkCompanyDepartment==null) "" else mSelectedDepartment!!.pkCompanyDepartment.toString()
        selectDepartment(pkDepartment, position)
        getData()
    }

    /**
     * Same order again. selectGroup reads mSelectedGroup, so the field is set first.
     */
    private fun groupSelection(position: Int){
        mSelectedGroup=mGroupList[position]
        pkGroup=if (mSelectedGroup?.pkCompanyGroup==null) "" else mSelectedGroup!!.pkCompanyGroup.toString()
        selectGroup(position)
        getData()
    }

    /**
     * Positions follow mHouseTypeStrings. For example, tapping position 1 (租房) sends houseType 0.
     */
    private fun houseTypeSelection(position: Int){
        mHouseTypeAdapter?.setSelectedItem(position)
        requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText(mHouseTypeStrings[position])
        when(position){
            0->{
                houseType=1
            }
            1->{
                houseType=0
            }
            2->{
                houseType=2
            }
        }
        requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
        getData()
    }

    /**
     * Positions 0 to 2 end the range at the fresh todayCalendar and start it at this week's
     * Monday, the 1st of this month, or January 1 of this year, then reload. Position 3 leaves the
     * highlighted item and tab text alone; the picker's callback marks item 3 and reloads only
     * once a range is confirmed.
     */
    private fun dateSelection(position: Int){
        todayCalendar = Calendar.getInstance()
        if(position!=3){
            mDateAdapter.setSelectedItem(position)
            requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText(mDDMDateStrings[position])
        }

        when(position){
            0->{
                val calendarEnd = WholeTendencyView.getSelectedCalendar(Calendar.WEEK_OF_MONTH, 0)
                calendarEnd.setFirstDayOfWeek(Calendar.MONDAY)
                calendarEnd.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                definedStartTime =
                    DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), calendarEnd.time)
                definedEndTime =
                    DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                getData()
            }
            1->{
                val calendarEnd = WholeTendencyView.getSelectedCalendar(Calendar.MONTH, 0)
                // Day 1 of the month returned for Calendar.MONTH, which gives the start of the
                // month.
                calendarEnd.set(Calendar.DAY_OF_MONTH, 1)
                definedStartTime =
                    DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), calendarEnd.time)
                definedEndTime =
                    DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                getData()
            }
            2->{
                val calendarEnd = WholeTendencyView.getSelectedCalendar(Calendar.YEAR, 0)
                // Calendar.MONTH 0 is January, so together with day 1 this gives the start of the
                // year.
                calendarEnd.set(Calendar.MONTH, 0)
                calendarEnd.set(Calendar.DAY_OF_MONTH, 1)
                definedStartTime =
                    DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), calendarEnd.time)
                definedEndTime =
                    DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
                getData()
            }
            3->{
                showCustomTimePicker()
            }
        }
        // Runs for every position, including right after the custom picker has been shown.
        requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
    }


    /**
     * Builds one request from the shared filter fields and fills both table lists. If the fragment
     * is not added, it shows a toast and returns without a request. Loading is shown here and
     * hidden on termination, so it ends on success and on error alike.
     */
    @SuppressLint("CheckResult")
    fun getData(){

        if(!isAdded) {
            ToastUtils.showShortMsg(BaseSdkApplication.getApp(), "数据异常，请退出重试！")
            return
        }

        showLoading()
        // House type filters only client and listing data. For board and performance data, the
        // field itself is forced to -1.
        if (dataType<=0)houseType=-1

        // Sent empty on every request.
        val cityList= mutableListOf<String>()
        when(dataType){
            -1->{businessMode=-5}
            0->{businessMode=-4}
            1->{businessMode=-3}
            2->{businessMode=-2}
        }
        // The shared preference flag is sent as 1 or 0.
        val onJobStaffscopeisVisible = if(SharePrefManager.onJobStaffScope) 1 else 0
        ApiManager.getInstance().businessStatics.getDataReport(
                MultiTendencyBody(
                        Session.getPKCompany(),
                        pkRegion,
                        pkDepartment,
                        pkGroup,
                        pKCompanyLargeArea,
                        pkUser,
                        queryScope,
                        houseType,
                        cityList,
                        definedStartTime,
                        definedEndTime,
                        businessMode,
                        onJobStaffscopeisVisible
                )
        ).compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    // A response that is not ok leaves both tables as they were.
                    if (it.isOk){
                        // Replaces the list that the landscape button passes on.
                        businessAllModels= it.data!!.toMutableList()
                        dailyLeftAdapter.data.clear()
                        dailyDataAdapter.data.clear()
                        // A response of one row is shown as empty: both lists are cleared and a
                        // no-data toast appears.
                        if (businessAllModels.size==1){
                            dailyDataAdapter.notifyDataSetChanged()
                            dailyLeftAdapter.notifyDataSetChanged()
                            ToastUtils.showCenterShortToast(requireActivity(), "暂无数据")
                        }else{
                            val dataList= mutableListOf<UsersItem>()
                            // In personal scope, rows are days in the server's order. The first
                            // row is labelled 全部, and the others use characters 5 to 9 of day,
                            // which is the MM-dd part of a string shaped yyyy-MM-dd.
                            if (queryScope==1){
                                dailyLeftAdapter.isUser = true
                                for (i in 0 until businessAllModels.size){
                                    val day=businessAllModels[i].day.substring(5,10)
                                    if (i==0){
                                        dataList.add(UsersItem("","全部",businessAllModels[i].departmentName))
                                    }else{
                                        dataList.add(UsersItem("",day,businessAllModels[i].departmentName))
                                    }
                                }
                            }else{
                                // Other scopes list people. Row 0 is taken out, the rest are
                                // sorted, and row 0 is put back on top. The sort is descending by
                                // the type's metric (achievements, demands, deals or dealsAdded);
                                // ties are broken by the uppercase first letter from
                                // converterToFirstSpell of userName. For example, metrics 5, 9 and
                                // 5 for names starting with B, X and A sort as X, A, B.
                                val model=businessAllModels.removeAt(0)
                                businessAllModels.sortWith(Comparator { model, model2 ->
                                    when(dataType){
                                        0-> if (model.achievements==model2.achievements){
                                            val topOne_s = AvatarUtils.converterToFirstSpell(model.userName).substring(0,1).toUpperCase()
                                            val topTwo_s = AvatarUtils.converterToFirstSpell(model2.userName).substring(0,1).toUpperCase()
                                            topOne_s.compareTo(topTwo_s)
                                        }else{
                                            model2.achievements.compareTo(model.achievements)
                                        }
                                        1->if (model.demands==model2.demands){
                                            val topOne_s = AvatarUtils.converterToFirstSpell(model.userName).substring(0,1).toUpperCase()
                                            val topTwo_s = AvatarUtils.converterToFirstSpell(model2.userName).substring(0,1).toUpperCase()
                                            topOne_s.compareTo(topTwo_s)
                                        }else{
                                            model2.demands.compareTo(model.demands)
                                        }
                                        2-> if (model.deals==model2.deals){
                                            val topOne_s = AvatarUtils.converterToFirstSpell(model.userName).substring(0,1).toUpperCase()
                                            val topTwo_s = AvatarUtils.converterToFirstSpell(model2.userName).substring(0,1).toUpperCase()
                                            topOne_s.compareTo(topTwo_s)
                                        }else{
                                            model2.deals.compareTo(model.deals)
                                        }
                                        -1-> if (model.dealsAdded==model2.dealsAdded){
                                            val topOne_s = AvatarUtils.converterToFirstSpell(model.userName).substring(0,1).toUpperCase()
                                            val topTwo_s = AvatarUtils.converterToFirstSpell(model2.userName).substring(0,1).toUpperCase()
                                            topOne_s.compareTo(topTwo_s)
                                        }else{
                                            model2.dealsAdded.compareTo(model.dealsAdded)
                                        }
                                        else->0
                                    }
                                })
                                businessAllModels.add(0,model)

                                // Labels are built from the list after sorting, so name row i
                                // matches data row i.
                                for (item in businessAllModels){
                                    dataList.add(UsersItem("",item.userName,item.departmentName))
                                }

                            }
                            dailyLeftAdapter.addData(dataList)
                            dailyDataAdapter.addData(businessAllModels)
                        }
                    }
                }
                .doOnTerminate { hideLoading() }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Reloads whenever the page is reported visible and a context exists. Within this class, it is
     * the only load that does not come from a filter pick.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser && context!=null){
            getData()
        }
        super.setUserVisibleHint(isVisibleToUser)
    }


    companion object {
        /**
         * Stores dataType under the isSummary key that initView reads back.
         */
        fun newInstance(dataType: Int): DataItemFragment{
            val dataItemFragment = DataItemFragment()
            val bundle = Bundle()
            bundle.putInt("isSummary", dataType)
            dataItemFragment.arguments = bundle
            return dataItemFragment
        }
    }

    /**
     * Builds the dialog once, offering five years before todayCalendar up to todayCalendar, with
     * today as the initial end. Later calls only show it again when it is not already showing. Its
     * callback copies the chosen strings into the range fields, marks item 3, sets the time text
     * on the menu and reloads.
     */
    private fun showCustomTimePicker() {

        val condition = DateUtils.getCalendar()
        // This is the same object as todayCalendar, not a copy. Only condition is moved back five
        // years.
        val calendarEnd = todayCalendar
        condition.time = calendarEnd.time
        condition.add(Calendar.YEAR, -5)

        val sdf = SimpleDateFormat("yyyy-MM-dd")
        if(mDoubleTimeSelectDialog == null) {//首次打开本弹窗，进行初始化
            mDoubleTimeSelectDialog = DoubleDateSelectDialog(
                context,
                sdf.format(condition.time),
                sdf.format(calendarEnd.time),
                sdf.format(calendarEnd.time)
            ).apply {
                this.setOnDateSelectFinished { startTime, endTime ->
                    this@DataItemFragment.definedStartTime = startTime
                    this@DataItemFragment.definedEndTime = endTime

                    mDateAdapter.setSelectedItem(3)
                    requireView().findViewById<DropDownMenu>(R.id.dropDownMenu).setSelectTimeText(mDDMDateStrings[3])

                    getData()
                }
            }
        }

        if(!mDoubleTimeSelectDialog!!.isShowing) mDoubleTimeSelectDialog!!.show()

    }
}
