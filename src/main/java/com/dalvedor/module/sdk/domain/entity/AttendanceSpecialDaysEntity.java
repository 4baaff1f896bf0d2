/*
 * Holds one special date of an attendance rule, tagged as a work day or a rest day by dayType.
 * Gson fills the public fields from JSON keys in camel or Pascal case, and
 * AttendanceSpecialDaysEntityDao stores and loads it through the constructor and accessors.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.db.EntityIgnore;
import com.google.gson.annotations.SerializedName;

public class AttendanceSpecialDaysEntity extends BaseEntity {
	@EntityIgnore
	public static final int WORK_DAY = 0;//工作日
	@EntityIgnore
	public static final int OFF_DAY = 1;//休息日
	
	@SerializedName(value="pkAttendanceSpecialDay", alternate = {"PKAttendanceSpecialDay"})
	public String pkAttendanceSpecialDay;//特殊日期主键

	@SerializedName(value="pkAttendanceRule", alternate = {"PKAttendanceRule"})
	public String pkAttendanceRule;//外键《考勤规则》

	@SerializedName(value="day", alternate = {"Day"})
	public String day;//特殊日期

	/**
	 * As a primitive int with no initializer, dayType is 0, which is WORK_DAY, whenever the JSON
	 * leaves the key out or the no-arg constructor is used.
	 */
	@SerializedName(value="dayType", alternate = {"DayType"})
	public int dayType;//日期类型（0：工作日、1：休息日）

	/**
	 * Argument order matches the column order the DAO reads in readEntity.
	 */
	public AttendanceSpecialDaysEntity(String pkAttendanceSpecialDay,
			String pkAttendanceRule, String day, int dayType) {
		this.pkAttendanceSpecialDay = pkAttendanceSpecialDay;
		this.pkAttendanceRule = pkAttendanceRule;
		this.day = day;
		this.dayType = dayType;
	}
    public AttendanceSpecialDaysEntity() {
    }

	public String getPkAttendanceSpecialDay() {
		return pkAttendanceSpecialDay;
	}

	public void setPkAttendanceSpecialDay(String pkAttendanceSpecialDay) {
		this.pkAttendanceSpecialDay = pkAttendanceSpecialDay;
	}

	public String getPkAttendanceRule() {
		return pkAttendanceRule;
	}

	public void setPkAttendanceRule(String pkAttendanceRule) {
		this.pkAttendanceRule = pkAttendanceRule;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public int getDayType() {
		return dayType;
	}

	public void setDayType(int dayType) {
		this.dayType = dayType;
	}
	
}
