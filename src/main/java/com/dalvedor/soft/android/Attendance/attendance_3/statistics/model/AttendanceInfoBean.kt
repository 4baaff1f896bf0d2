/*
 * Carries one attendance entry for display: rule name, date, scheduled time, status and punch type
 * codes, and flags for the first and last shift. The sign time is the only nullable field. The
 * class is Serializable, so an instance can be passed as a Bundle or Intent extra.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.model

import java.io.Serializable

data class AttendanceInfoBean(val ruleName : String,
                              val date : String,
                              val regulationsTime : String,
                              val signTime : String?,
                              /**
                               * 考勤状态
                               */
                              val signStatus : Int,
                              /**
                               * 考勤类型
                               */
                              val punchType : Int,
                              /**
                               * 第一班
                               */
                              val isFirst : Boolean,
                              /**
                               * 最后一班
                               */
                              val isLast : Boolean) : Serializable
