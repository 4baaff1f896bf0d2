/*
 * Binds one filter category row in a multitype list. It shows the category title and the title of
 * the row's selected item. That selected text is greyed when the selection is the "不限" entry and
 * dark otherwise. Only rows whose tag is in a fixed set show the selected text and respond to
 * taps; a tap posts a FilterCategoryViewClickEvent carrying the row's item on the default
 * EventBus. Rows with any other tag hide that text and lose their click listener.
 */
package com.dalvedor.module.biz.demand.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.filter.event.FilterCategoryViewClickEvent
import com.dalvedor.module.biz.demand.filter.model.FilterCategory

import me.drakeet.multitype.ItemViewBinder

import org.greenrobot.eventbus.EventBus

/**
 * 筛选分类
 */
class FilterCategoryViewBinder : ItemViewBinder<FilterCategory, FilterCategoryViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.module_demand_item_filter_category, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FilterCategory) {
        holder.itemView.findViewById<TextView>(R.id.mTvTitle).text = item.title
        // When selectedItem is null, the text is set to null, which clears it, and the colour
        // falls through to the run branch below.
        holder.itemView.findViewById<TextView>(R.id.mTvItems).text = item.selectedItem?.title
        item.selectedItem?.let {
            if (it.title == "不限") {
                holder.itemView.findViewById<TextView>(R.id.mTvItems).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_base_text_979))
            } else {
                holder.itemView.findViewById<TextView>(R.id.mTvItems).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_base_text_223))
            }
        } ?: run {
            // No selection at all uses the same dark colour as a real choice; only the "不限" title
            // gets the light colour.
            holder.itemView.findViewById<TextView>(R.id.mTvItems).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_base_text_223))
        }
        // 仅这些分类显示选中项并响应点击
        if (when (item.tag) {
                16, 25, 35, 32, 36, 17 -> true
                else -> false
            }) {
            holder.itemView.findViewById<TextView>(R.id.mTvItems).visibility = View.VISIBLE
            holder.itemView.setOnClickListener {
                EventBus.getDefault().post(FilterCategoryViewClickEvent(item))
            }
        } else {
            // 隐藏选中项目内容
            holder.itemView.findViewById<TextView>(R.id.mTvItems).visibility = View.GONE
            holder.itemView.setOnClickListener(null)
        }
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
