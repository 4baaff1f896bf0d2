/*
 * Runs the add-lock flow on one layout by switching view groups. The next button opens the lock
 * list for a result, a matching result switches to the success views, and leaving the screen hands
 * the added lock's name back. lockName is the only state: onActivityResult writes it and
 * onBackPressed reads it. Both the title bar and tvBack go through onBackPressed, so they return
 * the same result.
 */
package com.dalvedor.module.biz.mine.smartlock.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalvedor.module.biz.mine.databinding.ActivityAddSmartLockBinding
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

/**
 * 添加智能门锁: the preparation step, then the Bluetooth lock list, then the success step. The name
 * of the added lock goes back to the caller under "lockName".
 */
class AddSmartLockActivity : BaseVmVbActivity<BaseViewModel, ActivityAddSmartLockBinding>() {

    companion object {
        private const val REQUEST_CODE_LOCK_LIST = 100
    }

    /**
     * Stays empty until a lock comes back from the list, and onBackPressed sets a result only when
     * it is not empty.
     */
    private var lockName = ""

    override fun initView(savedInstanceState: Bundle?) {
        showStep(false)
    }

    override fun createObserver() {
    }

    override fun initEvent() {
        mViewBind.titleBar.setOnBackClickListener { onBackPressed() }
        mViewBind.tvNext.setOnShakeLessClickListener {
            LauncherNew.enterSmartLockList(this, REQUEST_CODE_LOCK_LIST)
        }
        // Shows the preparation views again. lockName is kept, so backing out from there still
        // reports the last added lock.
        mViewBind.llAddLock.setOnShakeLessClickListener { showStep(false) }
        mViewBind.tvBack.setOnShakeLessClickListener { onBackPressed() }
    }

    private fun showStep(success: Boolean) {
        // llPrepare and llAdd are shown and hidden together, always opposite to llSuccess.
        mViewBind.llPrepare.visibility = if (success) View.GONE else View.VISIBLE
        mViewBind.llAdd.visibility = if (success) View.GONE else View.VISIBLE
        mViewBind.llSuccess.visibility = if (success) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // SmartLockListActivity answers RESULT_FIRST_USER once the lock is initialized and saved.
        if (requestCode == REQUEST_CODE_LOCK_LIST && resultCode == Activity.RESULT_FIRST_USER && data != null) {
            lockName = data.getStringExtra("lockName") ?: ""
            showStep(true)
        }
    }

    override fun onBackPressed() {
        // With no lock added, no result is set, so the caller receives the default
        // RESULT_CANCELED.
        if (lockName.isNotEmpty()) {
            setResult(Activity.RESULT_OK, Intent().putExtra("lockName", lockName))
        }
        super.onBackPressed()
    }
}
