/*
 * Hosts a DistributionHouseInnerFragment in R.id.flContent, copying pkOperation, houseType,
 * companyCommunityStatus and totalCount from the launching Intent into it.
 */
package com.dalvedor.module.biz.house.list.distribution

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity

class DistributionHouseListActivity : BaseLoadingActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_distribution_house_list
    }

    override fun initView() {
        // Missing extras become an empty pkOperation and 0 for each number, so the fragment is
        // still created and queries with those values.
        val pkOperation = intent.getStringExtra("pkOperation") ?: ""
        val houseType = intent.getIntExtra("houseType", 0)
        val companyCommunityStatus = intent.getIntExtra("companyCommunityStatus", 0)
        val totalCount = intent.getIntExtra("totalCount", 0)
        val fragment = DistributionHouseInnerFragment.newInstance(pkOperation,houseType,companyCommunityStatus, totalCount)
        supportFragmentManager.beginTransaction()
                .add(R.id.flContent, fragment)
                .commit()
    }

}
