/*
 * Shows feedback labels as a multi-select list. The selection is kept as row positions in index.
 * onBindViewHolder reads it to style each row, and each row's click handler toggles it, reports
 * the label with an added or removed flag, then rebinds every row. initIndex clears the selection.
 */
package com.dalvedor.module.biz.mine.feedback.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R

class FeedbackLabelAdapter : RecyclerView.Adapter<FeedbackLabelAdapter.VH>() {

    private val list = mutableListOf<String>()
    var listener: OnItemClickListener? = null
    /**
     * Positions of the selected rows, not label texts; of the methods here, only initIndex empties
     * it.
     */
    private var index = mutableListOf<Int>()

    /**
     * Replaces the labels rather than appending to them.
     */
    fun addData(list: List<String>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackLabelAdapter.VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.module_mine_item_feedback_label, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(vh: FeedbackLabelAdapter.VH, position: Int) {
        vh.itemView.findViewById<TextView>(R.id.mTvType).text = list[position]
        vh.itemView.findViewById<TextView>(R.id.mTvType).setTextColor(
            ContextCompat.getColor(
                vh.itemView.context,
                if (index.contains(position)) R.color.theme_color else R.color.color_223_black
            )
        )
        vh.itemView.findViewById<TextView>(R.id.mTvType).setBackgroundResource(
            if (index.contains(position)) {
                R.drawable.shape_solid_eff_blue_corners_2
            } else {
                R.drawable.shape_solid_f7f7f7_gray_corners_2
            }
        )

        vh.itemView.setOnClickListener {
            // An unselected row is added and reported with true; clicking it again removes it and
            // reports false.
            if (!index.contains(position)) {
                index.add(position)
                listener?.onItemClick(true, list[position])
            } else {
                // On a MutableList<Int> this removes the value equal to position, not the element
                // at that index.
                index.remove(position)
                listener?.onItemClick(false, list[position])
            }
            notifyDataSetChanged()
        }
    }

    fun initIndex() {
        index.clear()
        notifyDataSetChanged()
    }

    /**
     * Wraps the lambda in an OnItemClickListener, replacing any listener set earlier.
     */
    fun setOnItemClickListener(it: (Boolean, String) -> Unit) {
        this.listener = object : OnItemClickListener {
            override fun onItemClick(isAdd: Boolean, label: String) {
                it.invoke(isAdd, label)
            }
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClickListener {
        fun onItemClick(isAdd: Boolean, label: String)
    }
}
