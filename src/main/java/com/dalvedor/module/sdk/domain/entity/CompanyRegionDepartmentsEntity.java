package com.dalvedor.module.sdk.domain.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Property;

/**
 * 片区对应部门
 */
@Entity(nameInDb = "CompanyRegionDepartments")
public class CompanyRegionDepartmentsEntity {

    @Property(nameInDb = "PKCompanyRegionDepartment")
    public String pkCompanyRegionDepartment;

    @Property(nameInDb = "PKCompanyRegion")
    public String pkCompanyRegion;

    @Property(nameInDb = "PKCompanyDepartment")
    public String pkCompanyDepartment;

    @Property(nameInDb = "PKCompany")
    public String pkCompany;

    @Property(nameInDb = "DeleteStatus")
    public int deleteStatus;


    @Generated(hash = 796218171)
    public CompanyRegionDepartmentsEntity(String pkCompanyRegionDepartment,
            String pkCompanyRegion, String pkCompanyDepartment, String pkCompany,
            int deleteStatus) {
        this.pkCompanyRegionDepartment = pkCompanyRegionDepartment;
        this.pkCompanyRegion = pkCompanyRegion;
        this.pkCompanyDepartment = pkCompanyDepartment;
        this.pkCompany = pkCompany;
        this.deleteStatus = deleteStatus;
    }

    @Generated(hash = 104979579)
    public CompanyRegionDepartmentsEntity() {
    }


    public String getPkCompanyRegionDepartment() {
        return this.pkCompanyRegionDepartment;
    }

    public void setPkCompanyRegionDepartment(String pkCompanyRegionDepartment) {
        this.pkCompanyRegionDepartment = pkCompanyRegionDepartment;
    }

    public String getPkCompanyRegion() {
        return this.pkCompanyRegion;
    }

    public void setPkCompanyRegion(String pkCompanyRegion) {
        this.pkCompanyRegion = pkCompanyRegion;
    }

    public String getPkCompanyDepartment() {
        return this.pkCompanyDepartment;
    }

    public void setPkCompanyDepartment(String pkCompanyDepartment) {
        this.pkCompanyDepartment = pkCompanyDepartment;
    }

    public String getPkCompany() {
        return this.pkCompany;
    }

    public void setPkCompany(String pkCompany) {
        this.pkCompany = pkCompany;
    }

    public int getDeleteStatus() {
        return this.deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

}
