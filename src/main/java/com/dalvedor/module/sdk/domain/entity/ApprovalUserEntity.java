/*
 * Holds one ApprovalUserModel row as plain fields, with public access plus matching getters and
 * setters. ApprovalUserEntityDao builds instances through the eight-argument constructor and
 * writes them back through the getters.
 */
package com.dalvedor.module.sdk.domain.entity;

public class ApprovalUserEntity extends BaseEntity {
    /**
     * When instances are serialized, Java compares this value with the stored one, so changing it
     * makes copies written earlier unreadable.
     */
    private static final long serialVersionUID = -
            6224107347145314062L;
    public int approvalUserID;
    public String pkCompany;
    public int type;
    public String pkObject;
    public int scope;
    public String createTime;
    public int approvalSettingID;
    public int level;

    /**
     * Parameters follow the table's column order, which ApprovalUserEntityDao.readEntity relies on
     * when it passes cursor values positionally.
     */
    public ApprovalUserEntity(int approvalUserID, String pkCompany, int type, String pkObject, int scope, String createTime, int approvalSettingID, int level) {
        this.approvalUserID = approvalUserID;
        this.pkCompany = pkCompany;
        this.type = type;
        this.pkObject = pkObject;
        this.scope = scope;
        this.createTime = createTime;
        this.approvalSettingID = approvalSettingID;
        this.level = level;
    }

    /**
     * For callers that fill the fields afterwards; the ints start at 0 and the strings at null.
     */
    public ApprovalUserEntity() {
    }

    public int getApprovalUserID() {
        return approvalUserID;
    }

    public void setApprovalUserID(int approvalUserID) {
        this.approvalUserID = approvalUserID;
    }

    public String getPkCompany() {
        return pkCompany;
    }

    public void setPkCompany(String pkCompany) {
        this.pkCompany = pkCompany;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPkObject() {
        return pkObject;
    }

    public void setPkObject(String pkObject) {
        this.pkObject = pkObject;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getApprovalSettingID() {
        return approvalSettingID;
    }

    public void setApprovalSettingID(int approvalSettingID) {
        this.approvalSettingID = approvalSettingID;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
