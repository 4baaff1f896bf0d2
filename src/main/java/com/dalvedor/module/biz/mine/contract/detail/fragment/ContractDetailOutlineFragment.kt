/*
 * Shows the outline tab of a contract's detail: a header with type, status and base info, a list
 * of contract tasks, and links to follow-up records, contract files, the rate page and a
 * calculator web page. initView creates the task adapter and wires the click handlers, and
 * initData observes manager.contractDetail; each non-null response stores its ContractModel,
 * re-registers the task click rules, rebinds the task list and refills the header. The lateinit
 * contractModel field is shared by the click handlers, and several of them check isInitialized
 * before reading it. A task click passes a chain of status and commission checks before task
 * completion is opened.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.list.getContractPrice
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.detail.adapter.ContractEventAdapter
import com.dalvedor.module.biz.mine.contract.detail.adapter.ContractProcessAdapter
import com.dalvedor.module.biz.mine.contract.detail.ui.FollowUpRecordActivity
import com.dalvedor.module.biz.mine.contract.detail.utils.ModelUtils
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.ContractTaskModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.contract.AchievementModel
import com.dalvedor.module.sdk.net.apis.contracts.ContractDetailResponse
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

import org.greenrobot.eventbus.EventBus

class ContractDetailOutlineFragment : BaseContractFragment() {
    private lateinit var contractProcessAdapter: ContractProcessAdapter
    private lateinit var contractEventAdapter: ContractEventAdapter
    /**
     * Assigned only in the initData observer and read by the click handlers, so it holds the model
     * from the most recent non-null detail.
     */
    private lateinit var contractModel: ContractModel
    override fun getLayoutId() = R.layout.module_mine_contract_detail_outline_fragment


    override fun initView() {
        contractProcessAdapter = ContractProcessAdapter(requireContext())
        // The same RecyclerView is looked up twice: the first block attaches the adapter and the
        // second sets a vertical LinearLayoutManager.
        requireView().findViewById<RecyclerView>(R.id.rv_contract_process).apply {
            setAdapter(contractProcessAdapter)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_contract_process).apply {
            layoutManager = LinearLayoutManager(getActivity())
        }
        // Not attached to a view here; its data is replaced with the detail's DealContractEvents
        // on every update in initData.
        contractEventAdapter = ContractEventAdapter()
        // Opens the follow-up records screen for this contract, passing its key under
        // "pkDealContract" with request code 1003; the click does nothing while the detail value
        // is still null.
        requireView().findViewById<TextView>(R.id.go_to_find).setOnClickListener {
            manager.contractDetail.value?.let {
                val intent = Intent(mActivity, FollowUpRecordActivity::class.java)
                intent.putExtra(
                    "pkDealContract",
                    it.ContractModel.PKDealContract
                )
                startActivityForResult(intent, 1003)
            }
        }

        requireView().findViewById<TextView>(R.id.tvStatus).setOnShakeLessClickListener {
            // contractModel is assigned only in the observer in initData. A click before the
            // first non-null detail is ignored, because the property is lateinit.
            if (!::contractModel.isInitialized) return@setOnShakeLessClickListener
            // Only the AUDITED status posts ExamineEvent; for every other status the click has no
            // effect.
            if (contractModel.status == ContractModel.AUDITED) {
                EventBus.getDefault().post(ContractDetailFragment.ExamineEvent())
            }
        }
        // Passes the contract key and the detail's related contract list to the file screen; the
        // click does nothing while the detail is null.
        requireView().findViewById<LinearLayout>(R.id.llContractFile).setOnShakeLessClickListener {
            manager.contractDetail.value?.let {
                Launcher.enterContractFileActivity(contractModel.PKDealContract, it.RelevantContractModels)
            }
        }
    }


    override fun initData() {
        // Bound to the fragment as lifecycle owner, so updates arrive only while it is active;
        // null values are skipped and keep the previous display.
        manager.contractDetail.observe(this) {
            if (it != null) {
                contractModel = it.ContractModel
                // The listener is registered again on each update so its closure sees the newest
                // model and achievement list rather than the first one.
                setItemClickListener(contractModel,it.AchievementModels)
                // The model is handed to the adapter and refreshed before the task list itself is
                // replaced with manager.getDealTasks().
                contractProcessAdapter.setContractModel(contractModel)
                contractProcessAdapter.notifyDataSetChanged()
                dealContractBaseInfo(it)
                contractProcessAdapter.setNewData(manager.getDealTasks())
                contractEventAdapter.setNewData(it.DealContractEvents)
            }
        }
    }

    /**
     * Checks run in this order: a cancelled contract blocks every task; AUDITED blocks unfinished
     * tasks; for the last task, every earlier task must be finished and the commission audit state
     * must allow it; then a missing commission asks for confirmation. Any task that passes opens
     * completion for its index.
     */
    private fun setItemClickListener(contractModel: ContractModel, achievementModels: ArrayList<AchievementModel>? = null) {
        contractProcessAdapter.setOnItemClickListener { _, view, i ->
            val modelList = contractProcessAdapter.data as ArrayList<ContractTaskModel>
            if (contractModel.status == ContractModel.CANCEL) {
                ToastUtils.showWarnMsg(getActivity(), "合同已作废，无法完成或查看任务！")
                return@setOnItemClickListener
            }
            // Finished tasks stay openable under AUDITED, so completed work can still be viewed.
            if (contractModel.status == ContractModel.AUDITED && !modelList[i].isFinish()) {
                ToastUtils.showWarnMsg(getActivity(), "该合同还未审核, 无法操作")
                return@setOnItemClickListener
            }
            // The last task can only be completed once all earlier tasks and commission checks pass
            if (i == modelList.size - 1) {
                for (j in 0 until modelList.size - 1) {
                    if (!modelList[j].isFinish()) {
                        ToastUtils.showWarnMsg(getActivity(), "请先完成之前的所有任务")
                        return@setOnItemClickListener
                    }
                }
                // An audit state of 1 always blocks the last task; a state of 2 only asks for
                // confirmation, and only while that task is unfinished.
                if (manager.getAuditComplete() == 1) {
                    ToastUtils.showWarnMsg(getActivity(), "还有待审核的佣金记录，无法完成最后一项任务")
                    return@setOnItemClickListener
                }
                if (manager.getAuditComplete() == 2 && !modelList[i].isFinish()) {
                    DalvedorMaterialDialog.Builder(requireActivity())
                        .content("仍存在待收款佣金，完成后将无法继续添加佣金，是否确认完成？")
                        .negativeText("取消")
                        .positiveText("确定")
                        .onPositive { dialog ->
                            Launcher.enterCompleteTask(requireActivity(), contractModel, modelList, i)
                            dialog.dismiss()
                        }
                        .show()
                    return@setOnItemClickListener
                }
                // Looks for a commission record with a received amount: "0" parses to 0.0 and is
                // skipped, while text that does not parse gives null, which is not 0.0 and so
                // counts as a match.
                var addAchievement: AchievementModel? = null
                achievementModels?.forEach {
                    if (it.receivedAmount.toDoubleOrNull() != 0.0){
                        addAchievement = it
                        // return@forEach only ends the current item, so the loop continues and
                        // addAchievement ends as the last matching record; below only its nullness
                        // is used.
                        return@forEach
                    }
                }
                // When no matching record exists and the contract is not DONE, completion needs
                // confirmation; a DONE contract skips this dialog.
                if (addAchievement == null && contractModel.status != ContractModel.DONE) {
                    DalvedorMaterialDialog.Builder(requireActivity())
                        .content("该合同目前尚未进行分佣，完成后将无法添加分佣，是否确认完成？")
                        .negativeText("取消")
                        .positiveText("确定")
                        .onPositive { dialog ->
                            Launcher.enterCompleteTask(requireActivity(), contractModel, modelList, i)
                            dialog.dismiss()
                        }
                        .show()

                    return@setOnItemClickListener
                }
            }
            // Reached by non-last tasks and by a last task that passed every check above.
            Launcher.enterCompleteTask(requireActivity(), contractModel, modelList, i)
        }
    }

    override fun initEvent() {
        // Does nothing until a contract model has arrived.
        requireView().findViewById<ImageView>(R.id.calculator_image).setOnClickListener {
            if (!::contractModel.isInitialized) return@setOnClickListener
            val bundle = Bundle()
            // The price parameter is the contract amount divided by 10000 as BigDecimal, so
            // 2500000 becomes 250; city code and user key come from Session.
            bundle.putString(
                "msg",
                "${Constants.TOOLS_SERVER}calculator2/mobile/#/index?price=" +
                        "${contractModel.contractAmount.divide(10000f.toString().toBigDecimal()).toPlainString()}" +
                        "&domain=${Session.getCityCode()}&pkUser=${Session.getPKUser()}"
            )
            // Passed to the web screen with the URL so its menu is hidden.
            bundle.putBoolean("isHideMenu", true)
            Launcher.enterX5WebActivityWithBundle(bundle)
        }
        requireView().findViewById<ShapeTextView>(R.id.tvRate).setOnShakeLessClickListener {
            if (!::contractModel.isInitialized) return@setOnShakeLessClickListener
            Launcher.enterContractRateActivity(contractModel.PKDealContract)
        }
    }

    /**
     * Returns false; the fragment still posts ExamineEvent directly on EventBus.getDefault() from
     * the tvStatus click.
     */
    override fun useEventBus(): Boolean = false

    /**
     * Fills the header from the response's ContractModel when it is non-null, then always updates
     * the contract file section from RelevantContractModels.
     */
    private fun dealContractBaseInfo(it: ContractDetailResponse) {
        it.ContractModel?.let { model ->
            requireView().findViewById<ShapeTextView>(R.id.tvType).apply {
                // Rent types show "租" in one colour; every other type shows "售" in the other.
                text = if (model.houseType == HouseType.Rent.value) "租" else "售"
                buildShape()
                    .setSolidColorRes(if (model.houseType == HouseType.Rent.value) R.color.color_0f8cff else R.color.color_ff5d5d)
            }
            // Status codes 1 to 4 get their own label and colour below; any other value shows the
            // pending-review label in orange.
            requireView().findViewById<TextView>(R.id.tvStatus).text = when (model.status) {
                1 -> "执行中"
                2 -> "已完成"
                3 -> "已作废"
                4 -> "被驳回"
                else -> "待审核"
            }
            requireView().findViewById<TextView>(R.id.tvStatus).setTextColor(
                ContextCompat.getColor(
                    requireContext(), when (model.status) {
                        1 -> R.color.color_3492e9
                        2 -> R.color.color_2ab52a
                        3 -> R.color.color_cccccc
                        4 -> R.color.red
                        else -> R.color.color_ff950a
                    }
                )
            )

            requireView().findViewById<TextView>(R.id.tvCommunity).text = model.communityName
            requireView().findViewById<TextView>(R.id.tvRoom).text =
                if (TextUtils.isEmpty(model.housePattern)) "0室0厅0卫" else model.housePattern
            val contractMoney = model.contractAmount.toDouble()
            requireView().findViewById<TextView>(R.id.contract_money_num).text =
                getContractPrice(contractMoney)
            // House type 0 hides the calculator icon; any other type shows it.
            if (model.houseType == 0) {
                requireView().findViewById<ImageView>(R.id.calculator_image)
                    .setVisibility(View.GONE)
            } else {
                requireView().findViewById<ImageView>(R.id.calculator_image)
                    .setVisibility(View.VISIBLE)
            }
            requireView().findViewById<TextView>(R.id.business_type).text =
                HouseType.valueOf(model.houseType).typeName
            requireView().findViewById<TextView>(R.id.system_num).text = model.systemNumber
            requireView().findViewById<TextView>(R.id.house_num).text = model.houseNumber
            requireView().findViewById<TextView>(R.id.register_person).text =
                ModelUtils.seletSignPersonName(model.PKUserCreator)
            // Keeps only the text before the first dot, such as dropping a fractional-seconds
            // suffix; a value without a dot is shown whole.
            requireView().findViewById<TextView>(R.id.regitser_time).text =
                model.createTime.split(".")[0]
            requireView().findViewById<TextView>(R.id.sign_person).text =
                ModelUtils.seletSignPersonName(model.PKUser)
            requireView().findViewById<TextView>(R.id.sign_time).text =
                DateUtils.convertDateFormat(model.contractDate, DateUtils.dateShortFormat)
            requireView().findViewById<ConstraintLayout>(R.id.house_container)
                .setOnClickListener {
                    // Opens the house detail using dealHouseType and PKHouseOrigin with an empty
                    // string and 1 as the remaining arguments.
                    Launcher.enterHouseDetail(
                        HouseType.valueOf(model.dealHouseType),
                        model.PKHouseOrigin,
                        "",
                        1
                    )
                }
        }
        // The file entry is hidden when there are no related contracts, though the count label
        // below is still set.
        requireView().findViewById<LinearLayout>(R.id.llContractFile)
            .apply { isVisible = it.RelevantContractModels.isNotEmpty() }
        requireView().findViewById<TextView>(R.id.tvContractCount).apply {
            text = "查看合同文件（${it.RelevantContractModels.size}）"
        }
        requireView().findViewById<TextView>(R.id.tvFileState).apply {
            // Shows "起草中" when at least one related contract has signStatus 0, and empty text
            // otherwise.
            text = it.RelevantContractModels.filter { model -> model.signStatus == 0 }.let { list ->
                if (list.isNotEmpty()) "起草中" else ""
            }
        }
    }

}
