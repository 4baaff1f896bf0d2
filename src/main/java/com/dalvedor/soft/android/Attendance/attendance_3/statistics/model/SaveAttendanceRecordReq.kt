/*
 * Request to save an edited attendance record with a log description and message text; the record
 * may be null.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.model

import com.dalvedor.soft.android.Attendance.attendance_3.punch.model.AttendanceRecordEntity

data class SaveAttendanceRecordReq(var  AttendanceRecord:AttendanceRecordEntity?=null,
                                   var  ApplicationLogsDescription:String = "",
                                   var  MessageContent:String = "")
