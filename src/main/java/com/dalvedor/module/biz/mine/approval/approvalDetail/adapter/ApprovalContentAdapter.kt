/*
 * Lists approval content strings one per row, with an arrow whose visibility depends on the
 * approval type stored by setType.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.adapter

import androidx.core.view.isVisible
import com.dalvedor.module.biz.mine.databinding.LayoutItemApprovalContentBinding
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class ApprovalContentAdapter :
        ViewBindingQuickAdapter<LayoutItemApprovalContentBinding, String>() {

    /**
     * Stays -1 until setType is called; -1 falls to the else branch, so only the first row shows
     * the arrow.
     */
    private var type = -1

    override fun convert(
            holder: ViewBindingViewHolder<LayoutItemApprovalContentBinding>,
            item: String
    ) {
        holder.viewBinding.run {
            tvContent.text = item
            // These types never show the arrow; otherwise only the first row does
            ivArrow.isVisible =
                    when (type) {
                        10, 11, 13, 14, 18, 19, 22, 24 -> false
                        else -> holder.adapterLayoutPosition == 0
                    }
        }
    }

    /**
     * Only stores the type; rows already bound keep their arrow until they are rebound.
     */
    fun setType(type: Int) {
        this.type = type
    }
}
