/*
 * Turns raw numbers and strings into display text: phone lists, floor-level labels, clock and
 * subtitle timestamps, and shortened or digit-grouped numbers. Every function is independent and
 * holds no state, so they may be called in any order.
 */
package com.dalvedor.module_common.utils

import java.math.RoundingMode
import java.text.DecimalFormat

object FormatUtils {
    fun formatPhones(phone: String): String {
        // Each run of separator characters, such as full-width commas, semicolons, spaces or dots,
        // collapses to one comma.
        return phone.trimEmpty().replace("([，；*& .、;]+)".toRegex(), ",")
    }

    fun formatFloorDescription(floor: Int, floorTotal: Int): String {
        val descriptions = arrayOf("低层", "中层", "高层")
        return if (floor == 1) {
            descriptions[0]
        } else if (floor == floorTotal) {
            descriptions[2]
        } else if (floor * 3 <= floorTotal) {
            descriptions[0]
        } else if (floor >= floorTotal - floorTotal / 3 + 1 && floor <= floorTotal) {
            descriptions[2]
        } else {
            descriptions[1]
        }
    }

    fun formatTime(second: Int): String {
        val decimalFormat = DecimalFormat("00")
        // Minutes are not folded into hours, so 3725 seconds gives "62:05".
        val m = decimalFormat.format(second / 60)
        val s = decimalFormat.format(second % 60)
        return "$m:$s"
    }

    fun formatTime2(second: Int): Triple<String,String, String>  {
        val decimalFormat = DecimalFormat("00")
        val h =  decimalFormat.format(second / 3600)
        // Dividing by 60 and then taking modulo 60 keeps minutes within 0–59, so 3725 seconds
        // gives ("01", "02", "05").
        val m =  decimalFormat.format(second / 60 % 60)
        val s =  decimalFormat.format(second % 60)
        return Triple(h,m,s)
    }

    /**
     * 若小于10000，则直接显示,若大于等于10000，则以保留小数点后两位的万的形式显示
     */
    fun formatPerformance(count: Double): String {
        var string: String? = null
        if (count < 10000) {
            string = count.toInt().toString()
        } else {
            val decimalFormat = DecimalFormat("0.00")
            // This truncates instead of rounding, so 12345.678 becomes "1.23w".
            decimalFormat.roundingMode = RoundingMode.DOWN
            string = decimalFormat.format(count / 10000) + "w"
        }
        return string
    }

    /**
     * 价格显示，最多保留两位小数，不显示多余的“.00”
     */
    fun formatPrice(price: Double): String {
        val decimalFormat = DecimalFormat("#.##")
        // Trailing zeros are dropped, so 3.0 gives "3".
        return decimalFormat.format(price.toDouble())
    }

    /**
     * 以逗号分隔格式化成绩
     */
    fun formatAchievement(price: Double): String {
        val decimalFormat = DecimalFormat("#,###.##")
        return decimalFormat.format(price.toDouble())
    }

    fun millisecondsToSrtTime(milliseconds: Int): String {
        val hours = milliseconds / (1000 * 60 * 60)
        val minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (milliseconds % (1000 * 60)) / 1000
        val milliseconds = milliseconds % 1000

        // For 3723456 ms this gives "01:02:03,456", with a comma before the milliseconds.
        return "%02d:%02d:%02d,%03d".format(hours, minutes, seconds, milliseconds)
    }

    fun millisecondsToSrtTime2(milliseconds: Int): String {
        val totalSeconds = milliseconds / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        // Milliseconds are dropped, so 3723456 ms gives "01:02:03".
        return "%02d:%02d:%02d".format(hours, minutes, seconds)
    }
}
