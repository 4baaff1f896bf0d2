/*
 * A paged contract list shown inside a drop-down menu with department, staff and more-filter tabs,
 * plus keyword search. Every input writes into one ContractListQueryModel and calls
 * getContractList, which requests a page and passes the response to
 * PtrDefaultHandler.dealRefreshData. On start, the department list arrives, its first entry is
 * selected, and that fetches the department's staff. The first staff entry is then selected, which
 * loads page 1. Coming back from contract detail or receiving a RefreshContractEvent reloads page
 * 1 with the current filters.
 */
package com.dalvedor.module.biz.mine.contract.activity.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.adapter.ContractAdapter
import com.dalvedor.module.biz.mine.contract.adapter.ContractItemAdapter
import com.dalvedor.module.biz.mine.contract.detail.event.RefreshContractEvent
import com.dalvedor.module.biz.mine.contract.vm.ContractViewModel
import com.dalvedor.module.biz.mine.databinding.ActivityContractListBinding
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.net.apis.contracts.ContractApi
import com.dalvedor.module.sdk.net.apis.contracts.ContractListQueryModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrClassicFrameLayout
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrDefaultHandler
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrFrameLayout
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 成交合同列表: department and staff filters, the more-filter panel, keyword search and paging.
 */
class ContractListActivity : BaseVmVbActivity<ContractViewModel, ActivityContractListBinding>() {

    /**
     * Every filter writes into this one query and reloads page 1, so the filters stack.
     */
    private val queryModel = ContractListQueryModel()
    /**
     * Holds the rows already loaded. Paging appends to it, and load more reads its item count
     * against pageSize.
     */
    private val adapter = ContractItemAdapter()
    private lateinit var emptyView: View
    private lateinit var ptrLayout: PtrClassicFrameLayout
    private val titleStrings: List<String> = listOf("门店", "员工", "筛选")
    private val departmentList: MutableList<CompanyDepartmentsEntity> = arrayListOf()
    private var departmentAdapter: ContractAdapter<CompanyDepartmentsEntity>? = null
    private val userList: MutableList<UserModelEntity> = arrayListOf()
    private var userAdapter: ContractAdapter<UserModelEntity>? = null

    companion object {
        /**
         * The number of rows per page passed to dealRefreshData, which compares it with each
         * response to decide on further paging.
         */
        private const val pageSize = 20
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.searchView.setHint("搜索小区/门牌/合同编号")
        val departmentView = RecyclerView(this)
        departmentView.layoutManager = LinearLayoutManager(this)
        // Each tab adapter gets a label function and a click callback. Only the clicked position
        // is used.
        departmentAdapter = ContractAdapter(departmentList, { item -> item.departmentName }) { _, _, position, _ ->
            departmentSelection(position)
        }
        departmentView.adapter = departmentAdapter
        val userView = RecyclerView(this)
        userView.layoutManager = LinearLayoutManager(this)
        userAdapter = ContractAdapter(userList, { item -> item.userName }) { _, _, position, _ ->
            userModelSelection(position)
        }
        userView.adapter = userAdapter
        // The filter tab opens ContractMoreFilterFragment over the screen, so its pop view is empty.
        val popViews = listOf(departmentView, userView, View(this))
        // Inflated without a parent because the drop-down menu hosts it as the content area below
        // the tabs.
        val contextView: View = LayoutInflater.from(this).inflate(R.layout.layout_contract_sign, null, false)
        mViewBind.dropDownMenu.setDropDownMenu(titleStrings, popViews, contextView)
        val rvList = contextView.findViewById<RecyclerView>(R.id.rvList)
        adapter.setLoadMoreView(CommonLoadMoreView())
        adapter.setEnableLoadMore(true)
        // Load more starts when 10 rows remain, half a page before the end.
        adapter.setPreLoadNumber(10)
        // Asks for the page after queryModel.pageIndex, so pageIndex must always hold the last
        // page requested.
        adapter.setOnLoadMoreListener({ getContractList(queryModel.pageIndex + 1) }, rvList)
        rvList.adapter = adapter
        emptyView = contextView.findViewById(R.id.rl_empty_container)
        emptyView.findViewById<TextView>(R.id.tv_empty_tip).text = "暂无成交合同"
        ptrLayout = contextView.findViewById(R.id.ptrLayout)
        // Pull-to-refresh reloads page 1 with every filter kept.
        ptrLayout.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                getContractList()
            }
        })
        // Picking the first department fetches its staff, and picking the first staff loads page 1.
        mViewModel.fetchDepartByBusinessAndPermission()
    }

    override fun createObserver() {
        // An empty list is ignored and keeps the previous list and selection. Otherwise the first
        // entry is selected, which starts the staff fetch.
        mViewModel.companyDepartmentsLiveData.observe(this) { entities ->
            if (entities.isNotEmpty()) {
                departmentList.clear()
                departmentList.addAll(entities)
                departmentSelection(0)
            }
        }
        mViewModel.userModelEntityLiveData.observe(this) { entities ->
            if (entities.isNotEmpty()) {
                userList.clear()
                userList.addAll(entities)
                userModelSelection(0)
            }
        }
    }

    override fun initEvent() {
        mViewBind.titleBar.setOnBackClickListener { onBackPressed() }
        mViewBind.searchView.setSearchViewClickHandler { keyword ->
            queryModel.keyword = keyword
            getContractList()
        }
        mViewBind.searchView.setSearchViewDeleteClickHandler {
            queryModel.keyword = null
            getContractList()
        }
        // Tab index 2 is the 筛选 tab, whose pop view is the empty placeholder.
        mViewBind.dropDownMenu.setItemOnClickListener(2) {
            mViewBind.dropDownMenu.closeMenu()
            // The fragment gets the current query to prefill its fields. Its callback copies the
            // eight more-filter fields back and reloads page 1, keeping the keyword, department
            // and staff.
            ContractMoreFilterFragment.show(supportFragmentManager, queryModel) { model ->
                queryModel.houseType = model.houseType
                queryModel.role = model.role
                queryModel.status = model.status
                queryModel.brokerageStatus = model.brokerage
                queryModel.reminderStartDate = model.reminderStartDate
                queryModel.reminderEndDate = model.reminderEndDate
                queryModel.isRecentRemind = model.isRecentRemind
                queryModel.signType = model.signType
                getContractList()
            }
        }
        adapter.setOnItemShakeLessClickListener { _, index ->
            Launcher.enterContractDetail(adapter.data[index].pkDealContract, this)
        }
    }

    private fun departmentSelection(position: Int) {
        val item = departmentList[position]
        // Changing department clears the staff id, so a staff member from the old department is
        // not sent with the new one.
        queryModel.pKCompanyDepartment = item.pkCompanyDepartment
        queryModel.pKUser = null
        // The "no limit" entry shows the plain tab title instead of its own name.
        mViewBind.dropDownMenu.setTabText(0, if ("门店不限" == item.departmentName) "门店" else item.departmentName)
        departmentAdapter?.setSelectedItem(position)
        mViewBind.dropDownMenu.closeMenu()
        // No list request is made here. The reload happens when this department's staff arrive and
        // their first entry is selected.
        mViewModel.fetchUserByPermission(item.pkCompanyDepartment)
    }

    private fun userModelSelection(position: Int) {
        val item = userList[position]
        queryModel.pKUser = item.pkUser
        mViewBind.dropDownMenu.setTabText(1, if ("员工不限" == item.userName) "员工" else item.userName)
        userAdapter?.setSelectedItem(position)
        mViewBind.dropDownMenu.closeMenu()
        getContractList()
    }

    /**
     * With no argument this requests page 1, as pull-to-refresh and every filter change do.
     */
    private fun getContractList(pageIndex: Int = 1) {
        // Example: on page 2, load more sets pageIndex to 3. If that request fails, pageIndex goes
        // back to 2, so the next scroll tries 3 again. The restore only happens if no later call
        // has changed pageIndex in the meantime.
        val previousIndex = queryModel.pageIndex
        queryModel.pageIndex = pageIndex
        // A failed page gives its index back and ends the loading row, so it can be tried again.
        val failed = {
            if (queryModel.pageIndex == pageIndex) queryModel.pageIndex = previousIndex
            ptrLayout.refreshComplete()
            adapter.loadMoreComplete()
        }
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, ContractApi::class.java)
            .getContractList(queryModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                if (result.isOk) {
                    // Uses the captured pageIndex argument rather than queryModel.pageIndex, which
                    // a newer call may have changed. This way the response is placed as the page
                    // it was requested for.
                    PtrDefaultHandler.dealRefreshData(ptrLayout, adapter, result.data, adapter.data, pageIndex, pageSize, emptyView)
                } else {
                    failed()
                }
            }.doOnError { failed() }.subscribe(RxKtSchedulers.getObservable())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from contract detail reloads page 1, whatever the result code.
        if (requestCode == Launcher.START_CONTRACT_DETAIL) {
            getContractList()
        }
    }

    /**
     * Lets other screens reload the list through EventBus while this activity is alive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshContractEvent) {
        getContractList()
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
