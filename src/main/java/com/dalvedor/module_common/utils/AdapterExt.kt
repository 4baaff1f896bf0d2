/*
 * Extension functions for BaseQuickAdapter: a time-gated item click, child clicks routed by a
 * string tag, and position helpers for data indices. Tagged child views look up their adapter's
 * listener in a weak map only when clicked, so the listener can be registered before or after
 * convert binds the views.
 */
package com.dalvedor.module_common.utils

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import java.util.WeakHashMap

/**
 * Listeners of the tagged child views, per adapter.
 */
private val childClickListeners = WeakHashMap<BaseQuickAdapter<*, *>, (View, ViewBindingViewHolder<*>, String) -> Unit>()
/**
 * Weak keys mean these maps do not keep an adapter alive on their own.
 */
private val childLongClickListeners = WeakHashMap<BaseQuickAdapter<*, *>, (View, ViewBindingViewHolder<*>, String) -> Unit>()

/**
 * 防抖的 item 点击，position 为 data 中的位置
 */
fun BaseQuickAdapter<*, *>.setOnItemShakeLessClickListener(clickInterval: Long = 500L, block: (View, Int) -> Unit) {
    // Captured by the listener, so each call to this function starts its own interval.
    var lastClickTime = 0L
    setOnItemClickListener { _, view, position ->
        if (System.currentTimeMillis() - lastClickTime >= clickInterval) {
            lastClickTime = System.currentTimeMillis()
            block(view, position)
        }
    }
}

/**
 * 在 convert 中为子 view 设置带 tag 的点击，由 setOnItemChildClickWithTagListener 接收
 */
fun BaseQuickAdapter<*, *>.setItemChildTagClick(view: View, holder: ViewBindingViewHolder<*>, tag: String) {
    // The listener is looked up when the click happens; with none registered, the click does
    // nothing.
    view.setOnShakeLessClickListener { childClickListeners[this]?.invoke(it, holder, tag) }
}

fun BaseQuickAdapter<*, *>.setItemChildTagLongClick(view: View, holder: ViewBindingViewHolder<*>, tag: String) {
    view.setOnLongClickListener {
        // Returning false when no listener is set leaves the long press unconsumed.
        val listener = childLongClickListeners[this] ?: return@setOnLongClickListener false
        listener(it, holder, tag)
        true
    }
}

fun BaseQuickAdapter<*, *>.setOnItemChildClickWithTagListener(listener: (View, ViewBindingViewHolder<*>, String) -> Unit) {
    // Registering again replaces the previous listener for this adapter.
    childClickListeners[this] = listener
}

fun BaseQuickAdapter<*, *>.setOnItemChildLongClickWithTagListener(listener: (View, ViewBindingViewHolder<*>, String) -> Unit) {
    childLongClickListeners[this] = listener
}

/**
 * position 为 data 中的位置，刷新时加上头部数量
 */
fun BaseQuickAdapter<*, *>.notifyItemListChanged(position: Int) {
    // For example, with 1 header, data position 3 refreshes adapter position 4.
    notifyItemChanged(position + headerLayoutCount)
}

fun BaseQuickAdapter<*, *>.notifyItemListRemoved(position: Int) {
    // Goes through the adapter's remove, which changes the data as well as notifying.
    remove(position)
}
