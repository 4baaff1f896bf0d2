/*
 * Holds one company demand record as public fields with matching getters and setters, and also
 * exposes it through ICompanyDemand under generic names. The interface methods
 * getPKCompanyDemand/setPKCompanyDemand and getPKHouseDemand/setPKHouseDemand read and write the
 * PKCompanyDemandRent and PKHouseDemandRent fields. As a result, callers using the interface and
 * callers using the specific accessors see the same values. getTableName reports one fixed name
 * for every instance.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.domain.model.ICompanyDemand;

import java.util.UUID;

/**
 * Entity mapped to table "CompanyDemandRent".
 */
public class CompanyDemandRentEntity extends BaseEntity implements ICompanyDemand{

	private static final long serialVersionUID = 5628815542672986292L;
	/**
	 * The fields are public, so they can be written directly or through setters; both paths change
	 * the same state. No setter validates, copies or rejects its argument, so null UUIDs and
	 * strings are stored as given.
	 */
	public UUID PKCompanyDemandRent;
    public UUID PKHouseDemandRent;
    public UUID PKUser;
    public UUID PKCompany;
    /**
     * The int fields start at 0 when neither a constructor nor a setter assigns them.
     */
    public int Status;
    public UUID PKCustomer;
    public UUID PKUserOwner;
    public int DeleteStatus;
    public String DemandNumber;
    public int DemandState;
    public int Modifier;
    public String LastTrackingTime;
    public int BusinessSource;
    public String LastTrackingTimeOwner;
    public int IsOverdue;
    public int TopStatus;
      
    public int VisitProgress;

    /**
     * Leaves every UUID and String field null and every int field 0, for callers that fill in the
     * fields afterwards.
     */
    public CompanyDemandRentEntity() {
    }

    /**
     * Assigns every field except VisitProgress, which stays 0; use the longer constructor when a
     * visit progress value must be set.
     */
    public CompanyDemandRentEntity(UUID PKCompanyDemandRent, UUID PKHouseDemandRent, UUID PKUser, UUID PKCompany, int Status, UUID PKCustomer, UUID PKUserOwner, int DeleteStatus, String DemandNumber, int DemandState, int Modifier, String LastTrackingTime, int BusinessSource, String LastTrackingTimeOwner, int IsOverdue, int TopStatus) {
        this.PKCompanyDemandRent = PKCompanyDemandRent;
        this.PKHouseDemandRent = PKHouseDemandRent;
        this.PKUser = PKUser;
        this.PKCompany = PKCompany;
        this.Status = Status;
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
     * Assigns all seventeen fields, taking the parameters in the same order as the field
     * declarations.
     */
    public CompanyDemandRentEntity(UUID PKCompanyDemandRent, UUID PKHouseDemandRent, UUID PKUser, UUID PKCompany, int Status, UUID PKCustomer, UUID PKUserOwner, int DeleteStatus, String DemandNumber, int DemandState, int Modifier, String LastTrackingTime, int BusinessSource, String LastTrackingTimeOwner, int IsOverdue, int TopStatus,
            int VisitProgress) {
        this.PKCompanyDemandRent = PKCompanyDemandRent;
        this.PKHouseDemandRent = PKHouseDemandRent;
        this.PKUser = PKUser;
        this.PKCompany = PKCompany;
        this.Status = Status;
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

   
	public UUID getPKCompanyDemandRent() {
        return PKCompanyDemandRent;
    }

    public void setPKCompanyDemandRent(UUID PKCompanyDemandRent) {
        this.PKCompanyDemandRent = PKCompanyDemandRent;
    }

    public UUID getPKHouseDemandRent() {
        return PKHouseDemandRent;
    }

    public void setPKHouseDemandRent(UUID PKHouseDemandRent) {
        this.PKHouseDemandRent = PKHouseDemandRent;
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
    public void setStatus(int Status) {
        this.Status = Status;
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

    public void setDeleteStatus(int DeleteStatus) {
        this.DeleteStatus = DeleteStatus;
    }

    @Override
    public String getDemandNumber() {
        return DemandNumber;
    }

    @Override
    public void setDemandNumber(String DemandNumber) {
        this.DemandNumber = DemandNumber;
    }

    @Override
    public int getDemandState() {
        return DemandState;
    }

    @Override
    public void setDemandState(int DemandState) {
        this.DemandState = DemandState;
    }

    @Override
    public int getModifier() {
        return Modifier;
    }

    @Override
    public void setModifier(int Modifier) {
        this.Modifier = Modifier;
    }

    @Override
    public String getLastTrackingTime() {
        return LastTrackingTime;
    }

    @Override
    public void setLastTrackingTime(String LastTrackingTime) {
        this.LastTrackingTime = LastTrackingTime;
    }

    @Override
    public int getBusinessSource() {
        return BusinessSource;
    }

    @Override
    public void setBusinessSource(int BusinessSource) {
        this.BusinessSource = BusinessSource;
    }

    @Override
    public String getLastTrackingTimeOwner() {
        return LastTrackingTimeOwner;
    }

	@Override
	public void setPKCompanyDemand(UUID PKCompanyDemand) {
		this.PKCompanyDemandRent=PKCompanyDemand;		
	}

	@Override
	public void setPKHouseDemand(UUID PKHouseDemand) {
		this.PKHouseDemandRent=PKHouseDemand;		
	}

    @Override
    public void setLastTrackingTimeOwner(String LastTrackingTimeOwner) {
        this.LastTrackingTimeOwner = LastTrackingTimeOwner;
    }

    @Override
    public int getIsOverdue() {
        return IsOverdue;
    }

    @Override
    public void setIsOverdue(int IsOverdue) {
        this.IsOverdue = IsOverdue;
    }

	@Override
	public String getTableName() {
		// Returns the same constant for every instance, independent of any field value.
		return "CompanyDemandRent";
	}

	@Override
	public UUID getPKCompanyDemand() {
		// Returns the specific PKCompanyDemandRent field under the interface's generic name.
		return PKCompanyDemandRent;
	}

	@Override
	public UUID getPKHouseDemand() {
		// Returns the specific PKHouseDemandRent field under the interface's generic name.
		return PKHouseDemandRent;
	}
	
	@Override
	public int getTopStatus() {
		return TopStatus;
	}

	@Override
	public void setTopStatus(int TopStatus) {
		this.TopStatus = TopStatus;
	}
    @Override
    public int getVisitProgress() {
        return VisitProgress;
    }

    @Override
    public void setVisitProgress(int VisitProgress) {
        this.VisitProgress = VisitProgress;
    }

}
