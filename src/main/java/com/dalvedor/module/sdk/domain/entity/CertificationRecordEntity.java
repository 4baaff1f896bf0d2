/*
 * Holds one company's certification record as a greenDAO entity in the CertificationRecord table.
 * It stores a user key, two integer codes for type and status, three time strings and a
 * description. The accessors are plain field reads and writes, and the eight-argument constructor
 * sets every field in declaration order.
 */
package com.dalvedor.module.sdk.domain.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.Property;

@Entity(nameInDb = "CertificationRecord")
public class CertificationRecordEntity extends BaseEntity {
    /**
     * As in the other certification tables, the key is a company string chosen by the caller, not
     * an autoincremented id.
     */
    @Id(autoincrement = false)
    @Property(nameInDb = "PKCompany")
    public String pkCompany;
    @Property(nameInDb = "PKUser")
    public String pkUser;
    /**
     * Both codes are primitive ints, so a NULL column cannot be represented. An instance from the
     * no-argument constructor starts at 0 for both type and status.
     */
    @Property(nameInDb = "CertifyType")
    public int certifyType;
    @Property(nameInDb = "CertifyStatus")
    public int certifyStatus;
    /**
     * The three times are kept as strings; this class applies no format or ordering to them.
     */
    @Property(nameInDb = "UpdateTime")
    public String updateTime;
    @Property(nameInDb = "LastSubmitTime")
    public String lastSubmitTime;
    @Property(nameInDb = "ApproveTime")
    public String approveTime;
    @Property(nameInDb = "DealDescription")
    public String dealDescription;
    
    @Keep
    public CertificationRecordEntity(String pkCompany, String pkUser, int certifyType, int certifyStatus, String updateTime, String lastSubmitTime, String approveTime, String dealDescription) {
        this.pkCompany = pkCompany;
        this.pkUser = pkUser;
        this.certifyType = certifyType;
        this.certifyStatus = certifyStatus;
        this.updateTime = updateTime;
        this.lastSubmitTime = lastSubmitTime;
        this.approveTime = approveTime;
        this.dealDescription = dealDescription;
    }

    @Keep
    public CertificationRecordEntity() {
    }

    public String getPkCompany() {
        return this.pkCompany;
    }

    public void setPkCompany(String pkCompany) {
        this.pkCompany = pkCompany;
    }

    public String getPkUser() {
        return this.pkUser;
    }

    public void setPkUser(String pkUser) {
        this.pkUser = pkUser;
    }

    public int getCertifyType() {
        return this.certifyType;
    }

    public void setCertifyType(int certifyType) {
        this.certifyType = certifyType;
    }

    public int getCertifyStatus() {
        return this.certifyStatus;
    }

    public void setCertifyStatus(int certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLastSubmitTime() {
        return this.lastSubmitTime;
    }

    public void setLastSubmitTime(String lastSubmitTime) {
        this.lastSubmitTime = lastSubmitTime;
    }

    public String getApproveTime() {
        return this.approveTime;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public String getDealDescription() {
        return this.dealDescription;
    }

    public void setDealDescription(String dealDescription) {
        this.dealDescription = dealDescription;
    }
}
