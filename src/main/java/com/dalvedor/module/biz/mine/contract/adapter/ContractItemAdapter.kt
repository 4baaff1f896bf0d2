/*
 * Binds contract list rows. The house type picks a rent or sale badge and the price format, and
 * the status code picks a label and a colour. The address joins the community name with the door
 * number built by HouseHelper. A tip row appears only when the reminder time falls within 30 days
 * either side of now, and a fixed 1900 timestamp means there is no reminder.
 */
package com.dalvedor.module.biz.mine.contract.adapter

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.helper.HouseHelper
import com.dalvedor.module.biz.mine.databinding.ItemContractListBinding
import com.dalvedor.module.sdk.domain.model.ContractItemResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.DateTimeFormat

import kotlin.math.abs

class ContractItemAdapter : ViewBindingQuickAdapter<ItemContractListBinding, ContractItemResponse>() {
    override fun convert(holder: ViewBindingViewHolder<ItemContractListBinding>, item: ContractItemResponse) {
        holder.viewBinding.tvType.text = if (item.houseType == HouseType.Rent.value) "租" else "售"
        holder.viewBinding.tvType.buildShape().setSolidColorRes(
            if (item.houseType == HouseType.Rent.value) {
                R.color.color_0f8cff
            } else {
                R.color.color_ff5d5d
            }
        )
        val doorNumber = HouseHelper.combineDoorNumber(item.BuildingNumber, item.UnitNumber, item.DoorNumber)
        holder.viewBinding.tvName.text = StringBuilder().append(item.communityName).append("  ").append(doorNumber).toString()
        // Any status outside 1 to 4, including 0, falls to the pending-review label, and the
        // colour mapping below uses the same split.
        holder.viewBinding.tvStatus.text = when (item.status) {
            1 -> "执行中"
            2 -> "已完成"
            3 -> "已作废"
            4 -> "被驳回"
            else -> "待审核"
        }
        holder.viewBinding.tvStatus.setTextColor(ContextCompat.getColor(mContext, when (item.status) {
            1 -> R.color.color_3492e9
            2 -> R.color.color_2ab52a
            3 -> R.color.color_cccccc
            4 -> R.color.red
            else -> R.color.color_ff950a
        }))
        holder.viewBinding.tvPrice.text = if (item.houseType == HouseType.Rent.value) {
            FormatUtils.formatPrice(item.contractAmount) + "元"
        } else {
            // Sale amounts are divided by 10000 so they read in units of 万; for example, 2500000
            // becomes 250 before formatting. A formatted result of exactly "0" is shown as
            // negotiable instead of a price.
            val sale = FormatUtils.formatPrice(item.contractAmount / 10000)
            if (sale != "0") sale + "万" else "面议"
        }
        holder.viewBinding.tvRoom.text = if (TextUtils.isEmpty(item.housePattern)) "0室0厅0卫" else item.housePattern
        // Keeps the first 10 characters, the yyyy-MM-dd part, so a non-empty contractDate must be
        // at least 10 characters long.
        holder.viewBinding.tvTime.text = if (TextUtils.isEmpty(item.contractDate)) "-" else item.contractDate.substring(0, 10)
        // "1900-01-01 00:00:00" stands for no reminder time
        if (item.reminderTime == "1900-01-01 00:00:00") {
            holder.viewBinding.llTips.visibility = View.GONE
        } else {
            // Any value other than the sentinel must match yyyy-MM-dd HH:mm:ss; otherwise Joda's
            // parseDateTime throws IllegalArgumentException.
            val dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(item.reminderTime)
            // Counts whole days from now to the reminder, which is negative once it has passed.
            // Partial days are dropped, and abs makes the window symmetric: a reminder 30 days and
            // 20 hours ahead counts as 30 and shows the tip, while 31 days in either direction
            // hides it.
            val diff = Period(DateTime(), dateTime, PeriodType.days())
            holder.viewBinding.llTips.visibility = if (abs(diff.days) <= 30) View.VISIBLE else View.GONE
        }
    }
}
