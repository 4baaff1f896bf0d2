/*
 * Shows an approval list one page at a time, filtered by an ApprovalSearchEntity taken from the
 * fragment arguments. refreshData asks the view model for the current page. The observer on
 * approvalListLiveData then replaces or appends the adapter data, depending on pageIndex, and
 * reports the new total through the optional refreshed callback. Scrolling to the end requests the
 * next page unless fewer than 20 items are loaded, and tapping an item opens its approval detail.
 * mAdapter is lateinit and is assigned in initView, so it must be set before the load-more, click
 * or observer callbacks run.
 */
package com.dalvedor.module.biz.mine.approval.list.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.approval.list.adapter.ApprovalListAdapter
import com.dalvedor.module.biz.mine.approval.list.entity.ApprovalSearchEntity
import com.dalvedor.module.biz.mine.approval.list.viewmodel.ApprovalListViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.domain.model.ApprovalListModel
import com.dalvedor.module.sdk.router.Launcher

class ApprovalListFragment : BaseVMFragment<ApprovalListViewModel>() {

    private lateinit var mAdapter: ApprovalListAdapter

    /**
     * The page number sent with each request, starting at 1. Page 1 replaces the list and any
     * higher page is appended.
     */
    private var pageIndex = 1

    private val isCreateRefresh by lazy { arguments?.getBoolean("isCreateRefresh") ?: false }

    /**
     * Falls back to the waiting-approval entry with default filters when no entity was passed in.
     */
    val searchEntity by lazy { arguments?.getParcelable<ApprovalSearchEntity>("searchEntity") ?: ApprovalSearchEntity(ApprovalListFragment.ENTER_TYPE_WAITING) }

    private var listener: OnRefreshedListener? = null

    companion object {
        const val ENTER_TYPE_WAITING = 0
        const val ENTER_TYPE_APPROVED = 1
        const val ENTER_TYPE_INITIATE = 2
        const val ENTER_TYPE_ALL = 3
        const val ENTER_TYPE_ME = 4

        fun newInstance(searchEntity: ApprovalSearchEntity, isCreateRefresh: Boolean = false): ApprovalListFragment {
            val fragment = ApprovalListFragment()
            val bundle = Bundle()
            bundle.putParcelable("searchEntity", searchEntity)
            bundle.putBoolean("isCreateRefresh", isCreateRefresh)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.module_mine_fragment_approval_initiate

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.mRvApproval).apply {
            layoutManager = LinearLayoutManager(getActivity())
            mAdapter = ApprovalListAdapter(R.layout.module_mine_item_approval_manage, mutableListOf(), searchEntity.enterType)
            adapter = mAdapter
        }
        val emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_common_layout, requireView().findViewById(R.id.mRvApproval), false)
        emptyView.findViewById<ImageView>(R.id.iv_empty_tip).setImageResource(R.drawable.module_house_ic_house_search_result_empty)
        emptyView.findViewById<TextView>(R.id.tv_empty_tip).text = "暂无数据"
        emptyView.visibility = View.VISIBLE

        mAdapter.setEmptyView(emptyView)

        // With isCreateRefresh the first page loads as soon as the view is built; otherwise the
        // owner must call refreshData.
        if (isCreateRefresh) refreshData(false, true)
    }

    override fun initEvent() {
        mAdapter.setOnLoadMoreListener({
            // A list shorter than 20 items is treated as complete, so loading stops instead of
            // asking for more. For example, 12 loaded items end loading, while 20 move on to page
            // 2.
            if (mAdapter.data.size < 20) {
                mAdapter.loadMoreEnd()
            } else {
                pageIndex++
                refreshData(false, true)
            }
        }, requireView().findViewById<RecyclerView>(R.id.mRvApproval))

        mAdapter.setOnItemClickListener { _, _, position ->
            val item: ApprovalListModel = mAdapter.data[position]
            Launcher.enterApprovalDetail(item.approvalID, "")
        }
    }

    override fun initObserve() {
        mViewModel.approvalListLiveData.observe(this, { list ->
            list?.let {
                // A page with fewer than 20 items closes load-more; a full page keeps it open for
                // the next scroll.
                if (list.isEmpty() || list.size < 20) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
                // A first page also scrolls back to the top, so a new search or reset does not
                // leave the list scrolled partway down.
                if (pageIndex == 1) {
                    mAdapter.setNewData(list)
                    requireView().findViewById<RecyclerView>(R.id.mRvApproval).scrollToPosition(0)
                } else {
                    mAdapter.addData(list)
                }
                // Reports the adapter's total count after the merge, not the size of this page.
                listener?.onRefreshed(mAdapter.data.size)
            }
        })
    }

    fun refreshData(isReset: Boolean = false, isShowNumber: Boolean = false) {
        // Only a reset rewinds to page 1. Without it, the current pageIndex is requested again,
        // which is how load-more fetches the page it has just moved to.
        pageIndex = if (isReset) 1 else pageIndex
        // Entry type 0 uses getMineApprovalList; every other entry type, including search results,
        // goes through getApprovalList.
        if (searchEntity.enterType == 0) {
            mViewModel.getMineApprovalList(pageIndex, searchEntity, isShowNumber)
        } else {
            mViewModel.getApprovalList(pageIndex, searchEntity, isShowNumber)
        }
    }

    fun setOnRefreshedListener(listener: (Int) -> Unit) {
        // Wraps the lambda in the interface so the observer can call it through the nullable
        // listener field. A later call replaces the earlier listener.
        this.listener = object : OnRefreshedListener {
            override fun onRefreshed(size: Int) {
                listener.invoke(size)
            }

        }
    }

    override fun getViewModel() = ApprovalListViewModel::class.java

    interface OnRefreshedListener {
        fun onRefreshed(size: Int)
    }
}
