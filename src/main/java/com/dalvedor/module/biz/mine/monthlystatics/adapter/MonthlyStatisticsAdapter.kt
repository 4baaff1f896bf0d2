/*
 * Shows one row per BusinessDisplayModel, with a label derived from its businessName key and its
 * valueCount formatted by FormatUtils.formatPerformance. getBusinessData fills those values from
 * two OverallStatisticDataModel entries, matching each row's businessName key to the field of the
 * same meaning, and then redraws the whole list. The rows must already be in the adapter before
 * getBusinessData runs, since it only updates existing rows and adds none.
 */
package com.dalvedor.module.biz.mine.monthlystatics.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.OverallStatisticDataModel
import com.dalvedor.module.sdk.net.apis.usersettings.bean.BusinessDisplayModel
import com.dalvedor.module_common.utils.FormatUtils

class MonthlyStatisticsAdapter : BaseQuickAdapter<BusinessDisplayModel, BaseViewHolder>(R.layout.module_mine_monthly_statics_item){
    override fun convert(helper: BaseViewHolder, item: BusinessDisplayModel) {
        helper.getView<TextView>(R.id.tv_new_static_name).text = WholeStatisticsAdapter.getBusinessName(item.businessName)
        helper.getView<TextView>(R.id.tv_statics_count).text = FormatUtils.formatPerformance(item.valueCount)
    }

    // items[0] holds the period totals, items[1] today's counts
    fun getBusinessData(items: List<OverallStatisticDataModel>) {
        // Rows are changed in place, and a row whose businessName matches none of the ten keys
        // keeps its previous valueCount and todayCount. items needs at least two entries, but it
        // is indexed only when some row matches.
        for (index in 0 until this.data.size) {
            when (this.data[index].businessName) {
                "Achievements" -> {
                    // Achievements is assigned as is, while today's achievements are truncated
                    // toward zero for the Int todayCount, so 12.7 shows as 12.
                    this.data[index].valueCount = items[0].achievements
                    this.data[index].todayCount = items[1].achievements.toInt()
                }
                "Deals" -> {
                    this.data[index].valueCount = items[0].deals.toDouble()
                    this.data[index].todayCount = items[1].deals
                }
                "DealTrackingsAdded" -> {
                    this.data[index].valueCount = items[0].dealTrackingsAdded.toDouble()
                    this.data[index].todayCount = items[1].dealTrackingsAdded
                }
                "Demands" -> {
                    this.data[index].valueCount = items[0].demands.toDouble()
                    this.data[index].todayCount = items[1].demands
                }
                "DemandsAdded" -> {
                    this.data[index].valueCount = items[0].demandsAdded.toDouble()
                    this.data[index].todayCount = items[1].demandsAdded
                }
                "DemandTrackingsAdded" -> {
                    this.data[index].valueCount = items[0].demandTrackingsAdded.toDouble()
                    this.data[index].todayCount = items[1].demandTrackingsAdded
                }
                "Keys" -> {
                    this.data[index].valueCount = items[0].keys.toDouble()
                    this.data[index].todayCount = items[1].keys
                }
                "DealsVisitsAdded" -> {
                    this.data[index].valueCount = items[0].dealsVisitsAdded.toDouble()
                    this.data[index].todayCount = items[1].dealsVisitsAdded
                }
                "DemandsVisitsAdded" -> {
                    this.data[index].valueCount = items[0].demandsVisitsAdded.toDouble()
                    this.data[index].todayCount = items[1].demandsVisitsAdded
                }
                "DealsAdded" -> {
                    this.data[index].valueCount = items[0].dealsAdded.toDouble()
                    this.data[index].todayCount = items[1].dealsAdded
                }
            }
        }
        // This call is needed because the loop changes row objects without telling the adapter; it
        // rebinds every row so convert shows the new valueCount.
        notifyDataSetChanged()
    }
}
