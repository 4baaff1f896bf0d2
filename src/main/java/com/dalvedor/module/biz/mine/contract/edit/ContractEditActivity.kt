/*
 * Runs a two-step contract editor: a contract-info fragment and a contract-task fragment take
 * turns in one frame, and a three-step indicator is redrawn on each switch. In create mode
 * nextStep moves to the task fragment, while in modify mode it saves at once. The save result from
 * the view model's contractLiveData decides what happens next: open the electronic contract web
 * page, create an approval and return deal-report extras, offer to resubmit a rejected contract,
 * or finish with result 1001. The intent-backed fields keep their defaults until the injector
 * called in initData has run.
 */
package com.dalvedor.module.biz.mine.contract.edit

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.dialog.ContractCreateDialog
import com.dalvedor.module.biz.mine.contract.edit.fragment.EditContractInfoFragment
import com.dalvedor.module.biz.mine.contract.edit.fragment.EditContractTaskFragment
import com.dalvedor.module.biz.mine.contract.edit.viewmodel.ContractEditViewModel
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.domain.model.ContractEntity
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.RentRemindEntity
import com.dalvedor.module.sdk.domain.model.message.SendDealReportEntity
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.WebHelper
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.toast
import kotlinx.android.synthetic.main.module_mine_activity_contract_edit.*
import java.io.Serializable

/**
 * 合同编辑
 */
class ContractEditActivity : BaseVMActivity<ContractEditViewModel>() {

    /**
     * 当前显示的Fragment
     */
    private var showFragment: BaseFragment? = null

    /**
     * 合同信息
     */
    private lateinit var editContractInfoFragment: EditContractInfoFragment

    /**
     * 合同任务
     */
    private lateinit var editContractTaskFragment: EditContractTaskFragment

    /**
     * 进入方式
     * 0：创建 1：编辑
     */
    @JvmField
    var enterType = ENTER_TYPE_ADD

    /**
     * 合同数据
     */
    @JvmField
    var contractEntity = ContractEntity()

    @JvmField
    var canSee = 1

    @JvmField
    var canSeeCustom = 1

    /**
     * When true, a successful save opens the contract-create dialog instead of the approval or
     * finish paths.
     */
    @JvmField
    var isElectronic = false

    /**
     * Receives every activity result that carries data; assigned once in initView, so it must be
     * set before any result arrives.
     */
    private lateinit var listener: OnActivityResultListener

    /**
     * FragmentList高度
     */
    var mNestedScrollViewHeight = 0

    /**
     * Public so other code can change it; it becomes the first field of the rent reminder built in
     * createCallBack.
     */
    var housePayType = 1

    companion object {
        //创建合同
        const val ENTER_TYPE_ADD = 0

        // 修改合同
        const val ENTER_TYPE_MODIFY = 1
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_contract_edit
    }

    override fun initData() {
        // Fills enterType, contractEntity, canSee, canSeeCustom and isElectronic from the launch
        // intent before the fragments are built; the contractEntity extra is required.
        ARouter.getInstance().inject(this)
        editContractInfoFragment = EditContractInfoFragment.newInstance()
        editContractTaskFragment = EditContractTaskFragment.newInstance()
        mViewModel.supportManager = supportFragmentManager
        mViewModel.getContractProcedureTemplated()
    }

    override fun initView() {
        if (enterType == ENTER_TYPE_ADD) {
            mTitleBar.setTitleText("创建合同")
            mTitleBar.setMenuVisibility(View.GONE)
        } else if (enterType == ENTER_TYPE_MODIFY) {
            mTitleBar.setTitleText("修改合同详情")
            mTitleBar.setMenuVisibility(View.VISIBLE)
            mTitleBar.setMenuText(R.string.module_mine_contract_save)
            mAppBarLayout.visibility = View.GONE
        }
        // One-shot listener that removes itself on the first layout pass; for example, a 1600 px
        // coordinator with a 400 px app bar gives 1200, and in modify mode the hidden app bar
        // yields the full coordinator height.
        mAppBarLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mAppBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val rvHeight = mCoordinatorLayout.height - mAppBarLayout.height
                //防止高度小于1
                mNestedScrollViewHeight = if (rvHeight <= 0) 0 else rvHeight
            }
        })
        // Results go to the info fragment for the whole life of the activity, even while the task
        // fragment is shown.
        listener = editContractInfoFragment
        changeFragment(editContractInfoFragment)

        mTitleBar.setOnBackClickListener {
            onBackPressed()
        }
        mTitleBar.setOnMenuClickListener {
            // The menu is visible only in modify mode, so this path is taken only when editing an
            // existing contract.
            editContractInfoFragment.prepareSaveContract()
        }
    }

    override fun initObserve() {
        // Runs after each successful save; the electronic flag takes priority, and only then are
        // the edit type and the rejected status checked.
        mViewModel.contractLiveData.observe(this) {
            if (isElectronic) {
                ContractCreateDialog.create(this, contractEntity.contractModel.houseType)
                    .apply {
                        // On confirm, opens the contract web page with the chosen name and type
                        // and closes without setting a result.
                        onSureClick = { name: String, type: Int ->
                            WebHelper.goContractWeb(
                                name, "", type,
                                1,
                                contractEntity.contractModel.PKDealContract
                            )
                            finish()
                        }
                    }
                    .show()
            } else {
                //待提交审批的合同修改，修改成功后直接进入审批
                if (contractEntity.contractEditType == 1) {
                    // The emitted value is passed as toInt, and createCallBack builds the result
                    // intent only when the approval succeeds.
                    mViewModel.createApproval(
                        entity = contractEntity,
                        toInt = it,
                        isAdd = true
                    ) {
                        createCallBack()
                    }
                } else {
                    //驳回后进入修改，询问是否再次提交审批
                    if (contractEntity.contractModel.status == ContractModel.REJECT) {
                        // The left button finishes with 1001; the right one requests a new
                        // approval, whose reply arrives on createContractLiveData below.
                        CommonDoubleDialog.create(
                            this,
                            "合同修改成功",
                            "该合同处于被驳回状态，是否再次提交审批",
                            "不提审",
                            "再次提审"
                        )
                            .apply {
                                onLeftClick = {
                                    "合同修改成功".toast()
                                    setResult(1001)
                                    finish()
                                }
                                onRightClick = {
                                    mViewModel.createContractApproval(contractEntity.contractModel)
                                }
                            }
                            .show()
                    } else {
                        setResult(1001)
                        finish()
                    }
                }
            }
        }

        //处于被驳回状态，再次提交审批
        mViewModel.createContractLiveData.observe(this) {
            // Second half of the resubmit path: it creates the approval with isAdd false, then
            // finishes with 1001.
            mViewModel.createApproval(
                entity = contractEntity,
                toInt = it,
                isAdd = false
            ) {
                "再次提审成功，请等待审核".toast()
                setResult(1001)
                finish()
            }
        }

    }


    //审批
    private fun createCallBack() {
        // The deal report takes its identifiers from contractModel, the send scope from Session,
        // the brokerage sum as performance, and the department name looked up from PKUser.
        val sendDealReportEntity = SendDealReportEntity(
            contractEntity.contractModel.PKDealContract,
            contractEntity.contractModel.PKCompany,
            contractEntity.contractModel.PKUser,
            contractEntity.contractModel.PKHouseOrigin,
            contractEntity.contractModel.houseType,
            Session.getSendScope(),
            getContractPerformance(),
            1,
            contractEntity.contractModel.contractUserName,
            mViewModel.getCompanyNameFromPKUser(contractEntity.contractModel.PKUser).departmentName,
            contractEntity.contractModel.communityName
        )
        // Only houseType 0 adds a reminder entity and sets enterRemind to true; every other type
        // returns just the deal report.
        if (contractEntity.contractModel.houseType == 0) {
            // The fifth field starts with a comma, for example community "A" and pattern "B" give
            // ",A,B".
            val remindEntity = RentRemindEntity(
                housePayType,
                contractEntity.contractModel.contractDate,
                contractEntity.contractModel.contractUserName,
                contractEntity.contractModel.PKUser,
                String.format(
                    ",%s,%s",
                    contractEntity.contractModel.communityName,
                    contractEntity.contractModel.housePattern
                ),
                contractEntity.contractModel.PKDealContract,
                contractEntity.contractModel.PKDepartment,
                contractEntity.contractModel.houseType,
                contractEntity.contractModel.contractNumber,
                contractEntity.contractModel.PKHouseOrigin,
                contractEntity.contractModel.PKCompanyDemandOrigin
            )

            makeIntent().run {
                putExtra("enterRemind", true)
                // The casts choose the Parcelable and Serializable overloads of putExtra.
                putExtra("entity", remindEntity as Parcelable)
                putExtra("dealReport", sendDealReportEntity as Serializable)
                setResult(RESULT_OK, this)
                finish()
            }
        } else {
            makeIntent().run {
                putExtra("enterRemind", false)
                putExtra("dealReport", sendDealReportEntity as Serializable)
                setResult(RESULT_OK, this)
                finish()
            }

        }
    }

    /**
     * Builds the extras shared by both result branches: pkUserList holds one executor per deal
     * task in task order, with duplicates kept, and smsArguments holds exactly two entries, the
     * creator's receiver name and the contract number.
     */
    private fun makeIntent(): Intent {
        val contractModel = contractEntity.contractModel
        val dealTasks = contractEntity.dealTasks
        return Intent().apply {
            putExtra("houseType", contractModel.houseType)
            putExtra("pkObject", contractModel.PKDealContract)
            putStringArrayListExtra("pkUserList", ArrayList(dealTasks.map { it.PKUserExecutor }))
            putStringArrayListExtra(
                "smsArguments",
                arrayListOf(
                    ErpDialogManager.getSmsReceiverName(contractModel.PKUserCreator),
                    contractModel.contractNumber
                )
            )
        }
    }


    /**
     * Adds the sell and buy brokerage and formats the sum with the numeric type's default
     * toString.
     */
    private fun getContractPerformance(): String {
        return (contractEntity.contractModel.amountBrokerageSell + contractEntity.contractModel.amountBrokerageBuy).toString()
    }

    /**
     * Does nothing when asked for the fragment already shown; the first call only adds, and later
     * calls either add the new fragment or show it, hiding the current one in the same
     * transaction.
     */
    private fun changeFragment(fragment: BaseFragment) {
        if (showFragment == fragment) {//显示当前在显示的
            return
        }
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (showFragment == null) {
            transaction.add(R.id.mFrameLayout, fragment)
        } else {
            if (!fragment.isAdded) { // 先判断是否被add过
                transaction.add(R.id.mFrameLayout, fragment).hide(showFragment!!)
            } else {
                transaction.show(fragment).hide(showFragment!!)
            }
        }
        // Updated before commit, which runs later, so the step mapping and any repeated call see
        // the new fragment at once.
        showFragment = fragment
        transaction.commit()

        //改变步骤显示
        val step = when (showFragment) {
            is EditContractInfoFragment -> 0
            is EditContractTaskFragment -> 1
            else -> 2
        }

        // Info maps to step 0 and task to step 1; any other fragment would map to 2.
        changeStepUI(step)

        // Re-expands the app bar so the step indicator is visible after each switch.
        mAppBarLayout.setExpanded(true)
    }

    /**
     * Step 1, for example, gives a check on the first icon with a blue first line, the active
     * second icon with its left line blue and right line gray, an inactive third icon and line,
     * and black text on the first two labels only.
     */
    private fun changeStepUI(step: Int) {
        val drawableOneYes =
            ContextCompat.getDrawable(this, R.drawable.module_mine_ic_contract_step_1)
        val drawableTwoYes =
            ContextCompat.getDrawable(this, R.drawable.module_mine_ic_contract_step_2)
        val drawableTwoNo =
            ContextCompat.getDrawable(this, R.drawable.module_mine_ic_contract_step_2_no)
        val drawableThreeYes =
            ContextCompat.getDrawable(this, R.drawable.module_mine_ic_contract_step_3)
        val drawableThreeNo =
            ContextCompat.getDrawable(this, R.drawable.module_mine_ic_contract_step_3_no)
        val drawableCheck =
            ContextCompat.getDrawable(this, R.drawable.module_mine_ic_contract_step_check)

        val colorBlue = ContextCompat.getColor(this, R.color.color_0085ff_blue)
        val colorGray = ContextCompat.getColor(this, R.color.color_bbc_gray)
        val colorBlack = ContextCompat.getColor(this, R.color.color_223_black)

        mIvStepFirst.setImageDrawable(if (step == 0) drawableOneYes else drawableCheck)
        mViewStepFirst.setBackgroundColor(if (step == 0) colorGray else colorBlue)

        mIvStepSecond.setImageDrawable(
            when (step) {
                0 -> drawableTwoNo
                1 -> drawableTwoYes
                else -> drawableCheck
            }
        )

        mViewStepSecondL.setBackgroundColor(if (step == 0) colorGray else colorBlue)
        mViewStepSecondR.setBackgroundColor(if (step <= 1) colorGray else colorBlue)

        mIvStepThird.setImageDrawable(if (step == 2) drawableThreeYes else drawableThreeNo)
        mViewStepThird.setBackgroundColor(if (step != 2) colorGray else colorBlue)

        mTvStepDesFirst.setTextColor(if (step in 0..2) colorBlack else colorGray)
        // The condition is black only for step 1 or 2, so the second label goes gray only on step
        // 0.
        mTvStepDesSecond.setTextColor(if (step < 1 || step >= 3) colorGray else colorBlack)
        mTvStepDesThird.setTextColor(if (step == 2) colorBlack else colorGray)
    }

    /**
     * In create mode the measured height is passed as arguments before the task fragment is shown;
     * in modify mode the task step is skipped.
     */
    fun nextStep() {
        if (enterType == ENTER_TYPE_ADD) {
            val bundle = Bundle()
            bundle.putInt("height", mNestedScrollViewHeight)
            editContractTaskFragment.arguments = bundle

            changeFragment(editContractTaskFragment)
        } else if (enterType == ENTER_TYPE_MODIFY) {
            saveContract()
        }
    }

    /**
     * Logs tracking event 128, then saves; the outcome arrives through contractLiveData in
     * initObserve.
     */
    fun saveContract() {
        TrackUtil.add(128)
        mViewModel.addOrUpdateDealContract(this, contractEntity)
    }

    /**
     * Confirming closes the editor without saving; cancel only dismisses the dialog.
     */
    private fun showBackDialog() {
        DalvedorMaterialDialog.Builder(this)
            .content("是否退出编辑页面（信息不保存）")
            .positive("确定") {
                it.dismiss()
                finish()
            }
            .negative("取消") {
                it.dismiss()
            }.show()
    }

    /**
     * The title bar's back button uses this too: from the task step it returns to the info step,
     * and from the info step it asks before leaving.
     */
    override fun onBackPressed() {
        if (showFragment is EditContractInfoFragment) {
            showBackDialog()
        } else if (showFragment is EditContractTaskFragment) {
            changeFragment(editContractInfoFragment)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only results with data are forwarded, and the result code is dropped, so the listener cannot
     * tell success from cancel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            listener.onActivityResult(data, requestCode)
        }
    }

    override fun getViewModel(): Class<ContractEditViewModel> {
        return ContractEditViewModel::class.java
    }


    /**
     * Implemented by the fragment that receives the results this activity forwards.
     */
    interface OnActivityResultListener {
        fun onActivityResult(data: Intent, requestCode: Int)
    }
}
