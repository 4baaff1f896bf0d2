/*
 * Screen where the current user applies to take over a customer demand by typing a reason. The
 * menu button validates the reason, then either submits at once or first asks
 * DemandStatusViewModel for duplicate demands, depending on the company DupDemandRejection
 * setting. The duplicate result arrives in an observer that submits, asks for confirmation, or
 * blocks. A finished submission posts a SnatchBusEventBean with the outcome message and closes the
 * screen.
 */
package com.dalvedor.soft.android.presentation.snatch

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText

import androidx.lifecycle.ViewModelProviders

import com.dalvedor.module.biz.demand.viewmodel.DemandStatusViewModel
import com.dalvedor.module.sdk.domain.model.SnatchBusEventBean
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.DateUtils
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.databinding.ActivitySnatchApplyBinding

import org.greenrobot.eventbus.EventBus

class DemandSnatchApplyActivity :
    BaseVmVbActivity<DemandSnatchApplyViewModel, ActivitySnatchApplyBinding>() {
    private lateinit var demandStatusViewModel: DemandStatusViewModel

    @JvmField
    @BundleParams("houseType")
    var houseType = 0 //房源类型

    @BundleParams("pkHouse")
    @JvmField
    val pkHouse: String = ""

    @BundleParams("phone")
    private val phone: String = ""

    @BundleParams("pkCompanyDemand")
    private val pkCompanyDemand: String = ""

    /**
     * Set by the menu click before any request, and read later by the duplicate observer and the
     * confirm dialog, so it must be assigned before getDuplicateDemand runs.
     */
    private var desc: String = ""
    /**
     * Read once on first use: 0 skips the duplicate check, 2 lets the user confirm past a
     * duplicate, any other value blocks.
     */
    private val dupDemandRejection: Int by lazy { CompanySettings.getInstance().DupDemandRejection }
    override fun initView(savedInstanceState: Bundle?) {
        demandStatusViewModel =
            ViewModelProviders.of(this).get(DemandStatusViewModel::class.java)
        mViewBind.tvProposer.text = Session.getUserName()
        mViewBind.tvTime.text = DateUtils.getTimeText("yyyy-MM-dd HH:mm")
        mViewBind.titleBar.setTitleText("申请抢客")
    }

    override fun createObserver() {
        mViewModel.applyDemandLiveData.observe(this) {
            // true means the takeover was applied directly; false means it awaits administrator
            // approval.
            val s = if (it) "抢客成功"
            else "抢客成功，请等待管理员审批"
            EventBus.getDefault().post(SnatchBusEventBean(s))
            finish()
        }
        demandStatusViewModel.duplicateLiveData.observe(this) {
            // An empty duplicate list means no conflict, so the stored desc is submitted directly.
            if (it.isEmpty()) {
                mViewModel.approvalDemandSubmit(pkHouse, houseType, desc)
            } else if (dupDemandRejection == 2) {
                val dialog = CommonDoubleDialog.create(
                    this@DemandSnatchApplyActivity, "",
                    "已存在与该客源重复的有效客源，您确认要继续操作吗？",
                    "取消", "确认"
                )
                dialog.onRightClick = {
                    mViewModel.approvalDemandSubmit(pkHouse, houseType, desc)
                }
                dialog.show()

            } else {  //不允许重复
                CommonDoubleDialog.create(
                    this@DemandSnatchApplyActivity, "",
                    "对不起，公司设置客源不允许重复，已存在与该客源重复的有效客源，无法完成该操作！",
                    "", "确定"
                ).show()
            }
        }
    }

    override fun initEvent() {
        mViewBind.titleBar.setOnMenuClickListener {
            desc = findViewById<EditText>(R.id.etDescription).text.toString()
            // Empty reasons and reasons over 900 characters stop here with a toast; a reason of
            // exactly 900 characters passes.
            if (TextUtils.isEmpty(desc)) {
                "请填写申请信息".toast()
                return@setOnMenuClickListener
            } else if (desc.length > 900) {
                "申请信息字数过多，请控制在900字以内".toast()
                return@setOnMenuClickListener
            }
            if (dupDemandRejection == 0) {
                mViewModel.approvalDemandSubmit(pkHouse, houseType, desc)
            } else {
                // The check uses the phone, house type and pkCompanyDemand passed in, plus the
                // logged-in user's key.
                val pkUser = Session.getPKUser()
                demandStatusViewModel.getDuplicateDemand(
                    this,
                    phone,
                    houseType,
                    pkCompanyDemand,
                    pkUser
                )
            }
        }
    }
}
