/*
 * Carries one punch request: the existing record key when editing, the user key, the sign type,
 * and the sign time as a yyyyMMddHHmmss string. It is a plain holder, and no field is validated
 * here.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.model;

public class PunchModel {

    /**
     * 考勤记录PK 修改时带上
     */
    private String PKSignRecord;

    /**
     * 用户PK 必须
     */
    private String PKUser;

    /**
     * 考勤次数 
     * 1. 一次考勤
     * 2. 两次考勤 ，早晚
     * 3. 三次考勤, 早中晚
     * 4. 四次考勤, 早中中晚
     */
    private int SignType;

    /**
     * 考勤时间 本地时间 SignType为0真实的考勤时间 SignType > 0弹窗选择的补卡时间
     * yyyyMMddHHmmss
     */
    private String SignTime;

    /**
     * Leaves the strings null and SignType 0, to be filled through the setters.
     */
    public PunchModel() {
    }

    /**
     * Stores the four arguments as given, without checks, so the caller must supply the time
     * already formatted.
     */
    public PunchModel(String PKSignRecord, String PKUser, int signType, String signTime) {
        this.PKSignRecord = PKSignRecord;
        this.PKUser = PKUser;
        SignType = signType;
        SignTime = signTime;
    }

    public String getPKSignRecord() {
        return PKSignRecord;
    }

    public void setPKSignRecord(String PKSignRecord) {
        this.PKSignRecord = PKSignRecord;
    }

    public String getPKUser() {
        return PKUser;
    }

    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

    public int getSignType() {
        return SignType;
    }

    public void setSignType(int signType) {
        SignType = signType;
    }

    public String getSignTime() {
        return SignTime;
    }

    public void setSignTime(String signTime) {
        SignTime = signTime;
    }
}
