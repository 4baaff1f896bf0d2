/*
 * Holds a record of four strings and two ints and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. ExcludedRemindersEntityDao stores
 * the same fields in a table keyed by PKExcludedReminder. Its ids are plain strings, not UUIDs,
 * and it does not extend BaseEntity.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExcludedRemindersEntity implements Parcelable {

    /**
     * Android finds this static field by name to rebuild instances from a parcel; newArray only
     * allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<ExcludedRemindersEntity> CREATOR = new Parcelable.Creator<ExcludedRemindersEntity>() {
        @Override
        public ExcludedRemindersEntity createFromParcel(Parcel parcel) {
            return new ExcludedRemindersEntity(parcel);
        }

        @Override
        public ExcludedRemindersEntity[] newArray(int size) {
            return new ExcludedRemindersEntity[size];
        }
    };

    public String PKExcludedReminder;
    public String PKDalvedorReminder;
    /**
     * The default applies only to the no-argument constructor; the other two overwrite it, the
     * Parcel one with whatever was written, including null.
     */
    public String ExcludedDate = "1900-01-01";
    public String PKUser;
    public int AdvanceTime;
    public int Status;

    public ExcludedRemindersEntity() {
    }

    /**
     * Reads must follow writeToParcel exactly, four strings then two ints; reordering the writes
     * without the reads would put values into the wrong fields.
     */
    protected ExcludedRemindersEntity(Parcel in) {
        PKExcludedReminder = in.readString();
        PKDalvedorReminder = in.readString();
        ExcludedDate = in.readString();
        PKUser = in.readString();
        AdvanceTime = in.readInt();
        Status = in.readInt();
    }

    public ExcludedRemindersEntity(String PKExcludedReminder, String PKDalvedorReminder, String ExcludedDate, String PKUser, int AdvanceTime, int Status) {
        this.PKExcludedReminder = PKExcludedReminder;
        this.PKDalvedorReminder = PKDalvedorReminder;
        this.ExcludedDate = ExcludedDate;
        this.PKUser = PKUser;
        this.AdvanceTime = AdvanceTime;
        this.Status = Status;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PKExcludedReminder);
        dest.writeString(this.PKDalvedorReminder);
        dest.writeString(this.ExcludedDate);
        dest.writeString(this.PKUser);
        dest.writeInt(this.AdvanceTime);
        dest.writeInt(this.Status);
    }

    public String getPKExcludedReminder() {
        return PKExcludedReminder;
    }

    public void setPKExcludedReminder(String PKExcludedReminder) {
        this.PKExcludedReminder = PKExcludedReminder;
    }

    public String getPKDalvedorReminder() {
        return PKDalvedorReminder;
    }

    public void setPKDalvedorReminder(String PKDalvedorReminder) {
        this.PKDalvedorReminder = PKDalvedorReminder;
    }

    public String getExcludedDate() {
        return ExcludedDate;
    }

    public void setExcludedDate(String ExcludedDate) {
        this.ExcludedDate = ExcludedDate;
    }

    public String getPKUser() {
        return PKUser;
    }

    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

    public int getAdvanceTime() {
        return AdvanceTime;
    }

    public void setAdvanceTime(int AdvanceTime) {
        this.AdvanceTime = AdvanceTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
