/*
 * Maps each item type to a ViewBinding class and inflates that class for rows of that type;
 * binding data by type is left to subclasses.
 */
package com.dalvedor.module_common.utils.viewbinding

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Multi-type adapter: each item type has its own ViewBinding class, registered with addItemType.
 */
abstract class ViewBindingMultiItemQuickAdapter<T : MultiItemEntity>(data: MutableList<T>? = null) :
    BaseMultiItemQuickAdapter<T, MultiViewBindingViewHolder>(data) {

    private val bindings = SparseArray<Class<out ViewBinding>>()

    protected fun addItemType(type: Int, clazz: Class<out ViewBinding>) {
        bindings.put(type, clazz)
    }

    /**
     * Every viewType must be registered first. The SparseArray lookup has no fallback and yields
     * null for an unknown type.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): MultiViewBindingViewHolder =
        MultiViewBindingViewHolder(
            ViewBindingHelper.inflate(bindings.get(viewType), LayoutInflater.from(parent.context), parent, false)
        )
}
