/*
 * Shows a paged list of house correction records filtered through a five-tab drop-down menu
 * (department, employee, house type, approval status and date range), and lets users act on
 * pending records by delisting, rejecting or deleting them. Every filter writes into one shared
 * request object, and getHouseCorrectionList stamps the page on it and hands it to the view model,
 * whose list LiveData feeds the adapter, refresh layout and empty view. The first load is a chain:
 * fetching departments selects the first department, which fetches its employees, whose arrival
 * selects the first employee and only then requests page 1. Approvals, deletions, pull-to-refresh
 * and a HouseCorrectionEvent all reload from page 1.
 */
package com.dalvedor.module.biz.mine.correction.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.adapter.ContractAdapter
import com.dalvedor.module.biz.mine.contract.helper.HouseHelper
import com.dalvedor.module.biz.mine.correction.adapter.HouseCorrectionAdapter
import com.dalvedor.module.biz.mine.correction.model.HouseCorrectionEvent
import com.dalvedor.module.biz.mine.correction.viewmodel.HouseCorrectionViewModel
import com.dalvedor.module.biz.mine.databinding.ActivityHouseCorrectionBinding
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.house.req.ApproveHouseCorrectionReq
import com.dalvedor.module.sdk.net.apis.house.req.HouseCorrectionListReq
import com.dalvedor.module.sdk.net.apis.house.res.HouseCorrectionRes
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DropDownMenu
import com.dalvedor.module.sdk.ui.PopArrowView
import com.dalvedor.module.sdk.ui.PopArrowWindow
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrClassicFrameLayout
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrDefaultHandler
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrFrameLayout
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SoftInputUtil
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：房源纠错列表
 */
class HouseCorrectionActivity : BaseVmVbActivity<HouseCorrectionViewModel, ActivityHouseCorrectionBinding>() {

    /**
     * Filter and paging state shared by every selection handler and the date confirm button; each
     * handler mutates it in place, so a new request keeps all other filters as they were last set.
     */
    private val req by lazy { HouseCorrectionListReq() }
    /**
     * Page of the most recent request, set by getHouseCorrectionList before the call and read by
     * the list observer when the result arrives; load-more pre-increments it.
     */
    private var page = 1

    //标题等
    private lateinit var tpvStartTime: TimePickerView
    private lateinit var tpvEndTime: TimePickerView
    private lateinit var ptrLayout: PtrClassicFrameLayout
    /**
     * Tab captions in the same order as the views added to popViews, so tab 0 is department and
     * tab 4 is date.
     */
    private val titleStrings by lazy { listOf("门店", "员工", "类型", "状态", "本年") }
    /**
     * One popup view per caption; their order must match titleStrings.
     */
    private val popViews by lazy { mutableListOf<View>() }
    private lateinit var minDate: TextView
    private lateinit var maxDate: TextView
    private lateinit var tvDateConfirm: TextView
    private lateinit var emptyView: View

    private var departmentSimpleAdapter: ContractAdapter<CompanyDepartmentsEntity>? = null
    /**
     * Index into departmentList of the current department, read back when an employee with an
     * empty key is chosen so the department or company scope can be restored.
     */
    private var selectedDepartment = 0
    private val departmentList by lazy { mutableListOf<CompanyDepartmentsEntity>() }
    private var userAdapter: ContractAdapter<UserModelEntity>? = null
    private val userList by lazy { mutableListOf<UserModelEntity>() }
    /**
     * Pairs whose first value is written to the request and whose second is the label shown in the
     * list and the tab; statusList below is used the same way.
     */
    private val typeList by lazy { HouseHelper.getHouseType() }
    private var typeAdapter: ContractAdapter<Pair<Int, String>>? = null
    private val statusList by lazy { HouseHelper.getStatus() }
    private var statusAdapter: ContractAdapter<Pair<Int, String>>? = null

    //日期
    private val dateStrings by lazy { listOf("最近7天", "最近30天", "本月", "上月", "本季", "本年", "时间不限") }
    private var dateAdapter: ContractAdapter<String>? = null

    //适配器
    private val adapter: HouseCorrectionAdapter by lazy { HouseCorrectionAdapter() }

    /**
     * Captured on first access and reused as the default date of both pickers, so it does not
     * advance while the screen stays open.
     */
    private val todayCalendar by lazy { Calendar.getInstance() }

    /**
     * Builds the five popup lists, wires them into the drop-down menu with the content layout,
     * sets up load-more and pull-to-refresh, and creates the two date pickers. It preselects the
     * current-year range without loading; the first request comes from the department and employee
     * observers.
     */
    override fun initView(savedInstanceState: Bundle?) {

        val departmentView = RecyclerView(this)
        departmentView.layoutManager = LinearLayoutManager(this)
        // Each ContractAdapter gets its backing list, a label function and a click callback
        // receiving the clicked position; the department and employee lists start empty and are
        // filled by the observers.
        departmentSimpleAdapter = ContractAdapter(
            departmentList,
            {
                it.departmentName
            }, { _, _, position, _ ->
                departmentSelection(position)
            }
        )
        departmentView.adapter = departmentSimpleAdapter
        val simpleUserView = RecyclerView(this)
        simpleUserView.layoutManager = LinearLayoutManager(this)
        userAdapter = ContractAdapter(
            userList,
            {
                it.userName
            }, { _, _, position, _ ->
                userModelSelection(position)
            }
        )
        simpleUserView.adapter = userAdapter
        val typeView = RecyclerView(this)
        typeView.layoutManager = LinearLayoutManager(this)
        typeAdapter = ContractAdapter(
            typeList,
            {
                it.second
            }, { _, _, position, _ ->
                typeSelection(position)
            }
        )
        typeView.adapter = typeAdapter
        val statusView = RecyclerView(this)
        statusView.layoutManager = LinearLayoutManager(this)
        statusAdapter = ContractAdapter(
            statusList,
            {
                it.second
            }, { _, _, position, _ ->
                statusSelection(position)
            }
        )
        statusView.adapter = statusAdapter
        // The date popup combines the preset list with two date fields and a confirm button, all
        // taken from one inflated layout.
        val dateParent = LayoutInflater.from(this).inflate(R.layout.dropdown_list, null, false)
        minDate = dateParent.findViewById(R.id.et_min_date)
        maxDate = dateParent.findViewById(R.id.et_max_date)
        tvDateConfirm = dateParent.findViewById(R.id.tv_confirm)
        val dateView = dateParent.findViewById<RecyclerView>(R.id.lv_dropdown_time)
        dateView.layoutManager = LinearLayoutManager(this)
        // Picking a preset applies its range and loads page 1, then clears the custom date fields
        // so they no longer show an earlier custom range.
        dateAdapter = ContractAdapter(
            dateStrings,
            { _, _, position, _ ->
                dateSelection(position, true)
                resetDatePicker()
            }
        )
        dateView.adapter = dateAdapter
        // Position 5 is the current-year preset, matching the last tab caption; isLoad stays false
        // so no request is sent before a department and an employee are known.
        dateSelection(5)
        popViews.add(departmentView)
        popViews.add(simpleUserView)
        popViews.add(typeView)
        popViews.add(statusView)
        popViews.add(dateParent)
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.layout_contract_sign, null, false)
        mViewBind.dropDownMenu.setDropDownMenu(titleStrings, popViews, contentView)
        val listView = contentView.findViewById<RecyclerView>(R.id.rvList)
        //adapter初始化
        adapter.apply {
            setLoadMoreView(CommonLoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(10)
            // Load-more advances page before requesting it, so after page 1 the next call asks for
            // page 2, then 3, and so on.
            setOnLoadMoreListener(
                {
                     getHouseCorrectionList(++page)
                },
                listView
            )
        }
        listView.adapter = adapter
        //空状态
        emptyView = contentView.findViewById(R.id.rl_empty_container)
        emptyView.findViewById<TextView>(R.id.tv_empty_tip).text = "暂无房源纠错"
        //上下拉刷新
        ptrLayout = contentView.findViewById(R.id.ptrLayout)
        ptrLayout.apply {
            // Pull-to-refresh reloads page 1 with the current filters.
            ptrHandler = object : PtrDefaultHandler() {
                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    getHouseCorrectionList()
                }
            }
        }
        //时间选择
        val calendarStart = DateUtils.getCalendar()
        calendarStart.setTime(todayCalendar.time)
        calendarStart.add(Calendar.YEAR, -5)
        val calendarEnd = DateUtils.getCalendar()
        calendarEnd.add(Calendar.YEAR, 2);
        // Choosing a start date shows it as yyyy.MM.dd and writes it straight into the request;
        // nothing is loaded until the confirm button is pressed.
        tpvStartTime =
            TimePickerView.Builder(this@HouseCorrectionActivity).selectListener { date, _ ->
                val selectedDate = Calendar.getInstance()
                selectedDate.time = date
                minDate.text = DateUtils.getTimeByFormat("yyyy.MM.dd", date)
                req.beginDate = date
            }
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(todayCalendar)
                .setRangDate(calendarStart, calendarEnd)
                .build()
        // Mirrors the start picker for the end date, which the confirm button later moves to the
        // end of its day.
        tpvEndTime = TimePickerView.Builder(this).selectListener { date, _ ->
            val selectedDate = Calendar.getInstance()
            selectedDate.time = date
            maxDate.text = DateUtils.getTimeByFormat("yyyy.MM.dd", date)
            req.endDate = date
        }
            .setType(TimePickerView.Type.YEAR_MONTH_DAY)
            .setLabel("年", "月", "日", "", "", "")
            .setDividerColor(Color.DKGRAY)
            .setContentSize(20)
            .setDate(todayCalendar)
            .setRangDate(calendarStart, calendarEnd)
            .build()
    }

    /**
     * Registers all observers before the department fetch at the end, so the first result finds
     * its observer in place.
     */
    override fun createObserver() {
        mViewModel.run {
            // An empty department list is ignored, leaving filters and the list untouched;
            // otherwise the first department is selected, which in turn fetches its employees.
            companyDepartmentsLiveData.observe(this@HouseCorrectionActivity) {
                if (it.isNotEmpty()) {
                    departmentList.clear()
                    departmentList.addAll(it)
                    departmentSelection(0)
                }
            }
            // Selecting the first employee is what sends the first list request; an empty employee
            // list stops the chain and nothing is loaded.
            userModelEntityLiveData.observe(this@HouseCorrectionActivity) {
                if (it.isNotEmpty()) {
                    userList.clear()
                    userList.addAll(it)
                    userModelSelection(0)
                }
            }
            // The result is passed together with the refresh layout, the adapter's current data,
            // the page stored when the request was sent, the page size of 30 and the empty view.
            houseCorrectionListLiveData.observe(this@HouseCorrectionActivity) {
                PtrDefaultHandler.dealRefreshData(
                    ptrLayout, adapter, it, adapter.getData(), page,
                    pageSize, emptyView
                )
            }
            // A value of -1 means the record was rejected; any other value, null included, shows
            // the delisting message. Either way the list reloads from page 1 so the record shows
            // its new status.
            approveCorrectionLiveData.observe(this@HouseCorrectionActivity) {
                if (it?.equals(-1) == true) {
                    "驳回申请成功".toast()
                } else {
                    "下架房源成功".toast()
                }
                getHouseCorrectionList()
            }
            // After a deletion the list reloads from page 1 instead of removing the row locally.
            deleteCorrectionLiveData.observe(this@HouseCorrectionActivity) {
                "删除成功".toast()
                getHouseCorrectionList()
            }
            fetchDepartByBusinessAndPermission()
        }
    }

    /**
     * Wires the date confirm button, the two date fields and three list gestures: a row tap opens
     * the record, a tap on the house child view opens the house, and a long press offers review
     * actions for pending records.
     */
    override fun initEvent() {
        tvDateConfirm.setOnShakeLessClickListener {
            // With either date unset the menu just closes and no request is sent.
            if (req.beginDate == null || req.endDate == null) {
                findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
                return@setOnShakeLessClickListener
            }
            req.endDate?.apply {
                // The end is stretched to that day's last second; any time on the chosen day
                // becomes 23:59:59 of the same day.
                val endCalendar = Calendar.getInstance()
                endCalendar.time = this
                endCalendar.set(Calendar.HOUR_OF_DAY, 23)
                endCalendar.set(Calendar.MINUTE, 59)
                endCalendar.set(Calendar.SECOND, 59)
                req.endDate = endCalendar.time
            }
            // Tab 4 is relabelled as custom and the preset list loses its highlight, since the
            // range no longer matches any preset.
            findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText(4, "自定义")
            dateAdapter?.setSelectedItem(-1)
            //检测时间开始结束时间
            val isCompletedSelected = req.beginDate != null && req.endDate != null
            // Both times are cut to whole days since the epoch by integer division by 86,400,000
            // ms; for example day 19,000 to day 20,096 gives 1,096 and is refused with a toast,
            // while a 1,095-day span passes.
            if (isCompletedSelected && (req.endDate!!.time / (1000 * 60 * 60 * 24)) - (req.beginDate!!.time / (1000 * 60 * 60 * 24)) > 1095) {
                "跨度时间超过三年！".toast()
                return@setOnShakeLessClickListener
            }
            // A reversed range is refused with a toast; as with the span check, the menu stays
            // open so the dates can be corrected.
            if (isCompletedSelected && req.beginDate!!.time > req.endDate!!.time) {
                "开始时间大于结束时间！".toast()
                return@setOnShakeLessClickListener
            }
            findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
            getHouseCorrectionList()
        }
        // The keyboard is hidden first so it does not cover the picker; the end field below does
        // the same.
        minDate.setOnClickListener {
            SoftInputUtil.hideSoftInput(minDate)
            tpvStartTime.show()
        }
        maxDate.setOnClickListener {
            SoftInputUtil.hideSoftInput(maxDate)
            tpvEndTime.show()
        }
        // A row tap opens the correction detail by its record id.
        adapter.setOnItemShakeLessClickListener { _, position ->
            val item = adapter.data[position] as HouseCorrectionRes
            LauncherNew.enterHouseCorrectionDetail(item.houseCorrectionRecordId)
        }
        //房源点击
        adapter.setOnItemChildClickWithTagListener { _, holder, tag ->
            val position = holder.getListPosition()
            // Only child views tagged "house" are handled; the record's house type is converted
            // with HouseType.valueOf for the house detail screen.
            if (tag == "house") {
                val item = adapter.data[position] as HouseCorrectionRes
                Launcher.enterHouseDetail(
                    HouseType.valueOf(item.houseType),
                    item.pkHouse,
                    "",
                    21
                )
            }
        }
        //下架房源或删除房源
        adapter.setOnItemLongClickListener { _, view, position ->
            val item = adapter.data[position] as HouseCorrectionRes
            // Long presses act only on records whose approveStatus is 0; for any other status
            // nothing is shown.
            if (item.approveStatus == 0) {
                // Users with the ManageHouseCorrection permission get delist and reject actions;
                // everyone else gets only delete.
                val houseCTRL =
                    DalvedorPermission.hasPermission(PermissionType.ManageHouseCorrection)
                // Declared before the window is built so the click listener inside it can dismiss
                // the same window.
                var pop: PopArrowWindow? = null
                if (houseCTRL) {
                    pop = PopArrowWindow(
                        this@HouseCorrectionActivity, listOf("下架", "驳回"),
                        object : PopArrowView.OnClickListener {
                            override fun onClick(index: Int) {
                                // Index 0 sends approve status 1 (delist) and index 1 sends -1
                                // (reject), the value the approve observer checks for its message.
                                when (index) {
                                    0 -> {
                                        approveCorrection(
                                            item.houseCorrectionRecordId,
                                            1
                                        )
                                    }
                                    1 -> {
                                        approveCorrection(
                                            item.houseCorrectionRecordId,
                                            -1
                                        )
                                    }
                                }
                                pop?.dismiss()
                            }
                        })
                } else {
                    pop = PopArrowWindow(
                        this@HouseCorrectionActivity, listOf("删除"),
                        object : PopArrowView.OnClickListener {
                            override fun onClick(index: Int) {
                                when (index) {
                                    0 -> {
                                        deleteCorrection(item.houseCorrectionRecordId)
                                    }
                                }
                                pop?.dismiss()
                            }
                        })
                }
                pop?.showAt(view)
            }
            // The press is reported as handled whether or not a menu appeared.
            return@setOnItemLongClickListener true
        }
    }

    //审核房源纠错
    private fun approveCorrection(houseCorrectionRecordId: Int, approveStatus: Int) {
        // The outcome arrives through the approve observer, which shows a message and reloads the
        // list.
        val req = ApproveHouseCorrectionReq(houseCorrectionRecordId, approveStatus)
        mViewModel.approveCorrection(req)
    }

    //删除房源纠错记录
    private fun deleteCorrection(houseCorrectionRecordId: Int) {
        // Only the dialog's confirm callback sends the delete request to the view model.
        val dialog = CommonDialog.create(this@HouseCorrectionActivity, "提示", "是否删除该纠错记录？")
        dialog.onSureClick = {
            mViewModel.deleteCorrection(houseCorrectionRecordId)
        }
        dialog.show()
    }

    //门店选择
    private fun departmentSelection(position: Int) {
        // Position comes from the department adapter or the observer's 0, so it must be a valid
        // index into departmentList.
        val item = departmentList[position]
        selectedDepartment = position
        // An empty department key stands for the whole company: the request uses the company key
        // with scope 5, while a real department uses its own key with scope 3.
        if (TextUtils.isEmpty(item.pkCompanyDepartment)) {
            req.pkObject = Session.getPKCompany()
            req.scope = 5
        } else {
            req.pkObject = item.pkCompanyDepartment
            req.scope = 3
        }
        // The catch-all entry leaves the tab with its generic caption instead of its own label;
        // the employee, type and status handlers do the same.
        findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText(
            0,
            if (item.departmentName == "门店不限") "门店" else item.departmentName
        )
        departmentSimpleAdapter?.setSelectedItem(position)
        findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
        // Does not load the list itself; the employee list fetched here triggers
        // userModelSelection(0), which resets the employee filter and loads page 1.
        mViewModel.fetchUserByPermission(item.pkCompanyDepartment)
    }

    //员工选择
    private fun userModelSelection(position: Int) {
        val item = userList[position]
        // A user with an empty key restores the department or company scope of the selected
        // department. Only a real user narrows the request to scope 1, so the department must be
        // chosen before the user.
        if (!TextUtils.isEmpty(item.pkUser)) {
            req.pkObject = item.pkUser
            req.scope = 1
        } else {
            val department = departmentList[selectedDepartment]
            val isCompany = TextUtils.isEmpty(department.pkCompanyDepartment)
            req.pkObject = if (isCompany) Session.getPKCompany() else department.pkCompanyDepartment
            req.scope = if (isCompany) 5 else 3
        }
        findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText(
            1,
            if (item.userName == "员工不限") "员工" else item.userName
        )
        userAdapter?.setSelectedItem(position)
        findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
        getHouseCorrectionList()
    }

    //类型选择
    private fun typeSelection(position: Int) {
        // The pair's code becomes the house-type filter and the list reloads from page 1.
        val item = typeList[position]
        req.houseType = item.first
        findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText(
            if (item.second == "类型不限") "类型" else item.second
        )
        typeAdapter?.setSelectedItem(position)
        findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
        getHouseCorrectionList()
    }

    //状态选择
    private fun statusSelection(position: Int) {
        val item = statusList[position]
        // Same pattern as typeSelection, applied to the approval-status filter.
        req.approveStatus = item.first
        findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText(
            if (item.second == "状态不限") "状态" else item.second
        )
        statusAdapter?.setSelectedItem(position)
        findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
        getHouseCorrectionList()
    }

    //日期选择
    private fun dateSelection(position: Int, isLoad: Boolean = false) {
        // Highlights the preset and shows its label in the tab before computing the range.
        dateAdapter?.setSelectedItem(position)
        findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText(dateStrings[position])
        // Each preset writes both begin and end into the request, replacing any custom range set
        // with the pickers.
        when (position) {
            0 -> {
                // Adding to DAY_OF_WEEK shifts by days, so -6 starts at 00:00:00 six days ago;
                // with the end at 23:59:59 today, that covers seven calendar days including today.
                val calendar = getSelectedCalendar(Calendar.DAY_OF_WEEK, -6)
                req.beginDate = calendar.time
                req.endDate = getNowEndCalendar().time
            }
            1 -> {
                // -29 days with the same end covers thirty calendar days including today.
                val calendar = getSelectedCalendar(Calendar.DAY_OF_WEEK, -29)
                req.beginDate = calendar.time
                req.endDate = getNowEndCalendar().time
            }
            // Start is 00:00:00 on the first of this month; end is 23:59:59 on its last day.
            2 -> {
                val calendar = getSelectedCalendar(Calendar.MONTH, 0)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                req.beginDate = calendar.time
                req.endDate = getMonthEndCalendar().time
            }
            // Start is midnight on the first of last month; adding one month to the same calendar
            // makes the end midnight on the first of this month, e.g. in March: February 1
            // 00:00:00 to March 1 00:00:00.
            3 -> {
                val calendar = getSelectedCalendar(Calendar.MONTH, -1)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                req.beginDate = calendar.time
                calendar.add(Calendar.MONTH, 1)
                req.endDate = calendar.time
            }
            // Current quarter bounds, start first and end second, from getQuarterCalender.
            4 -> {
                val calendar = getQuarterCalender()
                req.beginDate = calendar[0].time
                req.endDate = calendar[1].time
            }
            // From January 1 at midnight of this year to December 31 at 23:59:59.
            5 -> {
                val calendar = getSelectedCalendar(Calendar.DAY_OF_YEAR, 0)
                calendar.set(Calendar.MONTH, 0)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                req.beginDate = calendar.time
                req.endDate = getYearEndCalendar().time
            }
            // No limit: a fixed start of 2000-01-01 parsed by the common DateUtils, ending today
            // at 23:59:59.
            6 -> {
                req.beginDate = com.dalvedor.module_common.utils.DateUtils.getDate("2000-01-01")
                req.endDate = getNowEndCalendar().time
            }
        }
        findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
        // Only clicks in the preset list pass isLoad as true; the initial call in initView only
        // sets the range.
        if (isLoad) {
            getHouseCorrectionList()
        }
    }

    //重置时间
    private fun resetDatePicker() {
        // Clears the custom date labels after a preset is chosen; the pickers' range is rebuilt
        // from the first of the month five years back up to an unshifted DateUtils.getCalendar()
        // value, replacing the two-years-ahead bound set in initView.
        minDate.text = ""
        maxDate.text = ""
        val calendarStart = DateUtils.getCalendar()
        calendarStart.add(Calendar.YEAR, -5)
        calendarStart.set(Calendar.DAY_OF_MONTH, 1)
        val calendarEnd = DateUtils.getCalendar()
        tpvStartTime.setRangeAndDate(calendarStart, calendarEnd, todayCalendar)
        tpvEndTime.setRangeAndDate(calendarStart, calendarEnd, todayCalendar)
    }

    //获取指定日期的日历
    private fun getSelectedCalendar(calendarType: Int, value: Int): Calendar {
        // Shifts now by value units of calendarType, then moves to 00:00:00 of that day.
        val calendar = Calendar.getInstance()
        calendar.add(calendarType, value)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar
    }

    //获取当天结束日期的日历
    private fun getNowEndCalendar(): Calendar {
        // Today at 23:59:59, used as the end of the rolling presets and the no-limit preset.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return calendar
    }

    //获取本月结束日期的日历
    private fun getMonthEndCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        // getActualMaximum gives this month's length, e.g. 29 for February in a leap year, so the
        // end is the last day at 23:59:59.
        val maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, maxDate)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return calendar
    }

    //获取本年结束日期的日历
    private fun getYearEndCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        // Moves to the last month first, so the day maximum then read is that month's, 31.
        calendar.set(Calendar.MONTH, calendar.getActualMaximum(Calendar.MONTH))
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return calendar
    }


    //获取季度开始与结束时间
    private fun getQuarterCalender(): Array<Calendar> {
        val currentCal = Calendar.getInstance()
        // Calendar months run from 0 to 11, hence the +1 for the quarter ranges below, while the
        // set calls take the 0-based month again; e.g. in May currentMonth is 5, giving April 1
        // 00:00:00 to June 30 23:59:59.
        val currentMonth = currentCal.get(Calendar.MONTH) + 1
        val calendarS = Calendar.getInstance()
        val calendarE = Calendar.getInstance()
        // End days are fixed per quarter (31, 30, 30, 31), matching March, June, September and
        // December.
        when (currentMonth) {
            in 1..3 -> {
                calendarS.set(
                    currentCal[Calendar.YEAR], 0, 1, 0, 0, 0
                )
                calendarE.set(
                    currentCal[Calendar.YEAR], 2, 31, 23, 59, 59
                )
            }
            in 4..6 -> {
                calendarS.set(
                    currentCal[Calendar.YEAR], 3, 1, 0, 0, 0
                )
                calendarE.set(
                    currentCal[Calendar.YEAR], 5, 30, 23, 59, 59
                )
            }
            in 7..9 -> {
                calendarS.set(
                    currentCal[Calendar.YEAR], 6, 1, 0, 0, 0
                )
                calendarE.set(
                    currentCal[Calendar.YEAR], 8, 30, 23, 59, 59
                )
            }
            in 10..12 -> {
                calendarS.set(
                    currentCal[Calendar.YEAR], 9, 1, 0, 0, 0
                )
                calendarE.set(
                    currentCal[Calendar.YEAR], 11, 31, 23, 59, 59
                )
            }
        }
        return arrayOf(calendarS, calendarE)
    }

    //获取列表数据
    private fun getHouseCorrectionList(p: Int = 1) {
        // Both the activity's page and the request's page are set before the call, so the list
        // observer sees the page that was asked for; the default of 1 makes every filter change
        // restart from the top.
        page = p
        req.page = p
        mViewModel.houseCorrectionList(req)
    }

    /**
     * Enables EventBus for this activity, which refresh below depends on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread and reloads page 1 with the current filters whenever a
     * HouseCorrectionEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refresh(event: HouseCorrectionEvent) {
        getHouseCorrectionList()
    }

    companion object {
        /**
         * Page size passed to the refresh handler with each result.
         */
        private const val pageSize = 30
    }

}
