/*
 * Opens a help screen for the statistics feature. enterActivity starts it with an intent that
 * carries no extras, getLayoutId supplies its layout resource to the base class, and initView sets
 * up no views in code.
 */
package com.dalvedor.soft.android.statistics.stastic.view

import android.content.Context
import android.content.Intent

import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity

class StatisticHelperActivity : BaseLoadingActivity() {

    companion object {
        fun enterActivity(context: Context){
            context.startActivity(Intent(context, StatisticHelperActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_message_activity_statistic_help
    }

    override fun initView() {  }
}
