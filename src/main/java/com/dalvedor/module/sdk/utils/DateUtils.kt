/*
 * Supplies shared date formats and helper functions that turn the app's time strings, timestamps
 * and Date values into display text and back. The current time comes from getDate(), which shifts
 * device time by the offset from SystemTimeUtil whenever isSyncWithSystemTime() is false. Several
 * display helpers, such as formatMessageTime, operaTime and getTodayCalendar, read device time
 * directly instead. Parsing mostly goes through the single SharedDateFormat instances in the
 * companion. Their core methods lock per instance, so those objects can be used from several
 * threads, while helpers that take a pattern string build a fresh SimpleDateFormat on each call.
 */
package com.dalvedor.module.sdk.utils

import android.text.TextUtils
import java.text.FieldPosition
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor

/**
 * The app's shared formats are used from the main thread and from background threads at once; a SimpleDateFormat keeps
 * its work in its own fields, so each parses or formats one text at a time.
 */
class SharedDateFormat(pattern: String, locale: Locale) : SimpleDateFormat(pattern, locale) {
    /**
     * DateFormat.parse(String) and format(Date) route through these two overloads, so locking here
     * serializes every parse or format call made on one instance; separate instances never wait on
     * each other.
     */
    @Synchronized
    override fun parse(text: String, pos: ParsePosition): Date? = super.parse(text, pos)

    @Synchronized
    override fun format(date: Date, toAppendTo: StringBuffer, pos: FieldPosition): StringBuffer = super.format(date, toAppendTo, pos)
}

class DateUtils {
    companion object {


        /**
         * This is the "yyyy-MM-dd HH:mm:ss" format that the message, list-item, calendar and
         * conversion helpers below use to parse incoming times.
         */
        @JvmField val dateFormat = SharedDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

        @JvmField val dateFormat2 = SharedDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA)

        val dateLiteFormat = SharedDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA)

        //2018年06月4日
        @JvmField val dateChineseShortFormat = SharedDateFormat("yyyy年MM月dd日", Locale.CHINA)

        //2018年06月04日 10:10
        val dateChineseFormat2 = SharedDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)

        @JvmField val dateBaseLiteFormat = SharedDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

        @JvmField val dateShortFormat = SharedDateFormat("yyyy-MM-dd", Locale.CHINA)

        /**
         * This compact digits-only form is what convertDateFormat falls back to for strings
         * holding neither "-" nor "/".
         */
        val dateHouseNumberFormat = SharedDateFormat("yyyyMMddHHmmss", Locale.CHINA)

        @JvmField val dateHourFormat = SharedDateFormat("HH:mm", Locale.CHINA)

        val dateSecondFormat = SharedDateFormat("HH:mm:ss", Locale.CHINA)

        val dateShortLiteFormat = SharedDateFormat("yyyy/MM/dd", Locale.CHINA)

        @JvmField val dateShortPointFormat = SharedDateFormat("yyyy.MM.dd", Locale.CHINA)

        val dateShortPointFormat2 = SharedDateFormat("MM.dd HH:mm", Locale.CHINA)

        @JvmField val dateShortPointFormat3 = SharedDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA)

        @JvmField val dateMonthShortPointFormat = SharedDateFormat("MM.dd", Locale.CHINA)

        val dateMonthShortPointFormat2 = SharedDateFormat("MM-dd", Locale.CHINA)

        val dateMonthFormat = SharedDateFormat("yyyy-MM", Locale.CHINA)

        /**
         * With Locale.CHINA, "EEEE" yields the full weekday name in that locale.
         */
        val dateWeekFormat = SharedDateFormat("EEEE", Locale.CHINA)

        /**
         * It is the only format here with its own time zone, so it formats and parses in UTC; 'T'
         * and 'Z' are quoted literals, which makes the Z printed text rather than a zone field.
         */
        val UTCFormat = SharedDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.CHINA).apply { timeZone = TimeZone.getTimeZone("UTC") }

        val dateYearMonth = SharedDateFormat("yyyy年MM月", Locale.CHINA)

        val approvalTYear = SharedDateFormat("MM.dd HH:mm", Locale.CHINA)

        /**
         * Millisecond-precision input form that both approvalTime and contractTime parse.
         */
        val approvalFormat = SharedDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)

        val monthDayFormat = SharedDateFormat("MM月dd日", Locale.CHINA)

        val dateMonthShortFormat = SharedDateFormat("MM/dd", Locale.CHINA)


        // 供以 getXxx() 形式读取格式的调用方
        fun getDateFormat() = dateFormat
        fun getDateFormat2() = dateFormat2
        fun getDateChineseShortFormat() = dateChineseShortFormat
        fun getDateBaseLiteFormat() = dateBaseLiteFormat
        fun getDateShortFormat() = dateShortFormat
        fun getDateHourFormat() = dateHourFormat
        fun getDateShortPointFormat() = dateShortPointFormat
        fun getDateShortPointFormat3() = dateShortPointFormat3
        fun getDateMonthShortPointFormat() = dateMonthShortPointFormat
        val date: Date @JvmName("date") get() = getDate()
        val timeNow: String @JvmName("timeNow") get() = getTimeNow()
        val timeNowByDevice: String @JvmName("timeNowByDevice") get() = getTimeNowByDevice()
        val calendar: Calendar @JvmName("calendar") get() = getCalendar()


        /**
         * Counts whole days from startDate to endDate as the millisecond difference divided by
         * 86,400,000, with Long division truncating toward zero. With type 1 both dates are first
         * cut to midnight by formatting and reparsing through dateShortFormat, so calendar days
         * are counted: 23:50 to 00:10 the next day gives 0 with other types and 1 with type 1. The
         * result is negative when endDate is earlier.
         */
        fun daysBetweenTwoDates(startDate: Date, endDate: Date, type: Int): Int {
            var startDate = startDate
            var endDate = endDate
            if (type == 1) {
                try {
                    // If either reparse throws, that date keeps its time of day and only a stack
                    // trace is printed.
                    startDate = dateShortFormat.parse(dateShortFormat.format(startDate))
                    try {
                        endDate = dateShortFormat.parse(dateShortFormat.format(endDate))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val dateTime_1 = startDate.time
            val dateTime_2 = endDate.time
            val days_start = (dateTime_2 - dateTime_1) / (1000 * 3600 * 24) //相差天数
            val days = floor(days_start.toDouble()).toInt()
            return days
        }

        @JvmOverloads
        fun getTimeByFormat(format: String, date: Date? = null): String {
            return SimpleDateFormat(format, Locale.CHINA).format(date ?: getDate())
        }

        /**
         * Splits a duration into unpadded hours, minutes, seconds and milliseconds: 3,723,004 ms
         * gives h 1, m 123 leftover seconds, min 2, s 3, ss 4, so "1:2:3.4". Hours are not wrapped
         * at 24.
         */
        fun getTimeString(millisecond: Long): String {
            val h = millisecond / 1000 / 3600
            val m = millisecond / 1000 % 3600
            val min = m / 60
            val s = m % 60
            val ss = millisecond % 1000
            return "$h:$min:$s.$ss"
        }

        /**
         * When isSyncWithSystemTime() is false, getSystemTimeDifferWithLocal() is added to the
         * device milliseconds; otherwise plain device time is returned.
         */
        fun getDate(): Date {
            return if (SystemTimeUtil.isSyncWithSystemTime()) Date() else Date(Date().time + SystemTimeUtil.getSystemTimeDifferWithLocal())
        }

        fun getTimeNow(): String {
            return getTimeByFormat("yyyy-MM-dd HH:mm:ss")
        }

        /**
         * Gives only the yyyy-MM-dd date of getDate(), which may be offset from the device clock.
         */
        fun getTimeNowByDevice(): String {
            return dateShortFormat.format(getDate())
        }

        /**
         * Returns epoch milliseconds for the time parsed with the given format; both the empty
         * string and a ParseException yield 0, so 0 also signals failure.
         */
        fun formatStringTime(format: SimpleDateFormat, time: String): Long {
            if ("" == time) {
                return 0
            }
            var timeLong: Long = 0
            try {
                val cal = Calendar.getInstance()
                cal.time = format.parse(time)
                timeLong = cal.timeInMillis
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return timeLong
        }

        /**
         * On a ParseException the result is the current device time from Date(), not getDate(), so
         * callers cannot tell a failure from a real parse.
         */
        fun formatTimeToDate(format: String, time: String): Date {
            var date = Date()

            val simpleDateFormat = SimpleDateFormat(format, Locale.CHINA)
            try {
                date = simpleDateFormat.parse(time)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return date
        }

        /**
         * The Calendar uses the device's default zone and locale and is set to date, or to
         * getDate() when date is null.
         */
        @JvmOverloads
        fun getCalendar(date: Date? = null): Calendar {
            val calendar = Calendar.getInstance()
            calendar.time = date ?: getDate()
            return calendar
        }

        /**
         * Falls back to current device time like the pattern-string overload, but parses with the
         * caller's formatter, which a SharedDateFormat locks during the parse.
         */
        fun formatTimeToDate(format: SimpleDateFormat, time: String): Date {
            var date = Date()
            try {
                date = format.parse(time)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return date
        }

        /**
         * Uses the type 1 calendar-day count. A count of 0 prefixes 今天 to HH:mm, and 1 prefixes
         * 昨天. Any other value, including negatives for future times, gives yyyy/MM/dd with its
         * first "20" removed, so a year starting with 20 shows as two digits. Unparseable input
         * throws ParseException to the caller.
         */
        @Throws(ParseException::class)
        fun convertListItemTime(oldDateString: String): String {
            val date = dateFormat.parse(oldDateString)
            val dayDiff = com.dalvedor.module.sdk.utils.DateUtils.daysBetweenTwoDates(date, com.dalvedor.module.sdk.utils.DateUtils.getDate(), 1)
            var newDateString = ""
            when (dayDiff) {
                0 //今天
                -> newDateString = "今天" + com.dalvedor.module.sdk.utils.DateUtils.dateHourFormat.format(date)
                1 //昨天
                -> newDateString = "昨天" + com.dalvedor.module.sdk.utils.DateUtils.dateHourFormat.format(date)
                else //一天前
                -> newDateString = com.dalvedor.module.sdk.utils.DateUtils.dateShortLiteFormat.format(date).replaceFirst("20".toRegex(), "")
            }
            return newDateString
        }

        /**
         * Parses with dateFormat; an unparseable string gives a calendar at current device time.
         */
        fun formatDateToCalendar(date: String): Calendar {
            val date1 = formatTimeToDate(dateFormat, date)
            return getCalendar(date1)
        }

        /**
         * Reverses formatDateToCalendar for the same pattern, using a fresh formatter.
         */
        fun formatCalendarToDate(calendar: Calendar): String {
            return getTimeByFormat("yyyy-MM-dd HH:mm:ss", calendar.time)
        }

        /**
         * Compares the parsed time with today's device-time midnight. Times at or after midnight,
         * including ones later than now, show HH:mm. Times less than 24 hours before midnight show
         * 昨天 plus HH:mm, and older ones show yyyy-MM-dd HH:mm. Any exception returns the input
         * unchanged.
         */
        @JvmStatic
        fun formatMessageTodayTime(time: String): String {
            try {
                val date = dateFormat.parse(time)
                val dateParam = Calendar.getInstance()
                dateParam.time = date
                val dtNow = Calendar.getInstance()
                dtNow.set(Calendar.MILLISECOND, 0) /* 毫秒 */
                dtNow.set(Calendar.HOUR_OF_DAY, 0) /* 小时 */
                dtNow.set(Calendar.MINUTE, 0) /* 分钟 */
                dtNow.set(Calendar.SECOND, 0) /* Calendar类秒 */
                return when {
                    dtNow.getTimeInMillis() <= dateParam.getTimeInMillis() -> //大于今日零点
                        SimpleDateFormat("HH:mm", Locale.CHINA).format(date)
                    dtNow.getTimeInMillis() - dateParam.getTimeInMillis() < (24 * 3600 * 1000) && dtNow.getTimeInMillis() - dateParam.getTimeInMillis() > 0 -> //大于昨日零点小于今日零点
                        "昨天" + SimpleDateFormat("HH:mm", Locale.CHINA).format(date)
                    else -> //其他日期
                        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date)
                }
            } catch (e: Exception) {

            }
            return time
        }

        /**
         * Uses the same midnight split as formatMessageTodayTime, but yesterday shows only 昨天.
         * From 24 hours to under 7 days before midnight it shows the getDayOfWeek name, so a time
         * 30 hours before midnight shows a weekday. Older times show yyyy/MM/dd, and any exception
         * returns the input.
         */
        @JvmStatic
        fun formatMessageTime(time: String): String {
            try {
                val date = dateFormat.parse(time)
                val dateParam = Calendar.getInstance()
                dateParam.time = date
                val dtNow = Calendar.getInstance()
                dtNow.set(Calendar.MILLISECOND, 0) /* 毫秒 */
                dtNow.set(Calendar.HOUR_OF_DAY, 0) /* 小时 */
                dtNow.set(Calendar.MINUTE, 0) /* 分钟 */
                dtNow.set(Calendar.SECOND, 0) /* Calendar类秒 */
                return when {
                    dtNow.getTimeInMillis() <= dateParam.getTimeInMillis() -> //大于今日零点
                        SimpleDateFormat("HH:mm", Locale.CHINA).format(date)
                    dtNow.getTimeInMillis() - dateParam.getTimeInMillis() < (24 * 3600 * 1000) && dtNow.getTimeInMillis() - dateParam.getTimeInMillis() > 0 -> //大于昨日零点小于今日零点
                        "昨天"
                    dtNow.getTimeInMillis() - dateParam.getTimeInMillis() >= (24 * 3600 * 1000) && dtNow.getTimeInMillis() - dateParam.getTimeInMillis() < (24 * 3600 * 1000 * 7) -> //七天内，早于昨日零点
                        getDayOfWeek(dateParam.get(Calendar.DAY_OF_WEEK))
                    else -> //其他日期
                        SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(date)
                }
            } catch (e: Exception) {

            }
            return time
        }

        /**
         * Chooses a parser by separator: "-" means dateFormat, and "/" means dateLiteFormat above
         * 10 characters or dateShortLiteFormat otherwise. Strings with neither use the digits-only
         * format. Any failure returns "", not the input.
         */
        fun convertDateFormat(oldDateString: String, newDateFormat: SimpleDateFormat): String {
            var newDateString = ""
            var date: Date? = null
            try {
                if (oldDateString.contains("-")) {
                    date = dateFormat.parse(oldDateString)
                } else if (oldDateString.contains("/")) {
                    date = if (oldDateString.length > 10) {
                        dateLiteFormat.parse(oldDateString)
                    } else {
                        dateShortLiteFormat.parse(oldDateString)
                    }
                } else {
                    date = dateHouseNumberFormat.parse(oldDateString)
                }
                newDateString = newDateFormat.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return newDateString
        }

        /**
         * Treats the decimal digit count as the unit: 10 digits are seconds and are scaled by
         * 1000, and 13 digits are milliseconds. Any other length returns the number itself as
         * text, and a minus sign counts toward the length.
         */
        fun formatTimestampToDate(timestamp: Long, format: String): String {
            var timestamp = timestamp
            val time_length = timestamp.toString().length
            var time_string = timestamp.toString()
            when (time_length) {
                10 //精确到秒
                -> {
                    timestamp *= 1000
                    time_string = SimpleDateFormat(format, Locale.CHINA).format(Date(timestamp))
                }
                13 //精确到毫秒
                -> time_string = SimpleDateFormat(format, Locale.CHINA).format(Date(timestamp))
            }
            return time_string
        }

        /**
         * The input must begin with "yyyy-MM-dd HH:mm", since the seconds are cut off at index 16
         * and shorter text makes subSequence throw. Times in the device's current year show as
         * MM.dd HH:mm, and other years as yyyy.MM.dd. Empty input returns "".
         */
        fun operaTime(operaTime: String): String {
            if (TextUtils.isEmpty(operaTime)) {
                return ""
            }
            var operaTime_copy = operaTime.subSequence(0, 16).toString() //去秒
            var calendar = Calendar.getInstance()
            var calendar_now = Calendar.getInstance()
            var year = calendar.get(Calendar.YEAR)
            var formatDate = operaTime_copy.split(" ")[0] //年月 2018-03-16
            var formatHHMM = operaTime_copy.split(" ")[1] //时分 15:24
            // The year is read from the text before the first "-", so the date part must use
            // dashes.
            var formatYear = formatDate.split("-")[0].toInt() //年 2018
            return if (formatYear == year) {
                approvalTYear.format(dateBaseLiteFormat.parse(operaTime_copy)) //03.16 15:24
            } else {
                dateShortPointFormat.format(dateBaseLiteFormat.parse(operaTime_copy)) //2018.03.16
            }
        }

        /**
         * 获取当天0点
         */
        fun getTodayCalendar(): Calendar {
            // Midnight at the start of today in the default zone, taken from
            // Calendar.getInstance() rather than getDate().
            val dtNow = Calendar.getInstance()
            dtNow.set(Calendar.MILLISECOND, 0) /* 毫秒 */
            dtNow.set(Calendar.HOUR_OF_DAY, 0) /* 小时 */
            dtNow.set(Calendar.MINUTE, 0) /* 分钟 */
            dtNow.set(Calendar.SECOND, 0) /* Calendar类秒 */
            return dtNow
        }

        /**
         * Rewrites a yyyy-MM-dd HH:mm:ss.SSS string as yyyy.MM.dd HH:mm:ss; empty input gives "",
         * and a ParseException is not caught.
         */
        fun approvalTime(approvalTime: String): String {
            var approvalTime_copy = ""
            if (!TextUtils.isEmpty(approvalTime)) {
                approvalTime_copy = dateFormat2.format(approvalFormat.parse(approvalTime))
            }
            return approvalTime_copy
        }

        /**
         * Takes the same input form as approvalTime but outputs only yyyy.MM.dd.
         */
        fun contractTime(contractTime: String): String {
            var contractTime_copy = ""
            if (!TextUtils.isEmpty(contractTime)) {
                contractTime_copy = dateShortPointFormat.format(approvalFormat.parse(contractTime))
            }
            return contractTime_copy
        }

        /**
         * String.replace with a String argument is literal, so every dot becomes a dash, turning
         * yyyy.MM.dd text into the form dateShortFormat reads.
         */
        fun formatSpecialToCorrect(data: String): String {
            return data.replace(".", "-")
        }

        /**
         * Maps Calendar.DAY_OF_WEEK values, 1 for Sunday through 7 for Saturday, to full Chinese
         * weekday names; any other number gives "".
         */
        fun getDayOfWeek(time: Int): String {
            return when(time) {
                1 -> "星期日"
                2 -> "星期一"
                3 -> "星期二"
                4 -> "星期三"
                5 -> "星期四"
                6 -> "星期五"
                7 -> "星期六"
                else -> ""
            }
        }

        /**
         * Uses the same numbering as getDayOfWeek but returns the short 周 forms.
         */
        fun getDayOfWeekAlis(time: Int): String {
            return when(time) {
                1 -> "周日"
                2 -> "周一"
                3 -> "周二"
                4 -> "周三"
                5 -> "周四"
                6 -> "周五"
                7 -> "周六"
                else -> ""
            }
        }
    }
}
