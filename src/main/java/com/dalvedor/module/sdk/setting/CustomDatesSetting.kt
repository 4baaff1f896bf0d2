package com.dalvedor.module.sdk.setting

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.PublicHolidaysEntity
import com.dalvedor.module.sdk.domain.model.LoginInfoEntity
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import java.text.SimpleDateFormat
import java.util.Calendar

class CustomDatesSetting {
    var disableOverdueDateSet = HashSet<Calendar>()
    private var customDates: List<LoginInfoEntity.CustomDates> = ArrayList()
    var holidaysList: ArrayList<PublicHolidaysEntity> = arrayListOf()
    val sdf: SimpleDateFormat = DateUtils.getDateFormat()
    private var publicHolidays: Int

    /**
     * Preferences and the database are read only here, so later changes need clean() before
     * getInstance rebuilds.
     */
    init {
        val mConfig = SharePrefManager.getOverdueSetting()
        publicHolidays = mConfig.publicHolidays
        customDates = mConfig.customDates

        val list = SQLiteManager.queryRaw<PublicHolidaysEntity>(PublicHolidaysEntity::class.java, "")

        holidaysList.addAll(list)
        disableOverdueDateSet = getOverDueSet()
    }

    private fun getOverDueSet(): HashSet<Calendar> {

        // publicHolidays is a bit mask: each set bit from 1 to 64 adds the stored holidays whose
        // HolidayType equals that bit.
        if (publicHolidays != 0) {
            setHoliday(1)
            setHoliday(2)
            setHoliday(4)
            setHoliday(8)
            setHoliday(16)
            setHoliday(32)
            setHoliday(64)
        }

        for (customDate in this.customDates) {

            val s = sdf.parse(customDate.startDate)
            val e = sdf.parse(customDate.endDate)
            val from = Calendar.getInstance()
            from.time = s
            val endCalendar = Calendar.getInstance()
            endCalendar.time = e
            // One day is added so that endDate itself is included, e.g. the 1st to the 3rd adds
            // three days.
            endCalendar.add(Calendar.DATE, 1)
            while (from.before(endCalendar)) {
                // A fresh Calendar is needed for each day because from keeps moving, and the set
                // stores references.
                val tempFrom = Calendar.getInstance()
                tempFrom.time = from.time
                disableOverdueDateSet.add(tempFrom)
                from.add(Calendar.DATE, 1)
            }
        }
        return disableOverdueDateSet
    }


    private fun setHoliday(holiday: Int) {
        // Bits not set in the mask add nothing.
        if (publicHolidays and holiday <= 0) {
            return
        }
        if (holidaysList.isEmpty()) return
        for (data in holidaysList) {
            if (data.HolidayType == holiday) {
                val s = sdf.parse(data.Day)
                val from = Calendar.getInstance()
                from.time = s
                disableOverdueDateSet.add(from)
            }
        }
    }

    fun getRealDays(overdueDays: Int): Int {
        if (overdueDays == 0) return 0
        if (disableOverdueDateSet.size == 0)
            return overdueDays
        val date = DateUtils.getTodayCalendar()


        var days = 0
        var i = 0

        // Counting starts at yesterday and walks back; i counts calendar days and days counts only
        // days not in the set.
        date.add(Calendar.DAY_OF_MONTH, -1)
        while (days < overdueDays) {
            if (!disableOverdueDateSet.contains(date)) {
                days++

            }
            i++
            date.add(Calendar.DAY_OF_MONTH, -1)

        }
        // For example, overdueDays 2 with yesterday disabled gives 3.
        return i
    }

    fun getRealDaysLater(overdueDays: Int, lastTrackingTime: String): Int {
        val date = sdf.parse(lastTrackingTime)
        val calendar = Calendar.getInstance()
        calendar.time = date


        // Calendar equality compares the exact instant, so the time of day is cleared before set
        // lookups.
        val tempCalendar = getTempCalendar(calendar)

        var remainingDays = overdueDays
        var days = 0
        // Counting starts on the tracking day itself, e.g. overdueDays 2 with that day disabled
        // returns 3.
        while (remainingDays > 0) {
            if (!disableOverdueDateSet.contains(tempCalendar)) {
                remainingDays--
            }
            days++
            tempCalendar.add(Calendar.DAY_OF_MONTH, 1)

        }
        return days
    }

    private fun getTempCalendar(calendar: Calendar): Calendar {
        val tempCalendar = Calendar.getInstance()
        tempCalendar.time = calendar.time
        tempCalendar.set(Calendar.MILLISECOND, 0)
        tempCalendar.set(Calendar.HOUR_OF_DAY, 0)
        tempCalendar.set(Calendar.MINUTE, 0)
        tempCalendar.set(Calendar.SECOND, 0)
        return tempCalendar
    }

    companion object {

        /**
         * Volatile so the unsynchronized read in getInstance sees a fully built instance.
         */
        @Volatile
        private var customDataSetting: CustomDatesSetting? = null


        fun getCustomDataSetting(): CustomDatesSetting? {
            return customDataSetting
        }

        fun setCustomDataSetting(customDataSetting: CustomDatesSetting?) {
            Companion.customDataSetting = customDataSetting
        }

        /**
         * Double-checked locking makes sure only one instance is built when callers race.
         */
        fun getInstance(): CustomDatesSetting {
            val instance = customDataSetting
            if (instance != null) {
                return instance
            }
            return synchronized(CustomDatesSetting::class) {
                val instance1 = customDataSetting
                if (instance1 != null) {
                    instance1
                } else {
                    val customDatesSetting = CustomDatesSetting()
                    customDataSetting = customDatesSetting
                    customDatesSetting
                }
            }
        }

        /**
         * clear
         */
        fun clean() {
            customDataSetting = null
        }
    }


}
