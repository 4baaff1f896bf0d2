/*
 * Binds one WeizhanDataReportModel per row into a table of eleven count columns, printing each
 * count as text. Three channel columns are hidden when isLandScope is on.
 */
package com.dalvedor.module.biz.message.stastic.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.sdk.net.apis.share.WeizhanDataReportModel

class DailyReportDateAdapter : BaseQuickAdapter<WeizhanDataReportModel, BaseViewHolder>(R.layout.module_message_item_daily_date) {
    /**
     * Read on every bind, so set it before the list is filled, or refresh the list after changing
     * it.
     */
    var isLandScope=false
    override fun convert(helper: BaseViewHolder, item: WeizhanDataReportModel) {
        // Zero is shown as "--" rather than "0", and any other value prints as its decimal text.
        // For example, 0 gives "--", while 37 gives "37" and negatives print as they are.
        helper.getView<TextView>(R.id.totalVisitCount).text = if(item.totalVisitCount==0)"--" else item.totalVisitCount.toString()
        helper.getView<TextView>(R.id.weizhanVisit).text = if(item.weizhanVisit==0)"--" else item.weizhanVisit.toString()
        helper.getView<TextView>(R.id.xcxVisit).text = if(item.xcxVisit==0)"--" else item.xcxVisit.toString()
        helper.getView<TextView>(R.id.douyinVisit).text = if(item.douyinVisit==0)"--" else item.douyinVisit.toString()
        helper.getView<TextView>(R.id.shareCountSta).text = if(item.shareCountSta==0)"--" else item.shareCountSta.toString()
        helper.getView<TextView>(R.id.roadMapVisitorCount).text = if(item.roadMapVisitorCount==0)"--" else item.roadMapVisitorCount.toString()
        helper.getView<TextView>(R.id.roadMapAgentHitCount).text = if(item.roadMapAgentHitCount==0)"--" else item.roadMapAgentHitCount.toString()
        helper.getView<TextView>(R.id.imChatUser).text = if(item.imChatUser==0)"--" else item.imChatUser.toString()
        helper.getView<TextView>(R.id.delegateTotal).text = if(item.delegateTotal==0)"--" else item.delegateTotal.toString()
        helper.getView<TextView>(R.id.appointmentCount).text = if(item.appointmentCount==0)"--" else item.appointmentCount.toString()
        helper.getView<TextView>(R.id.phoneTotal).text = if(item.phoneTotal==0)"--" else item.phoneTotal.toString()
        // Only ever set here, so the portrait state comes from the layout. The landscape table's 8
        // titles have no 微站, 微信小程序 or 抖音小程序 column, so those values are left out there.
        if (isLandScope){
            helper.getView<View>(R.id.view).visibility=View.VISIBLE
            helper.getView<View>(R.id.weizhanVisit).visibility=View.GONE
            helper.getView<View>(R.id.xcxVisit).visibility=View.GONE
            helper.getView<View>(R.id.douyinVisit).visibility=View.GONE
        }
    }
}
