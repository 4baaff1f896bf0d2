/*
 * Holds one snapshot of attendance settings: two reminder values as ints and three on/off flags,
 * all mutable through plain getters and setters. The constructor sets all five at once, and each
 * setter replaces one value with no validation. The settings screen keeps a loaded instance as its
 * baseline and compares its edits against it to decide whether to save.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.settings.model;

public class SettingsBean {

    /**
     * Reminder values are notice ids. The screen matches them against picker entries with ids 5,
     * 10, 15 (and 30 for sign-off), or -1 for the 不开启 entry.
     */
    private int        mNewSignInReminder;   //上班通知
    private int        mNewSignOffReminder;  //下班通知
    private boolean    mNewFastSignEnabled;  //自动打卡
    private boolean    acceptPersonalReport;  //个人统计报告
    private boolean    acceptTeamReport;      //团队统计报告

    /**
     * Arguments are stored as given. There is no range check, so any int reminder is accepted,
     * including one that no picker entry matches.
     */
    public SettingsBean(int mNewSignInReminder, int mNewSignOffReminder, boolean mNewFastSignEnabled, boolean acceptPersonalReport, boolean acceptTeamReport) {
        this.mNewSignInReminder = mNewSignInReminder;
        this.mNewSignOffReminder = mNewSignOffReminder;
        this.mNewFastSignEnabled = mNewFastSignEnabled;
        this.acceptPersonalReport = acceptPersonalReport;
        this.acceptTeamReport = acceptTeamReport;
    }

    public int getmNewSignInReminder() {
        return mNewSignInReminder;
    }

    public void setmNewSignInReminder(int mNewSignInReminder) {
        this.mNewSignInReminder = mNewSignInReminder;
    }

    public int getmNewSignOffReminder() {
        return mNewSignOffReminder;
    }

    public void setmNewSignOffReminder(int mNewSignOffReminder) {
        this.mNewSignOffReminder = mNewSignOffReminder;
    }

    public boolean getmNewFastSignEnabled() {
        return mNewFastSignEnabled;
    }

    public void setmNewFastSignEnabled(boolean mNewFastSignEnabled) {
        this.mNewFastSignEnabled = mNewFastSignEnabled;
    }

    public boolean isAcceptPersonalReport() {
        return acceptPersonalReport;
    }

    public void setAcceptPersonalReport(boolean acceptPersonalReport) {
        this.acceptPersonalReport = acceptPersonalReport;
    }

    public boolean isAcceptTeamReport() {
        return acceptTeamReport;
    }

    public void setAcceptTeamReport(boolean acceptTeamReport) {
        this.acceptTeamReport = acceptTeamReport;
    }
}
