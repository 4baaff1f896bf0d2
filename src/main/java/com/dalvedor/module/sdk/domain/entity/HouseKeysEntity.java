/*
 * Plain holder for one house key record, with public fields, matching accessors and no persistence
 * mapping or behavior of its own. A caller either fills every field at once through the full
 * constructor or starts from the no-arg constructor and sets fields one by one.
 */
package com.dalvedor.module.sdk.domain.entity;

/**
 * 房屋钥匙表实体
 */
public class HouseKeysEntity {

    /**
     * 房屋钥匙ID
     */
    public String PKHouseKey;

    /**
     * 房屋ID
     */
    public String PKHouse;

    /**
     * 持钥匙部门ID
     */
    public String PKCompanyDepartment;

    /**
     * 持钥匙员工ID
     */
    public String PKUserOwner;

    /**
     * 钥匙编号
     */
    public String KeyNumber;

    /**
     * 钥匙状态
     */
    public int KeyStatus;

    /**
     * 钥匙数量
     */
    public int KeyCount;

    /**
     * 最近使用时间
     */
    public String ExecutionTime;

    /**
     * 钥匙创建者ID
     */
    public String PKUserCreator;
    /**
     * 创建钥匙所属公司ID
     */
    public String PKCompany;
    /**
     * 创建时间
     */
    public String CreateTime;
    /**
     * 钥匙备注
     */
    public String Description;

    /**
     * Like the other int fields, this holds 0 until set; nothing in this class checks or
     * interprets its values.
     */
    public int HouseType;

    public int KeyType;

    public int ApproveStatus;

    /**
     * Held as a plain String and returned unchanged by getPassword; nothing here transforms it.
     */
    public String Password;

    /**
     * The three Lend fields come last in the constructor, after password, and are assigned by it
     * like every other field.
     */
    public String LendUserName;

    public String LendApprovalID;

    public String LendPKUserCreator;

    /**
     * Parameters follow field declaration order; those in lower camel case differ from their field
     * only by case and are assigned without this, while those spelled exactly like the field need
     * this to reach the field instead of the parameter.
     */
    public HouseKeysEntity(String PKHouseKey, String PKHouse, String PKCompanyDepartment, String PKUserOwner, String keyNumber, int keyStatus, int keyCount, String executionTime, String PKUserCreator, String PKCompany, String createTime, String description, int houseType, int keyType, int approveStatus, String password,String LendUserName,String LendApprovalID,String LendPKUserCreator) {
        this.PKHouseKey = PKHouseKey;
        this.PKHouse = PKHouse;
        this.PKCompanyDepartment = PKCompanyDepartment;
        this.PKUserOwner = PKUserOwner;
        KeyNumber = keyNumber;
        KeyStatus = keyStatus;
        KeyCount = keyCount;
        ExecutionTime = executionTime;
        this.PKUserCreator = PKUserCreator;
        this.PKCompany = PKCompany;
        CreateTime = createTime;
        Description = description;
        HouseType = houseType;
        KeyType = keyType;
        ApproveStatus = approveStatus;
        Password = password;
        this.LendUserName = LendUserName;
        this.LendApprovalID = LendApprovalID;
        this.LendPKUserCreator = LendPKUserCreator;
    }

    /**
     * Leaves every String null and every int 0 until setters or the public fields are used.
     */
    public HouseKeysEntity() {
    }

    /**
     * Getters return the field as stored, including null for a String that was never set.
     */
    public String getPKHouseKey() {
        return this.PKHouseKey;
    }

    public void setPKHouseKey(String PKHouseKey) {
        this.PKHouseKey = PKHouseKey;
    }

    public String getPKHouse() {
        return this.PKHouse;
    }

    public void setPKHouse(String PKHouse) {
        this.PKHouse = PKHouse;
    }

    public String getPKCompanyDepartment() {
        return this.PKCompanyDepartment;
    }

    public void setPKCompanyDepartment(String PKCompanyDepartment) {
        this.PKCompanyDepartment = PKCompanyDepartment;
    }

    public String getPKUserOwner() {
        return this.PKUserOwner;
    }

    public void setPKUserOwner(String PKUserOwner) {
        this.PKUserOwner = PKUserOwner;
    }

    public String getKeyNumber() {
        return this.KeyNumber;
    }

    /**
     * The parameter is spelled exactly like the field, so the assignment must go through this;
     * without it the parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setKeyNumber(String KeyNumber) {
        this.KeyNumber = KeyNumber;
    }

    public int getKeyStatus() {
        return this.KeyStatus;
    }

    public void setKeyStatus(int KeyStatus) {
        this.KeyStatus = KeyStatus;
    }

    public int getKeyCount() {
        return this.KeyCount;
    }

    public void setKeyCount(int KeyCount) {
        this.KeyCount = KeyCount;
    }

    public String getExecutionTime() {
        return this.ExecutionTime;
    }

    public void setExecutionTime(String ExecutionTime) {
        this.ExecutionTime = ExecutionTime;
    }

    public String getPKUserCreator() {
        return this.PKUserCreator;
    }

    public void setPKUserCreator(String PKUserCreator) {
        this.PKUserCreator = PKUserCreator;
    }

    public String getPKCompany() {
        return this.PKCompany;
    }

    public void setPKCompany(String PKCompany) {
        this.PKCompany = PKCompany;
    }

    public String getCreateTime() {
        return this.CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getHouseType() {
        return this.HouseType;
    }

    public void setHouseType(int HouseType) {
        this.HouseType = HouseType;
    }

    public int getKeyType() {
        return this.KeyType;
    }

    public void setKeyType(int KeyType) {
        this.KeyType = KeyType;
    }

    public int getApproveStatus() {
        return this.ApproveStatus;
    }

    public void setApproveStatus(int ApproveStatus) {
        this.ApproveStatus = ApproveStatus;
    }

    public String getPassword() {
        return this.Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getLendUserName() {
        return this.LendUserName;
    }

    public void setLendUserName(String LendUserName) {
        this.LendUserName = LendUserName;
    }

    public String getLendApprovalID() {
        return this.LendApprovalID;
    }

    public void setLendApprovalID(String LendApprovalID) {
        this.LendApprovalID = LendApprovalID;
    }

    public String getLendPKUserCreator() {
        return this.LendPKUserCreator;
    }

    public void setLendPKUserCreator(String LendPKUserCreator) {
        this.LendPKUserCreator = LendPKUserCreator;
    }
}
