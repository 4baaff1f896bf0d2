/*
 * Holds one row of the CustomerVisitHouses table as public fields with getters and setters. The
 * two references are kept as UUID objects here; only CustomerVisitHousesEntityDao turns them into
 * blobs for storage. The class is package-private, so only code in this package can construct it
 * or refer to it by name.
 */
package com.dalvedor.module.sdk.domain.entity;

import java.util.UUID;

class CustomerVisitHousesEntity extends BaseEntity {

    /**
     * Integer primary key. As a primitive it is zero until set, and the DAO binds it on every
     * insert.
     */
    public int CustomerVisitHouseID;

    /**
     * May be null, in which case the DAO leaves its BLOB column NULL.
     */
    public UUID PKCustomerVisitRecord;

    public UUID PKHouse;

    public int IntentionLevel;

    public int Progress;

    /**
     * Kept as text. The DAO stores it in a nullable TEXT column without parsing it.
     */
    public String UpdateTime;

    public int DeleteStatus;

    /**
     * Parameter order follows the DAO's column ordinals 0 to 6, which readEntity relies on when it
     * calls this constructor positionally.
     */
    public CustomerVisitHousesEntity(int CustomerVisitHouseID, UUID PKCustomerVisitRecord,
            UUID PKHouse, int IntentionLevel, int Progress, String UpdateTime, int DeleteStatus) {
        this.CustomerVisitHouseID = CustomerVisitHouseID;
        this.PKCustomerVisitRecord = PKCustomerVisitRecord;
        this.PKHouse = PKHouse;
        this.IntentionLevel = IntentionLevel;
        this.Progress = Progress;
        this.UpdateTime = UpdateTime;
        this.DeleteStatus = DeleteStatus;
    }

    public CustomerVisitHousesEntity() {
    }

    public int getCustomerVisitHouseID() {
        return this.CustomerVisitHouseID;
    }

    public void setCustomerVisitHouseID(int CustomerVisitHouseID) {
        this.CustomerVisitHouseID = CustomerVisitHouseID;
    }

    public UUID getPKCustomerVisitRecord() {
        return this.PKCustomerVisitRecord;
    }

    public void setPKCustomerVisitRecord(UUID PKCustomerVisitRecord) {
        this.PKCustomerVisitRecord = PKCustomerVisitRecord;
    }

    public UUID getPKHouse() {
        return this.PKHouse;
    }

    public void setPKHouse(UUID PKHouse) {
        this.PKHouse = PKHouse;
    }

    public int getIntentionLevel() {
        return this.IntentionLevel;
    }

    public void setIntentionLevel(int IntentionLevel) {
        this.IntentionLevel = IntentionLevel;
    }

    public int getProgress() {
        return this.Progress;
    }

    public void setProgress(int Progress) {
        this.Progress = Progress;
    }

    public String getUpdateTime() {
        return this.UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public int getDeleteStatus() {
        return this.DeleteStatus;
    }

    public void setDeleteStatus(int DeleteStatus) {
        this.DeleteStatus = DeleteStatus;
    }
}
