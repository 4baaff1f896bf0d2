/*
 * Shows one split achievement record of a contract, either as received (实收) or receivable (应收)
 * depending on the launch extra, and lets the user change its achievement time and save it. The
 * screen is started through showFromReceived, which passes the two extras read lazily by the
 * fields below. initView waits for each emission of manager.contractDetail. After a permission
 * check for the session user, it installs the save menu handler and calls showAchievementDetail.
 * That method looks up the achievement and its share ratio record from the manager, stores the
 * achievement in the achievement field used by the save handler, and fills the visible rows.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.activity.BaseContractActivity
import com.dalvedor.module.biz.mine.contract.detail.event.RefreshContractEvent
import com.dalvedor.module.biz.mine.contract.detail.utils.TimeChooseUtil
import com.dalvedor.module.sdk.domain.model.contract.AchievementModel
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.OrganizationUtil
import com.dalvedor.module.sdk.utils.RemarkMoreUtils
import com.dalvedor.module.sdk.utils.ToastUtils

/** 实收业绩详情 & 应收业绩详情 */
class ReceivedAchievementDetailActivity : BaseContractActivity() {
    companion object {
        /**
         * Builds the intent with the "isReceived" and "pkAchievement" extras, the only keys the
         * lazy fields read back, so both names must stay in step with them.
         */
        fun showFromReceived(context: Context, isReceived: Boolean, pkAchievement: String) {
            val intent = Intent(context, ReceivedAchievementDetailActivity::class.java)
            intent.putExtra("isReceived", isReceived)
            intent.putExtra("pkAchievement", pkAchievement)
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra becomes an empty key rather than null.
     */
    internal val pkAchievement by lazy { intent.getStringExtra("pkAchievement") ?: "" }
    /**
     * Defaults to true, so a launch without the extra renders the received (实收) variant.
     */
    private val isReceived by lazy { intent.getBooleanExtra("isReceived",true) }

    /**
     * Set by showAchievementDetail before the ratio record lookup, so the save handler can use it
     * even when that lookup returns early; it stays null if the achievement itself is not found.
     */
    var achievement: AchievementModel? = null

    override fun getLayoutId(): Int {
        return R.layout.module_mine_fragment_received_achievement_detail
    }

    override fun initView() {
        val settings = CompanySettings.getInstance()
        if (settings.EnableGroup) {
            findViewById<LinearLayout>(R.id.llGroup).visibility = View.VISIBLE
        }
        if (settings.EnableRegion) {
            findViewById<LinearLayout>(R.id.llRegion).visibility = View.VISIBLE
        }
        // The time row is its own picker target; the chosen text stays in this TextView, and the
        // empty callback means nothing is saved until the title bar menu is pressed.
        findViewById<TextView>(R.id.tvAchievementTime).setOnClickListener {
            TimeChooseUtil(this).selectTime(it as TextView, object : TimeChooseUtil.CallBack{
                override fun onBack() {
                }
            })
        }
        // Runs on every emission of the contract detail, so the menu listener and all rows are
        // rebuilt each time the data changes.
        manager.contractDetail.observe(this) {
            // Checked against the logged-in user; without the permission the dialog is shown and
            // neither the save menu nor the details are set up.
            if(!DalvedorPermission.hasPermission(PermissionType.EditAchievementSplit,Session.getPKUser())){
                DalvedorMaterialDialog.showCommonNoPermissionDialog(this)
                return@observe
            }
            findViewById<TitleBar>(R.id.tbAchievementDetail).setOnMenuClickListener {
                // A second check against the achievement's owner; if no achievement is loaded yet
                // the click is ignored silently.
                if(!DalvedorPermission.hasPermission(PermissionType.EditAchievementSplit,(achievement ?: return@setOnMenuClickListener).PKUser)){

                    DalvedorMaterialDialog.showCommonNoPermissionDialog(this)
                    return@setOnMenuClickListener
                }
                // Sends whatever text the time view currently shows, either the
                // DateUtils.contractTime value set on load or the picker's choice. On success a
                // RefreshContractEvent is posted through postFinish and a toast is shown; on
                // failure only a toast is shown.
                manager.updateAchievementTime(pkAchievement,findViewById<TextView>(R.id.tvAchievementTime).text.toString(),{
                    postFinish(RefreshContractEvent())
                    ToastUtils.showShortMsg(this,"保存成功")
                },{
                    ToastUtils.showShortMsg(this,"保存失败")
                })
            }
            showAchievementDetail()
        }
    }

    private fun showAchievementDetail() {
        //判空获取应收业绩
        val achievementByPKAchievement = manager.getAchievementByPKAchievement(pkAchievement)?:return
        // Stored before the record check below, so a missing ratio record still leaves the
        // achievement available for saving.
        this.achievement = achievementByPKAchievement
        //拿到分成记录并判空
        val recordModel = manager.getRecordModelByPKRatioRecord(this.achievement!!.PKShareRatioRecord)?:return
        // Local non-null copy for the rest of the method; the lookups above guarantee it is set.
        val achievement = this.achievement!!
        //按比例:0 按金额:1
        if(isReceived){    //实收业绩
            // Received variant: the source contract row and received amount row are always shown,
            // and only the split way rows depend on commissionType.
            findViewById<TitleBar>(R.id.tbAchievementDetail).setTitleText("实收业绩详情")
            findViewById<LinearLayout>(R.id.llAmountSource).visibility = View.VISIBLE
            //实收业绩文本
            findViewById<LinearLayout>(R.id.llReceivedAchievement).visibility = View.VISIBLE
            //拿到来源合同文本
            findViewById<TextView>(R.id.tvAmountSource).text = manager.getDeductFromTextByPKBrokerageRecord(achievement.PKBrokerageRecord)
            //属于拆分的金额文本
            findViewById<TextView>(R.id.tvReceivedAchievement).text = achievement.receivedAmount
            // commissionType 0 means by ratio. For example, with type 0 and sharePercent 30 the
            // ratio row reads "30%". Any other value takes the by-amount branch.
            if (isByRate(achievement.commissionType)) {  //按比例
                findViewById<LinearLayout>(R.id.llSplitRate).visibility = View.VISIBLE
                //按比例
                findViewById<TextView>(R.id.tvSplitWay).text = "按比例"
                //拆分比例文本
                findViewById<TextView>(R.id.tvSplitRateContent).text = "${recordModel.sharePercent}%"
            } else { //按金额
                findViewById<TextView>(R.id.tvSplitWay).text = "按金额"
                findViewById<LinearLayout>(R.id.llSplitAmount).visibility = View.VISIBLE
                //拆分金额文本
                findViewById<TextView>(R.id.tvSplitAmountContent).text = this.achievement!!.receivedAmount
            }
        }else{           //应收业绩
            // Receivable variant: the source contract row appears only in the by-amount branch
            // below.
            findViewById<TitleBar>(R.id.tbAchievementDetail).setTitleText("应收业绩详情")
            findViewById<LinearLayout>(R.id.llReceivableSplitTotalAmount).visibility = View.VISIBLE
            //应收拆分总金额文本
            val totalDeductCostMoney =manager.getAuditedDeductCostMoney()
            // Total receivable split amount is the commission money minus the audited deducted
            // cost. For example, 10000 − 2000 is shown as 8000.
            val receivableSplitTotalAmount = manager.getCommissionMoney()-totalDeductCostMoney
            findViewById<TextView>(R.id.tvReceivableSplitTotalAmount).text = receivableSplitTotalAmount.toString()
            // Same ratio test as above; in this variant the by-ratio case shows the receivable
            // amount in its own row, while the by-amount case puts it in the split amount row.
            if (isByRate(achievement.commissionType)) {  //按比例
                findViewById<LinearLayout>(R.id.llSplitRate).visibility = View.VISIBLE
                //应收业绩文本
                findViewById<LinearLayout>(R.id.llReceivableAchievement).visibility = View.VISIBLE
                //按比例
                findViewById<TextView>(R.id.tvSplitWay).text = "按比例"
                //拆分比例文本
                findViewById<TextView>(R.id.tvSplitRateContent).text = "${recordModel.sharePercent}%"
                //应收业绩文本
                findViewById<TextView>(R.id.tvReceivableAchievement).text = achievement.receivableAmount
            } else {  //按金额
                //布局显示
                findViewById<LinearLayout>(R.id.llSplitAmount).visibility = View.VISIBLE
                //来源合同布局
                findViewById<LinearLayout>(R.id.llAmountSource).visibility = View.VISIBLE
                //按金额
                findViewById<TextView>(R.id.tvSplitWay).text = "按金额"
                //拆分金额文本
                findViewById<TextView>(R.id.tvSplitAmountContent).text = achievement.receivableAmount
                //拿到来源合同文本
                findViewById<TextView>(R.id.tvAmountSource).text = manager.getDeductFromTextByPKBrokerageRecord(achievement.PKBrokerageRecord)
            }
        }
        //按类型:拆分类型
        findViewById<TextView>(R.id.tvSplitType).text = achievement.name
        //所属人:所属人
        findViewById<TextView>(R.id.tvAchievementBelong).text = OrganizationUtil.getUserNameByPKUserContainDelete(achievement.PKUser)
        //业绩归属时间
        findViewById<TextView>(R.id.tvAchievementTime).text = DateUtils.contractTime(achievement.achievementDate)
        //团队归属:团队主管
        findViewById<TextView>(R.id.tvGroupBelong).text = OrganizationUtil.getUserNameByPKUserContainDelete(achievement.PKGroupManager)
        //部门归属:部门主管
        findViewById<TextView>(R.id.tvDepartmentBelong).text = OrganizationUtil.getUserNameByPKUserContainDelete(achievement.PKDepartmentManager)
        //大区归属:大区主管
        findViewById<TextView>(R.id.tvRegionBelong).text = OrganizationUtil.getUserNameByPKUserContainDelete(achievement.PKRegionManager)
        //备注
        findViewById<TextView>(R.id.tvSplitDesc).text = achievement.Description
        // Posted so the toggle decision runs later on the UI thread, after the description just
        // set has had a chance to lay out. The "more" view is made visible first and then handed
        // to RemarkMoreUtils.showOrHide.
        findViewById<TextView>(R.id.tvSplitDesc).post(){
            findViewById<TextView>(R.id.tvContractMoreRemark).visibility = View.VISIBLE
            RemarkMoreUtils.showOrHide(findViewById(R.id.tvSplitDesc),findViewById(R.id.tvContractMoreRemark))
        }
        // Reattached on each render; the click toggles the description between expanded and
        // collapsed through RemarkMoreUtils.
        findViewById<TextView>(R.id.tvContractMoreRemark).setOnClickListener{
            RemarkMoreUtils.changeShowMore(findViewById(R.id.tvSplitDesc),it as TextView)
        }
    }
    //判断分成按金额or比例
    private fun isByRate(type:Int):Boolean{
        // Only 0 counts as by ratio; every other commissionType is treated as by amount.
        return type==0
    }

}
