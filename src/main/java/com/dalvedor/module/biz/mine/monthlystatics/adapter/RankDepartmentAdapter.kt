/*
 * Binds one department row of a ranking list: a medal or number for its place, the department
 * name, its amount, and two signed changes shown as percentages with up or down arrows. The place
 * comes from the item's index in the adapter's data list, so row order in that list decides the
 * ranking shown. isSalary must be set before rows are bound; it chooses the amount formatter. Both
 * percentage texts use the same three-tier formatting of the absolute value, while the arrow icon
 * carries the sign.
 */
package com.dalvedor.module.biz.mine.monthlystatics.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.CompanyDepartmentRankDataModel
import com.dalvedor.module_common.utils.FormatUtils

import java.math.BigDecimal

class RankDepartmentAdapter : BaseQuickAdapter<CompanyDepartmentRankDataModel, BaseViewHolder>(R.layout.module_mine_item_rank_department) {

    /**
     * When true the amount goes through FormatUtils.formatAchievement, otherwise
     * formatPerformance; it is read on every bind, so changing it needs a redraw to affect rows
     * already shown.
     */
    var isSalary: Boolean = false

    override fun convert(helper: BaseViewHolder, item: CompanyDepartmentRankDataModel) {
        val rankImage = helper.getView<LinearLayout>(R.id.llRankImage)
        val rankTextView = helper.getView<TextView>(R.id.tvDepartmentRank)
        val rankImageView = helper.getView<ImageView>(R.id.iv_first_rank)
        // Indexes 0, 1 and 2 get medal images and hide the number; from index 3 on the medal is
        // hidden and the number shows, so recycled rows always reset both views.
        if (mData.indexOf(item) < 3) {
            rankTextView.visibility = View.GONE
            rankImage.visibility = View.VISIBLE
            when {
                mData.indexOf(item) == 0 -> rankImageView.setImageResource(R.drawable.icon_first_rank)
                mData.indexOf(item) == 1 -> rankImageView.setImageResource(R.drawable.icon_second_rank)
                mData.indexOf(item) == 2 -> rankImageView.setImageResource(R.drawable.icon_third_rank)
            }
        } else {
            rankTextView.visibility = View.VISIBLE
            rankImage.visibility = View.GONE
            // Display rank is one-based: index 4 shows "5".
            rankTextView.text = (mData.indexOf(item) + 1).toString()
        }
        helper.getView<TextView>(R.id.tvDepartmentName).text = item.departmentName
        helper.getView<TextView>(R.id.tvDepartmentSalary).text = if (isSalary) FormatUtils.formatAchievement(item.amount) else FormatUtils.formatPerformance(item.amount)


        // Percentages above 10000% are cut to their first three digits
        var ratio = Math.abs(item.roundRatio) * 100
        // This text is built from roundRatio and goes into tvRoundRatio; the later string is built
        // from ratio for tvRatio.
        var beativStr: String
        // Above 10000 the integer part has at least five digits, so taking three never runs past
        // the end: roundRatio 123.456 gives 12345.6 and shows "123...%".
        if (ratio > 10000) {
            val substring = ratio.toInt().toString().substring(0, 3)
            beativStr = substring + "...%"
        } else if (ratio > 100) {
            // Between 100 and 10000 the value is rounded half-up to a whole number: 1.256 gives
            // 125.6 and shows "126%".
            beativStr = BigDecimal(ratio).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
            beativStr += "%"
        } else {
            // At 100 or below one decimal is kept: 0.1234 gives 12.34 and shows "12.3%"; exactly
            // 1.0 lands here as "100.0%".
            beativStr = BigDecimal(ratio).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
            beativStr += "%"
        }
        // The sign picks the ascending or descending icon; the text itself is always the absolute
        // value.
        if (item.roundRatio > 0) {
            helper.getView<ImageView>(R.id.ivRoundRatio).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.ivRoundRatio).setImageResource(R.drawable.icon_report_asc)
            helper.getView<TextView>(R.id.tvRoundRatio).text = beativStr
        } else if (item.roundRatio < 0) {
            helper.getView<ImageView>(R.id.ivRoundRatio).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.ivRoundRatio).setImageResource(R.drawable.icon_report_desc)
            helper.getView<TextView>(R.id.tvRoundRatio).text = beativStr
        } else {
            // A zero change shows "--" and hides the arrow rather than "0.0%".
            helper.getView<TextView>(R.id.tvRoundRatio).text = "--"
            helper.getView<ImageView>(R.id.ivRoundRatio).visibility = View.GONE
        }
        // ratio is reused for the second value, so the first string must be finished before this
        // line overwrites it.
        ratio = Math.abs(item.ratio) * 100

        var beativRoundStr: String
        if (ratio > 10000) {
            val substring = ratio.toInt().toString().substring(0, 3)
            beativRoundStr = substring + "...%"
        } else if (ratio > 100) {
            beativRoundStr = BigDecimal(ratio).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
            beativRoundStr += "%"
        } else {
            beativRoundStr = BigDecimal(ratio).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
            beativRoundStr += "%"
        }
        // Same sign rule as above, applied to ratio and the ivRatio/tvRatio pair.
        if (item.ratio > 0) {
            helper.getView<ImageView>(R.id.ivRatio).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.ivRatio).setImageResource(R.drawable.icon_report_asc)
            helper.getView<TextView>(R.id.tvRatio).text = beativRoundStr
        } else if (item.ratio < 0) {
            helper.getView<ImageView>(R.id.ivRatio).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.ivRatio).setImageResource(R.drawable.icon_report_desc)
            helper.getView<TextView>(R.id.tvRatio).text = beativRoundStr
        } else {
            helper.getView<ImageView>(R.id.ivRatio).visibility = View.GONE
            helper.getView<TextView>(R.id.tvRatio).text = "--"
        }

    }
}
