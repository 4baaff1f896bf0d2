/*
 * Shows a FilterGridSelected item as a four-column grid of selectable Items through a
 * FilterSelectedAdapter and reports each tap as a SelectedChangeEvent on the default EventBus.
 * Each ViewHolder builds its adapter and click listener once in init. setData then runs on every
 * bind: it stores the tag and either collapses the grid or fills it. Because the listener reads
 * the stored tag when it fires, each event carries the tag from the latest bind. The tag "gone"
 * hides the grid; any other tag shows it.
 */
package com.dalvedor.module.biz.house.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.common.FilterData
import com.dalvedor.module.biz.house.filter.event.SelectedChangeEvent
import com.dalvedor.module.biz.house.filter.interf.OnSelectedChangeListener
import com.dalvedor.module.biz.house.filter.model.FilterGridSelected
import com.dalvedor.module.sdk.net.apis.house.Item
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus

class FilterGridSelectedViewBinder : ItemViewBinder<FilterGridSelected, FilterGridSelectedViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.module_house_item_filter_grid_selected, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FilterGridSelected) {
        holder.setData(item.items, item.tag)
    }

    /**
     * The 实体数据类对应的 ViewHolder
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * One adapter per holder, kept across rebinds; only its data is replaced.
         */
        private val mAdFilterSelected: FilterSelectedAdapter = FilterSelectedAdapter()
        private val mRvSelected: RecyclerView = itemView.findViewById(R.id.mRvSelected)
        /**
         * Read only inside the click listener; clicks need rows, and rows are only loaded after
         * setData has set this.
         */
        private lateinit var tag: Any

        init {
            mRvSelected.layoutManager = GridLayoutManager(itemView.context, 4)
            mRvSelected.adapter = mAdFilterSelected
            mAdFilterSelected.setOnSelectedChangeListener(object : OnSelectedChangeListener {
                override fun onChange(item: Item) {
                    // In single-select mode the adapter has already updated the tapped item's
                    // isSelect and refreshed the rows before this runs.
                    EventBus.getDefault().post(SelectedChangeEvent(item, tag))
                }
            })
        }

        fun setData(items: List<Item>, tag: Any) {
            // 重新绑定时记下选中事件携带的 tag
            this.tag = tag
            // Compared with equals, so only a tag equal to the String "gone" collapses the grid.
            if (tag == "gone") {
                mRvSelected.visibility = View.GONE
                val lp = mRvSelected.layoutParams
                // Height 0 together with GONE makes sure the collapsed grid takes no space.
                lp.height = 0
                mRvSelected.layoutParams = lp
            } else {
                mRvSelected.visibility = View.VISIBLE
                val lp = mRvSelected.layoutParams
                // A recycled holder may have been collapsed by an earlier bind, so the visible
                // branch restores WRAP_CONTENT.
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mRvSelected.layoutParams = lp
                // Only the "visible" tag swaps an empty list for FilterData.getFastBrokerList(). Other
                // tags show an empty list as it is.
                if (items.isEmpty() && tag == "visible") {
                    mAdFilterSelected.replaceData(FilterData.getFastBrokerList())
                } else {
                    mAdFilterSelected.replaceData(items)
                }
            }
        }

    }

}
