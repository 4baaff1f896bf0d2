/*
 * Turns timestamp strings into short Chinese labels for visitor activity and chat lists. Both
 * public methods go through the same parser, then pick a label by comparing the date with the
 * device's current clock and calendar. Unparseable input gives the raw string back from
 * DynamicTime and an empty string from chatLastTime.
 */
package com.dalvedor.module.biz.message.microChat.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 访客动态与聊天的时间显示
 */
object DynamicTimeUtils {

    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE

    /**
     * "yyyy-MM-dd HH:mm:ss"（可带 T 与毫秒）转为：刚刚、x分钟前、x小时前、昨天 HH:mm、MM-dd HH:mm、yyyy-MM-dd
     */
    fun DynamicTime(time: String?): String {
        // Unparseable text is returned unchanged, and null becomes an empty string.
        val date = parse(time) ?: return time ?: ""
        // A timestamp in the future gives a negative delta, so it falls into the first case and
        // shows 刚刚.
        val delta = Date().time - date.time
        return when {
            delta < MINUTE -> "刚刚"
            // Integer division truncates. Example: 150000 ms gives 150000 / 60000 = 2, so 2分钟前.
            delta < HOUR -> "${delta / MINUTE}分钟前"
            // Only reached at one hour or more, and only if the date is on today's calendar day.
            // Example: 5400000 ms gives 1小时前.
            isSameDay(date, 0) -> "${delta / HOUR}小时前"
            isSameDay(date, -1) -> "昨天 " + format("HH:mm", date)
            isSameYear(date) -> format("MM-dd HH:mm", date)
            else -> format("yyyy-MM-dd", date)
        }
    }

    /**
     * 聊天列表的最后消息时间：今天 HH:mm、昨天、今年 MM-dd、更早 yyyy-MM-dd
     */
    fun chatLastTime(time: String?): String {
        val date = parse(time) ?: return ""
        return when {
            isSameDay(date, 0) -> format("HH:mm", date)
            isSameDay(date, -1) -> "昨天"
            isSameYear(date) -> format("MM-dd", date)
            else -> format("yyyy-MM-dd", date)
        }
    }

    private fun parse(time: String?): Date? {
        if (time.isNullOrEmpty()) return null
        // A T separator becomes a space and everything from the first dot on, such as
        // milliseconds, is cut off. This lets ISO-style values fit the single pattern; text with
        // no dot is kept whole.
        val text = time.replace("T", " ").substringBefore(".")
        return try {
            // Parsed in the device's default time zone; any parse failure gives null.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text)
        } catch (e: Exception) {
            null
        }
    }

    private fun format(pattern: String, date: Date) = SimpleDateFormat(pattern, Locale.CHINA).format(date)

    private fun isSameDay(date: Date, dayOffset: Int): Boolean {
        // Calendar.add rolls across year ends. So offset -1 on the first day of a year lands on
        // the last day of the year before, and the YEAR check still matches yesterday.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, dayOffset) }
        val target = Calendar.getInstance().apply { this.time = date }
        return day.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
                day.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
    }

    private fun isSameYear(date: Date): Boolean {
        val target = Calendar.getInstance().apply { this.time = date }
        return Calendar.getInstance().get(Calendar.YEAR) == target.get(Calendar.YEAR)
    }
}
