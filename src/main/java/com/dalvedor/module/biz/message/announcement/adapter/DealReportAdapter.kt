/*
 * Binds each deal report into a row with a congratulation sentence built from department, user,
 * the rent-or-sale word, and community. The floored amount is appended only when the active
 * shared-preference bean has isShowTransactionAmount set to 1. The creation date shows as a today
 * label when it matches the current date, otherwise in a month-day format.
 */
package com.dalvedor.module.biz.message.announcement.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.domain.model.message.DealReportEntity
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import kotlin.math.floor

/**
 * 成交报告适配器
 */
class DealReportAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<DealReportEntity, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: DealReportEntity) {
        with(helper.itemView) {
            // A houseType of 0 gives the rent word, and any other value gives the sale word.
            val houseType = if (item.houseType == 0) "租" else "售"
            val isShow =
                SharePrefManager.getActiveSpBean().isShowTransactionAmount == 1
            // 是否显示总业绩
            val title = if (isShow) {
                "恭喜${item.departmentName}${item.userName}${houseType}出${item.communityName}一套，总业绩${formatAmount(item.amount)}元。"
            } else {
                "恭喜${item.departmentName}${item.userName}${houseType}出${item.communityName}一套。"
            }
            findViewById<TextView>(R.id.mTvDealTitle).text = title
            val date = DateUtils.dateFormat.parse(item.createTime)
            val createTime = DateUtils.dateShortFormat.format(date)
            // Both dates pass through the same dateShortFormat and are compared as strings, so the
            // today label appears only on an exact text match.
            val currentDate = DateUtils.dateShortFormat.format(DateUtils.date)
            findViewById<TextView>(R.id.mTvDealDate).text =
                if (createTime == currentDate) "今天" else DateUtils.dateMonthShortPointFormat2.format(
                    date
                )
        }

    }

    private fun formatAmount(amount: String): Int {
        val m = if (TextUtils.isEmpty(amount)) {
            0.0
        } else {
            amount.toDouble()
        }
        return floor(m).toInt()
    }
}
