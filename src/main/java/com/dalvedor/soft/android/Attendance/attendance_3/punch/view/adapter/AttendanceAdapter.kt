/*
 * Binds each AttendanceRulesModel row into the item_attendance layout. Type 0 rows show the
 * location block with the address, and every other type shows the WiFi block with the address. A
 * section header appears only on rows that meet the conditions in convert.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.soft.android.Presentation.R

class AttendanceAdapter : BaseQuickAdapter<AttendanceRulesModel, BaseViewHolder>(R.layout.item_attendance) {
    override fun convert(helper: BaseViewHolder, item: AttendanceRulesModel) {
        val tvTypeName = helper.getView<TextView>(R.id.tvTypeName)
        val llLocation = helper.getView<LinearLayout>(R.id.llLocation)
        val llWifi = helper.getView<LinearLayout>(R.id.llWifi)
        when {
            // The location header appears when the item equals the first element of data, since
            // indexOf compares by data-class equality.
            item.type == 0 && data.indexOf(item) == 0 -> {
                tvTypeName.visibility = View.VISIBLE
                tvTypeName.text = "考勤地点"
            }
            // The WiFi header depends on longitude being exactly 1.0, not on the row's position.
            item.type == 1 && item.longitude == 1.0 -> {
                tvTypeName.visibility = View.VISIBLE
                tvTypeName.text = "打卡WiFi"
            }
            else -> {
                tvTypeName.visibility = View.GONE
            }
        }
        if (item.type == 0) {
            llLocation.visibility = View.VISIBLE
            llWifi.visibility = View.GONE
            helper.getView<TextView>(com.dalvedor.dynamic.R.id.tvLocation).text = item.address
        } else {
            llLocation.visibility = View.GONE
            llWifi.visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tvWifi).text = item.address
        }
    }

}
