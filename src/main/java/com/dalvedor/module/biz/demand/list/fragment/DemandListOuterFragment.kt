/*
 * Hosts the demand list screen: a search bar, a tab strip and a pager whose pages are inner list
 * fragments that subclasses build through createInnerFragment. Setup is deferred. Becoming visible
 * posts a message that retries every 100 ms until the view exists, and then init builds the pages
 * once, with the configured default house type first. fragmentIndex is kept in step with the
 * pager, and every other method uses it to reach the current inner fragment. Event-bus handlers
 * rebuild the pages when settings change, or reset the current page after other changes, but only
 * once loaded is true.
 */
package com.dalvedor.module.biz.demand.list.fragment

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalvedor.android.ui.widget.tab.TabLayout
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.filter.filtertitile.DemandSortCache
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.event.RefreshTopStatusChangedEvent
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.HouseListSettingBean
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.NoScrollViewPager
import com.dalvedor.module.sdk.ui.attachment.HouseListSettingChangedEvent
import com.dalvedor.module.sdk.ui.titlebar.TitleSearchBar
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses must supply createInnerFragment, and may override isMultiPage and initSelectHouseType
 * to choose single-page mode or a different first page.
 */
abstract class DemandListOuterFragment : BaseLoadingFragment() {

    // 延迟初始化：等视图创建完成后再加载内部列表
    private val mHandler = @SuppressLint("HandlerLeak")
    /**
     * On msgInitData it does nothing if already loaded. If initView has not yet bound the views,
     * it reposts itself after 100 ms, so init runs at most once and only with bound views.
     */
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == msgInitData) {
                if (!loaded) {
                    if (isViewCreated) {
                        loaded = true
                        this@DemandListOuterFragment.init()
                    } else {
                        sendEmptyMessageDelayed(msgInitData, 100)
                    }
                }
            }
        }
    }
    private val msgInitData = 1
    /**
     * Set just before init runs; the event handlers return early while it is false because
     * innerFragments is still unassigned.
     */
    private var loaded = false

    override fun useEventBus(): Boolean = true

    lateinit var searchBar: TitleSearchBar
    /**
     * Read in initView and again on every settings change; a null bean makes the house-type
     * lookups fall back or yield no pages.
     */
    private var settingBean: HouseListSettingBean? = null
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    private lateinit var innerFragments: List<DemandListInnerFragment>
    /**
     * Position of the shown page within innerFragments; written by init and by onPageSelected.
     */
    var fragmentIndex = 0



    override fun getLayoutId(): Int {
        return R.layout.module_demand_fragment_demand_out_list
    }

    override fun initView() {
        settingBean = SharePrefManager.getListSetting()

        searchBar =requireView().findViewById(R.id. demand_list_outer_bar)
        viewPager =requireView().findViewById<NoScrollViewPager>(R.id. vp_demand_list_outer)
        tabLayout =requireView().findViewById(R.id. tl_tab_demand_list_outer)

    }


    override fun initData() {
    }


    override fun initEvent() {



    }

    /**
     * Order matters: innerFragments must exist before fragmentIndex is computed and before the
     * adapter, tabs and sort button read them.
     */
    private fun init() {
        searchBar.setBackgroundColor(
            ContextCompat.getColor(
                mActivity,
                if (Session.isDalvedor) R.color.white else R.color.theme_color
            )
        )
        innerFragments = getInnerFragmentsFromSetting()
        // Example: default type Rent in multi-page mode gives pages [Rent, Second, New], so
        // initSelectHouseType yields Rent and the index is 0; a subclass returning New would get
        // index 2.
        fragmentIndex = getSelectFragmentIndexByHouseType(initSelectHouseType())
        // Two offscreen pages keep all three multi-page fragments alive; single-page mode only
        // needs one.
        viewPager.offscreenPageLimit = obtainOffscreenPageLimit()
        // The adapter reads innerFragments on every call, so reassigning the list in refreshList
        // takes effect after notifyDataSetChanged.
        viewPager.adapter =
            object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return innerFragments[position]
                }

                override fun getCount(): Int {
                    return innerFragments.size
                }

                // POSITION_NONE makes the pager discard and re-request every page on
                // notifyDataSetChanged, so rebuilt fragments replace the old instances.
                override fun getItemPosition(`object`: Any): Int {
                    return POSITION_NONE
                }
                // Returning null means the adapter saves no page state for the pager to restore.
                override fun saveState(): Parcelable? {
                    return null
                }
            }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                fragmentIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        val multiPage = isMultiPage
        if (multiPage) {
            // Multi-page links the tab strip to the pager with fragmentIndex preselected;
            // single-page hides the tabs and jumps without animation.
            tabLayout.setTabBeans(settingBean?.tabsFromSetting, fragmentIndex)
            tabLayout.setViewPager(viewPager)
        } else {
            tabLayout.visibility = View.GONE
            viewPager.setCurrentItem(fragmentIndex, false)
        }

        searchBar.btMoreOption.visibility = View.GONE
        searchBar.etSearchBar.hint = "编号/客户姓名/电话/需求备注/意向小区"
        searchBar.ivBack.setOnClickListener {
            mActivity.onBackPressed()
        }
        searchBar.btSearchSort.visibility = View.GONE
        // Selected when the cached sort type for the current page's house type is non-zero.
        searchBar.btSearchSort.isSelected = DemandSortCache.getSortType(HouseType.valueOf(innerFragments[fragmentIndex].houseType)) != 0
        // Delegates sorting to the current page's screening layout, forwards its dismiss status to
        // listener, then refreshes the selected state.
        searchBar.btSearchSort.setOnClickListener { v ->
            getSubCurrentFragment().mDemandScreeningLayout.clickSortFilter(searchBar)
            getSubCurrentFragment().mDemandScreeningLayout.onDismissListener = { status ->
                listener?.onSearchSortCallBack(status)
            }
            searchBar.btSearchSort.isSelected = DemandSortCache.getSortType(HouseType.valueOf(innerFragments[fragmentIndex].houseType)) != 0
        }
        // After a tab switch, the search box shows the new page's keyword, or is cleared when its
        // keywordType is 3, and the sort state is re-read for that page.
        tabLayout.setOnTabClickAfterAnimatorListener { _ ->
            searchBar.changeScrollToTopVisible(false)

            var queryMap = getSubCurrentFragment().queryMap
            if (queryMap.keywordType == 3){
                searchBar.etSearchBar.setText("")
            }else{

                searchBar.etSearchBar.setText(queryMap.keyword)

            }
            searchBar.btSearchSort.isSelected =
                DemandSortCache.getSortType(HouseType.valueOf(innerFragments[fragmentIndex].houseType)) != 0
        }
        // Keeps isExpanded in step with the app bar.
        requireView().findViewById<AppBarLayout>(R.id.al_demand_list_app_bar)
            .addOnOffsetChangedListener(object : AppBarStateChangeListener() {

                override fun onCollapsed(appBarLayout: AppBarLayout) {
                    isExpanded = false
                }

                override fun onExpanded(appBarLayout: AppBarLayout) {
                    isExpanded = true
                }
            })
    }

    /**
     * Changes only at the fully collapsed or fully expanded extremes; in between it keeps its last
     * value.
     */
    var isExpanded = true
    /**
     * Each visible transition posts the init message; repeats are harmless because the handler
     * checks loaded.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mHandler.sendEmptyMessageDelayed(msgInitData, 100)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending retry so the delayed loop stops with the fragment.
        mHandler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: HouseListSettingChangedEvent) {
        settingBean = SharePrefManager.getListSetting()
        if (!loaded) {
            return
        }
        tabLayout.setTabBeans(settingBean?.tabsFromSetting)
        innerFragments = getInnerFragmentsFromSetting()
        viewPager.adapter!!.notifyDataSetChanged()
    }

    /**
     * 根据配置获取二手、租房的 fragment
     */
    private fun getInnerFragmentsFromSetting(): List<DemandListInnerFragment> {
        if (isMultiPage) {
            val sFragment =
                createInnerFragment(HouseType.Second.value)
            val rFragment =
                createInnerFragment(HouseType.Rent.value)
            val nFragment =
                createInnerFragment(HouseType.New.value)
            val houseType = settingBean?.houseType
            return if (houseType == HouseType.Second.value) {
                listOf(sFragment, rFragment, nFragment)
            } else if (houseType == HouseType.Rent.value) {
                listOf(rFragment, sFragment, nFragment)
            } else if (houseType == HouseType.New.value) {
                listOf(nFragment, sFragment, rFragment)
            } else {
                listOf()
            }
        } else {
            // Single-page mode shows the one type that initSelectHouseType gives.
            val selectHouseType = initSelectHouseType()
            return if (selectHouseType == HouseType.Second.value) {
                listOf(createInnerFragment(HouseType.Second.value))
            } else if (selectHouseType == HouseType.Rent.value) {
                listOf(createInnerFragment(HouseType.Rent.value))
            } else if (selectHouseType == HouseType.New.value) {
                listOf(createInnerFragment(HouseType.New.value))
            } else {
                listOf()
            }
        }
    }

    abstract fun createInnerFragment(houseType: Int): DemandListInnerFragment

    open val isMultiPage: Boolean
        get() = true

    /**
     * House type of the page at fragmentIndex.
     */
    val selectFragmentHouseType: Int
        get() = innerFragments[fragmentIndex].houseType

    fun getSubCurrentFragment(): DemandListInnerFragment {
        return innerFragments[fragmentIndex]
    }

    /**
     * Same keyword rule as the tab-click handler, applied to the current page.
     */
    fun updateSearchKeyword(keywordType: Int) {
        if (keywordType == 3){
            searchBar.etSearchBar.setText("")
        }else{
            val keyword = innerFragments[fragmentIndex].queryMap.keyword
            searchBar.etSearchBar.setText(keyword)
        }



    }

    private fun obtainOffscreenPageLimit(): Int {
        return if (isMultiPage) 2 else 1
    }

    /**
     * Open so subclasses can pick the initially shown type; with no settings it is Second.
     */
    open fun initSelectHouseType(): Int {
        // This is the type of the first page: the configured default type.
        return settingBean?.houseType ?: HouseType.Second.value
    }

    /**
     * Mirrors the page order of getInnerFragmentsFromSetting. Example: default New gives [New,
     * Second, Rent], so Rent maps to 2. indexOf gives -1 for a type not in the list, and
     * single-page mode always gives 0.
     */
    private fun getSelectFragmentIndexByHouseType(houseType: Int): Int {
        if (isMultiPage) {
            val defaultHouseType = settingBean?.houseType
            val fragmentHouseTypes =
                if (defaultHouseType == HouseType.New.value) {
                    listOf(HouseType.New.value, HouseType.Second.value, HouseType.Rent.value)
                } else if (defaultHouseType == HouseType.Rent.value) {
                    listOf(HouseType.Rent.value, HouseType.Second.value, HouseType.New.value)
                } else {
                    listOf(HouseType.Second.value, HouseType.Rent.value, HouseType.New.value)
                }
            return fragmentHouseTypes.indexOf(houseType)
        }
        return 0
    }

    /**
     * Selects through the tab layout; the field fragmentIndex then follows through onPageSelected,
     * because the local shadows it.
     */
    fun selectTabByHouseType(houseType: Int) {
        val fragmentIndex = getSelectFragmentIndexByHouseType(houseType)
        tabLayout.select(fragmentIndex)
    }

    /**
     * Moves the pager directly with its default smooth scroll instead of going through the tabs.
     */
    fun moveTabByHouseType(houseType: Int) {
        val fragmentIndex = getSelectFragmentIndexByHouseType(houseType)
        viewPager.setCurrentItem(fragmentIndex)
    }

    var listener :OnSearchSortCallBackListener? = null

    interface OnSearchSortCallBackListener {
        fun onSearchSortCallBack(status: Int)
    }

    /**
     * Wraps a Kotlin lambda so callers need not implement the interface.
     */
    fun setSearchSortCallBackListener(function: (Int) -> Unit) {
        listener = object :OnSearchSortCallBackListener{
            override fun onSearchSortCallBack(status: Int) {
                function.invoke(status)
            }
        }
    }



    /**
     * 顶（刷新）
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTopStatus(event: RefreshTopStatusChangedEvent) {
        if (!loaded) {
            return
        }
        // Only the visible page is reset; other pages keep their data.
        innerFragments[fragmentIndex].resetData(false)
    }

    /**
     * 联系人或需求详情变更后刷新当前列表
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDetail(event: RefreshEvent) {
        if (!loaded) {
            return
        }
        // Only contact and demand-detail changes reset the current page; other refresh types are
        // ignored.
        if (event.type == RefreshEvent.CONTACT
            || event.type == RefreshEvent.DEMAND_DETAIL) {
            innerFragments[fragmentIndex].resetData(false)
        }

    }

    //region AppBarLayout 滑动的状态监听器
    abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
        /**
         * verticalOffset is 0 when fully expanded and grows negative while collapsing. Example:
         * with totalScrollRange 300, an offset of -300 reports collapsed, while -150 triggers
         * neither callback.
         */
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                onCollapsed(appBarLayout)
            } else if (verticalOffset == 0) {
                onExpanded(appBarLayout)
            }
        }

       open fun onExpanded(appBarLayout: AppBarLayout) {}

        open fun onCollapsed(appBarLayout: AppBarLayout) {}
    }
    //endregion
}
