/*
 * Binds one group row of a ranking list with a place marker, the group name, its amount and a
 * single signed change shown as a percentage. Place is taken from the item's index in the adapter
 * data, with medals for the first three and a one-based number after that. isSalary chooses
 * between the achievement and performance formatters for the amount. Only roundRatio is shown as a
 * change here; the arrow shows its sign and the text its absolute value.
 */
package com.dalvedor.module.biz.mine.monthlystatics.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.CompanyGroupRankDataModel
import com.dalvedor.module_common.utils.FormatUtils

import java.math.BigDecimal

class RankGroupAdapter : BaseQuickAdapter<CompanyGroupRankDataModel, BaseViewHolder>(R.layout.module_mine_item_rank_group) {

    /**
     * Chooses FormatUtils.formatAchievement when true and formatPerformance when false; read at
     * bind time.
     */
    var isSalary: Boolean = false

    override fun convert(helper: BaseViewHolder, item: CompanyGroupRankDataModel) {
        val rankImage = helper.getView<LinearLayout>(R.id.llStaffRankImage)
        val rankTextView = helper.getView<TextView>(R.id.tvStaffRank)
        val rankImageView = helper.getView<ImageView>(R.id.iv_staff_first_rank)
        // The first three indexes show the medal layout and hide the number text; later rows do
        // the reverse, so both views are set on every bind.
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
            // One-based rank: index 3 shows "4".
            rankTextView.text = (mData.indexOf(item) + 1).toString()
        }
        helper.getView<TextView>(R.id.tvStaffName).text = item.groupName
        helper.getView<TextView>(R.id.tvStaffSalary).text = if (isSalary) FormatUtils.formatAchievement(item.amount) else FormatUtils.formatPerformance(item.amount)
        // roundRatio is turned into a percentage of its absolute value, so 0.25 and -0.25 both
        // give 25.0.
        val ratio = Math.abs(item.roundRatio) * 100

        // Percentages above 10000% are cut to their first three digits
        var beativStr: String
        if (ratio > 10000) {
            val substring = ratio.toInt().toString().substring(0, 3)
            beativStr = substring + "...%"
        } else if (ratio > 100) {
            // Values over 100 up to 10000 round half-up to whole percent: 2.345 gives 234.5 and
            // shows "235%".
            beativStr = BigDecimal(ratio).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
            beativStr += "%"
        } else {
            // At or below 100 one decimal is kept: 0.456 gives 45.6 and shows "45.6%".
            beativStr = BigDecimal(ratio).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
            beativStr += "%"
        }
        // Positive uses the ascending icon, negative the descending one, both with the same
        // unsigned text.
        if (item.roundRatio > 0) {
            helper.getView<ImageView>(R.id.ivRatio).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.ivRatio).setImageResource(R.drawable.icon_report_asc)
            helper.getView<TextView>(R.id.tvStaffRoundRatio).text = beativStr
        } else if (item.roundRatio < 0) {
            helper.getView<ImageView>(R.id.ivRatio).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.ivRatio).setImageResource(R.drawable.icon_report_desc)
            helper.getView<TextView>(R.id.tvStaffRoundRatio).text = beativStr
        } else {
            // Zero hides the arrow and shows "--".
            helper.getView<ImageView>(R.id.ivRatio).visibility = View.GONE
            helper.getView<TextView>(R.id.tvStaffRoundRatio).text = "--"
        }

    }
}
