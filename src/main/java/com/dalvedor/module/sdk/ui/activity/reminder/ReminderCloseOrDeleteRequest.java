/*
 * Carries the values for a close or delete action on a reminder: reminder key, user key, reminder
 * date, and integer operate and repeat types. The constructor sets all of them at once, and plain
 * accessors read or replace each one.
 */
package com.dalvedor.module.sdk.ui.activity.reminder;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

public class ReminderCloseOrDeleteRequest extends BaseEntity {



	    //提醒编码
	    private String PKDalvedorReminder ;
	    //用户编码
	    private String PKUser;

	    //提醒日期
	    private String ReminderDate;

	    private int OperateType;

	    private int RepeatType;

	/**
	 * The first argument becomes PKDalvedorReminder; values are stored in order without checks, so
	 * nulls and any integers are kept as given.
	 */
	public ReminderCloseOrDeleteRequest(String dalvedorCalendarGuid, String PKUser, String reminderDate, int operateType, int repeatType) {
		PKDalvedorReminder = dalvedorCalendarGuid;
		this.PKUser = PKUser;
		ReminderDate = reminderDate;
		OperateType = operateType;
		RepeatType = repeatType;
	}

	public String getPKDalvedorReminder() {
		return PKDalvedorReminder;
	}

	public void setPKDalvedorReminder(String dalvedorReminderGuid) {
		PKDalvedorReminder = dalvedorReminderGuid;
	}

	public String getPKUser() {
		return PKUser;
	}

	public void setPKUser(String PKUser) {
		this.PKUser = PKUser;
	}

	public String getReminderDate() {
		return ReminderDate;
	}

	public void setReminderDate(String reminderDate) {
		ReminderDate = reminderDate;
	}

	public int getOperateType() {
		return OperateType;
	}

	public void setOperateType(int operateType) {
		OperateType = operateType;
	}

	public int getRepeatType() {
		return RepeatType;
	}

	public void setRepeatType(int repeatType) {
		RepeatType = repeatType;
	}
}
