/*
 * Pairs one out-sign record entity with a list of object image entities in one immutable data
 * holder.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.model

import com.dalvedor.soft.android.DataModel.Entity.ObjectImagesEntity
import com.dalvedor.soft.android.DataModel.Entity.OutSignRecordsEntity

data class OutSignRecordRes(
    val outSignRecord: OutSignRecordsEntity,
    val objectImage: List<ObjectImagesEntity>
)
