/*
 * Binds a multi-select grid of filter options. It uses the same grid layout as the single-select
 * binder but switches FilterSelectedAdapter into multi-select mode. After each tap, the listener
 * collects every item whose isSelect is true, in adapter order, and posts them with the row's tag
 * as a SelectedMultiChangeEvent on the default EventBus. A tag equal to "gone" collapses the
 * nested list instead of filling it.
 */
package com.dalvedor.module.biz.demand.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.filter.event.SelectedMultiChangeEvent
import com.dalvedor.module.biz.demand.filter.inter.OnSelectedChangeListener
import com.dalvedor.module.biz.demand.filter.model.MultiGridSelected
import com.dalvedor.module.sdk.net.apis.house.Item

import me.drakeet.multitype.ItemViewBinder

import org.greenrobot.eventbus.EventBus

class FilterMultiSelectedViewBinder : ItemViewBinder<MultiGridSelected, FilterMultiSelectedViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.module_demand_item_filter_grid_selected, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MultiGridSelected) {
        holder.setData(item.items,item.tag)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set by setData on every bind and read by the tap listener; it must be assigned before
         * any tap.
         */
        private lateinit var tag: Any
        private val mRvSelected = itemView.findViewById<RecyclerView>(R.id.mRvSelected)
        private val mAdFilterSelected = FilterSelectedAdapter()
        init {
            mRvSelected.layoutManager = GridLayoutManager(itemView.context, 4)
            mRvSelected.adapter = mAdFilterSelected
            // With this set, a tap toggles only the tapped item instead of clearing the others
            // first.
            mAdFilterSelected.setMultiSelect(true)
            mAdFilterSelected.setOnSelectedChangeListener(object :OnSelectedChangeListener{
                override fun onChange(item: Item) {
                    // The list is rebuilt from the adapter's data on every tap, so an empty list
                    // is posted when the last selection is cleared. The tapped item argument
                    // itself is not used.
                    val selectedList = arrayListOf<Item>()
                    mAdFilterSelected.data.forEach {
                        if (it.isSelect) {
                            selectedList.add(it)
                        }
                    }
                    EventBus.getDefault().post(SelectedMultiChangeEvent(item = selectedList,tag = tag))
                }
            })
        }

        fun setData(items: List<Item>, tag: Any) {
            this.tag = tag
            // Collapsing sets both GONE and a zero height. The else branch restores visibility and
            // WRAP_CONTENT because a recycled holder may have been collapsed earlier. In the
            // "gone" case the data is not replaced, so the adapter keeps whatever items it last
            // held.
            if (tag == "gone") {
                mRvSelected.visibility = View.GONE
                val lp = mRvSelected.layoutParams
                lp.height = 0
                mRvSelected.layoutParams = lp
            } else {
                mRvSelected.visibility = View.VISIBLE
                val lp = mRvSelected.layoutParams
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mRvSelected.layoutParams = lp
                mAdFilterSelected.replaceData(items)
            }
        }
    }
}
