/*
 * Adapts the shared house list outer fragment for multi-house picking. newInstance packs from,
 * houseType and the entity list into arguments, and createInnerFragment makes each tab's page a
 * HousePickMultipleInnerFragment. initView hides the sort button and turns the search field into a
 * tap target that opens HouseSearchActivity with the current tab's query. It also shows a back
 * arrow that closes the host activity. Tab clicks and sort callbacks keep the search text and
 * sort-button selection in step with the selected tab.
 */
package com.dalvedor.module.biz.house.list.pick

import android.os.Bundle
import android.view.View
import com.dalvedor.module.biz.house.filter.common.HouseSortCache
import com.dalvedor.module.biz.house.list.HouseListInnerFragment
import com.dalvedor.module.biz.house.list.HouseListOuterFragment
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.extensions.setCanEditable

/**
 * 我的房源 选择房源列表
 */
class HousePickMultipleOuterFragment : HouseListOuterFragment() {

    companion object {
        fun newInstance(
            from: Int,
            houseType: Int,
            housesEntityList: ArrayList<HouseListEntity>
        ): HousePickMultipleOuterFragment {
            val outerFragment = HousePickMultipleOuterFragment()
            val bundle = Bundle()
            bundle.putInt("from", from)
            bundle.putInt("houseType", houseType)
            bundle.putSerializable("housesEntityList", housesEntityList)
            outerFragment.arguments = bundle
            return outerFragment
        }
    }

    /**
     * Set in the initializer so the flag is already true before any lifecycle callback of the base
     * class can read it.
     */
    init {
        needNewHouse = true
    }

    override fun createInnerFragment(houseType: Int, isRefinedDecoration: Int): HouseListInnerFragment {
        return HouseListInnerFragment.newInstance(
            HousePickMultipleInnerFragment::class.java,
            houseType,
            isRefinedDecoration
        )
    }

    override fun initView() {
        super.initView()
        //search sort gone
        searchBar.btSearchSort.visibility = View.GONE
        searchBar.etSearchBar.hint = "经纪人/电话/小区/编号/门牌"//编号 经纪人 电话 小区
        // The field cannot be typed into; a tap only launches the search screen.
        searchBar.etSearchBar.setCanEditable(false)
        searchBar.etSearchBar.setOnClickListener {
            //游离态的跳转，把当前置是0， 让下个界面去调整
            val curHouseParams: HouseListQueryMap = subCurrentFragment.queryParams
            curHouseParams.keywordType = 0
            // The keywordType change above is made on the current tab's own query object, not on a
            // copy made here; 22 is the source code handed to the search screen.
            startActivity(HouseSearchActivity.createIntent(mActivity, curHouseParams, 22))
        }
        searchBar.ivBack.visibility = View.VISIBLE
        searchBar.ivBack.setOnClickListener {
            mActivity.finish()
        }
        // After a tab switch, keyword types 4, 3 and 6 clear the field, and any other type shows
        // that tab's keyword. The sort button is marked selected when the cached sort type for
        // that tab's house type is non-zero.
        tabLayout.setOnTabClickAfterAnimatorListener {
            searchBar.changeScrollToTopVisible(false)
            val curHouseParams: HouseListQueryMap = subCurrentFragment.queryMap
            when (curHouseParams.keywordType) {
                4, 3, 6 -> searchBar.etSearchBar.setText("")
                else -> searchBar.etSearchBar.setText(curHouseParams.keyword)
            }
            var selected =
                HouseSortCache.getSortType(HouseType.valueOf(innerFragments[fragmentIndex].houseType)) != 0
            searchBar.btSearchSort.isSelected = selected
        }

        // A sort value of 0 means no sort chosen; any other value marks the button selected.
        setSearchSortCallBackListener {
            var selected = it != 0
            searchBar.btSearchSort.isSelected = selected
        }
    }


}
