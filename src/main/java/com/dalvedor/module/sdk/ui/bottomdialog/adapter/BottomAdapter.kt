/*
 * Shows a list of strings as the rows of a bottom dialog: one inflated row per string, a divider
 * under every row except the last, and each tap reported to a listener by row position.
 */
package com.dalvedor.module.sdk.ui.bottomdialog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.sdk.R

/**
 * The list is read on every count query and bind, so each row shows the string at its own index.
 */
class BottomAdapter(var list: List<String>) : RecyclerView.Adapter<BottomAdapter.VH>() {
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.module_sdk_item_bottom_dialog, parent, false)
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(vh: VH, position: Int) {
        vh.itemView.findViewById<TextView>(R.id.mTvName).text = list[position]
        // The divider is hidden on the last item
        vh.itemView.findViewById<View>(R.id.viewLine).isVisible = position < list.size - 1
        vh.itemView.setOnClickListener {
            // The position passed on is the one captured when this row was bound.
            listener.onItemClick(position)
        }
    }

    /**
     * This must be assigned before any row is tapped, because the click handler reads it and
     * reading an unassigned lateinit property throws.
     */
    lateinit var listener: OnItemClickListener

    interface OnItemClickListener {
        /**
         * itemPosition is an index into the adapter's list.
         */
        fun onItemClick(itemPosition: Int)
    }
}
