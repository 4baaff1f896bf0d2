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
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FilterFloorTotal) {
        // Zero and negative values show as an empty field. This includes the -1 stored for an
        // empty field.
        holder.etMinFloorTotal.setText(if (item.minFloorTotal <= 0) "" else item.minFloorTotal.toString())
        holder.etMinFloorTotal.addAfterTextChangedListener {
            // An empty field is stored as -1, which the setText above maps back to empty text.
            item.minFloorTotal = if (TextUtils.isEmpty(it.toString())) -1 else it.toString().trim().toInt()
        }
        // Uses the same mapping as the minimum: only positive counts are shown.
        holder.etMaxFloorTotal.setText(if (item.maxFloorTotal > 0) item.maxFloorTotal.toString() else "")
        holder.etMaxFloorTotal.addAfterTextChangedListener {
            item.maxFloorTotal = if (TextUtils.isEmpty(it.toString())) -1 else it.toString().trim().toInt()
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var etMinFloorTotal: EditText = itemView.findViewById(R.id.etMinFloorTotal)
        var etMaxFloorTotal: EditText = itemView.findViewById(R.id.etMaxFloorTotal)
    }

}
