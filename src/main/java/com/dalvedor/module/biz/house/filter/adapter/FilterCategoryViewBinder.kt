/*
 * Binds a FilterCategory to a row that shows its title and the title of its selected item. The
 * selection text is grey when it equals one fixed literal and darker otherwise. Only a fixed set
 * of tag values shows the selection and makes the row clickable. A click posts a
 * FilterCategoryViewClickEvent carrying the item on the default EventBus, so whichever subscriber
 * receives that event decides what happens next.
 */
package com.dalvedor.module.biz.house.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.event.FilterCategoryViewClickEvent
import com.dalvedor.module.biz.house.filter.model.FilterCategory
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus

class FilterCategoryViewBinder : ItemViewBinder<FilterCategory, FilterCategoryViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view: View = inflater.inflate(R.layout.module_house_item_filter_category, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FilterCategory) {
        holder.itemView.findViewById<TextView>(R.id.mTvTitle).text = item.title
        // If selectedItem is null, the text is set to null and the field shows nothing.
        holder.itemView.findViewById<TextView>(R.id.mTvItems).text = item.selectedItem?.title

        // The colour is set in both branches on every bind, because a recycled row would otherwise
        // keep the previous item's colour.
        if (item.selectedItem != null && item.selectedItem!!.title == "不限") {
            holder.itemView.findViewById<TextView>(R.id.mTvItems).setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_base_text_979
                )
            )
        } else {
            holder.itemView.findViewById<TextView>(R.id.mTvItems).setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_base_text_223
                )
            )
        }

        val tag = item.tag
        // Only these twelve tag values show the selection text and get a click listener; for
        // example, tag 16 is clickable and tag 18 is not.
        if (tag == 16
                    || tag == 17
                    || tag == 21
                    || tag == 25
                    || tag == 19
                    || tag == 36
                    || tag == 37
                    || tag == 38
                    || tag == 39
                    || tag == 50
                    || tag == 20
                    || tag == 51
        ) {
            holder.itemView.findViewById<TextView>(R.id.mTvItems).visibility = View.VISIBLE
            holder.itemView.setOnClickListener {
                EventBus.getDefault().post(FilterCategoryViewClickEvent(item))
            }
        } else {
            // Hiding the text and clearing the listener keeps a recycled row from showing the
            // previous item's selection or posting an event for it.
            holder.itemView.findViewById<TextView>(R.id.mTvItems).visibility = View.GONE
            holder.itemView.setOnClickListener(null)
        }
    }

    /**
     * The holder caches no views, so onBindViewHolder calls findViewById on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
