/*
 * Lets a subclass name its row binding only as the type argument VB. Each new row inflates that
 * class against the parent without attaching it, since the RecyclerView attaches rows itself.
 */
package com.dalvedor.module_common.utils.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * BaseQuickAdapter whose rows are built from the ViewBinding type argument VB.
 */
abstract class ViewBindingQuickAdapter<VB : ViewBinding, T>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, ViewBindingViewHolder<VB>>(data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<VB> =
        ViewBindingViewHolder(
            ViewBindingHelper.getViewBindingInstance(this, LayoutInflater.from(parent.context), parent, false)
        )
}
