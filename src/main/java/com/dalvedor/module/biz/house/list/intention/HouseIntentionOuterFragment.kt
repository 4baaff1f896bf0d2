/*
 * Adapts the generic house list to show the intention houses of one demand. newInstance stores the
 * DemandModel in the arguments. initView restores it before calling super.initView, because
 * initSelectHouseType reads the lateinit field and would throw if it were unset. The list is
 * single-page, and each inner fragment is a HouseIntentionInnerFragment. The search box cannot be
 * typed in; tapping it opens HouseSearchActivity with the current inner fragment's query.
 */
package com.dalvedor.module.biz.house.list.intention

import android.os.Bundle
import android.view.View

import com.dalvedor.module.biz.house.list.HouseListInnerFragment
import com.dalvedor.module.biz.house.list.HouseListOuterFragment
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.extensions.setCanEditable

class HouseIntentionOuterFragment : HouseListOuterFragment() {

    private lateinit var demandModel: DemandModel

    companion object {
        fun newInstance(demandModel: DemandModel): HouseIntentionOuterFragment {
            val fragment = HouseIntentionOuterFragment()
            val bundle = Bundle()
            bundle.putSerializable("demandModel", demandModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun isMultiPage(): Boolean {
        return false
    }

    override fun initSelectHouseType(): Int {
        // Starts on the demand's own house type, so the list matches the kind of house the demand
        // asks for.
        return demandModel.HouseType_2.value
    }

    override fun createInnerFragment(
        houseType: Int,
        isRefinedDecoration: Int
    ): HouseListInnerFragment {
        return HouseListInnerFragment.newInstance(
            HouseIntentionInnerFragment::class.java,
            houseType,
            isRefinedDecoration
        )
    }

    override fun initView() {
        demandModel = arguments?.getSerializable("demandModel") as DemandModel
        super.initView()
        searchBar.etSearchBar.also {
            it.hint = "经纪人/电话/小区/编号/门牌"
            it.setOnClickListener {
                val queryMap =
                    subCurrentFragment.queryParams
                queryMap.keywordType = 0
                startActivity(
                    HouseSearchActivity.createIntent(
                        mActivity,
                        queryMap,
                        19
                    )
                )
            }
            // The box is made non-editable, so search input goes through the search screen opened
            // by the click listener above.
            it.setCanEditable(false)
        }

        searchBar.ivBack.visibility = View.VISIBLE
        searchBar.btSearchSort.visibility = View.VISIBLE
    }
}
