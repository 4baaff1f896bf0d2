/*
 * Shows a paged, pull-to-refresh list of house articles and opens the detail screen for a tapped
 * row. The load-more callback and the refresh handler both set pageIndex and then request that
 * page from the view model, and initView finally requests page 1 itself. createObserver passes
 * every response to PtrDefaultHandler.dealRefreshData with the current pageIndex and a page size
 * of 20. So pageIndex must already name the page a response belongs to when that response arrives.
 */
package com.dalvedor.module.biz.mine.housenews.activity

import android.os.Bundle
import com.dalvedor.module.biz.mine.databinding.ActivityHouseNewsBinding
import com.dalvedor.module.biz.mine.housenews.adapter.HouseNewsAdapter
import com.dalvedor.module.biz.mine.housenews.viewmodel.HouseNewsViewModel
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrDefaultHandler
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrFrameLayout
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener

class HouseNewsActivity : BaseVmVbActivity<HouseNewsViewModel, ActivityHouseNewsBinding>() {

    private val adapter = HouseNewsAdapter()
    /**
     * Shared by load-more, refresh and the observer; it starts at 1, and refresh resets it to 1.
     */
    private var pageIndex = 1

    override fun initView(savedInstanceState: Bundle?) {
        adapter.run {
            setLoadMoreView(CommonLoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(10)
            setOnLoadMoreListener({
                // Incremented before the request so the observer pairs the response with the new
                // page, e.g. after page 1 the next scroll asks for page 2.
                pageIndex++
                mViewModel.getHouseArticles(pageIndex)
            }, mViewBind.rvList)
        }
        mViewBind.run {
            rvList.adapter = adapter
            emptyLayout.tvEmptyTip.text = "没有房产头条哦~"
            ptrLayout.ptrHandler = object : PtrDefaultHandler() {
                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    // Resetting to 1 makes dealRefreshData treat the response as a fresh first
                    // page, not an appended one.
                    pageIndex = 1
                    mViewModel.getHouseArticles(pageIndex)
                }
            }
        }
        mViewModel.getHouseArticles(pageIndex)
    }

    override fun initEvent() {
        adapter.setOnItemShakeLessClickListener { _, position ->
            TrackUtil.add(1007)
            // The position indexes adapter.data directly, so it refers to the list the adapter
            // holds at click time.
            LauncherNew.enterHouseNewsDetailActivity(adapter.data[position].houseArticleID)
        }
    }

    override fun createObserver() {
        mViewModel.getHouseArticlesLiveData.observe(this) {
            PtrDefaultHandler.dealRefreshData(
                mViewBind.ptrLayout,
                adapter,
                it,
                adapter.data,
                pageIndex,
                20,
                mViewBind.emptyLayout.rlEmptyContainer
            )
        }
    }
}
