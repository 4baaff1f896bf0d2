/*
 * Holds one company demand record as public fields, one per value, and exposes them through its
 * own getters and setters and through the ICompanyDemand interface. The interface's generic id
 * methods, getPKCompanyDemand/setPKCompanyDemand and getPKHouseDemand/setPKHouseDemand, read and
 * write PKCompanyDemandSecond and PKHouseDemandSecond. Code that handles demands through
 * ICompanyDemand therefore reaches this class's own id fields. Because the fields are public,
 * direct assignment and the setters change the same state. getTableName reports
 * CompanyDemandSecond as the table name.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.domain.model.ICompanyDemand;

import java.util.UUID;

public class CompanyDemandSecondEntity extends BaseEntity implements ICompanyDemand{

    private static final long serialVersionUID = -5828972324920888463L;

    //主键ID
    public UUID PKCompanyDemandSecond;
    //房屋需求ID
    public UUID PKHouseDemandSecond;
    //付款方式
    public int PayType;

    /* 【user】信息 */
    //用户ID
    public UUID PKUser;
    //状态
    public int Status;

    /* 【company】信息 */
    //公司ID
    public UUID PKCompany;

    /* 【customer】信息 */
    //客户ID
    public UUID PKCustomer;
    //客户所属用户
    public UUID PKUserOwner;

    //删除状态
    public int DeleteStatus;
    //需求编号
    public String DemandNumber;
    //需求状态
    public int DemandState;
    //修改戳记
    public int Modifier;
    //跟进时间【当前操作员】
    public String LastTrackingTime;
    //业务来源
    public int BusinessSource;
    //跟进时间【责任人、经纪人】
    public String LastTrackingTimeOwner;
    //逾期程度
    public int IsOverdue;
    //置顶状态
    public int TopStatus;
    /**
     * 拜访进度
     */
    public int VisitProgress;

    /**
     * Leaves every UUID and string null and every int 0; the fields are filled afterwards through
     * setters or by direct assignment.
     */
    public CompanyDemandSecondEntity() {

    }

    /**
     * Sets every field except VisitProgress, which stays at 0. The parameters put pKCompany before
     * status, the reverse of the field declarations, so callers must follow the parameter list
     * rather than the field order.
     */
    public CompanyDemandSecondEntity(UUID pKCompanyDemandSecond, UUID pKHouseDemandSecond, int payType, UUID pKUser, UUID pKCompany,
                                     int status, UUID pKCustomer, UUID pKUserOwner, int deleteStatus, String demandNumber, int demandState,
                                     int modifier, String lastTrackingTime, int businessSource, String lastTrackingTimeOwner, int isOverdue, int topStatus) {
        PKCompanyDemandSecond = pKCompanyDemandSecond;
        PKHouseDemandSecond = pKHouseDemandSecond;
        PayType = payType;
        PKUser = pKUser;
        PKCompany = pKCompany;
        Status = status;
        PKCustomer = pKCustomer;
        PKUserOwner = pKUserOwner;
        DeleteStatus = deleteStatus;
        DemandNumber = demandNumber;
        DemandState = demandState;
        Modifier = modifier;
        LastTrackingTime = lastTrackingTime;
        BusinessSource = businessSource;
        LastTrackingTimeOwner = lastTrackingTimeOwner;
        IsOverdue = isOverdue;
        TopStatus = topStatus;
    }

    /**
     * Same as the 17-argument form, with visitProgress added as the final argument and assigned to
     * VisitProgress.
     */
    public CompanyDemandSecondEntity(UUID pKCompanyDemandSecond, UUID pKHouseDemandSecond, int payType, UUID pKUser, UUID pKCompany,
                                     int status, UUID pKCustomer, UUID pKUserOwner, int deleteStatus, String demandNumber, int demandState,
                                     int modifier, String lastTrackingTime, int businessSource, String lastTrackingTimeOwner, int isOverdue,
                                     int topStatus, int visitProgress) {
        PKCompanyDemandSecond = pKCompanyDemandSecond;
        PKHouseDemandSecond = pKHouseDemandSecond;
        PayType = payType;
        PKUser = pKUser;
        PKCompany = pKCompany;
        Status = status;
        PKCustomer = pKCustomer;
        PKUserOwner = pKUserOwner;
        DeleteStatus = deleteStatus;
        DemandNumber = demandNumber;
        DemandState = demandState;
        Modifier = modifier;
        LastTrackingTime = lastTrackingTime;
        BusinessSource = businessSource;
        LastTrackingTimeOwner = lastTrackingTimeOwner;
        IsOverdue = isOverdue;
        TopStatus = topStatus;
        VisitProgress = visitProgress;
    }

    public UUID getPKCompanyDemandSecond() {
        return PKCompanyDemandSecond;
    }

    public void setPKCompanyDemandSecond(UUID PKCompanyDemandSecond) {
        this.PKCompanyDemandSecond = PKCompanyDemandSecond;
    }

    public UUID getPKHouseDemandSecond() {
        return PKHouseDemandSecond;
    }

    public void setPKHouseDemandSecond(UUID PKHouseDemandSecond) {
        this.PKHouseDemandSecond = PKHouseDemandSecond;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    @Override
    public UUID getPKUser() {
        return PKUser;
    }

    @Override
    public void setPKUser(UUID PKUser) {
        this.PKUser = PKUser;
    }

    @Override
    public UUID getPKCompany() {
        return PKCompany;
    }

    @Override
    public void setPKCompany(UUID PKCompany) {
        this.PKCompany = PKCompany;
    }

    @Override
    public int getStatus() {
        return Status;
    }

    @Override
    public void setStatus(int status) {
        Status = status;
    }

    @Override
    public UUID getPKCustomer() {
        return PKCustomer;
    }

    @Override
    public void setPKCustomer(UUID PKCustomer) {
        this.PKCustomer = PKCustomer;
    }

    @Override
    public UUID getPKUserOwner() {
        return PKUserOwner;
    }

    @Override
    public void setPKUserOwner(UUID PKUserOwner) {
        this.PKUserOwner = PKUserOwner;
    }

    public int getDeleteStatus() {
        return DeleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        DeleteStatus = deleteStatus;
    }

    @Override
    public String getDemandNumber() {
        return DemandNumber;
    }

    @Override
    public void setDemandNumber(String demandNumber) {
        DemandNumber = demandNumber;
    }

    @Override
    public int getDemandState() {
        return DemandState;
    }

    @Override
    public void setDemandState(int demandState) {
        DemandState = demandState;
    }

    @Override
    public int getModifier() {
        return Modifier;
    }

    @Override
    public void setModifier(int modifier) {
        Modifier = modifier;
    }

    @Override
    public String getLastTrackingTime() {
        return LastTrackingTime;
    }

    @Override
    public void setLastTrackingTime(String lastTrackingTime) {
        LastTrackingTime = lastTrackingTime;
    }

    @Override
    public int getBusinessSource() {
        return BusinessSource;
    }

    @Override
    public void setBusinessSource(int businessSource) {
        BusinessSource = businessSource;
    }

    @Override
    public String getLastTrackingTimeOwner() {
        return LastTrackingTimeOwner;
    }

    /**
     * This interface setter for the generic demand id writes PKCompanyDemandSecond, so it and
     * setPKCompanyDemandSecond change the same field.
     */
    @Override
    public void setPKCompanyDemand(UUID PKCompanyDemand) {
        this.PKCompanyDemandSecond = PKCompanyDemand;
    }

    /**
     * Writes PKHouseDemandSecond, the same field that setPKHouseDemandSecond changes.
     */
    @Override
    public void setPKHouseDemand(UUID PKHouseDemand) {
        this.PKHouseDemandSecond = PKHouseDemand;
    }

    @Override
    public void setLastTrackingTimeOwner(String lastTrackingTimeOwner) {
        LastTrackingTimeOwner = lastTrackingTimeOwner;
    }

    @Override
    public int getIsOverdue() {
        return IsOverdue;
    }

    @Override
    public void setIsOverdue(int isOverdue) {
        IsOverdue = isOverdue;
    }

    /**
     * Returns the same field as getPKCompanyDemandSecond. For example, after
     * setPKCompanyDemand(id), both getters return id.
     */
    @Override
    public UUID getPKCompanyDemand() {
        return PKCompanyDemandSecond;
    }

    /**
     * Returns PKHouseDemandSecond, so it always agrees with getPKHouseDemandSecond.
     */
    @Override
    public UUID getPKHouseDemand() {
        return PKHouseDemandSecond;
    }

    @Override
    public int getTopStatus() {
        return TopStatus;
    }

    @Override
    public void setTopStatus(int topStatus) {
        TopStatus = topStatus;
    }

    @Override
    public int getVisitProgress() {
        return VisitProgress;
    }

    @Override
    public void setVisitProgress(int visitProgress) {
        VisitProgress = visitProgress;
    }

    @Override
    public String getTableName() {
        // A constant that is the same for every instance and independent of any field value.
        return "CompanyDemandSecond";
    }
}
