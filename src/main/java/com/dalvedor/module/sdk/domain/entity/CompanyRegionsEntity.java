/*
 * Describes one region belonging to a company as public fields with getters and setters, keyed by
 * pkCompanyRegion and linked to a company and a creator through string keys.
 */
package com.dalvedor.module.sdk.domain.entity;

public class CompanyRegionsEntity extends BaseEntity {

    public String pkCompanyRegion;
    public String name;
    public String description;
    public String pkCompany;
    public String pkCreator;
    /**
     * Kept as a string, so no date parsing or validation happens here and any text is accepted.
     */
    public String createTime;
    /**
     * An int whose values this class does not interpret; the no-argument constructor leaves it at
     * zero.
     */
    public int deleteStatus;

    /**
     * Seven positional arguments in field order; most are strings, so only the caller keeps them
     * in the right order.
     */
    public CompanyRegionsEntity(String pkCompanyRegion, String name, String description, String pkCompany, String pkCreator, String createTime, int deleteStatus) {
        this.pkCompanyRegion = pkCompanyRegion;
        this.name = name;
        this.description = description;
        this.pkCompany = pkCompany;
        this.pkCreator = pkCreator;
        this.createTime = createTime;
        this.deleteStatus = deleteStatus;
    }

    public CompanyRegionsEntity() {
    }

    public String getPkCompanyRegion() {
        return pkCompanyRegion;
    }

    public void setPkCompanyRegion(String pkCompanyRegion) {
        this.pkCompanyRegion = pkCompanyRegion;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPkCompany() {
        return pkCompany;
    }

    public void setPkCompany(String pkCompany) {
        this.pkCompany = pkCompany;
    }

    public String getPkCreator() {
        return pkCreator;
    }

    public void setPkCreator(String pkCreator) {
        this.pkCreator = pkCreator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }
}
