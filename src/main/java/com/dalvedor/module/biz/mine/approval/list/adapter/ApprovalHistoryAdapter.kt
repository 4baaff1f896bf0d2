/*
 * Lists previously searched keywords and passes a tapped keyword to a callback. setData replaces
 * the adapter's own list and redraws. Each row shows its Keyword and, on click, hands that same
 * string to the listener.
 */
package com.dalvedor.module.biz.mine.approval.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.entity.KeywordHistoryEntity

class ApprovalHistoryAdapter : RecyclerView.Adapter<ApprovalHistoryAdapter.VH>() {

    val list: MutableList<KeywordHistoryEntity> = mutableListOf()

    /**
     * Copies the entries into this adapter's list, so later additions to or removals from the
     * caller's list are not seen until setData runs again.
     */
    fun setData(list: MutableList<KeywordHistoryEntity>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.module_mine_item_approval_history, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        vh.itemView.findViewById<TextView>(R.id.mTvHistory).text = list[position].Keyword
        vh.itemView.setOnClickListener {
            listener.onItemClick(list[position].Keyword)
        }
    }

    /**
     * setOnItemClickListener must be called before any row is clicked; reading this unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClick(text: String)
    }

    /**
     * Wraps a Kotlin lambda in the OnItemClickListener interface so callers can pass a plain
     * function.
     */
    fun setOnItemClickListener(listener: (String) -> Unit) {
        this.listener = object : OnItemClickListener {
            override fun onItemClick(text: String) {
                listener(text)
            }
        }
    }
}
