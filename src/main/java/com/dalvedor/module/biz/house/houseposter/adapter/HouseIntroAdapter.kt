/*
 * Shows a list of strings as a single-choice list. index holds the selected position, and each
 * bind checks only the row at index. A row tap moves index there, calls listener.onItemClick and
 * rebinds every row so the old check clears. listener is lateinit, so it must be set before any
 * row is tapped.
 */
package com.dalvedor.module.biz.house.houseposter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R

class HouseIntroAdapter(var list: List<String>) : RecyclerView.Adapter<HouseIntroAdapter.VH>() {

    lateinit var listener: OnItemClickListener

    /**
     * Starts at 0, so the first row is checked until another is picked. A value outside the list
     * leaves no row checked.
     */
    internal var index = 0

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.module_house_item_edit_intro, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        vh.itemView.findViewById<TextView>(R.id.mTvIntro).text = list[position]
        vh.itemView.findViewById<CheckBox>(R.id.mCbIntro).isChecked = position == index

        // The checkbox ignores touches, so only the row click changes the selection.
        vh.itemView.findViewById<CheckBox>(R.id.mCbIntro).isClickable = false

        vh.itemView.setOnClickListener {
            index = vh.adapterPosition
            listener.onItemClick()
            notifyDataSetChanged()
        }
    }

    interface OnItemClickListener {
        fun onItemClick()
    }
}
