/*
 * Shows one notice board's announcements as a paged list with pull-to-refresh and load-more.
 * newInstance supplies the board key, type and name as arguments, and refreshList requests page
 * pageIndex from the view model. The observer appends each result, first clearing the list when on
 * page 1. Page size is taken as 20: a shorter page ends load-more, and load-more advances only
 * once the loaded count reaches pageIndex × 20. Clicking a row opens the detail screen and marks
 * the row read locally.
 */
package com.dalvedor.module.biz.message.announcement.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.announcement.AnnouncementDetailActivity
import com.dalvedor.module.biz.message.announcement.adapter.AnnouncementAdapter
import com.dalvedor.module.biz.message.announcement.viewmodel.AnnouncementViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView

/**
 * 公告列表
 */
class AnnouncementFragment : BaseVMFragment<AnnouncementViewModel>() {
    /**
     * This is assigned in initView, and initEvent and the observer dereference it, so initView
     * must have run before them.
     */
    private lateinit var mAdapter: AnnouncementAdapter

    /**
     * These are read lazily from the arguments bundle; a missing bundle or key falls back to 0 or
     * an empty string.
     */
    private val noticeBoardType: Int by lazy {
        arguments?.getInt("noticeBoardType") ?: 0
    }

    private val pkCompanyBoard: String by lazy {
        arguments?.getString("pkCompanyBoard") ?: ""
    }

    private val boardName: String by lazy {
        arguments?.getString("boardName") ?: ""
    }
    /**
     * This is the 1-based page sent with each request. Pull-to-refresh resets it to 1, which also
     * makes the observer replace the list instead of appending to it.
     */
    private var pageIndex = 1

    override fun getLayoutId(): Int {
        return R.layout.module_message_fragment_announcement
    }

    override fun initView() {

        requireView().findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout)
            .setColorSchemeColors(
                ContextCompat.getColor(
                    activity!!,
                    R.color.theme_color
                )
            )

        val mRvAnnouncement = requireView().findViewById<RecyclerView>(R.id.mRvAnnouncement)
        mRvAnnouncement.layoutManager = LinearLayoutManager(this.activity)
        mAdapter = AnnouncementAdapter(R.layout.module_message_item_announcement)
        mAdapter.setEnableLoadMore(true)
        val commonLoadMoreView = CommonLoadMoreView()
        commonLoadMoreView.setLoadingText("上滑加载更多公告")
        commonLoadMoreView.setLoadEndText("已显示全部公告")
        mAdapter.setLoadMoreView(commonLoadMoreView)

        // The empty view is inflated with the RecyclerView as parent for layout params but is not
        // attached. The adapter displays it while its data is empty.
        val emptyView = LayoutInflater.from(activity)
            .inflate(R.layout.empty_common_layout, mRvAnnouncement as ViewGroup, false)
        emptyView.findViewById<ImageView>(R.id.iv_empty_tip)
            .setImageResource(R.drawable.module_message_ic_announcement_empty)
        emptyView.findViewById<TextView>(R.id.tv_empty_tip).text = "还没有公告信息哦~"
        emptyView.visibility = View.VISIBLE
        mAdapter.setEmptyView(emptyView)
        mRvAnnouncement.adapter = mAdapter

        // This is the initial request, for page 1.
        refreshList()
    }

    override fun initEvent() {
        requireView()
            .findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).apply {
                setOnRefreshListener {
                    pageIndex = 1
                    refreshList()
                }
            }

        mAdapter.setOnLoadMoreListener({
            // For example, with pageIndex 2 and 40 rows loaded, page 3 is requested. With only 35
            // rows, the last page was short, so loading ends.
            if (mAdapter.data.size >= pageIndex * 20) {
                pageIndex++
                refreshList()
            } else {
                mAdapter.loadMoreEnd()
            }
        }, requireView().findViewById<RecyclerView>(R.id.mRvAnnouncement))

        mAdapter.setOnItemClickListener { _, _, position ->
            TrackUtil.add(843)
            val noticeBoardEntity = mAdapter.data[position]
            AnnouncementDetailActivity.enterActivity(
                requireActivity(),
                0,
                boardName,
                noticeBoardEntity
            )
            // The row object is changed in place, and only this row is rebound, so the adapter
            // hides its new badge.
            if (noticeBoardEntity.readStatus == 0) {
                noticeBoardEntity.readStatus = 1
                mAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun initObserve() {

        mViewModel.announcementLiveData
            .observe(this, Observer { announcementList ->
                announcementList?.let {
                    // With fewer than 20 items (for example 7), this is the last page and the end
                    // footer shows. Exactly 20 keeps load-more open, so one more request may come
                    // back empty and end it then.
                    if (announcementList.size < 20) {
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreComplete()
                    }
                    // Page 1 covers the first load and pull-to-refresh, so stale rows are dropped
                    // before the new ones are added.
                    if (pageIndex == 1) {
                        mAdapter.data.clear()
                        mAdapter.notifyDataSetChanged()
                    }
                    mAdapter.addData(announcementList)
                }
                // This runs even when the emitted list is null, so the refresh spinner always
                // stops.
                requireView()
                    .findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing =
                    false
            })
    }

    companion object {
        /**
         * The keys written here must match the ones the lazy properties read.
         */
        fun newInstance(
            noticeBoardType: Int,
            pkCompanyBoard: String,
            boardName: String
        ): AnnouncementFragment {
            val fragment = AnnouncementFragment()
            val bundle = Bundle()
            bundle.putInt("noticeBoardType", noticeBoardType)
            bundle.putString("pkCompanyBoard", pkCompanyBoard)
            bundle.putString("boardName", boardName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This uses the current pageIndex, so callers set or reset it before calling.
     */
    private fun refreshList() {
        mViewModel.getAnnouncementList(pkCompanyBoard, noticeBoardType, pageIndex)
    }

    override fun getViewModel(): Class<AnnouncementViewModel> {
        return AnnouncementViewModel::class.java
    }
}
