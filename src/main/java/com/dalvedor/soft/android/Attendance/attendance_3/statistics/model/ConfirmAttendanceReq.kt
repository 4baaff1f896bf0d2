/*
 * Request pairing one confirmation status with the records it applies to, each keyed by record,
 * user and date.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.model

data class ConfirmAttendanceReq(
    var confirmedStatus: Int,
    var attendanceRecords: MutableList<AttendanceRecordsBean>
) {
    data class AttendanceRecordsBean(
        var pkAttendanceRecord: String = "",
        var pkUser: String = "",
        var date: String = ""
    )
}
