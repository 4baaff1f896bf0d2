/*
 * Shows a list of image tags as text labels in an adapter-backed view and highlights the tag whose
 * key matches the current selection. The selection lives in one field, which is set at
 * construction and replaced through setSelectTag. Replacing it redraws every row. Rows reuse
 * inflated views by storing a holder in each view's tag.
 */
package com.dalvedor.soft.android.imagebrowse

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalvedor.module.sdk.domain.entity.HouseImageTags
import com.dalvedor.soft.android.Presentation.R

class HouseImageTagAdapter(val context: Context, selectTag: HouseImageTags?, private val tags: List<HouseImageTags>) : BaseAdapter() {

    private var selectTag: HouseImageTags? = selectTag

    /**
     * Notifying the data set change makes every visible row run getView again, so the old
     * highlight is cleared and the new one is drawn.
     */
    fun setSelectTag(selectTag: HouseImageTags?) {
        this.selectTag = selectTag
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): HouseImageTags {
        return tags[position]
    }

    /**
     * The id is just the position, so it identifies a row only while the list stays the same.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return tags.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder

        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(com.dalvedor.soft.android.Presentation.R.layout.item_grid_house_image_tag_new, parent, false)
            // The holder keeps the found TextView, so a recycled row skips findViewById.
            holder = ViewHolder(view!!.findViewById(com.dalvedor.soft.android.Presentation.R.id.tvTag));
            view.tag = holder;
        } else {
            holder = view.tag as ViewHolder
        }

        holder.textView.text = tags[position].name
        // Matching is by pkHouseImageTag, not by instance, so an equal tag built elsewhere is
        // still highlighted. Both branches set the color and background because a recycled view
        // still carries the previous row's styling.
        if (tags[position].pkHouseImageTag == selectTag?.pkHouseImageTag) {
            holder.textView.setTextColor(ContextCompat.getColor(context, com.dalvedor.dynamic.R.color.color_CFF_blue))
            holder.textView.background = ContextCompat.getDrawable(context, com.dalvedor.soft.android.Presentation.R.drawable.bg_rectangle_blue_6ff_2r)
        } else {
            holder.textView.setTextColor(ContextCompat.getColor(context, com.dalvedor.dynamic.R.color.color_223_black))
            holder.textView.background = ContextCompat.getDrawable(context, com.dalvedor.soft.android.Presentation.R.drawable.bg_rectangle_gray_f7f_4r)
        }

        return view
    }

    class ViewHolder(val textView: TextView) {

    }
}
