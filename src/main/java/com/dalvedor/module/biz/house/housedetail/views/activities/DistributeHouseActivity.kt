/*
 * Lets the user pick a staff member and assign a house deal to them, or move it to a grab pool.
 * Tapping the department or staff row opens a staff picker, and onActivityResult stores the pick
 * in staffBean. tvDistribute validates that pick, then either checks the residual private count
 * first or calls assignToUser directly. The ViewModel observers post EventBus events and finish,
 * reading the same staffBean, so a pick must come back before any assignment is sent.
 */
package com.dalvedor.module.biz.house.housedetail.views.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalvedor.module.biz.house.databinding.ActivityDistributeHouseBinding
import com.dalvedor.module.biz.house.housedetail.viewmodel.DistributeHouseViewModel
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.event.HouseNotifyEvent
import com.dalvedor.module.sdk.net.apis.house.req.ResidualPrivateCountReq
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.related.event.ModifyAgentEvent
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams
import org.greenrobot.eventbus.EventBus

/**
 * 分配房源
 */
class DistributeHouseActivity : BaseVmVbActivity<DistributeHouseViewModel, ActivityDistributeHouseBinding>() {

    @BundleParams("houseType")
    private var houseType: Int = 0

    @BundleParams("pkHouseDeal")
    private val pkHouseDeal: String = ""

    @BundleParams("pkUserOwner")
    private val pkUserOwner: String = ""

    @BundleParams("houseModifier")
    private var houseModifier: Int = 0

    @BundleParams("isOverdue")
    private var isOverdue: Int = 0

    /**
     * Starts with no userName, so tvDistribute rejects assignment until a picker result fills it.
     */
    private var staffBean = SelectPeopleEntity.StaffBean()

    companion object {
        private const val REQUEST_CODE_STAFF = 100
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The grab-pool button shows only when the session's open deal mode is 1 and isOverdue is
        // 0; otherwise it stays GONE.
        mViewBind.tvDistributeGrab.visibility = if (Session.getOpenDealMode() == 1 && isOverdue == 0) View.VISIBLE else View.GONE
    }

    override fun createObserver() {
        // Fires only on the houseModifier == 1 path; any count above zero continues to
        // assignToUser with the current staffBean, while zero or below stops with a toast.
        mViewModel.privateCountLiveData.observe(this) {
            if (it > 0) {
                mViewModel.assignToUser(staffBean.pkUser, pkHouseDeal, houseType, isOverdue)
            } else {
                "私盘数量已达上限".toast()
            }
        }
        // On success, posts the new agent's name and key, a notify event carrying the picked
        // user's SMS phone and the current user's name, and a detail refresh, then closes.
        mViewModel.assignToUserLiveData.observe(this) {
            "房源分配成功".toast()
            EventBus.getDefault().post(ModifyAgentEvent(staffBean.userName,staffBean.pkUser))
            val phone = ErpDialogManager.getSmsReceiverPhone(staffBean.pkUser)
            EventBus.getDefault().post(
                HouseNotifyEvent(
                    9,
                    houseType,
                    pkHouseDeal,
                    phone, listOf(Session.getUserName())
                )
            )
            EventBus.getDefault().post(HouseDetailRefreshEvent(true))
            finish()
        }
        // Pool assignment posts only the refresh event, with no agent change or notify event.
        mViewModel.assignToPoolLiveData.observe(this) {
            "房源分配抢盘池成功".toast()
            EventBus.getDefault().post(HouseDetailRefreshEvent(true))
            finish()
        }
    }

    override fun initEvent() {
        // Both rows open the same picker, passing the current staffBean, and both share
        // REQUEST_CODE_STAFF.
        mViewBind.llDepartment.setOnShakeLessClickListener {
            LauncherNew.enterSelectStaff(this@DistributeHouseActivity, staffBean, 0,REQUEST_CODE_STAFF)
        }
        mViewBind.llStaff.setOnShakeLessClickListener {
            LauncherNew.enterSelectStaff(this@DistributeHouseActivity, staffBean, 0,REQUEST_CODE_STAFF)
        }
        mViewBind.tvDistributeGrab.setOnShakeLessClickListener {
            // houseModifier values 2 and 3 block the pool; every other value calls assignToPool.
            if(houseModifier ==2||houseModifier ==3){
                "选中房源包含锁盘或特盘，不允许分配到抢盘池！".toast()
            }else{
                mViewModel.assignToPool(pkHouseDeal, houseType)
            }
        }
        mViewBind.tvDistribute.setOnShakeLessClickListener {
            // Checks run in order: a pick exists, the pick differs from the current owner, then
            // the modifier-specific path.
            if(TextUtils.isEmpty(staffBean.userName)){
                "请选择分配对象".toast()
                return@setOnShakeLessClickListener
            }
            if(staffBean.pkUser ==pkUserOwner){
                "不要重复分配给同一经纪人".toast()
                return@setOnShakeLessClickListener
            }
            // With houseModifier 1, the assignment waits for the private-count reply. With any
            // other value it is sent now, after a permission check when isOverdue is non-zero.
            if(houseModifier ==1){
                val param = ResidualPrivateCountReq(houseType, staffBean.pkUser)
                mViewModel.residualPrivateCount(param)
            }else{
                if(isOverdue!=0){
                    if(!DalvedorPermission.hasPermission(PermissionType.DistributeHouseOverdue)){
                        "暂无分配抢盘权限".toast()
                        return@setOnShakeLessClickListener
                    }
                }
                mViewModel.assignToUser(staffBean.pkUser, pkHouseDeal, houseType, isOverdue)
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any return carrying data for this request code replaces
        // the pick.
        if (requestCode == REQUEST_CODE_STAFF) {
            if (data !=null) {
                // A missing staffBean extra resets to an empty bean, which the tvDistribute
                // empty-name check then rejects.
                staffBean = data.getParcelableExtra("staffBean") ?: SelectPeopleEntity.StaffBean()
                mViewBind.tvDepartment.text = staffBean.shopName
                mViewBind.tvStaff.text = staffBean.userName
            }
        }
    }
}
