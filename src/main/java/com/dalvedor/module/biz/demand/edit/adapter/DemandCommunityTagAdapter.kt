/*
 * Shows an editable list of tag strings in a RecyclerView. Callers either append one tag or
 * replace the whole list. Each row's delete icon removes that entry, redraws every row and then
 * tells the optional delete listener.
 */
package com.dalvedor.module.biz.demand.edit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.demand.R

class DemandCommunityTagAdapter : RecyclerView.Adapter<DemandCommunityTagAdapter.VH>() {
    /**
     * Backing store read by getItemCount and onBindViewHolder. It is public, so changes made from
     * outside appear only after a notify call.
     */
    val list = ArrayList<String>()
    var listener: OnItemDeleteListener? = null

    fun addTag(tag: String) {
        list.add(tag)
        notifyDataSetChanged()
    }

    /**
     * Replaces rather than appends: the old entries are cleared before the new ones are copied in.
     */
    fun addList(list: List<String>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflate =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.module_demand_item_intention_tag, parent, false)
        return VH(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        vh.itemView.findViewById<TextView>(R.id.mTvIntention).text = list[position]
        vh.itemView.findViewById<ImageView>(R.id.mIvDelete).setOnClickListener {
            // Removes by the position captured at bind time. notifyDataSetChanged rebinds every
            // row, so later rows get their shifted positions, and the listener fires after the
            // list is already shorter.
            list.removeAt(position)
            notifyDataSetChanged()

            listener?.onDeleteListener()
        }
    }

    /**
     * Wraps the lambda in an OnItemDeleteListener and replaces any listener set before.
     */
    fun setOnItemDeleteListener(it: () -> Unit) {
        listener = object : OnItemDeleteListener {
            override fun onDeleteListener() {
                it.invoke()
            }
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
    interface OnItemDeleteListener {
        fun onDeleteListener()
    }
}
