/*
 * Fixed toast display durations, in milliseconds, used for CurrToast's cancelTime.
 */
package com.dalvedor.module_common.utils.toast

/** 显示时长(时间常数) */
enum class ShowTime(val time: Long) {
    SHOW_SHORT(2000),       //短
    SHOW_LONG(3500)         //长
}
