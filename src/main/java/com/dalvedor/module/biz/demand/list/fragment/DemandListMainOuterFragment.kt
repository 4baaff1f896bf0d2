/*
 * Hosts a DemandListMainInnerFragment for each house type under a search bar that cannot be
 * edited. Tapping the bar opens DemandSearchActivity with the current inner fragment's queryMap
 * and source type 32.
 */
package com.dalvedor.module.biz.demand.list.fragment

import android.view.View
import com.dalvedor.module.biz.demand.search.activity.DemandSearchActivity
import com.dalvedor.module.sdk.extensions.setCanEditable

/**
 * 全部需求 Main 页 -- 传入对应的 DemandListMainInnerFragment class 即可
 */
class DemandListMainOuterFragment : DemandListOuterFragment() {

    override fun createInnerFragment(houseType: Int) = DemandListInnerFragment.newInstance(DemandListMainInnerFragment::class.java, houseType)

    override fun initView() {
        super.initView()

        searchBar.setContentPadding(15f, 15f)
        searchBar.btMoreOption.visibility = View.GONE

        searchBar.etSearchBar.apply {
            hint = "编号/客户姓名/电话/需求备注/意向小区"
            this.setOnClickListener {
                val params = getSubCurrentFragment().queryMap
                // The filters of the current tab are passed on, and 32 is the source type that the
                // inner fragment's search-event handler accepts.
                startActivity(DemandSearchActivity.createIntent(mActivity, params, 32))
            }
        }.setCanEditable(false)
    }

}
