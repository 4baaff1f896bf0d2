/*
 * Base fragment for a paged list of demand records of one house type. initView prepares the shared
 * queryMap, the adapter, swipe-refresh, the empty view and load-more. Pull-to-refresh, filter
 * results, search events and the clear button call resetData, which sets pageIndex back to 1 and
 * calls refreshData with a reset flag. Load-more calls refreshData without the reset flag. The
 * subclass's refreshData must hand each fetched page to handleData, which fills the adapter and
 * either advances pageIndex or ends loading. The parent fragment is cast to
 * DemandListOuterFragment, so it must be that type.
 */
package com.dalvedor.module.biz.demand.list.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.demandcollect.adapter.DemandItemAdapter
import com.dalvedor.module.biz.demand.demandcollect.api.ApiDemandHolder
import com.dalvedor.module.biz.demand.demandcollect.api.DemandApi
import com.dalvedor.module.biz.demand.filter.filtertitile.DemandFilterLayout
import com.dalvedor.module.biz.demand.filter.filtertitile.DemandSortCache
import com.dalvedor.module.biz.demand.filter.inter.OnFilterResultListener
import com.dalvedor.module.biz.demand.list.DemandListEmptyView
import com.dalvedor.module.biz.demand.search.activity.DemandSearchActivity
import com.dalvedor.module.biz.demand.search.activity.DemandSearchEvent
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseDemandListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.ToastUtils
import com.google.android.material.appbar.AppBarLayout

abstract class DemandListInnerFragment : BaseLoadingFragment() {
    var houseType: Int = HouseType.Second.value
    /**
     * Fetched once, when the fragment object is built; subclasses can use it in refreshData.
     */
    val demandListApi: DemandApi = ApiDemandHolder.demandApi()
    /**
     * One shared instance: the filter layout, search events and the clear button all write into it
     * in place.
     */
    var queryMap: HouseDemandListQueryMap = HouseDemandListQueryMap()
    lateinit var demandListAdapter: DemandItemAdapter
    val commonLoadMoreView: CommonLoadMoreView = CommonLoadMoreView()
    /**
     * Lookups need the view to exist on each access; view!! throws otherwise.
     */
    val rvDemandList: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rv_demand_list)
    /**
     * Passed to the adapter in initView. handleData later points this field at each page's list,
     * but that does not change the list object the adapter was given.
     */
    var demanList: MutableList<DemandModel> = ArrayList()
    /**
     * The page the next refreshData call asks for. resetData sets it to 1, and handleData adds 1
     * only when more records remain.
     */
    var pageIndex = 1
    val mDemandScreeningLayout: DemandFilterLayout get() = view!!.findViewById<DemandFilterLayout>(R.id.mDemandFilterLayout)
    val clearClickView: View get() = view!!.findViewById<FrameLayout>(R.id.fl_clear_filter_param)

    override fun getLayoutId() = R.layout.module_demand_fragment_house_list_inner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist, they win over the field set by newInstance. getInt returns 0 if
        // the "houseType" key is missing.
        if (arguments != null) {
            houseType = requireArguments().getInt("houseType")
            queryMap.type = houseType
        }
    }


    override fun initView() {
        // type and orderBy are set after resetMap, so the cached sort for this house type is what
        // the list starts with.
        queryMap.resetMap()
        queryMap.type = houseType
        queryMap.orderBy = DemandSortCache.getSortType(HouseType.valueOf(houseType))
        // The filter layout gets this same queryMap instance, not a copy.
        mDemandScreeningLayout.setFilterParams(
            HouseType.valueOf(houseType),
            queryMap,
            32
        )
        demandListAdapter =
            DemandItemAdapter(R.layout.module_demand_demandlistitem, demanList)
        rvDemandList.setHasFixedSize(true)
        rvDemandList.layoutManager = LinearLayoutManager(mActivity)
        rvDemandList.adapter = demandListAdapter
        view!!.findViewById<SwipeRefreshLayout>(R.id.demandSwipeRefresh).setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.theme_color
            )
        )
        view!!.findViewById<SwipeRefreshLayout>(R.id.demandSwipeRefresh).setSize(SwipeRefreshLayout.DEFAULT)
        // A pull-to-refresh reloads page 1 without the count toast.
        view!!.findViewById<SwipeRefreshLayout>(R.id.demandSwipeRefresh).setOnRefreshListener {
           resetData(false)
        }
        emptyView = DemandListEmptyView(mActivity!!).apply {
            setTipText("没有客源哦，赶快去添加吧~")
            setUnRetry()
        }
        demandListAdapter.setEmptyView(emptyView)
        demandListAdapter.setEnableLoadMore(true)
        demandListAdapter.setPreLoadNumber(10)
        demandListAdapter.setLoadMoreView(commonLoadMoreView)
        // Asks for the page at pageIndex without resetting; handleData then appends it to the
        // adapter.
        demandListAdapter.setOnLoadMoreListener({
            refreshData(false)
        }, rvDemandList)
    }

    /**
     * Callers always restart at page 1, so handleData replaces the adapter data instead of
     * appending.
     */
    open fun resetData(showHouseCountToast: Boolean, isQuery: Boolean = false, duration: Boolean = false, eventId: Int = 0) {
        pageIndex = 1
        refreshData(true, showHouseCountToast, isQuery, duration, eventId)
    }

    fun getQueryParams(): HouseDemandListQueryMap {
        return this.queryMap
    }

    fun dealKeywordRefresh(event: DemandSearchEvent) {
        // Search events for another house type are ignored. This lets several inner fragments
        // share one event stream.
        if (houseType == event.params.type) {
            queryMap.getValueFrom(event.params)
            checkShowClearKeyWord()
            (parentFragment as DemandListOuterFragment).updateSearchKeyword(event.params.keywordType)
            resetData(true, true, true, 978)
        }
    }


    /**
     * Implementations fetch page pageIndex using queryMap and must pass the result to handleData;
     * otherwise load-more never completes or ends.
     */
    abstract fun refreshData(isReset: Boolean, showHouseCount: Boolean = false, isQuery: Boolean = false, duration: Boolean = false, eventId: Int = 0)

    override fun initEvent() {
        mDemandScreeningLayout.setOnFilterResultListener(object :
            OnFilterResultListener {
            override fun beforeClick() { }

            // Copies the filter result into the shared map, scrolls to the top, expands the parent
            // app bar, and reloads page 1 with the count toast.
            override fun onResult(params: HouseDemandListQueryMap) {
                queryMap.getValueFrom(params)
                checkShowClearKeyWord()
                rvDemandList.scrollToPosition(0)
                (parentFragment as DemandListOuterFragment).view!!.findViewById<AppBarLayout>(R.id.al_demand_list_app_bar).setExpanded(true)
                resetData(true, true, true, 979)
            }

        })
        // Clears every filter and keyword, resets the parent's keyword type to 0, and reloads
        // without a toast.
        clearClickView.setOnClickListener {
            queryMap.resetMap()
            showClearKeyWord(false)
            (parentFragment as DemandListOuterFragment).updateSearchKeyword(0)
            mDemandScreeningLayout.clear()
            resetData(true)
        }
    }

    open fun checkShowClearKeyWord() {
        // The animation runs only when visibility disagrees with queryMap.isDefault(), so repeated
        // calls do not restart it.
        if (!queryMap.isDefault() && clearClickView.visibility == View.GONE) {
            showClearKeyWord(true)
        } else if (queryMap.isDefault() && clearClickView.visibility == View.VISIBLE) {
            showClearKeyWord(false)
        }
    }

    private fun showClearKeyWord(show: Boolean) {
        if (show) {
            // withStartAction sets alpha to 0 and makes the view visible before the 300 ms fade to
            // 1.
            clearClickView
                    .animate()
                    .setDuration(300)
                    .alpha(1.0f)
                    .withStartAction {
                        clearClickView.alpha = 0f
                        clearClickView.visibility = View.VISIBLE
                    }.start()
        } else {
            // The view becomes GONE only after the fade-out ends, so it stays clickable for those
            // 300 ms.
            clearClickView
                    .animate()
                    .setDuration(300)
                    .alpha(0.0f)
                    .withEndAction {
                        clearClickView.visibility = View.GONE
                    }.start()
        }
    }


    override fun initData() {
    }

    companion object {
        fun <T : DemandListInnerFragment> newInstance(
            clazz: Class<T>,
            houseType: Int
        ): DemandListInnerFragment {
            val args = Bundle()
            args.putInt("houseType", houseType)
            // Class.newInstance needs a public no-argument constructor on the subclass.
            return clazz.newInstance().apply {
                arguments = args
                this.houseType = houseType
            }
        }
    }


    protected fun handleData(isResetData: Boolean, originDemandList: List<DemandModel>, totalCount: Int, toastHouseCount: Boolean = false, isQuery: Boolean) {
        // The keyword is saved only when the search returned records.
        if (originDemandList.isNotEmpty()) DemandSearchActivity.saveKeyword(mActivity!!, queryMap)
        if (isResetData) {
            demandListAdapter.data.clear()
        }

        // An empty first page clears the list, shows the empty view and returns. The load-more end
        // text is not set in this case.
        if (pageIndex == 1 && originDemandList.isEmpty()) {
            demandListAdapter.data.clear()
            demandListAdapter.notifyDataSetChanged()
            dealNoAnyData(isQuery)
            return
        } else {
            // Trace, with a total of 25: page 1 returns 20 records and a reset call, so setNewData
            // runs. 25 > 20, so pageIndex becomes 2. Page 2 returns 5 records, which are appended.
            // Now 25 <= 25, so loading ends.
            demanList = originDemandList as MutableList<DemandModel>
            if (isResetData) {
                demandListAdapter.setNewData(originDemandList)
                if (isActivityVisible && isViewVisible && toastHouseCount) {
                    ToastUtils.showShortMsg(activity, "共找到${totalCount}位客源")
                }
            } else {
                demandListAdapter.addData(originDemandList)
            }
        }

        // && binds tighter than ||: loading ends when a later page comes back empty, or when the
        // adapter already holds totalCount records.
        if (pageIndex > 1 && originDemandList.isEmpty() || totalCount <= demandListAdapter.data.size) {
            commonLoadMoreView.setLoadEndText("总计${totalCount}位客源，没有更多了")
            demandListAdapter.loadMoreEnd()
            return
        }
        pageIndex++
        demandListAdapter.loadMoreComplete()
    }

    /**
     * isQuery picks the tip text: a filtered search that found nothing, or no records at all.
     */
    protected open fun dealNoAnyData(isQuery: Boolean) {
        emptyView.setTipImage(R.drawable.module_demand_list_empty_tip)
        emptyView.setUnRetry()

        if (isQuery) {
            emptyView.setTipText("没有符合条件的客源哦~")
        } else {
            emptyView.setTipText("没有客源哦，赶快去添加吧~")
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // Releases the filter layout while the view still exists, because the getter uses view!!.
        mDemandScreeningLayout.release()
        super.onDestroyView()
    }

    /**
     * Assigned in initView; dealNoAnyData throws if it runs before initView.
     */
    lateinit var emptyView: DemandListEmptyView

}
