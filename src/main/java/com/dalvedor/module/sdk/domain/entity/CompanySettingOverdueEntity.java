/*
 * Holds a company's settings as a flat set of values: a company key, mode switches, approval flags
 * and, for deals and demands in both sell and rent, a scope plus warning-day and overdue-day
 * counts, followed by dealAutoApprovedModifier. Values come in field by field through the public
 * fields or the setters. They can also come all at once through one of two positional constructors
 * that differ only in whether dealAutoApprovedModifier is supplied. Nothing here checks or relates
 * the values; the class only stores them.
 */
package com.dalvedor.module.sdk.domain.entity;

public class CompanySettingOverdueEntity extends BaseEntity {
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1799703211163955409L;
    public String pkCompany;

    /**
     * The no-argument constructor keeps this initializer and the ones below. The four scope fields
     * have no initializer but still start at Java's default 0, and pkCompany starts null.
     */
    public int openDealMode = 0;
    public boolean isOpenDemandMode = false;
    public boolean isLastTrackRefOwner = false;
    /**
     * Scope fields come in the order deal-sell, deal-rent, demand-sell, demand-rent, the same
     * order the constructors take them in.
     */
    public int dealSellScope;
    public int dealRentScope;
    public int demandSellScope;
    public int demandRentScope;
    public boolean isDealNeedApprove = false;
    public boolean isDemandNeedApprove = false;
    /**
     * Day counts come in pairs, warning then overdue, for deal-sell, deal-rent, demand-sell and
     * demand-rent in that order. Nothing here requires warning days to be below overdue days, or
     * either to be positive.
     */
    public int dealSellWarningDays = 0;
    public int dealSellOverdueDays = 0;
    public int dealRentWarningDays = 0;
    public int dealRentOverdueDays = 0;
    public int demandSellWarningDays = 0;
    public int demandSellOverdueDays = 0;
    public int demandRentWarningDays = 0;
    public int demandRentOverdueDays = 0;
    /**
     * Set only by the 19-argument constructor or its setter; the 18-argument constructor leaves it
     * at 0.
     */
    public int dealAutoApprovedModifier = 0;


    /**
     * Leaves every field at its initializer, so callers fill the object afterwards through fields
     * or setters.
     */
    public CompanySettingOverdueEntity(){

    }
    /**
     * Parameters follow the field declaration order. Fourteen are ints and four are booleans, so
     * swapping two of the same type still compiles. For example, passing 30 and 7 for
     * dealSellWarningDays and dealSellOverdueDays when 7 and 30 were meant is stored exactly as
     * given.
     */
    public CompanySettingOverdueEntity(String pkCompany, int openDealMode, boolean isOpenDemandMode, boolean isLastTrackRefOwner, int dealSellScope, int dealRentScope, int demandSellScope, int demandRentScope, boolean isDealNeedApprove, boolean isDemandNeedApprove, int dealSellWarningDays, int dealSellOverdueDays, int dealRentWarningDays, int dealRentOverdueDays, int demandSellWarningDays, int demandSellOverdueDays, int demandRentWarningDays, int demandRentOverdueDays,int dealAutoApprovedModifier) {
        this.pkCompany = pkCompany;
        this.openDealMode = openDealMode;
        this.isOpenDemandMode = isOpenDemandMode;
        this.isLastTrackRefOwner = isLastTrackRefOwner;
        this.dealSellScope = dealSellScope;
        this.dealRentScope = dealRentScope;
        this.demandSellScope = demandSellScope;
        this.demandRentScope = demandRentScope;
        this.isDealNeedApprove = isDealNeedApprove;
        this.isDemandNeedApprove = isDemandNeedApprove;
        this.dealSellWarningDays = dealSellWarningDays;
        this.dealSellOverdueDays = dealSellOverdueDays;
        this.dealRentWarningDays = dealRentWarningDays;
        this.dealRentOverdueDays = dealRentOverdueDays;
        this.demandSellWarningDays = demandSellWarningDays;
        this.demandSellOverdueDays = demandSellOverdueDays;
        this.demandRentWarningDays = demandRentWarningDays;
        this.demandRentOverdueDays = demandRentOverdueDays;
        this.dealAutoApprovedModifier = dealAutoApprovedModifier;
    }

    /**
     * Same as the 19-argument form without the last parameter; dealAutoApprovedModifier is not
     * assigned and keeps its initializer 0.
     */
    public CompanySettingOverdueEntity(String pkCompany, int openDealMode, boolean isOpenDemandMode, boolean isLastTrackRefOwner, int dealSellScope, int dealRentScope, int demandSellScope, int demandRentScope, boolean isDealNeedApprove, boolean isDemandNeedApprove, int dealSellWarningDays, int dealSellOverdueDays, int dealRentWarningDays, int dealRentOverdueDays, int demandSellWarningDays, int demandSellOverdueDays, int demandRentWarningDays, int demandRentOverdueDays) {
        this.pkCompany = pkCompany;
        this.openDealMode = openDealMode;
        this.isOpenDemandMode = isOpenDemandMode;
        this.isLastTrackRefOwner = isLastTrackRefOwner;
        this.dealSellScope = dealSellScope;
        this.dealRentScope = dealRentScope;
        this.demandSellScope = demandSellScope;
        this.demandRentScope = demandRentScope;
        this.isDealNeedApprove = isDealNeedApprove;
        this.isDemandNeedApprove = isDemandNeedApprove;
        this.dealSellWarningDays = dealSellWarningDays;
        this.dealSellOverdueDays = dealSellOverdueDays;
        this.dealRentWarningDays = dealRentWarningDays;
        this.dealRentOverdueDays = dealRentOverdueDays;
        this.demandSellWarningDays = demandSellWarningDays;
        this.demandSellOverdueDays = demandSellOverdueDays;
        this.demandRentWarningDays = demandRentWarningDays;
        this.demandRentOverdueDays = demandRentOverdueDays;
    }

    public String getPkCompany() {
        return pkCompany;
    }

    public void setPkCompany(String pkCompany) {
        this.pkCompany = pkCompany;
    }

    public int getOpenDealMode() {
        return openDealMode;
    }

    public void setOpenDealMode(int openDealMode) {
        this.openDealMode = openDealMode;
    }

    /**
     * Boolean getters keep the is prefix after get, so under JavaBeans naming this pair exposes a
     * property called isOpenDemandMode, matching the public field's name.
     */
    public boolean getIsOpenDemandMode() {
        return isOpenDemandMode;
    }

    public void setIsOpenDemandMode(boolean isOpenDemandMode) {
        this.isOpenDemandMode = isOpenDemandMode;
    }

    public boolean getIsLastTrackRefOwner() {
        return isLastTrackRefOwner;
    }

    public void setIsLastTrackRefOwner(boolean isLastTrackRefOwner) {
        this.isLastTrackRefOwner = isLastTrackRefOwner;
    }

    public int getDealSellScope() {
        return dealSellScope;
    }

    public void setDealSellScope(int dealSellScope) {
        this.dealSellScope = dealSellScope;
    }

    public int getDealRentScope() {
        return dealRentScope;
    }

    public void setDealRentScope(int dealRentScope) {
        this.dealRentScope = dealRentScope;
    }

    public int getDemandSellScope() {
        return demandSellScope;
    }

    public void setDemandSellScope(int demandSellScope) {
        this.demandSellScope = demandSellScope;
    }

    public int getDemandRentScope() {
        return demandRentScope;
    }

    public void setDemandRentScope(int demandRentScope) {
        this.demandRentScope = demandRentScope;
    }

    /**
     * Like the other is-prefixed flags, defaults to false unless a constructor or setter changes
     * it.
     */
    public boolean getIsDealNeedApprove() {
        return isDealNeedApprove;
    }

    public void setIsDealNeedApprove(boolean isDealNeedApprove) {
        this.isDealNeedApprove = isDealNeedApprove;
    }

    public boolean getIsDemandNeedApprove() {
        return isDemandNeedApprove;
    }

    public void setIsDemandNeedApprove(boolean isDemandNeedApprove) {
        this.isDemandNeedApprove = isDemandNeedApprove;
    }

    public int getDealSellWarningDays() {
        return dealSellWarningDays;
    }

    /**
     * No setter validates its argument; any int, including a negative one, is stored as is.
     */
    public void setDealSellWarningDays(int dealSellWarningDays) {
        this.dealSellWarningDays = dealSellWarningDays;
    }

    public int getDealSellOverdueDays() {
        return dealSellOverdueDays;
    }

    public void setDealSellOverdueDays(int dealSellOverdueDays) {
        this.dealSellOverdueDays = dealSellOverdueDays;
    }

    public int getDealRentWarningDays() {
        return dealRentWarningDays;
    }

    public void setDealRentWarningDays(int dealRentWarningDays) {
        this.dealRentWarningDays = dealRentWarningDays;
    }

    public int getDealRentOverdueDays() {
        return dealRentOverdueDays;
    }

    public void setDealRentOverdueDays(int dealRentOverdueDays) {
        this.dealRentOverdueDays = dealRentOverdueDays;
    }

    public int getDemandSellWarningDays() {
        return demandSellWarningDays;
    }

    public void setDemandSellWarningDays(int demandSellWarningDays) {
        this.demandSellWarningDays = demandSellWarningDays;
    }

    public int getDemandSellOverdueDays() {
        return demandSellOverdueDays;
    }

    public void setDemandSellOverdueDays(int demandSellOverdueDays) {
        this.demandSellOverdueDays = demandSellOverdueDays;
    }

    public int getDemandRentWarningDays() {
        return demandRentWarningDays;
    }

    public void setDemandRentWarningDays(int demandRentWarningDays) {
        this.demandRentWarningDays = demandRentWarningDays;
    }

    public int getDemandRentOverdueDays() {
        return demandRentOverdueDays;
    }

    public void setDemandRentOverdueDays(int demandRentOverdueDays) {
        this.demandRentOverdueDays = demandRentOverdueDays;
    }

    /**
     * Reads the one field that the 18-argument constructor does not set.
     */
    public int getDealAutoApprovedModifier() {
        return dealAutoApprovedModifier;
    }

    public void setDealAutoApprovedModifier(int dealAutoApprovedModifier) {
        this.dealAutoApprovedModifier = dealAutoApprovedModifier;
    }
}
