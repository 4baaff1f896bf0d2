/*
 * Holds one company group row: string identifiers for the group, its company, creator and
 * department, a name and description, a creation time kept as text, and an integer delete status.
 * It is filled through the eight-argument constructor, which follows the DAO's column order, or
 * through the setters. CompanyGroupsEntityDao uses pkCompanyGroup as the primary key.
 */
package com.dalvedor.module.sdk.domain.entity;

public class CompanyGroupsEntity extends BaseEntity {

    /**
     * Serves as the table's primary key; the DAO treats a null value here as an entity with no
     * key.
     */
    public String pkCompanyGroup;
    public String Name;
    public String Description;
    public String pkCompany;
    public String pkCreator;
    /**
     * Stored as the given text; nothing in this class parses or checks its format.
     */
    public String createTime;

    public String pkCompanyDepartment;
    /**
     * A primitive, so it is 0 unless set and never null.
     */
    public int deleteStatus;

    /**
     * The argument order must match the DAO's column order, because readEntity passes cursor
     * values positionally.
     */
    public CompanyGroupsEntity(String pkCompanyGroup, String name, String description, String pkCompany, String pkCreator
            , String createTime, String pkCompanyDepartment, int deleteStatus) {
        this.pkCompanyGroup = pkCompanyGroup;
        // The parameters are lowercase and the fields capitalized, so no this is needed to reach
        // Name and Description.
        Name = name;
        Description = description;
        this.pkCompany = pkCompany;
        this.pkCreator = pkCreator;
        this.createTime = createTime;
        this.pkCompanyDepartment = pkCompanyDepartment;
        this.deleteStatus = deleteStatus;
    }

    public CompanyGroupsEntity() {
    }

    public String getPkCompanyGroup() {
        return pkCompanyGroup;
    }

    public void setPkCompanyGroup(String pkCompanyGroup) {
        this.pkCompanyGroup = pkCompanyGroup;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPkCompanyDepartment() {
        return pkCompanyDepartment;
    }

    public void setPkCompanyDepartment(String PkCompanyDepartment) {
        this.pkCompanyDepartment = PkCompanyDepartment;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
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
}
