/*
 * Shows a year-month-day picker dialog bounded from 1970-01-01 to 2099-12-31 and opened at today's
 * date. On selection it writes the date as yyyy-MM-dd into the given TextView, then calls the
 * optional CallBack, so the callback sees the updated text.
 */
package com.dalvedor.module.biz.mine.contract.detail.utils

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import com.dalvedor.module.sdk.ui.pickerview.TimePickerView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 时间选择
 */
class TimeChooseUtil(var context: Context) {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    fun selectTime(choose_cms_time: TextView, callBack: CallBack? = null) {
        val startDate = Calendar.getInstance()
        // Bounds are parsed with the same format, so they fall at local midnight in the default
        // time zone.
        startDate.time = Date(dateFormat.parse("1970-01-01").time)
        val endDate = Calendar.getInstance()
        endDate.time = Date(dateFormat.parse("2099-12-31").time)

        val sTime: String

        sTime = dateFormat.format(Date(System.currentTimeMillis()))
        val currentDate = Calendar.getInstance()
        currentDate.time = Date(System.currentTimeMillis())

        val pvTime: TimePickerView
        pvTime = TimePickerView.Builder(context).selectListener { date, v ->
            choose_cms_time.text = dateFormat.format(date)
            callBack?.onBack()
        }.setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("-", "-", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(null)
                .setRangDate(startDate, endDate)
                .isDialog(true).build()
        pvTime.setTime(currentDate)
        pvTime.show()
    }

    /**
     * Implement to react after a picked date has been written to the TextView.
     */
    interface CallBack {
        fun onBack()
    }
}
