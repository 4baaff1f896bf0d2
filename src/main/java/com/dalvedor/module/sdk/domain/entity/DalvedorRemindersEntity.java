/*
 * Holds one reminder record as public fields that Gson fills by name, with relatedPKObjects taking
 * the JSON key RelatedPKObjects, and that can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same seventeen fields in the
 * same order with the same types, because a Parcel is read back by position. The copy constructor
 * clones a reminder under a new random UUID key. isCreator compares the creator key with the user
 * that Session reports.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalvedor.module.sdk.setting.Session;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

/**
 * 提醒实体
 */
public class DalvedorRemindersEntity implements Parcelable {
    /**
     * 提醒ID
     */
    public String PKDalvedorReminder;
    /**
     * 提醒类型
     */
    public int DalvedorReminderType;

    /**
     * 提醒关联主体ID
     */
    public String PKObject = "00000000-0000-0000-0000-000000000000";
    /**
     * 提醒关联主体ID集合
     */
    @SerializedName("RelatedPKObjects")
    public String relatedPKObjects = "";
    /**
     * 提醒内容
     */
    public String DalvedorReminderContent = "";
    /**
     * 提醒开始时间
     */
    public String DalvedorReminderStartDate;
    /**
     * 提醒结束时间
     */
    public String DalvedorReminderEndDate;
    /**
     * 创建人主键
     */
    public String PKCreator;
    /**
     * 创建时间
     */
    public String CreateTime;
    /**
     * 提前提醒时间
     */
    public int AdvanceTime = 0;
    /**
     * 修改时间
     */
    public String UpdateTime;
    /**
     * 删除状态
     */
    public int DeleteStatus;
    /**
     * 推送状态
     */
    public int PushStatus;
    /**
     * 重复提醒类型
     */
    public int RepeatType;
    /**
     * 重复提醒到期时间
     */
    public String RepeatReminderEndDate = "1900-01-01 00:00:00";
    /**
     * 自定义重复提醒时间类型
     */
    public int RepeatTimeType;
    /**
     * 自定义重复提醒次数
     */
    public int RepeatTimes;

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel; it
     * hands each one to the Parcel constructor.
     */
    public static final Creator<DalvedorRemindersEntity> CREATOR = new Creator<DalvedorRemindersEntity>() {
        @Override
        public DalvedorRemindersEntity createFromParcel(Parcel in) {
            return new DalvedorRemindersEntity(in);
        }

        @Override
        public DalvedorRemindersEntity[] newArray(int size) {
            // Returns an array of nulls of the requested length; the caller fills in the elements.
            return new DalvedorRemindersEntity[size];
        }
    };

    /**
     * Leaves the field initializers in effect, including those for PKObject, relatedPKObjects,
     * DalvedorReminderContent, AdvanceTime and RepeatReminderEndDate. Gson uses a no-argument
     * constructor when one exists, so JSON without these keys keeps the same defaults.
     */
    public DalvedorRemindersEntity(){
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch in order or type
     * shifts every later value. Field initializers run before this body, but each is then
     * overwritten, so a null written for PKObject comes back as null instead of taking the
     * initializer's default.
     */
    protected DalvedorRemindersEntity(Parcel in) {
        PKDalvedorReminder = in.readString();
        DalvedorReminderType = in.readInt();
        PKObject = in.readString();
        // relatedPKObjects is fourth in both methods, between PKObject and
        // DalvedorReminderContent.
        relatedPKObjects = in.readString();
        DalvedorReminderContent = in.readString();
        DalvedorReminderStartDate = in.readString();
        DalvedorReminderEndDate = in.readString();
        PKCreator = in.readString();
        CreateTime = in.readString();
        // Each readInt must line up with a writeInt at the same position; reading an int where a
        // string was written corrupts every field after it.
        AdvanceTime = in.readInt();
        UpdateTime = in.readString();
        DeleteStatus = in.readInt();
        PushStatus = in.readInt();
        RepeatType = in.readInt();
        RepeatReminderEndDate = in.readString();
        RepeatTimeType = in.readInt();
        RepeatTimes = in.readInt();
    }

    /**
     * Sixteen fields are copied by assignment, and String fields share their references with the
     * source, which is harmless because Strings are immutable. Every value except the key matches
     * the source, including CreateTime and UpdateTime, which the copy does not reset.
     */
    public DalvedorRemindersEntity(DalvedorRemindersEntity dalvedorRemindersEntity){
        // The copy always gets a fresh random key, so it never shares PKDalvedorReminder with its
        // source. The argument must be non-null.
        this.PKDalvedorReminder = UUID.randomUUID().toString();
        this.DalvedorReminderType = dalvedorRemindersEntity.DalvedorReminderType;
        this.PKObject = dalvedorRemindersEntity.PKObject;
        this.relatedPKObjects = dalvedorRemindersEntity.relatedPKObjects;
        this.DalvedorReminderContent = dalvedorRemindersEntity.DalvedorReminderContent;
        this.DalvedorReminderStartDate = dalvedorRemindersEntity.DalvedorReminderStartDate;
        this.DalvedorReminderEndDate = dalvedorRemindersEntity.DalvedorReminderEndDate;
        this.PKCreator = dalvedorRemindersEntity.PKCreator;
        this.CreateTime = dalvedorRemindersEntity.CreateTime;
        this.AdvanceTime = dalvedorRemindersEntity.AdvanceTime;
        this.UpdateTime = dalvedorRemindersEntity.UpdateTime;
        this.DeleteStatus = dalvedorRemindersEntity.DeleteStatus;
        this.PushStatus = dalvedorRemindersEntity.PushStatus;
        this.RepeatType = dalvedorRemindersEntity.RepeatType;
        this.RepeatReminderEndDate = dalvedorRemindersEntity.RepeatReminderEndDate;
        this.RepeatTimeType = dalvedorRemindersEntity.RepeatTimeType;
        this.RepeatTimes = dalvedorRemindersEntity.RepeatTimes;
    }

    /**
     * Sets sixteen fields but not relatedPKObjects, which keeps its initializer value of an empty
     * string. The other fields that have initializers are overwritten by the arguments, even when
     * those are null or 0.
     */
    public DalvedorRemindersEntity(String pkDalvedorReminder, int dalvedorReminderType, String pkObject, String dalvedorReminderContent, String dalvedorReminderStartDate, String dalvedorReminderEndDate, String PKCreator, String createTime, int advanceTime, String updateTime, int deleteStatus, int pushStatus, int repeatType, String repeatReminderEndDate, int repeatTimeType, int repeatTimes) {
        this.PKDalvedorReminder = pkDalvedorReminder;
        this.DalvedorReminderType = dalvedorReminderType;
        this.PKObject = pkObject;
        this.DalvedorReminderContent = dalvedorReminderContent;
        this.DalvedorReminderStartDate = dalvedorReminderStartDate;
        this.DalvedorReminderEndDate = dalvedorReminderEndDate;
        this.PKCreator = PKCreator;
        this.CreateTime = createTime;
        this.AdvanceTime = advanceTime;
        this.UpdateTime = updateTime;
        this.DeleteStatus = deleteStatus;
        this.PushStatus = pushStatus;
        this.RepeatType = repeatType;
        this.RepeatReminderEndDate = repeatReminderEndDate;
        this.RepeatTimeType = repeatTimeType;
        this.RepeatTimes = repeatTimes;
    }

    /**
     * Same as the constructor above, plus relatedPKObjects as the fourth parameter, which matches
     * its position in the parcel order.
     */
    public DalvedorRemindersEntity(String pkDalvedorReminder, int dalvedorReminderType, String pkObject, String relatedPKObjects, String dalvedorReminderContent, String dalvedorReminderStartDate, String dalvedorReminderEndDate, String PKCreator, String createTime, int advanceTime, String updateTime, int deleteStatus, int pushStatus, int repeatType, String repeatReminderEndDate, int repeatTimeType, int repeatTimes) {
        this.PKDalvedorReminder = pkDalvedorReminder;
        this.DalvedorReminderType = dalvedorReminderType;
        this.PKObject = pkObject;
        this.relatedPKObjects = relatedPKObjects;
        this.DalvedorReminderContent = dalvedorReminderContent;
        this.DalvedorReminderStartDate = dalvedorReminderStartDate;
        this.DalvedorReminderEndDate = dalvedorReminderEndDate;
        this.PKCreator = PKCreator;
        this.CreateTime = createTime;
        this.AdvanceTime = advanceTime;
        this.UpdateTime = updateTime;
        this.DeleteStatus = deleteStatus;
        this.PushStatus = pushStatus;
        this.RepeatType = repeatType;
        this.RepeatReminderEndDate = repeatReminderEndDate;
        this.RepeatTimeType = repeatTimeType;
        this.RepeatTimes = repeatTimes;
    }


    public boolean isCreator(){
        // TextUtils.equals is null-safe and returns true when both values are equal strings or
        // both are null. Example: PKCreator "a" with session user "a" gives true, "a" with null
        // gives false, and null with null gives true.
        return TextUtils.equals(PKCreator, Session.getPKUser());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back; a new field must be
        // added at the same position in both methods.
        dest.writeString(PKDalvedorReminder);
        dest.writeInt(DalvedorReminderType);
        dest.writeString(PKObject);
        // writeString accepts null and readString returns null for it, so null String fields
        // round-trip unchanged.
        dest.writeString(relatedPKObjects);
        dest.writeString(DalvedorReminderContent);
        dest.writeString(DalvedorReminderStartDate);
        dest.writeString(DalvedorReminderEndDate);
        dest.writeString(PKCreator);
        dest.writeString(CreateTime);
        dest.writeInt(AdvanceTime);
        dest.writeString(UpdateTime);
        dest.writeInt(DeleteStatus);
        dest.writeInt(PushStatus);
        dest.writeInt(RepeatType);
        dest.writeString(RepeatReminderEndDate);
        dest.writeInt(RepeatTimeType);
        dest.writeInt(RepeatTimes);
    }

    /**
     * The getters and setters below give JavaBean-style access to the same public fields, with no
     * validation or conversion.
     */
    public String getPKDalvedorReminder() {
        return PKDalvedorReminder;
    }

    public void setPKDalvedorReminder(String PKDalvedorReminder) {
        this.PKDalvedorReminder = PKDalvedorReminder;
    }

    public int getDalvedorReminderType() {
        return DalvedorReminderType;
    }

    public void setDalvedorReminderType(int dalvedorReminderType) {
        DalvedorReminderType = dalvedorReminderType;
    }

    public String getPKObject() {
        return PKObject;
    }

    public void setPKObject(String PKObject) {
        this.PKObject = PKObject;
    }

    public String getDalvedorReminderContent() {
        return DalvedorReminderContent;
    }

    public void setDalvedorReminderContent(String dalvedorReminderContent) {
        DalvedorReminderContent = dalvedorReminderContent;
    }

    public String getDalvedorReminderStartDate() {
        return DalvedorReminderStartDate;
    }

    public void setDalvedorReminderStartDate(String dalvedorReminderStartDate) {
        DalvedorReminderStartDate = dalvedorReminderStartDate;
    }

    public String getDalvedorReminderEndDate() {
        return DalvedorReminderEndDate;
    }

    public void setDalvedorReminderEndDate(String dalvedorReminderEndDate) {
        DalvedorReminderEndDate = dalvedorReminderEndDate;
    }

    public String getPKCreator() {
        return PKCreator;
    }

    public void setPKCreator(String PKCreator) {
        this.PKCreator = PKCreator;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getAdvanceTime() {
        return AdvanceTime;
    }

    public void setAdvanceTime(int advanceTime) {
        AdvanceTime = advanceTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public int getDeleteStatus() {
        return DeleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        DeleteStatus = deleteStatus;
    }

    public int getPushStatus() {
        return PushStatus;
    }

    public void setPushStatus(int pushStatus) {
        PushStatus = pushStatus;
    }

    public int getRepeatType() {
        return RepeatType;
    }

    public void setRepeatType(int repeatType) {
        RepeatType = repeatType;
    }

    public String getRepeatReminderEndDate() {
        return RepeatReminderEndDate;
    }

    public void setRepeatReminderEndDate(String repeatReminderEndDate) {
        RepeatReminderEndDate = repeatReminderEndDate;
    }

    public String getRelatedPKObjects() {
        return relatedPKObjects;
    }

    public void setRelatedPKObjects(String relatedPKObjects) {
        this.relatedPKObjects = relatedPKObjects;
    }

    public int getRepeatTimeType() {
        return RepeatTimeType;
    }

    public void setRepeatTimeType(int repeatTimeType) {
        RepeatTimeType = repeatTimeType;
    }

    public int getRepeatTimes() {
        return RepeatTimes;
    }

    public void setRepeatTimes(int repeatTimes) {
        RepeatTimes = repeatTimes;
    }
}
