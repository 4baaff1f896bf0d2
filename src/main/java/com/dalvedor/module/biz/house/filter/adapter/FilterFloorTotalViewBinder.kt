/*
 * Binds a row with two text fields for a minimum and maximum total floor count and keeps a
 * FilterFloorTotal item in step with what is typed. Text listeners are attached once per holder
 * and write through holder.item, which onBindViewHolder detaches while it fills the fields and
 * reattaches afterwards.
 */
package com.dalvedor.module.biz.house.filter.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.model.FilterFloorTotal
import com.dalvedor.module.sdk.extensions.addAfterTextChangedListener

import me.drakeet.multitype.ItemViewBinder

class FilterFloorTotalViewBinder : ItemViewBinder<FilterFloorTotal, FilterFloorTotalViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.module_house_item_filter_floor_total, parent, false)
        val holder = ViewHolder(root)
        holder.etMinFloorTotal.addAfterTextChangedListener {
            // An empty field is stored as -1, which the setText in onBindViewHolder maps back to empty text.
            holder.item?.minFloorTotal = if (TextUtils.isEmpty(it.toString())) -1 else it.toString().trim().toInt()
        }
        // Same rule for the maximum: empty text stores -1, and any other text is trimmed and
        // parsed as an integer.
        holder.etMaxFloorTotal.addAfterTextChangedListener {
            holder.item?.maxFloorTotal = if (TextUtils.isEmpty(it.toString())) -1 else it.toString().trim().toInt()
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FilterFloorTotal) {
        // Detached first because setText fires the text listeners, and while item is null their
        // writes are skipped instead of landing on this item or the one the holder showed before.
        holder.item = null
        // Any value of 0 or less, including the -1 marker, is shown as an empty field.
        holder.etMinFloorTotal.setText(if (item.minFloorTotal <= 0) "" else item.minFloorTotal.toString())
        holder.etMaxFloorTotal.setText(if (item.maxFloorTotal > 0) item.maxFloorTotal.toString() else "")
        holder.item = item
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var etMinFloorTotal: EditText = itemView.findViewById(R.id.etMinFloorTotal)
        var etMaxFloorTotal: EditText = itemView.findViewById(R.id.etMaxFloorTotal)
        var item: FilterFloorTotal? = null
    }

}
