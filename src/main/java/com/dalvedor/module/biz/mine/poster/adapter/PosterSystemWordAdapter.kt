/*
 * Shows a single-choice list of strings in which only the row at `index` has its checkbox ticked.
 * Tapping a row moves `index` there and rebinds every row, and `getSelectText` returns the string
 * at `index`.
 */
package com.dalvedor.module.biz.mine.poster.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R

class PosterSystemWordAdapter : RecyclerView.Adapter<PosterSystemWordAdapter.VH>() {
    private val list = mutableListOf<String>()
    /**
     * Starts at 0, so the first row is selected by default. `setData` does not reset it.
     */
    private var index = 0

    fun setData(list: List<String>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.module_mine_item_poster_system_word, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        vh.itemView.findViewById<CheckBox>(R.id.mCbWord).isChecked = position == index
        // Keeps the checkbox from toggling itself, so its state comes only from `index`.
        vh.itemView.findViewById<CheckBox>(R.id.mCbWord).isClickable = false
        vh.itemView.findViewById<TextView>(R.id.mTvText).text = list[position]
        vh.itemView.setOnClickListener {
            // Reads the holder's position at tap time instead of the position captured at bind
            // time.
            index = vh.adapterPosition
            notifyDataSetChanged()
        }
    }

    /**
     * Throws when the list is empty or `index` is past its end.
     */
    fun getSelectText(): String {
        return list[index]
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
