/*
 * Lets an agent request a change to the owners' phone numbers, or, when isDelete is set, the
 * removal of the owners, as an approval of type 1. initView reads the owners from
 * houseDetailResponse to fill in the original phones and names. The save click checks the input,
 * then gets the approval status and approver list from SendSystemMessageToUser.getApprovalUsers,
 * and createApproval posts an ApprovalModel. A status of 0 also sends the approvers a system
 * message. On success the activity returns RESULT_OK and closes, and both back paths go through a
 * confirmation dialog first.
 */
package com.dalvedor.module.biz.house.approval.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalvedor.module.biz.house.databinding.ActivityHouseApprovalCustomerBinding
import com.dalvedor.module.sdk.app.HouseInfo
import com.dalvedor.module.sdk.domain.messages.MsgApproval
import com.dalvedor.module.sdk.domain.model.ApprovalModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson

/**
 * 业主电话修改审核申请：原电话、新电话和理由提交审批，审批通过后生效
 */
class HouseApprovalCustomerActivity : BaseVmVbActivity<BaseViewModel, ActivityHouseApprovalCustomerBinding>() {

    /**
     * Passed to the approver lookup, to HouseInfo.getHouseInfo and to ApprovalModel.houseType.
     */
    @BundleParams("houseType")
    var houseType = 0

    /**
     * Supplies the owners and pkHouse. When it is null, the owner fields stay empty and
     * createApproval returns without sending anything.
     */
    @BundleParams("houseDetailResponse")
    var houseDetailResponse: HouseDetailResponse? = null

    /**
     * 删除业主时只填理由
     */
    @BundleParams("isDelete")
    var isDelete = false

    /**
     * The decoded phones of all owners joined by commas. They are shown in plain form and encoded
     * again only when argumentsJson is built.
     */
    private var originPhone = ""

    override fun initView(savedInstanceState: Bundle?) {
        val customers = houseDetailResponse?.houseCustomers ?: arrayListOf()
        // For example, owners whose decoded phones are "A" and "B" give "A,B". With no owners the
        // result is "", and the row is hidden below.
        originPhone = customers.joinToString(",") { EncodeUtils.decodeString(it.cellphone) }
        mViewBind.run {
            titleBar.setTitleText(if (isDelete) "删除业主申请" else "修改业主电话申请")
            tvOriginPhone.text = originPhone
            llOriginPhone.visibility = if (TextUtils.isEmpty(originPhone)) View.GONE else View.VISIBLE
            // The owners' names are filled in every mode but shown only in delete mode;
            // createApproval reads this text back into applyContent.
            tvChangePerson.text = customers.joinToString(",") { it.customerName }
            llChangePerson.visibility = if (isDelete) View.VISIBLE else View.GONE
            // In delete mode the new-phone field is hidden, and the phone check at save is skipped
            // for that mode.
            etPhone.visibility = if (isDelete) View.GONE else View.VISIBLE
        }
    }

    override fun createObserver() {
    }

    override fun initEvent() {
        mViewBind.run {
            titleBar.setOnBackClickListener {
                onBackPressed()
            }
            tvSave.setOnShakeLessClickListener {
                // The phone is trimmed, but the reason is used as typed.
                val phone = etPhone.text.toString().trim()
                val reason = etReason.text.toString()
                if (!isDelete && TextUtils.isEmpty(phone)) {
                    "请填写新的业主电话".toast()
                } else if (TextUtils.isEmpty(reason)) {
                    "请填写更改理由".toast()
                } else {
                    val pkHouse = houseDetailResponse?.house?.pkHouse ?: ""
                    // The callback's second value becomes approvalStatus and its third is the list
                    // of users to notify.
                    SendSystemMessageToUser.getApprovalUsers(1, 1, pkHouse, houseType) {
                        createApproval(pkHouse, phone, reason, it.second, it.third)
                    }
                }
            }
        }
    }

    private fun createApproval(pkHouse: String, phone: String, reason: String, approvalStatus: Int, users: ArrayList<String>) {
        // Without house details no approval is built, and nothing is shown to the user.
        val detail = houseDetailResponse ?: return
        val houseInfo = SendSystemMessageToUser.cutDetailInfo(HouseInfo.getHouseInfo(detail, houseType))
        val approval = ApprovalModel()
        approval.pkCompany = Session.getPKCompany()
        approval.type = 1
        approval.houseType = houseType
        // For example, a phone change reads "【房源】<info>,【业主电话】A->B,【更改理由】<reason>". A delete
        // request names the owners from tvChangePerson instead.
        approval.applyContent = if (isDelete) "【房源】$houseInfo,【删除业主】${mViewBind.tvChangePerson.text},【更改理由】$reason"
        else "【房源】$houseInfo,【业主电话】$originPhone->$phone,【更改理由】$reason"
        approval.pkObject = pkHouse
        // Both phones are encoded with EncodeUtils before going into the JSON. In delete mode,
        // phone is whatever the hidden field holds.
        approval.argumentsJson = Gson().toJson(mapOf(
            "houseInfo" to houseInfo, "reason" to reason, "isDelete" to isDelete,
            "originCellphone" to EncodeUtils.encodeString(originPhone), "cellphone" to EncodeUtils.encodeString(phone)
        ))
        approval.pkUserCreator = Session.getPKUser()
        approval.createTime = DateUtils.getTimeByFormat("yyyy-MM-dd HH:mm:ss", null)
        approval.approvalStatus = approvalStatus
        ApiManager.getInstance().getHouseDetailService().createApproval(approval)
            .compose(RxKtSchedulers.transform("HouseApprovalCustomerActivity"))
            .doOnSubscribe { showLoading() }
            .doOnNext {
                val id = it.data
                // Success needs isOk and a positive approval id. An ok response with a missing or
                // non-positive id matches neither branch, so the page stays open with no message.
                if (it.isOk && id != null && id > 0) {
                    // Status 0 means the request awaits approval, so approvers get a type-110
                    // system message and the "审批后生效" toast. Any other status shows "申请成功".
                    if (approvalStatus == 0) {
                        val msg = MsgApproval()
                        msg.title = Session.getUserName() + "的业主信息修改申请"
                        msg.content = arrayListOf("${Session.getUserName()}发起了业主信息修改申请,请尽快处理", "房源: $houseInfo")
                        msg.approvalID = id
                        msg.approvalType = approval.type
                        SendSystemMessageToUser.sendSystemMessage(110, msg, users)
                    }
                    (if (approvalStatus == 0) "申请已提交，审批后生效" else "申请成功").toast()
                    // RESULT_OK tells the caller the request went through.
                    setResult(Activity.RESULT_OK)
                    finish()
                } else if (!it.isOk) {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate { dismissLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Back always asks first. Only the right-hand button closes.
     */
    override fun onBackPressed() {
        CommonDoubleDialog(this, "", "是否退出编辑页面（信息不保存）", "取消", "确定").run {
            // finish() is called without setResult here, so the caller receives RESULT_CANCELED.
            onRightClick = {
                finish()
            }
            show()
        }
    }
}
