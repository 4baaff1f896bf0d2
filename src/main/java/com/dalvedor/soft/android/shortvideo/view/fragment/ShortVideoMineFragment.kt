/*
 * Shows a paged list of short-video materials under two tabs, each loaded from a different
 * endpoint of ShortVideoApi. initData, the pull-to-refresh gesture, a tab click and the adapter's
 * load-more callback all go through getData, which picks the endpoint from index, and every
 * successful response ends in handleData. The fields page and index are shared by all these paths:
 * a path that starts over sets page to 1 before calling getData, and only handleData moves page
 * forward. Opening search or an item first checks VipAccountHelper.isZhanEndExpire and shows a
 * toast instead when it returns true.
 */
package com.dalvedor.soft.android.shortvideo.view.fragment

import com.dalvedor.android.ui.widget.tab.TabBean
import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.req.ShortVideoMaterialMineReq
import com.dalvedor.module.sdk.domain.model.video.req.ShortVideoMaterialRes
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.dalvedor.soft.android.shortvideo.view.adapter.ShortVideoMaterialAdapter
import kotlinx.android.synthetic.main.fragment_shortvideo_mine.*

class ShortVideoMineFragment : BaseLoadingFragment() {
    // Selected tab position; 0 loads the first tab through loadMineData, and any other value loads
    // loadCollectData.
    private var index: Int = 0
    // Derived from index in getData and also passed to the search screen, so it stays 0 until the
    // first getData runs.
    private var playscriptCategoryId: Int = 0
    private val adapter = ShortVideoMaterialAdapter()
    private val commonLoadMoreView = CommonLoadMoreView()
    // One-based number of the next page to request; it is written into the request right before
    // each call.
    private var page = 1

    // One request object serves both endpoints, and only its page field is changed here.
    private var shortVideoMaterialMineReq = ShortVideoMaterialMineReq()

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.fragment_shortvideo_mine
    }

    override fun initView() {
        swipeRefresh.setColorSchemeColors(com.dalvedor.dynamic.R.color.color_0f8cff.toColorInt())
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(commonLoadMoreView)
        // Runs when the list scrolls to its end, and asks for the page number that handleData
        // already advanced.
        adapter.setOnLoadMoreListener({
            getData()
        }, rvList)

        // 设置空页面
        val emptyView = HouseListEmptyView(mActivity)
        emptyView.setTipText("没有素材哦~")
        adapter.emptyView = emptyView
        rvList.adapter = adapter
    }

    override fun initData() {
        val tabs: MutableList<TabBean> = mutableListOf(
            TabBean("全部"),
            TabBean("收藏")
        )

        tabLayout.setTabBeans(tabs)
        // The first load uses index 0 and page 1, so the first tab's list fills on open.
        getData()
    }

    override fun initEvent() {
        llSearch.setOnShakeLessClickListener {
            if (VipAccountHelper.isZhanEndExpire()) {
                "请开通标准版会员！".toast()
                return@setOnShakeLessClickListener
            }
            Launcher.enterShortvideoMaterialSearchActivity(playscriptCategoryId)
        }
        swipeRefresh.setOnRefreshListener {
            // Resetting to 1 makes handleData replace the list instead of appending to it.
            page = 1
            getData()
        }
        tabLayout.setOnTabClickListener {
            page = 1
            // The tab position becomes index, and page was reset so the new tab starts from its
            // first page.
            index = it
            getData()
        }

        adapter.setOnItemShakeLessClickListener { _, position ->
            if (VipAccountHelper.isZhanEndExpire()) {
                "请开通标准版会员！".toast()
                return@setOnItemShakeLessClickListener
            }
            // The tracking event is recorded only after the membership check has passed.
            TrackUtil.add(908)
            // The cast assumes every row in the adapter holds a ShortVideoMaterialRes.ItemModel.
            val dataBean = adapter.data[position] as ShortVideoMaterialRes.ItemModel
            Launcher.enterShortvideoMaterialDetailActivity(dataBean.playscript_id)
        }
    }

    private fun getData() {
        // Example: index 0 gives -2 and index 1 gives 0, and the adapter receives the same value.
        playscriptCategoryId = if (index == 0) -2 else 0
        adapter.setCategoryId(playscriptCategoryId)
        if (index == 0) {
            loadMineData()
        } else {
            loadCollectData()
        }
    }

    private fun loadMineData() {
        shortVideoMaterialMineReq.page = page
        ApiManager.instance.getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getMyMaterials(shortVideoMaterialMineReq)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // 取消刷新
                if (swipeRefresh.isRefreshing) {
                    // The spinner is stopped on every response, before the isOk check, so a failed
                    // refresh does not leave it spinning.
                    swipeRefresh.isRefreshing = false
                }

                // 根据业务逻辑处理返回code，正常业务流程
                if (!it.isOk) {
                    // page is left unchanged, so a retry of load-more asks for the same page
                    // again.
                    adapter.loadMoreFail()
                    return@doOnNext
                }
                val bean = it.data
                if (bean != null) {
                    handleData(bean)
                }
            }
            .doOnError { adapter.loadMoreFail() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun loadCollectData() {
        // Works like loadMineData, with the same shared request and the same response handling,
        // but calls the collect endpoint.
        shortVideoMaterialMineReq.page = page
        ApiManager.instance.getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getCollectMaterials(shortVideoMaterialMineReq)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // 取消刷新
                if (swipeRefresh.isRefreshing) {
                    swipeRefresh.isRefreshing = false
                }

                // 根据业务逻辑处理返回code，正常业务流程
                if (!it.isOk) {
                    adapter.loadMoreFail()
                    return@doOnNext
                }
                val bean = it.data
                if (bean != null) {
                    handleData(bean)
                }
            }
            .doOnError { adapter.loadMoreFail() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun handleData(response: ShortVideoMaterialRes) {
        val list = response.items
        val totalCount = response.totalCount
        if (page == 1) {
            // Page 1 replaces everything in the adapter, and any later page is appended.
            adapter.setNewData(list)
        } else {
            adapter.addData(list)
        }

        // && binds before ||, so paging ends when a later page comes back empty or the adapter
        // holds totalCount rows. Example: with totalCount 25 and pages of 10, 10 and 5, the size
        // reaches 25 after the third page. An empty first page with totalCount 0 also ends it,
        // because 0 equals 0.
        if (page > 1 && list.isEmpty() || adapter.data.size == totalCount) {//下一页没数据 或者吧全部数据加载完
            commonLoadMoreView.setLoadEndText("已显示所有符合条件的素材哦~")
            adapter.loadMoreEnd()
        } else {
            // page is advanced only here, after a page that may not be the last one.
            page++
            adapter.loadMoreComplete() //本次加载完成,改为等待加载
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a field that outlives the view, so it is detached here and attached again
        // in initView when the view is rebuilt.
        rvList.adapter = null
    }

    override fun isLazyLoad(): Boolean {
        return false
    }

}
