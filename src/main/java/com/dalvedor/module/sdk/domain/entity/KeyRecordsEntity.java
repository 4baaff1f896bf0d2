/*
 * Plain data holder for one key record entry, with every value kept in a public field and also
 * reachable through getters and setters. The long constructor fills all seventeen fields from its
 * arguments in declaration order. The empty constructor leaves strings null, ints 0 and
 * coordinates 0.0. Nothing here checks or converts values, so times stay strings and the type and
 * status codes stay raw ints.
 */
package com.dalvedor.module.sdk.domain.entity;

public class KeyRecordsEntity {

    public String PKKeyRecord;
    public String PKHouseKey;
    public String PKFatherRecord;

    /**
     * Parameters whose names differ in case from their fields are assigned without this. The
     * argument cellPhone lands in the field Cellphone, which getCellphone reads back.
     */
    public KeyRecordsEntity(String PKKeyRecord, String PKHouseKey, String PKFatherRecord, int recordType, int companyType,
                            String PKUserBorrow, String createTime, String UserName, String cellPhone, String companyName,
                            String description, String PKUserExecutant, String executionTime, int approveStatus, String address
            , double latitude, double longitude) {
        this.PKKeyRecord = PKKeyRecord;
        this.PKHouseKey = PKHouseKey;
        this.PKFatherRecord = PKFatherRecord;
        RecordType = recordType;
        CompanyType = companyType;
        this.PKUserBorrow = PKUserBorrow;
        CreateTime = createTime;
        this.UserName = UserName;
        Cellphone = cellPhone;
        CompanyName = companyName;
        Description = description;
        this.PKUserExecutant = PKUserExecutant;
        ExecutionTime = executionTime;
        ApproveStatus = approveStatus;
        Address = address;
        Latitude = latitude;
        Longitude = longitude;
    }

    /**
     * These fields are declared after the constructor but have no initializers. The constructor's
     * assignments are therefore the only values they get, apart from Java defaults.
     */
    public int RecordType;
    public int CompanyType;
    public String PKUserBorrow;
    public String CreateTime;
    public String UserName;
    public String Cellphone;
    public String CompanyName;
    public String Description;
    public String PKUserExecutant;
    public String ExecutionTime;
    public int ApproveStatus;
    public String Address;
    /**
     * Latitude and Longitude are doubles stored with no range check. The empty constructor leaves
     * both at 0.0, which looks the same as a real zero coordinate.
     */
    public double Latitude;
    public double Longitude;

    /**
     * For callers that fill the record afterwards through setters or direct field writes.
     */
    public KeyRecordsEntity() {

    }

    /**
     * Each getter and setter only mirrors its public field, so writing the field directly and
     * calling the setter have the same effect.
     */
    public String getPKKeyRecord() {
        return PKKeyRecord;
    }

    public void setPKKeyRecord(String PKKeyRecord) {
        this.PKKeyRecord = PKKeyRecord;
    }

    public String getPKHouseKey() {
        return PKHouseKey;
    }

    public void setPKHouseKey(String PKHouseKey) {
        this.PKHouseKey = PKHouseKey;
    }

    public String getPKFatherRecord() {
        return PKFatherRecord;
    }

    public void setPKFatherRecord(String PKFatherRecord) {
        this.PKFatherRecord = PKFatherRecord;
    }

    public int getRecordType() {
        return RecordType;
    }

    public void setRecordType(int RecordType) {
        this.RecordType = RecordType;
    }

    public int getCompanyType() {
        return CompanyType;
    }

    public void setCompanyType(int CompanyType) {
        this.CompanyType = CompanyType;
    }

    public String getPKUserBorrow() {
        return PKUserBorrow;
    }

    public void setPKUserBorrow(String PKUserBorrow) {
        this.PKUserBorrow = PKUserBorrow;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getCellphone() {
        return Cellphone;
    }

    /**
     * The field and its accessors are spelled Cellphone, unlike the constructor parameter
     * cellPhone.
     */
    public void setCellphone(String Cellphone) {
        this.Cellphone = Cellphone;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getPKUserExecutant() {
        return PKUserExecutant;
    }

    public void setPKUserExecutant(String PKUserExecutant) {
        this.PKUserExecutant = PKUserExecutant;
    }

    public String getExecutionTime() {
        return ExecutionTime;
    }

    public void setExecutionTime(String ExecutionTime) {
        this.ExecutionTime = ExecutionTime;
    }

    /**
     * Approval status is kept as the raw int from the caller; no constant set is defined or
     * enforced here.
     */
    public int getApproveStatus() {
        return ApproveStatus;
    }

    public void setApproveStatus(int ApproveStatus) {
        this.ApproveStatus = ApproveStatus;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    /**
     * Coordinates are returned exactly as stored, with no conversion or rounding.
     */
    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }
}
