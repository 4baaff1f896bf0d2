/*
 * Binds achievement records to list rows: the user name looked up from the user key, the source
 * name without its type prefix, the formatted date, and an amount chosen by isReceived.
 */
package com.dalvedor.module.biz.mine.contract.detail.adapter

import com.dalvedor.module.biz.mine.databinding.ItemAchievementSplitRecordBinding
import com.dalvedor.module.sdk.domain.model.contract.AchievementModel
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.RemarkMoreUtils
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class AchieveSplitRecordAdapter : ViewBindingQuickAdapter<ItemAchievementSplitRecordBinding,AchievementModel>(){

    /**
     * Read only in convert, so changing it affects rows bound afterwards; rows already on screen
     * keep the old amount until they are rebound.
     */
    var isReceived =true

    override fun convert(holder: ViewBindingViewHolder<ItemAchievementSplitRecordBinding>, item: AchievementModel) {
        val viewBinding = holder.viewBinding
        viewBinding.tvName.text = RemarkMoreUtils.selectNameFromDB(item.PKUser)
        viewBinding.tvFrom.text = removeSplitType(item.name)
        viewBinding.tvTime.text = DateUtils.contractTime(item.achievementDate)
        viewBinding.tvMoney.text = if(isReceived) item.receivedAmount else item.receivableAmount
    }

    //移除拼接的佣金项目
    private fun removeSplitType(splitName: String): String {
        // Every occurrence of each prefix is removed, not just a leading one, e.g. "房源-A" becomes
        // "A".
        return splitName.replace("房源-", "").replace("客源-", "")
            .replace("其他-", "")
    }
}
