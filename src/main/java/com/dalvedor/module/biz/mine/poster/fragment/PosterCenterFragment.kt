/*
 * Shows a paged list of posters for one category and opens a tapped poster for editing. The
 * category comes from the fragment arguments that newInstance sets. Every load asks the view model
 * for the page held in pageIndex. The observer stops the refresh spinner and passes each result to
 * handleData. handleData replaces the list on page 1, appends later pages, and then either
 * advances pageIndex or ends load-more.
 */
package com.dalvedor.module.biz.mine.poster.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.poster.activity.PosterEditActivity
import com.dalvedor.module.biz.mine.poster.adapter.PosterCenterItemAdapter
import com.dalvedor.module.biz.mine.poster.viewmodel.PosterFragmentViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.domain.model.PosterCenterEntity
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener

class PosterCenterFragment :  BaseVMFragment<PosterFragmentViewModel>() {

    companion object {
        /**
         * Stores the category under the same key that posterCategory reads back.
         */
        fun newInstance(category: Int): PosterCenterFragment {
            val fragment = PosterCenterFragment()
            val bundle = Bundle()
            bundle.putInt("posterCategory", category)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Next page to request: starts at 1, is reset to 1 by pull-to-refresh and is advanced by
     * handleData.
     */
    private var pageIndex = 1

    private val adapter = PosterCenterItemAdapter()
    private val commonLoadMoreView = CommonLoadMoreView()
    /**
     * The fallback of 1 applies only when arguments are null; a bundle without the key yields 0
     * from getInt.
     */
    private val posterCategory: Int by lazy { arguments?.getInt("posterCategory") ?: 1 }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_fragment_poster_center
    }

    override fun initView() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.theme_color))
        view!!.findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        adapter.setEnableLoadMore(true)
        adapter.setLoadMoreView(commonLoadMoreView)
        // Loads the page in pageIndex, which handleData has already moved past the last loaded
        // page.
        adapter.setOnLoadMoreListener({
            mViewModel.getPosterCenterImageList(posterCategory, pageIndex)
        }, view!!.findViewById<RecyclerView>(R.id.rvList))
        val emptyView = HouseListEmptyView(requireContext())
        emptyView.setTipText("没有海报哦~")
        adapter.emptyView = emptyView
    }

    override fun initData() {
        mViewModel.getPosterCenterImageList(posterCategory, pageIndex)
    }

    override fun initEvent() {
        //下拉刷新
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            // Resetting first makes handleData replace the list instead of appending to it.
            pageIndex = 1
            mViewModel.getPosterCenterImageList(posterCategory, pageIndex)
        }
        adapter.setOnItemShakeLessClickListener { _, position ->
            PosterEditActivity.enterActivity(requireActivity(), adapter.data[position], 0)
        }
    }

    override fun initObserve() {
        mViewModel.posterCenterLiveData.observe(this, { res ->
            if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing) {
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            }
            handleData(res)
        })
    }

    /**
     * 处理列表
     */
    private fun handleData(response: List<PosterCenterEntity>) {
        if (pageIndex == 1) {
            adapter.setNewData(response)
        } else {
            if (!response.isNullOrEmpty()) {
                adapter.addData(response)
            }
        }
        // Example: after pages 1 and 2 load, pageIndex is 3. An empty reply for page 3 calls
        // loadMoreEnd and leaves pageIndex at 3. An empty page 1 clears the list and still moves
        // pageIndex to 2.
        if (pageIndex > 1 && response.isNullOrEmpty()) {
            adapter.loadMoreEnd()
        } else {
            pageIndex++
            adapter.loadMoreComplete()
        }
    }

    override fun getViewModel(): Class<PosterFragmentViewModel> {
        return PosterFragmentViewModel::class.java
    }
}
