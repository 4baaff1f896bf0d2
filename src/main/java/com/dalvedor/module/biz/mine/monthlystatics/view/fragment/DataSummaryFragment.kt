/*
 * Shows the data summary layout as a page with no view setup, data loading or event wiring of its
 * own.
 */
package com.dalvedor.module.biz.mine.monthlystatics.view.fragment

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.app.BaseLoadingFragment

class DataSummaryFragment : BaseLoadingFragment() {
    override fun getLayoutId(): Int {
        return R.layout.module_mine_activity_data_summary

    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initEvent() {
    }
}
