/*
 * Attendance helpers backed by the local database. They decide whether a date is a day off,
 * classify a day's record by which sign periods were missed, and format minutes after midnight as
 * HH:mm.
 */
package com.dalvedor.module.sdk.utils;

import android.content.Context;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.AttendanceRulesEntity;
import com.dalvedor.module.sdk.domain.entity.AttendanceSpecialDaysEntity;
import com.dalvedor.module.sdk.domain.entity.AttendanceTimesEntity;
import com.dalvedor.module.sdk.domain.entity.PublicHolidaysEntity;
import com.dalvedor.module.sdk.domain.model.AttendanceRecordsEntity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.query.WhereCondition;

public class DateUtil {
    /**
     * 查询出给定时间是否为休息日
     */
    public static boolean queryIsDayOff(Context mContext,Date tomorrow){
        // The date is formatted as midnight "yyyy-MM-dd 00:00:00" to match the Day column. A
        // special-day entry for that date overrides every other rule.
        List<AttendanceSpecialDaysEntity> specialDaysEntity = SQLiteManager.queryRaw(AttendanceSpecialDaysEntity.class, String.format("where Day='%s'", DateUtils.Companion.getTimeByFormat("yyyy-MM-dd 00:00:00", tomorrow)));
        if (specialDaysEntity.size() > 0) {
            //自定义考勤时间
            return specialDaysEntity.get(0).dayType == 1 ? true : false;
        } else {
            // With no special day and no attendance rule, the method falls through and returns
            // false, meaning a working day.
            AttendanceRulesEntity entity = AttendanceRulesEntity.getEntityFromSql();
            if (entity != null) {
                //判断是否同步法定节假日
                if (entity.syncPublicHolidays == 1) {
                    // Public holidays are consulted only when the rule enables holiday syncing. A
                    // holiday row with DayType 1 means a day off, and any other DayType means a
                    // working day.
                    List<PublicHolidaysEntity> publicHolidaysEntities = SQLiteManager.queryRaw(PublicHolidaysEntity.class, String.format("where Day='%s'", DateUtils.Companion.getTimeByFormat("yyyy-MM-dd 00:00:00", tomorrow)));

                    if (publicHolidaysEntities.size() > 0) {
                        return publicHolidaysEntities.get(0).DayType == 1 ? true : false;
                    }
                }

                // Loads the single attendance-times row for the current rule. If there is none,
                // the day counts as a working day.
                AttendanceTimesEntity mAttendanceTimesEntity = SQLiteManager.getDaoSession().getAttendanceTimesEntityDao().queryBuilder().where(new WhereCondition.StringCondition(String.format(Locale.CHINA, "T.PKAttendanceRule='%s'", entity.getPkAttendanceRule()))).unique();

                if(mAttendanceTimesEntity == null){
                    return false;
                }

                return !isWorkDay(mAttendanceTimesEntity.workDays, tomorrow);
            }
        }

        return false;
    }

    /**
     * Tests one bit of the workDays mask for the date's weekday: Monday is 0x01 through Saturday
     * 0x20, and Sunday 0x40.
     */
    private static boolean isWorkDay(int day, Date date) {
        Calendar ca_now = Calendar.getInstance();
        ca_now.setTime(date);
        int curDay = ca_now.get(Calendar.DAY_OF_WEEK);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. For example, a mask of
        // 0x1F marks Monday to Friday, so a Saturday tests 0x20, gets false and becomes a day off.
        switch (curDay) {
            case 1:
                //周日
                return (day & 0x40) == 0x40;
            case 2:
                //周一
                return (day & 0x01) == 0x01;
            case 3:
                return (day & 0x02) == 0x02;
            case 4:
                return (day & 0x04) == 0x04;
            case 5:
                return (day & 0x08) == 0x08;
            case 6:
                return (day & 0x10) == 0x10;
            case 7:
                return (day & 0x20) == 0x20;
        }

        return true;
    }

    /**
     * Returns 0 when there is no record or no absence. It returns 1 when both sign periods are
     * absent, 2 when only the first is, and 3 when only the second is.
     */
    public static int isAbsenceByRecord(AttendanceRecordsEntity recordsEntity){
        int status = 0;
        if(recordsEntity == null){
            return status;
        }
        //是否只启用了一个时间段
        boolean isEnableOnce = recordsEntity.signInTimeRule2 == 0;
        //状态3为缺勤
        boolean isAbsentInFirstSignInOff = isEnableOnce ? recordsEntity.signInStatus1 == 3:(recordsEntity.signInStatus1 == 3 && recordsEntity.signOffStatus1 == 3);
        // With two periods, a period counts as absent only when both its sign-in and sign-off
        // statuses are 3.
        boolean isAbsentInSecondSignInOff = isEnableOnce ? recordsEntity.signOffStatus1 == 3: (recordsEntity.signInStatus2 == 3 && recordsEntity.signOffStatus2 == 3);

        if (isAbsentInFirstSignInOff && isAbsentInSecondSignInOff) {
            status = 1;
        } else if (isAbsentInFirstSignInOff) {
            status =  2;
        } else if (isAbsentInSecondSignInOff) {
            status =  3;
        }
        return status;
    }

    /*凌晨分钟转换为时间*/
    public static String minToTime(int minues){
        // Splits minutes after midnight into hours and minutes. For example, 545 gives 9 and 5,
        // formatted as "09:05".
        int hour = minues / 60;
        int minue = minues % 60;
        return String.format("%s:%s", formatTime(hour), formatTime(minue));
    }

    private static String formatTime(int value){
        // Pads a single-digit value with a leading zero. Values with two or more characters are
        // left as they are.
        if(String.valueOf(value).length() == 1){
            return String.format(Locale.CHINA, "0%d", value);
        }
        return String.format(Locale.CHINA,"%d", value);
    }
}
