/*
 * Changes a demand's status, either activating it or turning it invalid, chosen by the last digit
 * of availStatus. Launch extras fill the annotated fields, and initView shows the current state
 * from demandEntity. The user picks a new status, an owner and a creator on sub-screens, and their
 * results come back through onActivityResult into nowStatus, belongStaffBean and enterStaffBean.
 * Submit validates the form and asks the view model to update, and activation may run a duplicate
 * check first. Both results come back through LiveData observers: the update observer posts a
 * DemandStatusEvent on EventBus and then finishes the screen.
 */
package com.dalvedor.module.biz.demand.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.dalvedor.module.biz.demand.databinding.ActivityDemandStatusBinding
import com.dalvedor.module.biz.demand.event.DemandStatusEvent
import com.dalvedor.module.biz.demand.viewmodel.DemandStatusViewModel
import com.dalvedor.module.sdk.domain.model.DemandEditEntity
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module.sdk.domain.model.SourceStatusBean
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams
import org.greenrobot.eventbus.EventBus

class DemandStatusActivity : BaseVmVbActivity<DemandStatusViewModel, ActivityDemandStatusBinding>() {

    /**
     * Shown unchanged in tvOriginStatus and not used anywhere else.
     */
    @BundleParams("originStatus")
    private var originStatus: String = ""

    /**
     * The last digit picks the mode: availStatus % 10 == 1 means activate, and any other digit
     * means invalidate. For example, 11 activates and 12 invalidates, and both of these also
     * change the submit label to "确定".
     */
    @BundleParams("availStatus")
    private var availStatus: Int = 1

    @BundleParams("demandEntity")
    var demandEntity: DemandEditEntity = DemandEditEntity()

    /**
     * The target status, replaced by the picker result. Its sourceId is sent with the update and
     * later compared with the update result to tell an immediate change from one awaiting
     * approval.
     */
    @BundleParams("nowStatus")
    var nowStatus: SourceStatusBean = SourceStatusBean()

    /**
     * Owner staff, seeded from pkUserOwner in initView and replaced by the REQUEST_BELONG_STAFF
     * result.
     */
    var belongStaffBean = SelectPeopleEntity.StaffBean()

    /**
     * Creator staff, seeded from pkUser and replaced by the REQUEST_ENTER_STAFF result.
     */
    var enterStaffBean = SelectPeopleEntity.StaffBean()


    /**
     * Stored at submit time so the duplicate-check observer can still send it when its result
     * arrives later.
     */
    var reason: String = ""


    // 0: no duplicate check, 2: warn and allow continuing, otherwise: reject duplicates
    private val dupDemandRejection by lazy {
        CompanySettings.getInstance().DupDemandRejection
    }

    companion object {
        /**
         * These request codes let onActivityResult tell apart the status picker, the owner picker
         * and the creator picker.
         */
        private const val REQUEST_DEMAND_STATUS = 100
        private const val REQUEST_BELONG_STAFF = 101
        private const val REQUEST_ENTER_STAFF = 102

        /**
         * The extra keys match the BundleParams names on the fields above. The screen is started
         * with startActivity, so no result is returned to the caller.
         */
        fun instance(
            context: Activity,
            availStatus: Int,
            originStatus: String,
            demandEntity: DemandEditEntity,
            nowStatus: SourceStatusBean,
        ) {
            val intent = Intent(context, DemandStatusActivity::class.java)
            intent.putExtra("availStatus", availStatus)
            intent.putExtra("originStatus", originStatus)
            intent.putExtra("demandEntity", demandEntity)
            intent.putExtra("nowStatus", nowStatus)
            context.startActivity(intent)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.titleBar.setTitleText(if (availStatus % 10 == 1) "激活客源" else "客源转无效")
        mViewBind.tvOriginStatus.setText(originStatus)

        mViewBind.tvChangeStatus.setText(nowStatus.sourceName)
        belongStaffBean.pkUser = demandEntity.companyDemandData.pkUserOwner
        // If no user is found, the name stays blank but pkUser is kept, so the update still sends
        // the original id.
        val belongStaffName =
            UserModel.queryUserByPkUserContainsDelete(demandEntity.companyDemandData.pkUserOwner)?.userName ?: ""
        belongStaffBean.userName = belongStaffName
        mViewBind.tvBelongName.setText(belongStaffName)

        enterStaffBean.pkUser = demandEntity.companyDemandData.pkUser
        val enterStaffName =
            UserModel.queryUserByPkUserContainsDelete(demandEntity.companyDemandData.pkUser)?.userName ?: ""
        enterStaffBean.userName = enterStaffName
        mViewBind.tvEnterName.setText(enterStaffName)

        // The arrow is hidden exactly when the creator click handler in initEvent refuses to open
        // the picker.
        mViewBind.ivEnterNameArrow.isVisible =
            CompanySettings.getInstance().commonSetting.demandCreatorImmutable != 1

        mViewBind.llActive.isVisible = availStatus % 10 == 1
        val demandInvalidTime = demandEntity.companyDemandData.demandInvalidTime
        // The row is shown only when the time is non-empty and does not start with "1970".
        // substring(0, 16) trims "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd HH:mm".
        if (!TextUtils.isEmpty(demandInvalidTime) && !demandInvalidTime.startsWith("1970")) {
            mViewBind.llInvalidTime.visibility = View.VISIBLE
            mViewBind.view5.visibility = View.VISIBLE
            mViewBind.tvInvalidTime.text = demandInvalidTime.substring(0, 16)
        } else {
            mViewBind.llInvalidTime.visibility = View.GONE
            mViewBind.view5.visibility = View.GONE
        }

        mViewBind.tvSubmit.text = if (availStatus == 11 || availStatus == 12) "确定" else "提交"
    }

    override fun createObserver() {
        // An empty result means no duplicate was found, so the update goes ahead with the stored
        // fields.
        mViewModel.duplicateLiveData.observe(this) {
            if (it.isEmpty()) {
                mViewModel.updateBusinessState(
                    demandEntity,
                    nowStatus.sourceId,
                    belongStaffBean.pkUser,
                    enterStaffBean.pkUser,
                    reason
                )
            } else {
                // Mode 2 lets the user confirm and continue. Any other non-zero mode shows a
                // dialog with only "确定", which blocks the update.
                if (dupDemandRejection == 2) {
                    val dialog = CommonDoubleDialog.create(
                        this,
                        "",
                        "已存在与该客源重复的有效客源，您确认要继续操作吗？", "取消", "确认"
                    )
                    dialog.onRightClick = {
                        mViewModel.updateBusinessState(
                            demandEntity,
                            nowStatus.sourceId,
                            belongStaffBean.pkUser,
                            enterStaffBean.pkUser,
                            reason
                        )
                    }
                    dialog.show()
                } else {
                    CommonDoubleDialog.create(
                        this,
                        "",
                        "对不起，公司设置客源不允许重复，已存在与该客源重复的有效客源，无法完成该操作！", "", "确定"
                    ).show()
                }
            }
        }

        mViewModel.updateBusinessStateLiveData.observe(this) {
            // The comparison is by string. For example, sourceId "5" and a result of 5 give
            // success. Any other result is treated as submitted for approval.
            val isSuccess = it.toString() == nowStatus.sourceId
            val event = DemandStatusEvent()
            if (isSuccess) {
                (if (availStatus % 10 == 1) "激活成功" else "转无效成功").toast()
                event.approval = 0
            } else {
                "申请已提交，审批后生效".toast()
                // approval is 0 when the change applied at once, 1 for an activation awaiting
                // approval and 2 for an invalidation awaiting approval.
                event.approval = if (availStatus % 10 == 1) 1 else 2
            }
            event.sourceId = nowStatus.sourceId
            event.sourceName = nowStatus.sourceName
            EventBus.getDefault().post(event)
            // Subscribers receive the event before this screen closes.
            finish()

        }
    }

    override fun initEvent() {
        // Passes only the mode digit, availStatus % 10, to the status picker. The chosen status
        // returns under REQUEST_DEMAND_STATUS.
        mViewBind.llChangeStatus.setOnShakeLessClickListener {
            DemandSourceStatusActivity.instance(
                this,
                nowStatus,
                availStatus % 10,
                demandEntity.houseType,
                REQUEST_DEMAND_STATUS
            )
        }

        mViewBind.llBelongName.setOnShakeLessClickListener {
            LauncherNew.enterSelectStaff(this, belongStaffBean, 0, REQUEST_BELONG_STAFF)
        }

        mViewBind.llEnterName.setOnShakeLessClickListener {
            // Same setting check as the arrow visibility in initView, so a creator set as
            // immutable cannot be changed.
            if (CompanySettings.getInstance().commonSetting.demandCreatorImmutable != 1) {
                LauncherNew.enterSelectStaff(this, enterStaffBean, 0, REQUEST_ENTER_STAFF)
            }

        }

        mViewBind.tvSubmit.setOnShakeLessClickListener {
            // A status is checked first, then the reason, and the first failure stops the submit
            // with a toast.
            if (TextUtils.isEmpty(nowStatus.sourceName)) {
                "请选择更改状态".toast()
                return@setOnShakeLessClickListener
            }
            reason = mViewBind.etReason.getText().toString()
            if (TextUtils.isEmpty(reason)) {
                "请填写更改理由".toast()
                return@setOnShakeLessClickListener
            }

            // Only activation with a non-zero duplicate setting runs the check. The cellphone is
            // decoded before the query, and the outcome arrives through duplicateLiveData.
            if (availStatus % 10 == 1) {
                if (dupDemandRejection != 0) {
                    mViewModel.getDuplicateDemand(
                        this,
                        EncodeUtils.decodeString(demandEntity.demandCustomerData.cellphone),
                        demandEntity.houseType,
                        demandEntity.companyDemandData.pkCompanyDemand, belongStaffBean.pkUser
                    )
                } else {
                    mViewModel.updateBusinessState(
                        demandEntity,
                        nowStatus.sourceId,
                        belongStaffBean.pkUser,
                        enterStaffBean.pkUser,
                        reason
                    )
                }

            } else {
                // Invalidation never runs the duplicate check.
                mViewModel.updateBusinessState(
                    demandEntity,
                    nowStatus.sourceId,
                    belongStaffBean.pkUser,
                    enterStaffBean.pkUser,
                    reason
                )
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_DEMAND_STATUS -> {
                // Cancelling without data keeps the previous choice. A missing extra resets to an
                // empty bean, whose empty sourceName then blocks submit.
                data ?: return
                nowStatus = data.getParcelableExtra("sourceStatus") ?: SourceStatusBean()
                mViewBind.tvChangeStatus.setText(nowStatus.sourceName)
            }

            REQUEST_BELONG_STAFF -> {
                data ?: return
                // A missing staffBean extra resets to an empty bean, so the label becomes that
                // bean's userName.
                belongStaffBean =
                    data.getParcelableExtra("staffBean") ?: SelectPeopleEntity.StaffBean()
                mViewBind.tvBelongName.setText(belongStaffBean.userName)
            }

            REQUEST_ENTER_STAFF -> {
                data ?: return
                enterStaffBean =
                    data.getParcelableExtra("staffBean") ?: SelectPeopleEntity.StaffBean()
                mViewBind.tvEnterName.setText(enterStaffBean.userName)
            }
        }
    }

}
