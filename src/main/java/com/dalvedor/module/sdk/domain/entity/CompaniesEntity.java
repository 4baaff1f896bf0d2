/*
 * Holds one company record as public fields with matching getters and setters, and is the row type
 * that CompaniesEntityDao maps to the Companies table. The DAO builds instances through the
 * 17-argument constructor when it reads a cursor, and it reads them back through the getters when
 * it binds an insert or update. For that reason the order of the fields, the constructor
 * parameters and the columns stays the same, from pkCompany (column 0) to houseCorrectionSetting
 * (column 16). A null String field is stored as SQL NULL, and an int field is always written, as 0
 * if it was never set.
 */
package com.dalvedor.module.sdk.domain.entity;

public class CompaniesEntity extends BaseEntity {
    /**
     * Java serialization compares this number with the one in stored data. Keep it while the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = -7835912525280749008L;

    /** 主键 */
    public String pkCompany;
    public String company;
    /**
     * Stored in an INTEGER NOT NULL column, like deleteStatus, compID, scoreEnable and
     * salaryBacktrack. These five ints are always written and never come back as null.
     */
    public int companyCommunitiesStatus;
    /** 城市id */
    public String pkCity;
    public int deleteStatus;
    /**
     * An integer identifier separate from pkCompany. Only pkCompany is the DAO key and CompID has
     * no UNIQUE constraint, so two rows may share a compID.
     */
    public int compID;

    /**
     * These settings and field-list strings go into nullable TEXT columns exactly as they are.
     * Nothing in this class parses them, so their format is set only by the code that fills them.
     */
    public String contractSettings;
    public String contractRequiredFields;
    public String houseCustomFields;
    public String houseRequiredFields;

    public String commonSetting;

    /** 集团简称 */
    public String shortName;
    /** 集团 logo 地址 */
    public String logoUrl;

    public int scoreEnable;

    public int salaryBacktrack;

    public String topSetting;

    public String houseCorrectionSetting;

    /**
     * The argument order must match CompaniesEntityDao.readEntity, which passes cursor columns
     * offset+0 through offset+16 by position. Swapping two parameters of the same type would still
     * compile but would put values into the wrong fields.
     */
    public CompaniesEntity(String pkCompany, String company, int companyCommunitiesStatus,
            String pkCity, int deleteStatus, int compID, String contractSettings,
            String contractRequiredFields, String houseCustomFields, String houseRequiredFields,
            String commonSetting, String shortName, String logoUrl, int scoreEnable,
            int salaryBacktrack, String topSetting, String houseCorrectionSetting) {
        this.pkCompany = pkCompany;
        this.company = company;
        this.companyCommunitiesStatus = companyCommunitiesStatus;
        this.pkCity = pkCity;
        this.deleteStatus = deleteStatus;
        this.compID = compID;
        this.contractSettings = contractSettings;
        this.contractRequiredFields = contractRequiredFields;
        this.houseCustomFields = houseCustomFields;
        this.houseRequiredFields = houseRequiredFields;
        this.commonSetting = commonSetting;
        this.shortName = shortName;
        this.logoUrl = logoUrl;
        this.scoreEnable = scoreEnable;
        this.salaryBacktrack = salaryBacktrack;
        this.topSetting = topSetting;
        this.houseCorrectionSetting = houseCorrectionSetting;
    }
    /**
     * Leaves every String null and every int 0 until setters, or the DAO's in-place readEntity,
     * fill the instance.
     */
    public CompaniesEntity() {
    }

    /**
     * The DAO works only through these accessors. bindValues reads fields through the getters and
     * the in-place readEntity writes them through the setters, so any logic added here runs on
     * every save and every reload.
     */
    public String getPkCompany() {
        return pkCompany;
    }

    public void setPkCompany(String pkCompany) {
        this.pkCompany = pkCompany;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getCompanyCommunitiesStatus() {
        return companyCommunitiesStatus;
    }

    public void setCompanyCommunitiesStatus(int companyCommunitiesStatus) {
        this.companyCommunitiesStatus = companyCommunitiesStatus;
    }

    public String getPkCity() {
        return pkCity;
    }

    public void setPkCity(String pkCity) {
        this.pkCity = pkCity;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public int getCompID() {
        return compID;
    }

    public void setCompID(int compID) {
        this.compID = compID;
    }

    public String getContractSettings() {
        return contractSettings;
    }

    public void setContractSettings(String contractSettings) {
        this.contractSettings = contractSettings;
    }

    public String getHouseCustomFields() {
        return houseCustomFields;
    }

    public void setHouseCustomFields(String houseCustomFields) {
        this.houseCustomFields = houseCustomFields;
    }

    public String getHouseRequiredFields() { return houseRequiredFields; }

    public void setHouseRequiredFields(String houseRequiredFields) { this.houseRequiredFields = houseRequiredFields;}

    public String getCommonSetting() { return commonSetting; }

    public void setCommonSetting(String commonSetting) { this.commonSetting = commonSetting; }

    public String getShortName() { return shortName; }

    public void setShortName(String shortName) { this.shortName = shortName; }

    public String getLogoUrl() { return logoUrl; }

    public void setLogoUrl(String logoUrl) { this.logoUrl = logoUrl; }

    public int getScoreEnable() {
        return scoreEnable;
    }

    public void setScoreEnable(int scoreEnable) {
        this.scoreEnable = scoreEnable;
    }

    public int getSalaryBacktrack() {
        return salaryBacktrack;
    }

    public void setSalaryBacktrack(int salaryBacktrack) {
        this.salaryBacktrack = salaryBacktrack;
    }

    /**
     * This accessor is declared after the score and salary ones, but the DAO still binds it at
     * statement index 8 and reads it from cursor offset 7.
     */
    public String getContractRequiredFields() {
        return contractRequiredFields;
    }

    public void setContractRequiredFields(String contractRequiredFields) {
        this.contractRequiredFields = contractRequiredFields;
    }

    public String getTopSetting() { return topSetting; }

    public void setTopSetting(String topSetting) { this.topSetting = topSetting; }

    public String getHouseCorrectionSetting() { return houseCorrectionSetting; }

    public void setHouseCorrectionSetting(String houseCorrectionSetting) { this.houseCorrectionSetting = houseCorrectionSetting; }
}
