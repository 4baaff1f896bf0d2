/*
 * Shows short-video materials in a list with category tabs and paging. loadTabData fetches the
 * category menu and fills both the tab strip and shortVideoCategoryList. It then selects the first
 * category and asks for page 1. getMaterialList picks the endpoint from playscriptCategoryId: -1
 * goes to the recommend request and any other id goes to the per-category request. Both requests
 * pass a successful payload to handleData. pageIndex and playscriptCategoryId are shared by every
 * path: tab clicks, pull-to-refresh and the tab load reset pageIndex to 1 before fetching, while
 * load-more fetches whatever pageIndex handleData last left.
 */
package com.dalvedor.soft.android.shortvideo.view.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvedor.android.ui.widget.tab.TabBean
import com.dalvedor.android.ui.widget.tab.TabLayout
import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.req.ShortVideoMaterialMineReq
import com.dalvedor.module.sdk.domain.model.video.req.ShortVideoMaterialReq
import com.dalvedor.module.sdk.domain.model.video.req.ShortVideoMaterialRes
import com.dalvedor.module.sdk.domain.model.video.res.CategoryMenuRes
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.dalvedor.soft.android.shortvideo.view.adapter.ShortVideoMaterialAdapter

class ShortVideoMaterialFragment : BaseLoadingFragment() {

    /**
     * Category sent with material requests; -1 routes to the recommend endpoint, and it stays 0
     * until the tabs have loaded.
     */
    private var playscriptCategoryId: Int = 0 //所选类目
    /**
     * One-based page for the next request; when it is 1 the result replaces the list instead of
     * being appended.
     */
    private var pageIndex = 1
    /**
     * Reused for every category request; only page and playscript_category_id are overwritten
     * before each call.
     */
    private val shortVideoMaterialReq: ShortVideoMaterialReq = ShortVideoMaterialReq()
    private val shortVideoMaterialMineReq: ShortVideoMaterialMineReq =
        ShortVideoMaterialMineReq()
    /**
     * Kept in the same order as the TabBean list, so a tab position indexes its category directly.
     */
    private val shortVideoCategoryList: MutableList<CategoryMenuRes.Item> = mutableListOf()//类目列表
    /**
     * Kept as a field so handleData can set its end text just before calling loadMoreEnd.
     */
    private val commonLoadMoreView: CommonLoadMoreView = CommonLoadMoreView()
    private val adapter = ShortVideoMaterialAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_shortvideo_material
    }

    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun initView() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setColorSchemeColors(com.dalvedor.dynamic.R.color.color_0f8cff.toColorInt())
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(commonLoadMoreView)
        // Load-more requests the current pageIndex, which handleData has already moved past the
        // last page loaded.
        adapter.setOnLoadMoreListener(
            { getMaterialList() },
            requireView().findViewById<RecyclerView>(R.id.rvList)
        )
        val emptyView = HouseListEmptyView(mActivity)
        emptyView.setTipText("没有素材哦~")
        adapter.emptyView = emptyView
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = adapter
    }

    override fun initData() {
        loadTabData()
    }

    override fun initEvent() {
        requireView().findViewById<ShapeLinearLayout>(R.id.llSearch).setOnShakeLessClickListener {
            // When isZhanEndExpire() is true, a toast replaces navigation; the same gate guards
            // item clicks.
            if (VipAccountHelper.isZhanEndExpire()) {
                "请开通标准版会员！".toast()
                return@setOnShakeLessClickListener
            }
            Launcher.enterShortvideoMaterialSearchActivity(playscriptCategoryId)
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            // Refresh restarts at page 1, so handleData replaces the list rather than appending to
            // it.
            pageIndex = 1
            getMaterialList()
        }
        requireView().findViewById<TabLayout>(R.id.tabLayout).setOnTabClickListener{ position->
            if (shortVideoCategoryList.isEmpty()) return@setOnTabClickListener
            pageIndex = 1
            playscriptCategoryId = shortVideoCategoryList[position].playscript_category_id
            getMaterialList()

        }
        adapter.setOnItemShakeLessClickListener { _, position ->
            if (VipAccountHelper.isZhanEndExpire()) {
                "请开通标准版会员！".toast()
                return@setOnItemShakeLessClickListener
            }
            TrackUtil.add(908)
            val item = adapter.data[position]
            Launcher.enterShortvideoMaterialDetailActivity(item.playscript_id)
        }
    }

    private fun loadTabData() {
        ApiManager.getInstance()
            .getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getCategoryMenuList()
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // A non-ok or null-data response leaves the tabs unset and requests no materials.
                if (!it.isOk) return@doOnNext
                val requestBean: CategoryMenuRes? = it.data
                requestBean?.let { data ->
                    val list: MutableList<TabBean> = mutableListOf()
                    // Cleared before refilling so repeated loads neither duplicate entries nor
                    // shift indices away from the new tabs.
                    shortVideoCategoryList.clear()
                    data.items.forEach { item ->
                        shortVideoCategoryList.add(item)
                        list.add(TabBean(item.name))
                    }
                    requireView().findViewById<TabLayout>(R.id.tabLayout).setTabBeans(list)
                    pageIndex = 1
                    // The first category becomes the default selection for the initial page-1
                    // request.
                    playscriptCategoryId =
                        shortVideoCategoryList[0].playscript_category_id
                    getMaterialList()
                }
            }.subscribe(RxKtSchedulers.observable)
    }

    /*获取推荐素材列表*/
    private fun loadRecommendData() {
        shortVideoMaterialMineReq.page = pageIndex
        ApiManager.getInstance()
            .getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getRecommendMaterials(shortVideoMaterialMineReq)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // The refresh spinner is stopped for every response, ok or not, before the status
                // is checked.
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                        .isRefreshing = false
                if (!it.isOk) {
                    // A failed status marks load-more as failed, keeps the shown items and leaves
                    // pageIndex unchanged.
                    adapter.loadMoreFail()
                    return@doOnNext
                }
                it.data?.let { it1 ->
                    handleData(it1)
                }
            }
            .doOnError {
                // Transport or parse errors end the load-more state the same way and also show a
                // toast.
                adapter.loadMoreFail()
                ToastUtils.showShortMsg(mActivity, "数据获取失败！")
            }
            .subscribe(RxKtSchedulers.observable)
    }

    /*获取类目素材列表*/
    private fun loadPlayscriptData() {
        // Page and category are both copied in at call time, so a tab switch just before this call
        // is reflected.
        shortVideoMaterialReq.page = pageIndex
        shortVideoMaterialReq.playscript_category_id = playscriptCategoryId
        ApiManager.getInstance()
            .getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getMaterials(shortVideoMaterialReq)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
                        .isRefreshing = false
                if (!it.isOk) {
                    adapter.loadMoreFail()
                    return@doOnNext
                }
                it.data?.let { it1 ->
                    handleData(it1)
                }
            }
            .doOnError {
                adapter.loadMoreFail()
                ToastUtils.showShortMsg(mActivity, "数据获取失败！")
            }
            .subscribe(RxKtSchedulers.observable)
    }


    private fun handleData(requestBean: ShortVideoMaterialRes) {
        val items: List<ShortVideoMaterialRes.ItemModel> = requestBean.items
        val totalCount = requestBean.totalCount
        // Page 1 replaces the adapter data and any later page appends to it.
        if (pageIndex == 1) {
            adapter.setNewData(items)
        } else {
            adapter.addData(items)
        }
        // Paging ends when a later page comes back empty or when the item count equals totalCount.
        // For example, with totalCount 25, page 1 returns 20 items and pageIndex becomes 2. Page 2
        // then returns 5 items, 25 equals 25, and loadMoreEnd runs with pageIndex left at 2.
        if ((pageIndex > 1 && items.isEmpty()) ||
            (adapter.data?.size ?: 0) == totalCount
        ) {
            commonLoadMoreView.setLoadEndText("已显示所有符合条件的素材哦~")
            adapter.loadMoreEnd()
        } else {
            // pageIndex only advances after a page that leaves more to load, so a load-more after
            // a failure requests the same page again.
            pageIndex++
            adapter.loadMoreComplete()
        }

    }

    private fun getMaterialList() {
        // The adapter receives the category before the fetch, so its rows can depend on it.
        adapter.setCategoryId(playscriptCategoryId)
        // -1 marks the recommend list; every other id is treated as a real category.
        if (playscriptCategoryId == -1) {
            loadRecommendData()//获取推荐列表
        } else {
            loadPlayscriptData()//获取类目素材列表
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the list when the fragment's view is torn down.
        requireView().findViewById<RecyclerView>(R.id.rvList)?.adapter = null
    }

}
