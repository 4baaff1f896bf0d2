/*
 * Customises the favourites house list screen: the search field becomes a button that opens the
 * search screen, the share button opens the collect screen, and the sort button lights up while
 * filters are set. A tip dialog is shown once per user the first time the screen opens. Each tab's
 * list comes from HouseFavoriteListInnerFragment. A keyword-reset event clears the keyword and
 * reloads the current tab.
 */
package com.dalvedor.module.biz.house.list.favorite

import android.view.View
import com.dalvedor.module.biz.house.houseposter.fragment.ImageTipDialogFragment
import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.biz.house.list.HouseListInnerFragment
import com.dalvedor.module.biz.house.list.HouseListOuterFragment
import com.dalvedor.module.biz.house.list.RefreshHouseKeyWord
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity
import com.dalvedor.module.sdk.extensions.setCanEditable
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HouseFavoriteListOuterFragment : HouseListOuterFragment() {
    /**
     * Preference key for the first-visit flag, stored separately for each user by passing
     * Session.getPKUser() with it.
     */
    private val spFirstFavoriteKey = "firstInFavorite"

    init {
        // Set in the initializer, so the flag is already in place when initView or any other
        // lifecycle method of the base class reads it.
        needNewHouse = true
    }

    companion object {
        fun getInstance(): HouseFavoriteListOuterFragment {
            return HouseFavoriteListOuterFragment()
        }
    }

    lateinit var emptyView: HouseListEmptyView

    override fun initView() {
        super.initView()
        val searchBarEditText = searchBar.etSearchBar
        searchBarEditText.hint = "请输入小区关键字"
        searchBarEditText.setOnClickListener {
            //常规关键字搜索
            val queryMap = subCurrentFragment.queryParams
            queryMap.keywordType = 1
            startActivity(HouseSearchActivity.createIntent(mActivity, queryMap, 18))
        }

        // The field only opens the search screen and cannot be typed into.
        searchBarEditText.setCanEditable(false)
        searchBar.setContentPadding(15f, 0f)
        searchBar.ivBack.visibility = View.GONE
        //顶部显示筛选
        searchBar.btSearchSort.visibility = View.VISIBLE
        val btSearchShare = searchBar.btSearchShare
        btSearchShare.visibility = View.VISIBLE
        btSearchShare.setOnClickListener {
            // Sharing uses the current tab's top list; an empty list shows a toast and nothing is
            // launched.
            val topList = innerFragments[fragmentIndex].getTopList()
            if (topList.size == 0) {
                ToastUtils.showCenterShortToast(activity, "请先收藏有效房源")
                return@setOnClickListener
            }
            Launcher.enterHouseCollectActivity(innerFragments[fragmentIndex].houseType, 1, topList)
        }
        // For example, 0 filter choices leaves the sort button unselected and 2 choices selects
        // it.
        setSearchSortCallBackListener { queryChoiceSize -> searchBar.btSearchSort.isSelected = queryChoiceSize != 0 }
        initFavoriteTip()
    }

    private fun initFavoriteTip() {
        // The flag defaults to true and is written false only in the dismiss callback, so the tip
        // appears on every visit until it is dismissed.
        val firstInFavorite =
            SharedPrefUtils.getBoolean(activity, spFirstFavoriteKey, true, Session.getPKUser())
        if (firstInFavorite) {
            //第一次收藏
            ImageTipDialogFragment.newInstance(object : ImageTipDialogFragment.OnDismissClickListener {
                override fun onDismissListener() {
                    SharedPrefUtils.putBoolean(activity, spFirstFavoriteKey, false, Session.getPKUser())
                }
            }).show(requireActivity().supportFragmentManager, "image_tip_dialog")
        }
    }

    override fun createInnerFragment(houseType: Int, isRefinedDecoration: Int): HouseListInnerFragment {
        return HouseListInnerFragment.newInstance(HouseFavoriteListInnerFragment::class.java, houseType, isRefinedDecoration)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(message: RefreshHouseKeyWord) {
        // Only the current tab is reset: its keyword text and query keyword are cleared, its clear
        // control is hidden, and its list reloads from the start.
        searchBar.etSearchBar.setText("")
        innerFragments[fragmentIndex].queryMap.resetKeyWord()
        innerFragments[fragmentIndex].showClearKeyWord(false)
        innerFragments[fragmentIndex].resetData(true)
    }
}
