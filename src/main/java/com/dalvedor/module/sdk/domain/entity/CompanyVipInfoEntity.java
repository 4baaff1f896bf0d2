/*
 * Plain holder for one membership-level rule: an id, a level number, a level name, a threshold of
 * accumulated points and a rights text. It has no base class, and its public fields are mirrored
 * by getters and setters that do no checking.
 */
package com.dalvedor.module.sdk.domain.entity;

public class CompanyVipInfoEntity  {

    //pk
    public String CompanyVipRuleID;

    //会员等级
    public Integer VipLevel;

    //会员等级名称
    public String VipName;

    //会员升级累计点数
    public Integer MinValue;

    //会员权益
    public String VipRights;

    /**
     * Level and threshold are boxed Integers, so either may be null, and callers that unbox them
     * must allow for that.
     */
    public CompanyVipInfoEntity(String companyVipRuleID, Integer vipLevel, String vipName, Integer minValue, String vipRights) {
        CompanyVipRuleID = companyVipRuleID;
        VipLevel = vipLevel;
        VipName = vipName;
        MinValue = minValue;
        VipRights = vipRights;
    }

    public CompanyVipInfoEntity() {
    }

    public String getCompanyVipRuleID() {
        return CompanyVipRuleID;
    }

    public void setCompanyVipRuleID(String companyVipRuleID) {
        CompanyVipRuleID = companyVipRuleID;
    }

    public Integer getVipLevel() {
        return VipLevel;
    }

    public void setVipLevel(Integer vipLevel) {
        VipLevel = vipLevel;
    }

    public String getVipName() {
        return VipName;
    }

    public void setVipName(String vipName) {
        VipName = vipName;
    }

    public Integer getMinValue() {
        return MinValue;
    }

    public void setMinValue(Integer minValue) {
        MinValue = minValue;
    }

    public String getVipRights() {
        return VipRights;
    }

    public void setVipRights(String vipRights) {
        VipRights = vipRights;
    }
}
