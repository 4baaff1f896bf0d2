/*
 * Binds attachment rows through the view-binding adapter base. Each AttachmentModel's path becomes
 * an image load into ivImage, with a house placeholder, and a video marker is shown for any
 * non-zero type.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.adapter

import androidx.core.view.isVisible
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.approval.approvalDetail.model.AttachmentModel
import com.dalvedor.module.biz.mine.databinding.LayoutItemApprovalAttachmentBinding
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class ApprovalAttachmentAdapter :
    ViewBindingQuickAdapter<LayoutItemApprovalAttachmentBinding, AttachmentModel>() {

    override fun convert(
        holder: ViewBindingViewHolder<LayoutItemApprovalAttachmentBinding>,
        item: AttachmentModel
    ) {
        holder.viewBinding.run {
            ivImage.loadUrl(
                if (item.path.startsWith("group")) {
                    Constants.FILE_SERVER + item.path
                } else {
                    item.path
                },
                R.drawable.ic_house_default
            )
            ivVideo.isVisible = item.type != 0
        }
    }
}
