/*
 * Hosts the favorite-demand lists: a tab bar and a ViewPager switch between three
 * DemandCollectListFragment pages, one per house type, ordered so the type saved in the list
 * setting comes first. initView loads the setting, builds the pages and wires the search bar.
 * initData then wires the sort popup, tabs and pager adapter, so it relies on initView having run
 * first. fragmentIndex and mHouseType track the visible page and are read by every handler, and
 * sort choices are stored per house type in DemandSortCache. Search results and keyword resets
 * arrive over EventBus and are applied only to the current page, which then reloads.
 */
package com.dalvedor.module.biz.demand.demandcollect.list

import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalvedor.android.ui.widget.tab.TabLayout
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.demandcollect.event.RefreshDemandKeyWord
import com.dalvedor.module.biz.demand.demandcollect.event.RefreshOrderBy
import com.dalvedor.module.biz.demand.demandcollect.widget.QueryDemand
import com.dalvedor.module.biz.demand.filter.filtertitile.DemandSortCache
import com.dalvedor.module.biz.demand.filter.inter.OnSortSelectedListener
import com.dalvedor.module.biz.demand.filter.pop.SortFilterPopupWindow
import com.dalvedor.module.biz.demand.search.activity.DemandSearchActivity
import com.dalvedor.module.biz.demand.search.activity.DemandSearchEvent
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.extensions.setCanEditable
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.setting.HouseListSettingBean
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleSearchBar
import com.dalvedor.module.sdk.utils.SharePrefManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DemandFavoriteListOuterFragment : BaseLoadingFragment() {

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPage: ViewPager

    private var demandSortFilterPopWindow: SortFilterPopupWindow? = null
    /**
     * Called with the sort value held when the sort popup closes, after the sort button state has
     * been updated.
     */
    var onDismissListener: ((orderBy: Int) -> Unit)? = null
    /**
     * Position of the selected tab in fragments. It starts at 0, so the first page shown is the
     * one picked by the saved setting.
     */
    var fragmentIndex = 0


    lateinit var titleSearchBar: TitleSearchBar


    /**
     * House type value of the current page. The Second default is replaced in initView by the
     * first page's "houseType" argument.
     */
    var mHouseType = HouseType.Second.value

    override fun getLayoutId(): Int = R.layout.module_demand_fragment_demand_favorite_list


    private var settingBean: HouseListSettingBean? = null

    override fun initView() {
        // Must be read before getInnerFragmentsFromSetting, which uses its houseType to order the
        // pages.
        settingBean = SharePrefManager.getListSetting()
        titleSearchBar = requireView().findViewById(R.id.demand_list_outer_search_bar)
        tabLayout = requireView().findViewById(R.id.tl_tab_demand_collect)
        viewPage = requireView().findViewById(R.id.demandCollectViewPage)
        fragments = getInnerFragmentsFromSetting()
        // Taken from the arguments that newInstance set, so the sort state read in initData
        // belongs to the first page.
        mHouseType = fragments[fragmentIndex].requireArguments().getInt("houseType")
        titleSearchBar.setBackgroundColor(
            ContextCompat.getColor(
                mActivity, if (Session.isDalvedor) {
                    R.color.white
                } else {
                    R.color.theme_color
                }
            )
        )
        titleSearchBar.etSearchBar.hint = "请输入客户姓名/电话"
        titleSearchBar.etSearchBar.setOnClickListener {
            // Starts from the current page's query values so the search screen opens with its
            // filters, with keywordType set to 2 before launching.
            val queryParams = fragments[fragmentIndex].getValueMap()
            queryParams.keywordType = 2
            // demandSearchEvent checks for this same source value 34, so only results from
            // searches started here are applied.
            val intent =
                DemandSearchActivity.createIntent(
                    mActivity,
                    queryParams,
                    34
                )
            startActivity(intent)
        }

        // The field only acts as a button: it cannot be typed into, and a click opens the search
        // screen.
        titleSearchBar.etSearchBar.setCanEditable(false)
        titleSearchBar.setContentPadding(15f, 0f)
        titleSearchBar.ivBack.visibility = View.GONE
        titleSearchBar.btSearchSort.visibility = View.VISIBLE
        titleSearchBar.btSearchShare.visibility = View.GONE
    }


    override fun initData() {
        // orderByType and orderBy both start from the cached sort for the first page's type. The
        // click listener and popup callbacks below then capture orderBy and update it.
        var orderByType = DemandSortCache.getSortType(HouseType.valueOf(mHouseType))
        setSortStatus(orderByType)
        var orderBy = DemandSortCache.getSortType(HouseType.valueOf(mHouseType))

        titleSearchBar.btSearchSort.setOnClickListener {
            // Re-read on each click because a tab switch may have changed mHouseType since the
            // popup was created.
            orderBy = DemandSortCache.getSortType(HouseType.valueOf(mHouseType))
            // The popup is built once and reused, and later clicks only point it at the current
            // house type.
            if (demandSortFilterPopWindow == null) {
                demandSortFilterPopWindow =
                    SortFilterPopupWindow(mActivity).apply {
                        setHouseType(HouseType.valueOf(mHouseType))
                        setOnSortSelectedListener(object : OnSortSelectedListener {
                            override fun onSelected(item: Item) {
                                // The selected Item holds a list of options in value and the
                                // chosen index in tag. The order code is the chosen option's
                                // value, so a tag of 1 takes the second option's value.
                                orderBy =
                                    ((item.value as ArrayList<*>)[item.tag as Int] as Item).value as Int
                                DemandSortCache.updateSortType(
                                    HouseType.valueOf(mHouseType),
                                    orderBy
                                )
                                // Reloads the current page after the new order has been saved to
                                // the cache, then posts RefreshOrderBy for other subscribers.
                                fragments[fragmentIndex].resetList(false)
                                EventBus.getDefault().post(RefreshOrderBy())

                            }
                        })
                        // Registered only when the popup is first created, and it keeps using the
                        // orderBy captured by this listener.
                        setOnDismissListener {
                            setSortStatus(orderBy)
                            onDismissListener?.invoke(orderBy)
                        }
                    }
            } else {
                demandSortFilterPopWindow?.setHouseType(HouseType.valueOf(mHouseType))
                setSortStatus(orderBy)
            }
            demandSortFilterPopWindow?.showAsDropDown(requireView().findViewById(R.id.demand_list_outer_search_bar))
        }

        // Tab titles are set only when a setting was loaded.
        settingBean?.let { tabLayout.setTabBeans(it.tabsFromSetting) }
        viewPage.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount() = fragments.size
            // Returning null means the adapter saves no page state to restore later.
            override fun saveState(): Parcelable? = null
            // POSITION_NONE makes each data-set change treat every page as changed and rebuild it.
            override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE
        }
        // The limit of 3 covers all three pages, so their views and conditions stay alive across
        // tab switches.
        viewPage.offscreenPageLimit = 3

        // Runs after the tab animation. It updates the index and house type first because
        // setSortStatus, updateSearchKeyword and resetList all read them.
        tabLayout.setOnTabClickAfterAnimatorListener { position ->
            fragmentIndex = position
            mHouseType = (fragments[fragmentIndex].mHouseType)
            setSortStatus(DemandSortCache.getSortType(HouseType.valueOf(mHouseType)))
            updateSearchKeyword()
            viewPage.setCurrentItem(position, false)
            fragments[fragmentIndex].resetList(false)
        }
    }


    fun setSortStatus(type: Int) {
        // The sort button shows as selected for any order value other than 0.
        titleSearchBar.btSearchSort.isSelected = type != 0
    }


    lateinit var fragments: List<DemandCollectListFragment>

    /**
     * 获取Tab对应子类
     */
    private lateinit var newDemandFragment: DemandCollectListFragment
    private lateinit var rentDemandFragment: DemandCollectListFragment
    private lateinit var secondDemandFragment: DemandCollectListFragment

    /**
     * Creates three new pages on every call, and the saved house type decides which one comes
     * first. A missing or different value gives an empty list.
     */
    private fun getInnerFragmentsFromSetting(): List<DemandCollectListFragment> {
        newDemandFragment = DemandCollectListFragment.newInstance(HouseType.New.value)
        rentDemandFragment = DemandCollectListFragment.newInstance(HouseType.Rent.value)
        secondDemandFragment = DemandCollectListFragment.newInstance(HouseType.Second.value)
        return when (settingBean?.houseType) {
            HouseType.Rent.value -> {

                listOf(rentDemandFragment, secondDemandFragment, newDemandFragment)
            }
            HouseType.Second.value -> {

                listOf(secondDemandFragment, rentDemandFragment, newDemandFragment)
            }
            HouseType.New.value -> {
                listOf(newDemandFragment, secondDemandFragment, rentDemandFragment)
            }
            else -> listOf()
        }
    }

    private fun updateSearchKeyword() {
        // A page with no condition yet gets one with an empty keyword and its cached sort, so the
        // search bar text below can be read from it.
        if (fragments[fragmentIndex].fragmentCondition == null) {

            val orderByType = DemandSortCache.getSortType(HouseType.valueOf(mHouseType))
            fragments[fragmentIndex].fragmentCondition =
                QueryDemand("", orderByType, mHouseType)
        }
        titleSearchBar.etSearchBar.setText(fragments[fragmentIndex].fragmentCondition!!.keyword)
    }


    override fun initEvent() {

    }

    override fun useEventBus(): Boolean = true


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun demandSearchEvent(searchEvent: DemandSearchEvent) {
        // Compares against the visible page's own type, so a result for another tab, or one not
        // started from this screen, is ignored.
        val mCurrentHouseType = fragments[fragmentIndex].mHouseType
        val type = searchEvent.params.type

        if (type == mCurrentHouseType && searchEvent.sourceType == 34) {
            val mFcondition = QueryDemand(
                searchEvent.params.keyword,
                searchEvent.params.orderBy, searchEvent.params.type
            )
            titleSearchBar.etSearchBar.setText(searchEvent.params.keyword)
            // The page's clear-filter button is shown only when the returned keyword is non-empty.
            fragments[fragmentIndex].requireView()
                .findViewById<FrameLayout>(R.id.demand_clear_filter_param).visibility = if (searchEvent.params.keyword.isNotEmpty()) View.VISIBLE else View.GONE
            // Replaces the page's whole condition with the keyword, order and type from the search
            // before reloading it.
            fragments[fragmentIndex].fragmentCondition = mFcondition
            fragments[fragmentIndex].resetList(true)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(inner: RefreshDemandKeyWord) {
        titleSearchBar.etSearchBar.setText(inner.keyWord)
        // Expects the current page to already have a condition. Only its keyword is overwritten,
        // the clear-filter button is hidden, and the page reloads.
        fragments[fragmentIndex].fragmentCondition!!.keyword =inner.keyWord
        fragments[fragmentIndex].requireView()
            .findViewById<FrameLayout>(R.id.demand_clear_filter_param).visibility = View.GONE
        fragments[fragmentIndex].resetList(true)

    }


}
