/*
 * Shows search-match strings in a RecyclerView and colors the first place where each one contains
 * the current keyword in the theme color. setData stores the keyword together with the rows, so
 * every rebind highlights against the same keyword. A tapped row's string goes to the
 * OnItemClickListener.
 */
package com.dalvedor.module.biz.find.individual.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.find.R

class IndividualMatchAdapter : RecyclerView.Adapter<IndividualMatchAdapter.VH>() {
    var list: MutableList<String> = mutableListOf()
    lateinit var listener: OnItemClickListener
    var keyword: String = ""

    fun setData(list: List<String>, keyword: String) {
        this.keyword = keyword
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflate =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.module_find_item_individual_match, parent, false)
        return VH(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val text = list[position]
        val matching: TextView = holder.itemView.findViewById(R.id.mTvMatching)
        // Only the first occurrence is colored: for "north road" with keyword "road", index is 6
        // and the span covers 6 to 10.
        val index = text.indexOf(keyword)
        if (index != -1) {
            // Highlight the matched keyword in the theme color
            val ss = SpannableString(text)
            val dynamicDrawableSpan =
                ForegroundColorSpan(
                    ContextCompat.getColor(holder.itemView.context, R.color.theme_color)
                )
            ss.setSpan(dynamicDrawableSpan, index, index + keyword.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            matching.text = ss
        } else {
            // Setting plain text also drops any span left from the view's earlier bind.
            matching.text = text
        }
        holder.itemView.setOnClickListener {
            // Skips the click when the position captured at bind time is past the end of a list
            // that has since shrunk.
            if (list.size <= position) return@setOnClickListener
            listener.onItemClick(list[position]) }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
    interface OnItemClickListener {
        fun onItemClick(content: String)
    }
}
