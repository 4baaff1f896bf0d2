/*
 * Renders a list of SmartKey items one row each, showing only each key's lockName in the row's
 * tvLock text view.
 */
package com.dalvedor.module.biz.mine.smartlock.adapter

import com.dalvedor.module.biz.mine.databinding.ItemSelectSmartLockBinding
import com.dalvedor.module.sdk.net.apis.key.entity.SmartKey
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class SelectSmartLockAdapter : ViewBindingQuickAdapter<ItemSelectSmartLockBinding, SmartKey>() {

    override fun convert(
        holder: ViewBindingViewHolder<ItemSelectSmartLockBinding>,
        item: SmartKey
    ) {
        // Only the name is written, so every other SmartKey field is ignored by this row.
        holder.viewBinding.tvLock.text = item.lockName
    }

}
