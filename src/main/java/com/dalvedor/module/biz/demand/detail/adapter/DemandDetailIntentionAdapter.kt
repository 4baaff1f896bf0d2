/*
 * Shows a list of strings as rows, each followed by the "、" separator except the last, so together
 * they read as one enumerated list. setData replaces the whole list, and clicks are reported by
 * row position through a listener set with setOnItemClickListener.
 */
package com.dalvedor.module.biz.demand.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.demand.R

class DemandDetailIntentionAdapter : RecyclerView.Adapter<DemandDetailIntentionAdapter.VH>(){
    var listener:OnItemClickListener?=null
    val list=mutableListOf<String>()

    fun setData(list: List<String>) {
        this.list.clear()
        this.list.addAll(list)
        // A full refresh is needed because the separator depends on which row is last, so a
        // changed size alters earlier rows too.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context).inflate(R.layout.module_demand_item_detail_intention,parent,false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        // For ["A","B","C"] the rows show "A、", "B、" and "C".
        vh.itemView.findViewById<TextView>(R.id.mTvCommunity).text=if(position==itemCount-1)list[position] else list[position]+"、"

        vh.itemView.setOnClickListener {
            // The position is captured at bind time. With no listener set, the click does nothing.
            listener?.onItemClick(position)
        }
    }

    /**
     * The lambda is wrapped in an OnItemClickListener object, and each call replaces the previous
     * listener.
     */
    inline fun setOnItemClickListener(crossinline it: (Int) -> Unit) {
        listener= object :OnItemClickListener{
            override fun onItemClick(position: Int) {
               it.invoke(position)
            }
        }
    }


    interface OnItemClickListener{
        fun onItemClick(position: Int)
    }


    class VH(itemView: View):RecyclerView.ViewHolder(itemView)
}
