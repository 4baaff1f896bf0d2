/*
 * Binds keyword history entries to rows and forwards keyword clicks, keyword long clicks and
 * delete-icon clicks to the adapter's child listeners, showing the delete icon on at most one row:
 * the position recorded by setDeletePosition, until cancelDelete clears it and rebinds every row.
 */
package com.dalvedor.module.biz.house.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntity

class HistorySearchAdapter : BaseQuickAdapter<KeywordHistoryEntity, BaseViewHolder>(
    R.layout.module_house_item_history_search
) {

    companion object {
        const val DELETE_POSITION_DEFAULT = -1
    }

    /**
     * Holds one row index at a time; -1 means no row shows its delete icon.
     */
    private var deletePosition = DELETE_POSITION_DEFAULT
    override fun convert(helper: BaseViewHolder, item: KeywordHistoryEntity) {
        helper.setText(R.id.mTvKeyword, item.keyword)
        // Compares against the holder's current adapter position, so with -1 no row matches and
        // every icon is hidden.
        helper.setVisible(R.id.mIvDelete, helper.adapterPosition == deletePosition)
        helper.addOnClickListener(R.id.mTvKeyword)
        helper.addOnClickListener(R.id.mIvDelete)
        helper.addOnLongClickListener(R.id.mTvKeyword)
    }

    /**
     * 展示删除按钮
     */
    fun setDeletePosition(position: Int) {
        // Only stores the index without notifying, so the icon appears once the caller rebinds the
        // rows.
        deletePosition = position
    }

    /**
     * 取消删除
     */
    fun cancelDelete() {
        // Skips the full refresh when the list is empty or no row is marked.
        if (data.size > 0 && deletePosition != DELETE_POSITION_DEFAULT) {
            deletePosition = -1
            notifyDataSetChanged()
        }
    }
}
