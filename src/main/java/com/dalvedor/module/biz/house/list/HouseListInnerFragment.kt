/*
 * An abstract fragment that shows one house type's list and keeps its filter query in queryMap,
 * while subclasses do the fetching in refreshData. A filter result or a search event merges into
 * queryMap, updates the clear-filter button and calls resetData, which sets pageIndex back to 1
 * before calling refreshData. Subclasses pass fetched pages to handleData, which stores them in
 * SQLite, filters them, fills the adapter, and then either advances pageIndex or ends load-more.
 * Later pages come from the adapter's load-more listener. The arguments from newInstance are read
 * in onCreate before initView builds queryMap, and the parentFragment casts throw unless the host
 * is a HouseListOuterFragment.
 */
package com.dalvedor.module.biz.house.list

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.common.HouseSortCache
import com.dalvedor.module.biz.house.filter.interf.OnFilterResultListener
import com.dalvedor.module.biz.house.filter.widget.HouseFilterLayout
import com.dalvedor.module.biz.house.search.activity.HouseSearchActivity
import com.dalvedor.module.biz.house.search.event.HouseSearchEvent
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.attachment.HouseListSettingChangedEvent
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 房源列表内部Fragment
 */
abstract class HouseListInnerFragment : BaseLoadingFragment() {
    /**
     * Defaults to the Second type; onCreate overwrites it from the arguments.
     */
    var houseType = HouseType.Second.value
    /**
     * A value of 1 is mapped to queryMap.refinedDecoration = 1 and any other value to -1, in
     * initView, in the clear handler, and in the comparison in dealKeywordRefresh.
     */
    var isRefinedDecoration = 0
    val houseListApi = ApiHolder.houseApi()

    val houseListAdapter = HouseListAdapter()

    //房源筛选参数类
    var queryMap = HouseListQueryMap()

    //房源筛选布局
    val mHouseScreeningLayout: HouseFilterLayout
        get() = requireView().findViewById<HouseFilterLayout>(R.id.mHouseFilterLayout)

    //访问数据时页码
    var pageIndex = 1
    val commonLoadMoreView: CommonLoadMoreView = CommonLoadMoreView()
    /**
     * Looked up through requireView on every access, so it only works between view creation and
     * view destruction.
     */
    val rvHouseList: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_house_list)
    /**
     * Shown while queryMap differs from its defaults and hidden when it matches them; clicking it
     * resets the filters.
     */
    private val clearClickView: View
        get() = requireView().findViewById<FrameLayout>(R.id.fl_clear_filter_param)
    /**
     * Assigned in initView; showPlaceHolderLoading and hidePlaceHolderLoading must not run before
     * that.
     */
    lateinit var loadingView: ImageView
    lateinit var emptyView: HouseListEmptyView
    /**
     * Evaluated once, on the first handleData call, and reused for the fragment's lifetime.
     */
    private val manageSpecialHouse by lazy { DalvedorPermission.hasPermission(PermissionType.ManageSpecial) }

    companion object {
        /**
         * Creates the fragment through the class's no-argument constructor and stores both values
         * in arguments, so they survive recreation and are read back in onCreate.
         */
        fun <T : HouseListInnerFragment> newInstance(
            clazz: Class<T>,
            houseType: Int, isRefinedDecoration: Int
        ): HouseListInnerFragment {
            val fragment = clazz.newInstance()
            val args = Bundle()
            args.putInt("houseType", houseType)
            args.putInt("isRefinedDecoration", isRefinedDecoration)
            fragment.arguments = args
            return fragment
        }

        /**
         * @param sortTopStatus 是否先按置顶状态排序
         * 0-跟进时间降序,1-录入时间降序,2-面积降序,3-房源编号升序,4-小区/楼栋/单元/门牌升序,5-总价升序,6-单价升序,7-租金升序
         *
         * 100~107 为对应的反向排序
         */
        fun getOrderCondition(sortMode: Int, sortTopStatus: Boolean = true): String {

            // Worked example: sortMode 5 with sortTopStatus true gives "order by h.TopStatus DESC,
            // h.PriceTotal ASC ", because the prefix's trailing comma joins the order part's
            // leading space.
            val prefix = if (sortTopStatus) "order by h.TopStatus DESC," else "order by "
            // Any mode not listed, including 10 and 110 used in initView, falls back to last
            // tracking time descending.
            var order = " h.LastTrackingTime DESC "

            when (sortMode) {
                0 -> order = " h.LastTrackingTime DESC "
                1 -> order = " h.CreateTime DESC"
                2 -> order = " h.AreaTotal DESC "
                3 -> order = " h.HouseNumber ASC "
                4 -> order = " h.Community ASC,h.BuildingNumber ASC,h.UnitNumber ASC,h.DoorNumber ASC "
                5 -> order = " h.PriceTotal ASC "
                6 -> order = " h.PricePerSquareMeter ASC "
                7 -> order = " h.MonthlyRentPrice ASC "
                100 -> order = " h.LastTrackingTime ASC "
                101 -> order = " h.CreateTime ASC"
                102 -> order = " h.AreaTotal ASC "
                103 -> order = " h.HouseNumber DESC "
                104 -> order = " h.Community DESC,h.BuildingNumber DESC,h.UnitNumber DESC,h.DoorNumber DESC "
                105 -> order = " h.PriceTotal DESC "
                106 -> order = " h.PricePerSquareMeter DESC "
                107 -> order = " h.MonthlyRentPrice DESC "
            }

            return ("$prefix$order")
        }
    }


    override fun getLayoutId() = R.layout.module_house_fragment_house_list_inner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stay; with arguments, a missing key reads as 0.
        arguments?.let {
            houseType = it.getInt("houseType")
            isRefinedDecoration = it.getInt("isRefinedDecoration")
        }
    }

    override fun initEvent() {
        mHouseScreeningLayout.setOnFilterResultListener(object : OnFilterResultListener {
            override fun onResult(params: HouseListQueryMap) {
                // Copies the filter result into the existing queryMap rather than replacing it, so
                // fields the filter does not set are kept.
                queryMap.getValueFrom(params)
                checkShowClearKeyWord()
                rvHouseList.scrollToPosition(0)
                // Expands the parent's app bar so the list shown after scrolling to position 0 is
                // not left under a collapsed header.
                val appBarLayout: AppBarLayout? = (parentFragment as HouseListOuterFragment)
                    .requireView().findViewById(R.id.al_house_list_app_bar)
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(true)
                }
                // Requests a house-count toast and passes duration true with event id 972 to
                // refreshData.
                resetData(true, true, 972)
            }

            override fun beforeClick() {
            }
        })

        clearClickView.setOnClickListener {
            // Drops the layout's multi-region popup before clear, so that popup is not reused
            // after the reset.
            requireView().findViewById<HouseFilterLayout>(R.id.mHouseFilterLayout).multiRegionPopupWindow = null
            showClearKeyWord(false)
            mHouseScreeningLayout.clear()
            // Puts back the fragment's fixed refined-decoration value after the filters are
            // cleared.
            queryMap.refinedDecoration = if (isRefinedDecoration == 1) 1 else -1
            (parentFragment as HouseListOuterFragment).updateSearchKeyword(0)
            resetData(true)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {

    }

    override fun initView() {
        // The order matters: resetMap runs first, then the fixed house type and decoration flag
        // are set, then the cached sort. Sort modes 10 and 110 also set businessState to 0x38
        // before the map is given to the filter layout.
        queryMap.resetMap()
        queryMap.houseType = houseType
        queryMap.refinedDecoration = if (isRefinedDecoration == 1) 1 else -1
        val sortType = HouseSortCache.getSortType(HouseType.valueOf(houseType))
        if (sortType == 10 || sortType == 110) {
            queryMap.businessState = 0x38;
        }
        queryMap.sortedMode = sortType

        // Uses the same constant 16 that handleData passes to HouseSearchActivity.saveKeyword.
        mHouseScreeningLayout.setFilterParams(
            HouseType.valueOf(houseType), queryMap, 16
        )
        rvHouseList.let {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(mActivity)
            it.adapter = houseListAdapter
        }

        loadingView = requireView().findViewById(R.id.iv_inner_fragment_loading_image)

        emptyView = HouseListEmptyView(mActivity)
        emptyView.setTipText("没有房源哦~")
        houseListAdapter.emptyView = emptyView

        houseListAdapter.setEnableLoadMore(true)
        // Load-more fires while 10 items are still left below the visible area.
        houseListAdapter.setPreLoadNumber(10)
        houseListAdapter.setLoadMoreView(commonLoadMoreView)
        // Later pages use refreshData(false), which keeps pageIndex; handleData has already
        // advanced it after the previous full page.
        houseListAdapter.setOnLoadMoreListener({ refreshData(false) }, rvHouseList)
        houseListAdapter.mode = HouseListAdapter.ItemMode.NO_IMAGE

    }



    /**
     * 获取当前的筛选参数
     */
    val queryParams get() = queryMap

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: HouseListSettingChangedEvent) {
        // Redraws the existing rows for the new settings without fetching again.
        houseListAdapter.notifyDataSetChanged()
    }

    open fun resetData(
        showHouseCountToast: Boolean,
        duration: Boolean = false,
        eventId: Int = 0
    ) {
        // A reset always restarts at page 1, and handleData's empty-state check depends on that
        // value.
        pageIndex = 1
        refreshData(true, showHouseCountToast, duration, eventId)
    }

    /**
     * @param isReset 是否重置
     * @param showHouseCount 是否展示找到的房源数
     */
    abstract fun refreshData(
        isReset: Boolean,
        showHouseCount: Boolean = false,
        duration: Boolean = false,
        eventId: Int = 0
    )

    fun canChildScrollUp(): Boolean {
        // An empty list reports that it cannot scroll up, whatever the RecyclerView says;
        // otherwise the result is true only when the list is not at its top.
        if (houseListAdapter.getDataSize() == 0) {
            return false
        }
        return rvHouseList.canScrollVertically(-1)
    }

    open fun checkShowClearKeyWord() {
        val defaultParam = queryMap.isDefault()
        // Animates only when the visibility actually has to change, so repeated calls do not
        // restart the fade.
        if (!defaultParam && clearClickView.visibility == View.GONE) {
            showClearKeyWord(true)
        } else if (defaultParam && clearClickView.visibility == View.VISIBLE) {
            showClearKeyWord(false)
        }
    }

    fun showClearKeyWord(show: Boolean) {
        val clearClickView = this.clearClickView
        if (show) {
            // Sets alpha to 0 and makes the view visible at the start, then fades in over 300 ms.
            // Hiding keeps the view visible until its 300 ms fade ends, and then sets it to GONE.
            clearClickView.animate().setDuration(300L).alpha(1F).withStartAction {
                clearClickView.alpha = 0F
                clearClickView.visibility = View.VISIBLE
            }.start()
        } else {
            clearClickView.animate().setDuration(300L).alpha(0F).withEndAction {
                clearClickView.visibility = View.GONE
            }.start()
        }
    }

    fun dealKeywordRefresh(event: HouseSearchEvent) {
        // Events for another house type or another refined-decoration value are ignored, so only
        // the matching fragment refreshes. The method has no @Subscribe, so a caller must pass the
        // event in.
        if (houseType != event.params.houseType || queryMap.refinedDecoration != event.params.refinedDecoration) {
            return
        }
        queryMap.getValueFrom(event.params)
        checkShowClearKeyWord()
        (parentFragment as HouseListOuterFragment).updateSearchKeyword(event.params.keywordType)
        resetData(true, true, 972)
    }

    /**
     * 取列表中业务状态小于50的房源，最多30套
     */
    fun getTopList(): ArrayList<HouseListEntity> {
        // Scans the adapter data in display order and stops after 30 matches. For example, if 40
        // houses are below 50, only the first 30 are returned.
        val houses = ArrayList<HouseListEntity>()
        var count = 0
        for (house in houseListAdapter.data) {
            if (count >= 30) {
                break
            }
            if (house.businessState < 50) {
                houses.add(house)
                count++
            }
        }
        return houses
    }

    //将房源数据写入本地数据库，并更新列表
    protected fun handleData(
        isResetData: Boolean,
        originHouseList: List<HouseListEntity>,
        totalCount: Int,
        toastHouseCount: Boolean = false,
        todayWatchDoorCount: Int = -1,
        isDuplicate: Boolean = false,
        isFromTakeLook: Boolean = false
    ) {
        // Set before any data change, so rows bound during this update see the new count.
        houseListAdapter.todayWatchDoorCount = todayWatchDoorCount
        isFromTakeLook.let { it ->
            if (isFromTakeLook) {
                for (data in originHouseList) {
                    data.isFromTakeLook = isFromTakeLook
                }
            }
        }
        // Writes every fetched house, including those with modifier 3 that are filtered out of the
        // list below.
        SQLiteManager.insertOrReplaceInTx(HouseListEntity::class.java, originHouseList)
        // This flag is stored per user and starts as true. The first handleData call for that user
        // sets it to false, and HouseListNoData is posted only if that first result is empty.
        val isShowHouseGuide = SharedPrefUtils.getBoolean(
            getActivity(),
            "showAddHouseGuide",
            true,
            Session.getPKUser()
        )
        if (isShowHouseGuide) {
            SharedPrefUtils.putBoolean(
                getActivity(),
                "showAddHouseGuide",
                false,
                Session.getPKUser()
            )
            if (originHouseList.isEmpty()) {
                EventBus.getDefault().post(HouseListNoData())
            }
        }
        //如果有数据，保存当前的筛选条件
        if (originHouseList.isNotEmpty()) {
            // The current query is saved only when the page returned houses.
            HouseSearchActivity.saveKeyword(mActivity, queryMap, 16)
        }
        //如果是重置，则清空原有数据列表

        if (isResetData) {
            houseListAdapter.data.clear()
        }

        // Houses with modifier 3 are removed unless the user has the manage-special permission or
        // isDuplicate is set.
        val result = if (manageSpecialHouse || isDuplicate) {  //有管理特殊房源权限或isDuplicate时不过滤
            originHouseList
        } else {
            originHouseList.filter { house ->
                house.modifier != 3
            }.toMutableList()
        }

        // An empty first page clears the list, shows the empty tips and returns before the
        // load-more state is updated. This also happens when every fetched house was filtered out.
        if (pageIndex == 1 && result.isEmpty()) {
            houseListAdapter.data.clear()
            houseListAdapter.notifyDataSetChanged()
            dealNoAnyData()
            return
        }

        if (isResetData) {
            houseListAdapter.setNewData(result)
            // The count toast appears only while the fragment is visible, was requested, and
            // totalCount is not negative.
            if (isActivityVisible && isViewVisible && toastHouseCount && totalCount > -1) {
                ToastUtils.showShortMsg(getActivity(), "共找到${totalCount}套房源")
            }
        } else {
            houseListAdapter.addData(result)
        }
        //返回数量不足30或isDuplicate时，视为已全部加载
        if ((pageIndex > 1 && result.isEmpty()) || originHouseList.size < 30 || isDuplicate) {
            commonLoadMoreView.setLoadEndText("总计${houseListAdapter.getDataSize()}套房源，没有更多了")
            houseListAdapter.loadMoreEnd()
        } else {
            pageIndex++
            houseListAdapter.loadMoreComplete()
        }
    }

    /**
     * 处理无房源数据的情况，子类可重写
     */
    protected open fun dealNoAnyData() {
        // The default empty state; subclasses can override it to show a different image or text.
        emptyView.setTipImage(R.drawable.module_house_ic_house_list_empty_tip)
        emptyView.setTipText("没有房源哦~")
    }

    /**
     * 可见时绑定到外层页面
     */
    override fun doOnVisible() {
        // Each time this fragment becomes visible, it registers itself with the outer page as the
        // current target.
        super.doOnVisible()
        (parentFragment as HouseListOuterFragment).bindToTargetPage(this)
    }

    override fun onDestroyView() {
        //释放房源筛选
        requireView().findViewById<HouseFilterLayout>(R.id.mHouseFilterLayout).release()
        super.onDestroyView()
    }

    //显示占位加载动画
    fun showPlaceHolderLoading() {
        // Picks the placeholder image that matches the adapter's item mode; any other mode keeps
        // the image it already has.
        if (houseListAdapter.mode == HouseListAdapter.ItemMode.WITH_IMAGE) {
            loadingView.setImageResource(R.drawable.module_house_ic_house_list_loading_with_image)
        } else if (houseListAdapter.mode == HouseListAdapter.ItemMode.NO_IMAGE) {
            loadingView.setImageResource(R.drawable.module_house_ic_house_list_loading_no_image)
        }
        loadingView.visibility = View.VISIBLE
    }

    //隐藏占位加载动画
    fun hidePlaceHolderLoading() {
        // Hides the placeholder only if it is visible, so calling this more than once is harmless.
        if (loadingView.visibility == View.VISIBLE) {
            loadingView.visibility = View.GONE
        }
    }

}
