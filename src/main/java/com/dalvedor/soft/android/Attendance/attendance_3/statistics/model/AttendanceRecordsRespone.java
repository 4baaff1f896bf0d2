/*
 * Holds one response carrying two lists: attendance records and out-of-office sign records. The
 * fields are package-private with upper-case names, and the setters store the given list as is
 * without copying, so either list may be null.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.AttendanceRecordEntity;

import java.util.List;

public class AttendanceRecordsRespone extends BaseEntity {

    List<AttendanceRecordEntity> AttendanceRecords;
    List<OutSignRecordBean> OutSignRecords;

    public List<AttendanceRecordEntity> getAttendanceRecords() {
        return AttendanceRecords;
    }

    public void setAttendanceRecords(List<AttendanceRecordEntity> attendanceRecords) {
        AttendanceRecords = attendanceRecords;
    }

    public List<OutSignRecordBean> getOutSignRecords() {
        return OutSignRecords;
    }

    public void setOutSignRecords(List<OutSignRecordBean> outSignRecords) {
        OutSignRecords = outSignRecords;
    }
}
