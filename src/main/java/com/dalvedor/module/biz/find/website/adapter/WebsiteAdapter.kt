/*
 * Shows WebsiteBean items in the platform's two-line list row: the name on the first line and the
 * URL on the second. setDate replaces the contents and redraws every row.
 */
package com.dalvedor.module.biz.find.website.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.sdk.domain.model.WebsiteBean

/**
 * 个人房源来源网站：每行显示网站名和网址
 */
class WebsiteAdapter : RecyclerView.Adapter<WebsiteAdapter.VH>() {
    var list: MutableList<WebsiteBean> = mutableListOf()

    fun setDate(list: List<WebsiteBean>) {
        // Copies the items into the adapter's own list, so later changes to the caller's list
        // aren't shown.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflate =
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_2, parent, false)
        return VH(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // text1 and text2 are the two TextViews of simple_list_item_2, looked up again on every
        // bind.
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = list[position].WebName
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = list[position].WebURL
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
