/*
 * Parcelable value object linking one reminder to one group. It also serves as the entity that
 * DalvedorReminderGroupsEntityDao maps through its getters and setters. The Parcel constructor and
 * writeToParcel must handle the fields in the same order: two strings, an int, then a string. The
 * copy constructor gives a group link a new key for a different reminder.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public class DalvedorReminderGroupsEntity implements Parcelable {

    /**
     * 记录ID
     */
    public String PKDalvedorReminderGroup;

    /**
     * 提醒ID
     */
    public String PKDalvedorReminder;

    /**
     * 群组类型
     */
    public int GroupType;

    /**
     * 群组ID
     */
    public String PKGroup;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering one side without the
     * other would shift every following value.
     */
    protected DalvedorReminderGroupsEntity(Parcel in) {
        PKDalvedorReminderGroup = in.readString();
        PKDalvedorReminder = in.readString();
        GroupType = in.readInt();
        PKGroup = in.readString();
    }

    public DalvedorReminderGroupsEntity(String PKDalvedorReminderGroup, String PKDalvedorReminder, int GroupType, String PKGroup) {
        this.PKDalvedorReminderGroup = PKDalvedorReminderGroup;
        this.PKDalvedorReminder = PKDalvedorReminder;
        this.GroupType = GroupType;
        this.PKGroup = PKGroup;
    }

    public DalvedorReminderGroupsEntity() {
    }

    /**
     * The record ID gets a fresh random UUID string, so the copy never reuses the source's primary
     * key. GroupType and PKGroup are copied, and source must not be null.
     */
    public DalvedorReminderGroupsEntity(DalvedorReminderGroupsEntity source, String pkReminder) {
        this.PKDalvedorReminderGroup = UUID.randomUUID().toString();
        this.PKDalvedorReminder = pkReminder;
        this.GroupType = source.GroupType;
        this.PKGroup = source.PKGroup;
    }

    /**
     * Android uses CREATOR to rebuild instances, and whole arrays of them, from a Parcel.
     */
    public static final Creator<DalvedorReminderGroupsEntity> CREATOR = new Creator<DalvedorReminderGroupsEntity>() {
        @Override
        public DalvedorReminderGroupsEntity createFromParcel(Parcel in) {
            return new DalvedorReminderGroupsEntity(in);
        }

        @Override
        public DalvedorReminderGroupsEntity[] newArray(int size) {
            return new DalvedorReminderGroupsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PKDalvedorReminderGroup);
        dest.writeString(PKDalvedorReminder);
        dest.writeInt(GroupType);
        dest.writeString(PKGroup);
    }

    public String getPKDalvedorReminderGroup() {
        return PKDalvedorReminderGroup;
    }

    public void setPKDalvedorReminderGroup(String PKDalvedorReminderGroup) {
        this.PKDalvedorReminderGroup = PKDalvedorReminderGroup;
    }

    public String getPKDalvedorReminder() {
        return PKDalvedorReminder;
    }

    public void setPKDalvedorReminder(String PKDalvedorReminder) {
        this.PKDalvedorReminder = PKDalvedorReminder;
    }

    public int getGroupType() {
        return GroupType;
    }

    public void setGroupType(int GroupType) {
        this.GroupType = GroupType;
    }

    public String getPKGroup() {
        return PKGroup;
    }

    public void setPKGroup(String PKGroup) {
        this.PKGroup = PKGroup;
    }
}
