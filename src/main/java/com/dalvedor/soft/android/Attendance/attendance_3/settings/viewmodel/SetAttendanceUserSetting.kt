package com.dalvedor.soft.android.Attendance.attendance_3.settings.viewmodel

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.model.CompanyDataModel

/**
 * 用户考勤设置
 */
data class SetAttendanceUserSetting(val pkUser: String,
                                    val attendanceSetting : CompanyDataModel.AttendanceInfoModel.AttendanceSettingEntity,
                                    val attendanceReminderSetting : CompanyDataModel.AttendanceInfoModel.AttendanceReminderSetting) : BaseEntity()
