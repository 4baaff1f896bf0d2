/*
 * Formats the picked from-to time as a zero-padded range, stores it in the activity's visitTime
 * and shows it in the visit time view; cancelling leaves both unchanged.
 */
package com.dalvedor.soft.android.presentation.visit

import android.widget.TextView

import com.dalvedor.module.sdk.ui.pickerview.doublepicker.FromToTimePicker
import com.dalvedor.soft.android.presentation.R

/**
 * 拜访时间结果监听器
 *
 * 处理时间选择器（FromToTimePicker）的结果回调
 * 负责将选择的时间段格式化为 "HH:mm-HH:mm" 并更新到界面
 *
 * @property activity 关联的 [AddVisitRecordActivity] 实例
 * @constructor 创建拜访时间结果监听器
 */
class VisitTimeResultListener(
    private val activity: AddVisitRecordActivity
) : FromToTimePicker.OnResultListener {
    /**
     * For example 9:05 to 17:30 gives "09:05-17:30"; values of 10 or more are used as they are.
     */
    override fun onConfirm(fromHour: Int, fromMinute: Int, toHour: Int, toMinute: Int) {
        // 格式化时分为两位数字符串（不足10补0）
        val formattedFromHour = if (fromHour < 10) "0$fromHour" else "$fromHour"
        val formattedFromMinute = if (fromMinute < 10) "0$fromMinute" else "$fromMinute"
        val formattedEndHour = if (toHour < 10) "0$toHour" else "$toHour"
        val formattedEndMinute = if (toMinute < 10) "0$toMinute" else "$toMinute"

        // 组装时间字符串并更新
        activity.visitTime =
            "$formattedFromHour:$formattedFromMinute-$formattedEndHour:$formattedEndMinute"
        activity.findViewById<TextView>(R.id.tvVisitTime).text = activity.visitTime
    }

    override fun onCancel() {
        // 取消不处理
    }
}
