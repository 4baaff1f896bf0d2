/*
 * Receives a reminder sync payload: a row version and lists of reminders, excluded reminders,
 * reminder users and reminder groups. Gson maps them from the PascalCase keys named in each
 * SerializedName.
 */
package com.dalvedor.module.sdk.domain.model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.dalvedor.module.sdk.domain.entity.ExcludedRemindersEntity;
import com.dalvedor.module.sdk.domain.entity.DalvedorReminderGroupsEntity;
import com.dalvedor.module.sdk.domain.entity.DalvedorReminderUsersEntity;
import com.dalvedor.module.sdk.domain.entity.DalvedorRemindersEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReminderResponse extends BaseEntity {
    @SerializedName("RowVersion")
    public long rowVersion;
    /**
     * Gson leaves a list null when its key is absent from the JSON, so readers should not assume
     * empty lists.
     */
    @SerializedName("Reminders")
    public List<DalvedorRemindersEntity> reminders;
    @SerializedName("ExcludedReminders")
    public List<ExcludedRemindersEntity> excludedReminders;
    @SerializedName("ReminderUsers")
    public List<DalvedorReminderUsersEntity> reminderUsers;
    @SerializedName("ReminderGroups")
    public List<DalvedorReminderGroupsEntity> reminderGroups;
}
