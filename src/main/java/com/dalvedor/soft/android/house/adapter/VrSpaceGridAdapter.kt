/*
 * Binds house image tags into a grid, showing each tag's name in the tvTag view. Every cell gets
 * the same dark grey text and grey borderless background, because convert ignores position and
 * keeps no selection state.
 */
package com.dalvedor.soft.android.house.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.dalvedor.module.sdk.domain.entity.HouseImageTags
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.userdefinedControls.CommonRecyclerViewAdapter
import com.dalvedor.soft.android.userdefinedControls.RecyclerViewHolder

class VrSpaceGridAdapter(val context: Context, data: List<HouseImageTags>, itemLayoutId: Int) :
    CommonRecyclerViewAdapter<HouseImageTags>(context, data, itemLayoutId) {

    override fun convert(holder: RecyclerViewHolder, item: HouseImageTags, position: Int) {
        holder.setText(R.id.tvTag, item.name)
        holder.setTextColor(
            R.id.tvTag,
            ContextCompat.getColor(context, com.dalvedor.dynamic.R.color.textcolor_darkgray)
        )
        // The style is set again on each bind, so a recycled cell always ends up with the same
        // look.
        holder.setBackgroundResource(R.id.tvTag, R.drawable.bg_rectangle_gray_no_stroke)
    }

}
