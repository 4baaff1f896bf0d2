/*
 * Holds one user's attendance for one date as plain fields with getters and setters, and has no
 * logic of its own. The day is split into four punch slots: morning sign-in and sign-off, and
 * afternoon sign-in and sign-off. Each slot carries a time, a status, a time rule and a key into
 * the out-sign records, with suffix 1 for morning and 2 for afternoon. The STATUS_ constants are
 * the codes the status fields take. Overtime hours, a free-text description, the rule name, the
 * user key and a confirmation flag complete the record.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

/**
 * Every accessor below is a plain read or write of one field, with no conversion, range check or
 * cross-field rule, so callers must keep the four slots consistent themselves.
 */
public class AttendanceRecordEntity extends BaseEntity {

    /**
     * STATUS_NONE is the only negative code, and the other codes run from 0 to 9 without gaps.
     * Because int fields start at 0, an unset status reads as STATUS_NORMAL, not STATUS_NONE.
     */
    public final static int STATUS_NONE = -1;
    /**
     * 正常
     */
    public final static int STATUS_NORMAL = 0;
    /**
     * 补卡
     */
    public final static int STATUS_SUPPLE = 1;
    /**
     * 休息（非上班时间）
     */
    public final static int STATUS_BREAK = 2;
    /**
     * 请假
     */
    public final static int STATUS_LEAVE = 3;
    /**
     * 加班
     */
    public final static int STATUS_OVERTIME = 4;
    /**
     * 值班
     */
    public final static int STATUS_REVIEW = 5;
    /**
     * 迟到
     */
    public final static int STATUS_LATE = 6;
    /**
     * 早退
     */
    public final static int STATUS_EARLY = 7;
    /**
     * 旷工
     */
    public final static int STATUS_MISS = 8;
    /**
     * 委外补卡
     */
    public final static int STATUS_COMPLETION =9;
    /**
     * 考勤记录唯一标示
     */
    private String PKAttendanceRecord;
    /**
     * 考勤日期（格式如：20190708）
     */
    private String Date;
    /**
     * 上午上班时间签到时间
     */
    private int SignInTime1;
    /**
     * 上午上班时间考勤状态
     */
    private int SignInStatus1;
    /**
     * 上午下班时间签退时间
     */
    private int SignOffTime1;
    /**
     * 上午下班时间考勤状态
     */
    private int SignOffStatus1;
    /**
     * 下午上班时间签到时间
     */
    private int SignInTime2;
    /**
     * 下午上班时间考勤状态
     */
    private int SignInStatus2;
    /**
     * 下午下班时间签退时间
     */
    private int SignOffTime2;
    /**
     * 下午下班时间考勤状态
     */
    private int SignOffStatus2;
    /**
     * 加班工时（单位：小时）
     */
    private float ExtraWorkHours;
    /**
     * 说明信息（这里放置考勤迟到和早退时间段信息，比如：迟到10分钟；早退10分钟；迟到30分钟早退50分钟）
     */
    private String Description = "";
    /**
     * 上午上班时间规则
     */
    private int SignInTimeRule1;
    /**
     * 上午下班时间规则
     */
    private int SignOffTimeRule1;
    /**
     * 下午上班时间规则
     */
    private int SignInTimeRule2;
    /**
     * 下午下班时间规则
     */
    private int SignOffTimeRule2;
    /**
     * 上午上班考勤理由关联外勤表PK
     */
    private String SignIn1PKOutSignRecord;
    /**
     * 上午下班考勤理由关联外勤表PK
     */
    private String SignOff1PKOutSignRecord;
    /**
     * 下午上班考勤理由关联外勤表PK
     */
    private String SignIn2PKOutSignRecord;
    /**
     * 下午下班考勤理由关联外勤表PK
     */
    private String SignOff2PKOutSignRecord;
    /**
     * 用户PK
     */
    private String PKUser;

    /**
     * 规则名称
     */
    private String RuleName;

    /**
     * 考勤记录是否已经确认
     */
    private int IsConfirmed;

    /**
     * Nothing in this class fills the record key, so it stays null until it is set.
     */
    public String getPKAttendanceRecord() {
        return PKAttendanceRecord;
    }

    public void setPKAttendanceRecord(String PKAttendanceRecord) {
        this.PKAttendanceRecord = PKAttendanceRecord;
    }

    /**
     * Returned as stored; the class never parses the date string or checks it against the format
     * in its field comment.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    /**
     * The morning sign-in time is a raw int with no unit or range applied here, and an unset time
     * reads as 0.
     */
    public int getSignInTime1() {
        return SignInTime1;
    }

    public void setSignInTime1(int signInTime1) {
        SignInTime1 = signInTime1;
    }

    /**
     * Expected to hold one of the STATUS_ codes, but the matching setter accepts any int.
     */
    public int getSignInStatus1() {
        return SignInStatus1;
    }

    public void setSignInStatus1(int signInStatus1) {
        SignInStatus1 = signInStatus1;
    }

    public int getSignOffTime1() {
        return SignOffTime1;
    }

    public void setSignOffTime1(int signOffTime1) {
        SignOffTime1 = signOffTime1;
    }

    public int getSignOffStatus1() {
        return SignOffStatus1;
    }

    public void setSignOffStatus1(int signOffStatus1) {
        SignOffStatus1 = signOffStatus1;
    }

    public int getSignInTime2() {
        return SignInTime2;
    }

    public void setSignInTime2(int signInTime2) {
        SignInTime2 = signInTime2;
    }

    /**
     * The afternoon status fields follow the same rule as the morning ones, so an unset value
     * reads as 0.
     */
    public int getSignInStatus2() {
        return SignInStatus2;
    }

    public void setSignInStatus2(int signInStatus2) {
        SignInStatus2 = signInStatus2;
    }

    public int getSignOffTime2() {
        return SignOffTime2;
    }

    public void setSignOffTime2(int signOffTime2) {
        SignOffTime2 = signOffTime2;
    }

    public int getSignOffStatus2() {
        return SignOffStatus2;
    }

    public void setSignOffStatus2(int signOffStatus2) {
        SignOffStatus2 = signOffStatus2;
    }

    /**
     * Stored as a float, so fractional hours such as 1.5 can be kept; it defaults to 0.0.
     */
    public float getExtraWorkHours() {
        return ExtraWorkHours;
    }

    public void setExtraWorkHours(float extraWorkHours) {
        ExtraWorkHours = extraWorkHours;
    }

    /**
     * Starts as an empty string, so it is non-null unless setDescription is given null.
     */
    public String getDescription() {
        return Description;
    }

    /**
     * Accepts null or any text and replaces the empty-string default.
     */
    public void setDescription(String description) {
        Description = description;
    }

    /**
     * The rule fields are ints whose encoding this class does not define; an unset rule reads as
     * 0.
     */
    public int getSignInTimeRule1() {
        return SignInTimeRule1;
    }

    public void setSignInTimeRule1(int signInTimeRule1) {
        SignInTimeRule1 = signInTimeRule1;
    }

    public int getSignOffTimeRule1() {
        return SignOffTimeRule1;
    }

    public void setSignOffTimeRule1(int signOffTimeRule1) {
        SignOffTimeRule1 = signOffTimeRule1;
    }

    public int getSignInTimeRule2() {
        return SignInTimeRule2;
    }

    public void setSignInTimeRule2(int signInTimeRule2) {
        SignInTimeRule2 = signInTimeRule2;
    }

    public int getSignOffTimeRule2() {
        return SignOffTimeRule2;
    }

    public void setSignOffTimeRule2(int signOffTimeRule2) {
        SignOffTimeRule2 = signOffTimeRule2;
    }

    /**
     * The four out-sign keys stay null until set, one per punch slot, using the same 1 and 2
     * suffixes as the times.
     */
    public String getSignIn1PKOutSignRecord() {
        return SignIn1PKOutSignRecord;
    }

    public void setSignIn1PKOutSignRecord(String signIn1PKOutSignRecord) {
        SignIn1PKOutSignRecord = signIn1PKOutSignRecord;
    }

    public String getSignOff1PKOutSignRecord() {
        return SignOff1PKOutSignRecord;
    }

    public void setSignOff1PKOutSignRecord(String signOff1PKOutSignRecord) {
        SignOff1PKOutSignRecord = signOff1PKOutSignRecord;
    }

    public String getSignIn2PKOutSignRecord() {
        return SignIn2PKOutSignRecord;
    }

    public void setSignIn2PKOutSignRecord(String signIn2PKOutSignRecord) {
        SignIn2PKOutSignRecord = signIn2PKOutSignRecord;
    }

    public String getSignOff2PKOutSignRecord() {
        return SignOff2PKOutSignRecord;
    }

    public void setSignOff2PKOutSignRecord(String signOff2PKOutSignRecord) {
        SignOff2PKOutSignRecord = signOff2PKOutSignRecord;
    }

    public String getPKUser() {
        return PKUser;
    }

    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

    public String getRuleName() {
        return RuleName;
    }

    public void setRuleName(String ruleName) {
        RuleName = ruleName;
    }

    /**
     * Held as an int rather than a boolean, and the class does not fix which values mean
     * confirmed; an unset record reads as 0.
     */
    public int getIsConfirmed() {
        return IsConfirmed;
    }

    public void setIsConfirmed(int isConfirmed) {
        IsConfirmed = isConfirmed;
    }
}
