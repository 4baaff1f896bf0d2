/*
 * Wraps a CommonRecyclerViewAdapter and adds an optional single header row before its items and an
 * optional footer row after them. getItemViewType maps each position to an ItemType ordinal.
 * onCreateViewHolder wraps the fixed header or footer view for those types and hands NORMAL to the
 * inner adapter. onBindViewHolder shifts the position back by one when a header is shown. A footer
 * must be set before it is enabled, because the lateinit views are read when their rows are
 * created.
 */
package com.dalvedor.soft.android.house

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.soft.android.userdefinedControls.CommonRecyclerViewAdapter
import com.dalvedor.soft.android.userdefinedControls.RecyclerViewHolder

class HFAdapterWrapper(val mAdapter: CommonRecyclerViewAdapter<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mHeaderEnable: Boolean = false
    private var mFooterEnable: Boolean = false
    private lateinit var mHeaderView: View
    private lateinit var mFooterView: View

    private fun setHeaderEnable(headerEnable: Boolean) {
        mHeaderEnable = headerEnable
    }

    fun setFooterEnable(footerEnable: Boolean) {
        mFooterEnable = footerEnable
    }

    /**
     * Does not call notifyDataSetChanged, unlike setFooterView.
     */
    fun setHeaderView(headerView: View) {
        mHeaderView = headerView
        setHeaderEnable(true)
    }

    fun setFooterView(footerView: View) {
        mFooterView = footerView
        setFooterEnable(true)
        notifyDataSetChanged()
    }

    enum class ItemType {
        HEADER, NORMAL, FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == ItemType.HEADER.ordinal -> {
                object : RecyclerView.ViewHolder(mHeaderView) {}
            }
            viewType == ItemType.FOOTER.ordinal -> {
                object : RecyclerView.ViewHolder(mFooterView) {}
            }
            else -> {//ItemType.NORMAL
                // For item rows the NORMAL ordinal (1) arrives as viewType, so the inner adapter
                // never receives view types of its own.
                @Suppress("UNCHECKED_CAST")
                (mAdapter as CommonRecyclerViewAdapter<Any>).onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun getItemCount(): Int {
        var count = 0
        if (mHeaderEnable) {
            count++
        }
        if (mFooterEnable) {
            count++
        }
        // Example: 3 items with header and footer gives 5 rows, with the header at 0, items at 1-3
        // and the footer at 4.
        return mAdapter.itemCount + count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mHeaderEnable && position == 0) {
            return
        }
        if (mHeaderEnable && mFooterEnable && position == itemCount - 1) {
            return
        }
        if (mFooterEnable && position == itemCount - 1) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        (mAdapter as CommonRecyclerViewAdapter<Any>).onBindViewHolder(holder as RecyclerViewHolder, if (mHeaderEnable) position - 1 else position)
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                if (mHeaderEnable) {
                    ItemType.HEADER.ordinal
                } else if (mAdapter.itemCount > 0) {
                    ItemType.NORMAL.ordinal
                } else {
                    // With no header and an empty inner adapter, the only row is the footer.
                    ItemType.FOOTER.ordinal
                }
            }
            itemCount - 1 -> {
                if (mFooterEnable) {
                    ItemType.FOOTER.ordinal
                } else {
                    ItemType.NORMAL.ordinal
                }
            }
            else -> {
                ItemType.NORMAL.ordinal
            }
        }
    }

}
