package com.dalvedor.soft.android.Attendance.attendance_3.punch.model

/**
 * 考勤记录刷新
 */
class AttendanceRefreshEvent
