/*
 * Lists keyword history entries and shows a delete icon on at most one row, the row whose adapter
 * position equals deletePosition. Taps on the keyword and the icon, and long presses on the
 * keyword, go to the adapter's child listeners, which the host handles.
 */
package com.dalvedor.module.biz.mine.collegehome.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntity

class CollegeSearchAdapter : BaseQuickAdapter<KeywordHistoryEntity, BaseViewHolder>(R.layout.module_mine_item_college_search) {

    companion object {
        /**
         * Sentinel position that matches no row, so no delete icon is visible.
         */
        const val DELETE_POSITION_DEFAULT = -1
    }

    //删除的posotion;默认-1，不显示删除icon
    private var deletePosition: Int = DELETE_POSITION_DEFAULT

    override fun convert(helper: BaseViewHolder, item: KeywordHistoryEntity) {
        helper.setText(R.id.mTvKeyword, item.keyword)

        //设置展示删除icon的position
        helper.setVisible(R.id.mIvDelete, helper.adapterPosition == deletePosition)

        helper.addOnClickListener(R.id.mTvKeyword)
        helper.addOnClickListener(R.id.mIvDelete)

        helper.addOnLongClickListener(R.id.mTvKeyword)
    }


    /**
     * 设置正在删除的位置[position]
     */
    fun setDeletePosition(position: Int) {
        // Does not notify the list, so the caller must refresh the rows before the icon appears.
        this.deletePosition = position
    }

    /**
     * 取消删除
     */
    fun cancelDelete() {
        // Has no effect when the list is empty, so deletePosition keeps its old value in that
        // case.
        if (data.size > 0 && deletePosition != -1) {
            deletePosition = -1
            notifyDataSetChanged()
        }
    }

}
