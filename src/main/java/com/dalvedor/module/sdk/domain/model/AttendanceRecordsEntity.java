/*
 * Plain data holder for one attendance record, with no logic of its own. The fields ending in 1
 * and 2 form two parallel groups, each with a status, time, rule and minutes for one sign-in and
 * one sign-off.
 */
package com.dalvedor.module.sdk.domain.model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

import java.util.UUID;

/**
 * AttendanceRecords
 */

public class AttendanceRecordsEntity extends BaseEntity {
    public UUID pkAttendanceRecord;
    public String date;
    public int signInStatus1;
    public int signInTime1;
    public int signInTimeRule1;
    public int signInMinutes1;//分钟
    public int signOffStatus1;
    public int signOffTime1;
    public int signOffTimeRule1;
    public int signOffMinutes1;
    public int signInStatus2;
    public int signInTime2;
    public int signInTimeRule2;
    public int signInMinutes2;
    public int signOffStatus2;
    public int signOffTime2;
    public int signOffTimeRule2;
    public int signOffMinutes2;
    public String description;
    public float extraWorkHours;
    public UUID pkUser;
    public int deleteStatus;

}
