/*
 * Wraps a stored attendance record for the history list. A numeric status drives both the end
 * state and the label. Unlike PunchAdapter it reads no rules, and only isToday reads the clock.
 * Fields are set through the constructor or chained setters, and getItemType picks a header,
 * confirm, error, out-sign or end row from them in a fixed order.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean;

import android.text.TextUtils;

import com.dalvedor.module.sdk.domain.model.OutSignDetailBean;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.soft.android.Attendance.attendance_3.utils.PunchHandler;

import java.util.Date;

public class PunchRecordAdapter implements IPunchBean {
    private boolean isFirst;
    private boolean isLast;
    private int signTime;
    private boolean isOn;
    private String pkAttendanceRecord;
    private String pkUser;
    private boolean isOutSignRecord = false;
    private int signRule;
    private int signStastus;
    private String date;
    /**
     * 0 means no error. Any other value turns the row into an error row unless a header is set.
     */
    private int error = 0;
    private OutSignDetailBean outSignDetailBean;
    private String header;
    private boolean isOffSignFree;
    private boolean isShowConfirmAttendance = false;
    private int isConfirmed;

    public PunchRecordAdapter() {

    }

    public PunchRecordAdapter(int signTime, int signStastus, int signRule, boolean isFirst, boolean isLast, boolean isOn, String pkAttendanceRecord, String pkUser, boolean isOutSignRecord, String date) {
        this.signTime = signTime;
        this.signStastus = signStastus;
        this.signRule = signRule;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.isOn = isOn;
        this.pkAttendanceRecord = pkAttendanceRecord;
        this.pkUser = pkUser;
        this.isOutSignRecord = isOutSignRecord;
        this.date = date;
    }

    public PunchRecordAdapter setOffSignFree(boolean offSignFree) {
        isOffSignFree = offSignFree;
        return this;
    }

    @Override
    public int getSignStatus() {
        return signStastus;
    }

    @Override
    public String getSignTime() {
        // An attached out-sign detail takes precedence. For a time containing a space, such as "A
        // B", only "B" is returned; without a space the whole string is returned.
        if (outSignDetailBean != null) {
            String[] dates = outSignDetailBean.getSignTime().split(" ");
            if(dates.length > 1){
                return dates[1];
            }
            return outSignDetailBean.getSignTime();
        }
        // Zero or negative means no punch time, returned as null.
        if (signTime <= 0) {
            return null;
        }
        return PunchHandler.minute2Time(signTime);
    }

    public void setSignTime(int signTime) {
        this.signTime = signTime;
    }

    @Override
    public String getRegulationsTime() {
        return PunchHandler.minute2Time(signRule);
    }

    @Override
    public int getPunchType() {
        if (isOn) {
            return PUNCH_ON;
        } else {
            return PUNCH_OFF;
        }
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    @Override
    public boolean isOffSignFree() {
        return isOffSignFree;
    }

    @Override
    public int getEndState() {
        // Status 2 maps to END_BREAK, 3 to END_LEAVE, 8 to END_MISS and 9 to END_COMPLETION. Every
        // other status, including those used for labels, counts as END_FINISH.
        switch (signStastus) {
            case 2:
                return END_BREAK;
            case 3:
                return END_LEAVE;
            case 8:
                return END_MISS;
            case 9:
                return END_COMPLETION;
            default:
                return END_FINISH;
        }
    }

    @Override
    public boolean isToday() {
        // Compares strings, so date only matches when it was stored in the same short date format
        // used here.
        String today = DateUtils.Companion.getDateShortFormat().format(new Date());
        return today.equals(date);
    }

    @Override
    public OutSignDetailBean getOutSignDetailBean() {
        return outSignDetailBean;
    }

    public PunchRecordAdapter setOutSignDetailBean(OutSignDetailBean outSignDetailBean) {
        this.outSignDetailBean = outSignDetailBean;
        return this;
    }
    /**
     * Also replaces the user key, date and record id given to the constructor.
     */
    public void setConfirmAttendance(String pkUser, String date,String id,boolean isShowConfirmAttendance,int isConfirmed){
        this.pkUser = pkUser;
        this.date = date;
        this.pkAttendanceRecord = id;
        this.isShowConfirmAttendance = isShowConfirmAttendance;
        this.isConfirmed = isConfirmed;
    }

    @Override
    public int getItemType() {

        // The order matters: a header wins over everything, and the confirm row is chosen only
        // when there is no error. For example, isShowConfirmAttendance with error 1 gives
        // ITEM_ERROR.
        if (!TextUtils.isEmpty(header)) {
            return ITEM_HEADER;
        }
        if(isShowConfirmAttendance && error == 0){
            return ITEM_CONFIRM_ATTENDANCE;
        }
        if (error != 0) {
            return ITEM_ERROR;
        }
        // An out-sign row needs setOutSignDetailBean; without it the plain end row is used.
        if (outSignDetailBean != null) {
            return ITEM_OUT_SIGN;
        }
        return ITEM_END;
    }

    @Override
    public int getPunchLabel() {
        // Status 1 maps to supplement, 4 to overtime, 5 to review, 6 to late and 7 to early.
        // Statuses 2, 3, 8, 9 and all others get the normal label.
        switch (signStastus){
            case 1:
                return LABEL_SUPPLE;
            case 4:
                return LABEL_OVERTIME;
            case 5:
                return LABEL_REVIEW;
            case 6:
                return LABEL_LATE;
            case 7:
                return LABEL_EARLY;
        }
        return LABEL_NORMAL;
    }

    public PunchRecordAdapter setError(int error) {
        this.error = error;
        return this;
    }

    public PunchRecordAdapter setHeader(String header) {
        this.header = header;
        return this;
    }

    @Override
    public int getError() {
        return error;
    }


    @Override
    public String getHeader() {
        return header;
    }

    @Override
    public int getIsConfirmed() {
         return isConfirmed;
    }

    @Override
    public void setIsConfirmed(int isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    @Override
    public String getId() {
        return pkAttendanceRecord;
    }

    @Override
    public boolean isLast() {
        return isLast;
    }

    @Override
    public boolean isFirst() {
        return isFirst;
    }

    /**
     * Sets the same field as setFirst, exposed through the interface so callers holding an
     * IPunchBean can re-mark list edges; setLaster does the same for the last flag.
     */
    @Override
    public void setFirster(boolean isFirster) {
        this.isFirst = isFirster;
    }

    @Override
    public void setLaster(boolean isLaster) {
        this.isLast = isLaster;
    }

    @Override
    public boolean isOutSignRecord() {
        return isOutSignRecord;
    }

    @Override
    public String getPKUser() {
        return pkUser;
    }


}
