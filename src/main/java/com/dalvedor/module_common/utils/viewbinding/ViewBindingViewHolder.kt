/*
 * Wraps a generated view binding as a RecyclerView holder, exposing the binding and its context,
 * plus a position that can be shifted past BaseQuickAdapter header rows.
 */
package com.dalvedor.module_common.utils.viewbinding

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

open class ViewBindingViewHolder<out T : ViewBinding>(
    val viewBinding: T
) : BaseViewHolder(viewBinding.root) {
    val adapterLayoutPosition: Int
        get() = if (layoutPosition < 0) bindingAdapterPosition else layoutPosition

    fun getListPosition(adapter: RecyclerView.Adapter<*>? = bindingAdapter): Int {
        // Example: layout position 5 with 2 header layouts gives list index 3; any other adapter
        // type yields -1.
        return if (adapter is BaseQuickAdapter<*, *>) (adapterLayoutPosition - adapter.run { headerLayoutCount }) else -1
    }

    val context: Context get() = itemView.context
}
