package com.dalvedor.module.sdk.utils

/**
 * 学习计时，按课程记下开始的时间，离开专辑时清空
 */
object TimeCountUtil {

    private val startTimes = HashMap<String, Long>()

    @JvmStatic
    fun clear() {
        startTimes.clear()
    }
}
