/*
 * Shows a paged list of contract-signing records, filtered by five dropdown tabs (department,
 * employee, type, status and date range), a keyword search and pull-to-refresh. Every filter
 * writes into the single shared request object `req`, and getSignData sends that whole object to
 * the view model with a page number. The view model's signing LiveData then pushes each result
 * page into the adapter through PtrDefaultHandler.dealRefreshData. Loading starts as a chain: the
 * department list arrives and its first entry is selected, that selection fetches employees, and
 * the first employee's selection triggers the first load. The fragment registers with EventBus
 * while building the view, so a ContractSignEvent can force a reload until onDestroy unregisters
 * it.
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
import com.dalvedor.module.sdk.net.apis.contracts.req.ContractCompleteReq
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractSignRes
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.ui.DropDownMenu
import com.dalvedor.module.sdk.ui.SearchView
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
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.fragment_contract_complete.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContractCompleteFragment : BaseFragment() {
    /**
     * Created lazily with this fragment as the ViewModelProvider owner, so it lasts as long as the
     * fragment instance.
     */
    private val contractViewModel by lazy { ViewModelProvider(this).get(ContractViewModel::class.java) }
    /**
     * Holds the filter state shared by every selection handler, the search box and the custom-date
     * confirm button; each getSignData call sends every field as it is at that moment.
     */
    private val req = ContractCompleteReq()
    /**
     * Last page requested; load-more raises it and every other reload resets it to 1 through
     * getSignData's default argument.
     */
    private var pageIndex = 1
    /**
     * Stays null until a date is picked in the start picker, and resetDatePicker sets it back to
     * null; the confirm button ignores the custom range while either end is null.
     */
    private var customStartTime: Date? = null
    private var customEndTime: Date? = null
    /**
     * Assigned in the init block near the end of the class, because a val without an initializer
     * must be set during construction.
     */
    private val adapter: ContractSignAdapter
    private lateinit var emptyView: View
    private lateinit var ptrLayout: PtrClassicFrameLayout
    /**
     * Captured once when the fragment is constructed and used as the pickers' initial date.
     */
    private val todayCalendar: Calendar = Calendar.getInstance()
    /**
     * Tab order here must match the order in which popViews is filled, so tab index 4 is the date
     * tab that setTabText(4, ...) renames.
     */
    private val titleStrings: List<String> = listOf("门店", "员工", "类型", "状态", "本年")
    private val popViews: MutableList<View> = ArrayList()
    private val departmentList: MutableList<CompanyDepartmentsEntity> = arrayListOf()
    private var departmentSimpleAdapter: ContractAdapter<CompanyDepartmentsEntity>? = null
    private val userList: MutableList<UserModelEntity> = arrayListOf()
    private var userAdapter: ContractAdapter<UserModelEntity>? = null
    private val typeList: List<Pair<Int, String>> = ContractDelegate.getHouseType()
    private var typeAdapter: ContractAdapter<Pair<Int, String>>? = null
    private val statusList: List<Pair<Int, String>> = ContractDelegate.getStatus()
    private var statusAdapter: ContractAdapter<Pair<Int, String>>? = null
    /**
     * Each index matches a branch of dateSelection, from 0 up to 6, so reordering this list
     * changes which range each label loads.
     */
    private val dateStrings: List<String> = listOf("最近7天", "最近30天", "本月", "上月", "本季", "本年", "时间不限")
    private var dateAdapter: ContractAdapter<String>? = null
    private lateinit var minDate: TextView
    private lateinit var maxDate: TextView
    private lateinit var tvDateConfirm: TextView
    private lateinit var tpvStartTime: TimePickerView
    private lateinit var tpvEndTime: TimePickerView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_contract_complete, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        // The guard stops a second register call if the view is created again while the fragment
        // instance, still registered, lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val searchView: SearchView = requireView().findViewById(R.id.searchView)
        searchView.setHint("搜索小区/门牌/合同编号/合同名称")

        //        将显示内容以列表布局的形式来展示
        val departmentView = RecyclerView(requireContext())
        departmentView.layoutManager = LinearLayoutManager(requireContext())
        // The second lambda gives each row's text, and the click callback forwards only the row
        // position to the matching selection method.
        departmentSimpleAdapter = ContractAdapter(departmentList, { item ->
            item.departmentName
        }
        ) { _, _, position, _ -> departmentSelection(position) }
        departmentView.adapter = departmentSimpleAdapter
        val userView = RecyclerView(requireContext())
        userView.layoutManager = LinearLayoutManager(requireContext())
        userAdapter = ContractAdapter(userList,
            { item -> item.userName }) { _, _, position, _ -> userModelSelection(position) }
        userView.adapter = userAdapter
        val typeView = RecyclerView(requireContext())
        typeView.layoutManager = LinearLayoutManager(requireContext())
        typeAdapter = ContractAdapter(typeList,
            { item -> item.second }) { _, _, position, _ -> typeSelection(position) }
        typeView.adapter = typeAdapter
        val statusView = RecyclerView(requireContext())
        statusView.layoutManager = LinearLayoutManager(requireContext())
        statusAdapter = ContractAdapter(statusList,
            { item -> item.second }) { _, _, position, _ -> statusSelection(position) }
        statusView.adapter = statusAdapter
        val timeContainerView: View = LayoutInflater.from(requireContext())
            .inflate(R.layout.dropdown_list, null, false)
        minDate = timeContainerView.findViewById(R.id.et_min_date)
        maxDate = timeContainerView.findViewById(R.id.et_max_date)
        tvDateConfirm = timeContainerView.findViewById(R.id.tv_confirm)
        val recyclerView: RecyclerView = timeContainerView.findViewById(R.id.lv_dropdown_time)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Picking a preset range loads data at once and also clears any half-entered custom range,
        // so the two kinds of date filter do not mix.
        dateAdapter = ContractAdapter(dateStrings
        ) { _, _, position, _ ->
            dateSelection(position, true)
            resetDatePicker()
        }
        recyclerView.adapter = dateAdapter
        // Sets the default range (index 5) into `req` without loading; the first load comes later
        // from the department and employee chain.
        dateSelection(5)

        // Cleared first so the five panels line up with the five titles even if this method runs
        // again.
        popViews.clear()
        popViews.add(departmentView)
        popViews.add(userView)
        popViews.add(typeView)
        popViews.add(statusView)
        popViews.add(timeContainerView)

        //        init context view
        val contextView: View =
            LayoutInflater.from(requireContext()).inflate(R.layout.layout_contract_sign, null, false)

        //        init dropdownMenu
        val dropDownMenu: DropDownMenu = requireView().findViewById(R.id.dropDownMenu)
        dropDownMenu.setDropDownMenu(
            titleStrings,
            popViews,
            contextView
        )
        val rvList = contextView.findViewById<RecyclerView>(R.id.rvList)
        adapter.setLoadMoreView(CommonLoadMoreView())
        adapter.setEnableLoadMore(true)
        adapter.setPreLoadNumber(10)
        // The page is raised before the call, so getSignData stores the new number and the
        // observer later sees the page that the response belongs to.
        adapter.setOnLoadMoreListener({ getSignData(++pageIndex) }, rvList)
        rvList.adapter = adapter
        emptyView = contextView.findViewById(R.id.rl_empty_container)
        val emptyTV = emptyView.findViewById<TextView>(R.id.tv_empty_tip)
        emptyTV.text = "暂无成交签约"
        ptrLayout = contextView.findViewById(R.id.ptrLayout)
        // A pull-to-refresh calls getSignData with its default page 1, which starts the list over
        // with the current filters.
        ptrLayout.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                getSignData()
            }
        })
        // Both pickers allow dates from five years before today up to two years after
        // DateUtils.calendar.
        val minCalendar = DateUtils.calendar.apply {
            time = todayCalendar.time
            add(Calendar.YEAR, -5)
        }
        val maxCalendar = DateUtils.calendar.apply {
            add(Calendar.YEAR, 2)
        }
        // Choosing a date only fills the label and customStartTime; nothing reaches `req` until
        // the confirm button validates the range.
        tpvStartTime = TimePickerView.Builder(requireContext())
            .selectListener { date: Date, _: View? ->
                Calendar.getInstance().apply { time = date }
                minDate.text = DateUtils.getTimeByFormat("yyyy.MM.dd", date)
                customStartTime = date
            }
            .setType(TimePickerView.Type.YEAR_MONTH_DAY)
            .setLabel("年", "月", "日", "", "", "")
            .setDividerColor(Color.DKGRAY)
            .setContentSize(20)
            .setDate(todayCalendar)
            .setRangDate(minCalendar, maxCalendar)
            .build()
        tpvEndTime = TimePickerView.Builder(requireContext())
            .selectListener { date: Date, _: View? ->
                Calendar.getInstance().apply { time = date }
                maxDate.text = DateUtils.getTimeByFormat("yyyy.MM.dd", date)
                customEndTime = date
            }
            .setType(TimePickerView.Type.YEAR_MONTH_DAY)
            .setLabel("年", "月", "日", "", "", "")
            .setDividerColor(Color.DKGRAY)
            .setContentSize(20)
            .setDate(todayCalendar)
            .setRangDate(minCalendar, maxCalendar)
            .build()

    }

    private fun initData() {
        // An empty department list is ignored; otherwise the first entry is selected, which starts
        // the fetch of employees for it.
        contractViewModel.companyDepartmentsLiveData.observe(viewLifecycleOwner) { entities ->
            if (entities.isNotEmpty()) {
                departmentList.clear()
                departmentList.addAll(entities)
                departmentSelection(0)
            }
        }
        // An empty employee list is ignored, so no load follows that step; otherwise the first
        // employee is selected, which sends the first data request.
        contractViewModel.userModelEntityLiveData.observe(viewLifecycleOwner) { entities ->
            if (entities.isNotEmpty()) {
                userList.clear()
                userList.addAll(entities)
                userModelSelection(0)
            }
        }
        // dealRefreshData gets the new list, the adapter's current data, the page number as last
        // stored by getSignData, the fixed page size and the empty view.
        contractViewModel.contractSignLiveData.observe(viewLifecycleOwner) { list ->
            PtrDefaultHandler.dealRefreshData(
                ptrLayout,
                adapter,
                list,
                adapter.data,
                pageIndex,
                pageSize,
                emptyView
            )
        }
        // Begins the loading chain described in the two observers above.
        contractViewModel.fetchDepartByBusinessAndPermission()
    }

    private fun initEvent() {
        tvDateConfirm.setOnShakeLessClickListener {
            // If either end of the custom range is missing, the menu just closes and `req` keeps
            // its previous range.
            if (customEndTime == null || customStartTime == null) {
                //选择不合法
                dropDownMenu.closeMenu()
                return@setOnShakeLessClickListener
            }
            // Day numbers come from whole-day division of epoch milliseconds, so the span test
            // compares days counted on that scale.
            val millisPerDay = 86400000L
            // Move the end to the last second of the selected day
            req.startTime = customStartTime
            // The fallback to Date() exists only because a mutable property cannot be smart-cast;
            // after the check above it does not run.
            req.endTime = Calendar.getInstance().apply {
                time = customEndTime ?: Date()
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
            }.time
            // The date tab is renamed and the preset list loses its highlight, since the range no
            // longer matches any preset.
            dropDownMenu.setTabText(4, "自定义")
            dateAdapter?.setSelectedItem(-1)

            val endTime = req.endTime
            val startTime = req.startTime
            //跨度时间检测
            if (endTime != null && startTime != null && (endTime.time / millisPerDay - startTime.time / millisPerDay) > 1095) {
                "跨度时间超过三年！".toast()
                return@setOnShakeLessClickListener
            }
            //大小时间检测
            if (endTime != null && startTime != null && startTime.time > endTime.time
            ) {
                "开始时间大于结束时间！".toast()
                return@setOnShakeLessClickListener
            }
            // The menu closes and page 1 loads only after both checks pass.
            dropDownMenu.closeMenu()
            getSignData()
        }

        // The soft keyboard is hidden first so it does not cover the picker.
        minDate.setOnClickListener {
            SoftInputUtil.hideSoftInput(minDate)
            tpvStartTime.show()
        }
        maxDate.setOnClickListener {
            SoftInputUtil.hideSoftInput(maxDate)
            tpvEndTime.show()
        }
        // A search stores the keyword in `req` and reloads from page 1 with all other filters
        // unchanged.
        searchView.setSearchViewClickHandler { keyword ->
            req.keyword = keyword
            getSignData()
        }
        // Clearing the search sets the keyword to an empty string and reloads, so the keyword no
        // longer narrows the list.
        searchView.setSearchViewDeleteClickHandler {
            req.keyword = ""
            getSignData()
        }
        // Every adapter item is cast to ContractSignRes; a SignStatus of 0 opens the contract web
        // page, and any other value opens the native detail screen.
        adapter.setOnItemShakeLessClickListener { _, index ->
            val item = adapter.data[index] as ContractSignRes
            if (item.SignStatus == 0) {
                WebHelper.goContractWeb(
                    item.Name,
                    item.PKElectronicContract,
                    -1,
                    1,
                    item.PKDealContract
                )
            } else {
                Launcher.enterContractSignDetailActivity(item.PKElectronicContract)
            }
        }
        // The tag string says which part of the row was tapped: "house" opens the house detail and
        // "demand" opens the demand detail; other tags do nothing.
        adapter.setOnItemChildClickWithTagListener { _, view, itemIndex ->
            val index = view.getListPosition()
            if (itemIndex == "house") {
                val houseType = (adapter.data[index] as ContractSignRes).DealHouseType
                val pkHouseOrigin = (adapter.data[index] as ContractSignRes).PKHouseOrigin
                Launcher.enterHouseDetail(HouseType.valueOf(houseType), pkHouseOrigin, "", 15)
            } else if (itemIndex == "demand") {
                val houseType = (adapter.data[index] as ContractSignRes).DemandHouseType
                val pkCompanyDemandOrigin = (adapter.data[index] as ContractSignRes).PKCompanyDemandOrigin
                Launcher.enterDemandDetailActivity(houseType, pkCompanyDemandOrigin)
            }
        }
    }

    /**
     * Choosing a department sets its key, clears the employee key so a previous employee does not
     * filter the new department, and fetches that department's employees; the load itself waits
     * for the employee observer.
     */
    private fun departmentSelection(position: Int) {
        val item: CompanyDepartmentsEntity = departmentList[position]
        req.pkCompanyDepartment = item.pkCompanyDepartment
        req.pkUser = null
        // When the "all stores" entry is picked, the tab shows its plain title instead of the
        // entry name.
        dropDownMenu.setTabText(0, if ("门店不限" == item.departmentName) "门店" else item.departmentName)
        departmentSimpleAdapter?.setSelectedItem(position)
        dropDownMenu.closeMenu()
        contractViewModel.fetchUserByPermission(item.pkCompanyDepartment)
    }

    private fun userModelSelection(position: Int) {
        val item = userList[position]
        req.pkUser = item.pkUser
        dropDownMenu.setTabText(1, if ("员工不限" == item.userName) "员工" else item.userName)
        userAdapter?.setSelectedItem(position)
        dropDownMenu.closeMenu()
        // A new employee reloads from page 1.
        getSignData()
    }

    private fun typeSelection(position: Int) {
        val item = typeList[position]
        req.houseType = item.first
        // The first field of the pair goes into the request and the second is the label; the "any
        // type" entry shows the plain tab title.
        dropDownMenu.setTabText(if ("类型不限" == item.second) "类型" else item.second)
        typeAdapter?.setSelectedItem(position)
        dropDownMenu.closeMenu()
        getSignData()
    }

    private fun statusSelection(position: Int) {
        val item = statusList[position]
        // Works like typeSelection, but the pair's key goes into signStatus.
        req.signStatus = item.first
        dropDownMenu.setTabText(if ("状态不限" == item.second) "状态" else item.second)
        statusAdapter?.setSelectedItem(position)
        dropDownMenu.closeMenu()
        getSignData()
    }

    /**
     * Writes a preset range into `req`; isLoad is false only for the default selection made while
     * building the view.
     */
    private fun dateSelection(position: Int, isLoad: Boolean = false) {
        dateAdapter?.setSelectedItem(position)
        dropDownMenu.setTabText(dateStrings[position])
        when (position) {
            0 -> {
                // Adding to DAY_OF_WEEK moves the date by whole days, so -6 gives midnight six
                // days ago; with the end at 23:59:59 today the range spans seven calendar days
                // including today.
                req.startTime = getSelectedCalendar(Calendar.DAY_OF_WEEK, -6).time
                req.endTime = getNowEndCalendar().time
            }
            1 -> {
                // Likewise, -29 days plus today covers thirty calendar days.
                req.startTime = getSelectedCalendar(Calendar.DAY_OF_WEEK, -29).time
                req.endTime = getNowEndCalendar().time
            }
            2 -> {
                // From the 1st of the current month at 00:00:00 to its last day at 23:59:59.
                val calendar = getSelectedCalendar(Calendar.MONTH, 0)
                calendar.set(Calendar.DATE, 1)
                req.startTime = calendar.time
                req.endTime = getMonthEndCalendar().time
            }
            3 -> {
                // Starts at the 1st of the previous month at 00:00:00; adding one month makes the
                // end the 1st of the current month at 00:00:00.
                val calendar = getSelectedCalendar(Calendar.MONTH, -1)
                calendar.set(Calendar.DATE, 1)
                req.startTime = calendar.time
                calendar.add(Calendar.MONTH, 1)
                req.endTime = calendar.time
            }
            4 -> {
                val calendar = getQuarterCalender()
                req.startTime = calendar[0].time
                req.endTime = calendar[1].time
            }
            5 -> {
                // Month 0 and day 1 give 1 January at 00:00:00 of the current year; the end is 31
                // December at 23:59:59.
                val calendar = getSelectedCalendar(Calendar.DAY_OF_YEAR, 0)
                calendar.set(Calendar.MONTH, 0)
                calendar.set(Calendar.DATE, 1)
                req.startTime = calendar.time
                req.endTime = getYearEndCalendar().time
            }
            6 -> {
                // "Any time" uses a fixed start parsed from a string literal by the common
                // DateUtils, and ends tonight at 23:59:59.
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
     * Clears the custom range and resets both pickers to today, within five years back (from the
     * 1st of that month) up to DateUtils.calendar, without the two-year margin used when they were
     * built.
     */
    private fun resetDatePicker() {
        minDate.text = ""
        maxDate.text = ""
        customStartTime = null
        customEndTime = null
        val minCalendar = DateUtils.calendar.apply {
            add(Calendar.YEAR, -5)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val maxCalendar = DateUtils.calendar
        tpvStartTime.setRangeAndDate(minCalendar, maxCalendar, todayCalendar)
        tpvEndTime.setRangeAndDate(minCalendar, maxCalendar, todayCalendar)
    }

    /**
     * Moves the current moment by value units of field, then sets the time to 00:00:00 on that
     * day.
     */
    private fun getSelectedCalendar(field: Int, value: Int): Calendar {
        //获取选择
        val calendar = Calendar.getInstance()
        calendar.add(field, value)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        return calendar
    }

    /**
     * Today at 23:59:59.
     */
    private fun getNowEndCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        return calendar
    }

    /**
     * getActualMaximum gives the true length of the current month, so February and 30-day months
     * end on the correct day.
     */
    private fun getMonthEndCalendar(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.DATE, getActualMaximum(Calendar.DATE))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
    }

    /**
     * The month is set first, so the day maximum is then taken for December, giving 31 December at
     * 23:59:59.
     */
    private fun getYearEndCalendar(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.MONTH, getActualMaximum(Calendar.MONTH))
            set(Calendar.DATE, getActualMaximum(Calendar.DATE))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
    }

    /**
     * Returns the start and end of the current quarter; for example, month 5 gives 1 April
     * 00:00:00 through 30 June 23:59:59.
     */
    private fun getQuarterCalender(): Array<Calendar> {
        val calendar = Calendar.getInstance()
        val month = calendar[Calendar.MONTH] + 1
        val minCalendar = Calendar.getInstance()
        val maxCalendar = Calendar.getInstance()
        when (month) {
            1, 2, 3 -> {
                // The indexed assignment maps to Calendar.set(year, month, date, hour, minute,
                // second), with the assigned value as the seconds.
                minCalendar[calendar[Calendar.YEAR], Calendar.JANUARY, 1, 0, 0] = 0
                maxCalendar[calendar[Calendar.YEAR], Calendar.MARCH, 31, 23, 59] = 59
            }
            4, 5, 6 -> {
                minCalendar[calendar[Calendar.YEAR], Calendar.APRIL, 1, 0, 0] = 0
                maxCalendar[calendar[Calendar.YEAR], Calendar.JUNE, 30, 23, 59] = 59
            }
            7, 8, 9 -> {
                minCalendar[calendar[Calendar.YEAR], Calendar.JULY, 1, 0, 0] = 0
                maxCalendar[calendar[Calendar.YEAR], Calendar.SEPTEMBER, 30, 23, 59] = 59
            }
            10, 11, 12 -> {
                minCalendar[calendar[Calendar.YEAR], Calendar.OCTOBER, 1, 0, 0] = 0
                maxCalendar[calendar[Calendar.YEAR], Calendar.DECEMBER, 31, 23, 59] = 59
            }
        }
        return arrayOf(minCalendar, maxCalendar)
    }

    /**
     * Every reload goes through here, storing the page both in the field that the observer reads
     * and in the request sent to the view model.
     */
    private fun getSignData(pageIndex: Int = 1) {
        this.pageIndex = pageIndex
        req.pageIndex = pageIndex
        contractViewModel.getElecContracts(req)
    }

    /**
     * Runs on the main thread, so an event posted from elsewhere reloads page 1 with the current
     * filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: ContractSignEvent) {
        getSignData()
    }

    companion object {
        /**
         * Passed to dealRefreshData with each result page.
         */
        private const val pageSize = 30
    }

    init {
        adapter = ContractSignAdapter(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}
