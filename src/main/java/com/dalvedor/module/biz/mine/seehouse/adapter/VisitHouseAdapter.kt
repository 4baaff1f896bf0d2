/*
 * Binds visit-house records to list rows in a BaseQuickAdapter with load-more enabled. convert
 * toggles a "new" marker and sets a type icon through dealContractTypeIcon. It then fills the
 * visit time, trimmed by formatLastTrackingTime, and the customer, community and agent names.
 */
package com.dalvedor.module.biz.mine.seehouse.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.VisitHouseModel
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreView

class VisitHouseAdapter(layout: Int, datas: MutableList<VisitHouseModel>) : BaseQuickAdapter<VisitHouseModel, BaseViewHolder>(layout, datas) {
    init {
        setLoadMoreView(CommonLoadMoreView())
        setEnableLoadMore(true)
        // Load more is requested once the list scrolls to within 10 items of the end.
        setPreLoadNumber(10)
    }

    override fun convert(helper: BaseViewHolder, item: VisitHouseModel) {
        // The marker shows only for status 0, a new visit and a positive global
        // Session.AppointmentVisitCount. Both branches set visibility because row views are
        // reused.
        if (item.status == 0 && item.isNewVisit && Session.AppointmentVisitCount > 0) {
            helper.getView<TextView>(R.id.see_house_new).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.see_house_new).visibility = View.GONE
        }
        dealContractTypeIcon(mContext, item, helper.getView(R.id.iv_house_type))
        // visitTime must be non-null here, or the !! throws.
        helper.getView<TextView>(R.id.tv_visit_house_date).text = formatLastTrackingTime(item.visitTime!!)
        helper.getView<TextView>(R.id.tv_customer_name).text = item.customerName
        helper.getView<TextView>(R.id.tv_community_name).text = item.communityName
        helper.getView<TextView>(R.id.tv_visit_agent).text = item.userName
    }

    /**
     * 处理类型图标
     */
    private fun dealContractTypeIcon(mContext: Context, item: VisitHouseModel, ivHouseType: ImageView) {
        when {
            item.houseType == HouseType.Rent.value -> {
                ivHouseType.setImageDrawable(mContext.resources.getDrawable(R.drawable.module_mine_seehouse_rent))
            }
            // Second-hand and new houses share the sell icon; other types clear the image.
            item.houseType == HouseType.Second.value || item.houseType == HouseType.New.value -> {
                ivHouseType.setImageDrawable(mContext.resources.getDrawable(R.drawable.module_mine_seehouse_sell))
            }
            else -> {
                ivHouseType.setImageDrawable(null)
            }
        }
    }

    /**
     * 格式化跟进时间
     */
    private fun formatLastTrackingTime(dateTime: String): String {
        // Drops the last three characters, so "10:15:30" becomes "10:15". Strings shorter than
        // three characters throw StringIndexOutOfBoundsException.
        return dateTime.substring(0, dateTime.length - 3)
    }
}
