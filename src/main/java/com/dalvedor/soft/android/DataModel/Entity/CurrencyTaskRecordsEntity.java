/*
 * Holds one task completion as plain fields that can be reached directly or through accessors.
 * CurrencyTaskRecordsEntityDao stores it in CurrencyTaskRecords and rebuilds it through the
 * four-argument constructor, whose arguments follow column order.
 */
package com.dalvedor.soft.android.DataModel.Entity;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

/**
 * 金币任务的完成记录：某用户在 CreateTime 完成了 PKCurrencyTask。公有字段名与服务端 DataTable 的列名相同，DataTable.GetEntities 按名赋值。
 */
public class CurrencyTaskRecordsEntity extends BaseEntity {
    public String PKCurrencyTaskRecord;
    /**
     * Stored as plain text; unlike PKUser, the DAO does not convert it.
     */
    public String PKCurrencyTask;
    /**
     * Must be null or UUID text, because the DAO parses it with UUID.fromString. Reads return it
     * lowercased.
     */
    public String PKUser;
    public String CreateTime;

    public CurrencyTaskRecordsEntity() {
    }

    public CurrencyTaskRecordsEntity(String PKCurrencyTaskRecord, String PKCurrencyTask, String PKUser, String CreateTime) {
        this.PKCurrencyTaskRecord = PKCurrencyTaskRecord;
        this.PKCurrencyTask = PKCurrencyTask;
        this.PKUser = PKUser;
        this.CreateTime = CreateTime;
    }

    public String getPKCurrencyTaskRecord() {
        return PKCurrencyTaskRecord;
    }

    public void setPKCurrencyTaskRecord(String PKCurrencyTaskRecord) {
        this.PKCurrencyTaskRecord = PKCurrencyTaskRecord;
    }

    public String getPKCurrencyTask() {
        return PKCurrencyTask;
    }

    public void setPKCurrencyTask(String PKCurrencyTask) {
        this.PKCurrencyTask = PKCurrencyTask;
    }

    public String getPKUser() {
        return PKUser;
    }

    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
