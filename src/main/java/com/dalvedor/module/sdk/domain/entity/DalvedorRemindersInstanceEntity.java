/*
 * Holds one concrete occurrence of a reminder, a start/end time window with notification settings
 * and on/off flags, that can travel between Android components as a Parcelable and be read or
 * written by Gson. isInstanceClosed decides from the end date, the IsReminded flag and an optional
 * temporary close date whether the occurrence is over, and isForceRemind combines that result with
 * a 0 to 5 minute window around the start time shifted by AdvanceTime. The Parcel constructor must
 * read fields in the exact order writeToParcel writes them.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalvedor.module.sdk.utils.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

/**
 * 提醒信息实体(生成本地提醒的实体对象)
 */
public class DalvedorRemindersInstanceEntity implements Parcelable {

    /**
     * Required by Parcelable; each instance is rebuilt through the protected Parcel constructor.
     */
    public static final Creator<DalvedorRemindersInstanceEntity> CREATOR = new Creator<DalvedorRemindersInstanceEntity>() {
        @Override
        public DalvedorRemindersInstanceEntity createFromParcel(Parcel in) {
            return new DalvedorRemindersInstanceEntity(in);
        }

        @Override
        public DalvedorRemindersInstanceEntity[] newArray(int size) {
            return new DalvedorRemindersInstanceEntity[size];
        }
    };
    /**
     * Starts as an empty string so an instance made with the no-arg constructor has non-null
     * content; the Parcel and full constructors may replace it with null.
     */
    private String DalvedorReminderContent = "";
    /**
     * 通知形式
     */
    private int reminderType;
    /**
     * 重复类型
     */
    private int RepeatType;
    /**
     * 提醒提前通知的时长，单位为分钟数
     */
    public int AdvanceTime;
    /**
     * 临时关闭提醒的起始日期，为空或以1900-01-01开头时表示未设置
     */
    private String ReminderCloseStartDate;
    /**
     * 短信发送状态
     */
    private int SmsSendStatus;
    /**
     * Nullable, so it is parcelled behind a presence byte rather than as a bare long.
     */
    private Long id;
    private String PKDalvedorReminder;
    private String PKUser;
    /**
     * 实例化的开始时间
     */
    private String instanceStartDate;
    /**
     * 实例化的结束时间
     */
    private String instanceEndDate;
    /**
     * 是否提醒：true 开启，false 关闭，默认是true
     */
    private Boolean IsReminded = true;

    /**
     * Leaves the field defaults in place: empty content, IsReminded true, and the initial values
     * of pkObject and pkCreator.
     */
    public DalvedorRemindersInstanceEntity() {
    }

    protected DalvedorRemindersInstanceEntity(Parcel in) {
        // A leading 0 byte means no id was written; any other value means a long follows, matching
        // the two branches in writeToParcel.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        PKDalvedorReminder = in.readString();
        PKUser = in.readString();
        instanceStartDate = in.readString();
        instanceEndDate = in.readString();
        reminderType = in.readInt();
        RepeatType = in.readInt();
        DalvedorReminderContent = in.readString();
        AdvanceTime = in.readInt();
        IsReminded = in.readByte() != 0;
        ReminderCloseStartDate = in.readString();
        SmsSendStatus = in.readInt();
        // Field initializers run before this constructor body, so the parcelled values replace the
        // pkObject and pkCreator defaults.
        pkObject = in.readString();
        pkCreator = in.readString();
    }

    /**
     * Parameter order differs from field declaration order; isReminded is a boxed Boolean and may
     * be passed null.
     */
    public DalvedorRemindersInstanceEntity(Long id, String PKDalvedorReminder, String PKUser, String instanceStartDate, String instanceEndDate, int reminderType, int repeatType, String dalvedorReminderContent, int advanceTime, Boolean isReminded, String reminderCloseStartDate, int smsSendStatus, String pkObject, String pkCreator) {
        this.id = id;
        this.PKDalvedorReminder = PKDalvedorReminder;
        this.PKUser = PKUser;
        this.instanceStartDate = instanceStartDate;
        this.instanceEndDate = instanceEndDate;
        this.reminderType = reminderType;
        this.RepeatType = repeatType;
        this.DalvedorReminderContent = dalvedorReminderContent;
        this.AdvanceTime = advanceTime;
        this.IsReminded = isReminded;
        this.ReminderCloseStartDate = reminderCloseStartDate;
        this.SmsSendStatus = smsSendStatus;
        this.pkObject = pkObject;
        this.pkCreator = pkCreator;
    }

    /**
     * 判断该实例是否已关闭(不需要显示)
     *
     * @return true 表示已关闭
     */
    public boolean isInstanceClosed() {
        //1.结束时间在当前时间之前的实例已经关闭
        //2.提醒被关闭(IsReminded为false)的实例已经关闭
        //3.设置了临时关闭日期时，关闭日期不晚于当前时间或早于实例开始时间的实例也已关闭
        final Calendar startCalendar;
        final Calendar endCalendar;
        final Calendar nowCalendar;
        final Calendar reCalendar;
        // If any date fails to parse, the method falls back to the on/off flag alone, so the
        // occurrence counts as closed only when reminders are switched off.
        try {
            startCalendar = DateUtils.Companion.formatDateToCalendar(instanceStartDate);
            endCalendar = DateUtils.Companion.formatDateToCalendar(instanceEndDate);
            nowCalendar = Calendar.getInstance();
            reCalendar = DateUtils.Companion.formatDateToCalendar(ReminderCloseStartDate);
        } catch (Exception e) {
            e.printStackTrace();
            return !IsReminded;
        }
        // Without a close date the occurrence is closed once its end is before now or reminders
        // are off; e.g. end 10:00, now 10:05 gives endCalendar.before(now) true, so it returns
        // true.
        if (TextUtils.isEmpty(ReminderCloseStartDate) || ReminderCloseStartDate.startsWith("1900-01-01"))
            return !(!endCalendar.before(nowCalendar) && IsReminded);
        else {
            // Example: start 09:00, now 10:00, end 11:00, close 12:00 and IsReminded true make
            // every term hold, so it returns false (still open); a close date of 08:00 is before
            // the start and returns true.
            return !(!reCalendar.before(nowCalendar) && !reCalendar.equals(nowCalendar)
                    && !reCalendar.before(startCalendar)
                    && !endCalendar.before(nowCalendar) && IsReminded);
        }
    }

    /**
     * 判断当前是否需要强制提醒：开始时间(加上提前通知时长)距当前时间在0到5分钟之内，且实例未关闭
     *
     * @return 返回false 则不强制进行提醒   true则强制进行提醒
     */
    public boolean isForceRemind() {
        final Calendar startCalendar = DateUtils.Companion.formatDateToCalendar(instanceStartDate);
        final Calendar nowCalendar = Calendar.getInstance();
        // Whole minutes until the start, truncated toward zero, plus AdvanceTime; e.g. start 59
        // seconds ago with AdvanceTime 0 gives -59000 / 60000 = 0, inside the window, while start
        // 3 minutes ahead gives 3.
        final long time = (startCalendar.getTimeInMillis() - nowCalendar.getTimeInMillis()) / (1000 * 60) + AdvanceTime;
        final boolean forceRemind = time >= 0L && time <= 5L;
        // Unlike isInstanceClosed, a parse failure at the start date above is not caught here and
        // propagates to the caller.
        return !isInstanceClosed() && forceRemind;
    }

    @Override
    public String toString() {
        return "DalvedorRemindersInstanceEntity{" +
                "id=" + id +
                ", PKDalvedorReminder='" + PKDalvedorReminder + '\'' +
                ", PKUser='" + PKUser + '\'' +
                ", instanceStartDate='" + instanceStartDate + '\'' +
                ", instanceEndDate='" + instanceEndDate + '\'' +
                ", reminderType=" + reminderType +
                ", RepeatType=" + RepeatType +
                ", DalvedorReminderContent='" + DalvedorReminderContent + '\'' +
                ", AdvanceTime=" + AdvanceTime +
                ", IsReminded=" + IsReminded +
                ", ReminderCloseStartDate='" + ReminderCloseStartDate + '\'' +
                ", SmsSendStatus='" + SmsSendStatus + '\'' +
                ", pkObject='" + pkObject + '\'' +
                ", pkCreator='" + pkCreator + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor; adding a field means
        // appending it in both places at the same position.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(PKDalvedorReminder);
        dest.writeString(PKUser);
        dest.writeString(instanceStartDate);
        dest.writeString(instanceEndDate);
        dest.writeInt(reminderType);
        dest.writeInt(RepeatType);
        dest.writeString(DalvedorReminderContent);
        dest.writeInt(AdvanceTime);
        dest.writeInt((byte) (IsReminded ? 1 : 0));
        dest.writeString(ReminderCloseStartDate);
        dest.writeInt(SmsSendStatus);
        dest.writeString(pkObject);
        dest.writeString(pkCreator);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPKDalvedorReminder() {
        return PKDalvedorReminder;
    }

    public void setPKDalvedorReminder(String PKDalvedorReminder) {
        this.PKDalvedorReminder = PKDalvedorReminder;
    }

    public String getPKUser() {
        return PKUser;
    }

    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

    public String getInstanceStartDate() {
        return instanceStartDate;
    }

    public void setInstanceStartDate(String instanceStartDate) {
        this.instanceStartDate = instanceStartDate;
    }

    public String getInstanceEndDate() {
        return instanceEndDate;
    }

    public void setInstanceEndDate(String instanceEndDate) {
        this.instanceEndDate = instanceEndDate;
    }

    public int getReminderType() {
        return reminderType;
    }

    public void setReminderType(int reminderType) {
        this.reminderType = reminderType;
    }

    public int getRepeatType() {
        return RepeatType;
    }

    public void setRepeatType(int repeatType) {
        RepeatType = repeatType;
    }

    public String getDalvedorReminderContent() {
        return DalvedorReminderContent;
    }

    public void setDalvedorReminderContent(String dalvedorReminderContent) {
        DalvedorReminderContent = dalvedorReminderContent;
    }

    public int getAdvanceTime() {
        return AdvanceTime;
    }

    public void setAdvanceTime(int advanceTime) {
        AdvanceTime = advanceTime;
    }

    /**
     * This pair and getIsReminded/setIsReminded read and write the same IsReminded field.
     */
    public Boolean getReminded() {
        return IsReminded;
    }

    public void setReminded(Boolean reminded) {
        IsReminded = reminded;
    }

    public String getReminderCloseStartDate() {
        return ReminderCloseStartDate;
    }

    public void setReminderCloseStartDate(String reminderCloseStartDate) {
        ReminderCloseStartDate = reminderCloseStartDate;
    }

    public Boolean getIsReminded() {
        return IsReminded;
    }

    public void setIsReminded(Boolean reminded) {
        IsReminded = reminded;
    }

    public void setSmsSendStatus(int smsSendStatus) {
        SmsSendStatus = smsSendStatus;
    }

    public int getSmsSendStatus() {
        return SmsSendStatus;
    }

    /**
     * Gson maps the JSON key "PKObject" to this field; when neither JSON nor a constructor
     * supplies a value, the initializer stays.
     */
    @SerializedName("PKObject")
    public String pkObject = "00000000-0000-0000-0000-000000000000";

    public void setPkObject(String pkObject) {
        this.pkObject = pkObject;
    }

    public String getPkObject() {
        return pkObject;
    }

    /**
     * Gson maps the JSON key "PKCreator" to this field, and it defaults to an empty string rather
     * than null.
     */
    @SerializedName("PKCreator")
    public String pkCreator = "";

    public void setPkCreator(String pkCreator) {
        this.pkCreator = pkCreator;
    }

    public String getPkCreator() {
        return pkCreator;
    }

}
