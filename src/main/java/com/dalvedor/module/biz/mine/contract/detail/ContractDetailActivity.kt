/*
 * Shows one contract's details in five tabbed pages, but only after checking that the current user
 * may view it. initView reads the contract key and starting tab from the intent, builds the tab
 * strip, subscribes to ContractDetailManager's live contract data and starts the fetch. Each
 * result runs hasWatchContractPermission, which reads a locally stored rule (a bit mask of user
 * roles plus a time scope) and matches it against the people on the contract. The result then
 * either closes the screen or attaches a new fragment adapter. Activity results and EventBus
 * events trigger refetches, some of which also open an ERP SMS dialog, and the manager's shared
 * state is cleared on destroy.
 */
package com.dalvedor.module.biz.mine.contract.detail

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.biz.mine.contract.detail.adapter.ContractDetailFragmentAdapter
import com.dalvedor.module.biz.mine.contract.detail.adapter.ContractDetailTabAdapter
import com.dalvedor.module.biz.mine.contract.detail.event.RefreshContractEvent
import com.dalvedor.module.biz.mine.contract.detail.model.ContractDetailTabBean
import com.dalvedor.module.biz.mine.contract.detail.ui.FollowUpRecordActivity
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.erpSms.CreateErpDialogModel
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.DalvedorMobilePermissionsEntity
import com.dalvedor.module.sdk.domain.model.MobileSendErpSmsParameterModel
import com.dalvedor.module.sdk.net.apis.contracts.ContractDetailResponse
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.NoScrollViewPager
import com.dalvedor.module.sdk.ui.attachment.RefreshCEventBean
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ContractDetailActivity : BaseLoadingActivity() {
    companion object {
        /**
         * Role flags are distinct powers of two, so a rule's UserTypes value is their bitwise sum
         * and ANY (0) means no role restriction.
         */
        private const val ANY = 0         //任意
        private const val CONTRACTOR = 0b001       //承接人
        private const val CREATOR = 0b010          //创建人
        private const val EXECUTOR = 0b100         //经办人
        private const val MANAGER = 0b1000         //签约经理
        private const val ACHIEVEMENT = 0b10000    //业绩分享比例
        private const val DEALOWNER = 0b100000     //成交客户维护人
        private const val DEMANDOWNER = 0b1000000  //需求客户维护人
        const val DEFAULT_RESULT = 1002
        const val DEFAULT_REQUEST = 1003
        const val REFRESH_CONTRACT = 1001
        const val REFRESH_AND_ERP = 1004
        const val UPDATE_AUDIT_STATUS = 1015
        const val RETURN_CONDITION = 1021
        const val RETURN_DEDUCT_COST = 1022
        const val RETURN_MARK = 1023
        const val RETURN_COMMISSION = 1024

    }

    /**
     * Order matches the ViewPager pages; the list size also sets the grid span count, so all tabs
     * sit in one row.
     */
    private val tabNames = listOf(
        ContractDetailTabBean(0, "概要"),
        ContractDetailTabBean(1, "详情"),
        ContractDetailTabBean(1, "佣金"),
        ContractDetailTabBean(1, "业绩"),
        ContractDetailTabBean(1, "附件")
    )
    private var pkDealContract = ""
    private lateinit var contractTabAdapter: ContractDetailTabAdapter
    private lateinit var adapter: ContractDetailFragmentAdapter
    /**
     * Index of the tab to show, first taken from the intent and then updated by every tab click.
     */
    private var chooseTab = 0

    /**
     * Read only when the fragment adapter is built, so a change affects the next contract
     * emission, not the pages already shown.
     */
    var commissionTab = 0
    var achievementTab = 0

    override fun getLayoutId() = R.layout.module_mine_contract_detail_activity_layout

    override fun initView() {
        // Both extras must be read before initTabAdapter, because it calls
        // changeViewPager(chooseTab).
        pkDealContract = intent.getStringExtra("pkDealContract") ?: ""
        chooseTab = intent.getIntExtra("chooseTab", 0)

        initTabAdapter()
        findViewById<NoScrollViewPager>(R.id.vpContractDetail).setScanScroll(false)
        // Five matches the tab count, so every page stays alive while switching tabs.
        findViewById<NoScrollViewPager>(R.id.vpContractDetail).offscreenPageLimit = 5
        initObserver()
        getContractDetail()
    }

    private fun initObserver() {
        // The observer is tied to this activity's lifecycle, and every new emission replaces the
        // fragment adapter built from the latest response.
        ContractDetailManager.contractDetail.observe(this, { response ->
            if (response == null) return@observe
            //是否有权限查看合同
            if (!hasWatchContractPermission(response)) {
                ToastUtils.showShortMsg(applicationContext, "暂无权限查看此合同")
                // The screen closes without hideLoading, because it is leaving anyway.
                finish()
                return@observe
            }

            hideLoading()
            //填充详情
            adapter = ContractDetailFragmentAdapter(
                supportFragmentManager,
                pkDealContract,
                response,
                commissionTab,
                achievementTab
            )
            findViewById<NoScrollViewPager>(R.id.vpContractDetail).adapter = adapter
            // Reapplied here because the tab strip set currentItem before the pager had an
            // adapter.
            findViewById<NoScrollViewPager>(R.id.vpContractDetail).currentItem = chooseTab
        })
    }

    /**
     * With no stored rule row (or an empty argument), userTypes stays 0 and timeScopeType stays
     * -1, so only the role check through hasPermission(allUserList) decides. If the JSON lacks
     * either key, getInt throws a JSONException.
     */
    private fun hasWatchContractPermission(it: ContractDetailResponse): Boolean {
        //权限配置中获取"合同查看"权限参数
        val sql = String.format("where permissionID=3022 and PKUser=%s", Session.getPKUserHex())
        val arrayList: List<DalvedorMobilePermissionsEntity> =
            SQLiteManager.queryRaw(DalvedorMobilePermissionsEntity::class.java, sql)
        var arguments: JSONObject //查看范围
        var userTypes = 0         //合同查看人员类型
        var timeScopeType = -1     //查看合同时限类型
        if (arrayList.isNotEmpty() && !TextUtils.isEmpty(arrayList[0].jsonArgument)) {
            arguments = JSONObject(arrayList[0].jsonArgument)
            //合同查看人员类型
            userTypes = arguments.getInt("UserTypes")
            //查看合同时限类型
            timeScopeType = arguments.getInt("TimeScopeType")
        }
        //获取承接人
        val contractor = it.ContractModel.getPKUser()
        //获取创建人
        val creator = it.ContractModel.getPKUserCreator()
        //获取经办人
        val executorList = arrayListOf<String>()
        for (task in it.DealTasks) {
            executorList.add(task.PKUserExecutor)
        }
        //获取签约经理
        val manager = it.ContractModel.getPKSignContractManager()
        //获取业绩分享比例经办人
        val achievementUserList = arrayListOf<String>()
        for (shareRatio in it.AchievementShareRatioRecords) {
            achievementUserList.add(shareRatio.pkUser)
        }
        //获取需求客户维护人
        val demandOwner = it.ContractModel.getPKDemandOwner()
        //获取成交客户维护人
        val dealOwner = it.ContractModel.getPKDealOwner()

        // Each role flag is paired with the users holding that role; executors and
        // achievement-share users may be several, or none if the lists are empty.
        val allUserList = mutableListOf(
            CONTRACTOR to arrayListOf(contractor),
            CREATOR to arrayListOf(creator),
            EXECUTOR to executorList,
            MANAGER to arrayListOf(manager),
            ACHIEVEMENT to achievementUserList,
            DEALOWNER to arrayListOf(dealOwner),
            DEMANDOWNER to arrayListOf(demandOwner),
        )

        val hasPermission: Boolean

        if (timeScopeType == -1) {//不限制时限
            hasPermission = if (userTypes == ANY) {//不限制人员类型
                hasPermission(allUserList)
            } else { //如果限制了人员类型
                val typeList = findSumCombination(allUserList, userTypes)
                hasPermission(typeList)
            }
        } else {
            var limitTime = 0
            // A timeScopeType outside 1..4 leaves limitTime at 0, so the window starts at now and
            // canViewContract returns false for every contract.
            when (timeScopeType) {
                1 -> limitTime = -3//近3个月
                2 -> limitTime = -6//近6个月
                3 -> limitTime = -12//近1年
                4 -> limitTime = -36//近三年
            }
            hasPermission = if (canViewContract(it.ContractModel.getContractDate(), limitTime)) { //签约日期在规定时限内
                if (userTypes == ANY) {//不限制人员类型
                    hasPermission(allUserList)
                } else { //如果限制了人员类型
                    val typeList = findSumCombination(allUserList, userTypes)
                    hasPermission(typeList)
                }
            } else { //不在
                false
            }
        }
        return hasPermission
    }

    /**
     * Returns true at the first matching user and false for an empty list. Achievement-share users
     * only grant access if they are the current user; every other role is delegated to the
     * ViewContract permission check for that user.
     */
    private fun hasPermission(allUserList: List<Pair<Int, List<String>>>): Boolean {
        allUserList.forEach { pair ->
            pair.second.forEach { user ->
                val hasPermission = if (pair.first == ACHIEVEMENT) {
                    //判断是否是业绩分享比例
                    Session.getPKUser() == user
                } else {
                    DalvedorPermission.hasPermission(
                        PermissionType.ViewContract,
                        user
                    )
                }
                if (hasPermission) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Finds a subset of elements whose flags add up exactly to target, by depth-first search that
     * stops at the first hit. Because the flags are distinct powers of two, the subset is exactly
     * the set bits of target. Example: target 5 first tries CONTRACTOR(1) plus CREATOR(2), which
     * leaves 2 that no later flag fits. CREATOR is then dropped, and EXECUTOR(4) brings remaining
     * to 0, giving [CONTRACTOR, EXECUTOR]. Bits with no matching flag give an empty list, which
     * hasPermission treats as no access.
     */
    private fun findSumCombination(
        elements: List<Pair<Int, List<String>>>,
        target: Int
    ): List<Pair<Int, List<String>>> {
        var result = emptyList<Pair<Int, List<String>>>()
        fun backtrack(index: Int, remaining: Int, current: MutableList<Pair<Int, List<String>>>) {
            if (remaining == 0) {
                result = current.toList()
                return
            }
            for (i in index until elements.size) {
                if (elements[i].first <= remaining) {
                    current.add(elements[i])
                    backtrack(i + 1, remaining - elements[i].first, current)
                    // Once a match is stored, each recursion level returns at once instead of
                    // backtracking further.
                    if (result.isNotEmpty()) return
                    current.removeAt(current.size - 1)
                }
            }
        }
        backtrack(0, target, mutableListOf())
        return result
    }

    //是否可以查看合同明细
    private fun canViewContract(contractDateStr: String, before: Int): Boolean {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val contractDate = Calendar.getInstance()
        contractDate.time = sdf.parse(contractDateStr) as Date
        val now = Calendar.getInstance()
        //往前推一定月份
        val startTime = Calendar.getInstance()
        startTime.add(Calendar.MONTH, before)
        return contractDate.after(startTime) && contractDate.before(now)
    }

    /**
     * Loading stays visible until the observer accepts a response or the failure callback runs.
     */
    private fun getContractDetail() {
        showLoading()
        ContractDetailManager.getContractDetail(
            pkDealContract,
            getDeletedCallback(),
            getContractDetailFailed()
        )
    }

    /**
     * Each call builds a new callback, and the tip dialog closes the screen when dismissed.
     */
    private fun getDeletedCallback(): () -> Unit = {
        DalvedorMaterialDialog.showTipDialog(this,"该合同已被删除，无法查看！"){
            finish()
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the button, which finishes the
     * activity.
     */
    private fun getContractDetailFailed(): (Throwable) -> Unit = {
        it.printStackTrace()
        AlertDialog.Builder(this)
                .setMessage("该合同无权限查看")
                .setPositiveButton("确定") { _, _ ->
                    finish()
                }
                .setCancelable(false)
                .show()
        hideLoading()
    }

    private fun initTabAdapter() {
        contractTabAdapter = ContractDetailTabAdapter()
        findViewById<RecyclerView>(R.id.rvContractDetailTab).layoutManager = GridLayoutManager(this, tabNames.size)
        findViewById<RecyclerView>(R.id.rvContractDetailTab).adapter = contractTabAdapter
        contractTabAdapter.setNewData(tabNames)
        changeViewPager(chooseTab)
        contractTabAdapter.setOnItemClickListener { _, _, position ->
            changeViewPager(position)
        }
    }

    /**
     * Uses select 0 for the chosen tab and 1 for every other tab, then redraws the strip and moves
     * the pager.
     */
    private fun changeViewPager(position: Int) {
        for (i in tabNames.indices) {
            if (i == position) {
                tabNames[position].select = 0
            } else {
                tabNames[i].select = 1
            }
        }
        chooseTab = position
        contractTabAdapter.notifyDataSetChanged()
        findViewById<NoScrollViewPager>(R.id.vpContractDetail).currentItem = position
    }

    override fun initEvent() {
        val titleBar = findViewById<TitleBar>(R.id.tbContractDetailTitle)
        titleBar.setMenuTextColor(ContextCompat.getColor(this, R.color.theme_color))
        titleBar.setOnBackClickListener {
            finish()
        }
        titleBar.setOnMenuClickListener {
            val intent = Intent(this, FollowUpRecordActivity::class.java)
            intent.putExtra("pkDealContract", pkDealContract)
            // The follow-up screen can send back a result code that onActivityResult uses to
            // trigger a refetch.
            this.startActivityForResult(intent, DEFAULT_REQUEST)
        }
        //提醒
        titleBar.setOnMenu2ClickListener {
            // The cached model is null until a detail has loaded, in which case the tap does
            // nothing.
            val model = ContractDetailManager.getContractModel()
            if (null != model) {
                LauncherNew.enterContractRemind(
                    pkDealContract,
                    model.getPKUser(),
                    model.getHouseType()
                )
            }
        }
    }

    override fun onDestroy() {
        // Cleared before super so the manager's shared contract data does not carry over to the
        // next detail screen.
        ContractDetailManager.clear()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The first chain checks the REFRESH_CONTRACT result code and then the REFRESH_CONTRACT
        // request code. The second chain, checked independently, covers DEFAULT_RESULT and
        // REFRESH_AND_ERP. These refetches skip showLoading, so the current pages stay visible
        // until the observer swaps the adapter.
        if (resultCode == REFRESH_CONTRACT) {
            ContractDetailManager.getContractDetail(
                pkDealContract,
                getDeletedCallback(),
                getContractDetailFailed()
            )
            if (data != null) {
                val extras = data.extras
                if (extras != null) {
                    // Extras may carry ERP data for an SMS prompt, shown alongside the refetch.
                    showSmsDialog(extras)
                }
            }
        } else if (requestCode == REFRESH_CONTRACT) {
            ContractDetailManager.getContractDetail(
                pkDealContract,
                getDeletedCallback(),
                getContractDetailFailed()
            )
        }
        if (resultCode == DEFAULT_RESULT) {
            ContractDetailManager.getContractDetail(
                pkDealContract,
                getDeletedCallback(),
                getContractDetailFailed()
            )

        } else if (resultCode == REFRESH_AND_ERP) {
            ContractDetailManager.getContractDetail(
                pkDealContract,
                getDeletedCallback(),
                getContractDetailFailed()
            )
            if (data != null) {
                val extras = data.extras
                if (extras != null) {
                    showSmsDialog(extras)
                }
            }
        }
    }

    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshContract(event: RefreshContractEvent) {
        // Refetches with the loading indicator, then shows an SMS dialog only when the event
        // carries ERP data.
        getContractDetail()
        val erp = event.erp
        if (erp != null) {
            showSmsDialog(erp.model, erp.operateType, erp.approvalType, erp.objectId)
        }
    }

    private fun showSmsDialog(extras: Bundle) {
        // Returns quietly if the key is missing or holds some other type; the three ints default
        // to 0 when absent.
        val erpModel = extras.getSerializable("erpModel") ?: return
        if (erpModel is CreateErpDialogModel) {
            val objectId = extras.getInt("objectId", 0)
            val operateType = extras.getInt("operateType", 0)
            val approvalType = extras.getInt("approvalType", 0)
            showSmsDialog(erpModel, operateType, approvalType, objectId)
        } else {
            return
        }
    }

    fun showSmsDialog(model: CreateErpDialogModel, operateType: Int, approvalType: Int, objectId: Int) {
        // Copies the model's SMS fields together with the operation, approval and object ids into
        // one parameter object, and hands it to ErpDialogManager to build the dialog.
        ErpDialogManager.createDialog(
            this, supportFragmentManager, MobileSendErpSmsParameterModel(
                model.erpType,
                model.houseType,
                model.pkObject,
                model.cellphones,
                model.smsArguments,
                operateType,
                approvalType,
                objectId
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refreshEvent: RefreshCEventBean) {
        // Any attachment refresh event reloads the whole contract, with the loading indicator
        // shown.
        getContractDetail()
    }
}
