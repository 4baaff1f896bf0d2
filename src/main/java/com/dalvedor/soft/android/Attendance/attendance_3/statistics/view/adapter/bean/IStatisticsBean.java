/*
 * Defines the single row model that every statistics row kind shares. getItemType returns one of
 * the four ITEM_ constants, which pick the layout and holder. The other accessors serve different
 * holders: user info and date for the header, the parent label and data plus the open state for
 * parent rows, and the child label and data for child rows.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean;

import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.ChildBean;

import java.util.List;

public interface IStatisticsBean {
    int ITEM_HEADER = 1;
    int ITEM_PARENT = 2;
    int ITEM_CHILD = 3;
    int ITEM_END = 4;

    int getItemType();

    String getItemId();

    /**
     * ParentHolder hides the arrow and ignores clicks when this is true.
     */
    boolean isZero();

    boolean isMine();

    void setIsMine(boolean isMine);

    boolean isOpen();

    void setOpen(boolean isOpen);

    /**
     * ParentHolder sets this when a row opens; ChildHolder shows the deal button only when this
     * and isMine are both true.
     */
    boolean isExceptAttendance();

    void setExceptAttendance(boolean isExceptAttendance);

    String getDate();

    String getParentLabel();

    String getParentData();

    String getChildLabel();

    String getChildData();

    int getIsConfirmed();

    List<ChildBean> getChildren();

    UserInfoBean getUserInfo();

    void setUserInfo(UserInfoBean userInfoBean);
}
