/*
 * Shows one deduct-cost record of a contract and lets the user delete it, open it for editing,
 * approve it or reverse its approval, and browse its attachments. The entry mode decides how data
 * arrives: mode 1 watches the manager's contractDetail through mContractObserver, while any other
 * mode asks the manager to load the contract by the record key and then reads the contract, record
 * and brokerage records on each update. Every update rebuilds the screen through initObtainView,
 * which fills the views via setDeductInfo and rebinds the buttons. The status field carries the
 * requested approval state from approveDeductCostRecord to its result callbacks.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.activity.BaseContractActivity
import com.dalvedor.module.biz.mine.contract.detail.adapter.ContractFunctionPicAdapater
import com.dalvedor.module.biz.mine.contract.detail.event.ContractErpModel
import com.dalvedor.module.biz.mine.contract.detail.event.RefreshContractEvent
import com.dalvedor.module.biz.mine.contract.detail.utils.ApprovalUtils
import com.dalvedor.module.biz.mine.contract.detail.utils.CPermissionUtils
import com.dalvedor.module.sdk.app.erpSms.CreateErpDialogModel
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.domain.model.AttachCommonModel
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.contract.AttachmentModel
import com.dalvedor.module.sdk.domain.model.contract.BrokerageRecodModel
import com.dalvedor.module.sdk.domain.model.contract.DeductCostRecordModel
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.contracts.ContractDetailResponse
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.attachment.AttachmentViewerActivity
import com.dalvedor.module.sdk.ui.attachment.RemoveAttachmentEvent
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.RemarkMoreUtils
import com.dalvedor.module.sdk.utils.ToastUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Data comes from the manager returned by getManager() in the base class. Each contractDetail
 * emission overwrites the models below and rebinds every listener, so the listeners always read
 * the latest record.
 */
class ContractDeductCostDetailActivity : BaseContractActivity() {

    private var contractModel = ContractModel()
    private var brokerageRecords = ArrayList<BrokerageRecodModel>()
    private var deductModel = DeductCostRecordModel()
    /**
     * Server paths handed to functionPicAdapter. Click positions from the adapter are used as
     * indexes into the non-deleted attachments, so this list and attachmentList have to stay in
     * step.
     */
    private var mImgPathList = ArrayList<String>()
    private var functionPicAdapter = ContractFunctionPicAdapater()
    /**
     * Full attachment list for the record. In onActivityResult and receive it also keeps entries
     * whose deleteStatus is not 0.
     */
    private val attachmentList = mutableListOf<AttachmentModel>()

    /**
     * Defaults to 1, which equals FROM_COMMISSION. Any other value, such as FROM_APPROVAL, takes
     * the load-by-key path in initData.
     */
    private val enterType by lazy { intent.getIntExtra("enterType", 1) }
    private val pkDeductCostRecord by lazy {
        // Falls back to an empty string when the extra is absent. The lookups in initData then
        // have no record key to match.
        intent.getStringExtra("PKDeductCostRecord") ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_contract_deduct_cost_detail_layout
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The shared mContractObserver is used here so that the delete handler can detach it later
        // with removeObserver.
        if (enterType == 1) {
            getManager().apply {
                contractDetail.observe(this@ContractDeductCostDetailActivity, mContractObserver)
            }
        } else {
            getManager().apply {
                // The emitted value is ignored. The contract and the record are read back through
                // getContractModel and getDeductByPKDeduct, and the screen is built only when both
                // are non-null.
                contractDetail.observe(this@ContractDeductCostDetailActivity) {
                    getContractModel()?.let { model ->
                        contractModel = model
                        getDeductByPKDeduct(pkDeductCostRecord)?.let { deductModel ->
                            this@ContractDeductCostDetailActivity.deductModel = deductModel
                            brokerageRecords = getBrokerageRecordsByPKDeduct(deductModel.PKBrokerageRecord)
                            initObtainView()
                        }
                    }
                }
                // Starts the load for this record. The callback shows a dialog that cannot be
                // cancelled, and its only button finishes the activity.
                getContractDetailByPKDeduct(pkDeductCostRecord) {
                    AlertDialog.Builder(this@ContractDeductCostDetailActivity)
                        .setMessage("该扣费记录无权限查看")
                        .setPositiveButton("确定") { _, _ ->
                            finish()
                        }.setCancelable(false)
                        .show()
                }
            }
        }
    }

    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(this)
        // Horizontal layout, so attachment thumbnails scroll sideways in one row.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.contract_commission_picrecycle).apply {
            layoutManager = linearLayoutManager
        }
    }


    /**
     * Called again on every contract update. setOnMenuClickListener replaces the previous
     * listener, so listeners do not pile up.
     */
    private fun initObtainView() {
        setDeductInfo()
        findViewById<TitleBar>(R.id.ccm_detail_title).setOnMenuClickListener {
            // The permission is checked against the contract owner's PKUser, not only against the
            // current user.
            if (!DalvedorPermission.hasPermission(PermissionType.AddDeductCost, contractModel.PKUser)) {
                ToastUtils.showWarnMsg(this, "您没有添加扣费记录的权限")
                return@setOnMenuClickListener
            }
            if (deductModel.status == 1) {
                ToastUtils.showWarnMsg(this, "已审核的记录无法修改")
                return@setOnMenuClickListener
            }
            // Tells the edit screen whether the record is linked to a brokerage record, meaning
            // its key is not the all-zero GUID.
            var isFromBrokerage =
                deductModel.PKBrokerageRecord != "00000000-0000-0000-0000-000000000000"
            ContractAddDeductCostActivity.showFromDeductCost(
                this@ContractDeductCostDetailActivity,
                pkDeductCostRecord, isFromBrokerage
            )
        }

    }

    /**
     * Fills every field from deductModel and wires the delete and approve buttons. It also reloads
     * the attachments from the manager, which replaces any list that onActivityResult or receive
     * set earlier.
     */
    private fun setDeductInfo() {
        if (deductModel.PKBrokerageRecord == "00000000-0000-0000-0000-000000000000"
        ) {
            // 没有返佣
            findViewById<LinearLayout>(R.id.llFrom).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llPic).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llFrom).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llPic).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.deduct_type).text = deductModel.deductCostType
        findViewById<TextView>(R.id.deduct_price).text = deductModel.amount
        // Only status 0 is labelled for approval. Any other status is labelled for reversal, which
        // matches the branch approveDeductCostRecord takes.
        if (deductModel.status == 0) {
            findViewById<TextView>(R.id.contract_opera_two).text = "审核"
        } else {
            findViewById<TextView>(R.id.contract_opera_two).text = "反审核"
        }


        findViewById<TextView>(R.id.deduct_cost_from).text =
            getManager().getDeductFromTextByPKBrokerageRecord(deductModel.PKBrokerageRecord)

        findViewById<TextView>(R.id.contract_remark).text = deductModel.description

        if (deductModel.status == 1) {
            findViewById<LinearLayout>(R.id.approval_ll).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.approval_time_ll).visibility = View.VISIBLE

            // An empty approver key or the all-zero GUID leaves the approver text unchanged.
            if (!TextUtils.isEmpty(deductModel.PKApprover) && deductModel.PKApprover!= "00000000-0000-0000-0000-000000000000") {
                findViewById<TextView>(R.id.deduct_approval_person).text =
                    RemarkMoreUtils.selectNameFromDB(deductModel.PKApprover)
            }
            if (!TextUtils.isEmpty(deductModel.approveTime)) {
                // 去掉秒的小数部分
                val dotIndex = deductModel.approveTime.lastIndexOf(".")
                findViewById<TextView>(R.id.deduct_approval_time).text =
                    if (dotIndex >= 0) deductModel.approveTime.substring(0, dotIndex) else deductModel.approveTime
            }

        } else {
            findViewById<LinearLayout>(R.id.approval_ll).visibility = View.GONE
            findViewById<LinearLayout>(R.id.approval_time_ll).visibility = View.GONE


        }

        findViewById<TextView>(R.id.contract_opera_one).text = "删除"
        findViewById<TextView>(R.id.contract_opera_one).setOnClickListener {
            if (!DalvedorPermission.hasPermission(
                    PermissionType.DeleteDeductCost,
                    contractModel.PKUser
                )
            ) {
                ToastUtils.showWarnMsg(this, "您没有删除扣除费用的权限")
                return@setOnClickListener
            }
            // A true result from CPermissionUtils.isCheckContract aborts the action. The same
            // check guards the approve button below.
            if (CPermissionUtils.isCheckContract(contractModel.status, this)) {
                return@setOnClickListener
            }
            if (deductModel.status == 1) {
                ToastUtils.showWarnMsg(this, "已审核的记录无法删除")
                return@setOnClickListener
            }

            showLoading()
            getManager().deleteDeductCostRecord(deductModel.PKDeductCostRecord) {
                hideLoading()
                if (it) {
                    // Detaching the observer stops later contractDetail updates from re-running
                    // initObtainView for a record that no longer exists. Only the mode-1 observer
                    // is removed here.
                    getManager().contractDetail.removeObserver(mContractObserver)
                    ToastUtils.showShortMsg(this, "删除成功")
                    postFinish(RefreshContractEvent())
                } else {
                    ToastUtils.showShortMsg(this, "删除失败")
                }
            }
        }
        findViewById<TextView>(R.id.contract_opera_two).setOnClickListener {
            if (CPermissionUtils.isCheckContract(contractModel.status, this)) {
                return@setOnClickListener
            }
            // Fetches the approval users with the fixed arguments 17 and 1 for this contract. The
            // third element of the result holds the user keys checked below.
            SendSystemMessageToUser.getApprovalUsers(
                17,
                1,
                contractModel.PKDealContract,
                contractModel.houseType
            ) {
                // Being listed as an approver is enough to approve. Otherwise the needed
                // permission depends on whether the record has a brokerage link:
                // ApprovalDeductCost when it does not, ApprovalDeductedCost when it does.
                if (it.third.contains(Session.getPKUser())) {
                    //我是审批人  允许操作
                    approveDeductCostRecord()
                } else {
                    if ((if (deductModel.PKBrokerageRecord == "00000000-0000-0000-0000-000000000000") DalvedorPermission.hasPermission(
                            PermissionType.ApprovalDeductCost,
                            contractModel.PKUser
                        ) else DalvedorPermission.hasPermission(
                            PermissionType.ApprovalDeductedCost,
                            contractModel.PKUser
                        ))
                    ) {
                        approveDeductCostRecord()
                    } else {
                        ToastUtils.showWarnMsg(this, "无权限操作")
                    }
                }
            }
        }

        attachmentList.clear()
        mImgPathList.clear()
        // All attachments are reloaded here without filtering by deleteStatus, unlike
        // onActivityResult and receive.
        attachmentList.addAll(getManager().getDeductAttachments(deductModel.PKDeductCostRecord))
        if (attachmentList.size > 0) {
            findViewById<TextView>(R.id.no_pic_content).visibility = View.GONE
            for (it in attachmentList) {
                mImgPathList.add(it.fileServerPath)
            }
            // The adapter is attached only when there are attachments to show. When the list is
            // empty, only notifyDataSetChanged is called.
            findViewById<RecyclerView>(R.id.contract_commission_picrecycle).apply {
                adapter = functionPicAdapter
            }
            functionPicAdapter.setNewData(mImgPathList)
        } else {
            findViewById<TextView>(R.id.no_pic_content).visibility = View.VISIBLE
            functionPicAdapter.notifyDataSetChanged()
        }

        // The viewer receives only attachments with deleteStatus 0, and the clicked adapter
        // position is used as the index into that filtered list.
        functionPicAdapter.setOnItemClickListener { _, _, position ->
            var list: ArrayList<AttachmentModel> = ArrayList()
            for (i in attachmentList.indices) {
                if (attachmentList[i].deleteStatus == 0) {
                    list.add(attachmentList[i])
                }
            }
            val commonModel = AttachCommonModel(
                contractModel.PKDealContract,
                contractModel.houseType,
                contractModel.PKUser
            )
            // Passes deductModel.status, so the viewer knows the record's approval state.
            AttachmentViewerActivity.startActivity(
                this,
                commonModel,
                list,
                position,
                1,
                deductModel.status
            )
        }
        //处理备注
        findViewById<TextView>(R.id.contract_remark).post {
            // Runs inside post, after the remark text set above has gone through layout, so
            // RemarkMoreUtils sees the rendered text when it decides whether to show the more
            // link.
            RemarkMoreUtils.showOrHide(
                findViewById(R.id.contract_remark),
                findViewById(R.id.contract_more_remark)
            )
        }
        // Toggles the remark between its short and full display through RemarkMoreUtils.
        findViewById<TextView>(R.id.contract_more_remark).setOnClickListener {
            RemarkMoreUtils.changeShowMore(
                findViewById(R.id.contract_remark),
                findViewById(R.id.contract_more_remark)
            )
        }
    }

    /**
     * Requested target state: 1 for approve, 0 for reverse. It keeps its last value when
     * approveDeductCostRecord returns early. The result callbacks read it to choose their
     * messages.
     */
    private var status = 2
    private fun approveDeductCostRecord() {
        if (this.deductModel.status == 0) {

            // A missing approval config counts as one level. More than one level blocks approving
            // from this screen.
            val approval = SendSystemMessageToUser.queryApproval(17)
            if ((approval?.levelCount ?: 1) > 1) {
                ToastUtils.showWarnMsg(this, "该审批已启用多级审批，请您在审批管理列表中进行审批！")
                return
            }
            // For a record linked to a brokerage record, the remaining balance must cover the
            // amount. For example, a balance of 300.0 against an amount of "500" shows the
            // shortfall message and stops.
            if (deductModel.PKBrokerageRecord != "00000000-0000-0000-0000-000000000000") {
                val balance = getManager().getDeductedBalanceByPKBrokerageRecord(
                    deductModel.PKBrokerageRecord
                )
                if (balance < deductModel.amount.toDouble()) {
                    ToastUtils.showShortMsg(
                        this,
                        "余额不足，所选款项还剩${getManager().formatAmount(balance)}元可分，您可以选择其他款项或分多次添加"
                    )
                    return
                }
            }
            // Only an unapproved record, status 0, is approved. Any other status goes to reversal
            // at 0 without the level or balance checks.
            status = 1
        } else {
            status = 0
        }

        // Fills a missing approver with the current user directly on deductModel before it is
        // sent, so this change persists for later calls.
        if (TextUtils.isEmpty(deductModel.PKApprover) || deductModel.PKApprover == "00000000-0000-0000-0000-000000000000") {
            deductModel.PKApprover = Session.getPKUser()
        }
        showLoading()
        getManager().approveDeductCostRecord(
            deductModel.PKDeductCostRecord,
            deductModel.PKApprover,
            status,
            approveDeductCostRecordSuccess(),
            approveDeductCostRecordFailed()
        )

    }

    /**
     * The Int passed to the callback is handed to ApprovalUtils.createApproval and to
     * ContractErpModel. The value -1 skips only createApproval.
     */
    private fun approveDeductCostRecordSuccess(): (Int) -> Unit {
        return {
            hideLoading()
            // When opened from approval, the screen reports result code 100 and closes. It does
            // not post RefreshContractEvent.
            if (enterType == FROM_APPROVAL) {
                ToastUtils.showShortMsg(
                    this,
                    if (status != 0) "审核成功" else "反审核成功"
                )
                setResult(100)
                finish()
            } else {
                if (status == 0) {
                    ToastUtils.showShortMsg(
                        this,
                        "反审核成功"
                    )
                    postFinish(RefreshContractEvent())
                } else {
                    // The approval is only created for a result other than -1, but the
                    // RefreshContractEvent below is posted in both cases.
                    if (it != -1) {
                        ApprovalUtils.createApproval(
                            it,
                            this.deductModel.amount,
                            this.deductModel.deductCostType,
                            2,
                            deductModel.PKUserCreator
                        )
                    }
                    // After a successful approval the event carries a CreateErpDialogModel, with a
                    // phone looked up from the contract creator's key, for whoever handles
                    // RefreshContractEvent. No success toast is shown on this path.
                    postFinish(
                        RefreshContractEvent(
                            ContractErpModel(
                                CreateErpDialogModel(
                                    20,
                                    contractModel.houseType,
                                    deductModel.PKDeductCostRecord,
                                    ErpDialogManager.getSmsReceiverPhone(contractModel.PKUserCreator)
                                ),
                                1,
                                17,
                                it
                            )
                        )
                    )
                }
            }
        }
    }

    private fun approveDeductCostRecordFailed(): (String) -> Unit {
        return {
            hideLoading()
            // A non-empty error text from the manager is shown as it is. Otherwise a generic
            // message is chosen from status.
            if (TextUtils.isEmpty(it)) {
                if (status == 0) {
                    ToastUtils.showShortMsg(
                        this,
                        "反审核失败"
                    )
                } else {
                    ToastUtils.showShortMsg(
                        this,
                        "审核失败"
                    )
                }
            } else {
                ToastUtils.showShortMsg(this, it)
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts a result code of 1 with data from any request code. It keeps every returned
        // attachment but shows only those whose deleteStatus is 0.
        if (resultCode == 1 && data != null) {
            mImgPathList.clear()
            attachmentList.clear()
            val list =
                data.getParcelableArrayListExtra<AttachmentModel>("ImagePathList") ?: arrayListOf()
            attachmentList.addAll(list)
            for (it in list) {
                if (it.deleteStatus == 0) {
                    mImgPathList.add(it.fileServerPath)
                }
            }
            functionPicAdapter.setNewData(mImgPathList)
            functionPicAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Ignores null emissions. A record key that no longer matches leaves an empty
     * DeductCostRecordModel, so the screen is still rebuilt.
     */
    private val mContractObserver = Observer<ContractDetailResponse?> {
        if (it == null) return@Observer
        contractModel = it.ContractModel
        brokerageRecords = getManager().getBrokerageRecords()
        deductModel = getManager().getDeductByPKDeduct(pkDeductCostRecord) ?: DeductCostRecordModel()
        initObtainView()
    }

    /**
     * Delivered on the main thread, because it updates the adapter. It only arrives because
     * useEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receive(event: RemoveAttachmentEvent) {
        // Events with index 4 are ignored. Any other index replaces both lists, using the same
        // deleteStatus filter as onActivityResult.
        if (event.index == 4) {
            return
        }
        mImgPathList.clear()
        attachmentList.clear()
        attachmentList.addAll(event.attachmentModel)
        for (it in event.attachmentModel) {
            if (it.deleteStatus == 0) {
                mImgPathList.add(it.fileServerPath)
            }
        }
        functionPicAdapter.setNewData(mImgPathList)
        functionPicAdapter.notifyDataSetChanged()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object {

        const val FROM_COMMISSION = 1
        const val FROM_APPROVAL = 2

        /**
         * Opens the screen in FROM_COMMISSION mode, so initData takes the mContractObserver path.
         */
        fun showFromCommission(context: Context, PKDeductCostRecord: String) {
            val intent =
                Intent(context, ContractDeductCostDetailActivity::class.java).apply {
                    putExtra(
                        "enterType",
                        FROM_COMMISSION
                    )
                    putExtra("PKDeductCostRecord", PKDeductCostRecord)
                }
            context.startActivity(intent)
        }

    }
}
