/*
 * Plain holder for one row that links a user to a company group: three string identifiers and an
 * integer delete status. CompanyGroupUsersEntityDao fills it through the four-argument constructor
 * or the setters and reads it through the getters.
 */
package com.dalvedor.module.sdk.domain.entity;

public class CompanyGroupUsersEntity {
    public String pkCompanyGroupUser;
    public String pkCompanyGroup;
    public String pkUser;
    /**
     * A primitive, so it defaults to 0 and can never be null.
     */
    public int deleteStatus;

    /**
     * The parameter order must match the DAO's column order, because readEntity passes cursor
     * values positionally.
     */
    public CompanyGroupUsersEntity(String pkCompanyGroupUser, String pkCompanyGroup, String pkUser, int deleteStatus) {
        this.pkCompanyGroupUser = pkCompanyGroupUser;
        this.pkCompanyGroup = pkCompanyGroup;
        this.pkUser = pkUser;
        this.deleteStatus = deleteStatus;
    }

    public CompanyGroupUsersEntity() {
    }

    public String getPkCompanyGroupUser() {
        return pkCompanyGroupUser;
    }

    public void setPkCompanyGroupUser(String pkCompanyGroupUser) {
        this.pkCompanyGroupUser = pkCompanyGroupUser;
    }

    public String getPkCompanyGroup() {
        return pkCompanyGroup;
    }

    public void setPkCompanyGroup(String pkCompanyGroup) {
        this.pkCompanyGroup = pkCompanyGroup;
    }

    public String getPkUser() {
        return pkUser;
    }

    public void setPkUser(String pkUser) {
        this.pkUser = pkUser;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }
}
