/*
 * Shows a paged list of contract sign records under a five-tab dropdown filter (store, staff,
 * type, status, date) and a search box. Every filter, the search box and the date picker write
 * into one shared ContractOtherReq, and then ContractViewModel.getElecOtherContracts is called
 * with it. On startup, departments are fetched; the first department then triggers a staff fetch,
 * and the first staff member triggers the first list load. Pull-to-refresh, filter changes, search
 * and a ContractSignEvent reload page 1, and scrolling near the end requests the next page.
 * Results come back through contractSignLiveData and are applied by
 * PtrDefaultHandler.dealRefreshData.
 */
package com.dalvedor.module.biz.mine.contract.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractDelegate
import com.dalvedor.module.biz.mine.contract.adapter.ContractAdapter
import com.dalvedor.module.biz.mine.contract.adapter.ContractSignAdapter
import com.dalvedor.module.biz.mine.contract.model.ContractSignEvent
import com.dalvedor.module.biz.mine.contract.vm.ContractViewModel
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.contracts.req.ContractOtherReq
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrClassicFrameLayout
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrDefaultHandler
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrFrameLayout
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SoftInputUtil
import com.dalvedor.module.sdk.utils.WebHelper
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import kotlinx.android.synthetic.main.fragment_contract_other.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Registers itself on the default EventBus in initView and unregisters in onDestroy, so
 * ContractSignEvent posts reload the list while the fragment exists.
 */
class ContractOtherFragment : BaseFragment() {
    private val contractViewModel: ContractViewModel by lazy {
        ViewModelProvider(this)[ContractViewModel::class.java]
    }
    /**
     * Single mutable request that holds every active filter, the keyword and the page index; each
     * selection method edits only its own fields, so all other filters carry over to the next
     * fetch.
     */
    private val req = ContractOtherReq()
    /**
     * Mirrors req.pageIndex; getSignData resets it to 1 unless a page is passed, and the load-more
     * listener pre-increments it to ask for the following page.
     */
    private var pageIndex = 1
    /**
     * Set only by the start and end pickers and cleared by resetDatePicker; the confirm button
     * applies a custom range only when both are non-null.
     */
    private var customStartTime: Date? = null
    private var customEndTime: Date? = null

    /**
     * Tab titles in the same order as popViews, so tab index 4 is the date tab that the confirm
     * handler relabels.
     */
    private val titleStrings = listOf("门店", "员工", "类型", "状态", "本年")
    private val popViews: MutableList<View> = ArrayList()
    private lateinit var minDate: TextView
    private lateinit var maxDate: TextView
    private lateinit var tvDateConfirm: TextView
    private lateinit var tpvStartTime: TimePickerView
    private lateinit var tpvEndTime: TimePickerView
    private var departmentSimpleAdapter: ContractAdapter<CompanyDepartmentsEntity>? = null
    private val departmentList: MutableList<CompanyDepartmentsEntity> = arrayListOf()
    private var userAdapter: ContractAdapter<UserModelEntity>? = null
    private val userList: MutableList<UserModelEntity> = arrayListOf()
    private var typeAdapter: ContractAdapter<Pair<Int, String>>? = null
    /**
     * Each entry is a Pair of request code and label; typeSelection sends first as contractType
     * and shows second.
     */
    private val typeList = ContractDelegate.getContractType()
    private var statusAdapter: ContractAdapter<Pair<Int, String>>? = null
    private val statusList = ContractDelegate.getStatus()
    private var dateAdapter: ContractAdapter<String>? = null
    /**
     * Positions 0 to 6 map one-to-one onto the when branches in dateSelection; position 5 is the
     * default selected in initView.
     */
    private val dateStrings = listOf("最近7天", "最近30天", "本月", "上月", "本季", "本年", "时间不限")
    /**
     * Captured when the fragment is constructed; the date pickers open on this day, so it does not
     * advance if the fragment lives past midnight.
     */
    private val adapter: ContractSignAdapter = ContractSignAdapter(1)
    private val todayCalendar = Calendar.getInstance()
    private lateinit var emptyView: View
    private lateinit var ptrLayout: PtrClassicFrameLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_contract_other, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        // Guarded because onViewCreated can run again for the same fragment instance when its view
        // is recreated, and registering twice would throw.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        searchView.setHint("搜索合同编号/合同名称")
        //门店
        val rvDepartment = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter wraps departmentList itself, so the observer in initData refills that
            // list in place rather than replacing the adapter.
            adapter = ContractAdapter<CompanyDepartmentsEntity>(
                departmentList, { it.departmentName }
            ) { _, _, position, _ ->
                departmentSelection(position)
            }.also {
                departmentSimpleAdapter = it
            }
        }
        //员工
        val rvUser = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ContractAdapter<UserModelEntity>(
                userList, { it.userName }
            ) { _, _, position, _ ->
                userModelSelection(position)
            }.also {
                userAdapter = it
            }
        }
        //type
        val rvType = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ContractAdapter<Pair<Int, String>>(
                typeList, { it.second }
            ) { _, _, position, _ ->
                typeSelection(position)
            }.also {
                typeAdapter = it
            }
        }
        //status
        val rvStatus = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ContractAdapter<Pair<Int, String>>(
                statusList, { it.second }
            ) { _, _, position, _ ->
                statusSelection(position)
            }.also {
                statusAdapter = it
            }
        }
        //date
        val dateDropDown =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.dropdown_list, null, false)
        minDate = dateDropDown.findViewById(R.id.et_min_date)
        maxDate = dateDropDown.findViewById(R.id.et_max_date)
        tvDateConfirm = dateDropDown.findViewById(R.id.tv_confirm)
        dateDropDown.findViewById<RecyclerView>(R.id.lv_dropdown_time).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Picking a preset applies it and reloads at once, then clears any half-entered custom
            // range and resets both pickers.
            adapter = ContractAdapter<String>(
                dateStrings
            ) { _, _, position, _ ->
                dateSelection(position, true)
                resetDatePicker()
            }.also {
                dateAdapter = it
            }
        }
        // Marks "本年" as the initial range without loading, because the first load comes from the
        // department-then-staff chain started in initData.
        dateSelection(5)

        // Cleared first so a recreated view does not append a second set of pages after the old
        // ones.
        popViews.clear()
        popViews.add(rvDepartment)
        popViews.add(rvUser)
        popViews.add(rvType)
        popViews.add(rvStatus)
        popViews.add(dateDropDown)
        // init dropDownMenu
        val listContentView =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.layout_contract_sign, null, false)
        dropDownMenu.setDropDownMenu(titleStrings, popViews, listContentView)
        val rvList = listContentView.findViewById<RecyclerView>(R.id.rvList)
        adapter.setLoadMoreView(CommonLoadMoreView())
        adapter.setEnableLoadMore(true)
        adapter.setPreLoadNumber(10)
        // getSignData(++pageIndex) advances the counter before the call; for example, after page 1
        // has loaded, this requests page 2.
        adapter.setOnLoadMoreListener({
            getSignData(++pageIndex)
        }, rvList)
        rvList.adapter = adapter
        emptyView = listContentView.findViewById(R.id.rl_empty_container)
        emptyView.findViewById<TextView>(R.id.tv_empty_tip).text = "暂无成交签约"
        ptrLayout = listContentView.findViewById(R.id.ptrLayout)
        // A pull-down refresh reloads from page 1 with all current filters.
        ptrLayout.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                getSignData()
            }
        })
        //时间选择初始化
        val startCalendar = DateUtils.calendar
        // Picker range runs from five years before todayCalendar to two years after
        // DateUtils.calendar.
        startCalendar.time = todayCalendar.time
        startCalendar.add(Calendar.YEAR, -5)
        val endCalendar = DateUtils.calendar
        endCalendar.add(Calendar.YEAR, 2)

        // Writes the chosen day into the min-date field as yyyy.MM.dd and keeps the Date for the
        // confirm handler; nothing is sent until confirm is pressed.
        tpvStartTime = TimePickerView.Builder(requireContext()).selectListener { date, v ->
            Calendar.getInstance().time = date
            minDate.text = DateUtils.getTimeByFormat("yyyy.MM.dd", date)
            customStartTime = date
        }.setType(TimePickerView.Type.YEAR_MONTH_DAY)
            .setLabel("年", "月", "日", "", "", "")
            .setDividerColor(Color.DKGRAY).setContentSize(20)
            .setDate(todayCalendar).setRangDate(startCalendar, endCalendar).build()
        tpvEndTime = TimePickerView.Builder(requireContext()).selectListener { date, v ->
            Calendar.getInstance().time = date
            maxDate.text = DateUtils.getTimeByFormat("yyyy.MM.dd", date)
            customEndTime = date
        }.setType(TimePickerView.Type.YEAR_MONTH_DAY)
            .setLabel("年", "月", "日", "", "", "")
            .setDividerColor(Color.DKGRAY).setContentSize(20)
            .setDate(todayCalendar).setRangDate(startCalendar, endCalendar).build()
    }

    private fun initData() {
        // Empty lists are ignored, so the previous entries and selection stay; a non-empty list
        // replaces the contents and selects position 0, which then fetches that department's
        // staff.
        contractViewModel.companyDepartmentsLiveData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                departmentList.clear()
                departmentList.addAll(it)
                departmentSelection(0)
            }
        }
        // Selecting position 0 here is what triggers the list load after a department change; an
        // empty staff result leaves the list unreloaded.
        contractViewModel.userModelEntityLiveData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                userList.clear()
                userList.addAll(it)
                userModelSelection(0)
            }
        }
        contractViewModel.contractSignLiveData.observe(viewLifecycleOwner) {
            // Gets the current pageIndex and pageSize along with the new rows so the result can be
            // applied to the right page and the empty view shown when needed.
            PtrDefaultHandler.dealRefreshData(ptrLayout, adapter, it, adapter.data, pageIndex, pageSize, emptyView)
        }
        // Starts the startup chain: departments, then staff of the first department, then the
        // first page of records.
        contractViewModel.fetchDepartByBusinessAndPermission()
    }

    private fun initEvent() {
        //日期
        tvDateConfirm.setOnShakeLessClickListener {
            // If either custom date is missing, the menu just closes and req keeps whatever range
            // it already had.
            if (customEndTime == null || customStartTime == null) {
                dropDownMenu.closeMenu()
                return@setOnShakeLessClickListener
            }
            req.startTime = customStartTime
            // Moves the end one day minus one second forward, so an end date at midnight covers
            // that whole day up to 23:59:59.
            req.endTime = Date(
                (customEndTime?.time
                    ?: Date().time) + 24 * 60 * 60 * 1000L - 1000
            )
            // Labels the date tab "自定义" and clears the preset highlight, since no preset now
            // matches req.
            dropDownMenu.setTabText(4, "自定义")
            dateAdapter?.setSelectedItem(-1)
            val hasTime = req.let { it.endTime != null && it.startTime != null }
            if (hasTime) {
                req.apply {
                    // Compares whole-day counts since the epoch (millis divided by 86,400,000); a
                    // span above 1095 days shows a toast and keeps the menu open.
                    if (req.endTime?.let { it.time / (1000 * 60 * 60 * 24) }!!
                        - req.startTime?.let { it.time / (1000 * 60 * 60 * 24) }!! > 365 * 3
                    ) {
                        "跨度时间超过三年！".toast()
                        return@setOnShakeLessClickListener
                    }
                }
            }
            if (hasTime) {
                // Rejects ranges whose start is later than the adjusted end, with a toast and the
                // menu left open.
                if (req.startTime!!.time > req.endTime!!.time) {
                    "开始时间大于结束时间！".toast()
                    return@setOnShakeLessClickListener
                }
            }
            dropDownMenu.closeMenu()
            getSignData()
        }
        //最小时间
        minDate.setOnClickListener {
            SoftInputUtil.hideSoftInput(minDate)
            tpvStartTime.show()
        }
        //最大时间
        maxDate.setOnClickListener {
            SoftInputUtil.hideSoftInput(maxDate)
            tpvEndTime.show()
        }
        // Each search or clear sets the keyword and reloads from page 1, keeping the other
        // filters.
        searchView.setSearchViewClickHandler {
            req.keyword = it
            getSignData()
        }
        searchView.setSearchViewDeleteClickHandler {
            req.keyword = ""
            getSignData()
        }
        //去签约
        adapter.setOnItemShakeLessClickListener { _, position ->
            val it = adapter.data[position]
            // Records with SignStatus 0 open the contract web signing flow; any other status opens
            // the sign detail screen for the same electronic contract.
            if (it.SignStatus == 0) {
                //合同签约
                WebHelper.goContractWeb(it.Name, it.PKElectronicContract, -1, 2, it.PKDealContract)
            } else {
                Launcher.enterContractSignDetailActivity(it.PKElectronicContract)
            }
        }
        //详情跳转
        adapter.setOnItemChildClickWithTagListener { view, holder, tag ->
            val i = holder.getListPosition()
            if (tag == "house") {
                val dealHouseType = adapter.data[i].DealHouseType
                val pkHouseOrigin = adapter.data[i].PKHouseOrigin
                Launcher.enterHouseDetail(HouseType.valueOf(dealHouseType), pkHouseOrigin, "", 15)
            } else if (tag == "demand") {
                val demandHouseType = adapter.data[i].DemandHouseType
                val pkCompanyDemandOrigin = adapter.data[i].PKCompanyDemandOrigin
                Launcher.enterDemandDetailActivity(demandHouseType, pkCompanyDemandOrigin)
            }
        }
    }

    /**
     * Changing store clears pkUser so an old staff filter from another store is not sent; the
     * reload happens only after the staff observer selects its first entry.
     */
    private fun departmentSelection(position: Int) {
        with(departmentList[position]) {
            req.pkCompanyDepartment = pkCompanyDepartment
            req.pkUser = null
            // The "no limit" entry shows the plain tab title instead of its own label, and the
            // same pattern is used for the staff, type and status tabs.
            dropDownMenu.setTabText(0, if (departmentName == "门店不限") "门店" else departmentName)
            departmentSimpleAdapter?.setSelectedItem(position)
            dropDownMenu.closeMenu()
            contractViewModel.fetchUserByPermission(pkCompanyDepartment)
        }
    }

    private fun userModelSelection(position: Int) {
        with(userList[position]) {
            req.pkUser = pkUser
            dropDownMenu.setTabText(1, if (userName == "员工不限") "员工" else userName)
            userAdapter?.setSelectedItem(position)
            dropDownMenu.closeMenu()
            getSignData()
        }
    }

    private fun typeSelection(position: Int) {
        with(typeList[position]) {
            req.contractType = first
            // Uses the setTabText overload without an index, unlike the store and staff tabs,
            // which pass 0 and 1.
            dropDownMenu.setTabText(if (second == "类型不限") "类型" else second)
            typeAdapter?.setSelectedItem(position)
            dropDownMenu.closeMenu()
            getSignData()
        }
    }

    private fun statusSelection(position: Int) {
        with(statusList[position]) {
            req.signStatus = first
            dropDownMenu.setTabText(if (second == "状态不限") "状态" else second)
            statusAdapter?.setSelectedItem(position)
            dropDownMenu.closeMenu()
            getSignData()
        }
    }

    /**
     * isLoad defaults to false so the initial call from initView only sets req and labels; taps
     * from the dropdown pass true to fetch page 1.
     */
    private fun dateSelection(position: Int, isLoad: Boolean = false) {
        dateAdapter?.setSelectedItem(position)
        dropDownMenu.setTabText(dateStrings[position])
        when (position) {
            0 -> {
                // Adding to DAY_OF_WEEK shifts the date by days, so -6 gives today plus the six
                // days before it, starting at 00:00:00 and ending today at 23:59:59.
                req.startTime = getSelectedCalendar(Calendar.DAY_OF_WEEK, -6).time
                req.endTime = getNowEndCalendar().time
            }

            1 -> {
                req.startTime = getSelectedCalendar(Calendar.DAY_OF_WEEK, -29).time
                req.endTime = getNowEndCalendar().time
            }

            2 -> {
                val selectedCalendar = getSelectedCalendar(Calendar.MONTH, 0)
                selectedCalendar[Calendar.DAY_OF_MONTH] = 1
                req.startTime = selectedCalendar.time
                req.endTime = getMonthEndCalendar().time
            }

            3 -> {
                // Last month runs from the first of the previous month at midnight to the first of
                // the current month at midnight; for example, a mid-March day gives Feb 1 00:00:00
                // to Mar 1 00:00:00.
                val selectedCalendar = getSelectedCalendar(Calendar.MONTH, -1)
                selectedCalendar[Calendar.DAY_OF_MONTH] = 1
                req.startTime = selectedCalendar.time
                selectedCalendar.add(Calendar.MONTH, 1)
                req.endTime = selectedCalendar.time
            }

            4 -> {
                val quarterCalender = getQuarterCalender()
                req.startTime = quarterCalender[0].time
                req.endTime = quarterCalender[1].time
            }

            5 -> {
                val calendar = getSelectedCalendar(Calendar.DAY_OF_YEAR, 0)
                calendar.set(Calendar.MONTH, 0)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                req.startTime = calendar.time
                req.endTime = getYearEndCalendar().time
            }

            6 -> {
                // "时间不限" is expressed as a fixed start at the beginning of 2000 up to the end of
                // today.
                req.startTime = com.dalvedor.module_common.utils.DateUtils.getDate("2000-01-01")
                req.endTime = getNowEndCalendar().time
            }
        }
        dropDownMenu.closeMenu()
        if (isLoad) {
            getSignData()
        }
    }

    /**
     * 重置自定义日期
     *
     */
    private fun resetDatePicker() {
        minDate.text = ""
        maxDate.text = ""
        customStartTime = null
        customEndTime = null
        // Resets the pickers to start five years back on day 1 of that month, with both opening on
        // todayCalendar.
        val startCalendar = DateUtils.calendar
        startCalendar.add(Calendar.YEAR, -5)
        startCalendar[Calendar.DAY_OF_MONTH] = 1
        val endCalendar = DateUtils.calendar
        tpvStartTime.setRangeAndDate(startCalendar, endCalendar, todayCalendar)
        tpvEndTime.setRangeAndDate(startCalendar, endCalendar, todayCalendar)
    }

    private fun getSelectedCalendar(option: Int, num: Int): Calendar {
        // Moves the current time by num units of option, then zeroes hours, minutes and seconds so
        // the range starts at the beginning of that day.
        return Calendar.getInstance().apply {
            add(option, num)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
    }

    private fun getNowEndCalendar(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
    }

    private fun getMonthEndCalendar(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
    }

    /**
     * Month is set to its maximum (11, December) before the day is read, so getActualMaximum then
     * returns 31 for the last day of the year.
     */
    private fun getYearEndCalendar(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.MONTH, getActualMaximum(Calendar.MONTH))
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
    }

    private fun getQuarterCalender(): Array<Calendar> {
        //1 , 2 , 3月为第一季度
        //4 , 5 , 6月为第二季度
        //7 , 8 , 9月为第三季度
        //10 , 11 , 12月为第四季度
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so 1 is added to match the 1 to 12 quarter table.
        val month = calendar[Calendar.MONTH] + 1
        val firstCalendar = Calendar.getInstance()
        val lastCalendar = Calendar.getInstance()
        when (month) {
            1, 2, 3 -> {
                // The indexed assignment calls Calendar.set(year, month, day, hour, minute,
                // second); for example, in May this yields April 1 00:00:00 to June 30 23:59:59.
                firstCalendar[calendar[Calendar.YEAR], Calendar.JANUARY, 1, 0, 0] = 0
                lastCalendar[calendar[Calendar.YEAR], Calendar.MARCH, 31, 23, 59] = 59
            }

            4, 5, 6 -> {
                firstCalendar[calendar[Calendar.YEAR], Calendar.APRIL, 1, 0, 0] = 0
                lastCalendar[calendar[Calendar.YEAR], Calendar.JUNE, 30, 23, 59] = 59
            }

            7, 8, 9 -> {
                firstCalendar[calendar[Calendar.YEAR], Calendar.JULY, 1, 0, 0] = 0
                lastCalendar[calendar[Calendar.YEAR], Calendar.SEPTEMBER, 30, 23, 59] = 59
            }

            10, 11, 12 -> {
                firstCalendar[calendar[Calendar.YEAR], Calendar.OCTOBER, 1, 0, 0] = 0
                lastCalendar[calendar[Calendar.YEAR], Calendar.DECEMBER, 31, 23, 59] = 59
            }
        }
        return arrayOf(firstCalendar, lastCalendar)
    }

    /**
     * Defaults to page 1 so every filter change starts from the top; only the load-more listener
     * passes a higher page.
     */
    private fun getSignData(index: Int = 1) {
        pageIndex = index
        req.pageIndex = index
        contractViewModel.getElecOtherContracts(req)
    }

    /**
     * Runs on the main thread so the reload can be triggered from an event posted on any thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(@Suppress("UNUSED_PARAMETER") event: ContractSignEvent) {
        getSignData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Page size handed to dealRefreshData.
         */
        private const val pageSize = 30
    }
}
