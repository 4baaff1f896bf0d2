/*
 * Runs setting up or changing security questions by switching between a setting fragment and a
 * validation fragment in mFrameLayout. In add mode, nextStep passes the chosen questions to the
 * validation fragment and moves the two-step indicator to step 1. In modify mode, the step bar is
 * hidden and nextStep submits the list straight to ProblemViewModel.updateProblem. initObserve
 * replaces the container with the success panel when updateProblemLiveData emits true. lastStep
 * goes back to the setting fragment and resets the indicator, and back presses ask for
 * confirmation before finishing.
 */
package com.dalvedor.module.biz.mine.certification

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.certification.fragment.ProblemSettingFragment
import com.dalvedor.module.biz.mine.certification.fragment.ProblemValidationFragment
import com.dalvedor.module.biz.mine.certification.viewmodel.ProblemViewModel
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.ui.titlebar.TitleBar

import java.util.ArrayList

/**
 * Des: 密保问题设置或修改
 */
class CertificationProblemActivity : BaseVMActivity<ProblemViewModel>() {
    companion object {
        const val ENTER_TYPE_ADD = 0       // 新增
        const val ENTER_TYPE_MODIFY = 1     // 修改

        /**
         * enterType is expected to be ENTER_TYPE_ADD or ENTER_TYPE_MODIFY. Any other value keeps
         * the add-mode layout, but nextStep then does nothing.
         */
        fun enterActivity(activity: Activity, enterType: Int) {
            val intent = Intent(activity, CertificationProblemActivity::class.java)
            intent.putExtra("enterType", enterType)
            activity.startActivity(intent)
        }
    }

    /**
     * Read once on first use; a missing extra falls back to 0, which is ENTER_TYPE_ADD.
     */
    private val enterType by lazy {
        intent.getIntExtra("enterType", 0)
    }

    private lateinit var problemSettingFragment: ProblemSettingFragment
    private lateinit var problemValidationFragment: ProblemValidationFragment
    /**
     * The visible fragment; it stays null until the first changeFragment call, which then adds
     * without hiding.
     */
    private var showFragment: BaseFragment? = null

    override fun getLayoutId() = R.layout.module_mine_activity_certification_problem

    override fun initView() {
        // Modify mode has no validation step, so the step indicator is hidden and the title is
        // replaced.
        if (enterType == ENTER_TYPE_MODIFY) {
            findViewById<RelativeLayout>(R.id.mRlStep).visibility = View.GONE
            findViewById<TitleBar>(R.id.mTitleBar).setTitleText("修改密保问题")
        }

        // Only the setting fragment receives the entry type; the validation fragment is built with
        // no arguments and gets its data later from nextStep.
        problemSettingFragment = ProblemSettingFragment.newInstance(enterType)
        problemValidationFragment = ProblemValidationFragment()

        changeFragment(problemSettingFragment)
        changeProcess(0)
    }

    override fun initEvent() {
        findViewById<TitleBar>(R.id.mTitleBar).setOnBackClickListener { onBackPressed() }
        findViewById<Button>(R.id.mBtIKnow).setOnClickListener { finish() }
    }

    override fun initObserve() {
        // Only a true value swaps in the success panel; false leaves the current form on screen.
        mViewModel.updateProblemLiveData.observe(this, Observer {
            if (it) {
                findViewById<FrameLayout>(R.id.mFrameLayout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.mLySubmitSuccess).visibility = View.VISIBLE
            }
        })
    }

    /*** 切换 Fragment */
    private fun changeFragment(showFragment: BaseFragment) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        // The first call only adds. Later calls add or show the target fragment and hide the
        // previous one, keeping both fragments alive.
        if (this.showFragment == null) {
            beginTransaction.add(R.id.mFrameLayout, showFragment)
        } else {
            if (!showFragment.isAdded) {
                beginTransaction.add(R.id.mFrameLayout, showFragment)
                beginTransaction.hide(this.showFragment!!)
            } else {
                beginTransaction.show(showFragment)
                beginTransaction.hide(this.showFragment!!)
            }
        }
        this.showFragment = showFragment
        beginTransaction.commit()
    }

    /*** 流程改变 */
    private fun changeProcess(position: Int) {
        // position 0 marks the setting step and 1 marks the validation step. For example, with
        // position 1 the validation icon gets the current-step drawable, its text turns white, and
        // the setting step gets the normal drawable and theme color. Any other value leaves both
        // icons normal and both texts in theme color.
        val drawableNormal = ContextCompat.getDrawable(this, R.drawable.module_mine_ic_certification_process)
        val drawableSelect = ContextCompat.getDrawable(this, R.drawable.module_mine_ic_certification_process_now)
        val colorNormal = ContextCompat.getColor(this, R.color.white)
        val colorSelect = ContextCompat.getColor(this, R.color.theme_color)

        findViewById<ImageView>(R.id.mIvStepSetting).setImageDrawable(if (position == 0) drawableSelect else drawableNormal)
        findViewById<ImageView>(R.id.mIvStepValidation).setImageDrawable(if (position == 1) drawableSelect else drawableNormal)

        findViewById<TextView>(R.id.mTvStepSetting).setTextColor(if (position == 0) colorNormal else colorSelect)
        findViewById<TextView>(R.id.mTvStepValidation).setTextColor(if (position == 1) colorNormal else colorSelect)
    }

    /*** 进入下一 Fragment 并进行操作 */
    fun nextStep(list: ArrayList<SourceItem>) {
        // In add mode the list is handed over before the switch, so the validation fragment holds
        // the questions when shown. In modify mode no fragment changes, and the result arrives
        // through updateProblemLiveData.
        if (enterType == ENTER_TYPE_ADD) {
            problemValidationFragment.refreshProblems(list)
            changeFragment(problemValidationFragment)
            changeProcess(1)
        } else if (enterType == ENTER_TYPE_MODIFY) {
            mViewModel.updateProblem(list)
        }
    }

    /*** 返回上一 Fragment */
    fun lastStep() {
        // Returning resets the indicator to step 0 along with the fragment; the setting fragment
        // keeps its inputs because it was only hidden.
        changeFragment(problemSettingFragment)
        changeProcess(0)
    }

    /*** 监听返回键 */
    override fun onBackPressed() {
        // The hardware back key and the title-bar back button both open the confirmation dialog
        // instead of closing directly.
        showBackDialog()
    }

    /*** 返回弹窗提示 */
    private fun showBackDialog() {
        val tittle = getString(R.string.reminder)
        val message = getString(R.string.module_mine_certification_back_dialog)
        val fragment = AlertDialogFragment.newInstance(tittle, message, object : AlertDialogFragment.OnButtonClickListener {
            override fun onPositiveClick(fragment: AlertDialogFragment) {
                fragment.dismiss()
                finish()
            }

            override fun onNegativeClick(fragment: AlertDialogFragment) {
                fragment.dismiss()
            }
        })
        fragment.show(supportFragmentManager, "simple_alert_dialog")
    }

    /**
     * Tells BaseVMActivity which ViewModel class to create for mViewModel.
     */
    override fun getViewModel() = ProblemViewModel::class.java
}
