/*
 * Shows an introduction screen: it formats the tvInfo text through AutoSplitTextUtil, and its
 * apply button opens VirtualPhoneApplyActivity.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone

import android.annotation.SuppressLint
import android.content.Intent
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.Utility.AutoSplitTextUtil
import com.dalvedor.soft.android.presentation.R
import kotlinx.android.synthetic.main.activity_virtual_phone_introduce.*

@SuppressLint("NonConstantResourceId")
class VirtualPhoneIntroduceActivity: BaseLoadingActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_virtual_phone_introduce
    }


    override fun initView() {
        AutoSplitTextUtil.formatSplitText(tvInfo, "一二三", true)
        tvApply.setOnShakeLessClickListener {
            startActivity(Intent(this, VirtualPhoneApplyActivity::class.java))
            // Finishing here removes the introduction from the back stack, so Back from the apply
            // screen skips it.
            finish()
        }
    }
}
