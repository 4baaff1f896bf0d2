/*
 * Binds each VIP level entry to a row showing its name, its growth-value range and its benefit
 * text, both looked up from vipLevel. Levels 1 to 6 use fixed range strings. Any other level
 * builds its range from the minValue of neighbouring entries in the adapter's own data list.
 */
package com.dalvedor.module.biz.mine.vip.adapter

import com.dalvedor.module.biz.mine.databinding.ItemVipGrowthRuleBinding
import com.dalvedor.module.sdk.domain.entity.CompanyVipInfoEntity
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class VipGrowthRuleAdapter : ViewBindingQuickAdapter<ItemVipGrowthRuleBinding, CompanyVipInfoEntity>() {
    override fun convert(
        holder: ViewBindingViewHolder<ItemVipGrowthRuleBinding>,
        item: CompanyVipInfoEntity
    ) {
        holder.viewBinding.run {
            tvLevelName.text = item.vipName
            tvLevelValue.text = formatGrowthValue(item.vipLevel)
            tvLevelSpecial.text = formatGrowthSpecial(item.vipLevel)
        }
    }

    /**
     * Levels 1 to 6 return hard-coded bounds. For any other level, the range is read from
     * data[level-1] and data[level], so data must hold at least level+1 entries. For example,
     * level 7 needs indices 6 and 7.
     */
    private fun formatGrowthValue(level: Int): String {
        return when (level) {
            1 -> "0≤N≤1000"
            2 -> "1000<N≤3000"
            3 -> "3000<N≤10000"
            4 -> "10000<N≤50000"
            5 -> "50000<N≤100000"
            6-> "N>100000"
            else -> "${data[level-1].minValue.toInt()}≤${data[level].minValue.toInt()}"
        }
    }

    /**
     * Levels 2 and 3 share one text. Level 1, and any level outside 2 to 6, falls to the default
     * text.
     */
    private fun formatGrowthSpecial(level: Int): String {
        return when (level) {
            2 -> "专属顾问、梵讯课堂免费在线课程"
            3 -> "专属顾问、梵讯课堂免费在线课程"
            4 -> "高级顾问、赠送1张梵讯课堂公开课入场券"
            5 -> "高级顾问、赠送2张梵讯课堂公开课入场券"
            6 -> "高级顾问、赠送3张梵讯课堂公开课入场券"
            else -> "梵讯课堂免费在线课程"
        }
    }
}
