/*
 * Binds each share-ratio record to a row with the user name, the source name without its type
 * prefix, how the share is set, the receivable amount, and a review status whose text and color
 * both follow approveStatus.
 */
package com.dalvedor.module.biz.mine.contract.detail.adapter

import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.ItemAchievementSplitSettingBinding
import com.dalvedor.module.sdk.domain.model.contract.AchievementShareRatioRecordModel
import com.dalvedor.module.sdk.utils.RemarkMoreUtils
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class AchieveSplitSettingAdapter :
    ViewBindingQuickAdapter<ItemAchievementSplitSettingBinding, AchievementShareRatioRecordModel>() {

    override fun convert(
        holder: ViewBindingViewHolder<ItemAchievementSplitSettingBinding>,
        item: AchievementShareRatioRecordModel
    ) {
        val viewBinding = holder.viewBinding
        viewBinding.tvName.text = RemarkMoreUtils.selectNameFromDB(item.pkUser)
        viewBinding.tvFrom.text = removeSplitType(item.name)
        // commissionType 0 shows the percentage, e.g. sharePercent 30 gives "30%"; any other value
        // shows the fixed by-amount label.
        viewBinding.tvType.text =
            if (item.commissionType == 0) "${item.sharePercent}%" else "按金额"
        viewBinding.tvMoney.text = item.receivableAmount
        // approveStatus 0 counts as pending and any other value as reviewed; the same test picks
        // the text color below, so the status text and its color always agree.
        viewBinding.tvStatus.text = if (item.approveStatus == 0) "待审核" else "已审核"
        viewBinding.tvStatus.setTextColor(
            if (item.approveStatus == 0) {
                ContextCompat.getColor(mContext, R.color.color_ffa734)
            } else {
                ContextCompat.getColor(mContext, R.color.color_2ab52a)
            }
        )
    }

    //移除拼接的佣金项目
    private fun removeSplitType(splitName: String): String {
        return splitName.replace("房源-", "").replace("客源-", "")
            .replace("其他-", "")
    }
}
