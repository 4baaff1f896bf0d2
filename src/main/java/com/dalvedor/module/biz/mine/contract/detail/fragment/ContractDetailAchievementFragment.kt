/*
 * Shows a contract's receivable and received achievement amounts and switches among three child
 * pages with a MotionLayout tab bar. The starting tab comes from the chooseTab argument in
 * initView. Each non-null contractDetail value from ContractDetailManager fills the six amount
 * fields, rebuilds the three child fragments and reapplies the tab. Tab clicks change tabChoose,
 * copy it to the activity's achievementTab and call slideTo, which moves the tab indicator and
 * swaps the child page.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.biz.mine.contract.detail.ContractDetailActivity
import com.dalvedor.module.sdk.net.apis.contracts.ContractDetailResponse
import com.dalvedor.module_common.utils.FormatUtils

/**
 * 合同详情业绩信息
 */
class ContractDetailAchievementFragment : BaseContractFragment() {
    override fun getLayoutId(): Int {
        return R.layout.module_mine_contract_detail_achievement_fragment
    }

    /**
     * Set from each non-null ContractDetailManager.contractDetail value before any field of it is
     * read.
     */
    private lateinit var contractDetail: ContractDetailResponse
    /**
     * Tab key and index into fragments: 0 for tvSetting, 1 for tvReceivedAmount and 2 for
     * tvNeedAmount, matching the click handlers.
     */
    private var tabChoose = 0
    /**
     * Empty until the first contract detail arrives; after that it holds three pages in tab order.
     */
    private val fragments = mutableListOf<Fragment>()

    override fun initView() {
        tabChoose = requireArguments().getInt("chooseTab", 0)
    }

    override fun initData() {
        // Observed with this fragment as lifecycle owner; a null value is skipped, so the views
        // keep what they last showed.
        ContractDetailManager.contractDetail.observe(this) {
            it ?: return@observe
            contractDetail = it

            requireView().findViewById<TextView>(R.id.tvReceivableAchievementAmount).text = FormatUtils.formatAchievement(contractDetail.ReceivableAchievementAmount)
            requireView().findViewById<TextView>(R.id.tvReceivedAchievementAmount).text = FormatUtils.formatAchievement(contractDetail.ReceivedAchievementAmount)

            requireView().findViewById<TextView>(R.id.tvReceivableAchievementPrecentAmount).text = FormatUtils.formatAchievement(contractDetail.ReceivableAchievementPrecentAmount)
            requireView().findViewById<TextView>(R.id.tvReceivedAchievementPrecentAmount).text = FormatUtils.formatAchievement(contractDetail.ReceivedAchievementPrecentAmount)
            requireView().findViewById<TextView>(R.id.tvReceivableAchievementValueAmount).text = FormatUtils.formatAchievement(contractDetail.ReceivableAchievementValueAmount)
            requireView().findViewById<TextView>(R.id.tvReceivedAchievementValueAmount).text = FormatUtils.formatAchievement(contractDetail.ReceivedAchievementValueAmount)

            // Cleared and refilled on each update, so the child pages are new instances built from
            // the latest contract data. Index 0 is the split setting page, 1 the record page
            // created with the extra true flag, and 2 the record page without it.
            fragments.clear()
            fragments.add(ContractSplitSettingFragment.newInstance(contractDetail.ContractModel.pkUser, contractDetail.AchievementShareRatioRecords, contractDetail.ContractModel.status))
            fragments.add(ContractSplitRecordFragment.newInstance(contractDetail.ContractModel.pkUser, contractDetail.AchievementModels, contractDetail.ContractModel.status,true))
            fragments.add(ContractSplitRecordFragment.newInstance(contractDetail.ContractModel.pkUser, contractDetail.AchievementModels, contractDetail.ContractModel.status))

            // Reapplies the current tab so the shown child page is replaced by its fresh instance.
            slideTo()

        }
    }

    override fun initEvent() {
        // Each tab click updates tabChoose, tells the activity, then switches. The child page is
        // shown only once the observer has filled fragments.
        requireView().findViewById<AppCompatTextView>(R.id.tvSetting).setOnClickListener {
            tabChoose = 0
            (requireActivity() as ContractDetailActivity).achievementTab = 0
            slideTo()
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvReceivedAmount).setOnClickListener {
            tabChoose = 1
            (requireActivity() as ContractDetailActivity).achievementTab = 1
            slideTo()
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvNeedAmount).setOnClickListener {
            tabChoose = 2
            (requireActivity() as ContractDetailActivity).achievementTab = 2
            slideTo()
        }
    }

    private fun slideTo() {
        // Maps the tab index to a MotionLayout state. For example, tabChoose 2 gives R.id.right,
        // and any value other than 1 or 2 gives R.id.left.
        val tabState = when (tabChoose) {
            1 -> R.id.middle
            2 -> R.id.right
            else -> R.id.left
        }
        requireView().findViewById<MotionLayout>(R.id.mlTag).transitionToState(tabState)

        // The child page goes through this fragment's child fragment manager, so flContent is
        // looked up in this fragment's views.
        if (fragments.isEmpty()) return
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.flContent, fragments[tabChoose])
        transaction.commit()
    }

}
