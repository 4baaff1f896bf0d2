/*
 * Immutable-except-for-type result of a punch lookup, bundling a RESULT_* style type code, the
 * list of punch beans behind it, a sign time string and a numeric score; all four values come in
 * through the constructor and only the type can be changed afterwards.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean;

import java.util.List;

public class PunchResult {
    /**
    * 快速打卡
    */
    public static final int RESULT_QUICK = 1;
    /**
    * 正常上班
    */
    public static final int RESULT_NORMAL_ON = 2;

    /**
    * 正常下班
    */
    public static final int RESULT_NORMAL_OFF = 3;

    /**
    * 迟到
    */
    public static final int RESULT_LATE = 4;

    /**
    * 早退
    */
    public static final int RESULT_EARLY = 5;

    /**
    *  未到岗
    */
    public static final int RESULT_UNUSED = 6;
    /**
     * 确认休息
     */
    public static final int RESULT_BREAK_ENSURE = 7;
    /**
     * 确认请假
     */
    public static final int RESULT_LEAVE_ENSURE = 8;
    public static final int RESULT_NO_ENSURE = 9;

    /**
     * Nothing here checks that this matches one of the RESULT_ constants above; any int passed in
     * is kept.
     */
    private int type;
    /**
     * Stored as the very list reference handed to the constructor, so changes the caller makes to
     * that list show through getPunchBeans.
     */
    private List<IPunchBean> punchBeans;
    private String signTime;
    private double score;

    public PunchResult(int type, List<IPunchBean> punchBeans, String signTime, double score) {
        this.type = type;
        this.punchBeans = punchBeans;
        this.signTime = signTime;
        this.score = score;
    }

    public int getType() {
        return type;
    }

    /**
     * The only setter: callers can reclassify a result after it is built, while the beans, sign
     * time and score stay as constructed.
     */
    public void setType(int type) {
        this.type = type;
    }

    public List<IPunchBean> getPunchBeans() {
        return punchBeans;
    }

    public String getSignTime() {
        return signTime;
    }

    public double getScore() {
        return score;
    }
}
