/*
 * Hosts the contract add/edit flow in one frame, switching between a contract-info fragment and a
 * task fragment by hiding and showing them. In add mode the step header is visible, and nextStep
 * moves from info to task, passing the measured free height along. In edit mode the header is
 * hidden and nextStep calls saveContract instead. Back from the task step returns to info. Back
 * from info asks for confirmation before leaving without saving.
 */
package com.dalvedor.module.biz.mine.contract.activity

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.edit.fragment.EditContractInfoFragment
import com.dalvedor.module.biz.mine.contract.edit.fragment.EditContractTaskFragment
import com.dalvedor.module.biz.mine.databinding.ActivityContractAddEditBinding
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.param.BundleParams

class ContractAddEditActivity :
    BaseVmVbActivity<BaseViewModel, ActivityContractAddEditBinding>() {

    /**
     * Defaults to ENTER_TYPE_ADD, and it decides the title, the menu text, the header visibility
     * and what nextStep does.
     */
    @BundleParams("enterType")
    private var enterType = ENTER_TYPE_ADD

    /**
     * Null only until the first changeFragment, and onBackPressed chooses its behaviour from this
     * fragment's type.
     */
    private var showFragment: BaseFragment? = null
    /**
     * Both fragments are created once and reused, so switching back and forth keeps each one's
     * views and state instead of rebuilding them.
     */
    private val editContractInfoFragment = EditContractInfoFragment.newInstance()
    private val editContractTaskFragment = EditContractTaskFragment.newInstance()
    /**
     * Stays 0 until the first global layout pass has run, so nextStep called earlier passes a
     * height of 0.
     */
    internal var scrollViewHeight = 0

    companion object {
        const val ENTER_TYPE_ADD = 0
        const val ENTER_TYPE_EDIT = 1
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.run {
            titleBar.setTitleText(if (enterType == ENTER_TYPE_ADD) "创建合同" else "修改合同详情")
            // Add mode gets an empty menu text, so the save menu only shows when editing.
            titleBar.setMenuText(if (enterType == ENTER_TYPE_ADD) "" else "保存")
            layoutTop.mAppBarLayout.visibility = if (enterType == ENTER_TYPE_ADD) View.VISIBLE else View.GONE
            val viewTreeObserver = layoutTop.mAppBarLayout.viewTreeObserver
            // Space left below the top bar, handed to the task step as its height
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed on its first callback, so the height is measured
                    // once from the first layout.
                    layoutTop.mAppBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val h = findViewById<CoordinatorLayout>(R.id.mCoordinatorLayout).height -
                            layoutTop.mAppBarLayout.height
                    // Negative results are clamped, for example 1800 - 600 gives 1200, while 500 -
                    // 600 gives 0.
                    scrollViewHeight = if (h > 0) h else 0
                }
            })
        }
        // Starting on the info fragment also draws the header as step 0.
        changeFragment(editContractInfoFragment)
    }

    override fun initEvent() {
        mViewBind.titleBar.setOnBackClickListener {
            onBackPressed()
        }
    }

    override fun createObserver() {

    }

    private fun showBackDialog() {
        DalvedorMaterialDialog.Builder(this)
            .content("是否退出编辑页面（信息不保存）")
            .positive("确定") { dialog ->
                dialog.dismiss()
                finish()
            }
            .negative("取消") { dialog ->
                dialog.dismiss()
            }.show()
    }

    override fun onBackPressed() {
        when (showFragment) {
            is EditContractInfoFragment -> {
                showBackDialog()
            }
            is EditContractTaskFragment -> {
                changeFragment(editContractInfoFragment)
            }
            else -> {
                // Reached only when no fragment has been shown yet.
                super.onBackPressed()
            }
        }
    }

    private fun changeFragment(fragment: BaseFragment) {
        // Showing the current fragment again is a no-op, so it is never added twice and no empty
        // transaction is committed.
        if (showFragment == fragment)
            return
        val supportFragmentManager = supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        if (showFragment == null) {
            transaction.add(R.id.mFrameLayout, fragment)
        } else {
            // A fragment that was never added is added and the current one hidden. An added one is
            // just shown, which keeps its state.
            if (!fragment.isAdded) {
                transaction.add(R.id.mFrameLayout, fragment).hide(showFragment!!)
            } else {
                transaction.show(fragment).hide(showFragment!!)
            }
        }
        showFragment = fragment
        // commit is asynchronous, but showFragment is already updated, so back handling and the
        // step UI follow the new fragment at once.
        transaction.commit()
        // The info fragment maps to 0 and the task fragment to 1. Step 2 is used only for any
        // other fragment type.
        val step = when (showFragment) {
            is EditContractInfoFragment -> 0
            is EditContractTaskFragment -> 1
            else -> 2
        }
        changeStepUI(step)
        // Re-expands the app bar so the step header is fully visible after each switch.
        mViewBind.layoutTop.mAppBarLayout.setExpanded(true)
    }

    /**
     * Redraws the three-step indicator. For step 1 the first icon becomes a check, the second
     * shows its active icon, the left connector is blue and the right one gray, and the third
     * stays inactive. The first two labels are blue and the third is gray.
     */
    private fun changeStepUI(step: Int) {
        val icStepFirst = ContextCompat.getDrawable(this, R.drawable.module_mine_ic_contract_step_1)
        val icStepSecond = ContextCompat.getDrawable(this, R.drawable.module_mine_ic_contract_step_2)
        val icStepSecondNo = ContextCompat.getDrawable(this, R.drawable.module_mine_ic_contract_step_2_no)
        val icStepThird = ContextCompat.getDrawable(this, R.drawable.module_mine_ic_contract_step_3)
        val icStepThirdNo = ContextCompat.getDrawable(this, R.drawable.module_mine_ic_contract_step_3_no)
        val check = ContextCompat.getDrawable(this, R.drawable.module_mine_ic_contract_step_check)
        val colorNo = ContextCompat.getColor(this, R.color.color_b7bbc0)
        val colorYes = ContextCompat.getColor(this, R.color.color_0f8cff)

        mViewBind.run {
            layoutTop.let {
                it.mIvStepFirst.setImageDrawable(if (step == 0) icStepFirst else check)
                it.mViewStepFirst.setBackgroundColor(if (step == 0) colorNo else colorYes)
                it.mIvStepSecond.setImageDrawable(
                    when (step) {
                        0 -> icStepSecondNo
                        1 -> icStepSecond
                        else -> check
                    }
                )
                it.mViewStepSecondL.setBackgroundColor(if (step == 0) colorNo else colorYes)
                it.mViewStepSecondR.setBackgroundColor(if (step <= 1) colorNo else colorYes)
                it.mIvStepThird.setImageDrawable(if (step == 2) icStepThird else icStepThirdNo)
                it.mViewStepThird.setBackgroundColor(if (step == 2) colorYes else colorNo)

                // Labels light up cumulatively. Label n is blue when step is at least n-1 and
                // below 3.
                it.mTvStepDesFirst.setTextColor(if (step < 3 && step >= 0) colorYes else colorNo)
                it.mTvStepDesSecond.setTextColor(if (step < 3 && step >= 1) colorYes else colorNo)
                it.mTvStepDesThird.setTextColor(if (step == 2) colorYes else colorNo)
            }
        }
    }

    fun nextStep() {
        when (enterType) {
            ENTER_TYPE_ADD -> {
                editContractTaskFragment.apply {
                    // The arguments are rebuilt on each call so the task fragment gets the latest
                    // scrollViewHeight under "height".
                    arguments = Bundle().apply {
                        putInt("height", scrollViewHeight)
                    }
                }
                changeFragment(editContractTaskFragment)
            }
            ENTER_TYPE_EDIT -> {
                saveContract()
            }
        }
    }

    fun saveContract() {
        TrackUtil.add(128)
    }

}
