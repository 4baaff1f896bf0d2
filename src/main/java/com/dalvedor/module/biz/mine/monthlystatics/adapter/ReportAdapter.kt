/*
 * Shows a list of arbitrary items as single lines of text for a dropdown, marking one selected row
 * in the theme colour. Text comes from an optional RxJava Function or, without one, from each
 * item's toString. Row clicks are passed to an AdapterView.OnItemClickListener with the position
 * as both position and id. The adapter keeps and mutates the list it was given, and refreshData or
 * setSelectedItem redraw every row.
 */
package com.dalvedor.module.biz.mine.monthlystatics.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.mine.R

import io.reactivex.functions.Function

class ReportAdapter<T>(private var data: MutableList<T>, itemClickListener: AdapterView.OnItemClickListener) : RecyclerView.Adapter<ReportAdapter.ViewHolder>() {

    private var itemClickListener: AdapterView.OnItemClickListener? = itemClickListener
    /**
     * Stays null with the two-argument constructor, which makes rows fall back to toString.
     */
    private var textShowFunc: Function<T, String>? = null

    constructor(data: MutableList<T>, textShowFunc: Function<T, String>, itemClickListener: AdapterView.OnItemClickListener) : this(data, itemClickListener) {
        this.textShowFunc = textShowFunc
    }

    /**
     * Starts at 0, so the first row is highlighted until setSelectedItem is called.
     */
    private var selectedItem: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.module_mine_dropdown_secondlist, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: T = data!![position]
        if (textShowFunc != null) {
            try {
                // If the function throws, the exception is printed and the text view keeps
                // whatever it held before.
                holder.textView.text = textShowFunc!!.apply(item)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            holder.textView.text = item.toString()
        }
        // Every bind sets the colour either way so recycled rows do not keep an old highlight.
        if (position == selectedItem) {
            holder.textView.setTextColor(holder.textView.context.resources.getColor(R.color.theme_color))
        } else {
            holder.textView.setTextColor(holder.textView.context.resources.getColor(R.color.text_black))
        }
        if (itemClickListener != null) {
            // The listener gets a null parent and the text view as the clicked view; the position
            // is the one captured at bind time.
            holder.itemView.setOnClickListener { itemClickListener!!.onItemClick(null, holder.textView, position, position.toLong()) }
        }
        // The last row hides its divider, all others show it.
        if (position == data!!.size - 1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
    }

    /**
     * Clears and refills the list held since construction, which is the caller's own list object,
     * then redraws everything.
     */
    fun refreshData(data: MutableList<out T>) {
        this.data!!.clear()
        this.data!!.addAll(data)
        notifyDataSetChanged()
    }

    fun setSelectedItem(selectedItem: Int) {
        this.selectedItem = selectedItem
        // A full redraw recolours both the old and the new selected row.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (data == null) 0 else data!!.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.simple_text)
        var divider: View = itemView.findViewById(R.id.divider)
    }
}
