/*
 * Shows one commission record of a contract and lets the user edit, delete, approve or
 * reverse-approve it. Data comes from the manager's contractDetail stream, which observeData
 * watches; initData also asks the manager for the record by pkBrokerage unless the screen was
 * started with enterType 1. Each non-null detail replaces commissionModel and contractModel and
 * redraws the screen through showCommissionDetailInfo. The delete and approval handlers first set
 * the shared status field to the target status and then call setBrokerageRecordStatusMobile, and
 * both callbacks read that same field to choose their messages, so status must be set before each
 * request is sent. Attachment removals arrive as EventBus events, and edited models can come back
 * through onActivityResult.
 */
package com.dalvedor.module.biz.mine.contract.detail.commission.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.biz.mine.contract.activity.BaseContractActivity
import com.dalvedor.module.biz.mine.contract.detail.adapter.ContractFunctionPicAdapater
import com.dalvedor.module.biz.mine.contract.detail.commission.ContractAddCommissionActivity
import com.dalvedor.module.biz.mine.contract.detail.event.ContractErpModel
import com.dalvedor.module.biz.mine.contract.detail.event.RefreshContractEvent
import com.dalvedor.module.biz.mine.contract.detail.model.SendMessModel
import com.dalvedor.module.biz.mine.contract.detail.utils.ApprovalUtils
import com.dalvedor.module.biz.mine.contract.detail.utils.CPermissionUtils
import com.dalvedor.module.sdk.app.erpSms.CreateErpDialogModel
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.domain.model.AttachCommonModel
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.contract.AttachmentModel
import com.dalvedor.module.sdk.domain.model.contract.BrokerageRecodModel
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.attachment.AttachmentViewerActivity
import com.dalvedor.module.sdk.ui.attachment.RemoveAttachmentEvent
import com.dalvedor.module.sdk.utils.RemarkMoreUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.DateUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

import kotlinx.android.synthetic.main.module_mine_contract_commission_detail_layout.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 合同->佣金记录->详情
 */
class ContractCommissionDetailActivity : BaseContractActivity() {

    /**
     * Target status of the pending status request: the delete button sets it to 2 and the approval
     * button to 0 or 1. The callbacks read it after the request returns, so it only has meaning
     * once a handler has set it.
     */
    private var status = 2
    /**
     * Replaced as a whole by the observer and by onActivityResult; until then the permission
     * checks read a default-constructed model.
     */
    private var contractModel = ContractModel()
    private var commissionModel = BrokerageRecodModel()

    /**
     * File paths shown by the picture adapter, rebuilt from attachmentList on every redraw and on
     * every removal event.
     */
    private var mImgPathList = arrayListOf<String>()
    private var functionPicAdapter = ContractFunctionPicAdapater()
    /**
     * Attachment models behind the pictures; a picture click hands a filtered copy of them to the
     * viewer.
     */
    private var attachmentList = arrayListOf<AttachmentModel>()
    /**
     * 1 when started through startFromContractDetail, otherwise 0 because that is the default when
     * the extra is absent.
     */
    private val enterType by lazy {
        intent.getIntExtra("enterType", 0)
    }
    /**
     * Key of the commission record; an empty string when the extra is missing.
     */
    private val pkBrokerage by lazy {
        intent.getStringExtra("pkBrokerage") ?: ""
    }

    /**
     * With enterType 1 no request is made here, so the screen fills only from what contractDetail
     * emits; the observer is registered in both cases.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //不是以startFromContractDetail方式进入时才去请求
        if(enterType != 1) {
            // The lambda shows a non-cancelable dialog saying the record can't be viewed, whose
            // only button finishes the activity, and then draws the current models behind it.
            getManager().getContractDetailByPKBroker(pkBrokerage) {
                val activity = this
                AlertDialog.Builder(this)
                        .setMessage("该佣金记录无权限查看")
                        .setPositiveButton("确定") { _, _ ->
                            activity.finish()
                        }
                        .setCancelable(false)
                        .show()
                initObtainView()
            }
        }
        observeData()
    }

    private fun observeData(){
        val activity = this
        // Null emissions are ignored. For each detail the record is looked up again by
        // pkBrokerage, and if none matches, an empty BrokerageRecodModel is used so the view shows
        // default values.
        getManager().contractDetail.observe(this) { detailResponse ->
            if(detailResponse == null) return@observe
            commissionModel = manager.getBrokerageRecordByPKBrokerage(pkBrokerage) ?: BrokerageRecodModel()
            contractModel = detailResponse.ContractModel
            activity.initObtainView()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_contract_commission_detail_layout
    }

    /**
     * Pictures scroll horizontally. The first action button is labelled as delete, and the
     * listeners are wired here through initEvent.
     */
    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        contract_commission_picrecycle.layoutManager = linearLayoutManager
        contract_opera_one.text = "删除"
        initEvent()
    }

    private fun initObtainView() {
        showCommissionDetailInfo()
    }

    override fun initEvent() {
        // Edit from the title menu requires the add-record permission for the contract's user and
        // refuses approved records (status 1) before opening the editor with the record key.
        ccm_detail_title.setOnMenuClickListener {
            if (!DalvedorPermission.hasPermission(PermissionType.AddCommissionRecord, contractModel.pkUser)) {
                ToastUtils.showWarnMsg(this, "您没有修改佣金记录的权限")
                return@setOnMenuClickListener
            }

            if (commissionModel.status == 1) {
                ToastUtils.showWarnMsg(this, "已审核的记录无法修改")
                return@setOnMenuClickListener
            }

            ContractAddCommissionActivity.startFromCommissionDetail(this, pkBrokerage)
        }

        val activity = this
        // Checks run in order: delete permission, then the contract check (a true result aborts),
        // then refusal of approved records. Only after all three pass is status set to 2, the
        // loading view shown and the request sent.
        contract_opera_one.setOnClickListener {
            if (!DalvedorPermission.hasPermission(PermissionType.DeleteCommissionRecord, contractModel.pkUser)) {
                ToastUtils.showWarnMsg(activity, this.resources.getString(R.string.module_mine_contract_detail_delete_content))
                return@setOnClickListener
            }
            if (CPermissionUtils.isCheckContract(activity.contractModel.status, activity)) return@setOnClickListener
            if (activity.commissionModel.status == 1) {
                ToastUtils.showWarnMsg(activity,"已审核的记录无法删除")
                return@setOnClickListener
            }
            activity.status = 2
            showLoading()
            getManager().setBrokerageRecordStatusMobile(
                    activity.commissionModel.PKBrokerageRecord,
                    activity.commissionModel.status,
                    activity.status,
                    activity.getApprovalCallback(),
                    activity.getDeleteCallback())
        }
        // The contract check is done here, while the approval permission checks are done later
        // inside showCautionsDialog.
        contract_opera_two.setOnClickListener {
            if (CPermissionUtils.isCheckContract(activity.contractModel.status, activity)) return@setOnClickListener
            // Target status sent to the server: a pending (0) or rejected (3) record becomes
            // approved (1); any other current status becomes 0. The dialog takes the reverse-approval path only when
            // the record is currently approved (1).
            activity.status = if (activity.commissionModel.status == 0 || activity.commissionModel.status == 3) 1 else 0
            activity.showCautionsDialog(activity.commissionModel.status == 1)
        }
    }

    /**
     * A non-empty brokerageType text takes precedence over the type code; for example, an empty
     * brokerageType with type 300 shows 贷款服务费, and any code outside the four listed shows 其他.
     */
    private fun showCommissionDetailInfo() {
        //title
        val txCommission = if (TextUtils.isEmpty(commissionModel.brokerageType)) {
            when (commissionModel.type) {
                100 -> "中介服务费"
                200 -> "代办过户费"
                300 -> "贷款服务费"
                400 -> "违约金"
                else -> "其他"
            }
        } else {
            commissionModel.brokerageType
        }
        commission_type_name.text = txCommission
        //来源
        commission_part.text = ContractDetailManager.getSoureTypeName(commissionModel.sourceType)
        //支付方式
        payment_type.text = when (commissionModel.paymentType) {
            100 -> "现金"
            200 -> "支付宝"
            300 -> "微信支付"
            400 -> "银行转账"
            500 -> "支票"
            else -> "其他"
        }
        //实收金额
        commission_money_num.text = commissionModel.amount
        //收款时间
        if (!TextUtils.isEmpty(commissionModel.receiveTime)) {
            // Keeps only the text before the first space. For example, "A B" shows "A", and an
            // empty value leaves the previous text in place.
            commission_time.text = commissionModel.receiveTime.split(" ")[0]
        }
        //付款人
        if (!TextUtils.isEmpty(commissionModel.PKUserBrokerage) && commissionModel.PKUserBrokerage != "00000000-0000-0000-0000-000000000000") {
            // Runs only when the payer key passes both checks; otherwise the field keeps its
            // previous text.
            payment_person.text = RemarkMoreUtils.selectNameFromDB(commissionModel.PKUserBrokerage)
        }
        // Statuses 0 and 3 share the 审核 button and hide the approval block. Every other value is
        // shown as approved, with the approver and time filled in when present.
        when (commissionModel.status) {
            0, 3 -> {
                contract_opera_two.text = "审核"
                commission_status.text = if (commissionModel.status == 0) "待审" else "被驳回"
                rlApproval.visibility = View.GONE
            }
            else -> {
                contract_opera_two.text = "反审核"
                commission_status.text = "已审"
                rlApproval.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(commissionModel.pkUserOperator) && commissionModel.pkUserOperator != "00000000-0000-0000-0000-000000000000") {
                    approval_person.text = RemarkMoreUtils.selectNameFromDB(commissionModel.pkUserOperator)
                }
                if (!TextUtils.isEmpty(commissionModel.operationTime)) {
                    // Drops the last "." and everything after it, so "x.120" becomes "x"; a value
                    // with no dot is shown unchanged.
                    approval_time.text = commissionModel.operationTime.substringBeforeLast(".")
                }
            }
        }
        tvSerialNumber.text = commissionModel.serialNumber
        //备注
        contract_remark.post {
            RemarkMoreUtils.showOrHide(contract_remark, contract_more_remark)
        }
        contract_remark.text = if (TextUtils.isEmpty(commissionModel.description)) "" else commissionModel.description
        contract_more_remark.setOnShakeLessClickListener {
            RemarkMoreUtils.changeShowMore(contract_remark, contract_more_remark)
        }
        //图片
        attachmentList.clear()
        // Attachments are reloaded from the manager by record key on each redraw. The adapter is
        // attached and given paths only when there is at least one attachment; otherwise the
        // no-picture placeholder is shown and the adapter is just notified.
        attachmentList.addAll(manager.getBrokerageRecordAttachments(commissionModel.PKBrokerageRecord))
        mImgPathList.clear()
        if (attachmentList.size > 0) {
            no_pic_content.visibility = View.GONE
            attachmentList.indices.forEach { index ->
                mImgPathList.add(attachmentList[index].fileServerPath)
            }
            contract_commission_picrecycle.adapter = functionPicAdapter
            functionPicAdapter.setNewData(mImgPathList)
        } else {
            no_pic_content.visibility = View.VISIBLE
            functionPicAdapter.notifyDataSetChanged()
        }
        // The viewer receives only attachments with deleteStatus 0, together with the clicked
        // adapter position, a fixed 1 and the record's current status.
        functionPicAdapter.setOnItemClickListener { _, _, position ->
            val viewerAttachmentList = arrayListOf<AttachmentModel>()
            attachmentList.forEach { attachmentModel ->
                if (attachmentModel.deleteStatus == 0) {
                    viewerAttachmentList.add(attachmentModel)
                }
            }
            val attachCommonModel = AttachCommonModel(contractModel.pkDealContract, contractModel.houseType, contractModel.pkUser)
            AttachmentViewerActivity.startActivity(this, attachCommonModel, viewerAttachmentList, position, 1, commissionModel.status)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1024 carries updated models; a missing commission extra falls back to an
        // empty record before the redraw.
        if (resultCode == 1024) {
            commissionModel = data?.getParcelableExtra("commissionModel") ?: BrokerageRecodModel()
            contractModel = data?.getSerializableExtra("contractModel") as ContractModel
            showCommissionDetailInfo()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread. Events with index 5 are ignored; any other event replaces
     * attachmentList with the event's models and shows only the paths of those with deleteStatus
     * 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receive(event: RemoveAttachmentEvent) {
        if (event.index == 5) return
        mImgPathList.clear()
        attachmentList.clear()
        attachmentList.addAll(event.attachmentModel)
        attachmentList.indices.forEach { index ->
            if (attachmentList[index].deleteStatus == 0) {
                mImgPathList.add(attachmentList[index].fileServerPath)
            }
        }
        functionPicAdapter.setNewData(mImgPathList)
        functionPicAdapter.notifyDataSetChanged()
    }

    /**
     * The reverse-approval branch picks the required permission by whether receiveTime falls in
     * the current month, then asks for confirmation, because reversing deletes the linked
     * deductions and performance splits. The request is sent only when the user confirms.
     */
    private fun showCautionsDialog(isDisapproval: Boolean) {
        if (isDisapproval) {
            //反审核
            if (DateUtils.isCurrentMonth(commissionModel.receiveTime)) {
                if (!DalvedorPermission.hasPermission(PermissionType.ApprovalReverseCommissionRecord, contractModel.pkUser)) {
                    ToastUtils.showWarnMsg(this, "您没有反审核当月佣金的权限")
                    return
                }
            } else {
                if (!DalvedorPermission.hasPermission(PermissionType.ApprovalReverseOtherCommissionRecord, contractModel.pkUser)) {
                    ToastUtils.showWarnMsg(this, "您没有反审核跨月佣金的权限")
                    return
                }
            }
            //走反审核流程
            DalvedorMaterialDialog.Builder(this)
                    .title("提醒")
                    .content("反审核后该笔佣金关联的扣除费用和业绩分成将被删除，需要重新添加，确定要继续吗？")
                    .positive("确定") {
                        it.dismiss()
                        showLoading()
                        getManager().setBrokerageRecordStatusMobile(
                                commissionModel.PKBrokerageRecord,
                                commissionModel.status,
                                status,
                                getApprovalCallback(),
                                getDeleteCallback())
                    }
                    .negativeText("取消")
                    .show()
        } else {
            //走审核流程
            val model = SendSystemMessageToUser.queryApproval(16)
            if ((model?.levelCount ?: 1) > 1) {
                ToastUtils.showWarnMsg(this, "该审批已启用多级审批，请您在审批管理列表中进行审批！")
                return
            }

            // Users listed in the result's third component submit directly; anyone else needs the
            // approve-record permission, or gets a warning and no request is sent.
            SendSystemMessageToUser.getApprovalUsers(16, 1, contractModel.pkDealContract,
                    contractModel.houseType)
            {
                if (it.third.contains(Session.getPKUser())) {
                    showLoading()
                    getManager().setBrokerageRecordStatusMobile(
                        commissionModel.PKBrokerageRecord,
                        commissionModel.status,
                        status,
                        getApprovalCallback(),
                        getDeleteCallback())
                } else {
                    if (DalvedorPermission.hasPermission(PermissionType.ApprovalCommissionRecord, contractModel.pkUser)) {
                        showLoading()
                        getManager().setBrokerageRecordStatusMobile(
                            commissionModel.PKBrokerageRecord,
                            commissionModel.status,
                            status,
                            getApprovalCallback(),
                            getDeleteCallback())
                    } else {
                        ToastUtils.showWarnMsg(this, "无权限操作")
                    }
                }
            }
        }
    }

    /**
     * 删除结果回调，完成后刷新主页面并关闭
     */
    private fun getDeleteCallback(): (Boolean) -> Unit {
        // Success or failure messages are shown only for a delete (status 2). Every call, whatever
        // the status, posts a refresh event and finishes the screen.
        return { persist: Boolean ->
            hideLoading()
            if (status == 2) {
                //删除操作
                if (persist) {
                    ToastUtils.showShortMsg(this, "删除成功")
                } else {
                    ToastUtils.showShortMsg(this, "删除失败")
                }
            }
            //更新主页面
            postFinish(RefreshContractEvent())
        }
    }

    /**
     * On success with status 0, a reverse approval is reported and the screen finishes. On any
     * other successful status, an approval entry is created when id is not -1, and an ERP dialog
     * model is built and sent with the refresh event. The returned message is toasted when it is
     * not empty. On failure, status 0 shows the reverse-approval failure and every other status
     * shows the approval failure.
     */
    private fun getApprovalCallback(): (it: SendMessModel) -> Unit {
        return { it: SendMessModel ->
            hideLoading()
            if (it.isApproval) {
                if (status == 0) {
                    //反审核成功
                    ToastUtils.showShortMsg(this, "反审核成功")
                    postFinish(RefreshContractEvent())
                } else {
                    if (it.id != -1) {
                        ApprovalUtils.createApproval(
                            it.id,
                            commissionModel.amount,
                            commissionModel.brokerageType,
                            1,
                            commissionModel.PKUserCreator)
                    }
                    val erpDialogModel = CreateErpDialogModel(
                        19,
                        contractModel.houseType,
                        commissionModel.PKBrokerageRecord,
                        ErpDialogManager.getSmsReceiverPhone(contractModel.pkUserCreator)
                    )
                    postFinish(RefreshContractEvent(ContractErpModel(erpDialogModel, 1, 16, it.id)))
                    if (!TextUtils.isEmpty(it.msg)) ToastUtils.showWarnMsg(this, it.msg)
                }
            } else {
                if (status == 0) {
                    ToastUtils.showShortMsg(this, "反审核失败")
                } else {
                    ToastUtils.showShortMsg(this, "审核失败")
                }
            }
        }
    }

    companion object {

        /**
         * Passes enterType 1, so initData skips its own fetch and the screen depends on
         * contractDetail.
         */
        fun startFromContractDetail(context: Context, pkBrokerage:String){
            val intent = Intent(context, ContractCommissionDetailActivity::class.java)
            intent.putExtra("enterType", 1)
            intent.putExtra("pkBrokerage", pkBrokerage)
            context.startActivity(intent)
        }
    }

}
