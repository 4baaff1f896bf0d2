/*
 * Holds a single out-of-office sign record, which carries only its sign time as a string.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

public class OutSignRecordBean extends BaseEntity {
    private String SignTime;

    public String getSignTime() {
        return SignTime;
    }

    public void setSignTime(String signTime) {
        SignTime = signTime;
    }
}
