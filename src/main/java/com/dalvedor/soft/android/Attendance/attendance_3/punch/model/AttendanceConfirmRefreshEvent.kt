package com.dalvedor.soft.android.Attendance.attendance_3.punch.model

/**
 * 考勤确认刷新事件
 */
class AttendanceConfirmRefreshEvent
