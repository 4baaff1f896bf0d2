/*
 * Describes a company's copy of a house demand. It links the demand, customer, owner user, user
 * and company by key, and carries status codes, tracking times and a demand number, all readable
 * and writable. It extends Serializable, so implementations need serializable fields.
 */
package com.dalvedor.module.sdk.domain.model;

import java.io.Serializable;
import java.util.UUID;

public interface ICompanyDemand extends Serializable {

    UUID getPKCompanyDemand();

    UUID getPKHouseDemand();

    UUID getPKCustomer();

    UUID getPKUserOwner();

    UUID getPKUser();

    UUID getPKCompany();

    int getVisitProgress();

    int getStatus();

    int getBusinessSource();

    String getTableName();

    String getLastTrackingTimeOwner();

    String getDemandNumber();

    String getLastTrackingTime();

    int getModifier();

    int getTopStatus();

    int getDemandState();

    int getIsOverdue();

    void setPKCompanyDemand(UUID PKCompanyDemand);

    void setPKHouseDemand(UUID PKHouseDemand);

    void setPKCustomer(UUID PKCustomer);

    void setPKUserOwner(UUID PKUserOwner);

    void setPKUser(UUID PKUser);

    void setPKCompany(UUID PKCompany);

    void setVisitProgress(int VisitProgress);

    void setStatus(int Status);

    void setBusinessSource(int BusinessSource);

    void setLastTrackingTimeOwner(String LastTrackingTimeOwner);

    void setDemandNumber(String DemandNumber);

    void setModifier(int Modifier);

    void setLastTrackingTime(String LastTrackingTime);

    void setTopStatus(int TopStatus);

    void setDemandState(int DemandState);

    void setIsOverdue(int IsOverdue);

    /**
     * Maps a house-rent code to a table name: 0 gives CompanyDemandRent and 1 gives
     * CompanyDemandSecond. Every other value, such as 2 or -1, falls through to CompanyDemandNew.
     */
    static String getTableName(int houseRentId) {
        switch (houseRentId) {
            case 0:
                return "CompanyDemandRent";
            case 1:
                return "CompanyDemandSecond";
            default:
                return "CompanyDemandNew";
        }
    }

}
