/*
 * Binds a filter row for choosing a rent end-time range, either as a custom start and end date
 * picked in a date-picker dialog or as one of three presets counted from today. Each bind first
 * restores the row's views from the FilterEndTime item, then installs click listeners that write
 * the item's rentEndTimeStart, rentEndTimeEnd and tag. The item, not the recycled views, holds the
 * selection, and its tag decides which display mode restoreData shows.
 */
package com.dalvedor.module.biz.house.filter.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.model.FilterEndTime
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.utils.DateUtils

import java.util.Calendar
import java.util.Date

import me.drakeet.multitype.ItemViewBinder

class FilterEndTimeViewBinder(val activity: Activity) : ItemViewBinder<FilterEndTime, FilterEndTimeViewBinder.ViewHolder>() {

    /**
     * Captured once when the binder is created, so the presets and the picker range are counted
     * from that moment, not from the click.
     */
    private val todayCalendar = Calendar.getInstance()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.module_house_item_filter_end_time, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FilterEndTime) {
        // Runs before the listeners are set because a recycled holder still shows the previous
        // item's texts and highlights.
        restoreData(holder, item)
        val minRange = Calendar.getInstance()
        // Calendar months are zero-based, so the earliest pickable date is January 1 five years
        // before todayCalendar's year, and the latest, set below, is December 5 five years after
        // it.
        minRange[todayCalendar[Calendar.YEAR] - 5, 0] = 1
        val maxRange = Calendar.getInstance()
        maxRange[todayCalendar[Calendar.YEAR] + 5, 11] = 5

        holder.minTime.setOnClickListener { v: View ->
            hideSoftInput(v)
            val calendar = Calendar.getInstance()
            // A preset was active, so its dates are dropped and the picker opens at the current
            // date rather than at the preset's start.
            if (item.tag != -1) {
                item.rentEndTimeStart = ""
                item.rentEndTimeEnd = ""
            }
            // A stored custom start date, parsed with the same short format it was written in,
            // becomes the picker's initial date.
            if (!TextUtils.isEmpty(item.rentEndTimeStart)) {
                calendar.time = DateUtils.formatTimeToDate(DateUtils.dateShortFormat, item.rentEndTimeStart)
            }
            val endTimePickerView = TimePickerView.Builder(activity)
                    .selectListener { date: Date, v: View ->
                        setUnSelected(holder)
                        // Marks the range as custom so restoreData shows the picked texts instead
                        // of a highlight on rebind.
                        item.tag = -1
                        val text = DateUtils.dateShortFormat.format(date)
                        item.rentEndTimeStart = text
                        holder.minTime.text = text
                    }
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setLabel("年", "月", "日", "", "", "")
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(20)
                    .setDate(calendar)
                    .setRangDate(minRange, maxRange)
                    .build()
            endTimePickerView.show()
        }

        holder.maxTime.setOnClickListener { v: View ->
            hideSoftInput(v)
            val calendar = Calendar.getInstance()
            // Same as the start picker but reads and writes rentEndTimeEnd; both fields are still
            // cleared when leaving a preset.
            if (item.tag != -1) {
                item.rentEndTimeStart = ""
                item.rentEndTimeEnd = ""
            }
            if (!TextUtils.isEmpty(item.rentEndTimeEnd)) {
                calendar.time = DateUtils.formatTimeToDate(DateUtils.dateShortFormat, item.rentEndTimeEnd)
            }
            val endTimePickerView = TimePickerView.Builder(activity)
                    .selectListener { date: Date, v: View ->
                        setUnSelected(holder)
                        item.tag = -1
                        val text = DateUtils.dateShortFormat.format(date)
                        item.rentEndTimeEnd = text
                        holder.maxTime.text = text
                    }
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setLabel("年", "月", "日", "", "", "")
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(20)
                    .setDate(calendar)
                    .setRangDate(minRange, maxRange)
                    .build()
            endTimePickerView.show()
        }

        holder.tvToday.setOnClickListener {
            // Custom texts are blanked so a preset and a custom range are not shown together.
            holder.minTime.text = ""
            holder.maxTime.text = ""
            setUnSelected(holder)
            holder.tvToday.isSelected = true
            item.rentEndTimeStart = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
            val endCalendar = todayCalendar.clone() as Calendar
            // The today preset ends one day after todayCalendar, and add rolls into the next month
            // or year as needed.
            endCalendar.add(Calendar.DAY_OF_YEAR, 1)
            item.rentEndTimeEnd = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), endCalendar.time)
            item.tag = 0
        }

        holder.tvWeek.setOnClickListener {
            holder.minTime.text = ""
            holder.maxTime.text = ""
            setUnSelected(holder)
            holder.tvWeek.isSelected = true
            item.rentEndTimeStart = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
            val endCalendar = todayCalendar.clone() as Calendar
            // The week preset ends 7 days after today; for example, a start on day 100 of the year
            // gives an end on day 107.
            endCalendar.add(Calendar.DAY_OF_YEAR, 7)
            item.rentEndTimeEnd = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), endCalendar.time)
            item.tag = 1
        }

        holder.tvMonth.setOnClickListener {
            holder.minTime.text = ""
            holder.maxTime.text = ""
            setUnSelected(holder)
            holder.tvMonth.isSelected = true
            item.rentEndTimeStart = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), todayCalendar.time)
            val endCalendar = todayCalendar.clone() as Calendar
            // The month preset is a fixed 30 days, not a calendar month, so a start on day 100
            // ends on day 130.
            endCalendar.add(Calendar.DAY_OF_YEAR, 30)
            item.rentEndTimeEnd = DateUtils.getTimeByFormat(DateUtils.dateShortFormat.toPattern(), endCalendar.time)
            item.tag = 2
        }

    }

    /**
     * Clears all three preset highlights and leaves the custom date texts to the caller.
     */
    private fun setUnSelected(holder: ViewHolder) {
        holder.tvToday.isSelected = false
        holder.tvWeek.isSelected = false
        holder.tvMonth.isSelected = false
    }

    fun hideSoftInput(v: View) {
        val inputManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_IMPLICIT_ONLY hides the keyboard only if it was not opened explicitly, and clearing
        // focus afterwards keeps the clicked view from holding input focus.
        inputManager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        v.clearFocus()
    }

    // tag -1 means a custom picked range; 0, 1 and 2 are the today, week and month presets
    private fun restoreData(holder: ViewHolder, item: FilterEndTime) {
        setUnSelected(holder)
        if (item.tag == -1) {
            holder.minTime.text = item.rentEndTimeStart
            holder.maxTime.text = item.rentEndTimeEnd
        } else {
            holder.minTime.text = ""
            holder.maxTime.text = ""
            // A tag other than -1, 0, 1 or 2 leaves both texts empty and nothing highlighted.
            when (item.tag) {
                0 -> holder.tvToday.isSelected = true
                1 -> holder.tvWeek.isSelected = true
                2 -> holder.tvMonth.isSelected = true
            }
        }

    }

    /**
     * Looks up the two date texts and the three preset buttons once per inflated row.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var minTime: TextView = itemView.findViewById(R.id.tv_min_time)
        var maxTime: TextView = itemView.findViewById(R.id.tv_max_time)
        var tvToday: TextView = itemView.findViewById(R.id.tvToday)
        var tvWeek: TextView = itemView.findViewById(R.id.tvWeek)
        var tvMonth: TextView = itemView.findViewById(R.id.tvMonth)
    }

}
