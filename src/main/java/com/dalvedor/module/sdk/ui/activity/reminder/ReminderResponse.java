/*
 * Holds a reminder response read by Gson, whose SerializedName annotations map the capitalized
 * JSON keys onto a row version and four lists: reminders, reminder groups, reminder users and
 * excluded reminders. Keys missing from the JSON leave the lists null and the version zero.
 */
package com.dalvedor.module.sdk.ui.activity.reminder;

import com.dalvedor.module.sdk.domain.entity.ExcludedRemindersEntity;
import com.dalvedor.module.sdk.domain.entity.DalvedorReminderGroupsEntity;
import com.dalvedor.module.sdk.domain.entity.DalvedorReminderUsersEntity;
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReminderResponse {

	@SerializedName("RowVersion") public long rowVersion;

	@SerializedName("Reminders")
	public List<DalvedorRemindersEntity> reminders;


	@SerializedName("ReminderGroups")
	public List<DalvedorReminderGroupsEntity> reminderGroups;

	@SerializedName("ReminderUsers")
	public List<DalvedorReminderUsersEntity> reminderUsers;

	@SerializedName("ExcludedReminders")
	public List<ExcludedRemindersEntity> excludedReminders;
}
