/*
 * Renders the room-count filter list. The row whose value equals currentRoomCount gets a check
 * mark and the theme color, and the other rows are greyed.
 */
package com.dalvedor.soft.android.house.floorplan

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.dalvedor.dynamic.R
import com.dalvedor.soft.android.userdefinedControls.CommonRecyclerViewAdapter
import com.dalvedor.soft.android.userdefinedControls.RecyclerViewHolder

/**
 * 室数筛选适配器
 */
class HouseRoomCountAdapter(var currentRoomCount: Int, val context: Context, roomCountList: List<Int>, itemLayoutId: Int) : CommonRecyclerViewAdapter<Int>(context, roomCountList, itemLayoutId) {

    /**
     * Labels are chosen by row position, not by value, so roomCountList needs at most six entries,
     * in the order these labels name.
     */
    private val mRoomList: ArrayList<String> = arrayListOf("不限", "一室", "二室", "三室", "四室", "五室")

    override fun convert(holder: RecyclerViewHolder, item: Int, position: Int) {
        holder.setText(R.id.tvRoomCount, mRoomList[position])
        // A change to currentRoomCount shows only after the rows are bound again.
        if (item == currentRoomCount) {
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.tvRoomCountChecked, View.VISIBLE)
            holder.setTextColor(R.id.tvRoomCount, ContextCompat.getColor(context, com.dalvedor.optimize.R.color.theme_color))
        } else {
            holder.setVisible(com.dalvedor.soft.android.Presentation.R.id.tvRoomCountChecked, View.GONE)
            holder.setTextColor(R.id.tvRoomCount, ContextCompat.getColor(context, R.color.color_7D8082))
        }
    }

}
