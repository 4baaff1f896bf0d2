/*
 * Holds one company department as data, which CompanyDepartmentsEntityDao reads and writes through
 * its getters, setters and all-fields constructor. Equality and hashing use only
 * pkCompanyDepartment, pkDepartmentManager, pkCompany and departmentName, so address and
 * deleteStatus never affect them.
 */
package com.dalvedor.module.sdk.domain.entity;

import java.util.Objects;

public class CompanyDepartmentsEntity extends BaseEntity{
    private static final long serialVersionUID = 8516845200229911253L;
    
    /**
     * Acts as the DAO's key; it must be non-null for an insert to succeed, because its column is
     * PRIMARY KEY NOT NULL.
     */
    public String pkCompanyDepartment;
    
    public String pkDepartmentManager;// 部门负责人主键
    
    public String pkCompany;// 单位主键
    
    public String departmentName;// 部门名称
    
    public String address;// 地址
    
    public int deleteStatus;// 删除状态

    /**
     * Parameter order matches the DAO's column order, so readEntity passes columns 0 to 5 straight
     * into these arguments.
     */
    public CompanyDepartmentsEntity(String pkCompanyDepartment, String pkDepartmentManager, String pkCompany, String departmentName, String address,
        int deleteStatus) {
        super();
        this.pkCompanyDepartment = pkCompanyDepartment;
        this.pkDepartmentManager = pkDepartmentManager;
        this.pkCompany = pkCompany;
        this.departmentName = departmentName;
        this.address = address;
        this.deleteStatus = deleteStatus;
    }

    public CompanyDepartmentsEntity() {
        super();
    }
    
    /**
     * Two departments with the same four identifier and name fields are equal even when their
     * address or deleteStatus differ; the getClass check means an instance of a subclass never
     * equals an instance of this class.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        CompanyDepartmentsEntity that = (CompanyDepartmentsEntity) obj;
        if (!Objects.equals(this.pkCompanyDepartment, that.pkCompanyDepartment)) {
            return false;
        }
        if (!Objects.equals(this.pkDepartmentManager, that.pkDepartmentManager)) {
            return false;
        }
        if (!Objects.equals(this.pkCompany, that.pkCompany)) {
            return false;
        }
        if (!Objects.equals(this.departmentName, that.departmentName)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes exactly the four fields that equals compares, so equal objects always get equal hash
     * codes, as hash-based collections require; null fields are accepted.
     */
    @Override
    public int hashCode() {
        return Objects.hash(pkCompanyDepartment, pkDepartmentManager, pkCompany, departmentName);
    }
    
    public String getPkCompanyDepartment() {
        return pkCompanyDepartment;
    }
    
    public void setPkCompanyDepartment(String pkCompanyDepartment) {
        this.pkCompanyDepartment = pkCompanyDepartment;
    }
    
    public String getPkDepartmentManager() {
        return pkDepartmentManager;
    }
    
    public void setPkDepartmentManager(String pkDepartmentManager) {
        this.pkDepartmentManager = pkDepartmentManager;
    }
    
    public String getPkCompany() {
        return pkCompany;
    }
    
    public void setPkCompany(String pkCompany) {
        this.pkCompany = pkCompany;
    }
    
    public String getDepartmentName() {
        return departmentName;
    }
    
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
    
    public String getAddress() {
        return address;
    }
    
    public void setAddress(String address) {
        this.address = address;
    }
    
    public int getDeleteStatus() {
        return deleteStatus;
    }
    
    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }
    
}
