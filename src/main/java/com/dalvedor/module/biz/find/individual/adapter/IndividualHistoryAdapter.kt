/*
 * Backs a RecyclerView of plain history strings, one text row each, and passes the clicked row's
 * string to an OnItemClickListener. The caller fills it through setData or empties it with clear,
 * and both redraw the whole list.
 */
package com.dalvedor.module.biz.find.individual.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.find.R

class IndividualHistoryAdapter : RecyclerView.Adapter<IndividualHistoryAdapter.VH>() {
    var list: MutableList<String> = mutableListOf()
    /**
     * Must be assigned before any row is clicked, because the click handler reads it with no
     * check.
     */
    lateinit var listener: OnItemClickListener
    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not alter the rows.
     */
    fun setData(list: List<String>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflate =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.module_find_item_individual_history, parent, false)
        return VH(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.mTvHistory).text = list[position]
        holder.itemView.setOnClickListener { listener.onItemClickListener(list[position]) }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
    interface OnItemClickListener {
        fun onItemClickListener(content: String)
    }
}
