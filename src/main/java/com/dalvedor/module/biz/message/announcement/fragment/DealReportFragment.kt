/*
 * Shows a paged list of deal reports fetched through AnnouncementViewModel, with pull-to-refresh
 * and load-more. initView builds the adapter and empty view and requests the first page, initEvent
 * wires refresh, paging and item taps, and initObserve applies each page the view model publishes.
 * pageIndex is the shared state: refresh resets it to 1, load-more increments it, and the observer
 * clears the list only when it is 1. Every paging check assumes a full page holds 20 items.
 */
package com.dalvedor.module.biz.message.announcement.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.announcement.DealReportDialogActivity
import com.dalvedor.module.biz.message.announcement.adapter.DealReportAdapter
import com.dalvedor.module.biz.message.announcement.viewmodel.AnnouncementViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.domain.model.message.DealReportEntity
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView
import kotlinx.android.synthetic.main.module_message_fragment_announcement.*

class DealReportFragment : BaseVMFragment<AnnouncementViewModel>() {
    private lateinit var mAdapter: DealReportAdapter
    // One-based page number sent with each request; the observer reads it to decide between
    // replacing and appending rows.
    private var pageIndex = 1

    override fun getViewModel() = AnnouncementViewModel::class.java

    override fun getLayoutId() = R.layout.module_message_fragment_announcement

    override fun initView() {
        mSwipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.theme_color
            )
        )
        mRvAnnouncement.layoutManager = LinearLayoutManager(getActivity())
        mAdapter = DealReportAdapter(R.layout.module_message_item_announcement_deal)
        mAdapter.setEnableLoadMore(true)
        mAdapter.setLoadMoreView(CommonLoadMoreView().apply {
            setLoadingText("上滑加载更多数据")
            setLoadEndText("已显示近30天全部战报")
        })

        val inflate = LayoutInflater.from(getActivity())
            .inflate(R.layout.empty_common_layout, mRvAnnouncement, false)
        val mIvEmpty = inflate.findViewById<ImageView>(R.id.iv_empty_tip)
        val mTvEmpty = inflate.findViewById<TextView>(R.id.tv_empty_tip)
        mIvEmpty.setImageResource(R.drawable.module_message_ic_announcement_empty)
        mTvEmpty.text = "还没有公告信息哦~"
        inflate.visibility = View.VISIBLE
        // The adapter shows this view in place of rows whenever its data list is empty.
        mAdapter.emptyView = inflate
        mRvAnnouncement.adapter = mAdapter

        // Initial load; pageIndex is still 1 here, so the observer treats the result as a fresh
        // list.
        refreshList()
    }

    override fun initEvent() {
        mSwipeRefreshLayout.setOnRefreshListener {
            pageIndex = 1
            refreshList()
        }
        mAdapter.setOnLoadMoreListener(
            {
                // Requests another page only if every page so far came back full: with pageIndex
                // 2, 40 items fetch page 3, while 35 items end loading.
                if (mAdapter.data.size >= 20 * pageIndex) {
                    pageIndex++
                    refreshList()
                } else {
                    mAdapter.loadMoreEnd()
                }
            }, mRvAnnouncement
        )
        // The cast expects every adapter item to be a DealReportEntity; the tapped entity is
        // handed to the dialog activity.
        mAdapter.setOnItemClickListener { _, _, position ->
            TrackUtil.add(843)
            DealReportDialogActivity.newInstance(
                requireActivity(),
                0,
                mAdapter.data[position] as DealReportEntity
            )
        }
    }

    override fun initObserve() {
        mViewModel.dealReportLiveData.observe(this) { response ->
            response?.let {
                when {
                    // A page under 20 items means the server has no more, so load-more is closed;
                    // a full page just finishes the current load.
                    it.size < 20 -> {
                        mAdapter.loadMoreEnd()
                    }
                    else -> {
                        mAdapter.loadMoreComplete()
                    }
                }
                // Page 1 comes from the first load or a refresh, so existing rows are dropped
                // before the new ones are added.
                if (pageIndex == 1) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                }
                mAdapter.addData(it)
            }

            // Sits outside the let, so the refresh spinner stops on every emission, null ones
            // included.
            mSwipeRefreshLayout.isRefreshing = false
        }
    }

    // Nothing is returned; results arrive later through dealReportLiveData.
    private fun refreshList() {
        mViewModel.getDealReportList(pageIndex)
    }

    companion object {
        fun newInstance() = DealReportFragment()
    }
}
