/*
 * Fills one row of up to twelve text columns from a BusinessDataModel, with the adapter-wide type
 * value choosing which figures appear and in which columns. Count fields are converted to Double
 * and passed through FormatUtils.formatPerformance, while achievement fields go to
 * FormatUtils.formatAchievement unchanged. Types 0, 1 and 2 each fill the first few columns and
 * hide the rest, type -1 fills all twelve, and any other value leaves the row's views as they
 * were. Because type is read during each bind, changing it affects only rows bound afterwards.
 */
package com.dalvedor.module.biz.mine.monthlystatics.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.BusinessDataModel
import com.dalvedor.module_common.utils.FormatUtils

class DailyReportDateAdapter : BaseQuickAdapter<BusinessDataModel, BaseViewHolder>(R.layout.module_mine_item_daily_date){


    /**
     * -1 selects the combined layout of deal, demand and achievement figures, 0 selects
     * achievements only, 1 selects demands and 2 selects deals, as the branches of convert show.
     */
    var type = -1

    override fun convert(helper: BaseViewHolder, item: BusinessDataModel) {

        when (type) {
            -1 -> {
                // Type -1 layout: columns 1–4 take the deal counts (added, trackings, visits,
                // overdue), 5–8 take the same four demand counts, and 9–12 take the four
                // achievement figures (total, sale, rent, other).
                helper.getView<TextView>(R.id.text1).text = FormatUtils.formatPerformance(item.dealsAdded.toDouble())
                helper.getView<TextView>(R.id.text2).text = FormatUtils.formatPerformance(item.dealTrackingsAdded.toDouble())
                helper.getView<TextView>(R.id.text3).text = FormatUtils.formatPerformance(item.dealsVisitsAdded.toDouble())
                helper.getView<TextView>(R.id.text4).text = FormatUtils.formatPerformance(item.dealOverdue.toDouble())
                helper.getView<TextView>(R.id.text5).text = FormatUtils.formatPerformance(item.demandsAdded.toDouble())
                helper.getView<TextView>(R.id.text6).text = FormatUtils.formatPerformance(item.demandTrackingsAdded.toDouble())
                helper.getView<TextView>(R.id.text7).text = FormatUtils.formatPerformance(item.demandsVisitsAdded.toDouble())
                helper.getView<TextView>(R.id.text8).text = FormatUtils.formatPerformance(item.demandOverdue.toDouble())
                helper.getView<TextView>(R.id.text9).text = FormatUtils.formatAchievement(item.achievements)
                helper.getView<TextView>(R.id.text10).text = FormatUtils.formatAchievement(item.saleAchievements)
                helper.getView<TextView>(R.id.text11).text = FormatUtils.formatAchievement(item.rentAchievements)
                helper.getView<TextView>(R.id.text12).text = FormatUtils.formatAchievement(item.otherAchievements)

            }
            0 -> {
                // Type 0 moves the four achievement figures into columns 1–4; for example,
                // saleAchievements lands in text2 here but in text10 under type -1, and columns
                // 5–12 are hidden.
                helper.getView<TextView>(R.id.text1).text = FormatUtils.formatAchievement(item.achievements)
                helper.getView<TextView>(R.id.text2).text = FormatUtils.formatAchievement(item.saleAchievements)
                helper.getView<TextView>(R.id.text3).text = FormatUtils.formatAchievement(item.rentAchievements)
                helper.getView<TextView>(R.id.text4).text = FormatUtils.formatAchievement(item.otherAchievements)
                helper.getView<TextView>(R.id.text5).visibility = View.GONE
                helper.getView<TextView>(R.id.text6).visibility = View.GONE
                helper.getView<TextView>(R.id.text7).visibility = View.GONE
                helper.getView<TextView>(R.id.text8).visibility = View.GONE
                helper.getView<TextView>(R.id.text9).visibility = View.GONE
                helper.getView<TextView>(R.id.text10).visibility = View.GONE
                helper.getView<TextView>(R.id.text11).visibility = View.GONE
                helper.getView<TextView>(R.id.text12).visibility = View.GONE
            }
            1 -> {
                // Type 1 puts the total demands figure in column 1, followed by the four demand
                // counts also used under type -1, so five columns show and 6–12 are hidden.
                helper.getView<TextView>(R.id.text1).text = FormatUtils.formatPerformance(item.demands.toDouble())
                helper.getView<TextView>(R.id.text2).text = FormatUtils.formatPerformance(item.demandsAdded.toDouble())
                helper.getView<TextView>(R.id.text3).text = FormatUtils.formatPerformance(item.demandTrackingsAdded.toDouble())
                helper.getView<TextView>(R.id.text4).text = FormatUtils.formatPerformance(item.demandsVisitsAdded.toDouble())
                helper.getView<TextView>(R.id.text5).text = FormatUtils.formatPerformance(item.demandOverdue.toDouble())
                // Columns from text6 on are hidden so the row shows exactly the five figures set
                // above.
                helper.getView<TextView>(R.id.text6).visibility = View.GONE
                helper.getView<TextView>(R.id.text7).visibility = View.GONE
                helper.getView<TextView>(R.id.text8).visibility = View.GONE
                helper.getView<TextView>(R.id.text9).visibility = View.GONE
                helper.getView<TextView>(R.id.text10).visibility = View.GONE
                helper.getView<TextView>(R.id.text11).visibility = View.GONE
                helper.getView<TextView>(R.id.text12).visibility = View.GONE
            }
            2 -> {
                // Type 2 mirrors type 1 for deals: the total deals figure, then deals added,
                // trackings, visits and overdue in columns 2–5.
                helper.getView<TextView>(R.id.text1).text = FormatUtils.formatPerformance(item.deals.toDouble())
                helper.getView<TextView>(R.id.text2).text = FormatUtils.formatPerformance(item.dealsAdded.toDouble())
                helper.getView<TextView>(R.id.text3).text = FormatUtils.formatPerformance(item.dealTrackingsAdded.toDouble())
                helper.getView<TextView>(R.id.text4).text = FormatUtils.formatPerformance(item.dealsVisitsAdded.toDouble())
                helper.getView<TextView>(R.id.text5).text = FormatUtils.formatPerformance(item.dealOverdue.toDouble())
                helper.getView<TextView>(R.id.text6).visibility = View.GONE
                helper.getView<TextView>(R.id.text7).visibility = View.GONE
                helper.getView<TextView>(R.id.text8).visibility = View.GONE
                helper.getView<TextView>(R.id.text9).visibility = View.GONE
                helper.getView<TextView>(R.id.text10).visibility = View.GONE
                helper.getView<TextView>(R.id.text11).visibility = View.GONE
                helper.getView<TextView>(R.id.text12).visibility = View.GONE
            }
        }
    }
}
