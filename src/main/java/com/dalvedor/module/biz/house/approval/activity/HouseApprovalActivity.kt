/*
 * Changes a house listing's business status in one of three modes: activating an invalid listing,
 * turning a listing invalid, or reviewing a newly added one, with the NOSP codes as variants of
 * the first two. initView lays out the page for the mode and works out which users to show as
 * recorder and owner, initEvent lets the user pick a new status and submit, and createObserver
 * handles the view model's replies. An activation may first go through a duplicate-house check
 * before updateBusinessState runs, and an applied invalidation may also request an automatic
 * offline. The result paths end in setResultCallBack, which hands the new state and modifier back
 * to the caller and closes the screen.
 */
package com.dalvedor.module.biz.house.approval.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalvedor.module.biz.house.databinding.ActivityHouseApprovalBinding
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.biz.house.housedetail.viewmodel.HouseApprovalViewModel
import com.dalvedor.module.biz.house.list.DistributeEnter
import com.dalvedor.module.biz.house.list.DistributeHouse
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.entity.ApprovalSettingEntity
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.house.req.DuplicatedHouseReq
import com.dalvedor.module.sdk.net.apis.house.res.UpdateBusinessStateRes
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * newStatus, pkEnter, pkUserOwner and reason are the values passed to every updateBusinessState
 * call here, so they live in fields and are changed by the status picker, the staff events, the
 * protection rules in initView and the submit handler.
 */
class HouseApprovalActivity : BaseVmVbActivity<HouseApprovalViewModel, ActivityHouseApprovalBinding>() {
    companion object {
        // 跳转该页面的类型
        const val ENTER_TYPE_ACTIVATE_HOUSE = 3         //激活房源审批（无效房源转激活）
        const val ENTER_TYPE_INVALID_HOUSE = 4          //房源转无效审批
        const val ENTER_TYPE_ADD_HOUSE = 5              //新增房源
        /**
         * The NOSP codes 13 and 14 leave the same remainder mod 10 as 3 and 4, which is how the
         * approval lookup and the activation branch of submit treat them as the same operation.
         */
        const val ENTER_TYPE_ACTIVATE_HOUSE_NOSP = 13   //激活房源审批（NOSP）
        const val ENTER_TYPE_INVALID_HOUSE_NOSP = 14    //房源转无效审批（NOSP）

        // 选择房源状态的请求码
        const val CHOOSE_HOUSE_STATUS_REQUEST = 100
    }

    /**
     * 房源类型
     */
    var houseType = 0

    /**
     * 房源原始状态
     */
    @BundleParams("originStatus")
    private var originStatus: Int = 0

    /**
     * 更新返回参数
     */
    private var updateBusinessState: UpdateBusinessStateRes? = null

    /**
     * 判断是否重复的实体类
     */
    @BundleParams("duplicatedHouseReq")
    private val duplicatedHouseReq = DuplicatedHouseReq()

    /**
     * 页面来源类型
     */
    @BundleParams("enterType")
    private var enterType = ENTER_TYPE_ADD_HOUSE

    /**
     * 房源新状态，请求接口所需参数之一，需要保存到成员变量
     */
    @BundleParams("newStatus")
    var newStatus = -10

    /**
     * 维护人，请求接口所需参数之一，需要保存到成员变量
     */
    @BundleParams("pkUserOwner")
    var pkUserOwner: String = ""

    /**
     * 录入人，请求接口所需参数之一，需要保存到成员变量
     */
    @BundleParams("pkEnter")
    var pkEnter: String = ""

    /**
     * 房源业务id（房源自动下线时使用）
     */
    @BundleParams("pkHouseDeal")
    private val pkHouseDeal: String = ""

    /**
     * 房源无效时间
     */
    @BundleParams("houseInvalidTime")
    private val houseInvalidTime = ""

    /**
     * pkHouse is copied from duplicatedHouseReq in initView; reason is read from etReason only
     * when submit is pressed.
     */
    var pkHouse: String = ""
    var reason: String = ""

    /**
     * 公司的重复房源设置
     */
    private val dupHouseRejection by lazy { CompanySettings.getInstance().DupHouseRejection }

    override fun initView(savedInstanceState: Bundle?) {
        // houseType and pkHouse are taken from the request before the protection rules and the
        // status picker read them.
        houseType = duplicatedHouseReq.houseType
        pkHouse = duplicatedHouseReq.pkHouse

        mViewBind.run {

            when (enterType) {
                ENTER_TYPE_ADD_HOUSE -> {
                    titleBar.setTitleText("审核房源")
                    tvTips.visibility = View.VISIBLE
                    llOwner.visibility = View.GONE
                    llEnter.visibility = View.GONE
                    llInvalidate.visibility = View.GONE
                    llReason.visibility = View.GONE
                    view3.visibility = View.GONE
                    view4.visibility = View.GONE
                    view5.visibility = View.GONE
                }
                ENTER_TYPE_INVALID_HOUSE,ENTER_TYPE_INVALID_HOUSE_NOSP -> {
                    titleBar.setTitleText("房源转无效")
                    llOwner.visibility = View.GONE
                    view3.visibility = View.GONE
                    llEnter.visibility = View.GONE
                    view4.visibility = View.GONE
                    llInvalidate.visibility = View.GONE
                    view5.visibility = View.GONE
                    if(enterType == ENTER_TYPE_INVALID_HOUSE_NOSP){
                        // Only the NOSP modes set this marker from the company setting; the other
                        // modes keep the layout's own visibility. Submit checks the marker's
                        // visibility to decide whether a reason is required, so INVISIBLE turns
                        // the requirement off.
                        tvReason.visibility = if (CompanySettings.getInstance().commonSetting.HouseStateMustReason == 1) View.VISIBLE else View.INVISIBLE
                    }
                }
                ENTER_TYPE_ACTIVATE_HOUSE,ENTER_TYPE_ACTIVATE_HOUSE_NOSP -> {
                    titleBar.setTitleText("激活房源")
                    if(enterType == ENTER_TYPE_ACTIVATE_HOUSE_NOSP){
                        tvReason.visibility = if (CompanySettings.getInstance().commonSetting.HouseStateMustReason == 1) View.VISIBLE else View.INVISIBLE
                    }
                    // 无效时间为空或为 1970 年时不展示
                    if (!TextUtils.isEmpty(houseInvalidTime) && !houseInvalidTime.startsWith("1970")) {
                        llInvalidate.visibility = View.VISIBLE
                        // The first 16 characters of a "yyyy-MM-dd HH:mm:ss" value keep the date
                        // and hour:minute and drop the seconds.
                        tvInvalidate.text = houseInvalidTime.substring(0, 16)
                    } else {
                        llInvalidate.visibility = View.GONE
                    }
                }
            }

            // 原始状态
            tvOriginStatus.text = InfoHandler.statusHandler(originStatus)

            // 新状态
            if (newStatus != -10) {
                tvNewStatus.text = InfoHandler.statusHandler(newStatus)
            }

            // With protection off, the recorder stays as passed in and the owner always becomes
            // the signed-in user.
            if (CompanySettings.getInstance().ActiveHouseProtectEnabled == 0) {
                // 未开启激活房源保护：维护人为当前用户
                tvEnter.text = UserModel.queryUserByPkUserContainsDelete(pkEnter)?.userName

                pkUserOwner = Session.getPKUser()
                tvOwner.text = UserModel.queryUserByPkUserContainsDelete(pkUserOwner)?.userName
            } else {
                // 计算录入人和维护人
                var idToCheck: Int = CompanySettings.getInstance().RentCreatorProtectDay
                var idToMaintain: Int = CompanySettings.getInstance().RentOwnerProtectDay
                val saleToCheck: Int = CompanySettings.getInstance().SellCreatorProtectDay
                val toSaleToMaintain: Int = CompanySettings.getInstance().SellOwnerProtectDay

                // 无效时间
                val date = DateUtils.formatTimeToDate("yyyy-MM-dd HH:mm:ss", houseInvalidTime)
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = date

                // 无效时间 + 维护人保护期天数 = 保护时间 idCaltime
                // 无效时间 + 录入人保护期天数 = 保护时间 idCalMaintaintime
                val idCaltime = calendar.clone() as Calendar
                val idCalMaintaintime = calendar.clone() as Calendar

                when (houseType) {
                    0 -> {
                        //租房
                    }
                    1 -> {
                        //售房
                        idToCheck = saleToCheck
                        idToMaintain = toSaleToMaintain
                    }
                    else -> {
                        // With 0 days, each deadline is the invalid time itself, so the user is
                        // kept only if that time is still in the future.
                        idToCheck = 0
                        idToMaintain = 0
                    }
                }
                // idCaltime is shifted by the owner days and idCalMaintaintime by the recorder
                // days. For example, an invalid time 40 days ago plus 30 owner days gives a
                // deadline 10 days in the past.
                idCaltime.add(Calendar.DATE, idToMaintain)
                idCalMaintaintime.add(Calendar.DATE, idToCheck)

                //保护期限到期时间
                var scopeTime: Date = idCaltime.time
                val now = Calendar.getInstance()
                now.time = Date()
                // In the example above, the deadline has passed and the day count is not 999, so
                // the owner becomes the signed-in user; with 60 days the deadline lies 20 days
                // ahead and the passed-in owner stays.
                if (scopeTime.after(now.time) || idToMaintain == 999) {
                    //如果没有过保护期,或者保护期是999(永久),那么不用替换维护人
                } else {
                    //如果过了保护期,那么新的维护人需要替换
                    pkUserOwner = Session.getPKUser()
                }
                tvOwner.text = UserModel.queryUserByPkUserContainsDelete(pkUserOwner)?.userName


                scopeTime = idCalMaintaintime.time
                // Same test for the recorder, using the recorder deadline and the recorder day
                // count.
                if (scopeTime.after(now.time) || idToCheck == 999) {
                    //如果没有过保护期,或者录入人保护期是999(永久),那么不用替换录入人
                } else {
                    //如果过了保护期,那么新的录入人需要替换
                    pkEnter = Session.getPKUser()
                }
                tvEnter.text = UserModel.queryUserByPkUserContainsDelete(pkEnter)?.userName
            }

            // 获取对应的审批设置
            val isApproval: ApprovalSettingEntity? = SendSystemMessageToUser.queryApproval(enterType % 10)
            if (isApproval != null && isApproval.enabled) {
                tvSubmit.text = "提交"
            } else {
                tvSubmit.text = "确定"
            }
        }
    }

    override fun createObserver() {
        mViewModel.run {
            // The reply is kept so the offline observer can still return it after the offline
            // request finishes.
            updateBusinessStateLiveData.observe(this@HouseApprovalActivity) { updateBusinessStateRes ->
                updateBusinessState = updateBusinessStateRes
                updateHouseBusinessState(updateBusinessStateRes)
            }
            duplicatedHouseLiveData.observe(this@HouseApprovalActivity) {
                // Reply to the duplicate check started from submit for activation modes.
                if (it.existsMatchedHouse) {
                    if (dupHouseRejection == 0) {
                        // 明确告知对应房源的情况
                        CommonDoubleDialog.create(
                            this@HouseApprovalActivity, "",
                            "已存在与该房源重复的有效房源，您确认要继续操作吗？", "取消", "确认"
                        ).apply {
                            // Confirming runs the same update that runs directly when no duplicate
                            // is found.
                            onRightClick = {
                                mViewModel.updateBusinessState(this@HouseApprovalActivity,
                                    houseType, pkHouse, newStatus, pkEnter, pkUserOwner, reason)
                            }
                        }.show()
                    } else {
                        // Blocking dialog with no left button; the screen stays open and nothing
                        // is submitted.
                        CommonDoubleDialog.create(
                            this@HouseApprovalActivity, "",
                            "对不起，公司设置房源不允许重复，已存在与该房源重复的有效房源，无法完成该操作！", "", "确定"
                        ).show()
                    }
                } else {
                    mViewModel.updateBusinessState(this@HouseApprovalActivity,
                        houseType, pkHouse, newStatus, pkEnter, pkUserOwner, reason)
                }
            }
            // The screen returns the stored update reply whether or not the offline succeeded; a
            // failure only adds a toast.
            offlineHouseLiveData.observe(this@HouseApprovalActivity) { bool ->
                if (!bool) {
                    "房源自动下线失败，请手动下线".toast()
                }
                updateBusinessState?.let { updateBusinessStateRes ->
                    setResultCallBack(updateBusinessStateRes)
                }
            }
        }
    }

    override fun initEvent() {
        mViewBind.run {
            titleBar.setOnBackClickListener {
                onBackPressed()
            }
            // 选择新状态
            tvNewStatus.setOnShakeLessClickListener {

                // Activation modes list states from getInvalidateHouseBusinessState(false) and
                // invalid modes from getInvalidateHouseBusinessState(true), both indexed by
                // houseType. Add mode uses the full state list minus "待审".
                val sourceItems = when (enterType) {
                    ENTER_TYPE_ACTIVATE_HOUSE -> {
                        DataCache.getInstance().getInvalidateHouseBusinessState(false).get(houseType)
                    }
                    ENTER_TYPE_INVALID_HOUSE -> {
                        DataCache.getInstance().getInvalidateHouseBusinessState(true).get(houseType)
                    }
                    ENTER_TYPE_ACTIVATE_HOUSE_NOSP -> {
                        DataCache.getInstance().getInvalidateHouseBusinessState(false).get(houseType)
                    }
                    ENTER_TYPE_INVALID_HOUSE_NOSP -> {
                        DataCache.getInstance().getInvalidateHouseBusinessState(true).get(houseType)
                    }
                    else -> {
                    DataCache.getInstance().getHouseBusinessState().get(houseType).filter {
                        !it.Name.equals("待审")
                    } as ArrayList<SourceItem>
                }
                }
                // Without ChangeRecommendedAndSale, "推荐" and the urgent label are removed: "急租"
                // for type 0 and "急售" for any other type.
                val source =  if (!DalvedorPermission.hasPermission(
                        PermissionType.ChangeRecommendedAndSale
                    )) {
                    val anxian = if (houseType == 0){ "急租" } else {"急售"}
                    sourceItems.filter { "推荐" != it.Name && anxian != it.Name } as ArrayList<SourceItem>
                } else {
                    sourceItems
                }

                val builder = ChooseListItemActivity.Builder().apply {
                    setTitle("房源状态")
                    setShowSure(true)
                    setInitSelect(true)
                    setSource(source)
                    // Preselects the current value; before any choice this is the string "-10".
                    setSelectedValue(newStatus.toString())
                }
                ChooseListItemActivity.startToChoose(this@HouseApprovalActivity, builder, CHOOSE_HOUSE_STATUS_REQUEST)
            }
            // 提交按钮
            tvSubmit.setOnShakeLessClickListener {
                // Checks run in order: status chosen, then reason when required, then the
                // mode-specific submit.
                if (newStatus == -10) {
                    "请填写必填项".toast()
                    return@setOnShakeLessClickListener
                }
                reason = etReason.text.toString()
                // A reason is required only outside add mode and only while the marker is VISIBLE,
                // as set in initView.
                if (enterType != ENTER_TYPE_ADD_HOUSE &&
                    tvReason.visibility == View.VISIBLE) {
                    if(TextUtils.isEmpty(reason)) {
                        "请填写必填项".toast()
                        return@setOnShakeLessClickListener
                    }
                }

                // Both 3 and 13 take this branch, so NOSP activations also check for duplicates
                // unless the setting is 2.
                if (enterType % 10 ==  ENTER_TYPE_ACTIVATE_HOUSE) {
                    when (dupHouseRejection) {
                        2 -> {
                            mViewModel.updateBusinessState(this@HouseApprovalActivity,
                                houseType, pkHouse, newStatus, pkEnter, pkUserOwner, reason)
                        }
                        else -> {
                            // 激活房源前需要判断是否存在重复房源
                            mViewModel.getDuplicatedHouse(this@HouseApprovalActivity,duplicatedHouseReq, newStatus, pkUserOwner)
                        }
                    }

                } else {
                    mViewModel.updateBusinessState(this@HouseApprovalActivity,
                        houseType, pkHouse, newStatus, pkEnter, pkUserOwner, reason)
                }

            }
            // 录入人
            llEnter.setOnShakeLessClickListener {
                // In activation modes the recorder set by the protection rules cannot be changed
                // here.
                if (enterType == ENTER_TYPE_ACTIVATE_HOUSE ||
                    enterType == ENTER_TYPE_ACTIVATE_HOUSE_NOSP
                    ) {
                    "激活房源不能修改录入人".toast()
                } else {
                    // The chosen staff comes back through updateEnter.
                    Launcher.enterSelectStaffActivity(tvEnter.text.toString(), pkEnter, 4)
                }
            }
            // 维护人
            llOwner.setOnShakeLessClickListener {
                if (enterType == ENTER_TYPE_ACTIVATE_HOUSE ||
                    enterType == ENTER_TYPE_ACTIVATE_HOUSE_NOSP) {
                    "激活房源不能修改维护人".toast()
                } else {
                    // The chosen staff comes back through updateOwner.
                    Launcher.enterSelectStaffActivity(tvOwner.text.toString(), pkUserOwner, 1)
                }
            }
        }
    }

    /**
     * 修改房源状态后的返回结果处理
     */
    private fun updateHouseBusinessState(updateBusinessStateRes: UpdateBusinessStateRes) {
        // Add mode returns straight away, without comparing states or going offline.
        if (enterType == ENTER_TYPE_ADD_HOUSE) {
            // 新增房源
            "房源状态已更新".toast()
            setResultCallBack(updateBusinessStateRes)
        } else {
            // 判断返回的状态跟新状态一样的话,正常返回，否则返回审批提醒
            val businessState: Int = updateBusinessStateRes.businessState
            // A reply state equal to the requested one means the change was applied directly; any
            // other state means it is waiting for approval.
            if (businessState == newStatus) {
                // 直接修改的房源状态
                if (newStatus >= 50) {
                    "房源已转为无效".toast()
                    // When getPublishStatus is true, finishing is left to the offline observer,
                    // which returns the stored reply.
                    if (SharePrefManager.getPublishStatus()) {
                        // 当前在上架状态，自动下线
                        mViewModel.offlineHouse(pkHouseDeal, houseType)
                    } else {
                        setResultCallBack(updateBusinessStateRes)
                    }
                } else {
                    "房源已激活".toast()
                    setResultCallBack(updateBusinessStateRes)
                }
            } else {
                // 待审房源状态
                "申请已提交，审批后生效".toast()
                setResultCallBack(updateBusinessStateRes)
            }
        }
    }

    /**
     * Sends result code 1 with extras businessState and modifier, then closes this screen.
     */
    private fun setResultCallBack(updateBusinessStateRes: UpdateBusinessStateRes) {
        val intent = Intent()
        intent.putExtra("businessState", updateBusinessStateRes.businessState)
        intent.putExtra("modifier", updateBusinessStateRes.modifier)
        setResult(1, intent)
        finish()
    }

    override fun onBackPressed() {
        // The title bar's back button also calls this, so both routes ask before leaving without
        // saving.
        CommonDoubleDialog(
            this, "", "是否退出编辑页面（信息不保存）", "取消", "确定"
        ).apply {
            onRightClick = {
                finish()
            }
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHOOSE_HOUSE_STATUS_REQUEST) {
            // A missing result clears the label to an empty string.
            mViewBind.tvNewStatus.text = data?.getStringExtra("Name") ?: ""
            // The Value extra is parsed as an Int. With no data, newStatus goes back to -10, so
            // submit asks for the field again.
            newStatus = data?.getStringExtra("Value")?.toInt() ?: -10
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateOwner(event: DistributeHouse) {
        // Replaces the owner id and name shown, overriding what the protection rules chose in
        // initView.
        pkUserOwner = event.staffBean.pkUser
        mViewBind.tvOwner.text = event.staffBean.userName
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun updateEnter(event: DistributeEnter) {
        // Replaces the recorder id and name shown, overriding what the protection rules chose in
        // initView.
        pkEnter = event.staffBean.pkUser
        mViewBind.tvEnter.text = event.staffBean.userName
    }

    /**
     * Returns true so the two Subscribe handlers above can receive DistributeHouse and
     * DistributeEnter events.
     */
    override fun useEventBus() = true
}
