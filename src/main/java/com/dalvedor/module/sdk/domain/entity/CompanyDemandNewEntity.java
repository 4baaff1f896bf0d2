/*
 * Data holder for one demand record that extends BaseEntity and implements ICompanyDemand, so code
 * working through that interface can read and write it without knowing the concrete type. The
 * interface's generic PKCompanyDemand and PKHouseDemand accessors are mapped onto the
 * PKCompanyDemandNew and PKHouseDemandNew fields, so the two sets of names read and write the same
 * state. getTableName reports the fixed name CompanyDemandNew for every instance.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.domain.model.ICompanyDemand;

import java.util.UUID;

/**
 * 客源数据
 */
public class CompanyDemandNewEntity extends BaseEntity implements ICompanyDemand {

    /**
     * Java serialization compares this value with the one stored in a serialized form; changing it
     * makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -2439798858856776260L;
    /**
     * UUID references default to null; nothing here requires them to be set before use.
     */
    public UUID PKCompanyDemandNew;
    public UUID PKHouseDemandNew;
    /**
     * Int codes default to 0 and are stored unchecked; no range is enforced by this class.
     */
    public int PayType;
    public UUID PKUser;
    public UUID PKCompany;
    public int Status;
    public UUID PKCustomer;
    public UUID PKUserOwner;
    public int DeleteStatus;
    public String DemandNumber;
    public int DemandState;
    public int Modifier;
    /**
     * Tracking times are kept as strings and never parsed here, so their format is whatever the
     * caller supplies.
     */
    public String LastTrackingTime;
    public int BusinessSource;
    public String LastTrackingTimeOwner;
    public int IsOverdue;
    public int TopStatus;
    public int VisitProgress;

    public CompanyDemandNewEntity() {
    }

    /**
     * Shorter form without VisitProgress, which therefore stays at its default of 0.
     */
    public CompanyDemandNewEntity(UUID PKCompanyDemandNew, UUID PKHouseDemandNew, int PayType, UUID PKUser, UUID PKCompany, int status, UUID PKCustomer, UUID PKUserOwner, int DeleteStatus, String DemandNumber, int DemandState, int Modifier, String LastTrackingTime, int BusinessSource, String LastTrackingTimeOwner, int IsOverdue, int TopStatus) {
        this.PKCompanyDemandNew = PKCompanyDemandNew;
        this.PKHouseDemandNew = PKHouseDemandNew;
        this.PayType = PayType;
        this.PKUser = PKUser;
        this.PKCompany = PKCompany;
        // The parameter is lower-case status, so the field is assigned without this.
        Status = status;
        this.PKCustomer = PKCustomer;
        this.PKUserOwner = PKUserOwner;
        this.DeleteStatus = DeleteStatus;
        this.DemandNumber = DemandNumber;
        this.DemandState = DemandState;
        this.Modifier = Modifier;
        this.LastTrackingTime = LastTrackingTime;
        this.BusinessSource = BusinessSource;
        this.LastTrackingTimeOwner = LastTrackingTimeOwner;
        this.IsOverdue = IsOverdue;
        this.TopStatus = TopStatus;
    }

    /**
     * Full form; identical to the one above except that VisitProgress is also set.
     */
    public CompanyDemandNewEntity(UUID PKCompanyDemandNew, UUID PKHouseDemandNew, int PayType, UUID PKUser, UUID PKCompany, int status, UUID PKCustomer, UUID PKUserOwner, int DeleteStatus, String DemandNumber, int DemandState, int Modifier, String LastTrackingTime, int BusinessSource, String LastTrackingTimeOwner, int IsOverdue, int TopStatus, int VisitProgress) {
        this.PKCompanyDemandNew = PKCompanyDemandNew;
        this.PKHouseDemandNew = PKHouseDemandNew;
        this.PayType = PayType;
        this.PKUser = PKUser;
        this.PKCompany = PKCompany;
        Status = status;
        this.PKCustomer = PKCustomer;
        this.PKUserOwner = PKUserOwner;
        this.DeleteStatus = DeleteStatus;
        this.DemandNumber = DemandNumber;
        this.DemandState = DemandState;
        this.Modifier = Modifier;
        this.LastTrackingTime = LastTrackingTime;
        this.BusinessSource = BusinessSource;
        this.LastTrackingTimeOwner = LastTrackingTimeOwner;
        this.IsOverdue = IsOverdue;
        this.TopStatus = TopStatus;
        this.VisitProgress = VisitProgress;
    }

    /**
     * Reads the same field that getPKCompanyDemand returns through the interface.
     */
    public UUID getPKCompanyDemandNew() {
        return PKCompanyDemandNew;
    }

    public void setPKCompanyDemandNew(UUID PKCompanyDemandNew) {
        this.PKCompanyDemandNew = PKCompanyDemandNew;
    }

    public UUID getPKHouseDemandNew() {
        return PKHouseDemandNew;
    }

    public void setPKHouseDemandNew(UUID PKHouseDemandNew) {
        this.PKHouseDemandNew = PKHouseDemandNew;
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

    @Override
    public void setPKCompanyDemand(UUID pKCompanyDemand) {
        // Interface setter that writes PKCompanyDemandNew, so a value set under the generic name
        // is visible through getPKCompanyDemandNew.
        PKCompanyDemandNew = pKCompanyDemand;
    }

    @Override
    public void setPKHouseDemand(UUID pKHouseDemand) {
        // Likewise writes PKHouseDemandNew, the field also read by getPKHouseDemand and
        // getPKHouseDemandNew.
        PKHouseDemandNew = pKHouseDemand;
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

    @Override
    public UUID getPKCompanyDemand() {
        return PKCompanyDemandNew;
    }

    @Override
    public UUID getPKHouseDemand() {
        return PKHouseDemandNew;
    }

    @Override
    public int getTopStatus() {
        return TopStatus;
    }

    @Override
    public void setTopStatus(int topStatus) {
        this.TopStatus = topStatus;
    }

    @Override
    public int getVisitProgress() {
        return VisitProgress;
    }

    @Override
    public void setVisitProgress(int VisitProgress) {
        this.VisitProgress = VisitProgress;
    }

    @Override
    public String getTableName() {
        // Returns a constant that does not depend on any field, so every instance reports the same
        // table name.
        return "CompanyDemandNew";
    }

}
