/*
 * Shared contract behind every row of the punch list. The ITEM_* values are the view types
 * PunchItemAdapter switches on, while PUNCH_*, END_* and LABEL_* are the results of getPunchType,
 * getEndState and getPunchLabel. Default methods return neutral values, so PunchAdapter, built
 * from live sign rules, and PunchRecordAdapter, built from stored records, override only what they
 * use.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean;

import com.dalvedor.module.sdk.domain.model.OutSignDetailBean;
import com.dalvedor.module.sdk.setting.Session;

public interface IPunchBean {
    /**
     * Also the layout PunchItemAdapter falls back to for any unknown view type.
     */
    int ITEM_READY = 1;
    int ITEM_START = 2;
    int ITEM_END = 3;
    int ITEM_HEADER = 4;
    int ITEM_ERROR = 5;
    int ITEM_OUT_SIGN = 6;
    int ITEM_CONFIRM_ATTENDANCE = 7;


    int PUNCH_ON = 1;
    int PUNCH_OFF = 2;

    /**
     * Values are not contiguous: 3 and 5 are not used by any constant.
     */
    int END_COMPLETION = 0; //打卡完成
    int END_FINISH = 1; //当天打卡结束
    int END_AWAIT = 2;//正常等待结束
    int END_MISS = 4; //缺卡下班
    int END_BREAK = 6; //休息日
    int END_LEAVE = 7; //请假

    int LABEL_EARLY = 1;
    int LABEL_LATE = 2;
    int LABEL_QIUCK = 3;
    int LABEL_NORMAL = 4;
    int LABEL_REVIEW = 5;
    int LABEL_OVERTIME = 6;
    int LABEL_SUPPLE = 7;


    String getRegulationsTime();
    default String getPreRegulationsTime(){return "";};

    String getSignTime();

    int getPunchType();
    boolean isOffSignFree();
    /**
     * Rows that do not override this are drawn as end rows.
     */
    default int getItemType(){return ITEM_END;};

    String getId();
    boolean isLast();
    boolean isFirst();
    default String getLocation(){return "";};
    default String getAddress(){return "";};
    default String getCurrentTime(){return "";};

    int getEndState();
    default boolean isEnter(){return false;};
    default boolean isLate(){ return false;};
    default boolean isEarlyQuit(){ return false;};

    /**
     * 打卡标签，取值见 LABEL_*
     */
    int getPunchLabel();

    default int getSignType(){return 0;};

    default String getHeader(){return null;};
    /**
     * Returns the bean so calls can be chained; the default ignores its argument.
     */
    default IPunchBean setNoPunch(boolean noLight){return this;};
    default boolean getNoPunch(){return false;};
    boolean isOutSignRecord();
    default boolean isToday(){return false;};
    default String limitOnTime(){return "";};
    default boolean canSign(){return false;};
    /**
     * The default is -1, whereas PunchRecordAdapter starts at 0 and shows an error row for any
     * non-zero value.
     */
    default int getError(){return -1;};
    default void setFirster(boolean isFirster){};
    default void setLaster(boolean isLaster){};
    default int getSignStatus(){return -1;};
    default OutSignDetailBean getOutSignDetailBean(){return null;};
    /**
     * The default reads the user key from the session; PunchRecordAdapter returns its own stored
     * key instead.
     */
    default String getPKUser() {return Session.getPKUser();};
    default int getIsConfirmed(){return 0;};
    default void setIsConfirmed(int isConfirmed){};
}
