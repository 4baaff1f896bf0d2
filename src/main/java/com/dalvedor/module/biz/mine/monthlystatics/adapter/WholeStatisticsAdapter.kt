/*
 * Shows a list of business statistic rows, each with a display label and a formatted count. The
 * rows are the base adapter's data. getBusinessData copies matching totals from an overall
 * statistics model into those rows by their businessName key, then redraws the whole list.
 * getBusinessName sits in the companion object and maps each known key to its display label, both
 * for convert and for callers outside this class.
 */
package com.dalvedor.module.biz.mine.monthlystatics.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.net.apis.businessstatics.bean.OverallStatisticDataModel
import com.dalvedor.module.sdk.net.apis.usersettings.bean.BusinessDisplayModel
import com.dalvedor.module_common.utils.FormatUtils

class WholeStatisticsAdapter : BaseQuickAdapter<BusinessDisplayModel, BaseViewHolder>(R.layout.module_mine_monthly_all_statics_item) {

    override fun convert(helper: BaseViewHolder, item: BusinessDisplayModel) {
        val businessName = helper.getView<TextView>(R.id.tv_all_static_name)
        val businessCount = helper.getView<TextView>(R.id.tv_all_static_count)
        businessName.text = getBusinessName(item.businessName)
        businessCount.text = FormatUtils.formatPerformance(item.valueCount)
    }

    /**
     * Rows whose businessName matches none of the ten keys keep their current valueCount. Each
     * integer total is widened to Double, while achievements is assigned as it is.
     */
    fun getBusinessData(item: OverallStatisticDataModel) {
        for (i in 0 until data.size) {

            when (data.get(i).businessName) {
                "Achievements" -> data[i].valueCount = item.achievements//业绩

                "Demands" ->data[i].valueCount =  item.demands.toDouble()//客源


                "DealsAdded" -> data[i].valueCount = item.dealsAdded.toDouble()//新增房源

                "DealTrackingsAdded" ->data[i].valueCount =  item.dealTrackingsAdded.toDouble()//房源跟进

                "DemandsVisitsAdded"-> data[i].valueCount = item.demandsVisitsAdded.toDouble()//客源带看

                "Keys" -> data[i].valueCount = item.keys.toDouble()//钥匙

                "Deals" -> data[i].valueCount = item.deals.toDouble()//房源

                "DemandsAdded" -> data[i].valueCount =     item.demandsAdded.toDouble()//新增客源

                "DealsVisitsAdded" ->  data[i].valueCount = item.dealsVisitsAdded.toDouble()//房源带看

                "DemandTrackingsAdded"  -> data[i].valueCount =  item.demandTrackingsAdded.toDouble()  //客源跟进
            }
        }
        // A full refresh is used because any number of rows may have changed in the loop.
        notifyDataSetChanged()
    }

    companion object {

        /**
         * Unknown keys are returned unchanged, so an unlisted business type still shows its raw
         * key rather than a blank label.
         */
        fun getBusinessName(businessName: String): String {
            return when (businessName) {
                "Achievements" -> "业绩"

                "Demands" -> "客源"

                "DealsAdded" -> "新增房源"

                "DealTrackingsAdded" -> "房源跟进"

                "DemandsVisitsAdded" ->"客源带看"

                "Keys" -> "钥匙"

                "Deals" ->"房源"

                "DemandsAdded" -> "新增客源"

                "DealsVisitsAdded" -> "房源带看"

                "DemandTrackingsAdded" ->"客源跟进"
                else -> businessName
            }
        }
    }
}
