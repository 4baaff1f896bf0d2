/*
 * Shows a ranking of departments, groups or staff for one business metric, with a drop-down to
 * pick the time span and the scope. initView reads the arguments and builds the scope list through
 * initRegionList, which also sets queryScope, pkBusiness and the tab titles; it then fills the
 * drop-down and calls initContentView to wire the list and metric tabs. Choosing a date, a scope
 * entry or a metric tab changes durationType, queryScope/pkBusiness or businessType, and each of
 * these calls getData. getData sends all of this state in one RankDataBody and fills the adapter
 * that matches rankType with the sorted result.
 */
package com.dalvedor.module.biz.mine.monthlystatics.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.monthlystatics.RatioDialogFragment
import com.dalvedor.module.biz.mine.monthlystatics.adapter.PopItem
import com.dalvedor.module.biz.mine.monthlystatics.adapter.RankDepartmentAdapter
import com.dalvedor.module.biz.mine.monthlystatics.adapter.RankGroupAdapter
import com.dalvedor.module.biz.mine.monthlystatics.adapter.RankStaffAdapter
import com.dalvedor.module.biz.mine.monthlystatics.adapter.ReportAdapter
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.RankDataBody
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
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import kotlinx.android.synthetic.main.module_mine_fragment_company_rank.view.*

class CompanyRankFragment : BaseLoadingFragment() {
    // Scope entries for the second drop-down tab; when an entry is put at index 0 it stands for
    // the unnarrowed scope, which regionSelection relies on when it adjusts queryScope.
    private var mRegionList: MutableList<PopItem> = ArrayList()
    private var mSelectedRegion: PopItem? = null
    private var regionSimpleAdapter: ReportAdapter<PopItem>? = null
    // Titles of the two drop-down tabs, date first and scope second; initRegionList may replace
    // this array, so it must run before the menu is built.
    private var mDDMTitleStrings = arrayOf("本周", "本区域")
    private val mDDMDateStrings = arrayOf("本周", "本月", "本年")
    private lateinit var mDateAdapter: ReportAdapter<String>
    // Sent as the duration in each request; dateSelection keeps it at position + 1, so 1 to 3, and
    // the default 1 matches the first date entry.
    var durationType = 1
    lateinit var mDepartmentAdaper: RankDepartmentAdapter
    lateinit var mGroupAdaper: RankGroupAdapter
    lateinit var mStaffAdaper: RankStaffAdapter
    // Picks the ranking kind (0 department, 1 group, 2 staff in getData); it stays -1 until
    // initView reads it from the arguments.
    var rankType = -1
    // The metric sent in each request, 1 to 5 as set by the metric tabs; only 1 marks the adapters
    // as salary.
    var businessType = 1
    lateinit var emptyLayout: View
    lateinit var tvBusinessName: TextView
    lateinit var tvDepartBusinessName: TextView
    lateinit var ratioDialogFragment: RatioDialogFragment
    // Id of the object the ranking is scoped to, sent with queryScope; set by initRegionList and
    // then by each scope selection.
    var pkBusiness = ""
    var pkDepartment = ""
    // True when queryScope is 5 after initRegionList; regionSelection then steps queryScope by 2
    // for staff rankings instead of 1.
    var isCompanyScope = false
    var queryScope = 0
    // Records whether queryScope is currently lowered by a non-zero scope choice, so repeated
    // choices lower it only once and choosing entry 0 restores it only once.
    var isSelectedArea = false;

    // Outer layout that holds the drop-down menu; the ranking content is a second layout inflated
    // in initView.
    override fun getLayoutId(): Int {
        return R.layout.module_mine_fragment_rank
    }

    override fun initView() {
        // The scope argument is only a start value: initRegionList may overwrite queryScope from
        // the user's statistics permission.
        queryScope = arguments!!.getInt("scopeArea")
        rankType = arguments!!.getInt("rankType")
        val viewList: MutableList<View> = ArrayList()

        // Must run before the adapters and the menu are built, because it fills mRegionList and
        // may change mDDMTitleStrings and queryScope.
        initRegionList()
        val list = RecyclerView(requireActivity())
        list.layoutManager = LinearLayoutManager(context)
        regionSimpleAdapter =
            ReportAdapter(mRegionList, { it.name }) { _, _, position, _ ->
                if (mRegionList.size < 1) return@ReportAdapter
                regionSelection(position)
            }
        list.adapter = regionSimpleAdapter

        val dateView = RecyclerView(requireActivity())
        dateView.layoutManager = LinearLayoutManager(context)
        // The date list shows the fixed duration labels; a tap maps its position to durationType
        // in dateSelection.
        mDateAdapter =
            ReportAdapter(listOf(*mDDMDateStrings) as MutableList<String>) { _, _, position, _ ->
                dateSelection(
                    position
                )
            }
        dateView.adapter = mDateAdapter
        viewList.clear()
        // Pane order must follow mDDMTitleStrings: the date pane under the first tab, the scope
        // pane under the second.
        viewList.add(dateView)
        viewList.add(list)
        val layout = LayoutInflater.from(context).inflate(R.layout.module_mine_fragment_company_rank, null, false)
        requireView().findViewById<DropDownMenu>(R.id.rankDropDownMenu).setDropDownMenu(mDDMTitleStrings.toList(), viewList, layout)
        // With no scope entries the scope pane has nothing to offer, so the menu is told to make
        // tab 2 unclickable.
        if (mRegionList.size < 1) {
            requireView().findViewById<DropDownMenu>(R.id.rankDropDownMenu).setTabUnClickable(2)
        }
        // Taken after initRegionList, so it reflects the scope that method chose rather than the
        // raw argument.
        isCompanyScope = queryScope == 5
        // initContentView creates the adapters and selects the salary tab, which already triggers
        // the first getData.
        initContentView(layout)
    }

    // Highlights one metric tab and loads its data: every label is first reset to the label color
    // and every bar hidden, then only the given label and bar are marked, so exactly one tab looks
    // selected.
    private fun setSelectView(
        tv1: TextView,
        view1: View,
        layout: View,
        dataType: Int
    ) {
        layout.tv_salary_list.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.text_punch_label
            )
        )
        layout.tv_demand_add_list.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.text_punch_label
            )
        )
        layout.tv_house_add_list.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.text_punch_label
            )
        )
        layout.tv_house_look_list.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.text_punch_label
            )
        )
        layout.tv_demand_look_list.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.text_punch_label
            )
        )
        layout.salary_list_bar.visibility = View.GONE
        layout.house_add_list_bar.visibility = View.GONE
        layout.demand_add_list_bar.visibility = View.GONE
        layout.house_look_list_bar.visibility = View.GONE
        layout.demand_look_list_bar.visibility = View.GONE
        tv1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.theme_color))
        view1.visibility = View.VISIBLE
        businessType = dataType
        // The adapters are told when the metric is salary (type 1), so they must already exist;
        // initContentView creates them before its first call here.
        mDepartmentAdaper.isSalary = businessType == 1
        mGroupAdaper.isSalary = businessType == 1
        mStaffAdaper.isSalary = businessType == 1
        // Each metric change reloads the ranking with the new businessType.
        getData()
    }

    // Requests the ranking for the current rankType with the shared state (duration, scope,
    // pkBusiness, metric) and puts the sorted rows into the matching adapter; rankType values
    // other than 0 to 2 send no request.
    fun getData() {

        // Skips loading while the fragment is not attached, since setUserVisibleHint can call this
        // at any time.
        if (!isAdded) {
            return
        }
        showLoading()
        // The stored on-job staff preference is sent as 1 or 0.
        val onJobStaffScope = if (SharePrefManager.getOnJobStaffScope()) 1 else 0
        val rankDataBody = RankDataBody(Session.getPKCompany(),
            Session.getPKDepartment(),
            durationType,
            queryScope,
            pkBusiness,
            businessType,
            onJobStaffScope
        )
        // The three branches differ only in endpoint, adapter and the name field used for ties; a
        // change to one should usually be made in all three.
        when (rankType) {
            0 -> {
                ApiManager.getInstance().businessStatics.getDepartmentRankData(rankDataBody)
                    .compose(RxKtSchedulers.transform(this@CompanyRankFragment))
                    .doOnNext {
                        if (it.isOk) {
                            val data = it.data
                            // A response is applied only if its businessType still equals the
                            // current metric, so an answer for a tab the user has already left
                            // does not overwrite the list.
                            if (data != null && data.businessType == businessType) {
                                val list = data.list?.toMutableList()
                                if (null != list) {
                                    mDepartmentAdaper.data.clear()
                                    // An empty list still clears the adapter and shows the empty
                                    // layout, so rows from an earlier query do not stay visible.
                                    if (list.isEmpty()) {
                                        emptyLayout.visibility = View.VISIBLE
                                        mDepartmentAdaper.addData(list)
                                    } else {
                                        emptyLayout.visibility = View.GONE
                                        // Sorts by amount, highest first; equal amounts fall back
                                        // to the uppercased first letter of the converted name, so
                                        // two rows with amount 10 named with initials B and A show
                                        // A first.
                                        list.sortWith(Comparator { o1, o2 ->
                                            if (o1.amount == o2.amount) {
                                                AvatarUtils.converterToFirstSpell(o1.departmentName)
                                                    .substring(0, 1).toUpperCase()
                                                    .compareTo(
                                                        AvatarUtils.converterToFirstSpell(o2.departmentName)
                                                            .substring(0, 1).toUpperCase()
                                                    )
                                            } else {
                                                o2.amount.compareTo(o1.amount)
                                            }
                                        })
                                        mDepartmentAdaper.addData(list)
                                    }
                                }
                            }
                        }
                    }
                    .doOnTerminate { hideLoading() }.subscribe(RxKtSchedulers.getObservable())
            }
            1 -> {
                ApiManager.getInstance().businessStatics.getGroupRankData(rankDataBody)
                    .compose(RxKtSchedulers.transform(this@CompanyRankFragment))
                    .doOnNext {
                        if (it.isOk) {
                            val data = it.data
                            if (data != null && data.businessType == businessType) {
                                val list = data.list?.toMutableList()
                                if (null != list) {
                                    mGroupAdaper.data.clear()
                                    if (list.isEmpty()) {
                                        emptyLayout.visibility = View.VISIBLE
                                        mGroupAdaper.addData(list)
                                    } else {
                                        emptyLayout.visibility = View.GONE
                                        list.sortWith(Comparator { o1, o2 ->
                                            if (o1.amount == o2.amount) {
                                                AvatarUtils.converterToFirstSpell(o1.groupName)
                                                    .substring(0, 1).toUpperCase()
                                                    .compareTo(
                                                        AvatarUtils.converterToFirstSpell(o2.groupName)
                                                            .substring(0, 1).toUpperCase()
                                                    )
                                            } else {
                                                o2.amount.compareTo(o1.amount)
                                            }
                                        })
                                        mGroupAdaper.addData(list)
                                    }
                                }
                            }
                        }
                    }
                    .doOnTerminate { hideLoading() }.subscribe(RxKtSchedulers.getObservable())
            }
            2 -> {
                ApiManager.getInstance().businessStatics.getUserRankData(rankDataBody)
                    .compose(RxKtSchedulers.transform(this@CompanyRankFragment))
                    .doOnNext {
                        if (it.isOk) {
                            val data = it.data
                            if (data != null && data.businessType == businessType) {
                                val list = data.list?.toMutableList()
                                if (null != list) {
                                    mStaffAdaper.data.clear()
                                    if (list.isEmpty()) {
                                        emptyLayout.visibility = View.VISIBLE
                                        mStaffAdaper.addData(list)
                                    } else {
                                        emptyLayout.visibility = View.GONE
                                        list.sortWith(Comparator { o1, o2 ->
                                            if (o1.amount == o2.amount) {
                                                AvatarUtils.converterToFirstSpell(o1.userName)
                                                    .substring(0, 1).toUpperCase()
                                                    .compareTo(
                                                        AvatarUtils.converterToFirstSpell(o2.userName)
                                                            .substring(0, 1).toUpperCase()
                                                    )
                                            } else {
                                                o2.amount.compareTo(o1.amount)
                                            }
                                        })
                                        mStaffAdaper.addData(list)
                                    }
                                }
                            }
                        }
                    }
                    .doOnTerminate { hideLoading() }.subscribe(RxKtSchedulers.getObservable())
            }
        }
    }

    // Builds the scope choices from the ViewStatistics permission and company settings, and sets
    // queryScope, pkBusiness and the scope tab title to match. Company or large-area scope uses 5
    // with the company id, region scope 4 or 3, department scope 3, group scope 2 or 1; with no
    // permission entity or a scope not named here, only staff rankings (rankType 2) get a scope.
    private fun initRegionList() {
        var permissionEntity =
            DalvedorPermission.getPermissionEntity(PermissionType.ViewStatistics)
        val instance = CompanySettings.getInstance();
        if (null != permissionEntity) {
            mRegionList.clear()
            // For company or large-area scope the list is filled only when regions are enabled or
            // the ranking is of staff, and the whole-company entry is put first.
            if (permissionEntity.permissionScope == PermissionScope.Company || permissionEntity.permissionScope == PermissionScope.LargeArea) {
                if (instance.EnableRegion) {
                    when (rankType) {
                        // Staff rankings list company departments; the other kinds list regions.
                        2 -> CompanyScope.getCompanyDepartment().forEach {
                            mRegionList.add(PopItem(it.departmentName, it.pkCompanyDepartment, 0))
                        }
                        else -> CompanyScope.getRegion().forEach {
                            mRegionList.add(PopItem(it.name, it.pkCompanyRegion, 0))
                        }
                    }
                    mRegionList.add(0, PopItem("全公司", Session.getPKCompany(), 0))
                } else {
                    when (rankType) {
                        2 -> {
                            CompanyScope.getCompanyDepartment().forEach {
                                mRegionList.add(PopItem(it.departmentName, it.pkCompanyDepartment, 0))
                            }
                            mRegionList.add(0, PopItem("全公司", Session.getPKCompany(), 0))
                        }
                    }
                }
                // These are set for both region settings, even when no list entries were added.
                queryScope = 5
                pkBusiness = Session.getPKCompany()
                mDDMTitleStrings = arrayOf("本周", "全公司")
            } else if (permissionEntity.permissionScope == PermissionScope.Region) {
                if (instance.EnableRegion) {
                    // When the session region id matches this value, the ranking is scoped to the
                    // user's department (3); otherwise to the user's region (4).
                    if (Session.getPKCompanyRegion() == "00000000-0000-0000-0000-000000000000") {
                        queryScope = 3
                        pkBusiness = Session.getPKDepartment()
                        mDDMTitleStrings = arrayOf("本周", "本门店")
                        when (rankType) {
                            2 -> {
                                mRegionList.add(
                                    0, PopItem("本门店", Session.getPKDepartment(), 0)
                                )
                                // For staff rankings the department entry comes first, followed by
                                // its groups.
                                CompanyScope.getDepartmentGroup(Session.getPKDepartment()).forEach {
                                    mRegionList.add(PopItem(it.Name, it.pkCompanyGroup, 0))
                                }
                            }
                        }
                    } else {
                        queryScope = 4
                        pkBusiness = Session.getPKCompanyRegion()
                        mDDMTitleStrings = arrayOf("本周", "本区域")
                        when (rankType) {
                            2 -> {
                                mRegionList.add(
                                    0, PopItem(
                                        "本区域", Session.getPKCompanyRegion(), 0
                                    )
                                )
                                // For staff rankings the region entry comes first, followed by the
                                // region's departments.
                                CompanyScope.getRegionDepartment(Session.getPKCompanyRegion()).forEach {
                                    mRegionList.add(PopItem(it.departmentName, it.pkCompanyDepartment, 0))
                                }
                            }
                        }
                    }
                }
            } else if (permissionEntity.permissionScope == PermissionScope.Department) {
                mDDMTitleStrings = arrayOf("本周", "本门店")
                queryScope = 3
                pkBusiness = Session.getPKDepartment()
                // Groups are offered only when groups are enabled and the ranking is of staff;
                // otherwise the list stays empty and the scope tab is disabled in initView.
                if (instance.EnableGroup && rankType == 2) {
                    mRegionList.add(
                        0, PopItem("本门店", Session.getPKDepartment(), 0)
                    )
                    CompanyScope.getDepartmentGroup(Session.getPKDepartment()).forEach {
                        mRegionList.add(PopItem(it.Name, it.pkCompanyGroup, 0))
                    }
                }
            } else if (permissionEntity.permissionScope == PermissionScope.Group) {
                // Group scope only sets values for staff rankings; a group id matching the
                // compared value falls back to the user (1), otherwise the group (2).
                when (rankType) {
                    2 -> {
                        mDDMTitleStrings = arrayOf("本周", "本小组")
                        if (Session.getPKCompanyGroup() == "00000000-0000-0000-0000-000000000000") {
                            queryScope = 1
                            pkBusiness = Session.getPKUser()
                        } else {
                            queryScope = 2
                            pkBusiness = Session.getPKCompanyGroup()
                        }
                    }
                }
            } else {
                // Remaining scopes use the same staff-only rule as the no-permission case below:
                // group or user when groups are enabled, else the department.
                when (rankType) {
                    2 -> {
                        if (instance.EnableGroup) {
                            if (Session.getPKCompanyGroup() == "00000000-0000-0000-0000-000000000000") {
                                mDDMTitleStrings = arrayOf("本周", "本小组")
                                queryScope = 1
                                pkBusiness = Session.getPKUser()
                            } else {
                                mDDMTitleStrings = arrayOf("本周", "本小组")
                                queryScope = 2
                                pkBusiness =
                                    Session.getPKCompanyGroup()
                            }
                        } else {
                            mDDMTitleStrings = arrayOf("本周", "本门店")
                            queryScope = 3
                            pkBusiness = Session.getPKDepartment()
                        }
                    }
                }
            }
        } else {
            when (rankType) {
                2 -> {
                    if (instance.EnableGroup) {
                        if (Session.getPKCompanyGroup() == "00000000-0000-0000-0000-000000000000") {
                            mDDMTitleStrings = arrayOf("本周", "本小组")
                            queryScope = 1
                            pkBusiness = Session.getPKUser()
                        } else {
                            mDDMTitleStrings = arrayOf("本周", "本小组")
                            queryScope = 2
                            pkBusiness = Session.getPKCompanyGroup()
                        }
                    } else {
                        mDDMTitleStrings = arrayOf("本周", "本门店")
                        queryScope = 3
                        pkBusiness = Session.getPKDepartment()
                    }
                }
            }
        }
    }

    // Applies a scope choice: a non-zero position narrows queryScope once, position 0 restores it,
    // then pkBusiness takes the chosen entry's id and the data reloads.
    private fun regionSelection(position: Int) {
        // Company scope for staff rankings steps by 2: from 5, choosing entry 2 gives 3, choosing
        // entry 4 afterwards keeps 3, and choosing entry 0 returns to 5.
        if (isCompanyScope && rankType == 2) {
            if (position != 0) {
                if(!isSelectedArea){
                    queryScope -= 2
                    isSelectedArea = true
                }
            } else {
                if (isSelectedArea) {
                    queryScope += 2
                    isSelectedArea = false
                }
            }
        } else {
            // Other cases step by 1, for example 4 becomes 3 when a department below the region is
            // chosen.
            if (position != 0) {
                if(!isSelectedArea){
                    queryScope -= 1
                    isSelectedArea = true
                }
            } else {
                if (isSelectedArea) {
                    queryScope += 1
                    isSelectedArea = false
                }
            }
        }
        // Position is trusted to index mRegionList; the tap handler blocks only the empty case.
        mSelectedRegion = mRegionList[position]
        pkBusiness = mSelectedRegion!!.pkObject
        regionSimpleAdapter?.setSelectedItem(position)
        requireView().findViewById<DropDownMenu>(R.id.rankDropDownMenu).setTabText(mSelectedRegion!!.name)
        regionSimpleAdapter?.notifyDataSetChanged()
        requireView().findViewById<DropDownMenu>(R.id.rankDropDownMenu).closeMenu()
        getData()
    }

    // Binds the inflated content: creates all three adapters, shows the header layout and adapter
    // for rankType, sets up the ratio dialog and wires the five metric tabs.
    private fun initContentView(layout: View) {
        layout.rvRankList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        emptyLayout = layout.rank_empty_layout
        tvBusinessName = layout.tvBusinessName
        tvDepartBusinessName = layout.tvDepartBusinessName
        // All three adapters are created regardless of rankType because setSelectView writes to
        // each of them.
        mDepartmentAdaper = RankDepartmentAdapter()
        mStaffAdaper = RankStaffAdapter()
        mGroupAdaper = RankGroupAdapter()
        when (rankType) {
            0 -> {
                layout.ll_depart_layout.visibility = View.VISIBLE
                layout.ll_staff_layout.visibility = View.GONE
                layout.rvRankList.adapter = mDepartmentAdaper
            }
            1 -> {
                layout.ll_depart_layout.visibility = View.GONE
                layout.ll_staff_layout.visibility = View.VISIBLE
                if (rankType == 1) {
                    layout.rvRankList.adapter = mGroupAdaper
                    layout.tv_group.text = "小组"
                } else {
                    layout.rvRankList.adapter = mStaffAdaper
                }
            }
            2 -> {
                layout.ll_depart_layout.visibility = View.GONE
                layout.ll_staff_layout.visibility = View.VISIBLE
                if (rankType == 1) {
                    layout.rvRankList.adapter = mGroupAdaper
                    layout.tv_group.text = "小组"
                } else {
                    layout.rvRankList.adapter = mStaffAdaper
                }
            }
        }

        // One dialog instance is shared by both ratio buttons.
        ratioDialogFragment = RatioDialogFragment.newInstance()
        layout.llRoundRatio.setOnClickListener {
            // Only this button sets isOne before showing; the other button shows the dialog with
            // whatever isOne already holds.
            ratioDialogFragment.isOne = true
            ratioDialogFragment.show(
                requireFragmentManager(),
                "ratioDialogFragment"
            )
        }
        layout.llDepartRatio.setOnClickListener {
            ratioDialogFragment.show(requireFragmentManager(), "ratioDialogFragment")
        }

        var view = layout.tv_salary_list
        var view1 = layout.salary_list_bar
        // Selects the salary metric at start, which also triggers the first data load.
        setSelectView(view, view1, layout, 1)

        // Each metric tab logs a tracking event with its type, sets the column title on the header
        // that matches rankType (department header for 0, other header otherwise) and selects that
        // metric.
        layout.rlSalary.setOnClickListener {
            TrackUtil.add(
                380, params = mapOf(
                    "type" to 1
                )
            )
            if (rankType == 0) {
                tvDepartBusinessName.text = "业绩"
            } else {
                tvBusinessName.text = "业绩"
            }
            val tv1 = layout.tv_salary_list
            val view2 = layout.salary_list_bar
            setSelectView(tv1, view2, layout, 1)
        }

        layout.rlHouseAdd.setOnClickListener {
            TrackUtil.add(
                380, params = mapOf(
                    "type" to 2
                )
            )
            if (rankType == 0) {
                tvDepartBusinessName.text = "房增"
            } else {
                tvBusinessName.text = "房增"
            }
            val tv1 = layout.tv_house_add_list
            val view2 = layout.house_add_list_bar
            setSelectView(tv1, view2, layout, 2)
        }

        layout.rlDemandAdd.setOnClickListener {
            TrackUtil.add(
                380, params = mapOf(
                    "type" to 3
                )
            )
            if (rankType == 0) {
                tvDepartBusinessName.text = "客增"
            } else {
                tvBusinessName.text = "客增"
            }
            val tv1 = layout.tv_demand_add_list
            val view2 = layout.demand_add_list_bar
            setSelectView(tv1, view2, layout, 3)
        }

        layout.rlHouseLook.setOnClickListener {
            TrackUtil.add(
                380, params = mapOf(
                    "type" to 4
                )
            )
            if (rankType == 0) {
                tvDepartBusinessName.text = "房源带看"
            } else {
                tvBusinessName.text = "房源带看"
            }
            val tv1 = layout.tv_house_look_list
            val view2 = layout.house_look_list_bar
            setSelectView(tv1, view2, layout, 4)
        }

        layout.rlDemandLook.setOnClickListener {
            TrackUtil.add(
                380, params = mapOf(
                    "type" to 5
                )
            )
            if (rankType == 0) {
                tvDepartBusinessName.text = "客源带看"
            } else {
                tvBusinessName.text = "客源带看"
            }
            val tv1 = layout.tv_demand_look_list
            val view2 = layout.demand_look_list_bar
            setSelectView(tv1, view2, layout, 5)
        }
    }

    // Marks the chosen duration, shows its label on the tab and reloads; position 0 gives
    // durationType 1 and position 2 gives 3.
    private fun dateSelection(position: Int) {
        mDateAdapter.setSelectedItem(position)
        requireView().findViewById<DropDownMenu>(R.id.rankDropDownMenu).setTabText(mDDMDateStrings[position])
        durationType = position + 1
        getData()
        requireView().findViewById<DropDownMenu>(R.id.rankDropDownMenu).closeMenu()
    }

    // Reloads whenever the fragment becomes visible and has a context, so switching back to this
    // page refreshes it.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser && context != null) {
            getData()
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun initEvent() {

    }

    override fun initData() {

    }

    companion object {
        /**
         * Packs the scope and ranking kind into the arguments that initView reads; the keys must
         * match there.
         */
        fun newInstance(scopeArea: Int, rankType: Int): CompanyRankFragment {
            val mineRankFragment = CompanyRankFragment()
            val bundle = Bundle()
            bundle.putInt("scopeArea", scopeArea)
            bundle.putInt("rankType", rankType)
            mineRankFragment.arguments = bundle
            return mineRankFragment
        }
    }
}
