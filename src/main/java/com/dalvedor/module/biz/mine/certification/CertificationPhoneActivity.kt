/*
 * Runs a phone certification flow in one activity by swapping three fragments inside mFrameLayout.
 * The entry type from the launching intent picks the starting fragment. Edit and security-question
 * modes start at the update-phone fragment and show a title. Every other type starts at phone
 * input. getVerificationCode switches to the code fragment and hands it the phone number. The code
 * fragment's next and back callbacks, keyed by the entry type they pass in, then route to phone
 * input, update-phone, the question activity or the success panel.
 */
package com.dalvedor.module.biz.mine.certification

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.dalvedor.base.app.BaseFragment
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.certification.fragment.CodeVerificationFragment
import com.dalvedor.module.biz.mine.certification.fragment.PhoneInputFragment
import com.dalvedor.module.biz.mine.certification.fragment.UpdatePhoneFragment
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.titlebar.TitleBar

class CertificationPhoneActivity : BaseLoadingActivity() {
    companion object {
        const val ENTER_TYPE_ADD = 0       // 新增
        const val ENTER_TYPE_EDIT = 1      // 修改
        const val ENTER_TYPE_PROBLEM = 2   // 修改密保问题

        /**
         * Starts this activity with the entry type and the already-certified phone as extras; the
         * defaults give add mode with an empty phone.
         */
        fun enterActivity(activity: Activity, enterType: Int = 0, certifiedPhone: String = "") {
            val intent = Intent(activity, CertificationPhoneActivity::class.java)
            intent.putExtra("enterType", enterType)
            intent.putExtra("certifiedPhone", certifiedPhone)
            activity.startActivity(intent)
        }
    }

    /**
     * Read once on first use; a missing extra falls back to 0, which is ENTER_TYPE_ADD.
     */
    private val enterType by lazy {
        intent.getIntExtra("enterType", 0)
    }

    private val certifiedPhone by lazy {
        intent.getStringExtra("certifiedPhone") ?: ""
    }

    private lateinit var phoneInputFragment: PhoneInputFragment
    private lateinit var codeVerificationFragment: CodeVerificationFragment
    private lateinit var updatePhoneFragment: UpdatePhoneFragment
    /**
     * The fragment currently visible in mFrameLayout; it stays null until the first changeFragment
     * call, which then only adds and hides nothing.
     */
    private var showFragment: BaseFragment? = null

    override fun getLayoutId() = R.layout.module_mine_activity_certification_phone

    override fun initView() {
        // All three fragments are built here because initEvent attaches listeners to
        // codeVerificationFragment and needs these lateinit fields already set.
        phoneInputFragment = PhoneInputFragment.newInstance(enterType)
        codeVerificationFragment = CodeVerificationFragment.newInstance(enterType)
        updatePhoneFragment = UpdatePhoneFragment.newInstance(certifiedPhone)

        if (enterType == ENTER_TYPE_EDIT || enterType == ENTER_TYPE_PROBLEM) {
            showTitleBarText()
            changeFragment(updatePhoneFragment)
        } else {
            changeFragment(phoneInputFragment)
        }
    }

    override fun initEvent() {
        findViewById<Button>(R.id.mBtIKnow).setOnClickListener { finish() }

        findViewById<TitleBar>(R.id.mTitleBar).setOnBackClickListener { onBackPressed() }

        // The callback receives an entry type from the code fragment. In edit mode, passing the
        // old-number check switches that fragment to ENTER_TYPE_ADD and returns to phone input, so
        // a later pass through this callback takes the final success branch.
        codeVerificationFragment.onNextClickListener = {
            if (it == ENTER_TYPE_EDIT) {
                codeVerificationFragment.refreshEnterType(ENTER_TYPE_ADD)
                changeFragment(phoneInputFragment)
            } else if (it == ENTER_TYPE_PROBLEM) {
                // This screen finishes first, and the question activity then opens in modify mode.
                finish()
                CertificationProblemActivity.enterActivity(this, CertificationProblemActivity.ENTER_TYPE_MODIFY)
            } else {
                // The fragment container is hidden and the success panel is shown; its mBtIKnow
                // button finishes the activity.
                findViewById<FrameLayout>(R.id.mFrameLayout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.mLyPhoneSuccess).visibility = View.VISIBLE
            }
        }
        // Back from the code step returns to whichever fragment led to it: phone input in add
        // mode, update-phone in edit or problem mode.
        codeVerificationFragment.onReBackClickListener = {
            if (it != ENTER_TYPE_EDIT && it != ENTER_TYPE_PROBLEM) {
                changeFragment(phoneInputFragment)
            } else {
                changeFragment(updatePhoneFragment)
            }
        }
    }

    /*** 切换 Fragment */
    private fun changeFragment(showFragment: BaseFragment) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Later calls add a fragment that is not yet added, or show one that already is, and hide
        // the previous one, so switching does not destroy a fragment's state.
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
        // The field is updated before commit, which only schedules the transaction; a call made
        // right after this one already sees the new fragment as current.
        this.showFragment = showFragment
        beginTransaction.commit()
    }

    /*** 进入下一 Fragment 并进行操作 */
    fun getVerificationCode(phone: String) {
        // The switch is queued before refreshPhone, so the phone reaches a fragment that is
        // already created and held in the lateinit field.
        changeFragment(codeVerificationFragment)
        codeVerificationFragment.refreshPhone(phone)
    }

    /*** 清空 TitleBar 文字 */
    fun cleanTitleBarText() {
        findViewById<TitleBar>(R.id.mTitleBar).setTitleText("")
    }

    /*** 展示 TitleBar 文字 */
    fun showTitleBarText() {
        // Problem mode gets the security-question title; edit mode gets the phone-number title.
        val title = if (enterType == ENTER_TYPE_PROBLEM) {
            "更改密保问题安全验证"
        } else {
            "更改手机号安全验证"
        }

        findViewById<TitleBar>(R.id.mTitleBar).setTitleText(title)
    }

    /*** 监听返回键 */
    override fun onBackPressed() {
        // The hardware back key and the title-bar back button both go through the confirmation
        // dialog, and only its positive button finishes the activity.
        showBackPressedDialog()
    }

    /*** 返回弹窗提示 */
    private fun showBackPressedDialog() {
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
}
