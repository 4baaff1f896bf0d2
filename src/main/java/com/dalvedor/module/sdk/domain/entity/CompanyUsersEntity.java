/*
 * Plain holder for one company-user record, read and written by CompanyUsersEntityDao; every field
 * is public and is also exposed through a getter and setter pair that do no checking.
 */
package com.dalvedor.module.sdk.domain.entity;

public class CompanyUsersEntity extends BaseEntity {
    /**
     * Fixed serialization id; if the class is serialized, changing this id makes instances
     * serialized earlier unreadable.
     */
    private static final long    serialVersionUID = -1580414212701426372L;


    /**
     * Parameter order matches the DAO's column order, which its readEntity relies on when it
     * passes cursor values by position.
     */
    public CompanyUsersEntity(String pkCompanyUser, String pkUser, String pkCompanyDepartment, String pkCompany, String startTime,
            int deleteStatus) {
        this.pkCompanyUser = pkCompanyUser;
        this.pkUser = pkUser;
        this.pkCompanyDepartment = pkCompanyDepartment;
        this.pkCompany = pkCompany;
        this.startTime = startTime;
        this.deleteStatus = deleteStatus;
    }

    /**
     * Leaves the strings null and deleteStatus 0 until the setters fill them.
     */
    public CompanyUsersEntity() {
    }

    //pk
    public String pkCompanyUser;
    
    //  所属用户
    public String pkUser;

    //  所属部门
    public String pkCompanyDepartment;

    //  所属公司
    public String pkCompany;

    //  成为员工的时间
    public String startTime;

    //  删除标识
    public int deleteStatus;

 

    public String getPkCompanyUser(){ 
        return pkCompanyUser;
    }
    
    public void setPkCompanyUser(String pkCompanyUser) {
       this.pkCompanyUser =pkCompanyUser;
    }

    public String getPkUser(){ 
        return pkUser;
    }
    
    public void setPkUser(String pkUser) {
       this.pkUser =pkUser;
    }

    public String getPkCompanyDepartment(){ 
        return pkCompanyDepartment;
    }
    
    public void setPkCompanyDepartment(String pkCompanyDepartment) {
       this.pkCompanyDepartment =pkCompanyDepartment;
    }

    public String getPkCompany(){ 
        return pkCompany;
    }
    
    public void setPkCompany(String pkCompany) {
       this.pkCompany =pkCompany;
    }

    public String getStartTime(){ 
        return startTime;
    }
    
    public void setStartTime(String startTime) {
       this.startTime =startTime;
    }

    public int getDeleteStatus(){ 
        return deleteStatus;
    }
    
    public void setDeleteStatus(int deleteStatus) {
       this.deleteStatus =deleteStatus;
    }

}
