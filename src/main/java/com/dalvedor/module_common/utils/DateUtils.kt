/*
 * Formats, parses and compares dates held as strings or Date objects, using the pattern constants
 * below and the device's default locale. Each method builds its own SimpleDateFormat or Calendar
 * per call, so no formatter state is shared between calls. Several methods cut fixed positions out
 * of strings that start with a yyyy-MM-dd date. The comparisons measure against the device clock,
 * read inside the call.
 */
package com.dalvedor.module_common.utils

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 时间工具
 */
object DateUtils {

    const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"

    const val YMD_HM = "yyyy-MM-dd HH:mm"

    const val YMD = "yyyy-MM-dd"

    const val YMD5 = "yyyy/MM/dd"

    const val YMD3 = "yyyy-MM"

    const val YMD2 = "yyyyMMdd"

    const val YMD4 ="yyyy年MM月dd日"

    const val YMD6 ="yyyy年MM月dd日 HH时"

    /**
     * 当前时间
     */
    fun getTimeText(format: String = YMD): String {
        val date = Date()
        val df = SimpleDateFormat(format, Locale.getDefault())
        return df.format(date)
    }

    /**
     * 时间格式化
     */
    fun getTime(date: Date, format: String = YMD): String {
        val outFormat = SimpleDateFormat(format, Locale.getDefault())
        return outFormat.format(date)
    }

    fun showTime(time: String): String {
        // The first 10 characters are taken as the date. If they equal today's getTimeText() value
        // the result is 今天; if only the year matches, the result is the MM-dd part at indices 5 to
        // 9; otherwise the full date is returned.
        var timeText = time.substring(0, 10)
        val currentTimeText = getTimeText()

        val month = time.substring(5, 10)
        val year = time.substring(0, 4).toInt()
        val con = Calendar.getInstance()
        val currentYear = con.get(Calendar.YEAR)
        if (timeText == currentTimeText) {
            timeText = "今天"
        } else if (year == currentYear) {
            timeText = month
        }
        return timeText
    }

    fun showShortTime(time: String): String {
        // Drops the first 2 and the last 7 characters; empty input gives an empty string, while
        // non-empty input shorter than 9 characters throws.
        return if (TextUtils.isEmpty(time)) "" else time.substring(2, time.length - 7)
    }

    /**
     * 月日
     */
    fun showShortTime2(time: String): String {
        return if (TextUtils.isEmpty(time)) "" else time.substring(5, time.length - 7)
    }

    /**
     * 年月日
     */
    fun showShortTime3(time: String): String {
        return if (TextUtils.isEmpty(time)) "" else time.substring(0, 10)
    }

    fun parseTimeString(time: String, inputFormat: String = YMD_HMS, outFormat: String = YMD4): String {
        val inputSdf = SimpleDateFormat(inputFormat, Locale.getDefault())
        val outputSdf = SimpleDateFormat(outFormat, Locale.getDefault())
        // Text that does not match inputFormat throws ParseException rather than returning a
        // fallback.
        val timeTemp = inputSdf.parse(time)
        return outputSdf.format(timeTemp)

    }


    fun getDateString(time: Long, format: String = YMD_HM): String {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        // The Long is taken as milliseconds since the epoch.
        return sdf.format(time)
    }

    fun hoursBetweenTwoDates(startTime: String, format: String = YMD_HMS): Int {
        if (TextUtils.isEmpty(startTime)) return 0
        val format = SimpleDateFormat(format, Locale.getDefault())
        val parse = format.parse(startTime)
        // Integer division truncates: a start 90 minutes ago gives 5,400,000 / 3,600,000 = 1, and
        // a start in the future gives zero or a negative count.
        val result = (Date().time - (parse?.time?:0)) / (1000*60*60)
        return result.toInt()
    }

    fun daysBetweenTwoDates(startTime: String): Int {
        if (TextUtils.isEmpty(startTime)) return 0
        // Slashes become dashes so that yyyy/MM/dd input also parses with YMD; the parsed value is
        // local midnight of that date.
        val nowString = startTime.replace("/", "-")
        val format = SimpleDateFormat(YMD, Locale.getDefault())
        val parse = format.parse(nowString)
        val timeDiffer = (Date().time - (parse?.time ?: 0))
        // The conversion truncates, so today's date gives 0 and yesterday's gives 1 whatever the
        // current hour.
        return TimeUnit.DAYS.convert(timeDiffer, TimeUnit.MILLISECONDS).toInt()
    }

    fun getDate(date: String, format: String = YMD): Date? {
        val outFormat = SimpleDateFormat(format, Locale.getDefault())
        return outFormat.parse(date)
    }

    /**
     * 是否为当月
     *
     * @param currentTime 2021-02-05
     */
    fun isCurrentMonth(currentTime: String): Boolean {
        val startTime = getTimeText(YMD3)
        // Compares the yyyy-MM prefix with the current month; input shorter than 7 characters
        // throws.
        val substring = currentTime.substring(0, 7)
        return substring == startTime
    }

    /**
     * 有效期
     *
     * @param startDateTimeStr 开始日期时间
     * @param endDateTimeStr 结束日期时间
     * @return 是否在有效期内
     */
    fun isWithinValidPeriod(startDateTimeStr: String, endDateTimeStr: String): Boolean {
        val sdf = SimpleDateFormat(YMD_HMS, Locale.getDefault())
        val startDateTime = Calendar.getInstance()
        try {
            val startDateTimeTime = sdf.parse(startDateTimeStr)
            if (startDateTimeTime == null){
                return false
            }
            startDateTime.time = startDateTimeTime
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        val endDateTime = Calendar.getInstance()
        try {
            val endDateTimeStrTime = sdf.parse(endDateTimeStr)
            if (endDateTimeStrTime == null){
                return false
            }
            endDateTime.time = endDateTimeStrTime
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        val currentDateTime = Calendar.getInstance()

        // Both bounds are inclusive, and any parse failure above has already returned false.
        return (currentDateTime.after(startDateTime) || currentDateTime == startDateTime)
                && (currentDateTime.before(endDateTime) || currentDateTime == endDateTime)
    }

    /**
     * 是否在这个时间段
     */
    fun isInSignTime(currentMin: Int, startMin: Int, endMin: Int): Boolean {
        // Inclusive at both ends; if startMin is greater than endMin, no value passes.
        return startMin <= currentMin && currentMin <= endMin
    }
}
