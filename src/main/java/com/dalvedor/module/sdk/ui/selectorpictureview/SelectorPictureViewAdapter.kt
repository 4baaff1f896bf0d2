/*
 * Binds each image path to a thumbnail with a default placeholder and a delete button that reports
 * clicks with TAG_DELETE. The isShow flag, set by the owning view before new data arrives, hides
 * delete buttons for read-only display.
 */
package com.dalvedor.module.sdk.ui.selectorpictureview

import android.view.View
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.databinding.ItemSelectorPictureViewBinding
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class SelectorPictureViewAdapter : ViewBindingQuickAdapter<ItemSelectorPictureViewBinding, String>() {
    companion object {
        const val TAG_DELETE = "delete"
    }

    private var isShow = false

    override fun convert(holder: ViewBindingViewHolder<ItemSelectorPictureViewBinding>, item: String) {
        holder.viewBinding.run {
            ivImage.loadUrl(item,R.drawable.icon_house_default)
            // Read at bind time, so a change reaches only rows bound later, which is why setImages
            // sets it before setNewData.
            btnDelete.visibility = if (isShow) View.GONE else View.VISIBLE
            setItemChildTagClick(btnDelete, holder, TAG_DELETE)
        }
    }

    fun isShow(isShow: Boolean){
        this.isShow = isShow
    }

}
