/*
 * Opens the match list for a demand passed in the intent, settles the match mode and hosts
 * HouseMatchOuterFragment in flContent.
 */
package com.dalvedor.module.biz.house.list.match

import android.text.TextUtils
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.DemandModel

/** 房源匹配列表 */
class HouseMatchListActivity : BaseLoadingActivity() {

    override fun getLayoutId(): Int = R.layout.activity_house_list

    override fun initView() {
        // The cast throws if the intent has no "demandModel" extra.
        val demandModel = intent.getSerializableExtra("demandModel") as DemandModel
        var demandQueryType = intent.getIntExtra(
            "demandQueryType",
            1
        )

        // 没有意向小区时按需求匹配
        if (TextUtils.isEmpty(demandModel.CommunityName)) {
            // Overrides the requested mode, because mode 1 filters by community name and this
            // demand has none.
            demandQueryType = 2
        }

        val fragment = HouseMatchOuterFragment.newInstance(
            demandModel,
            demandQueryType
        )
        supportFragmentManager.beginTransaction()
                .add(R.id.flContent, fragment)
                .commit()
    }

}
