/*
 * Binds the group filter tabs, where each row's root view is a TextView showing the group name
 * with its selected state. Groups with a count of zero are hidden. A tap records a tracking event
 * with the row's rank, id and name, then notifies the listener. The nested
 * OnSelectedChangeListener interface is also used by AddJokeSortAdapter.
 */
package com.dalvedor.soft.android.joke.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.net.apis.joke.JokeGroupModel
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.soft.android.Presentation.R

class JokeSortAdapter : BaseQuickAdapter<JokeGroupModel, BaseViewHolder>(R.layout.module_mine_item_joke_sort) {

    /**
     * 分组选中回调
     */
    interface OnSelectedChangeListener {
        fun onChange(listItem: JokeGroupModel)
    }

    private var mOnSelectedChangeListener: OnSelectedChangeListener? = null

    override fun convert(helper: BaseViewHolder, item: JokeGroupModel) {
        // Hidden rows still take an adapter position, so the ranks of later rows count them.
        if (item.count == 0) {
            helper.itemView.visibility = View.GONE
            return
        }
        helper.itemView.visibility = View.VISIBLE
        (helper.itemView as TextView).text = item.groupName
        helper.itemView.isSelected = item.isSelect
        helper.itemView.setOnClickListener {
            // layoutPosition is zero-based, so the first row is reported with tag_rank 1.
            track(helper.layoutPosition + 1, item.jokeGroupID, item.groupName)
            mOnSelectedChangeListener?.onChange(item)
        }
    }

    private fun track(position: Int, jokeGroupID: Int, groupName: String?) {
        TrackUtil.add(186, params = mapOf(Pair("tag_rank", position), Pair("tag_id", jokeGroupID), Pair("tag_name", groupName)))
    }

    fun setOnSelectedChangeListener(listener: OnSelectedChangeListener) {
        mOnSelectedChangeListener = listener
    }

}
