/*
 * Shows the achievement share-ratio records handed in through the fragment arguments, and lets the
 * user open, delete, approve or revert them, or start a manual or one-tap split. newInstance packs
 * pkUser, the record list and status into the arguments. initView reads the list back, picks the
 * empty layout or the list, and may add a batch-approve footer; initEvent then wires the item
 * clicks, the long-press menu and the operate buttons. Each write action first checks a
 * DalvedorPermission for pkUser, and each success posts RefreshCEventBean on EventBus instead of
 * editing the adapter's data here.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.biz.mine.contract.detail.achievement.ui.ContractConfirmCommissionActivity
import com.dalvedor.module.biz.mine.contract.detail.adapter.AchieveSplitSettingAdapter
import com.dalvedor.module.biz.mine.contract.detail.utils.CPermissionUtils
import com.dalvedor.module.biz.mine.contract.vm.ContractSplitSettingViewModel
import com.dalvedor.module.biz.mine.databinding.FragmentContractSplitSettingBinding
import com.dalvedor.module.biz.mine.databinding.LayoutContractSpliteSettingBinding
import com.dalvedor.module.sdk.domain.model.contract.AchievementShareRatioRecordModel
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.PopArrowView
import com.dalvedor.module.sdk.ui.PopArrowWindow
import com.dalvedor.module.sdk.ui.attachment.RefreshCEventBean
import com.dalvedor.module_common.base.fragment.BaseVmVbFragment
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.param.BundleParams
import org.greenrobot.eventbus.EventBus

class ContractSplitSettingFragment : BaseVmVbFragment<ContractSplitSettingViewModel, FragmentContractSplitSettingBinding>() {
    /**
     * Assigned in initView and read in initEvent, so initView has to run before initEvent or this
     * lateinit access throws.
     */
    private lateinit var adapter: AchieveSplitSettingAdapter
    /**
     * Holds the window from the latest long press; the menu's click handler dismisses through this
     * field, so it targets whichever window was built last.
     */
    var pop: PopArrowWindow? = null

    /**
     * Bound to the "status" argument that newInstance writes; only the empty-state buttons read
     * it, through CPermissionUtils.isCheckAchieve.
     */
    @BundleParams("status")
    private var status: Int = 0

    /**
     * Passed as the user key to every hasPermission check below.
     */
    @BundleParams("pkUser")
    var pkUser: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        // A missing or absent list becomes an empty one, which sends the code to the empty-layout
        // branch instead of crashing.
        val list: ArrayList<AchievementShareRatioRecordModel> = arguments?.getParcelableArrayList("achievementShareRatioRecordModels") ?: arrayListOf()
        adapter = AchieveSplitSettingAdapter()
        if (list.isNotEmpty()) {
            mViewBind.llEmpty.root.visibility = View.GONE
            // Records still waiting for approval; the batch-approve footer is shown only when there are some
            val checkList: List<String> = list.filter { it.approveStatus == 0 }.map { it.PKAchievementShareRatioRecord }
            if (checkList.isNotEmpty()) {
                val vb = LayoutContractSpliteSettingBinding.inflate(layoutInflater)
                vb.tvCheck.setOnShakeLessClickListener {
                    if (!DalvedorPermission.hasPermission(PermissionType.ApprovalAchievementSplit, pkUser)) {
                        "无法审核/反审核业绩，请在电脑端开启相应权限".toast()
                        return@setOnShakeLessClickListener
                    }
                    // checkList is captured when the footer is built, so every tap sends the same
                    // ids until the fragment is rebuilt.
                    mViewModel.batchApproveAchievementShareRatioRecords(checkList)
                }
                // Footer is attached before setNewData, and only in the non-empty branch.
                adapter.addFooterView(vb.root)
            }
        } else
            mViewBind.llEmpty.root.visibility = View.VISIBLE
        mViewBind.rvList.adapter = adapter
        adapter.setNewData(list)
    }

    override fun initData() {
        // Observed with the fragment as lifecycle owner; a false result is ignored, and a true one
        // asks other screens to reload through EventBus.
        mViewModel.getBatchApproveLiveData().observe(this) {
            if (it) {
                EventBus.getDefault().post(RefreshCEventBean())
            }
        }
    }

    override fun initEvent() {
        adapter.setOnItemShakeLessClickListener { view, position ->
            val pk = adapter.data[position].PKAchievementShareRatioRecord
            ContractSplitDetailActivity.show(mActivity, pk)
        }
        adapter.setOnItemLongClickListener { _, view, position ->
            val item = adapter.data[position] as AchievementShareRatioRecordModel
            val location = IntArray(2)
            view.getLocationInWindow(location)
            // A new window is built on each long press because its labels depend on the pressed
            // item's approveStatus.
            pop = getTopStatusPop(item)
            // Center the pop horizontally over the pressed item, just above it
            val offsetX = (view.width - pop!!.measuredWidth) / 2
            // Y is the item's top in window coordinates minus the status bar, e.g. top 600 with a
            // 72 px bar gives 528; X with a 1080 px item and a 300 px pop is (1080 − 300) / 2 =
            // 390.
            val offsetY = location[1] - DisplayUtil.getStatusBarHeight(mActivity)
            pop?.show(offsetX, offsetY)
            // Returning true consumes the long press so a normal item click does not also fire.
            true
        }
        mViewBind.tvOperateHand.setOnShakeLessClickListener {
            if (!DalvedorPermission.hasPermission(PermissionType.EditAchievementSplit, pkUser)) {
                "无法手动分佣，请在电脑端开启相应权限".toast()
                return@setOnShakeLessClickListener
            }
            ContractAddAchievementActivity.showFromAchievement(mActivity)
        }
        // The list-state buttons check only EditAchievementSplit, while the empty-state buttons
        // below also run the status check.
        mViewBind.tvOperateAuto.setOnShakeLessClickListener {
            if (!DalvedorPermission.hasPermission(PermissionType.EditAchievementSplit, pkUser)) {
                "无法一键分佣，请在电脑端开启相应权限".toast()
                return@setOnShakeLessClickListener
            }
            val intent =
                Intent(getActivity(), ContractConfirmCommissionActivity::class.java)
            startActivityForResult(intent, 1001)
        }
        mViewBind.llEmpty.tvOperateHand.setOnShakeLessClickListener {
            if (!DalvedorPermission.hasPermission(PermissionType.EditAchievementSplit, pkUser)) {
                "无法手动分佣，请在电脑端开启相应权限".toast()
                return@setOnShakeLessClickListener
            }
            // When isCheckAchieve returns true for the current status, the action stops here
            // without opening the add screen.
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
            val intent =
                Intent(getActivity(), ContractConfirmCommissionActivity::class.java)
            startActivityForResult(intent, 1001)
        }
    }

    /**
     * Menu index 0 is always delete; index 1 reads approve when approveStatus is 0 and
     * revert-approve for any other value.
     */
    private fun getTopStatusPop(item: AchievementShareRatioRecordModel): PopArrowWindow {
        val list = mutableListOf<String>()
        list.add("删除")
        list.add(if (item.approveStatus == 0) "审核" else "反审核")
        return PopArrowWindow(requireActivity(), list, object : PopArrowView.OnClickListener {
            override fun onClick(index: Int) {
                val pk = item.PKAchievementShareRatioRecord
                when (index) {
                    0 -> {
                        if (!DalvedorPermission.hasPermission(PermissionType.DeleteAchievementSplit, pkUser)) {
                            "无法删除业绩，请在电脑端开启相应权限".toast()
                            // A denied permission returns with the window still open, while the
                            // request path dismisses it.
                            return
                        }
                        ContractDetailManager.deleteAchievement(pk, {
                            EventBus.getDefault().post(RefreshCEventBean())
                            "删除成功".toast()
                        }, {
                            it.toast()
                        })
                        // Dismissal happens right after the request starts, not inside its
                        // callbacks, so the window closes before the result arrives.
                        pop?.dismiss()
                    }

                    else -> {
                        if (!DalvedorPermission.hasPermission(PermissionType.ApprovalAchievementSplit, pkUser)) {
                            "无法审核/反审核业绩，请在电脑端开启相应权限".toast()
                            return
                        }
                        // Uses the status captured at long-press time, matching the label shown,
                        // even if a refresh changed it since.
                        if (item.approveStatus == 0) {
                            ContractDetailManager.approveAchievement(pk, {
                                EventBus.getDefault().post(RefreshCEventBean())
                                "审核成功".toast()
                            }, {
                                it.toast()
                            })
                        } else {
                            ContractDetailManager.revertApproveAchievement(pk, {
                                EventBus.getDefault().post(RefreshCEventBean())
                                "反审核成功".toast()
                            }, {
                                it.toast()
                            })
                        }
                        pop?.dismiss()
                    }
                }
            }
        })
    }

    override fun createObserver() {
    }


    companion object {
        /**
         * The keys written here must match the ones initView and the BundleParams fields read, or
         * those values fall back to their defaults.
         */
        fun newInstance(
            pkUser: String,
            achievementShareRatioRecordModels: ArrayList<AchievementShareRatioRecordModel>,
            status: Int
        ): ContractSplitSettingFragment {
            return ContractSplitSettingFragment().apply {
                val bundle = Bundle()
                bundle.putString("pkUser",pkUser)
                bundle.putParcelableArrayList(
                    "achievementShareRatioRecordModels",
                    achievementShareRatioRecordModels
                )
                bundle.putInt("status", status)
                arguments = bundle
            }
        }
    }
}
