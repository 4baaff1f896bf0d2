/*
 * Groups a day's attendance records, out-sign records and object images as three separate lists in
 * one data holder that extends BaseEntity.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.soft.android.DataModel.Entity.ObjectImagesEntity
import com.dalvedor.soft.android.DataModel.Entity.OutSignRecordsEntity

data class RecordsByDayRes(
    val attendanceRecord: List<AttendanceRecordEntity>,  // 打卡记录
    val outSignRecord:List<OutSignRecordsEntity>,  // 用户外勤记录
    val objectImage: List<ObjectImagesEntity>
):BaseEntity()
