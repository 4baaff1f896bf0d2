/*
 * Binds a single-select grid of filter options. Each row hosts a nested four-column RecyclerView
 * backed by a FilterSelectedAdapter left in its default single-select mode. When the user taps an
 * option, the adapter's listener posts a SelectedChangeEvent with the tapped Item and the row's
 * tag on the default EventBus. onBindViewHolder must call setData before any tap can arrive,
 * because tag is lateinit.
 */
package com.dalvedor.module.biz.demand.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.filter.event.SelectedChangeEvent
import com.dalvedor.module.biz.demand.filter.inter.OnSelectedChangeListener
import com.dalvedor.module.biz.demand.filter.model.FilterGridSelected
import com.dalvedor.module.sdk.net.apis.house.Item

import me.drakeet.multitype.ItemViewBinder

import org.greenrobot.eventbus.EventBus

/**
 * 筛选内容，网格样式
 */
class FilterGridSelectedViewBinder : ItemViewBinder<FilterGridSelected, FilterGridSelectedViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.module_demand_item_filter_grid_selected, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, item: FilterGridSelected) {
        holder.setData(item.items,item.tag)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holds the tag of the row currently bound and is read by the listener created in init, so
         * it follows each rebind of a recycled holder. Reading it before setData throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var tag:Any
        private val mRvSelected = itemView.findViewById<RecyclerView>(R.id.mRvSelected)
        private val mAdFilterSelected = FilterSelectedAdapter()
        init {
            mRvSelected.layoutManager = GridLayoutManager(itemView.context, 4)
            mRvSelected.adapter = mAdFilterSelected
            mAdFilterSelected.setOnSelectedChangeListener(object :OnSelectedChangeListener{
                override fun onChange(item: Item) {
                    // The posted item is the tapped one. After a deselecting tap its isSelect is
                    // false, so subscribers can tell clearing apart from choosing.
                    EventBus.getDefault().post(SelectedChangeEvent(item = item,tag = tag))
                }
            })
        }

        /**
         * The layout manager, adapter and listener are built once per holder in init; binding only
         * swaps the tag and the data.
         */
        fun setData(items: List<Item>,tag:Any) {
            this.tag = tag
            mAdFilterSelected.replaceData(items)
        }
    }
}
