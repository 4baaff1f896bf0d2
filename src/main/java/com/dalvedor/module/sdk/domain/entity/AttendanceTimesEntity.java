/*
 * Holds one attendance shift of a rule: its name, weekly work days, sign type, two pairs of
 * sign-in and sign-off times, minute settings, overtime start and the allowed going-out window.
 * Gson fills the public fields from JSON keys in camel or Pascal case, and the 14-argument
 * constructor and the getters and setters give other code access to the same fields.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.db.EntityIgnore;
import com.google.gson.annotations.SerializedName;

public class AttendanceTimesEntity extends BaseEntity {
	/**
	 * The SIGN_TYPE_ codes are 0, 1 and 2, so a four-sign schedule is stored as SIGN_TYPE_FOUR =
	 * 1, not the number 4.
	 */
	@EntityIgnore
	public static final int SIGN_TYPE_TWO = 0;// 双次签到
	@EntityIgnore
	public static final int SIGN_TYPE_FOUR = 1;// 四次签到
	@EntityIgnore
	public static final int SIGN_TYPE_TWO_BREAK = 2;// 中休签到（午休）
	
	@SerializedName(value="pkAttendanceTime", alternate = {"PKAttendanceTime"})
	public String pkAttendanceTime;//主键

	@SerializedName(value="pkAttendanceRule", alternate = {"PKAttendanceRule"})
	public String pkAttendanceRule;//外键《考勤规则》

	/**
	 * Defaults to an empty string, so an instance from the no-arg constructor, or from JSON
	 * without the name key, has a non-null name; the 14-argument constructor assigns its argument
	 * as given, null included.
	 */
	@SerializedName(value="name", alternate = {"Name"})
	public String name="";//班次名称

	/**
	 * Like the other int fields, this stays 0 when the JSON key is missing, since it has no
	 * initializer.
	 */
	@SerializedName(value="workDays", alternate = {"WorkDays"})
	public int workDays;//一周工作日

	/**
	 * signType defaults to 0, which is SIGN_TYPE_TWO, when nothing sets it.
	 */
	@SerializedName(value="signType", alternate = {"SignType"})
	public int signType;//签到次数

	@SerializedName(value="signInTime1", alternate = {"SignInTime1"})
	public int signInTime1;//上班签到（一）

	@SerializedName(value="signOffTime1", alternate = {"SignOffTime1"})
	public int signOffTime1;//下班签到（一）

	@SerializedName(value="signInTime2", alternate = {"SignInTime2"})
	public int signInTime2;//上班签到（二）

	@SerializedName(value="signOffTime2", alternate = {"SignOffTime2"})
	public int signOffTime2;//下班签到（二）

	@SerializedName(value="flexibleMinutes", alternate = {"FlexibleMinutes"})
	public int flexibleMinutes;//过签宽容分钟数

	@SerializedName(value="signInLimit", alternate = {"SignInLimit"})
	public int signInLimit;//上班签到限制分钟数

	@SerializedName(value="overtime", alternate = {"Overtime"})
	public int overtime;//加班开始时间

	@SerializedName(value="staffOutBeginTime", alternate = {"StaffOutBeginTime"})
	public int staffOutBeginTime;//允许外出开始时间

	@SerializedName(value="staffOutEndTime", alternate = {"StaffOutEndTime"})
	public int staffOutEndTime;//允许外出结束时间

	public AttendanceTimesEntity() {
	}
	
	/**
	 * Assigns all fourteen fields in declaration order with no checks, so callers must pass the
	 * values in the same order as the field list.
	 */
	public AttendanceTimesEntity(String pkAttendanceTime,
			String pkAttendanceRule, String name, int workDays, int signType,
			int signInTime1, int signOffTime1, int signInTime2,
			int signOffTime2, int flexibleMinutes, int signInLimit,
			int overtime, int staffOutBeginTime, int staffOutEndTime) {
		this.pkAttendanceTime = pkAttendanceTime;
		this.pkAttendanceRule = pkAttendanceRule;
		this.name = name;
		this.workDays = workDays;
		this.signType = signType;
		this.signInTime1 = signInTime1;
		this.signOffTime1 = signOffTime1;
		this.signInTime2 = signInTime2;
		this.signOffTime2 = signOffTime2;
		this.flexibleMinutes = flexibleMinutes;
		this.signInLimit = signInLimit;
		this.overtime = overtime;
		this.staffOutBeginTime = staffOutBeginTime;
		this.staffOutEndTime = staffOutEndTime;
	}
	/**
	 * Accessors read and write the public fields directly with no validation, so a value set
	 * through a setter and one set on the field are the same state.
	 */
	public String getPkAttendanceTime() {
		return pkAttendanceTime;
	}
	public void setPkAttendanceTime(String pkAttendanceTime) {
		this.pkAttendanceTime = pkAttendanceTime;
	}
	public String getPkAttendanceRule() {
		return pkAttendanceRule;
	}
	public void setPkAttendanceRule(String pkAttendanceRule) {
		this.pkAttendanceRule = pkAttendanceRule;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getWorkDays() {
		return workDays;
	}
	public void setWorkDays(int workDays) {
		this.workDays = workDays;
	}
	public int getSignType() {
		return signType;
	}
	public void setSignType(int signType) {
		this.signType = signType;
	}
	public int getSignInTime1() {
		return signInTime1;
	}
	public void setSignInTime1(int signInTime1) {
		this.signInTime1 = signInTime1;
	}
	public int getSignOffTime1() {
		return signOffTime1;
	}
	public void setSignOffTime1(int signOffTime1) {
		this.signOffTime1 = signOffTime1;
	}
	public int getSignInTime2() {
		return signInTime2;
	}
	public void setSignInTime2(int signInTime2) {
		this.signInTime2 = signInTime2;
	}
	public int getSignOffTime2() {
		return signOffTime2;
	}
	public void setSignOffTime2(int signOffTime2) {
		this.signOffTime2 = signOffTime2;
	}
	public int getFlexibleMinutes() {
		return flexibleMinutes;
	}
	public void setFlexibleMinutes(int flexibleMinutes) {
		this.flexibleMinutes = flexibleMinutes;
	}
	public int getSignInLimit() {
		return signInLimit;
	}
	public void setSignInLimit(int signInLimit) {
		this.signInLimit = signInLimit;
	}
	public int getOvertime() {
		return overtime;
	}
	public void setOvertime(int overtime) {
		this.overtime = overtime;
	}
	public int getStaffOutBeginTime() {
		return staffOutBeginTime;
	}
	public void setStaffOutBeginTime(int staffOutBeginTime) {
		this.staffOutBeginTime = staffOutBeginTime;
	}
	public int getStaffOutEndTime() {
		return staffOutEndTime;
	}
	public void setStaffOutEndTime(int staffOutEndTime) {
		this.staffOutEndTime = staffOutEndTime;
	}
	
	
}
