package com.dalvedor.soft.android.Attendance.attendance_3.utils;

import static org.junit.Assert.assertEquals;

import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.AttendanceRecordEntity;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.AttendanceRecordsRespone;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.OutSignRecordBean;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.ParentBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The attendance statistics screen (StatisticsViewModel) sums a month's records into its categories with this:
 * statuses 0 normal, 2 rest, 3 leave, 6 late, 7 early, 8 missing; a second on-duty status of -1 is a one-shift day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecordCalcUtilsTest {
    private final List<AttendanceRecordEntity> records = new ArrayList<>();

    @Before
    public void setUp() {
        SdkTestApp.use();
        SQLiteManager.Companion.init(RuntimeEnvironment.getApplication());
    }

    /** One-shift day 09:00-18:00 (540-1080 minutes) with the given punches. */
    private void day(String date, int inStatus, int inTime, int offStatus, int offTime) {
        AttendanceRecordEntity r = new AttendanceRecordEntity();
        r.setDate(date + " 00:00:00");
        r.setSignInStatus1(inStatus);
        r.setSignInTime1(inTime);
        r.setSignOffStatus1(offStatus);
        r.setSignOffTime1(offTime);
        r.setSignInStatus2(-1);
        r.setSignInTimeRule1(540);
        r.setSignOffTimeRule1(1080);
        records.add(r);
    }

    /** As StatisticsViewModel asks for a whole month (no range start): the month's first day is the entry date. */
    private RecordCalcUtils month(String firstDay) {
        AttendanceRecordsRespone response = new AttendanceRecordsRespone();
        response.setAttendanceRecords(records);
        return new RecordCalcUtils(response, "u1", "", firstDay);
    }

    private static Map<String, String> summary(RecordCalcUtils calc) {
        Map<String, String> m = new LinkedHashMap<>();
        for (ParentBean p : calc.getParentBeans()) {
            m.put(p.getLabel(), p.getData());
        }
        return m;
    }

    @Test
    public void aMonthIsSummedIntoItsCategoriesAndHours() {
        day("2024-02-01", 0, 535, 0, 1085);
        day("2024-02-02", 6, 545, 0, 1080);   // 5 minutes late
        day("2024-02-03", 2, 0, 2, 0);        // rest day
        day("2024-02-05", 0, 540, 7, 1050);   // 30 minutes early
        day("2024-02-06", 3, 0, 0, 1080);     // morning leave: half a day each of leave and attendance
        day("2024-02-07", 3, 0, 3, 0);        // full day of leave, not attended
        day("2024-02-08", 8, 0, 8, 0);        // both punches missing, not attended
        RecordCalcUtils calc = month("2024-02-01");

        Map<String, String> s = summary(calc);
        assertEquals("[出勤, 休息, 正常打卡, 迟到, 早退, 缺卡, 待审核, 旷工, 加班, 请假, 外勤打卡, 补卡]", s.keySet().toString());
        assertEquals("3.5天", s.get("出勤"));
        assertEquals("23天", s.get("休息"));       // the rest day and the 22 days of February 2024 without any record
        assertEquals("1次，共5分钟", s.get("迟到"));
        assertEquals("1次，共30分钟", s.get("早退"));
        assertEquals("2次", s.get("缺卡"));
        assertEquals("1.5天", s.get("请假"));
        assertEquals("0次", s.get("待审核"));
        // 550 + 535 + 510 worked minutes, plus half of the rule's 540 on the morning-leave day: 1865 minutes over 3.5 days
        assertEquals("本月累计工时31.08小时，日均工时8.88小时", calc.getTimeCount());
    }

    @Test
    public void lateAndEarlyListEachPunchWithItsTimeAndMinutes() {
        day("2024-02-02", 6, 605, 7, 1000);
        List<ParentBean> beans = month("2024-02-01").getParentBeans();

        ParentBean late = beans.get(3);
        ParentBean early = beans.get(4);
        assertEquals("1次，共1小时5分钟", late.getData());
        assertEquals("2024.02.02，星期五，第一班，10:05", late.getChildBeans().get(0).getLabel());
        assertEquals("迟到1小时5分钟", late.getChildBeans().get(0).getData());
        assertEquals("1次，共1小时20分钟", early.getData());
        assertEquals("早退1小时20分钟", early.getChildBeans().get(0).getData());
    }

    @Test
    public void aTwoShiftDayOnLeaveOneShiftIsHalfADay() {
        AttendanceRecordEntity r = new AttendanceRecordEntity();
        r.setDate("2024-02-01 00:00:00");
        r.setSignInStatus1(0);
        r.setSignOffStatus1(0);
        r.setSignInStatus2(3);
        r.setSignOffStatus2(3);
        records.add(r);
        Map<String, String> s = summary(month("2024-02-01"));

        assertEquals("0.5天", s.get("出勤"));
        assertEquals("0.5天", s.get("请假"));
    }

    @Test
    public void aOneShiftDayWithAfternoonLeaveIsHalfADay() {
        day("2024-02-06", 0, 540, 3, 0);     // afternoon leave: half a day attended
        Map<String, String> s = summary(month("2024-02-01"));

        assertEquals("0.5天", s.get("出勤"));
    }

    @Test
    public void theCalendarMarksADayWithOnlyAFieldSignIn() {
        day("2024-02-05", 0, 540, 0, 1080);
        OutSignRecordBean field = new OutSignRecordBean();
        field.setSignTime("2024-02-09 10:30:00");
        List<OutSignRecordBean> fieldSigns = new ArrayList<>();
        fieldSigns.add(field);
        AttendanceRecordsRespone response = new AttendanceRecordsRespone();
        response.setAttendanceRecords(records);
        response.setOutSignRecords(fieldSigns);

        // as the month's calendar (CalendarStatisticViewModel) asks for the days to mark
        assertEquals("[2024-02-05, 2024-02-09]", new RecordCalcUtils(response).getRecordDates().toString());
    }
}
