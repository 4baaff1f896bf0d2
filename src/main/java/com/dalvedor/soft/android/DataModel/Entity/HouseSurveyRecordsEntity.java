/*
 * Holds one survey record as plain data: keys for the record, the approver, the house and the user
 * who added it, creation and approval times kept as strings, and text for the description, address
 * and approval notes. It also holds a longitude and latitude pair and integer codes for house
 * type, approval status and delete status. The full constructor fills every field at once, while
 * the empty one leaves them at Java defaults. Each getter and setter reads or writes the matching
 * public field directly, so code may use either route and both see the same value.
 */
package com.dalvedor.soft.android.DataModel.Entity;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

import java.util.UUID;

/**
 * 查勘记录实体
 */
public class HouseSurveyRecordsEntity extends BaseEntity {


    /// <summary>
    /// 查勘审核数据主键
    /// </summary>
    public UUID PKHouseSurveyRecord;
    /// <summary>
    /// 审批人主键
    /// </summary>
    public UUID PKApprover;
    /// <summary>
    ///房源主键
    /// </summary>
    public UUID PKHouse;
    /// <summary>
    /// 添加查勘记录的用户主键
    /// </summary>
    public UUID PKUser;
    /// <summary>
    /// 查勘数据的创建时间
    /// </summary>
    public String CreateTime;

    /// <summary>
    /// 查勘内容
    /// </summary>
    public String Description;

    /// <summary>
    /// 查勘的经度
    /// </summary>
    public double Longitude;
    /// <summary>
    /// 查勘的纬度
    /// </summary>
    public double Latitude;

    /// <summary>
    /// 房屋类型
    /// </summary>
    public int HouseType;

    /// <summary>
    /// 审核状态
    /// </summary>
    public int ApproveStatus;

    /// <summary>
    /// 审核时间
    /// </summary>
    public String ApproveTime;

    /// <summary>
    /// 房屋地址
    /// </summary>
    public String Address;

    /// <summary>
    /// 审核中的描述
    /// </summary>
    public String ApproveDescription;

    /// <summary>
    ///  删除状态
    /// </summary>
    public int DeleteStatus;

    /**
     * Parameters named exactly like fields, such as PKHouse and PKUser, shadow them, so the this.
     * prefix is what sends each value to its field. Longitude comes before Latitude and both are
     * doubles, so a swap at a call site still compiles: passing 1.5 then 2.5 sets Longitude to 1.5
     * and Latitude to 2.5.
     */
    public HouseSurveyRecordsEntity(UUID pkHouseSurveyRecord, UUID pkApprover, UUID PKHouse, UUID PKUser, String CreateTime, String Description, double Longitude, double Latitude, int HouseType, int ApproveStatus, String ApproveTime, String Address, String ApproveDescription, int DeleteStatus) {
        this.PKHouseSurveyRecord = pkHouseSurveyRecord;
        this.PKApprover = pkApprover;
        this.PKHouse = PKHouse;
        this.PKUser = PKUser;
        // Times are stored exactly as given; no format is checked or parsed anywhere in this
        // class.
        this.CreateTime = CreateTime;
        this.Description = Description;
        this.Longitude = Longitude;
        this.Latitude = Latitude;
        this.HouseType = HouseType;
        this.ApproveStatus = ApproveStatus;
        this.ApproveTime = ApproveTime;
        this.Address = Address;
        this.ApproveDescription = ApproveDescription;
        this.DeleteStatus = DeleteStatus;
    }

    /**
     * Leaves every UUID and String field null and every number 0, so ApproveStatus, HouseType and
     * DeleteStatus read as 0 until they are set.
     */
    public HouseSurveyRecordsEntity() {
    }
    public UUID getPKHouseSurveyRecord() {
        return PKHouseSurveyRecord;
    }

    /**
     * The parameter has the field's exact name, so this. is needed here; from setCreateTime on,
     * the parameters are lowercase and the field is assigned without it.
     */
    public void setPKHouseSurveyRecord(UUID PKHouseSurveyRecord) {
        this.PKHouseSurveyRecord = PKHouseSurveyRecord;
    }

    public UUID getPKApprover() {
        return PKApprover;
    }

    public void setPKApprover(UUID PKApprover) {
        this.PKApprover = PKApprover;
    }

    public UUID getPKHouse() {
        return PKHouse;
    }

    public void setPKHouse(UUID PKHouse) {
        this.PKHouse = PKHouse;
    }

    public UUID getPKUser() {
        return PKUser;
    }

    public void setPKUser(UUID PKUser) {
        this.PKUser = PKUser;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public int getHouseType() {
        return HouseType;
    }

    public void setHouseType(int houseType) {
        HouseType = houseType;
    }

    public int getApproveStatus() {
        return ApproveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        ApproveStatus = approveStatus;
    }

    public String getApproveTime() {
        return ApproveTime;
    }

    public void setApproveTime(String approveTime) {
        ApproveTime = approveTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getApproveDescription() {
        return ApproveDescription;
    }

    public void setApproveDescription(String approveDescription) {
        ApproveDescription = approveDescription;
    }

    public int getDeleteStatus() {
        return DeleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        DeleteStatus = deleteStatus;
    }
}
