/*
 * Holds one coin ledger row as plain fields that can be reached directly or through the getters
 * and setters. CurrencyRecordsEntityDao reads the getters when it writes a row and rebuilds rows
 * through the six-argument constructor.
 */
package com.dalvedor.soft.android.DataModel.Entity;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

/**
 * 金币收支明细：Type 0、1 为收入，2 为支出；Amount 为金币数。公有字段名与服务端 DataTable 的列名相同，DataTable.GetEntities 按名赋值。
 */
public class CurrencyRecordsEntity extends BaseEntity {
    public String PKCurrencyRecord;
    /**
     * Must be null or a UUID in text form, because the DAO parses it with UUID.fromString when
     * binding. A read gives it back in lowercase.
     */
    public String PKUser;
    public int Type;
    public int Amount;
    public String Description;
    /**
     * Kept as text, with no parsing in either direction.
     */
    public String CreateTime;

    public CurrencyRecordsEntity() {
    }

    /**
     * Arguments follow the table's column order, and the DAO's readEntity relies on that order
     * when it passes columns 0 to 5 in sequence.
     */
    public CurrencyRecordsEntity(String PKCurrencyRecord, String PKUser, int Type, int Amount, String Description, String CreateTime) {
        this.PKCurrencyRecord = PKCurrencyRecord;
        this.PKUser = PKUser;
        this.Type = Type;
        this.Amount = Amount;
        this.Description = Description;
        this.CreateTime = CreateTime;
    }

    public String getPKCurrencyRecord() {
        return PKCurrencyRecord;
    }

    public void setPKCurrencyRecord(String PKCurrencyRecord) {
        this.PKCurrencyRecord = PKCurrencyRecord;
    }

    public String getPKUser() {
        return PKUser;
    }

    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int Amount) {
        this.Amount = Amount;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
