/*
 * Parcelable record of one user's settings for one reminder. The field initializers supply the
 * defaults: IsReminded true, AdvanceTime 0 and ReminderCloseStartDate "1900-01-01 00:00:00". The
 * Parcel constructor and writeToParcel must handle the eight fields in the same order, with
 * IsReminded carried as a single byte. Two getter/setter pairs, getReminded/setReminded and
 * getIsReminded/setIsReminded, both read and write the same IsReminded field.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public class DalvedorReminderUsersEntity implements Parcelable {

    /**
     * 记录ID
     */
    public String PKDalvedorReminderUser;

    /**
     * 用户ID
     */
    public String PKUser;

    /**
     * 提醒ID
     */
    public String PKDalvedorReminder;

    /**
     * 是否提醒
     */
    public Boolean IsReminded = true;

    /**
     * 更新时间
     */
    public String UpdateTime;

    /**
     * 提前时间
     */
    public int AdvanceTime = 0;

    /**
     * 推送状态
     */
    public int PushStatus;

    /**
     * 提醒关闭的启始时间
     */
    public String ReminderCloseStartDate = "1900-01-01 00:00:00";


    /**
     * Leaves the three ID fields, UpdateTime and PushStatus at their Java defaults (null or 0) and
     * keeps the field-initializer defaults for the rest.
     */
    public DalvedorReminderUsersEntity() {
    }

    /**
     * Copies one user's reminder settings to another reminder. The record ID becomes a new random
     * UUID string and PKDalvedorReminder becomes the given key. Every other field is taken from
     * source, which must not be null.
     */
    public DalvedorReminderUsersEntity(DalvedorReminderUsersEntity source, String pkReminder) {
        this.PKDalvedorReminderUser = UUID.randomUUID().toString();
        this.PKUser = source.PKUser;
        this.PKDalvedorReminder = pkReminder;
        this.IsReminded = source.IsReminded;
        this.UpdateTime = source.UpdateTime;
        this.AdvanceTime = source.AdvanceTime;
        this.PushStatus = source.PushStatus;
        this.ReminderCloseStartDate = source.ReminderCloseStartDate;
    }

    /**
     * Every field is taken from the arguments, so the field-initializer defaults do not apply.
     * isReminded may arrive as null here.
     */
    public DalvedorReminderUsersEntity(String PKDalvedorReminderUser, String PKUser, String PKDalvedorReminder, Boolean isReminded, String UpdateTime, int AdvanceTime, int PushStatus, String ReminderCloseStartDate) {
        this.PKDalvedorReminderUser = PKDalvedorReminderUser;
        this.PKUser = PKUser;
        this.PKDalvedorReminder = PKDalvedorReminder;
        this.IsReminded = isReminded;
        this.UpdateTime = UpdateTime;
        this.AdvanceTime = AdvanceTime;
        this.PushStatus = PushStatus;
        this.ReminderCloseStartDate = ReminderCloseStartDate;
    }

    /**
     * The read order must match writeToParcel exactly: three strings, a byte, a string, two ints,
     * then a string.
     */
    protected DalvedorReminderUsersEntity(Parcel in) {
        PKDalvedorReminderUser = in.readString();
        PKUser = in.readString();
        PKDalvedorReminder = in.readString();
        // Any nonzero byte reads as true, so the restored IsReminded is never null.
        IsReminded = in.readByte() != 0;
        UpdateTime = in.readString();
        AdvanceTime = in.readInt();
        PushStatus = in.readInt();
        ReminderCloseStartDate = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances, and whole arrays of them, from a Parcel.
     */
    public static final Creator<DalvedorReminderUsersEntity> CREATOR = new Creator<DalvedorReminderUsersEntity>() {
        @Override
        public DalvedorReminderUsersEntity createFromParcel(Parcel in) {
            return new DalvedorReminderUsersEntity(in);
        }

        @Override
        public DalvedorReminderUsersEntity[] newArray(int size) {
            return new DalvedorReminderUsersEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PKDalvedorReminderUser);
        dest.writeString(PKUser);
        dest.writeString(PKDalvedorReminder);
        // Writes 1 for true and 0 for false, which the Parcel constructor turns back into a
        // Boolean.
        dest.writeByte((byte) (IsReminded ? 1 : 0));
        dest.writeString(UpdateTime);
        dest.writeInt(AdvanceTime);
        dest.writeInt(PushStatus);
        dest.writeString(ReminderCloseStartDate);
    }

    public String getPKDalvedorReminderUser() {
        return PKDalvedorReminderUser;
    }

    public void setPKDalvedorReminderUser(String PKDalvedorReminderUser) {
        this.PKDalvedorReminderUser = PKDalvedorReminderUser;
    }

    public String getPKUser() {
        return PKUser;
    }

    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

    public String getPKDalvedorReminder() {
        return PKDalvedorReminder;
    }

    public void setPKDalvedorReminder(String PKDalvedorReminder) {
        this.PKDalvedorReminder = PKDalvedorReminder;
    }

    /**
     * This pair and getIsReminded/setIsReminded below read and write the same IsReminded field.
     */
    public Boolean getReminded() {
        return IsReminded;
    }

    public void setReminded(Boolean reminded) {
        IsReminded = reminded;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public int getAdvanceTime() {
        return AdvanceTime;
    }

    public void setAdvanceTime(int AdvanceTime) {
        this.AdvanceTime = AdvanceTime;
    }

    public int getPushStatus() {
        return PushStatus;
    }

    public void setPushStatus(int pushStatus) {
        this.PushStatus = pushStatus;
    }

    public String getReminderCloseStartDate() {
        return ReminderCloseStartDate;
    }

    public void setReminderCloseStartDate(String reminderCloseStartDate) {
        ReminderCloseStartDate = reminderCloseStartDate;
    }

    /**
     * This is the same accessor as getReminded, under the name that matches the field.
     */
    public Boolean getIsReminded() {
        return IsReminded;
    }

    public void setIsReminded(Boolean reminded) {
        IsReminded = reminded;
    }

}
