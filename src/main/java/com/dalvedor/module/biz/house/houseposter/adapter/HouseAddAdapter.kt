/*
 * Binds each HouseListEntity to one row showing community, door number, price, tracking date,
 * tags, area with unit price or rent terms, a description line and the owning agent. Display
 * choices come from SharePrefManager.getListSetting(), read afresh on every bind, so a changed
 * setting shows on the next rebind. Text is built by the shared helpers from the house list
 * package and HouseDelegate, and taps are forwarded to listener with the row's layout position.
 */
package com.dalvedor.module.biz.house.houseposter.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.delegate.HouseDelegate
import com.dalvedor.module.biz.house.list.HouseListAdapter
import com.dalvedor.module.biz.house.list.HouseListTagLayout
import com.dalvedor.module.biz.house.list.getArea
import com.dalvedor.module.biz.house.list.getFloor
import com.dalvedor.module.biz.house.list.getPricePerSquareMeter
import com.dalvedor.module.biz.house.list.getPriceWithUnit
import com.dalvedor.module.biz.house.list.getRoomCount
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.utils.OverdueHelper
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SqlUtil

/**
 * Every row uses module_house_item_house_single_add; BaseQuickAdapter holds the data and calls
 * convert once per bound row.
 */
class HouseAddAdapter :
    BaseQuickAdapter<HouseListEntity, BaseViewHolder>(R.layout.module_house_item_house_single_add) {

    private val houseDelegate = HouseDelegate()

    /**
     * Must be assigned before any row is tapped, because the click lambda in convert reads it
     * without a check and an unset lateinit throws.
     */
    lateinit var listener: OnItemClickListener

    override fun convert(vh: BaseViewHolder, item: HouseListEntity) {
        // May be null; every flag below is compared with == true, so a missing setting hides door
        // number, building, decoration, direction, floor and the grab label.
        val listSettingBean = SharePrefManager.getListSetting()
        // 小区
        val community = if (TextUtils.isEmpty(item.community)) "暂无小区" else item.community
        vh.itemView.findViewById<TextView>(R.id.mTvHouseName).text = community
        vh.itemView.findViewById<TextView>(R.id.tvHouseDoorNumber).text =
            houseDelegate.showDoorNumber(
                item,
                listSettingBean?.isShowDoorNumber == true,
                listSettingBean?.isShowBuilding == true
            )

        // 价格
        vh.itemView.findViewById<TextView>(R.id.mTvHousePrice).text = getPriceWithUnit(item)

        // Keeps characters at indexes 2 through 9, so a non-empty value must be at least 10 long;
        // when it is empty the view keeps whatever text the recycled row last held.
        if (item.lastTrackingTime.isNotEmpty()) {
            vh.itemView.findViewById<TextView>(R.id.mTvHouseDate).text =
                item.lastTrackingTime.substring(2, 10)
        }
        vh.itemView.findViewById<HouseListTagLayout>(R.id.mHouseListTagLayout)
            .show(item, HouseListAdapter.ItemMode.NO_IMAGE)
        // 面积、单价
        val p2 = when (item.houseType) {
            // New and Second show the unit price unless the price text is exactly 面议, in which
            // case p2 is empty and the area line ends in a bare ，.
            HouseType.New.value, HouseType.Second.value -> {
                if (getPriceWithUnit(item) != "面议") {
                    getPricePerSquareMeter(item.pricePerSquareMeter)
                } else {
                    ""
                }
            }
            // Rent shows the rent type plus /pay type; a payType of -1 leaves only the rent type
            // text.
            HouseType.Rent.value -> {
                val payType =
                    if (item.payType == -1) "" else "/${DataCache.getPayType(item.payType)}"
                "${DataCache.getRentType(item.rentType)}${payType}"
            }
            else -> {
                ""
            }
        }
        vh.itemView.findViewById<TextView>(R.id.mTvHouseArea).text =
            "${getArea(item.areaTotal)}，$p2"

        // 配置
        val descBuilder = SpannableStringBuilder()
        val roomCount = getRoomCount(item)
        // This exact text is what getRoomCount gives when no room counts are known, and it is left
        // out instead of shown.
        if (roomCount != "0室0厅0卫") {
            descBuilder.append(roomCount).append(" ")
        }
        if (listSettingBean?.isShowDecoration == true && item.decoration.isNotEmpty()) {
            descBuilder.append(item.decoration).append(" ")
        }
        if (listSettingBean?.isShowDirect == true) {
            descBuilder.append(item.direction).append(" ")
        }

        if (listSettingBean?.isShowFloor == true) {
            descBuilder.append(getFloor(item.floor, item.floorTotal))
                .append(" ")
        }

        // The grab state is only computed when agents are shown, and only the code 2 adds the
        // label.
        if (listSettingBean?.isShowAgent == true) {  //显示经纪人
            val bstate = item.BusinessState
            val houseType = HouseType.valueOf(item.HouseType)
            val modifuserpk = item.Modifier
            val tracktime = item.LastTrackingTime
            val ownertracktime = item.LastTrackingTimeOwner
            val isoverdue = item.IsOverdue
            val userpkowner = item.PKUserOwner
            val grabState = OverdueHelper.getGrabState(
                bstate,
                houseType,
                modifuserpk,
                tracktime,
                ownertracktime,
                isoverdue,
                userpkowner
            );
            //可抢盘
            val grabStart = descBuilder.length
            if (grabState == 2) {
                descBuilder.append("可抢盘").append("，")
            }

            // This span covers the grab label appended above, and is empty when no label was added.
            descBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        BaseSdkApplication.getApp(),
                        R.color.text_punch_label
                    )
                ),
                grabStart,
                descBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Each appended part ends in one separator, a space or ，, so removing the last character
        // trims it; e.g. "3室2厅2卫 南 " becomes "3室2厅2卫 南", and after the grab label the trailing ，
        // goes while the colour span shrinks with the text.
        if (descBuilder.isNotEmpty()) descBuilder.delete(descBuilder.length - 1, descBuilder.length)
        vh.itemView.findViewById<TextView>(R.id.mTvHouseDescription).text = descBuilder
        // 经纪人
        if (houseDelegate.isDeletedUser(userName = item.userName)) {
            // A deleted user shows no owner text; otherwise the department name is fetched by
            // pkUserOwner on every bind.
            vh.itemView.findViewById<TextView>(R.id.mTvOwner).text = ""
        } else {
            val deptName =
                SqlUtil.getDepartmentNameByPKUser(pkUserOwner = item.pkUserOwner)
            vh.itemView.findViewById<TextView>(R.id.mTvOwner).text =
                item.userName + "-" + deptName
        }
        // A new listener is set on each bind; layoutPosition is read at tap time, so it gives the
        // row's current position rather than the one at bind.
        vh.itemView.setOnClickListener { listener.onItemClick(vh.layoutPosition) }
    }

    /**
     * Callback for row taps, receiving the tapped row's layout position.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
