/*
 * Lists seats with their provider, phone, bind time and description. Each seat's Status sets the
 * status label and decides which of the bind, change, free and free-now buttons appear. Each
 * button is passed to setItemChildTagClick with its own tag constant from the companion object.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.adapter

import android.text.TextUtils
import androidx.core.view.isVisible
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.DateUtils
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.VirtualPhoneInfoRes
import com.dalvedor.soft.android.presentation.databinding.ItemVirtialPhoneSeatBinding

/**
 *  虚拟号码-座席列表
 */
class VirtualPhoneSeatItemAdapter :
    ViewBindingQuickAdapter<ItemVirtialPhoneSeatBinding, VirtualPhoneInfoRes.SeatBean>() {

    /**
     * Tags that tell click handling which seat button was pressed.
     */
    companion object {
        const val TAG_CHANGE = "change" //改绑
        const val TAG_BIND = "bind" //绑定
        const val TAG_FREE = "free" //解绑
        const val TAG_FREE_NOW = "freeNow" //立即解绑
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemVirtialPhoneSeatBinding>,
        item: VirtualPhoneInfoRes.SeatBean
    ) {
        holder.viewBinding.apply {
            tvCode.text = item.SeatId.toString()
            tvProvider.text = item.Provider
            tvPhone.text = item.Cellphone
            tvTime.text = DateUtils.showShortTime(item.BindTime)
            tvMark.text = item.Description

            // Status 1, 0 and -1 each get their own label; any other value shows "无效".
            tvStatus.text = when(item.Status) {
                1 -> {
                    "正式"
                }
                0 -> {
                    "试用"
                }
                -1 -> {
                    "待回收"
                }
                else -> {
                    "无效"
                }
            }

            // Status 1 shows actions based on whether a phone is bound. Status -1 shows only
            // free-now. Every other status, including 0, hides all four buttons.
            when(item.Status) {
                1 -> {
                    // TextUtils.isEmpty treats null and "" alike. With no phone only bind shows;
                    // with a phone, change and free show instead.
                    btnBind.isVisible = TextUtils.isEmpty(item.Cellphone)
                    btnChange.isVisible = !TextUtils.isEmpty(item.Cellphone)
                    btnFree.isVisible = !TextUtils.isEmpty(item.Cellphone)
                    btnFreeNow.isVisible = false
                }
                -1 -> {
                    btnBind.isVisible = false
                    btnChange.isVisible = false
                    btnFree.isVisible = false
                    btnFreeNow.isVisible = true
                }
                else -> {
                    btnBind.isVisible = false
                    btnChange.isVisible = false
                    btnFree.isVisible = false
                    btnFreeNow.isVisible = false
                }
            }

        }

        // These calls run on every bind for all four buttons, including hidden ones.
        setItemChildTagClick(holder.viewBinding.btnChange, holder, TAG_CHANGE)
        setItemChildTagClick(holder.viewBinding.btnBind, holder, TAG_BIND)
        setItemChildTagClick(holder.viewBinding.btnFree, holder, TAG_FREE)
        setItemChildTagClick(holder.viewBinding.btnFreeNow, holder, TAG_FREE_NOW)
    }
}
