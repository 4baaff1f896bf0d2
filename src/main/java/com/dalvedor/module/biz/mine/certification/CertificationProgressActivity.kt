/*
 * Shows the progress screen for a company certification still under review, with the submission
 * date passed in by the caller. enterActivity stores the date as the "date" extra. initView reads
 * that extra, reformats it from one DateUtils format to another and puts it in the submit-date
 * text view.
 */
package com.dalvedor.module.biz.mine.certification

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.utils.DateUtils

/**
 * 我的 -> 企业认证进度（认证审核中 还未通过或者拒绝）
 *
 */
class CertificationProgressActivity : BaseLoadingActivity() {

    /**
     * Resolved on first use from the launching intent. A missing extra becomes an empty string, so
     * later code never sees null.
     */
    private val submitDate by lazy {
        intent.getStringExtra("date") ?: ""
    }

    companion object {
        /**
         * Entry point that writes the "date" extra read by submitDate.
         */
        fun enterActivity(activity: Activity, date: String) {
            val intent = Intent(activity, CertificationProgressActivity::class.java)
            intent.putExtra("date", date)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_certification_progress
    }

    override fun initView() {
        // With an empty date, parsing is skipped and the layout's own text stays.
        if (!TextUtils.isEmpty(submitDate)) {
            // The incoming string must match DateUtils.dateFormat. It is then re-rendered with
            // dateBaseLiteFormat for display.
            val date = DateUtils.dateFormat.parse(submitDate)
            val formateDate = DateUtils.dateBaseLiteFormat.format(date)
            findViewById<TextView>(R.id.mTvSubmitDate).text = formateDate
        }
    }


}
