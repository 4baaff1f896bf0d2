/*
 * Gates a job on elapsed time, keeping the last run time in SharedPrefUtils under a key built from
 * interval, unit and key. Instances that differ in interval or unit therefore keep separate
 * timestamps. doOnExpired runs the job only when the interval has passed and then records the
 * time, while update stores an Int under the plain key and restarts the interval.
 */
package com.dalvedor.module.sdk.utils

import android.app.Application

import com.dalvedor.module.sdk.app.BaseSdkApplication

import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType

/**
 * 时长判断
 */
class IntervalUtil(val key: String, private val interval: Int, val unit: String = MINUTE) {

    companion object {
        const val MINUTE = "minute"
        const val HOUR = "hour"
        const val DAY = "day"
        const val WEEK = "week"
        const val MONTH = "month"
        const val YEAR = "year"
    }

    private val mLastTimeKey = "last$interval$unit$key"
    private val mContext: Application = BaseSdkApplication.app

    fun isExpired(): Boolean {
        val now = System.currentTimeMillis()
        // A missing timestamp reads as 0, so the first check is always expired.
        val lastTime = SharedPrefUtils.getLong(mContext, mLastTimeKey, 0)

        // 分钟/小时比较毫秒差，天按日期差比较，其他单位视为已过期
        return when (unit) {
            MINUTE -> now - lastTime >= interval * 60 * 1000
            HOUR -> now - lastTime >= interval * 60 * 60 * 1000
            // Counts whole days between the last run and now and needs strictly more than
            // interval; with interval 1, two full days must pass.
            DAY -> Period(DateTime(lastTime), DateTime(), PeriodType.days()).days > interval
            else -> true
        }
    }

    fun doOnExpired(job: () -> Unit, expiredJob: (() -> Unit)? = null) {
        if (!isExpired()) {
            // The optional second callback runs while the interval is still active.
            expiredJob?.invoke()
            return
        }

        job.invoke()
        updateInterval()
    }

    fun update(data: Any) {
        save(data)
        updateInterval()
    }

    fun updateInterval() {
        SharedPrefUtils.putLong(mContext, mLastTimeKey, System.currentTimeMillis())
    }

    /**
     * Only Int values are stored; other types are ignored.
     */
    fun save(data: Any) {
        when (data) {
            is Int -> SharedPrefUtils.putInt(mContext, key, data)
        }
    }

    fun getIntValue(): Int {
        return SharedPrefUtils.getInt(mContext, key)
    }
}
