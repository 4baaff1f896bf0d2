/*
 * Shows a grid of overall business statistics for one time range, house type and organisational
 * scope, and reloads it from the server whenever a filter changes. At construction it inflates the
 * layout and sets the range to run from this week's Monday to today. It then derives the starting
 * scope and the area menu from the user's statistics permission, wires three popup menus and
 * starts the first load. Each filter handler only changes the shared fields (definedStartTime,
 * definedEndTime, houseType, queryScope and the pk keys) and then calls initWholeStatictics, which
 * blanks keys finer than the scope and sends the request. initialScope keeps the scope derived
 * from the permission so that each area pick starts again from it.
 */
package com.dalvedor.module.biz.mine.monthlystatics.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.monthlystatics.adapter.PopItem
import com.dalvedor.module.biz.mine.monthlystatics.adapter.WholeStatisticsAdapter
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.OverallStatisticDataModel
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
import com.dalvedor.module.sdk.ui.pickerview.doubeltimepicker.DoubleDateSelectDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.module_mine_monthly_whole_statics.view.*
import java.text.SimpleDateFormat
import java.util.Calendar

class AllStatisticsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * End date of every preset range and the upper bound and default of the custom picker. Each
     * pick in the time menu replaces it with a fresh instance, so the end date follows the moment
     * of the pick.
     */
    var todayCalendar = Calendar.getInstance()

    /**
     * Start and end of the range in DateUtils.dateShortFormat, sent as startTime and endTime.
     * initView assigns both before the first request.
     */
    lateinit var definedStartTime: String
    lateinit var definedEndTime: String

    /**
     * Time menu: positions 0 to 2 are the week, month and year presets, and position 3 opens the
     * custom range dialog.
     */
    lateinit var popupWindow: TimePopWindow

    /**
     * Area menu, fed from areaName each time it opens.
     */
    lateinit var areaPopupWindow: TimePopWindow

    /**
     * House-type menu, whose positions 0 to 3 showHousePop maps to houseType values.
     */
    lateinit var houseTypePopupWindow: TimePopWindow
    /**
     * Grid items come from the display list stored in preferences, and the adapter is given the
     * first statistics record after each load.
     */
    var wholeStatisticsAdapter = WholeStatisticsAdapter()

    /**
     * EnableRegion and EnableGroup decide which organisational level the area menu lists under
     * each permission scope.
     */
    lateinit var companySettings: CompanySettings

    //region 弹出框相关
    //查询范围 1.个人 2.小组 3.门店 4.区域 5.全公司
    var queryScope = 0
    /**
     * showAreaPop resets queryScope to this value before narrowing, so successive area picks never
     * narrow twice.
     */
    var initialScope = 0

    /**
     * Area menu entries. After initAreaData, index 0 is the user's own whole scope marked selected
     * (0), and the rest are child units marked -1.
     */
    val areaName = ArrayList<PopItem>()

    /**
     * Set true when a child entry is picked and false when the first entry is picked.
     */
    var isSelectedArea = false

    /**
     * -1 means all, 1 second-hand, 0 rental and 2 new homes, as assigned in showHousePop.
     */
    var houseType = -1
    /**
     * Set only under Region permission when the session region key matches the constant checked in
     * initAreaData. Together with the label text, it keeps the area menu closed.
     */
    var isNonArea = false

    /**
     * Organisation keys sent with the request. An empty string leaves that level unfiltered, and
     * modifyParamByQueryScope blanks every key finer than queryScope.
     */
    var pkCompanyRegion = ""

    var pkCompanyDepartment = ""

    var pkCompanyGroup = ""

    var pkUser = ""
    //endregion

    init {
        // Attaching to this view is needed so the synthetic view references resolve before
        // initView uses them.
        LayoutInflater.from(context).inflate(
            R.layout.module_mine_monthly_whole_statics,
            this,
            true
        )
        initView()
    }

    private fun initView() {

        //默认是本周
        val calendar = WholeTendencyView.getSelectedCalendar(Calendar.WEEK_OF_MONTH, 0)
        // Making Monday the first day and then setting DAY_OF_WEEK to Monday moves the calendar
        // back to this week's Monday. For example, on a Thursday the start becomes the date three
        // days earlier.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        definedStartTime = DateUtils.getTimeByFormat(
            DateUtils.dateShortFormat.toPattern(),
            calendar.time
        )
        definedEndTime = DateUtils.getTimeByFormat(
            DateUtils.dateShortFormat.toPattern(),
            todayCalendar.time
        )
        // The label text also serves as state: showPopMenu compares it to ignore a pick of the
        // preset already shown.
        tvReportTime.text = "本周"
        companySettings = CompanySettings.getInstance()

        // Must come after companySettings is assigned, because initAreaData reads EnableRegion and
        // EnableGroup.
        initAreaData()

        popupWindow = TimePopWindow(context)
        popupWindow.popType = 0

        areaPopupWindow = TimePopWindow(context)
        areaPopupWindow.popType = 3
        houseTypePopupWindow = TimePopWindow(context)
        houseTypePopupWindow.popType = 4

        tvReportTime.setOnClickListener {
            showPopMenu()
        }

        tvSelfArea.setOnClickListener {
            // initAreaData sets isClickable false in the no-region case, but setOnClickListener
            // makes the view clickable again. This text-and-flag check is therefore what keeps the
            // menu closed in that case.
            if (tvSelfArea.text == "无区域" && isNonArea) {
                return@setOnClickListener
            }

            showAreaPop()
        }

        tvHouseType.setOnClickListener {
            showHousePop()
        }

        // Four columns. Nested scrolling is off so the grid scrolls with its parent rather than on
        // its own.
        rv_all_statistic_view.layoutManager = GridLayoutManager(context, 4)
        rv_all_statistic_view.adapter = wholeStatisticsAdapter
        rv_all_statistic_view.isNestedScrollingEnabled = false

        // First load, using the default week range, houseType -1 and the scope set by
        // initAreaData.
        initWholeStatictics()

    }

    /**
     * Maps the ViewStatistics permission scope to a starting queryScope, the area label and the
     * menu entries. Company and LargeArea start at 5. Region starts at 4, or at 3 when regions are
     * off or the session key matches the constant. Department starts at 3, Group at 2 or 1, and
     * User or a missing permission entity at 1 with the label hidden.
     */
    private fun initAreaData() {

        DalvedorPermission.getPermissionEntity(PermissionType.ViewStatistics)?.let {
            if (it.permissionScope == PermissionScope.Company) {
                queryScope = 5
                tvSelfArea.visibility = VISIBLE
                tvSelfArea.text = "全公司"

                areaName.clear()

                // With regions enabled, the company menu lists regions; otherwise it lists stores
                // directly. Both kinds of entry start unselected (-1).
                if (companySettings.EnableRegion) {

                    CompanyScope.getRegion().forEach { region ->
                        areaName.add(
                            PopItem(
                                region.name,
                                region.pkCompanyRegion,
                                -1
                            )
                        )
                    }

                } else {

                    CompanyScope.getCompanyDepartment().forEach { department ->
                        areaName.add(
                            PopItem(
                                department.departmentName,
                                department.pkCompanyDepartment,
                                -1
                            )
                        )
                    }
                }

                // Inserted at index 0 after the children, so the whole-company entry comes first
                // and is marked selected. showAreaPop treats index 0 as "own scope".
                areaName.add(
                    0,
                    PopItem(
                        "全公司",
                        "",
                        0
                    )
                )

            } else if (it.permissionScope == PermissionScope.LargeArea) {

                // Same setup as the Company branch: company-wide scope with a menu of regions or
                // stores.
                queryScope = 5
                tvSelfArea.visibility = VISIBLE
                tvSelfArea.text = "全公司"
                areaName.clear()

                if (companySettings.EnableRegion) {

                    CompanyScope.getRegion().forEach { region ->
                        areaName.add(
                            PopItem(
                                region.name,
                                region.pkCompanyRegion,
                                -1
                            )
                        )
                    }

                } else {

                    CompanyScope.getCompanyDepartment().forEach { department ->
                        areaName.add(
                            PopItem(
                                department.departmentName,
                                department.pkCompanyDepartment,
                                -1
                            )
                        )
                    }
                }

                areaName.add(
                    0,
                    PopItem(
                        "全公司",
                        "",
                        0
                    )
                )
            } else if (it.permissionScope == PermissionScope.Region) {

                tvSelfArea.visibility = VISIBLE
                areaName.clear()

                if (companySettings.EnableRegion) {

                    // On a match, the scope drops to the user's store, the label is greyed with
                    // the unselected arrow, and the menu stays empty.
                    if (Session.getPKCompanyRegion() == "00000000-0000-0000-0000-000000000000") {
                        queryScope = 3
                        //无区域
                        isNonArea = true

                        pkCompanyDepartment = Session.getPKDepartment()
                        tvSelfArea.text = "无区域"
                        tvSelfArea.isClickable = false
                        tvSelfArea.setTextColor(ContextCompat.getColor(context, R.color.text_punch_label))
                        tvSelfArea.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.module_house_ic_filter_unselected_down
                            ),
                            null
                        )

                    } else {
                        // Region scope on the session's own region, with a menu of that region's
                        // stores and "本区域" first.
                        queryScope = 4
                        pkCompanyRegion = Session.getPKCompanyRegion()

                        CompanyScope.getRegionDepartment(Session.getPKCompanyRegion())
                            .forEach { department ->
                                areaName.add(
                                    PopItem(
                                        department.departmentName,
                                        department.pkCompanyDepartment,
                                        -1
                                    )
                                )
                            }

                        areaName.add(
                            0,
                            PopItem(
                                "本区域",
                                Session.getPKCompanyRegion(),
                                0
                            )
                        )

                        tvSelfArea.text = "本区域"
                    }
                } else {
                    // With regions disabled, a region-level user starts at store scope with an
                    // empty menu and cannot narrow further.
                    queryScope = 3
                    pkCompanyDepartment = Session.getPKDepartment()
                    tvSelfArea.text = "本门店"
                }

            } else if (it.permissionScope == PermissionScope.Department) {

                // Store scope. The menu lists the store's groups when groups are enabled and its
                // users otherwise.
                queryScope = 3
                pkCompanyDepartment = Session.getPKDepartment()
                tvSelfArea.visibility = VISIBLE
                tvSelfArea.text = "本门店"
                areaName.clear()

                if (companySettings.EnableGroup) {

                    CompanyScope.getDepartmentGroup(Session.getPKDepartment()).forEach { group ->
                        areaName.add(
                            PopItem(
                                group.Name,
                                group.pkCompanyGroup,
                                -1
                            )
                        )
                    }
                } else {

                    CompanyScope.getDepartmentUser(Session.getPKDepartment()).forEach { user ->
                        areaName.add(
                            PopItem(
                                user.userName,
                                user.pkUser,
                                -1
                            )
                        )
                    }
                }

                areaName.add(
                    0,
                    PopItem(
                        "本门店",
                        Session.getPKDepartment(),
                        0
                    )
                )
            } else if (it.permissionScope == PermissionScope.Group) {
                tvSelfArea.visibility = VISIBLE
                areaName.clear()

                if (companySettings.EnableGroup) {
                    // On a match, the user falls back to personal scope and the area label is
                    // hidden.
                    if (Session.getPKCompanyGroup() == "00000000-0000-0000-0000-000000000000") {
                        queryScope = 1
                        pkUser = Session.getPKUser()
                        tvSelfArea.visibility = GONE

                    } else {

                        // Group scope on the session's group, with a menu of its users and "本小组"
                        // first.
                        queryScope = 2
                        pkCompanyGroup = Session.getPKCompanyGroup()
                        tvSelfArea.text = "本小组"

                        CompanyScope.getGroupUser(Session.getPKCompanyGroup()).forEach { user ->
                            areaName.add(
                                PopItem(
                                    user.userName,
                                    user.pkUser,
                                    -1
                                )
                            )
                        }

                        areaName.add(
                            0,
                            PopItem(
                                "本小组",
                                Session.getPKCompanyGroup(),
                                0
                            )
                        )
                    }
                } else {
                    queryScope = 1
                    pkUser = Session.getPKUser()
                    tvSelfArea.visibility = GONE
                }
            } else if (it.permissionScope == PermissionScope.User) {
                // Personal scope only: no menu and no label.
                tvSelfArea.visibility = GONE
                queryScope = 1
                pkUser = Session.getPKUser()
            }
        } ?: run {
            // Without a permission entity, the view behaves as for User scope.
            tvSelfArea.visibility = GONE
            queryScope = 1
            pkUser = Session.getPKUser()
        }

        // Taken after every branch so that it matches the scope initAreaData chose.
        initialScope = queryScope
    }

    /**
     * Reloads the grid layout and the statistics. It reads the user's BusinessDisplayModel list
     * from preferences, resets the adapter with it and blanks the keys outside the scope. It then
     * requests overall statistics with businessMode -1 and the current filters, and passes the
     * first returned record to the adapter.
     */
    fun initWholeStatictics() {
        // A new loading dialog is created for each call and closed in doOnTerminate.
        val loadingDialog = DalvedorLoadingDialog.create(context as ComponentActivity)
        loadingDialog.show()

        // The preference key combines the fixed name with the user key, so each user reads their
        // own layout.
        val strDisplayModel = SharedPrefUtils.getString(
            context,
            "businessDisplayModelJson" + Session.getPKUser(),
            "",
            Session.getPKUser()
        )

        val list =
            Gson().fromJson<List<BusinessDisplayModel>>(strDisplayModel,
                object : TypeToken<List<BusinessDisplayModel>>() {}.type)

        // Clears the old items before installing the freshly read list.
        if (wholeStatisticsAdapter.data.isNotEmpty()) {
            wholeStatisticsAdapter.data.clear()
        }

        wholeStatisticsAdapter.setNewData(list)

        // Must run before the request is built so that the blanked keys are the ones sent.
        modifyParamByQueryScope()

        ApiManager.getInstance().businessStatics.getOverallStatistic(
            businessMode = -1,
            queryScope = queryScope,
            startTime = definedStartTime,
            endTime = definedEndTime,
            houseType = houseType,
            pkCompany = Session.getPKCompany(),
            pkCompanyRegion = pkCompanyRegion,
            pkCompanyDepartment = pkCompanyDepartment,
            pkCompanyGroup = pkCompanyGroup,
            pkUser = pkUser
        ).compose(RxKtSchedulers.transform<NetBean<List<OverallStatisticDataModel>>>("initWholeStatictics"))
            .doOnNext {
                // Only the first record of the response is used.
                wholeStatisticsAdapter.getBusinessData(it.data!![0])
            }
            .doOnTerminate {
                TrackUtil.add(359)
                // doOnTerminate runs on both completion and error, so the dialog is dismissed
                // whatever the result.
                loadingDialog.dismiss()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Blanks keys below the current level so the server filters by one unit only. For example,
     * queryScope 3 clears pkUser and pkCompanyGroup but keeps the department and region keys.
     * Scope 5 clears all four keys, and scope 1 clears none.
     */
    private fun modifyParamByQueryScope() {
        if (queryScope >= 2) {
            pkUser = ""
        }
        if (queryScope >= 3) {
            pkCompanyGroup = ""
        }
        if (queryScope >= 4) {
            pkCompanyDepartment = ""
        }
        if (queryScope >=5){
            pkCompanyRegion = ""
        }
    }

    /**
     * Each call re-sets the menu data and replaces the click listener.
     */
    private fun showAreaPop() {

        if (!tvSelfArea.isClickable) {
            return
        }

        areaPopupWindow.showTopRightOf(tvSelfArea)

        areaPopupWindow.setData(areaName)

        areaPopupWindow.setOnPopItemsClickListener { popItem ->

            if (popItem.isSelected == -1) {

                // The entry's position in the adapter data decides the branch below: 0 is the
                // user's own scope and any other index is a child unit. Only unselected entries
                // (-1) react, so tapping the current choice does nothing.
                val index = areaPopupWindow.areaAdapter.data.indexOf(popItem)
                // Single selection: every entry is unmarked and then the tapped one is marked.
                areaPopupWindow.areaAdapter.data.forEach {
                    it.isSelected = -1
                }

                popItem.isSelected = 0

                tvSelfArea.text = popItem.name

                //先恢复为初始查询范围
                queryScope = initialScope

                // Branches on the starting scope and narrows one level for a child pick. For
                // example, with a starting scope of 5 and regions enabled, picking the second
                // entry sets pkCompanyRegion to that region and queryScope to 4.
                // modifyParamByQueryScope then blanks the department, group and user keys.
                when (queryScope) {

                    // Personal scope has nothing to narrow.
                    1 -> {
                    }

                    //查看本小组数据(处于最基层的用户，可能查看自己数据)
                    2 -> {
                        // Under group scope the children are users, so a child pick filters to
                        // that one user.
                        if (index != 0) {
                            isSelectedArea = true
                            pkUser = popItem.pkObject
                            queryScope = 1
                        } else {
                            pkUser = ""
                            isSelectedArea = false
                            queryScope = 2
                        }
                    }

                    3 -> {
                        // Region and store keys are restored from the session first, because a
                        // previous pick may have blanked them. The pick then narrows to a group or
                        // a user, depending on EnableGroup.
                        pkCompanyRegion = Session.getPKCompanyRegion()
                        pkCompanyDepartment = Session.getPKDepartment()
                        if (index != 0) {
                            isSelectedArea = true
                            if (companySettings.EnableGroup) {
                                pkCompanyGroup = popItem.pkObject
                                queryScope = 2
                            } else {
                                pkUser = popItem.pkObject
                                queryScope = 1
                            }

                        } else {
                            isSelectedArea = false
                            pkCompanyGroup = ""
                            queryScope = 3
                        }
                    }

                    4 -> {
                        pkCompanyRegion = Session.getPKCompanyRegion()
                        // Taken from the picked store. For the first entry, pkObject is the region
                        // key, so the next branch clears it again.
                        pkCompanyDepartment = popItem.pkObject

                        if (index != 0) {
                            isSelectedArea = true
                            queryScope = 3
                        } else {
                            isSelectedArea = false
                            pkCompanyDepartment = ""
                            queryScope = 4
                        }
                    }


                    5 -> {
                        if (index != 0) {
                            // A child is a region when regions are enabled and a store otherwise,
                            // matching how initAreaData built the list.
                            if (companySettings.EnableRegion) {
                                pkCompanyRegion = popItem.pkObject
                                queryScope = 4
                            } else {
                                pkCompanyDepartment = popItem.pkObject
                                queryScope = 3
                            }
                            isSelectedArea = true
                        } else {
                            isSelectedArea = false
                            queryScope = 5
                        }
                    }
                }

                // Reloads with the new scope, then redraws the menu to show the new selection
                // mark.
                initWholeStatictics()
                areaPopupWindow.areaAdapter.notifyDataSetChanged()

            }
        }
    }


    private fun showHousePop() {
        houseTypePopupWindow.showMiddleOf(tvHouseType)
        houseTypePopupWindow.setOnItemsClickListener { position: Int ->
            if (houseType == -1 && position == 0 || (houseType == 1) && position == 1 || houseType == 0 && position == 2 || houseType == 2 && position == 3) {
                return@setOnItemsClickListener
            }
            // Positions map to houseType as follows: 0 gives -1, 1 gives 1, 2 gives 0 and 3 gives
            // 2. Each case updates the label and reloads.
            when (position) {
                0 -> {
                    tvHouseType.text = "全部"
                    houseType = -1
                    initWholeStatictics()
                }

                1 -> {
                    tvHouseType.text = "二手房"
                    houseType = 1
                    initWholeStatictics()
                }

                2 -> {
                    tvHouseType.text = "租房"
                    houseType = 0
                    initWholeStatictics()
                }

                3 -> {
                    tvHouseType.text = "新房"
                    houseType = 2
                    initWholeStatictics()
                }
            }
        }
    }

    private fun showPopMenu() {
        popupWindow.showMiddleOf(tvReportTime)
        popupWindow.setOnItemsClickListener { position ->
            todayCalendar = Calendar.getInstance()
            // Re-picking the preset already shown does nothing. Position 3 always opens the
            // picker, even when a custom range is active.
            if (position == 0 && tvReportTime.text == "本周"
                || position == 1 && tvReportTime.text == "本月"
                || position == 2 && tvReportTime.text == "本年"
            ) {
                return@setOnItemsClickListener
            }
            when (position) {
                0 -> {
                    val calendar =
                        WholeTendencyView.getSelectedCalendar(Calendar.WEEK_OF_MONTH, 0)
                    calendar.firstDayOfWeek = Calendar.MONDAY
                    // Same Monday calculation as in initView, with today as the end date.
                    calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                    definedStartTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        calendar.time
                    )
                    definedEndTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        todayCalendar.time
                    )
                    tvReportTime.text = "本周"
                    initWholeStatictics()
                }
                1 -> {
                    val calendar =
                        WholeTendencyView.getSelectedCalendar(Calendar.MONTH, 0)
                    // Day 1 of the current month through today.
                    calendar[Calendar.DAY_OF_MONTH] = 1
                    definedStartTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        calendar.time
                    )
                    definedEndTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        todayCalendar.time
                    )

                    tvReportTime.text = "本月"
                    initWholeStatictics()
                }
                2 -> {
                    val calendar = WholeTendencyView.getSelectedCalendar(Calendar.YEAR, 0)
                    // January (month index 0), day 1 through today.
                    calendar[Calendar.MONTH] = 0
                    calendar[Calendar.DAY_OF_MONTH] = 1
                    definedStartTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        calendar.time
                    )
                    definedEndTime = DateUtils.getTimeByFormat(
                        DateUtils.dateShortFormat.toPattern(),
                        todayCalendar.time
                    )

                    tvReportTime.text = "本年"
                    initWholeStatictics()
                }

                3 -> {
                    // The custom picker applies its own range through its callback, so nothing
                    // reloads here.
                    showCustomTimePicker()
                }
            }
        }
    }

    /**
     * Created on first use and reused afterwards.
     */
    private var mDoubleTimeSelectDialog: DoubleDateSelectDialog? = null

    fun showCustomTimePicker() {
        // Lower bound is five years before todayCalendar, and both the upper bound and the default
        // are todayCalendar.
        val now = DateUtils.getCalendar()
        now.time = todayCalendar.time
        now.add(Calendar.YEAR, -5)
        val dataFormat = SimpleDateFormat("yyyy-MM-dd")

        // The bounds and the callback are fixed when the dialog is first created, using the
        // todayCalendar of that moment.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = DoubleDateSelectDialog(
                context,
                dataFormat.format(now.time),
                dataFormat.format(todayCalendar.time),
                dataFormat.format(todayCalendar.time)
            )
            // Sets the label to "自定义", stores the chosen dates and reloads.
            mDoubleTimeSelectDialog?.setOnDateSelectFinished { start: String?, end: String? ->
                tvReportTime.text = "自定义"
                definedStartTime = start!!
                definedEndTime = end!!
                initWholeStatictics()
            }
        }
        // Prevents showing the dialog again while it is already on screen.
        if (!mDoubleTimeSelectDialog!!.isShowing) {
            mDoubleTimeSelectDialog!!.show()
        }
    }


}
