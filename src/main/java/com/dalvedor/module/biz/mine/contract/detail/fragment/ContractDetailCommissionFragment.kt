/*
 * Shows a contract's commission records and its two groups of deduct cost records as three tabs,
 * and lets the user add, approve, reverse-approve or delete them. Each emission of
 * ContractDetailManager.contractDetail refills the three lists and the money totals, then slideTo
 * moves the tab indicator and showInfo binds the matching list to one shared RecyclerView. A long
 * press on a row builds a popup that stores the row position, its current status and the target
 * status in fields, and the async callbacks later read those fields. A long press must therefore
 * come before any callback, and a new long press overwrites the state that a pending callback will
 * read. Successful changes post a RefreshCEventBean on EventBus.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.biz.mine.contract.detail.ContractDetailActivity
import com.dalvedor.module.biz.mine.contract.detail.adapter.DeductAdapter
import com.dalvedor.module.biz.mine.contract.detail.commission.ContractAddCommissionActivity
import com.dalvedor.module.biz.mine.contract.detail.commission.adapter.CommissionAdapter
import com.dalvedor.module.biz.mine.contract.detail.commission.ui.ContractCommissionDetailActivity
import com.dalvedor.module.biz.mine.contract.detail.model.SendMessModel
import com.dalvedor.module.biz.mine.contract.detail.utils.ApprovalUtils
import com.dalvedor.module.biz.mine.contract.detail.utils.CPermissionUtils
import com.dalvedor.module.sdk.app.erpSms.CreateErpDialogModel
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.contract.BrokerageRecodModel
import com.dalvedor.module.sdk.domain.model.contract.DeductCostRecordModel
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.PopArrowView
import com.dalvedor.module.sdk.ui.PopArrowWindow
import com.dalvedor.module.sdk.ui.attachment.RefreshCEventBean
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.DateUtils
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

import org.greenrobot.eventbus.EventBus

/**
 * Works through the members it gets from BaseContractFragment (layout id,
 * initView/initData/initEvent hooks, manager, showLoading/hideLoading) and handles clicks on the
 * two add buttons itself.
 */
class ContractDetailCommissionFragment : BaseContractFragment(), View.OnClickListener {

    /**
     * Selected tab: 0 shows commission records, 1 shows deductCostRecords and 2 shows
     * deductedCostRecords. It comes from the "chooseTab" argument, and each header click changes
     * it and copies it to the host activity's commissionTab.
     */
    private var tabChoose = 0

    /**
     * Commission records from the latest contract detail emission, given to commissionAdapter on
     * tab 0.
     */
    private var brokerageRecords: ArrayList<BrokerageRecodModel> = arrayListOf()
    /**
     * Deduct cost records whose PKBrokerageRecord equals the all-zero GUID, shown on tab 1.
     */
    private var deductCostRecords: List<DeductCostRecordModel> = arrayListOf()
    /**
     * Deduct cost records whose PKBrokerageRecord is any other value, shown on tab 2.
     */
    private var deductedCostRecords: List<DeductCostRecordModel> = arrayListOf()

    /**
     * Replaced on every emission and read by every permission check, so it falls back to an empty
     * ContractModel rather than holding null.
     */
    private var contractModel: ContractModel = ContractModel()
    /**
     * One adapter instance for the commission tab, kept for the fragment's life so the click
     * listeners set in initEvent stay attached.
     */
    private val commissionAdapter = CommissionAdapter()
    /**
     * Shared by tabs 1 and 2; showInfo swaps its data when the tab changes, so adapter.data always
     * holds the rows of the visible deduct tab.
     */
    private val deductAdapter = DeductAdapter()

    /**
     * The popup from the latest long press. The menu listener reads this field to dismiss it.
     */
    private var pop: PopArrowWindow? = null

    /**
     * Status that the next approve call sends, set in getTopStatusPop from the pressed row's
     * status.
     */
    var newStatus = 0
    /**
     * Status of the pressed row before the action. Callbacks use it to tell approval from reverse
     * approval.
     */
    private var currentStatus = 0
    /**
     * Adapter position of the pressed row. The callbacks use it to find the row to update or
     * remove.
     */
    private var listIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.module_mine_contract_detail_commission_fragment
    }

    /**
     * Sets only the layout manager. The adapter is attached later by showInfo, because it depends
     * on the tab.
     */
    override fun initView() {
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rvContractCommission).layoutManager = layoutManager
    }

    /**
     * Reads the tab before the observer is registered, so the first emission already renders the
     * requested tab.
     */
    override fun initData() {
        tabChoose = requireArguments().getInt("chooseTab", 0)
        initObserver()
    }

    private fun initObserver() {
        // Bound to this fragment's lifecycle, so updates arrive only while it is active. Every
        // update rebuilds all three lists from the manager, not from the emitted value.
        ContractDetailManager.contractDetail.observe(this, Observer {
            brokerageRecords = ContractDetailManager.getBrokerageRecords()

            // The same source list is split by one test into two disjoint groups, tabs 1 and 2, so
            // every deduct record lands in exactly one tab.
            deductCostRecords = ContractDetailManager.getDeductCostRecords().filter {
                it.PKBrokerageRecord == "00000000-0000-0000-0000-000000000000"
            }

            deductedCostRecords = ContractDetailManager.getDeductCostRecords().filter {
                it.PKBrokerageRecord != "00000000-0000-0000-0000-000000000000"
            }

            contractModel = ContractDetailManager.getContractModel() ?: ContractModel()

            // The totals are refreshed before slideTo so the headers and the list show the same
            // emission.
            initMoney()

            slideTo()

        })
    }

    /**
     * Binds the list of the current tab, or the empty view when that list has no rows. It has no
     * else branch, so a tab value outside 0..2 leaves the screen unchanged.
     */
    fun showInfo() {
        when (tabChoose) {
            0 -> {
                requireView().findViewById<TextView>(R.id.mission_content).text = "暂时还没有添加记录哦~"
                // For example, with 3 commission records the list is shown and the empty view
                // hidden; with 0 the empty view is shown instead.
                if (brokerageRecords.size > 0) {
                    requireView().findViewById<LinearLayout>(R.id.llCommission).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.llCommissionEmpty).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llCommission).visibility = View.GONE
                    requireView().findViewById<View>(R.id.llCommissionEmpty).visibility = View.VISIBLE
                    // tvRelatedPerformance is made visible only for an empty commission tab. The
                    // non-empty branches never touch it, so it keeps whatever visibility it had
                    // before.
                    requireView().findViewById<ShapeTextView>(R.id.tvRelatedPerformance).visibility = View.VISIBLE
                }
                // The adapter is reassigned on each call because the single RecyclerView is shared
                // by all tabs.
                requireView().findViewById<RecyclerView>(R.id.rvContractCommission).adapter = commissionAdapter
                commissionAdapter.setNewData(brokerageRecords)
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.mission_content).text = "暂时还没有扣除记录哦~"
                if (deductCostRecords.size > 0) {
                    requireView().findViewById<LinearLayout>(R.id.llCommission).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.llCommissionEmpty).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llCommission).visibility = View.GONE
                    requireView().findViewById<View>(R.id.llCommissionEmpty).visibility = View.VISIBLE
                    requireView().findViewById<ShapeTextView>(R.id.tvRelatedPerformance).visibility = View.GONE
                }
                // Tabs 1 and 2 reuse deductAdapter and differ only in the list handed to it below.
                requireView().findViewById<RecyclerView>(R.id.rvContractCommission).adapter = deductAdapter
                deductAdapter.setNewData(deductCostRecords)
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.mission_content).text = "暂时还没有扣除记录哦~"
                if (deductedCostRecords.size > 0) {
                    requireView().findViewById<LinearLayout>(R.id.llCommission).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.llCommissionEmpty).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llCommission).visibility = View.GONE
                    requireView().findViewById<View>(R.id.llCommissionEmpty).visibility = View.VISIBLE
                    requireView().findViewById<ShapeTextView>(R.id.tvRelatedPerformance).visibility = View.GONE
                }
                requireView().findViewById<RecyclerView>(R.id.rvContractCommission).adapter = deductAdapter
                deductAdapter.setNewData(deductedCostRecords)
            }
        }
    }

    /**
     * Reads the LiveData's current value rather than the observer argument; when that value is
     * null, the four totals keep their old text.
     */
    private fun initMoney() {
        ContractDetailManager.contractDetail.value?.let {
            // Receivable and received amounts for commissions and deduct costs, each passed
            // through FormatUtils.formatAchievement.
            requireView().findViewById<TextView>(R.id.tvReceivableBrokerage).text = FormatUtils.formatAchievement(it.ReceivableBrokerageAmount)
            requireView().findViewById<TextView>(R.id.tvReceivedBrokerage).text = FormatUtils.formatAchievement(it.ReceivedBrokerageAmount)
            requireView().findViewById<TextView>(R.id.tvReceivableDeduct).text = FormatUtils.formatAchievement(it.ReceivableDeductCost)
            requireView().findViewById<TextView>(R.id.tvReceivedDeduct).text = FormatUtils.formatAchievement(it.ReceivedDeductCost)
        }
    }

    /**
     * Picks the MotionLayout state for the tab, shows the header layout that fits it (brokerage
     * header for tab 0, deduct cost header for tabs 1 and 2) and then calls showInfo so the list
     * follows.
     */
    private fun slideTo() {

        val id = when (tabChoose) {
            0 -> {
                requireView().findViewById<View>(R.id.layoutBrokerageHead).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.layoutDeductCostHead).visibility = View.GONE

                // tvPerformance is visible only on the commission tab and on the fallback branch.
                requireView().findViewById<ShapeTextView>(R.id.tvPerformance).visibility=View.VISIBLE

                R.id.left
            }
            1 -> {
                requireView().findViewById<View>(R.id.layoutDeductCostHead).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.layoutBrokerageHead).visibility = View.GONE

                requireView().findViewById<ShapeTextView>(R.id.tvPerformance).visibility=View.GONE

                R.id.middle
            }
            2 -> {
                requireView().findViewById<View>(R.id.layoutDeductCostHead).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.layoutBrokerageHead).visibility = View.GONE

                requireView().findViewById<ShapeTextView>(R.id.tvPerformance).visibility=View.GONE

                R.id.right
            }
            else -> {
                requireView().findViewById<View>(R.id.layoutBrokerageHead).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.layoutDeductCostHead).visibility = View.GONE

                requireView().findViewById<ShapeTextView>(R.id.tvPerformance).visibility=View.VISIBLE

                R.id.left
            }
        }
        // Animates the tab indicator to the constraint set chosen above.
        requireView().findViewById<MotionLayout>(R.id.mlTag).transitionToState(id)

        showInfo()
    }

    /**
     * Called after the view exists; all listeners below resolve views through requireView().
     */
    override fun initEvent() {
        // Each header click updates the local tab, mirrors it to ContractDetailActivity and
        // redraws. The cast throws if the host is any other activity.
        requireView().findViewById<AppCompatTextView>(R.id.tvReceivedBrokerageAmount).setOnClickListener {
            tabChoose = 0
            (requireActivity() as ContractDetailActivity).commissionTab = 0
            slideTo()
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvReceivableDeductCost).setOnClickListener {
            tabChoose = 1
            (requireActivity() as ContractDetailActivity).commissionTab = 1
            slideTo()
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvReceivedDeductCost).setOnClickListener {
            tabChoose = 2
            (requireActivity() as ContractDetailActivity).commissionTab = 2
            slideTo()
        }

        // Both add buttons go to onClick, which picks commission or deduct cost from tabChoose.
        requireView().findViewById<ShapeTextView>(R.id.add_commission_or_deduct).setOnClickListener(this)
        requireView().findViewById<ShapeTextView>(R.id.tvAdd).setOnClickListener(this)

        // Opens the commission detail by indexing brokerageRecords with the adapter position,
        // while the deduct handler below reads the adapter's own data.
        commissionAdapter.setOnItemClickListener { adapter, _, position ->
            ContractCommissionDetailActivity.startFromContractDetail(requireContext(), brokerageRecords[position].PKBrokerageRecord)
        }

        // Opens the detail of the tapped deduct record by its PKDeductCostRecord, so the same
        // handler serves tabs 1 and 2.
        deductAdapter.setOnItemClickListener { adapter, view, position ->
            val deductCostRecordModel = adapter.data[position] as DeductCostRecordModel
            ContractDeductCostDetailActivity.showFromCommission(requireContext(), deductCostRecordModel.PKDeductCostRecord)
        }

        // Builds the status popup for the pressed commission row and shows it above the row.
        // Returning true consumes the long press so no normal click follows.
        commissionAdapter.setOnItemLongClickListener { adapter, view, position ->
            val location = IntArray(2)
            view.getLocationInWindow(location)
            pop = getTopStatusPop(
                    1, position, (commissionAdapter.data[position] as BrokerageRecodModel).status
            )
            // Centers the popup on the row: a row 1080 px wide and a popup 300 px wide give x =
            // 390.
            val x = (view.width - pop!!.measuredWidth) / 2
            // Converts the row's window y to a position below the status bar by subtracting the
            // status bar height.
            val y: Int = location[1] - DisplayUtil.getStatusBarHeight(activity)
            if (null != pop) {
                pop!!.show(x, y)
            }
            true
        }

        // Same placement as the commission handler, with type 2 so the popup acts on deduct cost
        // records.
        deductAdapter.setOnItemLongClickListener { adapter, view, position ->
            val location = IntArray(2)
            view.getLocationInWindow(location)
            pop = getTopStatusPop(
                    2,
                    position,
                    (deductAdapter.data[position] as DeductCostRecordModel).status
            )
            val x = (view.width - pop!!.measuredWidth) / 2
            val y: Int = location[1] - DisplayUtil.getStatusBarHeight(activity)
            if (null != pop) {
                pop!!.show(x, y)
            }
            true
        }

        // Opens the contract's performance screen unless CPermissionUtils.isCheckContract returns
        // true for the contract status.
        requireView().findViewById<ShapeTextView>(R.id.tvPerformance).setOnShakeLessClickListener {
            if (!CPermissionUtils.isCheckContract(contractModel.status, requireActivity())) {
                Launcher.enterContractPerformanceActivity(contractModel.PKDealContract)
            }
        }

        // Same action as tvPerformance, reached from the empty commission view.
        requireView().findViewById<ShapeTextView>(R.id.tvRelatedPerformance).setOnShakeLessClickListener {
            if (!CPermissionUtils.isCheckContract(contractModel.status, requireActivity())) {
                Launcher.enterContractPerformanceActivity(contractModel.PKDealContract)
            }
        }

    }

    /**
     * The add buttons check the add permission for contractModel.PKUser before opening the add
     * screen; when it is missing, a warning toast appears and nothing opens.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.add_commission_or_deduct || v.id == R.id.tvAdd) {
            if (tabChoose == 0) {
                if (!DalvedorPermission.hasPermission(
                                PermissionType.AddCommissionRecord, contractModel.PKUser
                        )
                ) {
                    ToastUtils.showWarnMsg(activity, "您没有添加佣金记录的权限")
                    return
                }
                // Tab 0 adds a commission record.
                ContractAddCommissionActivity.startFromContractDetail(requireContext())
            } else {
                if (!DalvedorPermission.hasPermission(PermissionType.AddDeductCost, contractModel.PKUser)) {
                    ToastUtils.showWarnMsg(activity, "您没有添加扣除费用的权限")
                    return
                }

                // Tabs 1 and 2 share the add deduct cost screen; the flag is true only on tab 2.
                ContractAddDeductCostActivity.showFromCommission(requireContext(), tabChoose == 2)
            }
        }
    }

    /**
     * Builds the two-item menu for a row and stores the shared state that the later callbacks
     * read. Type 1 means a commission row, any other type a deduct cost row.
     */
    private fun getTopStatusPop(
            type: Int,
            position: Int,
            status: Int
    ): PopArrowWindow {
        // An approved row (status 1) is offered reverse approval and delete; any other status is
        // offered approval and delete.
        val menuList = if (status == 1) {
            listOf("反审核", "删除")
        } else {
            listOf("审核", "删除")
        }
        // Both holders start as empty models, and only the one that matches type is replaced with
        // the pressed row, so the menu closure captures that row.
        var broker = BrokerageRecodModel()
        var deduct = DeductCostRecordModel()
        if (type == 1) {
            broker = commissionAdapter.data[position]
        } else {
            deduct = deductAdapter.data[position]
        }
        // Status 0 or 3 gives target 1 (approve), and every other status gives 0; for example, a
        // row with status 1 gets newStatus 0, so the action reverses approval.
        newStatus = if (status == 0 || status == 3) 1 else 0
        currentStatus = status
        listIndex = position
        return PopArrowWindow(requireActivity(), menuList, object : PopArrowView.OnClickListener {
            override fun onClick(clickIndex: Int) {
                // Menu index 0 is approve or reverse approve, index 1 is delete. Both stop first
                // when isCheckContract returns true for the contract.
                if (clickIndex == 0) {
                    if (CPermissionUtils.isCheckContract(contractModel.status, requireActivity())) {
                        return
                    }
                    if (type == 1) {
                        showCommissionDialog(broker)
                    } else {
                        showDeductDialog(deduct)
                    }
                } else if (clickIndex == 1) {
                    if (CPermissionUtils.isCheckContract(contractModel.status, requireContext())) {
                        return
                    }
                    if (type == 1) {
                        // Approved commission records are refused before the permission check.
                        if (broker.status == 1) {
                            ToastUtils.showWarnMsg(activity, "已审核的佣金记录无法删除")
                            return
                        }
                        if (!DalvedorPermission.hasPermission(
                                        PermissionType.DeleteCommissionRecord, contractModel.PKUser
                                )
                        ) {
                            ToastUtils.showWarnMsg(
                                    activity,
                                    "您没有删除佣金记录的权限"
                            )
                            return
                        }
                        showLoading()
                        // Deletion goes through the status-change call with target status 2. Both
                        // callbacks are passed, and getDeleteCallback removes the row at
                        // listIndex.
                        manager.setBrokerageRecordStatusMobile(
                                broker.PKBrokerageRecord,
                                broker.status,
                                2,
                                getApprovalCallback(),
                                getDeleteCallback()
                        )
                    } else {
                        // Approved deduct records are refused before the permission check.
                        if (deduct.status == 1) {
                            ToastUtils.showWarnMsg(activity, "已审核的扣除费用无法删除")
                            return
                        }
                        if (!DalvedorPermission.hasPermission(
                                        PermissionType.DeleteDeductCost, contractModel.PKUser
                                )
                        ) {
                            ToastUtils.showWarnMsg(
                                    activity,
                                    "您没有删除扣除费用的权限"
                            )
                            return
                        }
                        showLoading()
                        // The deduct delete result is handled inline, using the position captured
                        // when the popup was built.
                        manager.deleteDeductCostRecord(deduct.PKDeductCostRecord) {
                            hideLoading()
                            if (it) {
                                deductAdapter.remove(position)
                                deductAdapter.notifyDataSetChanged()
                                // When the last row goes, showInfo runs again to switch to the
                                // empty view.
                                if (deductAdapter.data.size <= 0) {
                                    showInfo()
                                }
                                // Tells listeners on EventBus that the contract data changed after
                                // a successful delete.
                                EventBus.getDefault().post(RefreshCEventBean())
                                ToastUtils.showShortMsg(activity, "删除成功")
                            } else {
                                ToastUtils.showShortMsg(activity, "删除失败")
                            }
                        }
                    }
                }
                // Reached only when no guard above returned, so a refused action leaves the popup
                // open.
                if (null != pop) {
                    pop!!.dismiss()
                }
            }
        })
    }

    /**
     * Handles a commission delete result: it hides the loader and, on success, removes the row at
     * listIndex and falls back to the empty view when no rows remain.
     */
    private fun getDeleteCallback(): (Boolean) -> Unit = {
        hideLoading()
        if (it) {
            commissionAdapter.remove(listIndex)
            commissionAdapter.notifyDataSetChanged()
            ToastUtils.showShortMsg(activity, "删除成功")
            EventBus.getDefault().post(RefreshCEventBean())
            if (commissionAdapter.data.size <= 0) {
                showInfo()
            }
        } else {
            ToastUtils.showShortMsg(activity, "删除失败")
        }
    }

    /**
     * Handles a commission status change. On success it writes newStatus into the adapter row and
     * sets the brokerageRecords entry to 0 after a reverse approval or to 1 after an approval.
     */
    private fun getApprovalCallback(): (SendMessModel) -> Unit = {
        hideLoading()
        if (it.isApproval) {
            (commissionAdapter.data[listIndex] as BrokerageRecodModel).status = newStatus
            commissionAdapter.notifyDataSetChanged()
            if (currentStatus == 1) {
                brokerageRecords[listIndex].status = 0
            } else {
                brokerageRecords[listIndex].status = 1
                // An approval record is created only when the returned id is not -1. The SMS
                // dialog below is shown after every forward approval, even for id -1.
                if (it.id != -1) {
                    ApprovalUtils.createApproval(
                            it.id,
                            brokerageRecords[listIndex].amount,
                            brokerageRecords[listIndex].brokerageType,
                            1,
                            brokerageRecords[listIndex].PKUserCreator
                    )
                }
                showBrokerageRecordSmsDialog(brokerageRecords[listIndex].PKBrokerageRecord, it.id)
            }
            // The totals are redrawn from the current LiveData value, because approving changes
            // the received amounts.
            initMoney()
            EventBus.getDefault().post(RefreshCEventBean())
        }
        showToast(it.isApproval, it.msg)
    }

    /**
     * Failure path for the deduct approve call: it hides the loader and shows the server message
     * as a failed toast.
     */
    private fun getFailedCallback(): (String) -> Unit = {
        hideLoading()
        showToast(false, it)
    }

    /**
     * Success path for the deduct approve call: it writes newStatus into the row at listIndex, and
     * only after a forward approval (previous status 0 or 3) creates the approval record and
     * offers the SMS dialog.
     */
    private fun getSuccessCallback(): (Int) -> Unit = {
        hideLoading()
        val item = deductAdapter.data[listIndex] as DeductCostRecordModel
        item.status = newStatus
        deductAdapter.notifyDataSetChanged()
        if (currentStatus == 0 || currentStatus == 3) {
            // An approval record is created only when the returned id is not -1; the SMS dialog is
            // still shown for -1.
            if (it != -1) {
                ApprovalUtils.createApproval(
                        it,
                        item.amount,
                        item.deductCostType,
                        2,
                        item.PKUserCreator
                )
            }
            showDeductCostSmsDialog(item.PKDeductCostRecord, it)
        }
        EventBus.getDefault().post(RefreshCEventBean())
        showToast(true, "")
    }

    /**
     * 佣金记录审核
     */
    private fun showCommissionDialog(broker: BrokerageRecodModel) {
        // Reverse approval of an approved record needs one of two permissions: one when
        // receiveTime is in the current month, another otherwise.
        if (broker.status == 1) {
            if (DateUtils.isCurrentMonth(broker.receiveTime)) {
                if (!DalvedorPermission.hasPermission(PermissionType.ApprovalReverseCommissionRecord, contractModel.PKUser)) {
                    ToastUtils.showWarnMsg(activity, "您没有反审核当月佣金的权限")
                    return
                }
            } else {
                if (!DalvedorPermission.hasPermission(PermissionType.ApprovalReverseOtherCommissionRecord, contractModel.PKUser)) {
                    ToastUtils.showWarnMsg(activity, "您没有反审核跨月佣金的权限")
                    return
                }
            }
            // Asks for confirmation first, because the message warns that reversing removes the
            // deduct costs and performance splits tied to this commission.
            DalvedorMaterialDialog.Builder(requireContext()).title("提醒").content("反审核后该笔佣金关联的扣除费用和业绩分成将被删除，需要重新添加，确定要继续吗？")
                    .positive("确定") {
                        showLoading()
                        manager.setBrokerageRecordStatusMobile(
                                broker.PKBrokerageRecord,
                                broker.status,
                                newStatus,
                                getApprovalCallback(),
                                getDeleteCallback()
                        )
                    }
                    .negativeText("取消")
                    .show()
        } else {
            // Approval of an unapproved record stops when approval type 16 has more than one
            // level; a missing configuration counts as one level.
            val approval = SendSystemMessageToUser.queryApproval(16)
            val levelCount = approval?.levelCount ?: 1
            if (levelCount > 1) {
                ToastUtils.showWarnMsg(activity, "该审批已启用多级审批，请您在审批管理列表中进行审批！")
                return
            }

            // The current user may approve when the returned approver list (third) contains them;
            // otherwise the ApprovalCommissionRecord permission decides.
            SendSystemMessageToUser.getApprovalUsers(
                    16, 1, contractModel.PKDealContract,
                    contractModel.houseType
            ) {
                if (it.third.contains(Session.getPKUser())) {
                    showLoading()
                    manager.setBrokerageRecordStatusMobile(
                            broker.PKBrokerageRecord,
                            broker.status,
                            newStatus,
                            getApprovalCallback(),
                            getDeleteCallback()
                    )

                } else if (DalvedorPermission.hasPermission(PermissionType.ApprovalCommissionRecord, contractModel.PKUser)) {
                    showLoading()
                    manager.setBrokerageRecordStatusMobile(
                            broker.PKBrokerageRecord,
                            broker.status,
                            newStatus,
                            getApprovalCallback(),
                            getDeleteCallback()
                    )
                } else {
                    ToastUtils.showWarnMsg(activity, "无权限操作")
                }
            }

        }

    }

    /**
     * 扣除费用审核
     */
    private fun showDeductDialog(deduct: DeductCostRecordModel) {
        // Approval users for type 17 are fetched first; a listed approver goes straight to
        // approveDeductCostRecord.
        SendSystemMessageToUser.getApprovalUsers(
                17, 1, contractModel.PKDealContract,
                contractModel.houseType
        ) {
            if (it.third.contains(Session.getPKUser())) {
                approveDeductCostRecord(deduct)
            } else {
                // Users not on the approver list need a permission, and which one is checked
                // follows the same all-zero GUID test that splits tabs 1 and 2.
                if (deduct.PKBrokerageRecord == "00000000-0000-0000-0000-000000000000") {
                    if (DalvedorPermission.hasPermission(
                                    PermissionType.ApprovalDeductCost,
                                    contractModel.PKUser
                            )
                    ) {
                        approveDeductCostRecord(deduct)
                    } else {
                        ToastUtils.showWarnMsg(activity, "无权限操作")
                    }
                } else {
                    if (DalvedorPermission.hasPermission(
                                    PermissionType.ApprovalDeductedCost,
                                    contractModel.PKUser
                            )
                    ) {
                        approveDeductCostRecord(deduct)
                    } else {
                        ToastUtils.showWarnMsg(activity, "无权限操作")
                    }
                }
            }
        }
    }

    /**
     * Runs the checks before a deduct record status change and then sends it; the checks apply
     * only when the record is not yet approved (status other than 1).
     */
    private fun approveDeductCostRecord(deduct: DeductCostRecordModel) {
        if (deduct.status != 1) {
            val approval = SendSystemMessageToUser.queryApproval(17)
            val levelCount = approval?.levelCount ?: 1
            // Multi-level approval for type 17 is refused here, the same rule used for commissions
            // with type 16.
            if (levelCount > 1) {
                ToastUtils.showWarnMsg(activity, "该审批已启用多级审批，请您在审批管理列表中进行审批！")
                return
            }
            // Records whose PKBrokerageRecord is not the all-zero GUID must fit the remaining
            // balance: a balance of 500 and an amount of 800 show the balance toast and stop.
            if (deduct.PKBrokerageRecord != "00000000-0000-0000-0000-000000000000") {
                val money = manager.getDeductedBalanceByPKBrokerageRecord(deduct.PKBrokerageRecord)
                if (money < deduct.amount.toDouble()) {
                    ToastUtils.showShortMsg(
                            requireContext(), "余额不足，所选款项还剩${
                        manager.formatAmount(money)
                    }元可分，您可以选择其他款项或分多次添加"
                    )
                    return
                }
            }
        }

        // An empty or all-zero approver is replaced by the current user before the call.
        if (TextUtils.isEmpty(deduct.PKApprover) || deduct.PKApprover == "00000000-0000-0000-0000-000000000000") {
            deduct.PKApprover = Session.getPKUser()
        }

        showLoading()
        // Results go to getSuccessCallback or getFailedCallback, and both read listIndex and
        // newStatus.
        manager.approveDeductCostRecord(
                deduct.PKDeductCostRecord,
                deduct.PKApprover,
                newStatus, getSuccessCallback(), getFailedCallback()
        )
    }

    /**
     * 显示 短信配置弹窗
     */
    private fun showBrokerageRecordSmsDialog(pkBrokerageRecord: String, objectId: Int) {
        // Builds the SMS dialog model from the record key and the phone of the contract creator.
        // The dialog is shown only when the host is ContractDetailActivity.
        val dialogModel = CreateErpDialogModel(
                19,
                contractModel.houseType,
                pkBrokerageRecord,
                ErpDialogManager.getSmsReceiverPhone(contractModel.PKUserCreator)
        )
        if (activity is ContractDetailActivity) {
            (activity as ContractDetailActivity).showSmsDialog(
                    dialogModel, 1, 16, objectId
            )
        }
    }

    /**
     * 显示 短信配置弹窗
     */
    private fun showDeductCostSmsDialog(pkBrokerageRecord: String, objectId: Int) {
        // Same flow as the commission SMS dialog, with different type codes; it receives the
        // deduct cost record key from getSuccessCallback.
        val dialogModel = CreateErpDialogModel(
                20,
                contractModel.houseType,
                pkBrokerageRecord,
                ErpDialogManager.getSmsReceiverPhone(contractModel.PKUserCreator)
        )
        if (activity is ContractDetailActivity) {
            (activity as ContractDetailActivity).showSmsDialog(
                    dialogModel, 1, 17, objectId
            )
        }
    }

    /**
     * With an empty message, the text is built from currentStatus and the result: currentStatus 1
     * with success gives the reverse-approval success text. Otherwise the given message is shown
     * unchanged.
     */
    private fun showToast(isApproval: Boolean, msg: String) {
        if (TextUtils.isEmpty(msg)) {
            val status = if (currentStatus == 1) "反审核" else "审核"
            val b = if (isApproval) "成功" else "失败"
            ToastUtils.showShortMsg(activity, "${status}${b}")
        } else {
            ToastUtils.showShortMsg(
                    activity,
                    msg
            )
        }
    }

}
