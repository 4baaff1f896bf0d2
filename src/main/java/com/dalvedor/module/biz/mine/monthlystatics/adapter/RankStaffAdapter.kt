/*
 * Binds one staff row of a ranking list: avatar, place marker, user name, amount and one signed
 * change as a percentage. The avatar loads from its URL through ImageUtil when present and falls
 * back to a bundled head icon otherwise. Place follows the item's index in the adapter data, with
 * medals for indexes 0 to 2 and a one-based number after that. isSalary picks the amount
 * formatter, and the change uses the same three-tier percent formatting as the other rank rows.
 */
package com.dalvedor.module.biz.mine.monthlystatics.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.CompanyUserRankDataModel
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.utils.FormatUtils

import java.math.BigDecimal

class RankStaffAdapter : BaseQuickAdapter<CompanyUserRankDataModel, BaseViewHolder>(R.layout.module_mine_item_rank_type) {

    /**
     * True selects FormatUtils.formatAchievement for the amount, false formatPerformance; it
     * applies to rows bound after it is set.
     */
    var isSalary: Boolean = false

    override fun convert(helper: BaseViewHolder, item: CompanyUserRankDataModel) {
        // An empty avatar string skips loading and sets the default head drawable, so a recycled
        // row never keeps the previous user's picture.
        if (item.avatar.isNotEmpty()) {
            ImageUtil.loadHeadImageWitUrl(helper.getView<ImageView>(R.id.ivStaffImage), item.avatar)
        } else {
            helper.getView<ImageView>(R.id.ivStaffImage).setImageResource(R.drawable.icon_report_staff_head)
        }
        val rankImage = helper.getView<LinearLayout>(R.id.llStaffRankImage)
        val rankTextView = helper.getView<TextView>(R.id.tvStaffRank)
        val rankImageView = helper.getView<ImageView>(R.id.iv_staff_first_rank)
        // Medal rows hide the number text and set one of three medal drawables by index; other
        // rows hide the medal layout.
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
            // Rank text is index plus one: index 9 shows "10".
            rankTextView.text = (mData.indexOf(item) + 1).toString()
        }

        helper.getView<TextView>(R.id.tvStaffName).text = item.userName
        helper.getView<TextView>(R.id.tvStaffSalary).text = if (isSalary) FormatUtils.formatAchievement(item.amount) else FormatUtils.formatPerformance(item.amount)

        // The absolute value is scaled by 100, so the text never carries a minus sign; the arrow
        // shows direction.
        val ratio = Math.abs(item.roundRatio) * 100

        // Percentages above 10000% are cut to their first three digits
        var beativRoundStr: String
        // Three tiers: above 10000 shows the first three digits plus "...%" (345.67 gives 34567
        // and "345...%"), above 100 rounds half-up to whole percent, and otherwise keeps one
        // decimal (0.078 gives "7.8%").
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
        // Positive and negative each show their arrow with the unsigned text; zero falls through
        // to "--" with the arrow hidden.
        if (item.roundRatio > 0) {
            helper.getView<ImageView>(R.id.ivRatio).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.ivRatio).setImageResource(R.drawable.icon_report_asc)
            helper.getView<TextView>(R.id.tvStaffRoundRatio).text = beativRoundStr
        } else if (item.roundRatio < 0) {
            helper.getView<ImageView>(R.id.ivRatio).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.ivRatio).setImageResource(R.drawable.icon_report_desc)
            helper.getView<TextView>(R.id.tvStaffRoundRatio).text = beativRoundStr
        } else {
            helper.getView<TextView>(R.id.tvStaffRoundRatio).text = "--"
            helper.getView<ImageView>(R.id.ivRatio).visibility = View.GONE
        }

    }
}
