/*
 * A plain holder for one demand-tag row, filled by DemandTagsEntityDao either through the
 * five-argument constructor or through the setters. The DAO reads and writes only the first five
 * fields.
 */
package com.dalvedor.module.sdk.domain.entity;

public class DemandTagsEntity {

    public String pkDemandTag;
    public String pkCompany;
    public String demandTagName;
    public int sortValue;
    public int deleteStatus;
    /**
     * This field is not among the DAO's columns or constructor arguments. It is false on every
     * loaded object and is never stored.
     */
    public boolean checked;

    /**
     * Parameter order matches column ordinals 0 to 4 as read by DemandTagsEntityDao.readEntity.
     */
    public DemandTagsEntity(String pkDemandTag, String pkCompany, String demandTagName, int sortValue, int deleteStatus) {
        this.pkDemandTag = pkDemandTag;
        this.pkCompany = pkCompany;
        this.demandTagName = demandTagName;
        this.sortValue = sortValue;
        this.deleteStatus = deleteStatus;
    }

    /**
     * Leaves the fields at their defaults: null strings, zero ints and false.
     */
    public DemandTagsEntity() {
    }

    public String getPkDemandTag() {
        return pkDemandTag;
    }

    public void setPkDemandTag(String pkDemandTag) {
        this.pkDemandTag = pkDemandTag;
    }

    public String getPkCompany() {
        return pkCompany;
    }

    public void setPkCompany(String pkCompany) {
        this.pkCompany = pkCompany;
    }

    public String getDemandTagName() {
        return demandTagName;
    }

    public void setDemandTagName(String demandTagName) {
        this.demandTagName = demandTagName;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }
}
