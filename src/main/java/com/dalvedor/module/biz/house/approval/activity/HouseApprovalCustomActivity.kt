/*
 * Screen for requesting a custom house approval. The request kind arrives in type, and the house
 * id, house type and house info arrive through BundleParams fields. initView derives desc from
 * type and shows it in the title, along with the current user's avatar and name. Submit requires a
 * non-empty reason, fetches approval users, then asks the view model to create the request. When
 * the view model's live data fires, a message is toasted, a refresh event is posted and the screen
 * closes.
 */
package com.dalvedor.module.biz.house.approval.activity

import android.os.Bundle
import com.dalvedor.module.biz.house.approval.viewmodel.HouseApprovalCustomViewModel
import com.dalvedor.module.biz.house.databinding.ActivityHouseApprovalCustomBinding
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import org.greenrobot.eventbus.EventBus

/**
 * 房源审核申请
 */
class HouseApprovalCustomActivity : BaseVmVbActivity<HouseApprovalCustomViewModel, ActivityHouseApprovalCustomBinding>() {


    /**
     * 房源类型
     */
    @BundleParams("houseType")
    var houseType = 0

    /**
     *  10001: 优质房源
     *  10002: 新媒体
     */
    @BundleParams("type")
    var type = 0

    /**
     * 房源id
     */
    @BundleParams("pkHouse")
    val pkHouse: String = ""

    @BundleParams("houseInfo")
    var houseInfo: String = ""

    /**
     * Display name derived in initView and also sent with the create request. It stays empty for
     * any type other than 10001 or 10002.
     */
    var desc = ""


    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.run {
            desc = when (type) {
                10001 -> "优质房源"
                10002 -> "新媒体"
                else -> ""
            }
            titleBar.setTitleText("申请$desc")
            ImageUtil.loadHeadImageWithPkUser(ivHead,Session.getPKUser())
            tvUserName.text = Session.getUserName()
        }

    }

    override fun createObserver() {
        // A value of 0 makes takeIf keep the pending-approval message. Any other value yields
        // null, so the elvis shows the success message instead.
        mViewModel.customApprovalLiveData.observe(this, {
            "申请已提交，审批后生效".takeIf { _ -> it == 0 }?.toast()
                ?: "申请成功".toast()
            // Posted before finish so listeners for HouseDetailRefreshEvent get the true flag
            // while this screen is still closing.
            EventBus.getDefault().post(HouseDetailRefreshEvent(true))
            finish()
        })
    }

    override fun initEvent() {
        mViewBind.run {
            titleBar.setOnBackClickListener {
                onBackPressed()
            }
            tvSubmit.setOnShakeLessClickListener {
                // Input made only of spaces passes this check; only a completely empty field gets
                // the reminder toast.
                etReason.text.toString().takeIf { s -> s.isNotEmpty() }?.let { reason ->
                    SendSystemMessageToUser.getApprovalUsers(type, 1, pkHouse, houseType) {
                        // Runs inside the approval-user callback, so nothing is created until that
                        // lookup answers. The callback's second element is converted to Int and
                        // its third is passed as is.
                        mViewModel.createHouseCustomApproval(
                            type,
                            desc,
                            houseInfo,
                            houseType,
                            pkHouse,
                            reason,
                            it.second.toInt(),
                            it.third
                        )
                    }
                }
                    ?: run {
                        "请填写更改理由".toast()
                    }

            }
        }
    }


    /**
     * Does not call super. Both the system back and the title bar's back button close the screen
     * only after the confirm dialog's right button is tapped.
     */
    override fun onBackPressed() {
        CommonDoubleDialog(this, "", "是否退出编辑页面（信息不保存）", "取消", "确定").run {
            onRightClick = {
                finish()
            }
            show()
        }
    }

}
