/*
 * One attendance rule row; all fields default, so it builds empty.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter

data class AttendanceRulesModel(
        val type: Int = 0,
        val address: String = "",
        val longitude: Double = 0.0,
        val latitude: Double = 0.0
)
