/*
 * Plain data holder for an out-sign record: a string key, a description, an object type, latitude
 * and longitude, an approval status and a sign time. All seven fields are private, each with a
 * getter and setter, and the class relies on the default constructor.
 */
package com.dalvedor.soft.android.DataModel.Entity;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

public class OutSignRecordsEntity extends BaseEntity {
    /**
     * This key is a String, while the image and house survey entities hold their keys as UUID.
     */
    private String PKOutSignRecord;
    private String Description;
    private int ObjectType;
    private double Latitude;
    private double Longitude;
    private int ApproveStatus;
    private String SignTime;

    public String getSignTime() {
        return SignTime;
    }

    public void setSignTime(String signTime) {
        SignTime = signTime;
    }

    public String getPKOutSignRecord() {
        return PKOutSignRecord;
    }

    public void setPKOutSignRecord(String PKOutSignRecord) {
        this.PKOutSignRecord = PKOutSignRecord;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getObjectType() {
        return ObjectType;
    }

    public void setObjectType(int objectType) {
        ObjectType = objectType;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public int getApproveStatus() {
        return ApproveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        ApproveStatus = approveStatus;
    }
}
