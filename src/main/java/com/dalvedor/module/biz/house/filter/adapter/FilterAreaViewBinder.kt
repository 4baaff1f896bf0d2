/*
 * Binds a FilterArea item to a row with two number fields, a minimum and a maximum, and writes
 * each edit straight back into that same item. Each EditText keeps its current TextWatcher in its
 * view tag. When a holder is recycled, the next bind can then detach the previous item's watcher
 * before calling setText. Without that step, the new text would be written into the old item, and
 * watchers would pile up on the field.
 */
package com.dalvedor.module.biz.house.filter.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.model.FilterArea
import me.drakeet.multitype.ItemViewBinder

class FilterAreaViewBinder : ItemViewBinder<FilterArea, FilterAreaViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view: View = inflater.inflate(R.layout.module_house_item_filter_area, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FilterArea) {

        // The old watcher must be removed before the setText below, or that setText would fire it
        // and overwrite the previous item's minArea.
        if (holder.mEtMinArea.tag is TextWatcher) {
            holder.mEtMinArea.removeTextChangedListener(holder.mEtMinArea.tag as TextWatcher)
        }

        // Zero or negative values show as an empty field: a minArea of -1 gives "", and 80 gives
        // "80".
        holder.mEtMinArea.setText(if (item.minArea <= 0) "" else item.minArea.toString())
        val minAreaWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text stores -1, which the bind step shows as an empty field again. Text
                // such as "120" is trimmed and parsed to 120.
                item.minArea = if (!TextUtils.isEmpty(s.toString())) {
                    s.toString().trim().toInt()
                } else {
                    -1
                }
            }
        }

        holder.mEtMinArea.addTextChangedListener(minAreaWatcher)
        // The watcher is kept in the tag so the next bind of this holder can find and remove it.
        holder.mEtMinArea.tag = minAreaWatcher

        // The max field follows the same remove, set text, attach and tag order as the min field.
        if (holder.mEtMaxArea.tag is TextWatcher) {
            holder.mEtMaxArea.removeTextChangedListener(holder.mEtMaxArea.tag as TextWatcher)
        }

        holder.mEtMaxArea.setText(if (item.maxArea <= 0) "" else item.maxArea.toString())
        val maxAreaWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                item.maxArea = if (!TextUtils.isEmpty(s.toString())) {
                    s.toString().trim().toInt()
                } else {
                    -1
                }
            }
        }
        holder.mEtMaxArea.addTextChangedListener(maxAreaWatcher)
        holder.mEtMaxArea.tag = maxAreaWatcher
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both fields are looked up once when the holder is created and reused on every bind.
         */
        var mEtMinArea: EditText = itemView.findViewById(R.id.et_min_area)
        var mEtMaxArea: EditText = itemView.findViewById(R.id.et_max_area)
    }
}
