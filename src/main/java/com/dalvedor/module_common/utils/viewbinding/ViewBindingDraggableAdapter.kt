package com.dalvedor.module_common.utils.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseItemDraggableAdapter

/**
 * Draggable BaseItemDraggableAdapter whose rows are built from the ViewBinding type argument VB;
 * call enableDragItem to let a long press reorder the rows.
 */
abstract class ViewBindingDraggableAdapter<VB : ViewBinding, T>(data: MutableList<T>? = null) :
    BaseItemDraggableAdapter<T, ViewBindingViewHolder<VB>>(data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<VB> =
        ViewBindingViewHolder(
            ViewBindingHelper.getViewBindingInstance(this, LayoutInflater.from(parent.context), parent, false)
        )
}
