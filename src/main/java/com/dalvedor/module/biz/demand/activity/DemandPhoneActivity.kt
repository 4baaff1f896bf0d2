/*
 * Lets the user request a change to a customer's phone number, optionally naming a different staff
 * member, and reports the outcome to the rest of the app through EventBus. On submit, the typed
 * number and reason are checked, an ApprovalModel carrying a Gson-encoded argument object is
 * built, and it is handed to the view model's createApproval. When createApprovalLiveData emits
 * the new approval key, getApprovalUsers decides between two outcomes. Either the approvers are
 * notified and the change is reported as pending, or it is reported as applied with the new
 * number. The phone field is written on submit and read later in the observer, so it links the two
 * steps.
 */
package com.dalvedor.module.biz.demand.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.dalvedor.module.biz.demand.databinding.ActivityDemandPhoneBinding
import com.dalvedor.module.biz.demand.event.DemandPhoneEvent
import com.dalvedor.module.biz.demand.viewmodel.DemandPhoneViewModel
import com.dalvedor.module.biz.demand.viewmodel.DemandViewModel
import com.dalvedor.module.sdk.domain.messages.MsgApproval
import com.dalvedor.module.sdk.domain.model.ApprovalModel
import com.dalvedor.module.sdk.domain.model.DemandEditEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.approval.model.AJsonModel
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.DateUtils
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.VerifyUtils
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

class DemandPhoneActivity :
    BaseVmVbActivity<DemandPhoneViewModel, ActivityDemandPhoneBinding>() {

    /**
     * Read under the same extra key that instance() writes; shown on screen, compared against the
     * new number, and written into both the approval text and the message.
     */
    @BundleParams("originPhone")
    private val originPhone: String = ""

    /**
     * 客源主体实体
     */
    @BundleParams("demandEntity")
    private var demandEntity = DemandEditEntity()

    private lateinit var demandViewModel: DemandViewModel
    /**
     * Starts as the signed-in user and is replaced by the staff picker's result; its pkUser
     * becomes the PKUserChange argument of the approval.
     */
    private var staffBean: SelectPeopleEntity.StaffBean
    /**
     * Normalized new number from the last submit; the observer reads it later, so it must already
     * hold the submitted value when the approval result arrives.
     */
    private var phone: String = ""

    init {
        // Only the name and user key come from Session; the other two fields stay blank until a
        // staff member is picked.
        staffBean = SelectPeopleEntity.StaffBean(
            Session.getUserName(),
            Session.getPKUser(),
            "",
            ""
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.tvChangeName.text = staffBean.userName
        mViewBind.tvOriginPhone.text = originPhone
    }

    override fun createObserver() {
        demandViewModel = ViewModelProvider(this)[DemandViewModel::class.java]
        // Runs once per created approval, with pkApproval being the key the view model emits; the
        // callback below chooses the outcome from the pair of values it gets back.
        mViewModel.createApprovalLiveData.observe(this) { pkApproval ->
            SendSystemMessageToUser.getApprovalUsers(
                5,
                1,
                demandEntity.companyDemandData.pkHouseDemand,
                demandEntity.houseType
            ) {
                var event = DemandPhoneEvent()
                // When the second value is 0, the change goes through approval and the third value
                // is the recipient list; any other value is treated as an immediate change.
                if (it.second == 0) {
                    val title = Session.getUserName() + "的客户电话变更申请"
                    val approvalMsgContent: ArrayList<String> = ArrayList()
                    approvalMsgContent.add(Session.getUserName() + "发起了客户电话变更申请，请尽快处理")
                    approvalMsgContent.add("电话：" + originPhone + "->" + phone)
                    approvalMsgContent.add(
                        "客源编号：" + demandEntity.companyDemandData.demandNumber
                    )
                    val pushMsgBean = MsgApproval(
                        5, pkApproval,
                        title,
                        approvalMsgContent
                    )
                    // The screen closes and the pending event is posted only from this callback,
                    // so the activity stays open until the message call completes.
                    SendSystemMessageToUser.sendSystemMessage(
                        110,
                        pushMsgBean,
                        it.third
                    ) {

                        "申请已提交，审批后生效".toast()
                        event.isApproval = true
                        EventBus.getDefault().post(event)
                        finish()
                    }
                } else {
                    "修改成功".toast()
                    // Only this branch sets event.phone, so listeners get the new number only when
                    // no approval is pending.
                    event.isApproval = false
                    event.phone = phone
                    EventBus.getDefault().post(event)
                    finish()
                }
            }
        }
    }

    override fun initEvent() {
        mViewBind.run {
            llChangeName.setOnShakeLessClickListener {
                LauncherNew.enterSelectStaff(
                    this@DemandPhoneActivity,
                    staffBean,
                    0,
                    REQUEST_CHANGE_STAFF
                )
            }
            // Checks run in order and stop at the first failure: empty, unchanged, invalid format,
            // then missing reason. Nothing is sent until all four pass.
            tvSubmit.setOnShakeLessClickListener {
                // The number is formatted before the checks, but originPhone is not, so the
                // unchanged check compares a formatted value with the raw original.
                phone =
                    FormatUtils.formatPhones(etChangePhone.text.toString())
                if (TextUtils.isEmpty(phone)) {
                    "请输入更改后的手机号码".toast()
                    return@setOnShakeLessClickListener
                }
                if (originPhone == phone) {
                    "客户号码未发生变化，请重新填写".toast()
                    return@setOnShakeLessClickListener
                }
                if (!VerifyUtils.verifyPhone(phone)) {
                    "请填写正确的手机号格式".toast()
                    return@setOnShakeLessClickListener
                }
                val reason = etReason.text.toString()
                if (TextUtils.isEmpty(reason)) {
                    "请输入更改理由".toast()
                    return@setOnShakeLessClickListener
                }

                val approval = ApprovalModel()

                val argument =
                    AJsonModel.Builder().DemandNumber(demandEntity.companyDemandData.demandNumber)
                        .CellphoneBefore(originPhone).CellphoneAfter(phone)
                        .PKUserChange(staffBean.pkUser).Reason(reason).build()

                // Type 5 here matches the 5 passed to getApprovalUsers and MsgApproval in the
                // observer.
                approval.type = 5
                approval.pkCompany = Session.getPKCompany()
                approval.houseType = demandEntity.houseType
                approval.pkObject = demandEntity.companyDemandData.pkHouseDemand
                approval.pkUserCreator = Session.getPKUser()
                approval.createTime = DateUtils.getTimeText("yyyy-MM-dd HH:mm:ss")
                approval.approvalStatus = 0
                // Human-readable summary, for example "【客源编号】D1,【类型】…,【电话】111->222,【更改理由】…"; the
                // machine-readable values go in argumentsJson instead.
                approval.applyContent = "【客源编号】" + demandEntity.companyDemandData.demandNumber +
                        ",【类型】" + HouseType.valueOf(demandEntity.houseType).typeName +
                        ",【电话】" + originPhone + "->" + phone +
                        ",【更改理由】" + reason
                val argumentJson: String = Gson().toJson(argument)
                approval.argumentsJson = argumentJson
                mViewModel.createApproval(approval)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any returned intent for this request replaces staffBean,
        // and a missing extra falls back to an empty StaffBean.
        if (REQUEST_CHANGE_STAFF == requestCode) {
            data?.run {
                staffBean = getParcelableExtra("staffBean") ?: SelectPeopleEntity.StaffBean()
                mViewBind.tvChangeName.text = staffBean.userName
            }
        }
    }

    companion object {
        private const val REQUEST_CHANGE_STAFF = 100

        /**
         * Starts the screen without a request code; results come back only through the EventBus
         * event posted before finish().
         */
        fun instance(context: Activity, originPhone: String, demandEntity: DemandEditEntity) {
            val intent = Intent(context, DemandPhoneActivity::class.java)
            intent.putExtra("originPhone", originPhone)
            intent.putExtra("demandEntity", demandEntity)
            context.startActivity(intent)
        }
    }
}
