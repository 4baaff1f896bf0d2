/*
 * Approval-setting record for a company, holding whether approval is enabled, how many levels it
 * has and how self-submitted content is approved. It also has select and sortValue, which the
 * constructor never sets. Accessors cover most fields, with two differently named getter and
 * setter pairs over isApplyContentRequired.
 */
package com.dalvedor.module.sdk.domain.entity;

public class ApprovalSettingEntity extends BaseEntity {

    private static final long serialVersionUID = -331908635265002450L;

    public int approvalSettingID;
    public String pkCompany;
    public int type;
    public boolean enabled;
    public int approveSelfType; // 审核自己提交的内容方式
    public String updateTime;
    public boolean isApplyContentRequired;
    public int levelCount;
    /**
     * Not a constructor argument, so it starts false and changes only through setSelect or direct
     * assignment.
     */
    public boolean select = false;
    /**
     * Defaults to 0, and no accessor here reads or writes it, so only direct field access changes
     * it.
     */
    public int sortValue = 0;

    public ApprovalSettingEntity() {
    }

    /**
     * Sets the eight stored settings in declaration order; select and sortValue keep their
     * defaults of false and 0.
     */
    public ApprovalSettingEntity(int approvalSettingID, String pkCompany,
                                 int type, boolean enabled, int approveSelfType, String updateTime, boolean isApplyContentRequired,
                                 int levelCount) {
        this.approvalSettingID = approvalSettingID;
        this.pkCompany = pkCompany;
        this.type = type;
        this.enabled = enabled;
        this.approveSelfType = approveSelfType;
        this.updateTime = updateTime;
        this.isApplyContentRequired = isApplyContentRequired;
        this.levelCount = levelCount;
    }

    public int getApprovalSettingID() {
        return approvalSettingID;
    }

    public void setApprovalSettingID(int approvalSettingID) {
        this.approvalSettingID = approvalSettingID;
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

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getApproveSelfType() {
        return approveSelfType;
    }

    public void setApproveSelfType(int approveSelfType) {
        this.approveSelfType = approveSelfType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * This pair and the getIsApplyContentRequired and setIsApplyContentRequired pair below read
     * and write the same field, so a value set through either pair is seen by both.
     */
    public boolean isApplyContentRequired() {
        return isApplyContentRequired;
    }

    public void setApplyContentRequired(boolean isApplyContentRequired) {
        this.isApplyContentRequired = isApplyContentRequired;
    }

    public boolean getIsApplyContentRequired() {
        return isApplyContentRequired;
    }

    public void setIsApplyContentRequired(boolean isApplyContentRequired) {
        this.isApplyContentRequired = isApplyContentRequired;
    }

    public int getLevelCount() {
        return levelCount;
    }

    public void setLevelCount(int levelCount) {
        this.levelCount = levelCount;
    }

}
