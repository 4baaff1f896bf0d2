/*
 * Holds one call record, formats its duration for display, and compares records. Equality uses
 * only CallID, and sorting puts later start times first.
 */
package com.dalvedor.module.sdk.domain.model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

import java.util.Locale;

public class CallRecordModel extends BaseEntity  implements Comparable {
    public String CallID;
    public String CustomerName;
    public String CustomerCellphone;
    public int Duration;
    public String StartTime;
    public int DialingType;
    public int Result;   //接通状态
    public String PKObject;
    public int BusinessType; //  1 租房 ；2、二手房；3、新楼盘;  4 租房求购 5 二手房求购 6 新楼盘求购

    public static final int BUSINESS_TYPE_HOUSE_RENT = 1; //1租赁房源
    public static final int BUSINESS_TYPE_HOUSE_SECOND = 2; //二手房
    public static final int BUSINESS_TYPE_HOUSE_NEW = 3; //新房
    public static final int BUSINESS_TYPE_DEMAND_RENT = 4;//租赁房源求购 同理
    public static final int BUSINESS_TYPE_DEMAND_SECOND = 5;
    public static final int BUSINESS_TYPE_DEMAND_NEW = 6;


    /**
     * Duration is treated as seconds: 3725 splits into 1 hour, 2 minutes and 5 seconds and prints
     * as 1:2'5", while 125 prints as 2'5". Parts are not zero-padded, and the hour part appears
     * only when it is above 0.
     */
    public String getDuration(){
        int hour;
        int minute;
        int second;
        int times = Duration;
        hour = times/3600;
        minute = times/60%60;
        second = times%60;

        if (hour > 0){
            return String.format(Locale.CHINA, "%d:%d'%d\"", hour, minute, second);
        }else {
            return String.format(Locale.CHINA, "%d'%d\"", minute, second);
        }

    }

    @Override
    public boolean equals(Object o) {
        // Two records with the same CallID are equal whatever their other fields; hashCode uses
        // the same field, so hash-based collections agree with equals.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CallRecordModel that = (CallRecordModel) o;

        return CallID.equals(that.CallID);
    }

    @Override
    public int hashCode() {
        return CallID.hashCode();
    }

    @Override
    public String toString() {
        return "CallRecord{" +
                "CallID='" + CallID + '\'' +
                ", CustomerName='" + CustomerName + '\'' +
                ", CustomerCellphone='" + CustomerCellphone + '\'' +
                ", Duration=" + Duration +
                ", StartTime='" + StartTime + '\'' +
                ", DialingType=" + DialingType +
                ", Result=" + Result +
                '}';
    }

    @Override
    public int compareTo(Object that) {
        if (!(that instanceof CallRecordModel)){
            throw new ClassCastException();
        }

        return ((CallRecordModel) that).StartTime.compareTo(StartTime);
    }
}
