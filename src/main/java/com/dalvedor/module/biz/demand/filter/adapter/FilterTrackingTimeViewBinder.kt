/*
 * Binds the tracking-time filter row: two text views open date pickers for a custom start and end,
 * and Today, Week and Month toggles fill startTime with a preset start. Each bind first runs
 * restoreData, which uses the companion tag for the house type to reselect a toggle or show the
 * dates. It then builds new pickers and listeners for that holder and item. Pickers, toggles and
 * resetTime write both the item and the companion tag, so the choice survives rebinds, and
 * choosing a preset or a date clears the other.
 */
package com.dalvedor.module.biz.demand.filter.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView
import com.dalvedor.module.sdk.utils.DateUtils

import java.util.Calendar

import me.drakeet.multitype.ItemViewBinder

/**
 * houseType.value selects the shared tag: 0 uses TRACKING_TAG1, 1 uses TRACKING_TAG2, any other
 * value TRACKING_TAG3. activity hosts both pickers.
 */
class FilterTrackingTimeViewBinder(val houseType: HouseType, val activity: Activity) : ItemViewBinder<FilterTrackingTime, FilterTrackingTimeViewBinder.ViewHolder>() {
    /**
     * Shared by every bind. The Today button resets it to midnight of the current day, which also shifts
     * later picker default dates and range bases.
     */
    private val todayCalendar = Calendar.getInstance()

    /**
     * The item whose first bind has run. The item comes with the end date one day later, as
     * confirm sends it, and only its first bind moves it back.
     */
    private var restoredItem: FilterTrackingTime? = null

    /**
     * Rebuilt on every bind, so these hold the pickers of the most recently bound row; the click
     * listeners read them at click time.
     */
    private var mPvSelectStartTime: TimePickerView? = null
    private var mPvSelectEndTime: TimePickerView? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.module_demand_item_filter_tracking, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FilterTrackingTime) {
        restoreData(holder, item)

        val startDate = DateUtils.calendar

        // Lower bound of both pickers is one year before todayCalendar; once a Today tap has run,
        // that is one year before that day's midnight.
        startDate.time = todayCalendar.time
        startDate.add(Calendar.YEAR, -1)

        val endDate = DateUtils.calendar

        mPvSelectStartTime = TimePickerView.Builder(activity).selectListener { date, v ->
            if (holder.tvToday.isSelected || holder.tvWeek.isSelected || holder.tvMonth.isSelected) {
                resetTime(holder, item)
            }

            item.startTime = DateUtils.dateBaseLiteFormat.format(date)

            // -1 marks a custom range on the item; the shared tag gets 21, which restoreData reads
            // as custom because it is above 3.
            item.tag = -1

            // Shows only the first 10 characters of the formatted value.
            holder.minTime.text = item.startTime.substring(0, 10)

            if (houseType.value == 0) {
                TRACKING_TAG1 = 21
            } else if (houseType.value == 1) {
                TRACKING_TAG2 = 21
            } else {
                TRACKING_TAG3 = 21
            }
        }
            .setType(TimePickerView.Type.YEAR_MONTH_DAY)
            .setLabel("年", "月", "日", "", "", "")
            .setDividerColor(Color.DKGRAY)
            .setContentSize(20)
            .setDate(todayCalendar)
            .setRangDate(startDate, endDate)
            .build()

        // Mirrors the start picker for endTime and maxTime, with the same default date and range.
        mPvSelectEndTime = TimePickerView.Builder(activity).selectListener { date, v ->
            if (holder.tvToday.isSelected || holder.tvWeek.isSelected || holder.tvMonth.isSelected) {
                resetTime(holder, item)
            }

            item.endTime = DateUtils.dateBaseLiteFormat.format(date)

            item.tag = -1

            if (houseType.value == 0) {
                TRACKING_TAG1 = 21
            } else if (houseType.value == 1) {
                TRACKING_TAG2 = 21
            } else {
                TRACKING_TAG3 = 21
            }

            holder.maxTime.text = item.endTime.substring(0, 10)
        }
            .setType(TimePickerView.Type.YEAR_MONTH_DAY)
            .setLabel("年", "月", "日", "", "", "")
            .setDividerColor(Color.DKGRAY)
            .setContentSize(20)
            .setDate(todayCalendar)
            .setRangDate(startDate, endDate)
            .build()

        holder.minTime.setOnClickListener { v ->
            hideSoftInput(v)
            mPvSelectStartTime?.show()
        }

        holder.maxTime.setOnClickListener { v ->
            hideSoftInput(v)
            mPvSelectEndTime?.show()
        }

        holder.tvToday.setOnClickListener { v ->
            if (holder.tvToday.isSelected) {
                resetTime(holder, item)
                return@setOnClickListener
            }

            item.startTime = ""
            // Today sets only startTime; endTime stays empty, so a later restoreData takes the
            // branch that reselects the toggle from the shared tag.
            item.endTime = ""

            holder.minTime.text = ""
            holder.maxTime.text = ""

            setUnSelected(holder)

            holder.tvToday.isSelected = true

            // todayCalendar is moved to the current day and cut to midnight.
            todayCalendar.timeInMillis = System.currentTimeMillis()
            todayCalendar[Calendar.HOUR_OF_DAY] = 0
            todayCalendar[Calendar.MINUTE] = 0
            todayCalendar[Calendar.SECOND] = 0
            todayCalendar[Calendar.MILLISECOND] = 0

            // Example: at 15:40 on the 17th, startTime becomes the 17th at 00:00:00, written in
            // the dateBaseLiteFormat pattern.
            item.startTime = DateUtils.getTimeByFormat(DateUtils.dateBaseLiteFormat.toPattern(), todayCalendar.time)

            item.tag = 0

            if (houseType.value == 0) {
                TRACKING_TAG1 = 0
            } else if (houseType.value == 1) {
                TRACKING_TAG2 = 0
            } else {
                TRACKING_TAG3 = 0
            }
        }

        holder.tvWeek.setOnClickListener { v ->
            if (holder.tvWeek.isSelected) {
                resetTime(holder, item)
                return@setOnClickListener
            }

            setUnSelected(holder)

            item.startTime = ""
            item.endTime = ""

            holder.minTime.text = ""
            holder.maxTime.text = ""

            holder.tvWeek.isSelected = true

            // Both callers pass amount 0, so this is now with hour, minute and second zeroed;
            // setting DAY_OF_WEEK to Monday then moves it within the week, so a Wednesday becomes
            // the Monday two days earlier.
            val selectedCalendar = getSelectedCalendar(Calendar.WEEK_OF_MONTH, 0)
            selectedCalendar.firstDayOfWeek = Calendar.MONDAY
            selectedCalendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY

            item.startTime = DateUtils.getTimeByFormat(DateUtils.dateBaseLiteFormat.toPattern(), selectedCalendar.time)

            item.tag = 1

            if (houseType.value == 0) {
                TRACKING_TAG1 = 1
            } else if (houseType.value == 1) {
                TRACKING_TAG2 = 1
            } else {
                TRACKING_TAG3 = 1
            }
        }

        holder.tvMonth.setOnClickListener { v ->
            if (holder.tvMonth.isSelected) {
                resetTime(holder, item)
                return@setOnClickListener
            }

            setUnSelected(holder)

            item.startTime = ""
            item.endTime = ""

            holder.minTime.text = ""
            holder.maxTime.text = ""

            holder.tvMonth.isSelected = true

            val selectedCalendar = getSelectedCalendar(Calendar.MONTH, 0)

            // Example: on the 17th this gives the 1st of the same month at hour zero.
            selectedCalendar.set(Calendar.DAY_OF_MONTH, 1)

            item.startTime = DateUtils.getTimeByFormat(DateUtils.dateBaseLiteFormat.toPattern(), selectedCalendar.time)

            item.tag = 2

            if (houseType.value == 0) {
                TRACKING_TAG1 = 2
            } else if (houseType.value == 1) {
                TRACKING_TAG2 = 2
            } else {
                TRACKING_TAG3 = 2
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var minTime: TextView = itemView.findViewById(R.id.tv_min_time)
        var maxTime: TextView = itemView.findViewById(R.id.tv_max_time)
        var tvToday: TextView = itemView.findViewById(R.id.tvToday)
        var tvWeek: TextView = itemView.findViewById(R.id.tvWeek)
        var tvMonth: TextView = itemView.findViewById(R.id.tvMonth)
    }

    /**
     * Returns the row to no preset: deselects the toggles, sets the shared tag to 21 and empties
     * both times; the minTime and maxTime text is left unchanged.
     */
    private fun resetTime(holder: ViewHolder, item: FilterTrackingTime) {
        setUnSelected(holder)

        if (houseType.value == 0) {
            TRACKING_TAG1 = 21
        } else if (houseType.value == 1) {
            TRACKING_TAG2 = 21
        } else {
            TRACKING_TAG3 = 21
        }

        item.startTime = ""
        item.endTime = ""
    }

    private fun setUnSelected(holder: ViewHolder) {
        holder.tvToday.isSelected = false
        holder.tvWeek.isSelected = false
        holder.tvMonth.isSelected = false
    }

    /**
     * Returns the current time moved by amount in field, with hour, minute and second set to zero;
     * milliseconds keep their current value.
     */
    private fun getSelectedCalendar(field: Int, amount: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.add(field, amount)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        return calendar
    }

    /**
     * 隐藏软键盘
     *
     * @param view 源view
     */
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_IMPLICIT_ONLY hides the keyboard only if it was not shown explicitly; the view's
        // focus is dropped afterwards.
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        view.clearFocus()
    }

    /**
     * One tag per house type, shared by every binder instance as long as the class is loaded: 0
     * Today, 1 Week, 2 Month, 21 a custom or empty range.
     */
    companion object {
        var TRACKING_TAG1 = 21
        var TRACKING_TAG2 = 21
        var TRACKING_TAG3 = 21
    }

    private fun restoreData(holder: ViewHolder, item: FilterTrackingTime) {
        // The 0 start value is always replaced; the three branches follow the same houseType
        // mapping as the setters.
        var TRACKING_TAG = 0
        if (houseType.value == 0) {
            TRACKING_TAG = TRACKING_TAG1
        } else if (houseType.value == 1) {
            TRACKING_TAG = TRACKING_TAG2
        } else {
            TRACKING_TAG = TRACKING_TAG3
        }

        // True when the shared tag is above 3, which with the values set here means 21 after a
        // date pick or a reset; tags 0 to 2 give false.
        val isCustomTime = houseType.value == 0 && TRACKING_TAG1 > 3 || houseType.value == 1 && TRACKING_TAG2 > 3 || houseType.value == 2 && TRACKING_TAG3 > 3
        // The item's first bind that reaches an endTime branch moves endTime back one day. For
        // example, the 10th becomes the 9th, and the 1st becomes the previous month's last day.
        // Later binds (a refresh, scrolling) and a date picked since keep it.
        val isFirstBind = item !== restoredItem
        restoredItem = item
        // A preset with an endTime: only the one-day shift runs, and the toggles and texts are not
        // touched.
        if (item.endTime != "" && !isCustomTime) {
            /**
             * 结束时间回退一天
             */
            if (isFirstBind) {
                val dateFormat = DateUtils.dateBaseLiteFormat.parse(item.endTime)

                val calendar = Calendar.getInstance()
                calendar.time = dateFormat
                calendar.add(Calendar.DAY_OF_MONTH, -1)

                item.endTime = DateUtils.dateBaseLiteFormat.format(calendar.time)
            }
        } else if (item.startTime == "" && item.endTime == "") {
            // Nothing chosen: clears the toggles and both texts.
            setUnSelected(holder)

            holder.minTime.text = ""
            holder.maxTime.text = ""
        } else if (isCustomTime) {
            /**
             * 结束时间回退一天
             */
            if (item.endTime != "" && isFirstBind) {
                val dateFormat = DateUtils.dateBaseLiteFormat.parse(item.endTime)

                val calendar = Calendar.getInstance()
                calendar.time = dateFormat
                calendar.add(Calendar.DAY_OF_MONTH, -1)

                item.endTime = DateUtils.dateBaseLiteFormat.format(calendar.time)
            }

            // Custom range: shows the first 10 characters of each time, or empty text when that
            // time is empty.
            holder.minTime.text = if (item.startTime == "") "" else item.startTime.substring(0, 10)
            holder.maxTime.text = if (item.endTime == "") "" else item.endTime.substring(0, 10)
        } else {
            // Preset with empty endTime, as Today, Week and Month leave it: reselects the matching
            // toggle; any other tag changes nothing.
            when (TRACKING_TAG) {
                0 -> {
                    setUnSelected(holder)

                    holder.tvToday.isSelected = true
                }
                1 -> {
                    setUnSelected(holder)

                    holder.tvWeek.isSelected = true
                }
                2 -> {
                    setUnSelected(holder)

                    holder.tvMonth.isSelected = true
                }
            }
        }
    }
}
