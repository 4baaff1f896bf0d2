/*
 * Edits the task list of the contract held by the host ContractEditActivity. It loads the
 * undeleted procedure templates for the contract's house type and picks the one whose id matches
 * the contract, else the first. It then has the view model load that template's tasks, which reach
 * the adapter through the taskList observer. The template and each task's assignee are chosen in
 * ChooseListItemActivity, and the results come back through onActivityResult, told apart by the
 * two request codes. initTaskList writes checked, assigned tasks into contractEntity.dealTasks,
 * and saving goes ahead only when no checked task lacks an assignee.
 */
package com.dalvedor.module.biz.mine.contract.edit.fragment

import android.content.Intent
import android.text.TextUtils
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.edit.ContractEditActivity
import com.dalvedor.module.biz.mine.contract.edit.adapter.TaskAdapter
import com.dalvedor.module.biz.mine.contract.edit.viewmodel.EditContractTaskViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.entity.ContractProcedureTemplateEntity
import com.dalvedor.module.sdk.domain.model.ContractEntity
import com.dalvedor.module.sdk.domain.model.ContractTaskModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import kotlinx.android.synthetic.main.module_mine_fragment_edit_contract_task.*
import java.util.ArrayList
import java.util.UUID

class EditContractTaskFragment : BaseVMFragment<EditContractTaskViewModel>(),
    TaskAdapter.OnItemClickListener {
    //选择任务人
    private var selectItemPosition = 0
    /**
     * Casts the host activity, so this fragment must be attached to a ContractEditActivity. Edits
     * made through this reference change the activity's own contract object.
     */
    private val contractEntity: ContractEntity by lazy {
        (activity as ContractEditActivity).contractEntity
    }
    /**
     * Stays -1 until initData or setTemplate copies the contract's house type.
     */
    var houseType: Int = -1
    private var signPKUser = ""
    private var procedureTemplate: ContractProcedureTemplateEntity? = null
    /**
     * Only templates with DeleteStatus 0; used both as the chooser source and to resolve the
     * chosen id.
     */
    private var templates: List<ContractProcedureTemplateEntity> = emptyList()
    /**
     * Set by initTaskList and read by the save button.
     */
    private var hasMissingAssignee = false

    private lateinit var mAdapter: TaskAdapter

    override fun getViewModel(): Class<EditContractTaskViewModel> = EditContractTaskViewModel::class.java
    override fun getLayoutId(): Int = R.layout.module_mine_fragment_edit_contract_task

    override fun initData() {
        houseType = contractEntity.contractModel.houseType
        signPKUser = contractEntity.contractModel.pkUser
        // With no "height" argument the minimum height becomes 0.
        val height = arguments?.getInt("height") ?: 0
        mParent.minimumHeight = height
        setTemplate()
        tbRemind.setOnToggleChanged {
            contractEntity.contractModel.taskOverdueRemindStatus = if (it) 1 else 0
        }
    }

    /**
     * Called from initData and again whenever the fragment is shown, so it re-reads houseType and
     * pkUser from the contract each time.
     */
    private fun setTemplate() {
        houseType = contractEntity.contractModel.houseType
        signPKUser = contractEntity.contractModel.pkUser
        templates = mViewModel.getContractProcedureTemplates(houseType).filter {
            it.DeleteStatus == 0
        }
        // With no usable template nothing is loaded and the selector is left untouched.
        if (templates.isNotEmpty()) {
            procedureTemplate = templates[0]
            // The last template whose id equals the stored one wins; if none matches, the first
            // stays. Example: stored id 7 with template ids 3, 7 picks 7, while stored id 0 picks
            // 3.
            for (i in templates) {
                //兼容老数据没有模板的设置id为第一个模板
                if (contractEntity.contractModel.contractProcedureTemplateID == i.ContractProcedureTemplateID.toInt()) {
                    procedureTemplate = i
                }
            }
            procedureTemplate?.let {
                mViewModel.getContractTask(signPKUser, it, contractEntity)
                taskSelect.setEditText(it.Name)
                // Only the second-hand house type lets the user switch templates; for any other
                // type the selector is shown but disabled.
                if (houseType == HouseType.Second.value) {
                    taskSelect.setEditTextDrawableVisible(true)
                    taskSelect.setEnable(true)
                } else {
                    taskSelect.setEditTextDrawableVisible(false)
                    taskSelect.setEnable(false)
                }
                // Re-registered on each setTemplate call; it reads templates and procedureTemplate
                // at click time.
                taskSelect.setOnEditTextClickListener {
                    val source = ArrayList(templates.map {
                        SourceItem(it.Name, it.ContractProcedureTemplateID.toString())
                    })
                    val builder =
                        ChooseListItemActivity.Builder().apply {
                            setTitle("流程选择")
                            setShowSure(true)
                            setInitSelect(true)
                            setSource(source)
                            setSelectedValue(
                                procedureTemplate?.ContractProcedureTemplateID?.toString()
                            )
                        }
                    // The choice returns through onActivityResult under CHOOSE_TEMPLATE.
                    ChooseListItemActivity.startToChoose(this, builder, CHOOSE_TEMPLATE)
                }
            }
        }
    }

    override fun initView() {
        val rvTask = view!!.findViewById<RecyclerView>(R.id.mRvTask)
        rvTask.layoutManager = LinearLayoutManager(activity)
        mAdapter = TaskAdapter()
        mAdapter.listener = this
        rvTask.adapter = mAdapter
        val btSave = view!!.findViewById<Button>(R.id.mBtSave)
        // initTaskList rebuilds dealTasks and sets hasMissingAssignee, so it must run before the
        // flag is checked.
        btSave.setOnClickListener {
            initTaskList()
            if (!hasMissingAssignee) {
                (activity as ContractEditActivity).saveContract()
            }
        }
        //计划完成弹窗
        view!!.findViewById<TextView>(R.id.tvPlanFinish).setOnClickListener {
            val fragment = AlertDialogFragment.newInstance(
                "提示",
                "1、根据合同的签约日期和各项任务的预计耗时推算出来计划完成任务的日期，并根据此日期对经纪人进行任务提醒。\n\n2、计划完成日期也可以根据实际情况再具体合同中进行修正。",
                object : AlertDialogFragment.OnButtonClickListener {
                    override fun onPositiveClick(dialog: AlertDialogFragment) {
                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: AlertDialogFragment) {
                        dialog.dismiss()
                    }
                })
            fragment.negativeVisibility = false
            fragment.show(parentFragmentManager, "simple_alert_dialog")
        }
    }

    //将mAdapter任务列表初始化赋值给contractEntity
    fun initTaskList() {
        // Builds a new list from the adapter rows on every call and replaces dealTasks with it.
        val list = ArrayList<ContractTaskModel>()
        hasMissingAssignee = false
        // Unchecked rows are skipped. Each checked row without an assignee shows its own dialog
        // and is left out, while the remaining rows are still collected.
        mAdapter.list.forEach { task ->
            //未勾选的任务不保存
            if (!task.isCheck) return@forEach
            //勾选任务的任务人不能为空
            if (TextUtils.isEmpty(task.PKUser)) {
                val fragment = AlertDialogFragment.newInstance(
                    "提示", "请选择${task.Name}的任务人",
                    object : AlertDialogFragment.OnButtonClickListener {
                        override fun onPositiveClick(dialog: AlertDialogFragment) {
                            dialog.dismiss()
                        }

                        override fun onNegativeClick(dialog: AlertDialogFragment) {
                            dialog.dismiss()
                        }
                    })
                fragment.negativeVisibility = false
                fragment.show(parentFragmentManager, "simple_alert_dialog")
                hasMissingAssignee = true
                return@forEach
            }
            // Each call gives every task a fresh random UUID. The contract date fills three of the
            // date fields, and PlanFinish comes from the row.
            list.add(
                ContractTaskModel(
                    Session.getPKCompany(),
                    contractEntity.contractModel.pkDealContract,
                    UUID.randomUUID().toString(),//临时新建
                    task.PKUser,
                    task.Number.toString(),//临时新建
                    task.Name,
                    "",
                    task.UserName,
                    1,
                    contractEntity.contractModel.contractDate,
                    contractEntity.contractModel.contractDate,
                    task.PlanFinish,
                    contractEntity.contractModel.contractDate
                )
            )
        }
        // Assigned even when hasMissingAssignee is true, so the contract then holds only the
        // complete tasks.
        contractEntity.dealTasks = list
    }

    override fun initObserve() {
        // Null emissions are ignored and the adapter keeps its current list.
        mViewModel.taskList.observe(this) {
            it?.apply { mAdapter.refreshList(this) }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible re-runs template selection, which reloads the tasks through the view
        // model.
        if (!hidden) {
            setTemplate()
        }
    }

    /**
     * The position is remembered so the user chosen in the list can be written back to this row.
     */
    override fun onItemClick(position: Int) {
        this.selectItemPosition = position
        ChooseListItemActivity.startToChoose(
            this,
            ChooseListItemActivity.Builder().apply {
                setTitle(getString(R.string.module_mine_contract_edit_task_item_user))
                setShowSure(true)
                setInitSelect(true)
                setSource(DataCache.getInstance().userList)
                setSelectedValue(mAdapter.list[position].PKUser)
            },
            CHOOSE_TASK_USER_REQUEST
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a missing Intent stops a result; resultCode is not consulted.
        data ?: return
        val name = data.getStringExtra("Name")
        val value = data.getStringExtra("Value")
        when (requestCode) {
            CHOOSE_TASK_USER_REQUEST -> {
                // Writes to the row saved by onItemClick. initTaskList then rebuilds dealTasks at
                // once, which can raise dialogs for other checked rows still missing an assignee.
                mAdapter.list[selectItemPosition].PKUser = value
                mAdapter.list[selectItemPosition].UserName = name
                mAdapter.notifyItemChanged(selectItemPosition)
                initTaskList()
            }
            CHOOSE_TEMPLATE -> {
                taskSelect.setEditText(name)
                // An id not found in templates returns after the label has already been updated.
                val template = templates.firstOrNull {
                    it.ContractProcedureTemplateID.toString() == value
                } ?: return
                //先清除当前流程的任务列表，再重新加载
                contractEntity.dealTasks = ArrayList()
                mViewModel.getContractTask(signPKUser, template, contractEntity)
                procedureTemplate = template
                //切换流程
                contractEntity.contractModel.contractProcedureTemplateID =
                    template.ContractProcedureTemplateID.toInt()
            }
        }
    }

    companion object {
        fun newInstance(): EditContractTaskFragment {
            return EditContractTaskFragment()
        }

        /**
         * Both request codes are matched in onActivityResult to route each chooser result.
         */
        const val CHOOSE_TASK_USER_REQUEST = 1
        const val CHOOSE_TEMPLATE = 2
    }
}
