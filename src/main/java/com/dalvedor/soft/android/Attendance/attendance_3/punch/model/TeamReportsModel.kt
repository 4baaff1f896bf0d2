/*
 * Holds six integer counts for a team report in one data holder that extends BaseEntity, each
 * count with its own label.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class TeamReportsModel(
    val TotalCount:Int,  //需要考勤
    val LeaveCount:Int,  //请假
    val LateCount:Int,   //迟到
    val EarlyOffCount:Int,  //早退
    val AbsenceCount:Int,  // 缺卡
    val AbsenceDaysCount:Int   // 缺勤
):BaseEntity()
