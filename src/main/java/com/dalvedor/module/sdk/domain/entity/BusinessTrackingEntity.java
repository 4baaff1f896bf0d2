/*
 * Holds one business-tracking row for the local database and turns it into display text. The
 * public fields mirror the twelve columns that BusinessTrackingEntityDao binds and reads, and that
 * DAO reaches them through these getters and setters. For tracking types 107 and 108, Description
 * is split on semicolons. getDescriptionFormat turns the first part, a count of seconds, into a
 * labelled mm:ss string, getCallId returns the second part and getNeedRecord the third. Each of
 * these three methods catches its own parse failures and falls back to the raw text, an empty
 * string or zero instead of throwing.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.text.TextUtils;

import com.dalvedor.module.sdk.db.EntityIgnore;

public class BusinessTrackingEntity  extends BaseEntity implements Comparable<BusinessTrackingEntity> {

    private static final long serialVersionUID = 2159107901417005154L;

    /**
     * Primary key of the table. The DAO returns it unchanged as the key after insert, and the
     * column is TEXT PRIMARY KEY NOT NULL, so it must be set before the entity is saved.
     */
    public String PKBusinessTracking;

    public int TrackingType ;
    /**
     * For types 107 and 108 this holds the semicolon-separated form noted inside
     * getDescriptionFormat; for every other type it is shown as it is.
     */
    public String Description ;
    public int Lifecycle ;
    public String PKOperator ;
    public String OperateTime ;
    public int DeleteStatus ;
    public int TopStatus ;
    public int HouseType ;
    public String PKObject ;
    public int BusinessType ;
    public String DalvedorRowVersion ;

    /**
     * Kept only in memory: it is not one of the DAO's columns, so it is lost when the row is
     * reloaded.
     */
    @EntityIgnore
    private boolean stopNow;
    /**
     * Cache of the third Description part; getNeedRecord rewrites it on every call, so read it
     * through that getter.
     */
    @EntityIgnore
    private int needRecord;//通话后是否需要记录
    /**
     * Cache of the second Description part; getCallId rewrites it on every call.
     */
    @EntityIgnore
    private String callId;

    /**
     * Parameter order is the column order that BusinessTrackingEntityDao.readEntity passes,
     * offsets 0 through 11, so reordering the parameters breaks loading.
     */
    public BusinessTrackingEntity(String PKBusinessTracking, int TrackingType,
                                  String Description, int Lifecycle, String PKOperator, String OperateTime,
                                  int DeleteStatus, int TopStatus, int HouseType, String PKObject,
                                  int BusinessType, String DalvedorRowVersion) {
        this.PKBusinessTracking = PKBusinessTracking;
        this.TrackingType = TrackingType;
        this.Description = Description;
        this.Lifecycle = Lifecycle;
        this.PKOperator = PKOperator;
        this.OperateTime = OperateTime;
        this.DeleteStatus = DeleteStatus;
        this.TopStatus = TopStatus;
        this.HouseType = HouseType;
        this.PKObject = PKObject;
        this.BusinessType = BusinessType;
        this.DalvedorRowVersion = DalvedorRowVersion;
    }

    /**
     * Leaves every field at its default; the setters or the DAO's in-place readEntity can fill it
     * afterwards.
     */
    public BusinessTrackingEntity() {
    }


    /**
     * Reversed string comparison, so a later OperateTime sorts first; for example "10:30" comes
     * before "09:15". If either side has a null or empty time, the pair compares as equal.
     */
    @Override
    public int compareTo(BusinessTrackingEntity o) {
        if (!TextUtils.isEmpty(OperateTime) && !TextUtils.isEmpty(o.OperateTime)) {
            return o.OperateTime.compareTo(this.OperateTime);
        } else {
            return 0;
        }
    }

    /**
     * 描述
     *
     * @param role 0:业主 1：客户
     */
    public String getDescriptionFormat(int role) {
        // Any failure in the parse below, such as a null Description or a first part that is not
        // an integer, lands in the catch and returns the raw Description.
        try {
            // Description: "秒数;callId;是否需要记录"
            if (TrackingType == 108) {
                // Worked example: "125;abc;1" gives des[0] = "125", then 125 % 60 = 5 seconds and
                // 125 / 60 = 2 minutes, so the result is "02:05" after the label.
                String[] des = Description.split(";");
                int time = Integer.parseInt(des[0]);
                int sec = time % 60;
                time = time / 60;
                StringBuffer sbf = new StringBuffer();
                // Any role other than 0 gets the customer label, not only 1.
                if (role == 0) {
                    sbf.append("业主回电 ");
                } else {
                    sbf.append("客户回电 ");
                }
                // Minutes are padded to two digits but not capped, so 6000 seconds shows as
                // 100:00.
                if (time < 10) {
                    sbf.append("0");
                }
                sbf.append(time);
                sbf.append(":");
                if (sec < 10) {
                    sbf.append("0");
                }
                sbf.append(sec);
                return sbf.toString();
            } else if (TrackingType == 107) {
                // Same parsing and mm:ss formatting as type 108; only the label differs.
                String[] des = Description.split(";");
                int time = Integer.parseInt(des[0]);
                int sec = time % 60;
                time = time / 60;
                StringBuffer sbf = new StringBuffer();

                if (role == 0) {
                    sbf.append("呼叫业主 ");
                } else {
                    sbf.append("呼叫客户 ");
                }
                if (time < 10) {
                    sbf.append("0");
                }
                sbf.append(time);
                sbf.append(":");
                if (sec < 10) {
                    sbf.append("0");
                }
                sbf.append(sec);
                return sbf.toString();
            } else {
                // Other types show the stored text unchanged.
                return this.Description;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return this.Description;
        }
    }

    /**
     * Reads the third Description part as an integer flag and stores it in needRecord. Other
     * types, a missing part, an empty part and a non-numeric value all give 0; for example,
     * "90;id" has only two parts and yields 0.
     */
    public int getNeedRecord() {
        try {
            if (TrackingType == 108 || TrackingType == 107) {
                String[] des = Description.split(";");
                String record = des[2];
                needRecord = Integer.parseInt(TextUtils.isEmpty(record) ? "0" : record);
            } else {
                needRecord = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            needRecord = 0;
        }
        return needRecord;
    }

    /**
     * Returns the second Description part for types 107 and 108 and caches it in callId. A null
     * Description, or a one-part value such as "90", throws inside the try and gives an empty
     * string.
     */
    public String getCallId() {
        try {
            if (TrackingType == 108 || TrackingType == 107) {
                String[] des = Description.split(";");
                callId = des[1];
            } else {
                callId = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            callId = "";
        }
        return callId;
    }

    public String getPKBusinessTracking() {
        return PKBusinessTracking;
    }

    public void setPKBusinessTracking(String PKBusinessTracking) {
        this.PKBusinessTracking = PKBusinessTracking;
    }

    public int getTrackingType() {
        return TrackingType;
    }

    public void setTrackingType(int trackingType) {
        TrackingType = trackingType;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getLifecycle() {
        return Lifecycle;
    }

    public void setLifecycle(int lifecycle) {
        Lifecycle = lifecycle;
    }

    public String getPKOperator() {
        return PKOperator;
    }

    public void setPKOperator(String PKOperator) {
        this.PKOperator = PKOperator;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String operateTime) {
        OperateTime = operateTime;
    }

    public int getDeleteStatus() {
        return DeleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        DeleteStatus = deleteStatus;
    }

    public int getHouseType() {
        return HouseType;
    }

    public void setHouseType(int houseType) {
        HouseType = houseType;
    }

    public String getPKObject() {
        return PKObject;
    }

    public void setPKObject(String PKObject) {
        this.PKObject = PKObject;
    }

    public int getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(int businessType) {
        BusinessType = businessType;
    }

    public boolean isStopNow() {
        return stopNow;
    }

    public void setStopNow(boolean stopNow) {
        this.stopNow = stopNow;
    }

    /**
     * Returns the raw stored text, not the formatted one; this is the value bindValues writes to
     * the database.
     */
    public String getDescription() {
        return this.Description;
    }

    public String getDalvedorRowVersion() {
        return this.DalvedorRowVersion;
    }

    public void setDalvedorRowVersion(String DalvedorRowVersion) {
        this.DalvedorRowVersion = DalvedorRowVersion;
    }

    public int getTopStatus() {
        return this.TopStatus;
    }

    public void setTopStatus(int TopStatus) {
        this.TopStatus = TopStatus;
    }
}
