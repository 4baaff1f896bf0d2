/*
 * Shows one achievement-split record, found by the key passed in the launching intent, as a list
 * of received achievements under two headers, with buttons to edit, delete and approve or revert
 * approval. Each emission of manager.contractDetail rebuilds the adapter and re-registers every
 * click handler, so the handlers always act on the record from the latest emission. Each action
 * first checks a permission against the contract's owning user and stops with a toast when it is
 * missing. On server success a RefreshContractEvent is passed to postFinish; on failure the error
 * message is toasted.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.activity.BaseContractActivity
import com.dalvedor.module.biz.mine.contract.detail.achievement.ui.ContractSplitDescHead
import com.dalvedor.module.biz.mine.contract.detail.achievement.ui.ContractSplitDetailHead
import com.dalvedor.module.biz.mine.contract.detail.adapter.ContractSplitDetailAdapter
import com.dalvedor.module.biz.mine.contract.detail.event.RefreshContractEvent
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.contract.AchievementModel
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import kotlinx.android.synthetic.main.module_mine_contract_split_detail_layout.*

class ContractSplitDetailActivity : BaseContractActivity(){
    companion object {
        /**
         * The record key is the only extra, read back lazily by pkAchievementShareRatioRecord
         * under the same string key.
         */
        fun show(context: Context, pkAchievementShareRatioRecord:String){
            val intent = Intent(context,ContractSplitDetailActivity::class.java)
            intent.putExtra("pkAchievementShareRatioRecord",pkAchievementShareRatioRecord)
            context.startActivity(intent)
        }
    }

    // A missing extra becomes an empty key rather than null, so the lookup in initData simply
    // finds no record.
    val pkAchievementShareRatioRecord:String by lazy { intent.getStringExtra("pkAchievementShareRatioRecord")?:"" }
    // Starts as a blank model and is replaced on each emission; the permission checks read its
    // PKUser.
    var mContractModel = ContractModel()
    override fun getLayoutId() = R.layout.module_mine_contract_split_detail_layout

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        manager.contractDetail.observe(this){
            // A null emission is skipped without touching the current list.
            it?: return@observe
            mContractModel = it.ContractModel
            // If no record matches the key, the observer returns before any view is bound, leaving
            // the list and buttons unset.
            val detail = manager.getRecordModelByPKRatioRecord(pkAchievementShareRatioRecord)?:return@observe

            // An approveStatus of 0 labels the button for approving; any other value labels it for
            // reverting approval.
            tvApprove.text = if (detail.approveStatus == 0) "审核" else "反审核"
            val dataList = manager.getReceivedSplitDetailList(detail.PKAchievementShareRatioRecord,detail.commissionType)
            val adapter = ContractSplitDetailAdapter(dataList,detail.sharePercent,detail.commissionType)
            adapter.addHeaderView(ContractSplitDetailHead(this,pkAchievementShareRatioRecord,getTimeChooseBackListener(),getNoSplitAmountListener()))
            // total of all received amounts, shown in the description header
            val receivedAmount = dataList.sumOf { achievement -> achievement.receivedAmount.toDouble() }
            // Two decimals, so amounts of 100 and 250.5 show as "350.50".
            adapter.addHeaderView(ContractSplitDescHead(this,String.format("%.2f",receivedAmount)))

            // The clicked item is cast to AchievementModel, and its PKAchievement opens the
            // received-achievement detail.
            adapter.setOnItemClickListener { clickedAdapter, _, i ->
                ReceivedAchievementDetailActivity.showFromReceived(this,true,(clickedAdapter.data[i] as AchievementModel).PKAchievement)
            }

            rvSplitSettingDetail.adapter = adapter
            rvSplitSettingDetail.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
            // The title menu opens the split editor only when the user may edit splits.
            split_title.setOnMenuClickListener {
                if(!DalvedorPermission.hasPermission(PermissionType.EditAchievementSplit, mContractModel.PKUser)) {
                    "无法修改业绩分成，请在电脑端开启相应权限".toast()
                    return@setOnMenuClickListener
                }
                ContractAddAchievementActivity.showFromSplitDetail(this,pkAchievementShareRatioRecord)
            }
            tvDelete.setOnShakeLessClickListener {
                if(!DalvedorPermission.hasPermission(PermissionType.DeleteAchievementSplit, mContractModel.PKUser)) {
                    "无法删除业绩，请在电脑端开启相应权限".toast()
                    return@setOnShakeLessClickListener
                }
                showLoading()
                // Loading is hidden in both the success and failure callbacks, so neither path
                // leaves the spinner showing.
                manager.deleteAchievement(detail.PKAchievementShareRatioRecord
                    , {
                        hideLoading()
                        "删除成功".toast()
                        postFinish(RefreshContractEvent())
                    }) {
                    hideLoading()
                    it.toast()
                }
            }
            tvApprove.setOnShakeLessClickListener {
                if(!DalvedorPermission.hasPermission(PermissionType.ApprovalAchievementSplit, mContractModel.PKUser)) {
                    "无法审核/反审核业绩，请在电脑端开启相应权限".toast()
                    return@setOnShakeLessClickListener
                }
                showLoading()
                // The branch uses the same approveStatus test as the label, so the button always
                // performs the action it shows.
                if(detail.approveStatus == 0){
                    manager.approveAchievement(detail.PKAchievementShareRatioRecord,
                        {
                            hideLoading()
                            "审核成功".toast()
                            postFinish(RefreshContractEvent())
                        }) {
                        hideLoading()
                        it.toast()
                    }
                }else{
                    manager.revertApproveAchievement(detail.PKAchievementShareRatioRecord,
                        {
                            hideLoading()
                            "反审核".toast()
                            postFinish(RefreshContractEvent())
                        }) {
                        hideLoading()
                        it.toast()
                    }
                }
            }
        }
    }

    // Returns the lambda handed to ContractSplitDetailHead; the dialog cannot be dismissed by
    // tapping outside and offers the split editor.
    private fun getNoSplitAmountListener(): ()->Unit = {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.module_mine_cdetail_nomoney))
            .setNegativeButton("取消"
            ){dialog,_ ->
                dialog.dismiss()
            }
            .setPositiveButton("去设置"
            ){ dialog, _ ->
                ContractAddAchievementActivity.showFromSplitDetail(this,pkAchievementShareRatioRecord)
                // The editor is started before the dialog is dismissed.
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()

    }

    // Returns the callback ContractSplitDetailHead runs after a time choice, revealing the title
    // menu as a save action.
    private fun getTimeChooseBackListener(): ()->Unit = {
        split_title.setMenuVisibility(View.VISIBLE)
        split_title.setMenuText("保存")
    }
}
