/*
 * Binds StaDisplayModel rows for a trend legend. Each row shows a readable label for the metric
 * key and an indicator image chosen by isSeleted, with the label colored to match. A value of -1
 * marks the row as unselected; 0 to 3 pick one of four ordered selection images.
 */
package com.dalvedor.module.biz.message.stastic.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.net.apis.share.StaDisplayModel

class CompanyTendencyAdapter() : BaseQuickAdapter<StaDisplayModel, BaseViewHolder>(R.layout.module_message_company_tendency_item) {


    override fun convert(helper: BaseViewHolder, item: StaDisplayModel) {
        helper.getView<TextView>(R.id.tv_data_tendency_name).text = getBusinessName(item.businessName)
        // Values outside -1..3 set no image, so a recycled row keeps whatever image it showed
        // before, while its text still gets the selected color.
        if (item.isSeleted == 0) {
            helper.getView<ImageView>(R.id.isSelected).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.module_message_first_selected))
        } else if (item.isSeleted == -1) {
            helper.getView<ImageView>(R.id.isSelected).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.module_message_none_selected))
        } else if(item.isSeleted == 1){
            helper.getView<ImageView>(R.id.isSelected).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.module_message_second_selected))
        } else if(item.isSeleted == 2){
            helper.getView<ImageView>(R.id.isSelected).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.module_message_third_selected))
        }else if(item.isSeleted == 3){
            helper.getView<ImageView>(R.id.isSelected).setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.module_message_forth_selected))
        }
        // Only -1 uses the unselected text color.
        if (item.isSeleted == -1) {
            helper.getView<TextView>(R.id.tv_data_tendency_name).setTextColor(ContextCompat.getColor(mContext, R.color.time_blue_tag_unselected))
        } else {
            helper.getView<TextView>(R.id.tv_data_tendency_name).setTextColor(ContextCompat.getColor(mContext, R.color.house_text_type))
        }
    }

    /**
     * The keys match the count fields of WeizhanDataReportModel. An unknown key is shown
     * unchanged, so "foo" displays as "foo".
     */
    private fun getBusinessName(businessName: String): String {
        when (businessName) {
            "shareCountSta" -> return "分享次数"
            "delegateTotal" -> return "委托数"
            "roadMapAgentHitCount" -> return "访客动态数"
            "roadMapVisitorCount" -> return "访客数"
            "totalVisitCount" -> return "访问量"
            "phoneTotal" -> return "来电数"
            "imChatUser" -> return "微聊客户数"
            "appointmentCount" -> return "预约数"
            else -> return businessName
        }
    }

}
