/*
 * Screen for assigning a demand either to a chosen staff member or to the grab pool. The house
 * type, demand key, current owner, overdue flag and modifier come in as bundle parameters. The
 * staff picker's result fills staffBean. The distribute button validates the choice, then either
 * checks the staff's remaining private-customer count first (modifier 1) or checks the overdue
 * permission and assigns directly. Each successful assignment LiveData posts a DISTRIBUTE_DEMAND
 * RefreshEvent and finishes the screen.
 */
package com.dalvedor.module.biz.demand.detail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.dalvedor.module.biz.demand.databinding.ActivityDistributeDemandBinding
import com.dalvedor.module.biz.demand.detail.viewmodel.DistributeDemandViewModel
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module.sdk.net.apis.house.req.ResidualPrivateCountReq
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams

import org.greenrobot.eventbus.EventBus

class DistributeDemandActivity : BaseVmVbActivity<DistributeDemandViewModel, ActivityDistributeDemandBinding>() {
    //选择人员返回id
    companion object {
        /**
         * Both picker rows use this code, and onActivityResult matches it.
         */
        private const val REQUEST_CODE_STAFF = 100
    }

    @BundleParams("houseType")
    private var houseType: Int = 0

    @BundleParams("pkCompanyDemand")
    private val pkCompanyDemand: String = ""

    @BundleParams("pkUserOwner")
    private val pkUserOwner: String = ""

    @BundleParams("isOverdue")
    private var isOverdue: Int = 0

    @BundleParams("modifier")
    private var modifier: Int = 0

    /**
     * Starts blank, and a blank userName means nothing is picked yet. A picker result replaces the
     * whole object.
     */
    private var staffBean = SelectPeopleEntity.StaffBean()

    override fun initView(savedInstanceState: Bundle?) {
        //开启客源模式且未逾期时显示抢客选项
        mViewBind.tvDistributeGrab.visibility = if (Session.getIsOpenDemandMode() && isOverdue == 0) View.VISIBLE else View.GONE
    }

    override fun createObserver() {
        //私客数量
        mViewModel.privateCountLiveData.observe(this, {
            // Only a positive remaining count goes on to assignment; for example, a count of 0
            // shows the limit toast.
            if (it > 0) {
                //分配
                mViewModel.assignToUser(staffBean.pkUser, pkCompanyDemand, houseType, isOverdue)
            } else {
                "私客数量已达上限".toast()
            }
        })
        //分配结果
        mViewModel.assignToUserLiveData.observe(this, {
            "客源分配成功".toast()
            // The event carries the chosen user and their first SMS phone, or an empty string when
            // there is none.
            val smsReceiverPhone = ErpDialogManager.getSmsReceiverPhone(staffBean.pkUser)
            val map = HashMap<String, Any>()
            map["pkUser"] = staffBean.pkUser
            map["cellPhone"] = if (smsReceiverPhone.isNotEmpty()) smsReceiverPhone[0] else ""
            EventBus.getDefault().post(RefreshEvent(RefreshEvent.DISTRIBUTE_DEMAND, map))
            finish()
        })
        //分配抢客池结果
        mViewModel.assignToPoolLiveData.observe(this, {
            "客源分配抢客池成功".toast()
            // The pool assignment event carries no payload, unlike the user assignment event.
            EventBus.getDefault().post(RefreshEvent(RefreshEvent.DISTRIBUTE_DEMAND, null))
            finish()
        })
    }


    override fun initEvent() {
        mViewBind.apply {
            //选择部门
            llDepartment.setOnShakeLessClickListener {
                // Both rows open the same picker and pass in the current selection.
                LauncherNew.enterSelectStaff(this@DistributeDemandActivity, staffBean, 0, REQUEST_CODE_STAFF)
            }
            //选择人员
            llStaff.setOnShakeLessClickListener {
                LauncherNew.enterSelectStaff(this@DistributeDemandActivity, staffBean, 0, REQUEST_CODE_STAFF)
            }
            //抢客
            tvDistributeGrab.setOnShakeLessClickListener {
                //分配抢客池
                mViewModel.assignToPool(pkCompanyDemand, houseType)
            }
            //分配
            tvDistribute.setOnShakeLessClickListener {
                if (TextUtils.isEmpty(staffBean.userName)) {
                    "请选择分配对象".toast()
                    return@setOnShakeLessClickListener
                }
                // Reassigning to the current owner is rejected.
                if (staffBean.pkUser == pkUserOwner) {
                    "不要重复分配给同一经纪人".toast()
                    return@setOnShakeLessClickListener
                }

                // With modifier 1, assignment waits for the private-count result. The observer in
                // createObserver then calls assignToUser only when that count is positive.
                if (modifier == 1) {
                    mViewModel.residualPrivateCount(ResidualPrivateCountReq(houseType, staffBean.pkUser))
                } else {
                    // With any other modifier, a demand whose isOverdue is 0 skips this check. An
                    // overdue demand needs the DistributeDemandOverdue permission.
                    if (isOverdue != 0 && !DalvedorPermission.hasPermission(PermissionType.DistributeDemandOverdue)) {
                        "暂无分配抢客权限".toast()
                        return@setOnShakeLessClickListener
                    }
                    mViewModel.assignToUser(staffBean.pkUser, pkCompanyDemand, houseType, isOverdue)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; any non-null data for this request code is accepted.
        if (requestCode == REQUEST_CODE_STAFF && data != null) {
            // A missing staffBean extra resets the selection to a blank bean.
            staffBean = data.getParcelableExtra<SelectPeopleEntity.StaffBean>("staffBean") ?: SelectPeopleEntity.StaffBean()
            mViewBind.tvDepartment.text = staffBean.shopName
            mViewBind.tvStaff.text = staffBean.userName
        }
    }
}
