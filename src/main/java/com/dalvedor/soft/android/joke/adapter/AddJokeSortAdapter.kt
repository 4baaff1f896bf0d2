/*
 * Binds the editable group list, where an entry named "add" is drawn as an add button and every
 * other entry as a selectable label with a delete icon. Add and delete taps go to the adapter's
 * item-child click listener. Taps on a label go to the listener set through
 * setOnSelectedChangeListener, which reuses JokeSortAdapter's interface.
 */
package com.dalvedor.soft.android.joke.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.net.apis.joke.JokeGroupModel
import com.dalvedor.soft.android.Presentation.R

class AddJokeSortAdapter : BaseQuickAdapter<JokeGroupModel, BaseViewHolder>(R.layout.module_mine_item_add_joke_sort) {
    /**
     * 分组选中回调
     */
    private var mOnSelectedChangeListener: JokeSortAdapter.OnSelectedChangeListener? = null

    override fun convert(helper: BaseViewHolder, item: JokeGroupModel) {
        // These child clicks are delivered through BaseQuickAdapter's item-child click callback,
        // not through mOnSelectedChangeListener.
        helper.addOnClickListener(R.id.iv_add_sort)
        helper.addOnClickListener(R.id.iv_add_sort_delete)
        val tvItem = helper.getView<TextView>(com.dalvedor.dynamic.R.id.tvItem)
        val ivAddSortDelete = helper.getView<ImageView>(R.id.iv_add_sort_delete)
        val ivAddSort = helper.getView<ImageView>(R.id.iv_add_sort)
        if ("add" == item.groupName) {
            ivAddSortDelete.visibility = View.GONE
            tvItem.visibility = View.GONE
            ivAddSort.visibility = View.VISIBLE
        } else {
            ivAddSortDelete.visibility = View.VISIBLE
            tvItem.visibility = View.VISIBLE
            ivAddSort.visibility = View.GONE
        }
        // indexOf returns the first equal element, so the check below reads that element's name
        // rather than the bound position.
        val layoutPosition = data.indexOf(item)
        if ("add" == data[layoutPosition].groupName) {
            // The size includes the add entry itself. For example, ten groups plus "add" gives 11,
            // so the add icon is hidden; nine groups plus "add" gives 10 and keeps it visible.
            if (data.size >= 11) {
                ivAddSort.visibility = View.GONE
            } else {
                ivAddSort.visibility = View.VISIBLE
            }
        }

        tvItem.text = item.groupName
        tvItem.isSelected = item.isSelect
        tvItem.setOnClickListener { mOnSelectedChangeListener?.onChange(item) }
    }

    fun setOnSelectedChangeListener(listener: JokeSortAdapter.OnSelectedChangeListener) {
        mOnSelectedChangeListener = listener
    }
}
