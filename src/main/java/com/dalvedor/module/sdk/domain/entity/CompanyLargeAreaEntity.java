/*
 * Plain holder for one large-area record: its own key, its name, the key of the company it belongs
 * to and an integer deletion status. Each value can be reached both through its public field and
 * through the matching getter and setter.
 */
package com.dalvedor.module.sdk.domain.entity;

/**海外大区
 */
public class CompanyLargeAreaEntity {
    public String pkCompanyLargeArea;//主键
    public String largeAreaName;//海外大区名称
    public String pkCompany;//所属公司
    public int deleteStatus;//删除状态

    public String getPkCompanyLargeArea() {
        return pkCompanyLargeArea;
    }

    public void setPkCompanyLargeArea(String pkCompanyLargeArea) {
        this.pkCompanyLargeArea = pkCompanyLargeArea;
    }

    public String getLargeAreaName() {
        return largeAreaName;
    }

    public void setLargeAreaName(String largeAreaName) {
        this.largeAreaName = largeAreaName;
    }

    public String getPkCompany() {
        return pkCompany;
    }

    public void setPkCompany(String pkCompany) {
        this.pkCompany = pkCompany;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }
}
