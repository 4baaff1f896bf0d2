/*
 * Holds one sign-in record as public fields whose names are the SignRecords column names that
 * SignRecordsEntityDao reads and writes through the getters and setters. The DAO maps seven
 * fields: the record key, user key, sign time, sign type, address, fast-sign flag and
 * PKOutSignRecord. The @EntityIgnore members, the four SIGN_TYPE constants and isEnter, are not
 * among them.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.db.EntityIgnore;

/**
 * 签到
 */
public class SignRecordsEntity extends BaseEntity {

    /**
     * The four SIGN_TYPE_* constants hold the int values 1 to 4, the same type as the SignType
     * field.
     */
    @EntityIgnore
    public static final int SIGN_TYPE_ON_1 = 1;

    @EntityIgnore
    public static final int SIGN_TYPE_OFF_1 = 2;

    @EntityIgnore
    public static final int SIGN_TYPE_ON_2 = 3;

    @EntityIgnore
    public static final int SIGN_TYPE_OFF_2 = 4;

    public String PKSignRecord;

    public String PKUser;

    public String SignTime;

    /**
     * 签到方式
     ***/
    public int SignType;

    /**
     * Starts as an empty string, so an instance built with the no-argument constructor already has
     * an Address value. The other constructors overwrite it with whatever is passed, including
     * null.
     */
    public String Address = "";

    public int IsFastSign;

    /**
     * Has no initial value. Only the seven-argument constructor and setPKOutSignRecord assign it,
     * so the other constructors leave it null.
     */
    public String PKOutSignRecord;


    /***
     * 本地数据，不用保存数据库
     **/
    @EntityIgnore
    private boolean isEnter;


    public SignRecordsEntity() {
    }

    /**
     * Sets every stored field except PKOutSignRecord, which stays null.
     */
    public SignRecordsEntity(String PKSignRecord, String PKUser, String SignTime, int SignType, String Address, int IsFastSign) {
        this.PKSignRecord = PKSignRecord;
        this.PKUser = PKUser;
        this.SignTime = SignTime;
        this.SignType = SignType;
        this.Address = Address;
        this.IsFastSign = IsFastSign;
    }

    public SignRecordsEntity(String PKSignRecord, String PKUser, String SignTime, int SignType, String Address, int IsFastSign, String PKOutSignRecord) {
        this.PKSignRecord = PKSignRecord;
        this.PKUser = PKUser;
        this.SignTime = SignTime;
        this.SignType = SignType;
        this.Address = Address;
        this.IsFastSign = IsFastSign;
        this.PKOutSignRecord = PKOutSignRecord;
    }

    public String getPKSignRecord() {
        return PKSignRecord;
    }

    public void setPKSignRecord(String PKSignRecord) {
        this.PKSignRecord = PKSignRecord;
    }

    public String getPKUser() {
        return PKUser;
    }

    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

    public String getSignTime() {
        return SignTime;
    }

    public void setSignTime(String SignTime) {
        this.SignTime = SignTime;
    }

    public int getSignType() {
        return SignType;
    }

    public void setSignType(int SignType) {
        this.SignType = SignType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public int getIsFastSign() {
        return IsFastSign;
    }

    public void setIsFastSign(int IsFastSign) {
        this.IsFastSign = IsFastSign;
    }

    /**
     * The DAO never reads or writes isEnter, so it keeps whatever value was set on this instance
     * in memory.
     */
    public boolean isEnter() {
        return isEnter;
    }

    public void setEnter(boolean enter) {
        isEnter = enter;
    }

    public String getPKOutSignRecord() {
        return PKOutSignRecord;
    }

    public void setPKOutSignRecord(String pKOutSignRecord) {
        PKOutSignRecord = pKOutSignRecord;
    }

    /**
     * Copies only PKUser, SignTime and SignType from the other record. The key, Address,
     * IsFastSign, PKOutSignRecord and isEnter keep their current values, and a null argument
     * throws NullPointerException.
     */
    public void updateSelf(SignRecordsEntity signRecordsEntity) {
        PKUser = signRecordsEntity.PKUser;
        SignTime = signRecordsEntity.SignTime;
        SignType = signRecordsEntity.SignType;
    }
}
