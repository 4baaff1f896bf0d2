/*
 * Binds each HouseEntrust record to one card of the entrust list: business and entrust type
 * labels, the entrust user's name, a date range, a coloured progress status, an approval label and
 * the creation time. Progress comes from comparing the current time with the parsed real start and
 * end dates, gated by approveStatus. The first and last rows get different spacing, chosen from
 * layoutPosition against itemCount.
 */
package com.dalvedor.module.biz.house.delegate.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.databinding.LayoutItemDelegateListBinding
import com.dalvedor.module.biz.house.delegate.HouseEntrust
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import java.util.Date

class DelegateItemAdapter : ViewBindingQuickAdapter<LayoutItemDelegateListBinding, HouseEntrust>() {
    override fun convert(holder: ViewBindingViewHolder<LayoutItemDelegateListBinding>, item: HouseEntrust) {
        holder.viewBinding.run {
            // The first row hides bottomPadding with INVISIBLE, which keeps its space; every other
            // row shows it.
            bottomPadding.visibility = if (holder.layoutPosition == 0) View.INVISIBLE else View.VISIBLE
            // Only the last row gets 20dp of bottom padding, converted to pixels; other rows reset
            // it to 0, which matters because holders are reused across positions.
            container.setPadding(0, 0, 0, if (holder.layoutPosition == itemCount - 1) DisplayUtil.dp2px(20f) else 0)
            // businessType 0 maps to "租房"; any other value maps to "售房".
            tvBusinessType.text = if (item.businessType==0) {
                "租房"
            } else {
                "售房"
            }
            tvDelegateType.text = InfoHandler.delegateText(item.entrustType)
            tvEntrust.text = UserModel.queryUserByPkUserContainsDelete(item.pkEntrust)?.userName ?: ""
            val startTime = DateUtils.dateFormat.parse(item.realEntrustStartDate)
            // Without a real end date the entrust is treated as open-ended
            val endTime = if (!TextUtils.isEmpty(item.realEntrustEndDate)){
                DateUtils.dateFormat.parse(item.realEntrustEndDate)
            }else{
                DateUtils.dateFormat.parse("3000-01-01 00:00:00")
            }
            // The shown end date comes from entrustEndDate parsed with dateShortFormat, not from
            // realEntrustEndDate, which drives the status; when entrustEndDate is empty, "委托完成"
            // follows the start date instead.
            tvEntrustDate.text =
                DateUtils.dateShortPointFormat.format(startTime) + '至' + if (!TextUtils.isEmpty(
                        item.entrustEndDate
                    )
                ) {
                    DateUtils.dateShortPointFormat.format(
                        DateUtils.dateShortFormat.parse(
                            item.entrustEndDate
                        )
                    )
                } else "委托完成"
            val now = Date()
            // approveStatus 0 or below counts as not started whatever the dates say, as does an
            // approved (1) entrust whose start is still ahead; e.g. status 1 with a start
            // yesterday and no real end date falls into isDelegating instead.
            val notStart = item.approveStatus == 1 && now.before(startTime) || item.approveStatus <= 0
            val isDelegating = item.approveStatus == 1 && now.after(startTime) && now.before(endTime)
            val isFinish = item.approveStatus == 1 && now.after(endTime)
            if (notStart) {
                //未开始
                tvEntrustStatus.text = "未开始"
                tvEntrustStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffbf29))
                tvEntrustStatus.buildShape().setStroke(ContextCompat.getColor(mContext, R.color.color_ffbf29))

            } else if (isDelegating) {
                //委托中
                tvEntrustStatus.text = "委托中"
                tvEntrustStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_1cc397))
                tvEntrustStatus.buildShape().setStroke(ContextCompat.getColor(mContext, R.color.color_1cc397))

            } else if (isFinish || item.approveStatus > 1) {
                //已结束
                tvEntrustStatus.text = "已结束"
                tvEntrustStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_979da1))
                tvEntrustStatus.buildShape().setStroke(ContextCompat.getColor(mContext, R.color.color_979da1))
            }
            // The approval label follows approveStatus alone: 0 gives "待审批", 1 gives "有效", and
            // every other value, negatives included, gives "无效".
            tvApprovalStatus.text = when(item.approveStatus){
                0 ->"待审批"
                1 ->"有效"
                else ->"无效"
            }
            // createTime is parsed with dateFormat and shown again in dateFormat2.
            tvTimeText.text = DateUtils.dateFormat2.format(DateUtils.dateFormat.parse(item.createTime))
        }
    }
}
