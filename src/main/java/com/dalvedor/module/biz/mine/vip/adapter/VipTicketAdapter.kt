/*
 * Shows VIP ticket models in two row layouts, a header and a ticket, chosen by view type. The init
 * block registers each view type with its binding class. convert casts the holder's binding to the
 * class registered for its view type, so the two must stay in step. Header rows choose their image
 * and texts by comparing the title with one fixed string. Ticket rows choose theirs from status.
 */
package com.dalvedor.module.biz.mine.vip.adapter

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.ItemVipCenterTicketBinding
import com.dalvedor.module.biz.mine.databinding.ItemVipCenterTicketHeaderBinding
import com.dalvedor.module.sdk.domain.model.VipCenterTicketModel
import com.dalvedor.module_common.utils.viewbinding.MultiViewBindingViewHolder
import com.dalvedor.module_common.utils.viewbinding.ViewBindingMultiItemQuickAdapter

class VipTicketAdapter: ViewBindingMultiItemQuickAdapter<VipCenterTicketModel>() {
    init {
        addItemType(0, ItemVipCenterTicketHeaderBinding::class.java)
        addItemType(1, ItemVipCenterTicketBinding::class.java)
    }

    override fun convert(helper: MultiViewBindingViewHolder, item: VipCenterTicketModel) {
        // A view type other than 0 or 1 matches no branch, so nothing is bound.
        when (helper.itemViewType) {
            0 -> (helper.viewBinding as ItemVipCenterTicketHeaderBinding).run {
                // The same title check drives the image, description and button text. Any other
                // title gets the second value of each.
                ivBg.setImageResource(if (item.title == "梵讯课堂") R.drawable.bg_vip_center_ticket_valid else R.drawable.bg_vip_center_ticket_counselor)
                tvTitle.text = item.title
                tvDesc.text = if (item.title == "梵讯课堂") "免费在线课程" else "1对1优质服务"
                tvStub.text = if (item.title == "梵讯课堂") "了解详情" else "立即联系"
            }

            1 -> (helper.viewBinding as ItemVipCenterTicketBinding).run {
                tvTitle.text = item.price
                tvDes.text = getTicketDesFormat(item.title)
                // Status 0 and -1 each have their own label. Every other status value shows the
                // third label.
                tvStub.text = when (item.status) {
                    0 -> "立即领取"
                    -1 -> "已过期"
                    else -> "去查看"
                }
                // Only status -1 uses the past-ticket background. Every other status, including 0,
                // uses the valid one.
                ivBg.setImageResource(if (item.status == -1) R.drawable.bg_vip_center_ticket_past else R.drawable.bg_vip_center_ticket_valid)
            }
        }
    }

    /**
     * A title containing the full ticket phrase is shortened to a fixed label. Any other title is
     * returned unchanged.
     */
    private fun getTicketDesFormat(ticketDes: String): String {
        return if (ticketDes.contains("梵讯课堂公开课入场券")) "梵讯课堂入场券" else ticketDes
    }
}
