package com.dalvedor.module_common.utils.viewbinding

import androidx.viewbinding.ViewBinding

/**
 * Row of a ViewBindingMultiItemQuickAdapter; viewBinding is of the class registered for its type.
 */
class MultiViewBindingViewHolder(viewBinding: ViewBinding) : ViewBindingViewHolder<ViewBinding>(viewBinding)
