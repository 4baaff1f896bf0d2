/*
 * Binds keyword history entries to rows and shows the delete icon only on the single row whose
 * position equals deletePosition. Taps on the keyword or the icon, and long-presses on the
 * keyword, are reported as child events to the owner.
 */
package com.dalvedor.module.biz.demand.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntity

/**
 * description: 需求搜索历史记录
 */
class HistorySearchAdapter : BaseQuickAdapter<KeywordHistoryEntity, BaseViewHolder>(R.layout.module_demand_item_history_search) {
    /**
     * -1 means no row is in delete mode.
     */
    private var deletePosition = DELETE_POSITION_DEFAULT

    override fun convert(helper: BaseViewHolder, item: KeywordHistoryEntity) {
        helper.setText(R.id.mTvKeyword, item.keyword)
        helper.setVisible(R.id.mIvDelete, helper.adapterPosition == deletePosition)
        helper.addOnClickListener(R.id.mTvKeyword)
        helper.addOnClickListener(R.id.mIvDelete)
        helper.addOnLongClickListener(R.id.mTvKeyword)
    }

    /**
     * Only stores the value, so the caller must notify the adapter before rows rebind.
     */
    fun setDeletePosition(position: Int) {
        this.deletePosition = position
    }

    /**
     * 取消删除状态
     */
    fun cancelDelete() {
        // Refreshes only when a row is actually in delete mode, so no full rebind happens
        // otherwise.
        if (data.size > 0) {
            if (deletePosition != DELETE_POSITION_DEFAULT) {
                deletePosition = DELETE_POSITION_DEFAULT
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val DELETE_POSITION_DEFAULT = -1
    }
}
