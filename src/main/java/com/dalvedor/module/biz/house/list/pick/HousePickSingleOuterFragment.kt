/*
 * Provides a single-selection house-list screen on top of HouseListOuterFragment, with each page
 * shown by a HousePickSingleInnerFragment. The house type comes from the fragment arguments. It is
 * stored before the base setup runs, and initSelectHouseType reports it. The search bar cannot be
 * typed into. Tapping it opens the search screen with the current inner fragment's query
 * parameters. A back button and a sort button are also shown.
 */
package com.dalvedor.module.biz.house.list.pick

import android.os.Bundle
import android.view.View
import com.dalvedor.module.biz.house.list.HouseListInnerFragment
import com.dalvedor.module.biz.house.list.HouseListOuterFragment
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity
import com.dalvedor.module.sdk.extensions.setCanEditable

class HousePickSingleOuterFragment : HouseListOuterFragment() {

  private var houseType = 1

  override fun createInnerFragment(houseType: Int, isRefinedDecoration: Int): HouseListInnerFragment {
    return HouseListInnerFragment.newInstance(HousePickSingleInnerFragment::class.java, houseType, isRefinedDecoration)
  }

  override fun initSelectHouseType(): Int {
    return houseType
  }

  override fun initView() {
    // Falls back to 1 only when there are no arguments at all. If arguments exist without the key,
    // Bundle.getInt gives 0. This is assigned before super.initView() so any base setup that reads
    // initSelectHouseType sees the argument, not the default.
    houseType=arguments?.getInt("houseType")?:1
    super.initView()
    searchBar.etSearchBar.hint = "经纪人/电话/小区/编号/门牌"
    searchBar.etSearchBar.setCanEditable(false)
    searchBar.etSearchBar.setOnClickListener {
      val queryParams = subCurrentFragment.queryParams
      // The keyword type is set to 0 on the current page's query parameters before they are handed
      // to the search screen.
      queryParams.keywordType = 0
      startActivity(HouseSearchActivity.createIntent(mActivity, queryParams, 21))
    }

    searchBar.ivBack.visibility = View.VISIBLE
    searchBar.ivBack.setOnClickListener {
      mActivity.finish()
    }

    searchBar.btSearchSort.visibility = View.VISIBLE
    setSearchSortCallBackListener {
      // The sort button is shown as selected whenever the callback value is non-zero.
      searchBar.btSearchSort.isSelected = it != 0
    }
  }

  override fun isMultiPage(): Boolean {
    return false
  }

  companion object {

    fun newInstance(houseType: Int, name: String) =
      HousePickSingleOuterFragment().apply {
        arguments = Bundle().apply {
          putInt("houseType", houseType)
          putString("name", name)
        }
      }
  }

}
