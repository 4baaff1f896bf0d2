/*
 * Holds one company's certification submission as a greenDAO entity stored in the
 * CertificationData table, with one text column per field and the company string as primary key.
 * CertificationDataEntityDao builds instances from rows through the ten-argument constructor. It
 * writes them back and refreshes them through the getters and setters. So the constructor's
 * parameter order must match the DAO's column ordinals 0 to 9.
 */
package com.dalvedor.module.sdk.domain.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.Property;

@Entity(nameInDb = "CertificationData")
public class CertificationDataEntity extends BaseEntity {
    /**
     * The key is a string the caller supplies rather than a generated row id, so it has to be set
     * before insert. The table declares it NOT NULL, and the DAO reads it back unchanged after
     * insertion.
     */
    @Id(autoincrement = false)
    @Property(nameInDb = "PKCompany")
    public String pkCompany;
    @Property(nameInDb = "CertifyCellphone")
    public String certifyCellphone;
    @Property(nameInDb = "LegalPersonName")
    public String legalPersonName;
    @Property(nameInDb = "LegalPersonIDNumber")
    public String legalPersonIDNumber;
    /**
     * The two ID card fields and the license image field hold path strings only; this class opens
     * no files.
     */
    @Property(nameInDb = "IDCardFrontImagePath")
    public String idCardFrontImagePath;
    @Property(nameInDb = "IDCardReverseImagePath")
    public String idCardReverseImagePath;
    @Property(nameInDb = "RegisterCompanyName")
    public String registerCompanyName;
    @Property(nameInDb = "BusinessLicenseName")
    public String businessLicenseName;
    @Property(nameInDb = "SocialCreditCode")
    public String socialCreditCode;
    @Property(nameInDb = "BusinessLicenseImagePath")
    public String businessLicenseImagePath;

    @Keep
    public CertificationDataEntity(String pkCompany, String certifyCellphone, String legalPersonName, String legalPersonIDNumber, String idCardFrontImagePath, String idCardReverseImagePath, String registerCompanyName, String businessLicenseName, String socialCreditCode, String businessLicenseImagePath) {
        this.pkCompany = pkCompany;
        this.certifyCellphone = certifyCellphone;
        this.legalPersonName = legalPersonName;
        this.legalPersonIDNumber = legalPersonIDNumber;
        this.idCardFrontImagePath = idCardFrontImagePath;
        this.idCardReverseImagePath = idCardReverseImagePath;
        this.registerCompanyName = registerCompanyName;
        this.businessLicenseName = businessLicenseName;
        this.socialCreditCode = socialCreditCode;
        this.businessLicenseImagePath = businessLicenseImagePath;
    }

    /**
     * Every field starts null here, so an instance built this way has no key until setPkCompany is
     * called.
     */
    @Keep
    public CertificationDataEntity() {
    }

    /**
     * The DAO's bindValues and readEntity call these accessors, so renaming one means changing the
     * DAO as well.
     */
    public String getPkCompany() {
        return this.pkCompany;
    }

    public void setPkCompany(String pkCompany) {
        this.pkCompany = pkCompany;
    }

    public String getCertifyCellphone() {
        return this.certifyCellphone;
    }

    public void setCertifyCellphone(String certifyCellphone) {
        this.certifyCellphone = certifyCellphone;
    }

    public String getLegalPersonName() {
        return this.legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getLegalPersonIDNumber() {
        return this.legalPersonIDNumber;
    }

    public void setLegalPersonIDNumber(String legalPersonIDNumber) {
        this.legalPersonIDNumber = legalPersonIDNumber;
    }

    public String getIdCardFrontImagePath() {
        return this.idCardFrontImagePath;
    }

    public void setIdCardFrontImagePath(String idCardFrontImagePath) {
        this.idCardFrontImagePath = idCardFrontImagePath;
    }

    public String getIdCardReverseImagePath() {
        return this.idCardReverseImagePath;
    }

    public void setIdCardReverseImagePath(String idCardReverseImagePath) {
        this.idCardReverseImagePath = idCardReverseImagePath;
    }

    public String getRegisterCompanyName() {
        return this.registerCompanyName;
    }

    public void setRegisterCompanyName(String registerCompanyName) {
        this.registerCompanyName = registerCompanyName;
    }

    public String getBusinessLicenseName() {
        return this.businessLicenseName;
    }

    public void setBusinessLicenseName(String businessLicenseName) {
        this.businessLicenseName = businessLicenseName;
    }

    public String getSocialCreditCode() {
        return this.socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getBusinessLicenseImagePath() {
        return this.businessLicenseImagePath;
    }

    public void setBusinessLicenseImagePath(String businessLicenseImagePath) {
        this.businessLicenseImagePath = businessLicenseImagePath;
    }
}
