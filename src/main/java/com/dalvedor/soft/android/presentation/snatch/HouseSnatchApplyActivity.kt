/*
 * Lets the user apply to take over a house listing. The menu button checks the typed reason,
 * stores it in desc and then either submits at once or first asks for duplicate listings,
 * depending on the company's DupHouseRejection setting. The duplicate result observer then shows a
 * confirm dialog, blocks the request, or submits with the stored desc. The submit result posts a
 * SnatchBusEventBean on EventBus and closes the screen.
 */
package com.dalvedor.soft.android.presentation.snatch

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import com.dalvedor.module.biz.house.housedetail.viewmodel.HouseApprovalViewModel
import com.dalvedor.module.sdk.domain.model.SnatchBusEventBean
import com.dalvedor.module.sdk.net.apis.house.req.DuplicatedHouseReq
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.DateUtils
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.databinding.ActivitySnatchApplyBinding
import org.greenrobot.eventbus.EventBus

class HouseSnatchApplyActivity :
    BaseVmVbActivity<HouseSnatchApplyViewModel, ActivitySnatchApplyBinding>() {

    @BundleParams("newStatus")
    private var newStatus: Int = 0

    @BundleParams("houseType")
    var houseType: Int = 0

    @BundleParams("pkHouse")
    val pkHouse: String = ""

    /**
     * lateinit, so reading it before initView assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var houseApprovalViewModel:HouseApprovalViewModel

    @BundleParams("duplicatedHouseReq")
    val duplicatedHouseReq: DuplicatedHouseReq = DuplicatedHouseReq()

    /**
     * Read once, on first use. 2 skips the duplicate check, 0 lets the user confirm past a
     * duplicate, and any other value blocks the request.
     */
    private val dupHouseRejection by lazy {
        CompanySettings.getInstance().DupHouseRejection
    }

    /**
     * Set in the menu handler and read later by the duplicate observer, so the confirm path
     * submits the reason that was typed when the button was pressed.
     */
    var desc = ""

    override fun initView(savedInstanceState: Bundle?) {
        houseApprovalViewModel = ViewModelProviders.of(this).get(HouseApprovalViewModel::class.java)
        mViewBind.tvProposer.text = Session.getUserName()
        mViewBind.tvTime.text = DateUtils.getTimeText("yyyy-MM-dd HH:mm")
        mViewBind.titleBar.setTitleText("申请抢盘")
    }

    override fun createObserver() {
        // true posts the immediate-success text and false posts the pending-approval text. Both
        // branches close the activity.
        mViewModel.applyHouseLiveData.observe(this) {
            if (it) {
                EventBus.getDefault().post(SnatchBusEventBean("抢盘成功"))
            } else {
                EventBus.getDefault().post(SnatchBusEventBean("抢盘成功，请等待管理员审批"))
            }
            finish()
        }
        houseApprovalViewModel.duplicatedHouseLiveData.observe(this){res ->
            if (res.existsMatchedHouse) {
                if (dupHouseRejection == 0) {
                    val create =
                        CommonDoubleDialog.create(this, "", "已存在与该房源重复的有效房源，您确认要继续操作吗？", "取消",
                            "确认")
                    // Confirming goes ahead with the submit even though a duplicate exists.
                    create.onRightClick = {
                        mViewModel.approvalHouseSubmit(pkHouse, houseType, desc)
                    }
                    create.show()
                } else {
                    // The dialog has only a confirm button and no submit action, so the request
                    // stops here.
                    CommonDoubleDialog.create(this, "", "对不起，公司设置房源不允许重复，已存在与该房源重复的有效房源，无法完成该操作！", "",
                        "确定").show()
                }
            } else {
                mViewModel.approvalHouseSubmit(pkHouse, houseType, desc)
            }
        }
    }

    override fun initEvent() {
        mViewBind.titleBar.setOnMenuClickListener {
            desc = findViewById<EditText>(R.id.etDescription).text.toString()
            // Empty text or more than 900 characters shows a toast and stops before any request is
            // sent.
            if (TextUtils.isEmpty(desc)) {
                "请填写申请信息".toast()
                return@setOnMenuClickListener
            }
            if (desc.length > 900) {
                "申请信息字数过多，请控制在900字以内".toast()
                return@setOnMenuClickListener

            }
            // With setting 2, duplicates are never checked.
            if (dupHouseRejection == 2) {
                mViewModel.approvalHouseSubmit(pkHouse, houseType, desc)
            } else {
                //本质说先请求重复房源,判断到结果触发提交
                val pkUser = Session.getPKUser()
                // Nothing is submitted here. The answer comes back through
                // duplicatedHouseLiveData, where createObserver decides what happens next.
                houseApprovalViewModel.getDuplicatedHouse(this,duplicatedHouseReq, newStatus, pkUser)
            }
        }
    }
}
