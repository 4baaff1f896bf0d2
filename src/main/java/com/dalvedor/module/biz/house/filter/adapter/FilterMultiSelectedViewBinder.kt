/*
 * Shows a MultiGridSelected item as a four-column grid in which several Items can be selected
 * together, and posts the whole current selection on the default EventBus after each tap. Each
 * ViewHolder sets up its adapter in multi-select mode once in init. setData runs on every bind: it
 * stores the tag and either collapses the grid or loads the items. Each SelectedMultiChangeEvent
 * carries the tag from the latest bind.
 */
package com.dalvedor.module.biz.house.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.event.SelectedMultiChangeEvent
import com.dalvedor.module.biz.house.filter.interf.OnSelectedChangeListener
import com.dalvedor.module.biz.house.filter.model.MultiGridSelected
import com.dalvedor.module.sdk.net.apis.house.Item
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus

class FilterMultiSelectedViewBinder : ItemViewBinder<MultiGridSelected, FilterMultiSelectedViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.module_house_item_filter_grid_selected, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MultiGridSelected) {
        holder.setData(item.items, item.tag)
    }

    /**
     * The 实体数据类对应的 ViewHolder
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mRvSelected: RecyclerView = itemView.findViewById(R.id.mRvSelected)
        private val mAdFilterSelected = FilterSelectedAdapter()
        private lateinit var tag: Any

        init {
            mRvSelected.layoutManager =
                GridLayoutManager(itemView.context, 4)
            mRvSelected.adapter = mAdFilterSelected
            // Set before any click, so a tap toggles only the tapped item and leaves the others as
            // they are.
            mAdFilterSelected.setMultiSelect(true)
            mAdFilterSelected.setOnSelectedChangeListener(object : OnSelectedChangeListener {
                override fun onChange(item: Item) {
                    // A new list is built on every tap from the adapter's current data, kept in
                    // row order. For example, with rows A, B and C, where A and C are selected,
                    // tapping B yields [A, B, C].
                    val selectedItems = ArrayList<Item>()
                    for (mItem in mAdFilterSelected.data) {
                        if (mItem.isSelect) {
                            selectedItems.add(mItem)
                        }
                    }
                    EventBus.getDefault().post(SelectedMultiChangeEvent(selectedItems, tag))
                }
            })
        }

        fun setData(items: List<Item>, tag: Any) {
            // 重新绑定时记下选中事件携带的 tag
            this.tag = tag
            // Only a tag equal to the String "gone" collapses the grid, using both GONE and a
            // height of 0.
            if (tag == "gone") {
                mRvSelected.visibility = View.GONE
                val lp = mRvSelected.layoutParams
                lp.height = 0
                mRvSelected.layoutParams = lp
            } else {
                mRvSelected.visibility = View.VISIBLE
                val lp = mRvSelected.layoutParams
                // Restored because a recycled holder may have been collapsed by an earlier bind.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mRvSelected.layoutParams = lp
                // Unlike the single-select grid, an empty list is shown as it is for every tag.
                mAdFilterSelected.replaceData(items)
            }
        }

    }

}
