/*
 * Lists drafts in a pull-to-refresh list, with an empty view telling the user there are no drafts.
 * Each resume and each pull on the refresh layout runs getDraftData, which stops the spinner and
 * gives the adapter null data, so the empty view is what shows. Tapping a row shows a toast and
 * removes that row. Tapping a child tagged "options" opens a shared bottom dialog whose single
 * entry removes the row the tag came from.
 */
package com.dalvedor.soft.android.shortvideo.view.fragment

import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module_common.dialog.CommonBottomDialog
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.dalvedor.soft.android.shortvideo.view.adapter.DraftAdapter
import kotlinx.android.synthetic.main.fragment_draft.view.*

class DraftFragment : BaseLoadingFragment() {
    // Built lazily because requireActivity only works once the fragment is attached; the first
    // options tap creates the dialog and later taps reuse it.
    private val optionDialog by lazy {
        CommonBottomDialog.create(
            requireActivity(),
            mutableListOf("删除" to com.dalvedor.dynamic.R.color.color_ff4634)
        )
    }
    private val adapter = DraftAdapter()
    override fun isLazyLoad(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_draft

    override fun initView() {
        requireView().refreshLayout.setColorSchemeColors(com.dalvedor.dynamic.R.color.color_0f8cff.toColorInt())
        HouseListEmptyView(mActivity).apply {
            setTipText("没有草稿哦~")
        }.also {
            adapter.emptyView = it
        }
        requireView().rvList.adapter = adapter
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        getDraftData()
    }

    private fun getDraftData() {
        if (requireView().refreshLayout.isRefreshing) {
            requireView().refreshLayout.isRefreshing = false
        }
        adapter.setNewData(null)
    }

    override fun initEvent() {
        requireView().refreshLayout.setOnRefreshListener {
            getDraftData()
        }
        adapter.setOnItemShakeLessClickListener(){ _, position ->
            "草稿素材不存在，视频已被删除".toast()
            adapter.remove(position)
        }
        adapter.setOnItemChildClickWithTagListener { _, holder, tag ->
            when(tag){
                "options" -> {
                    // The click handler is replaced on every tap, so the shared dialog removes the
                    // row that opened it and not an earlier one.
                    optionDialog.onItemClick = {
                        adapter.remove(holder.getListPosition())
                    }
                    optionDialog.show()
                }
            }
        }

    }

}
