/*
 * Holds an outing sign record's key, sign time and approval status.
 */
package com.dalvedor.module.sdk.domain.model;

import com.dalvedor.module.sdk.utils.DateUtils;

import java.util.Date;

public class OutSignDetailBean {

    private String pkOutSignRecord;
    private String signTime;
    private int approveStatus;

    public String getPkOutSignRecord() {
        return pkOutSignRecord;
    }

    public void setPkOutSignRecord(String pkOutSignRecord) {
        this.pkOutSignRecord = pkOutSignRecord;
    }

    /**
     * Parses the stored text with the DateUtils date format, then formats it with the date-hour
     * format. The getter therefore does not return the string that was given to setSignTime.
     */
    public String getSignTime() {
        Date date = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), signTime);
        String day = DateUtils.Companion.getDateHourFormat().format(date);
        return day;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }
}
