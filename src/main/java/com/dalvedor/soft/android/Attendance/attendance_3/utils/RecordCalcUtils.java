/*
 * Turns a response's daily attendance records and out-of-office sign records into grouped
 * summaries for display. Each ParentBean carries a heading, a total and one ChildBean row per
 * matching day or punch slot. The four-argument constructor runs the full pipeline: it collects
 * record dates, finds days without records, then runs a fixed sequence of category passes that
 * share, and sometimes shrink, the attendanceRecords list, while accumulating worked minutes and
 * attendance days for getTimeCount. Categories are chosen by the integer status of up to four
 * punch slots per record, and a signInStatus2 of -1 marks a one-shift day. The two-argument
 * constructor only gathers record dates.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.utils;

import com.dalvedor.module.sdk.domain.entity.AttendanceTimesEntity;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.AttendanceRecordEntity;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.AttendanceRecordsRespone;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.ChildBean;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.OutSignRecordBean;
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.ParentBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Each instance is used once: the calc passes run from the constructor and leave their results in
 * fields, so the public getters only read what that single run produced and nothing recomputes
 * later.
 */
public class RecordCalcUtils {


    /**
     * Taken from the response; calcBreak and calcPunch call removeAll on it, so every pass that
     * runs after them sees fewer records than the response originally held.
     */
    private List<AttendanceRecordEntity> attendanceRecords;//考勤记录，原始数据
    /**
     * Per-category scratch lists, each filled by its calc method from attendanceRecords before
     * rows are built; one record can sit in several lists at once, because each pass tests
     * different slots or status values.
     */
    private List<AttendanceRecordEntity> leaveRecord,
            punchRecord,
            breakRecord,
            normalRecord,
            lateRecord,
            earlyRecord,
            missRecord,
            completionRecord,
            overtimeRecord,
            suppleRecord,
            reviewRecord;//临时变量
    /**
     * Out-of-office sign records from the response; may be null, which both the two-argument
     * constructor and calcOutSignRecord check before looping.
     */
    private List<OutSignRecordBean> outSignRecords;//外勤记录
    /**
     * Summary groups in display order; created in initRecord and filled at the end of calcRecord.
     */
    private List<ParentBean> parentBeans;//需要用到的数据
    /**
     * Labels, made of a dotted short date plus weekday, for days in the examined range that have
     * no attendance record; calcBreak reports each of them as a rest day.
     */
    private List<String> noDataList;
    /**
     * Short-format date of each record, one entry per record, so a date can appear more than once;
     * the two-argument constructor also appends out-sign dates.
     */
    private List<String> recordDates;

    /**
     * Worked minutes summed by calcPunch; float terms added to it (extra hours times 60) are
     * truncated back to int by the compound assignment.
     */
    private int timeCount = 0;
    /**
     * Attendance days credited by calcPunch in steps of 0.5 or 1; getTimeCount uses it as the
     * divisor for the daily average.
     */
    private float punchDays = 0.f;
    /**
     * Minutes between the first shift's end and the second shift's start from the device's time
     * rule; set only when signType is 2, otherwise 0, so the half-day subtractions in calcPunch
     * then take nothing off.
     */
    private int siestaTime = 0;


    /**
     * Date-only path: it does not call initRecord, so the category lists and parentBeans are not
     * created here and only getRecordDates returns data afterwards.
     */
    public RecordCalcUtils(AttendanceRecordsRespone response) {
        attendanceRecords = response.getAttendanceRecords();
        outSignRecords = response.getOutSignRecords();
        // Must run before the out-sign loop, because calcRecordDates assigns a new list to
        // recordDates; called after the loop, it would discard the out-sign dates just added.
        calcRecordDates();
        if (outSignRecords != null && !outSignRecords.isEmpty()) {
            for (OutSignRecordBean outSignRecord : outSignRecords) {
                // Out-sign times are parsed with the full date format and reformatted to the short
                // format so they match the entries produced by calcRecordDates.
                Date signTime = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), outSignRecord.getSignTime());
                recordDates.add(DateUtils.Companion.getDateShortFormat().format(signTime));
            }
        }
    }


    /**
     * Full pipeline: creates the lists, reads the device's time rule, then runs every category
     * pass. An empty startDate selects month mode, in which entryDateStr names the month to
     * examine.
     */
    public RecordCalcUtils(AttendanceRecordsRespone response, String deviceId, String startDate, String entryDateStr) {
        // Must come first, because every calc method appends to the lists initRecord allocates and
        // none of them checks for null.
        initRecord(response);
        AttendanceTimesEntity timesEntity = new PunchHandler().getAttendanceTimesEntity(deviceId);
        // Example: a times entity with signOffTime1 720 and signInTime2 810 gives a siestaTime of
        // 90 minutes; a null entity or any other signType leaves it at 0.
        if (timesEntity != null && timesEntity.signType == 2) {
            siestaTime = timesEntity.signInTime2 - timesEntity.signOffTime1;
        }
        // Runs after siestaTime is set, because calcPunch reads it when it credits half-day leave
        // on one-shift records.
        calcRecord(startDate, entryDateStr);
    }

    /**
     * Allocates every list the passes append to; attendanceRecords and outSignRecords are read
     * here because this path does not go through the two-argument constructor.
     */
    private void initRecord(AttendanceRecordsRespone response) {
        leaveRecord = new ArrayList<>();
        punchRecord = new ArrayList<>();
        breakRecord = new ArrayList<>();
        normalRecord = new ArrayList<>();
        lateRecord = new ArrayList<>();
        earlyRecord = new ArrayList<>();
        missRecord = new ArrayList<>();
        completionRecord = new ArrayList<>();
        overtimeRecord = new ArrayList<>();
        suppleRecord = new ArrayList<>();
        reviewRecord = new ArrayList<>();
        parentBeans = new ArrayList<>();
        noDataList = new ArrayList<>();
        attendanceRecords = response.getAttendanceRecords();
        outSignRecords = response.getOutSignRecords();
    }


    /**
     * Order matters: each pass reads attendanceRecords in its current state, and calcBreak (early)
     * and calcPunch (last) remove entries from it.
     */
    private void calcRecord(String startDate, String entryDateStr) {
        //计算考勤结果之前，先统计出没有考勤记录的日期
        calcMonthData(startDate, entryDateStr);

        // Rest is computed before all other categories and removes records whose first sign-in
        // status is 2, so no later pass (leave, late, attendance and so on) counts those days
        // again.
        ParentBean breakBean = calcBreak();

        // The passes from leave through supplementary punches only read attendanceRecords and
        // append to their own lists, so their order among themselves does not change any result.
        ParentBean leaveBean = calcLeave();

        ParentBean completionBean = calcCompletion();

        ParentBean lateBean = calcLate();

        ParentBean earlyBean = calcEarly();

        ParentBean missBean = calcMiss();

        ParentBean overtimeBean = calcOvertime();

        ParentBean reviewBean = calcReview();

        ParentBean normalBean = calcNormal();

        ParentBean suppleBean = calcSupple();

        // 打卡放到最后计算,因为打卡的计算,在内部可能需要去除一部分数据
        ParentBean punchBean = calcPunch();

        // Built from outSignRecords alone, so the removals done by calcBreak and calcPunch do not
        // affect it.
        ParentBean outSignBean = calcOutSignRecord();

        // Display order differs from computation order: attendance, rest, normal, late, early,
        // missing, pending review, absence, overtime, leave, out-sign and supplementary punches.
        parentBeans.add(punchBean);
        parentBeans.add(breakBean);
        parentBeans.add(normalBean);
        parentBeans.add(lateBean);
        parentBeans.add(earlyBean);
        parentBeans.add(missBean);
        parentBeans.add(reviewBean);
        parentBeans.add(completionBean);
        parentBeans.add(overtimeBean);
        parentBeans.add(leaveBean);
        parentBeans.add(outSignBean);
        parentBeans.add(suppleBean);
    }

    /**
     * Fills noDataList for one of two ranges: with startDate, up to seven consecutive days
     * beginning at startDate; without it, the days of the month in entryDateStr, stopping two days
     * short of today when that month is the current one.
     */
    private void calcMonthData(String startDate, String entryDateStr) {
        // Rebuilds recordDates from attendanceRecords before any pass removes records, so days
        // later removed as rest still count as having data here.
        calcRecordDates();
        int monthDays = 0;//计算当月天数，用来比较哪一天没打卡
        Calendar calendar = Calendar.getInstance();
        // entryDateStr is parsed with the month format and seeds the calendar used both for the
        // month-length lookup and for the day loop.
        Date entryDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateMonthFormat(), entryDateStr);
        calendar.setTime(entryDate);

        if (!startDate.isEmpty()) {//如果startDate不为空,则取得当前实际日期和startDate之间的天数,最多7天
            Date currentDate = new Date();
            entryDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateShortFormat(), startDate);
            // Whole days elapsed, truncated: a startDate three days and ten hours in the past
            // gives 3, so startDate and the two days after it are checked; a startDate in the
            // future gives a negative count and the loop does nothing.
            long days = (currentDate.getTime() - entryDate.getTime()) / (3600 * 24 * 1000);
            monthDays = Math.min(((int) days), 7);
        } else if (entryDateStr.substring(0, 7).equals(DateUtils.Companion.getDateMonthFormat().format(DateUtils.Companion.getDate()))) {
            // Current month: days up to the day before yesterday are checked; on the 10th
            // monthDays is 8, so days 1 to 8 are examined, and on the 1st or 2nd it is -1 or 0 and
            // nothing is checked.
            calendar.setTime(DateUtils.Companion.getDate());
            monthDays = calendar.get(Calendar.DAY_OF_MONTH) - 2;
        } else {
            // Any other month: its full length, for example 30 for April, so every day of it is
            // examined.
            monthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        // Resets the calendar, because the current-month branch moved it to today; in startDate
        // mode entryDate now holds the parsed startDate, so the walk begins there.
        calendar.setTime(entryDate);
        //计算出没有打卡的日期
        for (int i = 0; i < monthDays; i++) {
            // Month mode sets day i+1 within the calendar's year and month; startDate mode keeps
            // the first iteration on startDate itself and then steps one day at a time with
            // Calendar.add, which rolls over month and year ends.
            if (startDate.isEmpty()) {
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i + 1);
            } else {
                if (i != 0) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                }
            }
            // Matching is by short-format date string, the same form calcRecordDates stores; a day
            // missing from recordDates is recorded as dotted date plus weekday.
            if (!recordDates.contains(DateUtils.Companion.getDateShortFormat().format(calendar.getTime()))) {
                noDataList.add(String.format(Locale.CHINA, "%s，%s",
                        DateUtils.Companion.getDateShortPointFormat().format(calendar.getTime()), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK))));
            }
        }
    }

    /**
     * 统计原始记录中所有日期
     */
    private void calcRecordDates() {
        // Starts a new list on every call, so earlier contents, including any out-sign dates, are
        // dropped; each record's date is parsed with the full format and stored in the short
        // format.
        recordDates = new ArrayList<>();
        for (AttendanceRecordEntity attendanceRecord : attendanceRecords) {
            Date signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
            recordDates.add(DateUtils.Companion.getDateShortFormat().format(signDate));
        }
    }

    /**
     * 返回考勤统计结果
     */
    public List<ParentBean> getParentBeans() {
        // The list is created and filled only on the four-argument constructor's path; its groups
        // appear in the order added at the end of calcRecord.
        return parentBeans;
    }

    public List<String> getRecordDates() {
        // After the four-argument constructor this holds attendance-record dates only, since
        // calcMonthData rebuilt it; the two-argument constructor adds out-sign dates as well.
        return recordDates;
    }

    /**
     * 计算外勤考勤结果
     */
    private ParentBean calcOutSignRecord() {
        // One row per out-sign record with no data text; the header counts rows in 次, so two signs
        // on the same day count as two.
        List<ChildBean> childBeans = new ArrayList<>();
        if (outSignRecords != null && !outSignRecords.isEmpty()) {
            for (OutSignRecordBean outSignRecord : outSignRecords) {
                Date signTime = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), outSignRecord.getSignTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(signTime);
                // This label separates date and weekday with a space, while the attendance
                // categories join them with a full-width comma.
                String label = String.format(Locale.CHINA, "%s %s", DateUtils.Companion.getDateShortPointFormat().format(signTime),
                        DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));

                ChildBean childBean = new ChildBean(label, null, UUID.randomUUID().toString());
                childBeans.add(childBean);
            }
        }
        // A null or empty outSignRecords still yields a group, with the header 0次 and no rows.
        ParentBean parentBean = new ParentBean("外勤打卡", String.format(Locale.CHINA, "%d次", childBeans.size()), UUID.randomUUID().toString());
        parentBean.setChildBeans(childBeans);
        return parentBean;
    }

    /**
     * Collects records with status 3 in any slot, then credits each 1 day when fully covered or
     * 0.5 when partly covered, summing the credits into the 请假 header.
     */
    private ParentBean calcLeave() {
        for (AttendanceRecordEntity attendanceRecord : attendanceRecords) {
            if (attendanceRecord.getSignInStatus1() == 3 ||
                    attendanceRecord.getSignOffStatus1() == 3 ||
                    attendanceRecord.getSignInStatus2() == 3 ||
                    attendanceRecord.getSignOffStatus2() == 3) {
                leaveRecord.add(attendanceRecord);
            }
        }

        List<ChildBean> childBeans = new ArrayList<>();
        // Float total, because half days are possible; it is shown through formatFloat.
        float count = 0f;
        for (AttendanceRecordEntity attendanceRecord : leaveRecord) {
            String label;
            Date signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(signDate);

            // One-shift record: both first-shift statuses 3 make a whole day; otherwise half a
            // day, labelled morning when the sign-in status is 3 and afternoon otherwise.
            if (attendanceRecord.getSignInStatus2() == -1) {
                if (attendanceRecord.getSignInStatus1() == 3 &&
                        attendanceRecord.getSignOffStatus1() == 3) {
                    count += 1f;
                    label = String.format(Locale.CHINA, "%s，%s",
                            DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                } else {
                    count += 0.5f;
                    label = attendanceRecord.getSignInStatus1() == 3 ?
                            String.format(Locale.CHINA, "%s，%s，上午，0.5天",
                                    DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK))) :
                            String.format(Locale.CHINA, "%s，%s，下午，0.5天",
                                    DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                }
            } else {
                // Two-shift record: all four statuses 3 make a whole day; otherwise half a day,
                // labelled morning only when both first-shift statuses are 3. Example: first shift
                // 3 and 3, second 0 and 0 gives 0.5 with a morning label.
                if (attendanceRecord.getSignInStatus1() == 3 &&
                        attendanceRecord.getSignOffStatus1() == 3 &&
                        attendanceRecord.getSignInStatus2() == 3 &&
                        attendanceRecord.getSignOffStatus2() == 3) {
                    count += 1.f;
                    label = String.format(Locale.CHINA, "%s，%s",
                            DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                } else {
                    count += 0.5f;
                    label = attendanceRecord.getSignInStatus1() == 3 &&
                            attendanceRecord.getSignOffStatus1() == 3 ?
                            String.format(Locale.CHINA, "%s，%s，上午，0.5天",
                                    DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK))) :
                            String.format(Locale.CHINA, "%s，%s，下午，0.5天",
                                    DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                }
            }

            // Leave rows carry no data text; the id is a random UUID, so ids differ on every run.
            ChildBean childBean = new ChildBean();
            childBean.setLabel(label);
            childBean.setData(null);
            childBean.setId(UUID.randomUUID().toString());
            childBeans.add(childBean);
        }

        // Header example: one full-day record and one half-day record give a count of 1.5 and the
        // text 1.5天.
        ParentBean parentBean = new ParentBean("请假", String.format(Locale.CHINA, "%s天", formatFloat(count)), UUID.randomUUID().toString());
        parentBean.setChildBeans(childBeans);
        return parentBean;

    }

    /**
     * Up to two decimals with trailing zeros dropped: 3.0 gives 3, 0.5 gives 0.5, and 7.125 gives
     * 7.12 under DecimalFormat's default half-even rounding. A new formatter is built on each
     * call.
     */
    private String formatFloat(float f) {
        DecimalFormat df = new DecimalFormat("#.##");
        return String.valueOf(df.format(f));
    }

    /**
     * Counts rest days: records whose first sign-in status is 2, plus every date in noDataList,
     * one row each.
     */
    private ParentBean calcBreak() {
        for (AttendanceRecordEntity attendanceRecord : attendanceRecords) {
            if (attendanceRecord.getSignInStatus1() == 2) {
                breakRecord.add(attendanceRecord);
            }
        }
        // Removes the rest records from the shared list so all later passes ignore those days;
        // only signInStatus1 is tested, so the other slots of such a record are never seen by any
        // other category.
        attendanceRecords.removeAll(breakRecord);
        List<ChildBean> childBeans = new ArrayList<>();
        for (AttendanceRecordEntity attendanceRecord : breakRecord) {
            Date signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(signDate);

            ChildBean childBean = new ChildBean();
            childBean.setLabel(String.format(Locale.CHINA, "%s，%s",
                    DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK))));
            childBean.setData(null);
            childBean.setId(UUID.randomUUID().toString());
            childBeans.add(childBean);
        }
        // 没有考勤记录的日期也算作休息
        if (noDataList != null && !noDataList.isEmpty()) {
            // Days without any record are added after the status-2 rows, so the row order is
            // record days first, then empty days in date order.
            for (String noDataString : noDataList) {
                ChildBean childBean = new ChildBean();
                childBean.setLabel(noDataString);
                childBean.setData(null);
                childBean.setId(UUID.randomUUID().toString());
                childBeans.add(childBean);
            }
        }
        // Header is the row count in days: two status-2 records and three days without data give
        // 5天.
        ParentBean parentBean = new ParentBean("休息", String.format(Locale.CHINA, "%d天", childBeans.size()), UUID.randomUUID().toString());
        parentBean.setChildBeans(childBeans);
        return parentBean;
    }

    /**
     * Lists every slot with status 5 as its own row, so one record can produce up to four rows;
     * the header counts rows in 次.
     */
    private ParentBean calcReview() {
        for (AttendanceRecordEntity attendanceRecord : attendanceRecords) {
            if (attendanceRecord.getSignInStatus1() == 5 ||
                    attendanceRecord.getSignOffStatus1() == 5 ||
                    attendanceRecord.getSignInStatus2() == 5 ||
                    attendanceRecord.getSignOffStatus2() == 5) {
                reviewRecord.add(attendanceRecord);
            }
        }

        List<ChildBean> childBeans = new ArrayList<>();

        for (AttendanceRecordEntity attendanceRecord : reviewRecord) {
            String label;
            Calendar calendar = Calendar.getInstance();
            // A signInStatus2 of -1 selects the one-shift labels 上班 and 下班, and only the first two
            // slots are checked; otherwise the labels name the first or second shift and all four
            // slots are checked.
            if (attendanceRecord.getSignInStatus2() == -1) {
                Date signDate;
                if (attendanceRecord.getSignInStatus1() == 5) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    // The punch time is appended only when it is positive, converted by
                    // PunchHandler.minute2Time; a time of 0 leaves the label without a time.
                    label = String.format(Locale.CHINA, "%s，%s，上班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignInTime1() > 0 ? "，" + PunchHandler.minute2Time(attendanceRecord.getSignInTime1()) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }

                if (attendanceRecord.getSignOffStatus1() == 5) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    label = String.format(Locale.CHINA, "%s，%s，下班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignOffTime1() > 0 ? "，" + PunchHandler.minute2Time(attendanceRecord.getSignOffTime1()) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }
            } else {
                // Two-shift branch: each of the four slots is tested independently, so a record
                // with both first-shift slots at 5 yields two rows.
                Date signDate;
                if (attendanceRecord.getSignInStatus1() == 5) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    label = String.format(Locale.CHINA, "%s，%s，第一班上班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignInTime1() > 0 ? "，" + PunchHandler.minute2Time(attendanceRecord.getSignInTime1()) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }

                if (attendanceRecord.getSignOffStatus1() == 5) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    label = String.format(Locale.CHINA, "%s，%s，第一班下班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignOffTime1() > 0 ? "，" + PunchHandler.minute2Time(attendanceRecord.getSignOffTime1()) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }

                if (attendanceRecord.getSignInStatus2() == 5) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    label = String.format(Locale.CHINA, "%s，%s，第二班上班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignInTime2() > 0 ? "，" + PunchHandler.minute2Time(attendanceRecord.getSignInTime2()) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }

                if (attendanceRecord.getSignOffStatus2() == 5) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    label = String.format(Locale.CHINA, "%s，%s，第二班下班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignOffTime2() > 0 ? "，" + PunchHandler.minute2Time(attendanceRecord.getSignOffTime2()) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }
            }
        }

        ParentBean parentBean = new ParentBean("待审核", String.format(Locale.CHINA, "%d次", childBeans.size()), UUID.randomUUID().toString());
        parentBean.setChildBeans(childBeans);
        return parentBean;

    }

    /**
     * Collects records whose first or second sign-in status is 9; sign-off statuses are not
     * tested. Days are summed under the 旷工 header.
     */
    private ParentBean calcCompletion() {
        for (AttendanceRecordEntity attendanceRecord : attendanceRecords) {
            if (attendanceRecord.getSignInStatus1() == 9 ||
                    attendanceRecord.getSignInStatus2() == 9) {
                completionRecord.add(attendanceRecord);
            }
        }

        List<ChildBean> childBeans = new ArrayList<>();
        float count = 0f;
        for (AttendanceRecordEntity attendanceRecord : completionRecord) {
            String label;
            Date signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(signDate);
            // One-shift record: only signInStatus1 can be 9 here, so every such record counts as a
            // whole day.
            if (attendanceRecord.getSignInStatus2() == -1) {
                count += 1.f;
                label = String.format(Locale.CHINA, "%s，%s",
                        DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
            } else {
                // Two-shift record: both sign-in statuses 9 give a whole day; exactly one gives
                // half a day labelled with that shift, for example 9 and 0 give 0.5 for the first
                // shift.
                if (attendanceRecord.getSignInStatus1() == 9 &&
                        attendanceRecord.getSignInStatus2() == 9) {
                    count += 1.f;
                    label = String.format(Locale.CHINA, "%s，%s",
                            DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                } else if (attendanceRecord.getSignInStatus1() == 9) {
                    count += 0.5f;
                    label = String.format(Locale.CHINA, "%s，%s，第一班，0.5天",
                            DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                } else {
                    count += 0.5f;
                    label = String.format(Locale.CHINA, "%s，%s，第二班，0.5天",
                            DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                }
            }
            ChildBean childBean = new ChildBean();
            childBean.setLabel(label);
            childBean.setData(null);
            childBean.setId(UUID.randomUUID().toString());
            childBeans.add(childBean);
        }

        ParentBean parentBean = new ParentBean("旷工", String.format(Locale.CHINA, "%s天", formatFloat(count)), UUID.randomUUID().toString());
        parentBean.setChildBeans(childBeans);
        return parentBean;
    }

    /**
     * Makes one row per late sign-in (status 6) in either shift and totals the minutes late across
     * all rows.
     */
    private ParentBean calcLate() {
        for (AttendanceRecordEntity attendanceRecord : attendanceRecords) {
            if (attendanceRecord.getSignInStatus1() == 6
                    || attendanceRecord.getSignInStatus2() == 6) {
                lateRecord.add(attendanceRecord);
            }
        }

        List<ChildBean> childBeans = new ArrayList<>();
        int lateCount = 0;
        for (AttendanceRecordEntity attendanceRecord : lateRecord) {
            Calendar calendar = Calendar.getInstance();
            Date date;
            if (attendanceRecord.getSignInStatus1() == 6) {
                date = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                calendar.setTime(date);
                ChildBean childBean = new ChildBean();
                childBean.setId(UUID.randomUUID().toString());
                childBean.setLabel(String.format(Locale.CHINA, "%s，%s，第一班%s",
                        DateUtils.Companion.getDateShortPointFormat().format(date), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                        attendanceRecord.getSignInTime1() > 0 ? "，" + PunchHandler.minute2Time(attendanceRecord.getSignInTime1()) : ""));
                if (attendanceRecord.getSignInTime1() > 0) {
                    // Minutes late is actual minus rule: a sign-in at 545 against a rule of 540
                    // gives 5 and the data text 迟到5分钟.
                    int gap = attendanceRecord.getSignInTime1() - attendanceRecord.getSignInTimeRule1();
                    lateCount += gap;
                    childBean.setData(String.format(Locale.CHINA, "迟到%s", getTimeStr(gap)));
                } else {
                    // Without a recorded time the row still counts toward the header's 次, but adds
                    // nothing to the minute total.
                    childBean.setData("");
                }
                childBeans.add(childBean);
            }

            if (attendanceRecord.getSignInStatus2() == 6) {
                date = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                calendar.setTime(date);
                ChildBean childBean = new ChildBean();
                childBean.setId(UUID.randomUUID().toString());
                childBean.setLabel(String.format(Locale.CHINA, "%s，%s，第二班%s",
                        DateUtils.Companion.getDateShortPointFormat().format(date), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                        attendanceRecord.getSignInTime2() > 0 ? "，" + PunchHandler.minute2Time(attendanceRecord.getSignInTime2()) : ""));
                if (attendanceRecord.getSignInTime2() > 0) {
                    int gap = attendanceRecord.getSignInTime2() - attendanceRecord.getSignInTimeRule2();
                    lateCount += gap;
                    childBean.setData(String.format(Locale.CHINA, "迟到%s", getTimeStr(gap)));
                } else {
                    childBean.setData("");
                }
                childBeans.add(childBean);
            }
        }

        // Header is row count plus total time, for example rows of 5 and 70 minutes give
        // 2次，共1小时15分钟; with no rows it becomes 0次 instead of 0次，共0分钟.
        String data = String.format(Locale.CHINA, "%d次，共%s", childBeans.size(), getTimeStr(lateCount));
        if (childBeans.size() <= 0) {
            data = "0次";
        }

        ParentBean parentBean = new ParentBean("迟到", data, UUID.randomUUID().toString());
        parentBean.setChildBeans(childBeans);
        return parentBean;

    }

    /**
     * Same layout as calcLate, but for status 7 on the sign-off slots, with the gap measured from
     * the rule time backwards.
     */
    private ParentBean calcEarly() {
        for (AttendanceRecordEntity attendanceRecord : attendanceRecords) {
            if (attendanceRecord.getSignOffStatus1() == 7
                    || attendanceRecord.getSignOffStatus2() == 7) {
                earlyRecord.add(attendanceRecord);
            }
        }

        List<ChildBean> childBeans = new ArrayList<>();
        int earlyCount = 0;
        for (AttendanceRecordEntity attendanceRecord : earlyRecord) {
            Calendar calendar = Calendar.getInstance();
            Date date;
            if (attendanceRecord.getSignOffStatus1() == 7) {
                date = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                calendar.setTime(date);
                ChildBean childBean = new ChildBean();
                childBean.setId(UUID.randomUUID().toString());
                childBean.setLabel(String.format(Locale.CHINA, "%s，%s，第一班%s",
                        DateUtils.Companion.getDateShortPointFormat().format(date), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                        attendanceRecord.getSignOffTime1() > 0 ? "，" + PunchHandler.minute2Time(attendanceRecord.getSignOffTime1()) : ""));
                if (attendanceRecord.getSignOffTime1() > 0) {
                    // Minutes early is rule minus actual: a rule of 1080 and a sign-off at 1050
                    // give 30, shown as 早退30分钟.
                    int gap = attendanceRecord.getSignOffTimeRule1() - attendanceRecord.getSignOffTime1();
                    earlyCount += gap;
                    childBean.setData(String.format(Locale.CHINA, "早退%s", getTimeStr(gap)));
                } else {
                    childBean.setData("");
                }
                childBeans.add(childBean);
            }

            if (attendanceRecord.getSignOffStatus2() == 7) {
                date = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                calendar.setTime(date);
                ChildBean childBean = new ChildBean();
                childBean.setId(UUID.randomUUID().toString());
                childBean.setLabel(String.format(Locale.CHINA, "%s，%s，第二班%s",
                        DateUtils.Companion.getDateShortPointFormat().format(date), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                        attendanceRecord.getSignOffTime2() > 0 ? "，" + PunchHandler.minute2Time(attendanceRecord.getSignOffTime2()) : ""));
                if (attendanceRecord.getSignOffTime2() > 0) {
                    int gap = attendanceRecord.getSignOffTimeRule2() - attendanceRecord.getSignOffTime2();
                    earlyCount += gap;
                    childBean.setData(String.format(Locale.CHINA, "早退%s", getTimeStr(gap)));
                } else {
                    childBean.setData("");
                }
                childBeans.add(childBean);
            }
        }

        // Same header rule as in calcLate: count plus summed minutes, or 0次 when there are no
        // rows.
        String data = String.format(Locale.CHINA, "%d次，共%s", childBeans.size(), getTimeStr(earlyCount));
        if (childBeans.size() <= 0) {
            data = "0次";
        }

        ParentBean parentBean = new ParentBean("早退", data, UUID.randomUUID().toString());
        parentBean.setChildBeans(childBeans);
        return parentBean;

    }

    /**
     * One row per slot with status 8; the header counts rows in 次, and each row copies the
     * record's isConfirmed value.
     */
    private ParentBean calcMiss() {
        for (AttendanceRecordEntity attendanceRecord : attendanceRecords) {
            if (attendanceRecord.getSignInStatus1() == 8
                    || attendanceRecord.getSignOffStatus1() == 8
                    || attendanceRecord.getSignInStatus2() == 8
                    || attendanceRecord.getSignOffStatus2() == 8) {
                missRecord.add(attendanceRecord);
            }
        }
        List<ChildBean> childBeans = new ArrayList<>();
        for (AttendanceRecordEntity attendanceRecord : missRecord) {

            Calendar calendar = Calendar.getInstance();
            Date date = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
            calendar.setTime(date);

            String label;
            // Labels follow the same one-shift and two-shift split as the other per-slot
            // categories, but no punch time is appended.
            if (attendanceRecord.getSignInStatus2() == -1) {
                if (attendanceRecord.getSignInStatus1() == 8) {
                    label = String.format(Locale.CHINA, "%s，%s，上班",
                            DateUtils.Companion.getDateShortPointFormat().format(date), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setId(UUID.randomUUID().toString());
                    childBean.setData(null);
                    // isConfirmed is set only on missing-punch rows; other categories leave it at
                    // ChildBean's default.
                    childBean.setIsConfirmed(attendanceRecord.getIsConfirmed());
                    childBeans.add(childBean);
                }

                if (attendanceRecord.getSignOffStatus1() == 8) {
                    label = String.format(Locale.CHINA, "%s，%s，下班",
                            DateUtils.Companion.getDateShortPointFormat().format(date), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setId(UUID.randomUUID().toString());
                    childBean.setData(null);
                    childBean.setIsConfirmed(attendanceRecord.getIsConfirmed());
                    childBeans.add(childBean);
                }
            } else {
                if (attendanceRecord.getSignInStatus1() == 8) {
                    label = String.format(Locale.CHINA, "%s，%s，第一班上班",
                            DateUtils.Companion.getDateShortPointFormat().format(date), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setId(UUID.randomUUID().toString());
                    childBean.setData(null);
                    childBean.setIsConfirmed(attendanceRecord.getIsConfirmed());
                    childBeans.add(childBean);
                }

                if (attendanceRecord.getSignOffStatus1() == 8) {
                    label = String.format(Locale.CHINA, "%s，%s，第一班下班",
                            DateUtils.Companion.getDateShortPointFormat().format(date), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setId(UUID.randomUUID().toString());
                    childBean.setData(null);
                    childBean.setIsConfirmed(attendanceRecord.getIsConfirmed());
                    childBeans.add(childBean);
                }

                if (attendanceRecord.getSignInStatus2() == 8) {
                    label = String.format(Locale.CHINA, "%s，%s，第二班上班",
                            DateUtils.Companion.getDateShortPointFormat().format(date), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setId(UUID.randomUUID().toString());
                    childBean.setData(null);
                    childBean.setIsConfirmed(attendanceRecord.getIsConfirmed());
                    childBeans.add(childBean);
                }

                if (attendanceRecord.getSignOffStatus2() == 8) {
                    label = String.format(Locale.CHINA, "%s，%s，第二班下班",
                            DateUtils.Companion.getDateShortPointFormat().format(date), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setId(UUID.randomUUID().toString());
                    childBean.setData(null);
                    childBean.setIsConfirmed(attendanceRecord.getIsConfirmed());
                    childBeans.add(childBean);
                }
            }
        }
        ParentBean parentBean = new ParentBean("缺卡", String.format(Locale.CHINA, "%d次", childBeans.size()), UUID.randomUUID().toString());
        parentBean.setChildBeans(childBeans);
        return parentBean;

    }

    /**
     * Includes any record whose extraWorkHours is nonzero, negative values too, and sums the hours
     * for the 加班 header.
     */
    private ParentBean calcOvertime() {
        float totalHours = 0f;
        for (AttendanceRecordEntity attendanceRecord : attendanceRecords) {
            if (attendanceRecord.getExtraWorkHours() != 0f) {
                overtimeRecord.add(attendanceRecord);
            }
        }
        List<ChildBean> childBeans = new ArrayList<>();
        for (AttendanceRecordEntity attendanceRecord : overtimeRecord) {
            totalHours += attendanceRecord.getExtraWorkHours();
            Calendar calendar = Calendar.getInstance();
            Date date = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
            calendar.setTime(date);
            // Label example: 2.5 extra hours gives the date, weekday and 2.5小时; the header total
            // uses the same formatting, so 2.5 and 1.25 give 3.75小时.
            String label = String.format(Locale.CHINA, "%s，%s，%s小时",
                    DateUtils.Companion.getDateShortPointFormat().format(date), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)), formatFloat(attendanceRecord.getExtraWorkHours()));

            ChildBean childBean = new ChildBean();
            childBean.setLabel(label);
            childBean.setData(null);
            childBean.setId(UUID.randomUUID().toString());
            childBeans.add(childBean);
        }
        ParentBean parentBean = new ParentBean("加班", String.format(Locale.CHINA, "%s小时", formatFloat(totalHours)), UUID.randomUUID().toString());
        parentBean.setChildBeans(childBeans);
        return parentBean;

    }

    /**
     * One row per slot with status 0; the header counts slots, so a two-shift day with four normal
     * punches adds 4次.
     */
    private ParentBean calcNormal() {
        for (AttendanceRecordEntity attendanceRecord : attendanceRecords) {
            if (attendanceRecord.getSignInStatus1() == 0
                    || attendanceRecord.getSignOffStatus1() == 0
                    || attendanceRecord.getSignInStatus2() == 0
                    || attendanceRecord.getSignOffStatus2() == 0) {
                normalRecord.add(attendanceRecord);
            }
        }

        List<ChildBean> childBeans = new ArrayList<>();

        for (AttendanceRecordEntity attendanceRecord : normalRecord) {
            String label;
            Calendar calendar = Calendar.getInstance();
            // As in calcReview, -1 in signInStatus2 selects one-shift labels and limits the check
            // to the first two slots.
            if (attendanceRecord.getSignInStatus2() == -1) {
                Date signDate;
                if (attendanceRecord.getSignInStatus1() == 0) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    label = String.format(Locale.CHINA, "%s，%s，上班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignInTime1() > 0 ? "，" + PunchHandler.minute2Time(attendanceRecord.getSignInTime1()) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }

                if (attendanceRecord.getSignOffStatus1() == 0) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    label = String.format(Locale.CHINA, "%s，%s，下班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignOffTime1() > 0 ? "，" + PunchHandler.minute2Time(attendanceRecord.getSignOffTime1()) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }
            } else {
                Date signDate;
                if (attendanceRecord.getSignInStatus1() == 0) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    label = String.format(Locale.CHINA, "%s，%s，第一班上班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignInTime1() > 0 ? "，" + PunchHandler.minute2Time(attendanceRecord.getSignInTime1()) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }

                if (attendanceRecord.getSignOffStatus1() == 0) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    label = String.format(Locale.CHINA, "%s，%s，第一班下班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignOffTime1() > 0 ? "，" + PunchHandler.minute2Time(attendanceRecord.getSignOffTime1()) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }

                if (attendanceRecord.getSignInStatus2() == 0) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    label = String.format(Locale.CHINA, "%s，%s，第二班上班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignInTime2() > 0 ? "，" + PunchHandler.minute2Time(attendanceRecord.getSignInTime2()) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }

                if (attendanceRecord.getSignOffStatus2() == 0) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    label = String.format(Locale.CHINA, "%s，%s，第二班下班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignOffTime2() > 0 ? "，" + PunchHandler.minute2Time(attendanceRecord.getSignOffTime2()) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }
            }
        }

        // The count is slots, not days, so it can exceed the number of records.
        ParentBean parentBean = new ParentBean("正常打卡", String.format(Locale.CHINA, "%d次", childBeans.size()), UUID.randomUUID().toString());
        parentBean.setChildBeans(childBeans);
        return parentBean;

    }

    /**
     * One row per slot with status 1, laid out like calcNormal; the header counts slots in 次.
     */
    private ParentBean calcSupple() {

        for (AttendanceRecordEntity attendanceRecord : attendanceRecords) {
            if (attendanceRecord.getSignInStatus1() == 1
                    || attendanceRecord.getSignOffStatus1() == 1
                    || attendanceRecord.getSignInStatus2() == 1
                    || attendanceRecord.getSignOffStatus2() == 1) {
                suppleRecord.add(attendanceRecord);
            }
        }

        List<ChildBean> childBeans = new ArrayList<>();

        for (AttendanceRecordEntity attendanceRecord : suppleRecord) {
            String label;
            Calendar calendar = Calendar.getInstance();
            if (attendanceRecord.getSignInStatus2() == -1) {
                Date signDate;
                if (attendanceRecord.getSignInStatus1() == 1) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    // Unlike the other categories, the time suffix is built with String.format
                    // without an explicit locale.
                    label = String.format(Locale.CHINA, "%s，%s，上班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignInTime1() > 0 ? String.format("，%s", PunchHandler.minute2Time(attendanceRecord.getSignInTime1())) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }

                if (attendanceRecord.getSignOffStatus1() == 1) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    label = String.format(Locale.CHINA, "%s，%s，下班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignOffTime1() > 0 ? String.format("，%s", PunchHandler.minute2Time(attendanceRecord.getSignOffTime1())) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }
            } else {
                Date signDate;
                if (attendanceRecord.getSignInStatus1() == 1) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    label = String.format(Locale.CHINA, "%s，%s，第一班上班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignInTime1() > 0 ? String.format("，%s", PunchHandler.minute2Time(attendanceRecord.getSignInTime1())) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }

                if (attendanceRecord.getSignOffStatus1() == 1) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    label = String.format(Locale.CHINA, "%s，%s，第一班下班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignOffTime1() > 0 ? String.format("，%s", PunchHandler.minute2Time(attendanceRecord.getSignOffTime1())) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }

                if (attendanceRecord.getSignInStatus2() == 1) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    label = String.format(Locale.CHINA, "%s，%s，第二班上班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignInTime2() > 0 ? String.format("，%s", PunchHandler.minute2Time(attendanceRecord.getSignInTime2())) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }

                if (attendanceRecord.getSignOffStatus2() == 1) {
                    signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
                    calendar.setTime(signDate);
                    label = String.format(Locale.CHINA, "%s，%s，第二班下班%s", DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)),
                            attendanceRecord.getSignOffTime2() > 0 ? String.format("，%s", PunchHandler.minute2Time(attendanceRecord.getSignOffTime2())) : "");
                    ChildBean childBean = new ChildBean();
                    childBean.setLabel(label);
                    childBean.setData(null);
                    childBean.setId(UUID.randomUUID().toString());
                    childBeans.add(childBean);
                }
            }
        }

        ParentBean parentBean = new ParentBean("补卡", String.format(Locale.CHINA, "%d次", childBeans.size()), UUID.randomUUID().toString());
        parentBean.setChildBeans(childBeans);
        return parentBean;
    }

    /**
     * True when every slot the record uses is leave (status 3): two slots for a one-shift day,
     * four otherwise; this is the same test calcLeave uses to credit a whole day.
     */
    private boolean leaveForAllDay(AttendanceRecordEntity record) {
        if (record.getSignInStatus2() == -1)
            return record.getSignInStatus1() == 3 && record.getSignOffStatus1() == 3;
        else
            return record.getSignInStatus1() == 3 &&
                    record.getSignOffStatus1() == 3 &&
                    record.getSignInStatus2() == 3 &&
                    record.getSignOffStatus2() == 3;
    }

    /**
     * Runs last: drops records that stand for no attendance, copies the rest into punchRecord, and
     * for each computes the day credit for the 出勤 header plus the worked minutes and punchDays
     * read by getTimeCount.
     */
    private ParentBean calcPunch() {
        // 去掉全天请假的记录，以及所有打卡都为缺卡/待审核/旷工的记录
        List<AttendanceRecordEntity> temp = new ArrayList<>();
        // A record is dropped when it is full-day leave, or when every slot it uses is 8, 5 or 9.
        for (AttendanceRecordEntity attendanceRecord : attendanceRecords) {
            if (leaveForAllDay(attendanceRecord)) {
                temp.add(attendanceRecord);
            } else if (attendanceRecord.getSignInStatus2() == -1) {
                if (isPunch4Remove(attendanceRecord.getSignInStatus1())
                        && isPunch4Remove(attendanceRecord.getSignOffStatus1())) {
                    temp.add(attendanceRecord);
                }

            } else if (isPunch4Remove(attendanceRecord.getSignInStatus1())
                    && isPunch4Remove(attendanceRecord.getSignOffStatus1())
                    && isPunch4Remove(attendanceRecord.getSignInStatus2())
                    && isPunch4Remove(attendanceRecord.getSignOffStatus2())) {
                temp.add(attendanceRecord);
            }
        }
        // Removal shrinks the shared attendanceRecords list as well; temp is only scratch, so it
        // is cleared afterwards.
        attendanceRecords.removeAll(temp);
        temp.clear();

        // Remaining records, already without status-2 rest days removed by calcBreak, become the
        // attendance rows.
        punchRecord.addAll(attendanceRecords);

        Calendar calendar = Calendar.getInstance();
        float count = 0f;
        List<ChildBean> childBeans = new ArrayList<>();
        // Day count for a single-shift record: half a day when either first-shift status is 3,
        // otherwise a full day. Records reaching this loop already exclude full-day leave and
        // all-8/5/9 days.
        for (AttendanceRecordEntity attendanceRecord : punchRecord) {
            String label;
            ChildBean childBean = new ChildBean();
            Date signDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), attendanceRecord.getDate());
            calendar.setTime(signDate);
            if (attendanceRecord.getSignInStatus2() == -1) {

                if (attendanceRecord.getSignInStatus1() == 3 ||
                        attendanceRecord.getSignOffStatus1() == 3) {
                    label = String.format(Locale.CHINA, "%s，%s，0.5天",
                            DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                    count += 0.5f;
                } else {
                    label = String.format(Locale.CHINA, "%s，%s",
                            DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                    count += 1f;
                }

                // 统计工时（分钟）和有效出勤天数
                if (isNormalPunch(attendanceRecord.getSignInStatus1())
                        && isNormalPunch(attendanceRecord.getSignOffStatus1())) {
                    // Both first-shift punches valid: the actual span counts, for example 540 to
                    // 1080 adds 540 minutes and one day.
                    timeCount += attendanceRecord.getSignOffTime1() - attendanceRecord.getSignInTime1();
                    punchDays += 1f;
                } else if (isNormalPunch(attendanceRecord.getSignInStatus1())
                        && !isNormalPunch(attendanceRecord.getSignOffStatus1())) {
                    // Valid sign-in with any other sign-off status earns half a day; minutes are
                    // added only when that sign-off status is 4 or 3.
                    punchDays += 0.5;
                    if (attendanceRecord.getSignOffStatus1() == 4) {
                        // Status 4: span from the sign-in to the rule's sign-off time plus extra
                        // hours in minutes; for example sign-in 540, rule 1080 and 1.5 extra hours
                        // give 540 + 90 = 630.
                        timeCount += attendanceRecord.getSignOffTimeRule1()
                                - attendanceRecord.getSignInTime1()
                                + attendanceRecord.getExtraWorkHours() * 60;
                    } else if (attendanceRecord.getSignOffStatus1() == 3) {
                        // Status 3: half of the rule span minus siestaTime, with integer division;
                        // for example sign-in 540, rule 1080 and siesta 90 give (540 - 90) / 2 =
                        // 225.
                        timeCount += (attendanceRecord.getSignOffTimeRule1()
                                - attendanceRecord.getSignInTime1()
                                - siestaTime) / 2;
                    }
                } else if (!isNormalPunch(attendanceRecord.getSignInStatus1())
                        && isNormalPunch(attendanceRecord.getSignOffStatus1())) {
                    // Invalid sign-in with valid sign-off: only a sign-in status of 3 adds
                    // minutes, measured from the rule's sign-in time, yet half a day is credited
                    // for any sign-in status. When neither punch is valid nothing is added.
                    if (attendanceRecord.getSignInStatus1() == 3) {
                        timeCount += (attendanceRecord.getSignOffTime1()
                                - attendanceRecord.getSignInTimeRule1()
                                - siestaTime) / 2;
                    }
                    punchDays += 0.5;
                }
            } else {
                // Two-shift day credit: if any slot is outside 3, 9 and 8, half a day when some
                // slot is 3, else a whole day; if every slot is 3, 9 or 8 the record survived the
                // removal above and gets half a day, e.g. first shift 3 and 3, second 8 and 8.
                if (isPunch(attendanceRecord.getSignInStatus1())
                        || isPunch(attendanceRecord.getSignOffStatus1())
                        || isPunch(attendanceRecord.getSignInStatus2())
                        || isPunch(attendanceRecord.getSignOffStatus2())) {
                    if (attendanceRecord.getSignInStatus1() == 3 ||
                            attendanceRecord.getSignInStatus2() == 3 ||
                            attendanceRecord.getSignOffStatus1() == 3 ||
                            attendanceRecord.getSignOffStatus2() == 3) {
                        label = String.format(Locale.CHINA, "%s，%s，0.5天",
                                DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                        count += 0.5f;
                    } else {
                        label = String.format(Locale.CHINA, "%s，%s",
                                DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                        count += 1f;
                    }
                } else {
                    label = String.format(Locale.CHINA, "%s，%s，0.5天",
                            DateUtils.Companion.getDateShortPointFormat().format(signDate), DateUtils.Companion.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK)));
                    count += 0.5f;
                }
                // All four punches valid: both shifts' actual spans count and a whole day is
                // credited.
                if (isNormalPunch(attendanceRecord.getSignInStatus1())
                        && isNormalPunch(attendanceRecord.getSignOffStatus1())
                        && isNormalPunch(attendanceRecord.getSignInStatus2())
                        && isNormalPunch(attendanceRecord.getSignOffStatus2())) {
                    timeCount += attendanceRecord.getSignOffTime1()
                            - attendanceRecord.getSignInTime1()
                            + attendanceRecord.getSignOffTime2()
                            - attendanceRecord.getSignInTime2();
                    punchDays += 1f;
                } else {
                    // Otherwise each shift is checked alone; the first shift adds half a day only
                    // when its other slot is 3, with no siestaTime subtracted, e.g. sign-in 540
                    // with rule 720 gives (720 - 540) / 2 = 90.
                    if (isNormalPunch(attendanceRecord.getSignInStatus1())
                            && !isNormalPunch(attendanceRecord.getSignOffStatus1())) {
                        if (attendanceRecord.getSignOffStatus1() == 3) {
                            punchDays += 0.5;
                            timeCount +=
                                    (attendanceRecord.getSignOffTimeRule1()
                                            - attendanceRecord.getSignInTime1()) / 2;
                        }
                    } else if (!isNormalPunch(attendanceRecord.getSignInStatus1())
                            && isNormalPunch(attendanceRecord.getSignOffStatus1())) {
                        if (attendanceRecord.getSignInStatus1() == 3) {
                            punchDays += 0.5;
                            timeCount += (attendanceRecord.getSignOffTime1() - attendanceRecord.getSignInTimeRule1()) / 2;
                        }
                    }
                    // The second shift also handles sign-off status 4 as the one-shift case does,
                    // adding the span to the rule time plus extra hours times 60 and half a day.
                    if (isNormalPunch(attendanceRecord.getSignInStatus2())
                            && !isNormalPunch(attendanceRecord.getSignOffStatus2())) {
                        if (attendanceRecord.getSignOffStatus2() == 4) {
                            punchDays += 0.5;
                            timeCount += attendanceRecord.getSignOffTimeRule2()
                                    - attendanceRecord.getSignInTime2()
                                    + attendanceRecord.getExtraWorkHours() * 60;
                        } else if (attendanceRecord.getSignOffStatus2() == 3) {
                            punchDays += 0.5;
                            timeCount += (attendanceRecord.getSignOffTimeRule2() - attendanceRecord.getSignInTime2()) / 2;
                        }
                    } else if (!isNormalPunch(attendanceRecord.getSignInStatus2())
                            && isNormalPunch(attendanceRecord.getSignOffStatus2())) {
                        if (attendanceRecord.getSignInStatus2() == 3) {
                            punchDays += 0.5;
                            timeCount += (attendanceRecord.getSignOffTime2() - attendanceRecord.getSignInTimeRule2()) / 2;
                        }
                    }
                }
            }
            childBean.setId(UUID.randomUUID().toString());
            childBean.setData(null);
            childBean.setLabel(label);
            childBeans.add(childBean);
        }

        // Header example: three whole days and one half day give 3.5天.
        ParentBean parentBean = new ParentBean("出勤", String.format(Locale.CHINA, "%s天", formatFloat(count)), UUID.randomUUID().toString());
        parentBean.setChildBeans(childBeans);
        return parentBean;
    }

    /**
     * Reports the totals from calcPunch: total hours is timeCount / 60 and the daily average
     * divides that by punchDays, so 1080 minutes over 2 days give 18 and 9. With no punch days the
     * average reads 0 rather than dividing by zero.
     */
    public String getTimeCount() {
        return String.format(Locale.CHINA, "本月累计工时%s小时，日均工时%s小时",
                formatFloat(timeCount / 60f), punchDays == 0f ? "0" : formatFloat(timeCount / 60f / punchDays));
    }

    /**
     * Splits minutes into hours and minutes, omitting zero minutes when there are hours: 135 gives
     * 2小时15分钟, 120 gives 2小时, 45 gives 45分钟, 0 gives 0分钟 and -30 gives -30分钟.
     */
    private String getTimeStr(int time) {
        int hourNumber = time / 60;
        int minsNumber = time % 60;
        if (hourNumber > 0) {
            if (minsNumber > 0) {
                return String.format(Locale.CHINA, "%d小时%d分钟", hourNumber, minsNumber);
            } else {
                return String.format(Locale.CHINA, "%d小时", hourNumber);
            }
        } else {
            return String.format(Locale.CHINA, "%d分钟", minsNumber);
        }
    }

    // 正常、迟到、早退都算作有效打卡
    private boolean isNormalPunch(int status) {
        // calcPunch uses this to decide which actual punch times enter the worked-minute total and
        // which punches earn day credit.
        return status == 6 || status == 7 || status == 0;
    }

    // 非请假、旷工、缺卡
    private boolean isPunch(int status) {
        // Used by calcPunch only for the two-shift day credit.
        return status != 3 && status != 9 && status != 8;
    }

    // 缺卡、待审核、旷工
    private boolean isPunch4Remove(int status) {
        // Used by calcPunch to drop records in which every slot the record uses is in this set.
        return status == 8 || status == 5 || status == 9;
    }
}
