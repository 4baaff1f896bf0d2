/*
 * Hosts a pager of house-list pages under a search bar, a tab strip and a collapsible app bar, and
 * subclasses supply each page through createInnerFragment. initView reads the stored list setting
 * into settingBean, builds innerFragments from it and the needNewHouse/needRefinedDecoration
 * flags, and wires up pager, tabs and search bar, so those flags and fragmentIndex must be set
 * before initView runs. fragmentIndex tracks the selected page, and every helper that reads "the
 * current page" indexes innerFragments with it. EventBus events rebuild tabs and pages when the
 * setting changes or reset page data on a refresh. The app bar listener keeps isExpanded current
 * for the pull-down scroll check.
 */
package com.dalvedor.module.biz.house.list

import android.os.Parcelable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dalvedor.android.ui.widget.tab.TabBean
import com.dalvedor.android.ui.widget.tab.TabLayout
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.common.HouseSortCache
import com.dalvedor.module.biz.house.list.main.PullDownLayout
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.KeywordModel
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.HouseListSettingBean
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.ui.attachment.HouseListSettingChangedEvent
import com.dalvedor.module.sdk.ui.titlebar.TitleSearchBar
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.google.android.material.appbar.AppBarLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses must implement createInnerFragment and may override isMultiPage, initSelectHouseType
 * and getTabsForHouseList; pager, tabs and index lookup all assume these agree on page count and
 * order.
 */
abstract class HouseListOuterFragment : BaseLoadingFragment() {

    lateinit var searchBar: TitleSearchBar
    lateinit var pullDownLayout: PullDownLayout
    private lateinit var viewPager: ViewPager

    /**
     * Replaced as a whole by resetHouseListBySetting; the adapter reads it on every call, so it
     * must be assigned before the adapter is first queried.
     */
    lateinit var innerFragments: List<HouseListInnerFragment>
    /**
     * Receives the value reported when the sort panel is dismissed; while it is null the call is
     * skipped.
     */
    var listener: OnSearchSortCallBackListener? = null
    lateinit var tabLayout: TabLayout

    /**
     * Loaded from SharePrefManager in initView and on a settings-change event; its houseType
     * decides page order, and getTabsForHouseList dereferences it with !!, so it must be non-null
     * by then.
     */
    private var settingBean: HouseListSettingBean? = null

    /**
     * Changed only at the fully expanded or fully collapsed offsets, so during a partial scroll it
     * keeps its last value.
     */
    private var isExpanded: Boolean = true


    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.module_house_fragment_house_list_outer
    }


    /**
     * When false, one page is shown, the tab strip is hidden and the offscreen limit drops to 1.
     */
    open fun isMultiPage(): Boolean = true

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        // Must come first: getInnerFragmentsFromSetting and getTabsForHouseList below both read
        // settingBean.
        settingBean = SharePrefManager.getListSetting()


        pullDownLayout = requireView().findViewById(R.id.pull_down_layout)
        searchBar = requireView().findViewById(R.id.house_list_outer_search_bar)
        viewPager = requireView().findViewById(R.id.vp_house_list_outer)

        tabLayout = requireView().findViewById(R.id.tl_tab_house_list_outer)
        searchBar.setBackgroundColor(
            ContextCompat.getColor(
                mActivity,
                if (Session.isDalvedor) R.color.white else R.color.theme_color
            )
        )

        innerFragments = getInnerFragmentsFromSetting()


        // Pull-down starts disabled; bindToTargetPage only sets its scroll check and does not
        // enable it.
        pullDownLayout.isEnabled = false

        viewPager.offscreenPageLimit = obtainOffscreenPageLimit()
        viewPager.adapter = object :
            FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(index: Int): Fragment {

                return innerFragments[index]
            }

            override fun getCount(): Int {

                return innerFragments.size
            }

            // Returning POSITION_NONE makes notifyDataSetChanged drop and recreate every page,
            // which resetHouseListBySetting relies on after it swaps in a new fragment list.
            override fun getItemPosition(`object`: Any): Int {
                return PagerAdapter.POSITION_NONE
            }

            // No state is saved, so the adapter has no page states to restore from a previous
            // instance.
            override fun saveState(): Parcelable? {
                return null
            }

        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps fragmentIndex in step with swipes and tab selection; subCurrentFragment
                // and the search-bar handlers read it.
                fragmentIndex = position
            }

        })


        if (isMultiPage()) {
            val tabs = getTabsForHouseList()
            // fragmentIndex is passed as the initial selection, so a value set before initView
            // picks the starting tab.
            tabLayout.setTabBeans(tabs, fragmentIndex)
            tabLayout.setViewPager(viewPager)
            tabLayout.setVisibleCount(tabs.size)
        } else {
            tabLayout.visibility = View.GONE
            viewPager.setCurrentItem(fragmentIndex, false)
        }


        searchBar.ivBack.setOnClickListener {
            mActivity.onBackPressed()
        }

        // The sort button shows as selected whenever the cached sort type for the current page's
        // house type is non-zero.
        searchBar.btSearchSort.isSelected =
            HouseSortCache.getSortType(HouseType.valueOf(innerFragments.get(fragmentIndex).houseType)) != 0

        searchBar.btSearchSort.setOnClickListener {
            // The dismiss listener is set after the panel opens and forwards the panel's value to
            // listener; the selected state below is read at click time, not on dismissal.
            subCurrentFragment.mHouseScreeningLayout.clickSortFilter(searchBar)
            //设置监听
            subCurrentFragment.mHouseScreeningLayout.onDismissListener = {
                listener?.onSearchSortCallBack(it)
            }

            searchBar.btSearchSort.isSelected =
                HouseSortCache.getSortType(HouseType.valueOf(innerFragments.get(fragmentIndex).houseType)) != 0
        }

        tabLayout.setOnTabClickAfterAnimatorListener {
            searchBar.changeScrollToTopVisible(false)

            val params: HouseListQueryMap = subCurrentFragment.queryMap

            // Keyword types 3, 4 and 6 clear the box on a tab change, whereas updateSearchKeyword
            // shows the keyword for type 6.
            if (params.keywordType == 4 || params.keywordType == 3 || params.keywordType == 6) {
                searchBar.etSearchBar.setText("")
            } else
                searchBar.etSearchBar.setText(params.keyword)

            searchBar.btSearchSort.isSelected =
                HouseSortCache.getSortType(HouseType.valueOf(innerFragments.get(fragmentIndex).houseType)) != 0

        }
    }


    fun bindToTargetPage(page: HouseListInnerFragment) {

        // While the app bar is collapsed the lambda reports that the child can scroll up, so the
        // pull-down layout does not treat the gesture as a pull; when expanded it defers to the
        // page's own list.
        pullDownLayout.canChildScrollUpListener = {

            if ((!isExpanded))
                true
            else
                page.canChildScrollUp()
        }


        // Ties the search bar to this page's list, so it has to be called again whenever the shown
        // page changes.
        searchBar.bindToRecyclerView(page.rvHouseList)

    }


    override fun initEvent() {

        requireView().findViewById<AppBarLayout>(R.id.al_house_list_app_bar)
            .addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onExpanded(appBarLayout: AppBarLayout) {
                    isExpanded = true
                }

                //折叠状态
                override fun onCollapsed(appBarLayout: AppBarLayout) {
                    isExpanded = false

                }


            })


    }


    /**
     * Receives a house type and a flag that is 1 only for the refined-decoration page; called
     * again for every page each time the setting changes.
     */
    abstract fun createInnerFragment(houseType: Int, isRefinedDecoration: Int): HouseListInnerFragment

    fun updateSearchKeyword(keywordType: Int) {

        if (keywordType == 3 ||
            keywordType == 4
        ) {
            searchBar.etSearchBar.setText("")
        } else if (6 == keywordType) {
            var queryParams = innerFragments.get(fragmentIndex).queryParams

            searchBar.etSearchBar.setText(queryParams.keyword)
        } else {
            var queryParams = innerFragments.get(fragmentIndex).queryParams


            val keywordTexts: ArrayList<String> = ArrayList()
            val keywordModels: List<KeywordModel> = queryParams.getKeywordsList()
            // Example: keyword A with buildingNumber 2, unitNumber 1 and doorNumber 301 becomes
            // A(门牌：2栋1单元301); with all three empty it is just A. Several keywords are joined with
            // single spaces, and an empty list leaves the box empty.
            if (!keywordModels.isEmpty()) {

                for (model in keywordModels) {
                    val stringBuilder: StringBuilder = StringBuilder()
                    if (model.buildingNumber.length > 0) {
                        stringBuilder.append(model.buildingNumber + "栋")
                    }

                    if (model.unitNumber.length > 0) {
                        stringBuilder.append(model.unitNumber + "单元")
                    }

                    if (model.doorNumber.length > 0) {
                        stringBuilder.append(model.doorNumber)
                    }

                    val text = if (!TextUtils.isEmpty(stringBuilder)) {
                        "${model.keyword}(门牌：$stringBuilder)"
                    } else {
                        "${model.keyword}"
                    }

                    keywordTexts.add(text)


                }
            }

            var joinToString = ""
            if (keywordTexts.isNotEmpty())
                joinToString = keywordTexts.joinToString(" ")

            searchBar.etSearchBar.setText(joinToString)


        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: HouseListSettingChangedEvent) {
        // Reloaded before rebuilding because tab order and fragment order both derive from the
        // stored setting.
        settingBean = SharePrefManager.getListSetting()
        resetHouseListBySetting()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: HouseListDataRefreshEvent) {
        // With isSaleAndRent, the partner list is also reset: Rent when Second is selected,
        // otherwise Second. Example: Second selected resets Rent, then Second through the last
        // statement.
        if (event.isSaleAndRent) {
            if (getSelectFragmentHouseType() == HouseType.Second.value) {
                innerFragments.get(getSelectFragmentIndexByHouseType(HouseType.Rent.value))
                    .resetData(false)
            } else {

                innerFragments.get(getSelectFragmentIndexByHouseType(HouseType.Second.value))
                    .resetData(false)
            }
        }

        innerFragments.get(fragmentIndex).resetData(false)
    }



    /**
     * Tabs are set without a selected index, then the pages are rebuilt and recreated through
     * POSITION_NONE; fragmentIndex itself is left unchanged.
     */
    private fun resetHouseListBySetting() {
        val tabs = getTabsForHouseList()
        tabLayout.setTabBeans(tabs)
        tabLayout.setVisibleCount(tabs.size)
        innerFragments = getInnerFragmentsFromSetting()
        viewPager.adapter?.notifyDataSetChanged()
    }

    /**
     * Multi-page mode creates all four candidate pages, orders them by the setting's house type,
     * then removes the refined-decoration and New pages by instance when flags or company settings
     * switch them off. Single-page mode returns the one page for initSelectHouseType, or an empty
     * list for any other value.
     */
    private fun getInnerFragmentsFromSetting(): List<HouseListInnerFragment> {
        if (isMultiPage()) {
            val secondHouseFragment =
                createInnerFragment(HouseType.Second.value, 0)
            val rentHouseFragment =
                createInnerFragment(HouseType.Rent.value, 0)
            val newHouseFragment =
                createInnerFragment(HouseType.New.value, 0)

            // Shares the Second house type and differs only by the flag value 1.
            val perfectHouseFragment =
                createInnerFragment(HouseType.Second.value, 1)


            var fragmentList: MutableList<HouseListInnerFragment>
            when (settingBean?.houseType) {
                HouseType.Second.value ->
                    fragmentList =
                        mutableListOf(
                            secondHouseFragment,
                            perfectHouseFragment,
                            rentHouseFragment,
                            newHouseFragment
                        )
                HouseType.Rent.value ->
                    fragmentList =
                        mutableListOf(
                            rentHouseFragment,
                            secondHouseFragment,
                            perfectHouseFragment,
                            newHouseFragment
                        )
                else ->
                    fragmentList =
                        mutableListOf(
                            newHouseFragment,
                            secondHouseFragment,
                            perfectHouseFragment,
                            rentHouseFragment
                        )


            }
            // Example: setting Rent, needRefinedDecoration false, needNewHouse true and
            // useNewHouse true leaves Rent, Second, New.
            if (!needRefinedDecoration || CompanySettings.getInstance()
                    .getCommonSetting().IsHardboundRoom == 0
            ) {
                fragmentList.remove(perfectHouseFragment)
            }

            if (!needNewHouse || !CompanySettings.getInstance().useNewHouse()) {
                fragmentList.remove(newHouseFragment)
            }


            return fragmentList
        }

        return when (initSelectHouseType()) {
            HouseType.Second.value -> listOf(createInnerFragment(HouseType.Second.value, 0))

            HouseType.Rent.value -> listOf(createInnerFragment(HouseType.Rent.value, 0))

            HouseType.New.value -> listOf(createInnerFragment(HouseType.New.value, 0))
            else -> emptyList()
        }
    }

    /**
     * Index into innerFragments of the shown page; it can be set before initView to choose the
     * starting page.
     */
    var fragmentIndex: Int = 0

    /**
     * A null setting or any other house type falls to the else branch, which picks New only when
     * both needNewHouse and the company's useNewHouse allow it.
     */
    open fun initSelectHouseType(): Int {
        return when (settingBean?.houseType) {
            HouseType.Second.value -> HouseType.Second.value
            HouseType.Rent.value -> HouseType.Rent.value
            else -> if (!needNewHouse || !CompanySettings.getInstance().useNewHouse())
                HouseType.Second.value
            else
                HouseType.New.value
        }
    }

    protected open fun getTabsForHouseList(): List<TabBean> {

        // Tabs start from the setting's own list, and the insertions and removals below mirror
        // those applied to the fragment list.
        val tabList = settingBean!!.getTabsFromSetting().toMutableList()
        if (needRefinedDecoration &&
            CompanySettings.getInstance().getCommonSetting().IsHardboundRoom == 1
        ) {//只有开启才显示精装房

            // If no tab is named "二手房", indexSecond stays -1 and the "精装房" tab is inserted at
            // position 0.
            var indexSecond = -1;
            tabList.forEachIndexed { index, tabBean ->
                if (tabBean.name == "二手房") {
                    indexSecond = index
                }
            }
            tabList.add(indexSecond + 1, TabBean("精装房"))
        }

        if (!needNewHouse || !CompanySettings.getInstance().useNewHouse()) {
            tabList.removeAll { it.name == "新房" }
        }

        // The "新楼盘" tab is appended after all others, and only when an account check passes,
        // needEstate is set and the user has ManagerEstate permission.
        if (VipAccountHelper.isWzOpen() || SharePrefManager.getLoginSp().dalvedorNewEstate != 0) {
            if (needEstate && DalvedorPermission.hasPermission(PermissionType.ManagerEstate)) {
                tabList.add(TabBean("新楼盘"))
            }
        }

        return tabList
    }


    /**
     * Multi-page mode keeps up to three pages on each side of the current one alive, so switching
     * among them keeps their views.
     */
    private fun obtainOffscreenPageLimit(): Int = if (isMultiPage()) 3 else 1
    fun getSelectFragmentHouseType(): Int = innerFragments.get(fragmentIndex).houseType

    val subCurrentFragment: HouseListInnerFragment
        get() = innerFragments.get(fragmentIndex)


    /**
     * Each flag defaults to false and is read in initView, so callers set them beforehand;
     * needEstate affects only the tabs.
     */
    var needEstate: Boolean = false

    var needNewHouse: Boolean = false

    var needRefinedDecoration: Boolean = false

    /**
     * Rebuilds the page order from house-type values alone rather than reading innerFragments.
     */
    private fun getSelectFragmentIndexByHouseType(houseType: Int): Int {
        if (!isMultiPage()) {
            return 0
        }

        // The order here follows the same setting-based ordering as the fragment list. The
        // refined-decoration entry reuses the Second value, so indexOf still finds the Second page.
        var tabList = when (settingBean?.houseType) {
            HouseType.Second.value -> mutableListOf(
                HouseType.Second.value,
                HouseType.Rent.value,
                HouseType.New.value
            )
            HouseType.Rent.value -> mutableListOf(
                HouseType.Rent.value,
                HouseType.Second.value,
                HouseType.New.value
            )
            else -> mutableListOf(
                HouseType.New.value,
                HouseType.Second.value,
                HouseType.Rent.value
            )

        }

        if (needRefinedDecoration && CompanySettings.getInstance()
                .getCommonSetting().IsHardboundRoom != 0
        ) {
            // Inserting a second Second keeps later positions aligned with the fragment list,
            // while indexOf still returns the first. Example: Rent setting, refined pages on, New
            // off gives Rent, Second, Second, so Second maps to 1.
            tabList.add(tabList.indexOf(HouseType.Second.value) + 1, HouseType.Second.value)
        }


        if (!needNewHouse || !CompanySettings.getInstance().useNewHouse()) {
            tabList.removeAll { it == HouseType.New.value }

            // A request for New while New pages are off falls back to position 0.
            if (houseType == HouseType.New.value) {
                return 0
            }
        }

        // Returns -1 for a type not present in the list.
        return tabList.indexOf(houseType)
    }


    fun selectTabByHouseType(houseType: Int) {
        // Assumes tab positions match pager positions, since the tab index is computed from the
        // page order.
        tabLayout.select(getSelectFragmentIndexByHouseType(houseType))
    }


    public interface OnSearchSortCallBackListener {
        public fun onSearchSortCallBack(value: Int)
    }


    /**
     * Wraps the lambda so it can be stored and called through the interface.
     */
    fun setSearchSortCallBackListener(listener: (Int) -> Unit) {
        this.listener = object : OnSearchSortCallBackListener {
            override fun onSearchSortCallBack(value: Int) {
                listener(value)
            }
        }
    }


    abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // Example: with totalScrollRange 300, offset -300 reports collapsed, 0 reports
            // expanded, and -150 reports nothing.
            if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                onCollapsed(appBarLayout)
            } else if (verticalOffset == 0) {
                onExpanded(appBarLayout)
            }
        }

        open fun onExpanded(appBarLayout: AppBarLayout) {}

        open fun onCollapsed(appBarLayout: AppBarLayout) {}

    }


}
