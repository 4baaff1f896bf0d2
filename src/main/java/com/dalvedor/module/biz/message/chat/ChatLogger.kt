/*
 * Formats millisecond timestamps through the shared DateUtils.dateFormat and gives chat code a
 * single log entry point.
 */
package com.dalvedor.module.biz.message.chat

import com.dalvedor.module.sdk.utils.DateUtils

import java.util.Date

object ChatLogger {
    private const val tag = "ChatLogger"

    fun timeToDate(stamp: Long): String {
        return DateUtils.dateFormat.format(Date(stamp))
    }

    // Logging is currently disabled.
    fun log(msg: String){
    }
}
