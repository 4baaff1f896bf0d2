package com.dalvedor.soft.android.DataModel.Model;

/**
 * 考勤信息的状态Model
 */
public class AttendanceSignStatusModel {
    /**
     * Status fields start at 0, which the codes here read as none.
     */
    public int SignInStatus1; //1是有 0是没有 2是未识别
    public int SignInStatus2;
    public int SignOffStatus1;
    public int SignOffStatus2;
    public int SignInTimeRule1 = 0;  //1代表迟到 0代表没有
    public int SignInTimeRule2 = 0;
    public int SignOffTimeRule1 = 0;  //1代表早退 0代表没有
    public int SignOffTimeRule2 = 0;
}
