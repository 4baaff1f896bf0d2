/*
 * Shows one follow-up record passed in the "follow" extra: its creator, content and creation time,
 * with the type label always set to 其他.
 */
package com.dalvedor.module.biz.mine.contract.detail.ui

import android.widget.TextView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.ContractEventModel

class FollowUpRecordDetailActivity: BaseLoadingActivity() {

    private var contractFollow: ContractEventModel = ContractEventModel()

    override fun getLayoutId(): Int = R.layout.module_mine_follow_up_detail_layout

    override fun initView() {
        // The !! makes the screen throw at start if the "follow" extra is missing. The default
        // model assigned above is replaced here.
        contractFollow = intent.getParcelableExtra<ContractEventModel>("follow")!!
        findViewById<TextView>(R.id.tvFollowUpName).text = contractFollow.creator
        findViewById<TextView>(R.id.tvDescription).text = contractFollow.content
        findViewById<TextView>(R.id.tvFollowTime).text = contractFollow.createTime
        findViewById<TextView>(R.id.tvFollowType).text = "其他"
    }
}
