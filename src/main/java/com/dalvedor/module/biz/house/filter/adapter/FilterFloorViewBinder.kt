/*
 * Binds a FilterFloor item to two text fields for the minimum and maximum floor and writes what
 * the user types back into that item. The text listeners are attached once per holder in
 * onCreateViewHolder and write only through holder.mItem. onBindViewHolder clears mItem before
 * filling the fields and sets it again afterwards, so its own setText calls cannot write into an
 * item. An empty field is stored as -1, and any stored value of 0 or below is shown as an empty
 * field.
 */
package com.dalvedor.module.biz.house.filter.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.model.FilterFloor
import com.dalvedor.module.sdk.extensions.addAfterTextChangedListener
import me.drakeet.multitype.ItemViewBinder

class FilterFloorViewBinder : ItemViewBinder<FilterFloor, FilterFloorViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.module_house_item_filter_floor, parent, false)
        val holder = ViewHolder(view)

        holder.mEtMinFloor.addAfterTextChangedListener {
            // Typed text is trimmed and parsed, so "12" stores 12; an empty field stores -1.
            holder.mItem?.minFloor = if (!TextUtils.isEmpty(it.toString())) {
                it.toString().trim().toInt()
            } else -1
        }

        holder.mEtMaxFloor.addAfterTextChangedListener {
            holder.mItem?.maxFloor = if (!TextUtils.isEmpty(it.toString())) {
                it.toString().trim().toInt()
            } else -1
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FilterFloor) {
        // While mItem is null the listeners' safe calls do nothing, so neither the previous item
        // nor this one is changed by the setText calls below.
        holder.mItem = null
        // Both -1 (unset) and 0 show as an empty field, so either one is stored back as -1 if the
        // user edits the field.
        holder.mEtMinFloor.setText(if (item.minFloor <= 0) "" else item.minFloor.toString())

        holder.mEtMaxFloor.setText(if (item.maxFloor <= 0) "" else item.maxFloor.toString())
        // Only from here on does user typing update this item.
        holder.mItem = item
    }

    /**
     * The 实体数据类对应的 ViewHolder
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mEtMinFloor: EditText = itemView.findViewById(R.id.et_min_floor)
        var mEtMaxFloor: EditText = itemView.findViewById(R.id.et_max_floor)
        /**
         * Null between binds; the listeners write to whatever item this points to when they fire.
         */
        var mItem: FilterFloor? = null
    }
}
