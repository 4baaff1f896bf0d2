/*
 * Shows a contract's achievement split records, filtered to either received or receivable entries,
 * and offers manual or one-click commission splitting when the filtered list is empty. newInstance
 * packs the user key, the achievement list, a status and the received flag into the arguments, and
 * the three annotated fields name the same keys, while initView reads the list straight from
 * arguments. initView filters the list, sets the empty view and heading, then hands the flag and
 * rows to the adapter. initEvent sends item taps to the detail screen and runs both empty-state
 * buttons through a permission check and then a status check before navigating.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalvedor.module.biz.mine.contract.detail.achievement.ui.ContractConfirmCommissionActivity
import com.dalvedor.module.biz.mine.contract.detail.adapter.AchieveSplitRecordAdapter
import com.dalvedor.module.biz.mine.contract.detail.utils.CPermissionUtils
import com.dalvedor.module.biz.mine.databinding.FragmentContractSplitRecordBinding
import com.dalvedor.module.sdk.domain.model.contract.AchievementModel
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module_common.base.fragment.BaseVmVbFragment
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams

class ContractSplitRecordFragment :
    BaseVmVbFragment<BaseViewModel, FragmentContractSplitRecordBinding>() {

    /**
     * Chooses both the amount the list is filtered on and the heading text; the key matches the
     * one newInstance writes.
     */
    @BundleParams("isReceived")
    private var isReceived = false
    /**
     * Passed to CPermissionUtils.isCheckAchieve, which can stop either split action.
     */
    @BundleParams("status")
    private var status: Int = 0
    /**
     * User key checked against the EditAchievementSplit permission before either split action.
     */
    @BundleParams("pkUser")
    private val pkUser: String = ""

    companion object {
        fun newInstance(
            pkUser: String,
            achievementModels: ArrayList<AchievementModel>,
            status: Int,
            isReceived: Boolean = false
        ): ContractSplitRecordFragment {
            val fragment = ContractSplitRecordFragment()
            val bundle = Bundle()
            //对Bundle设置值
            bundle.putString("pkUser", pkUser)
            // No annotated field uses this key, so initView reads the list back from arguments by
            // the same name.
            bundle.putParcelableArrayList("achievementModels", achievementModels)
            bundle.putInt("status", status)
            bundle.putBoolean("isReceived", isReceived)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val adapter =
        AchieveSplitRecordAdapter()

    override fun initData() {
    }

     override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments or a missing list fall back to an empty list, which leads to the empty
        // view.
        val achievementModels =
            arguments?.getParcelableArrayList<AchievementModel>("achievementModels")
                ?: arrayListOf()


         // Only entries whose chosen amount is above zero are kept; e.g. with isReceived false, an
         // entry with receivableAmount 0 is dropped even if its receivedAmount is 500.
         val newList =
             if (isReceived) {  //已收
                 ArrayList(achievementModels.filter {
                     it.receivedAmount.toDouble() > 0
                 })
             } else {  //应收
                 ArrayList(achievementModels.filter {
                     it.receivableAmount.toDouble() > 0
                 })
             }

         mViewBind.rvList.adapter = adapter
         // The empty view, which holds the two split buttons, is shown only when nothing survives
         // the filter.
         mViewBind.llEmpty.root.visibility =
             if (newList.isNotEmpty()) View.GONE else View.VISIBLE

         mViewBind.tvAmount.text =
             if (isReceived) "实收业绩"
             else "应收业绩"

         // The adapter gets the same flag that drove the filter, set ahead of the rows it applies
         // to.
         adapter.isReceived = isReceived
         adapter.setNewData(newList)

    }

    override fun initEvent() {
        // position indexes the adapter's filtered rows, not the original argument list; the tapped
        // entry's PKAchievement and the flag go to the detail screen.
        adapter.setOnItemShakeLessClickListener { _, position ->
            val item = adapter.data[position] as AchievementModel
            ReceivedAchievementDetailActivity.showFromReceived(
                mActivity, isReceived, item.PKAchievement
            )
        }

        mViewBind.llEmpty.tvOperateHand.setOnShakeLessClickListener {
            // Without EditAchievementSplit permission for pkUser this stops with a toast; only
            // after it passes does a true result from isCheckAchieve stop the action.
            if (!DalvedorPermission.hasPermission(PermissionType.EditAchievementSplit, pkUser)) {
                "无法手动分佣，请在电脑端开启相应权限".toast()
                return@setOnShakeLessClickListener
            }

            if (CPermissionUtils.isCheckAchieve(status, mActivity)) {
                return@setOnShakeLessClickListener
            }


            ContractAddAchievementActivity.showFromAchievement(mActivity)
        }

        mViewBind.llEmpty.tvOperateAuto.setOnShakeLessClickListener {
            if (!DalvedorPermission.hasPermission(PermissionType.EditAchievementSplit, pkUser)) {
                "无法一键分佣，请在电脑端开启相应权限".toast()
                return@setOnShakeLessClickListener
            }

            if (CPermissionUtils.isCheckAchieve(status, mActivity)) {
                return@setOnShakeLessClickListener
            }


            // Started for a result with request code 1001; both buttons apply the same two guards
            // in the same order.
            val intent =
                Intent(this.activity, ContractConfirmCommissionActivity::class.java)
            startActivityForResult(
                intent,
                1001
            )
        }
    }

    override fun createObserver() {
    }
}
