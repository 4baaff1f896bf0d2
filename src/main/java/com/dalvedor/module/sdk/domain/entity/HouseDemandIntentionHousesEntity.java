/*
 * Holds one HouseDemandIntentionHouses row as four strings that may each be null. The strings are
 * exposed as public fields and through the getters and setters that
 * HouseDemandIntentionHousesEntityDao uses to bind and read columns, and nothing here marks any
 * field as a key.
 */
package com.dalvedor.module.sdk.domain.entity;

public class HouseDemandIntentionHousesEntity extends BaseEntity{
    public String pkHouseDemandIntentionHouse;
    public String pkHouseDeal;
    public String pkCompanyDemand;
    /**
     * createTime is kept as text, and no format is checked or parsed.
     */
    public String createTime;

    /**
     * Parameter order is the table's column order, which the DAO's readEntity relies on.
     */
    public HouseDemandIntentionHousesEntity(String pkHouseDemandIntentionHouse,
            String pkHouseDeal, String pkCompanyDemand, String createTime) {
        this.pkHouseDemandIntentionHouse = pkHouseDemandIntentionHouse;
        this.pkHouseDeal = pkHouseDeal;
        this.pkCompanyDemand = pkCompanyDemand;
        this.createTime = createTime;
    }

    public HouseDemandIntentionHousesEntity() {
    }

    public String getPkHouseDemandIntentionHouse() {
        return pkHouseDemandIntentionHouse;
    }

    public void setPkHouseDemandIntentionHouse(String pkHouseDemandIntentionHouse) {
        this.pkHouseDemandIntentionHouse = pkHouseDemandIntentionHouse;
    }

    public String getPkHouseDeal() {
        return pkHouseDeal;
    }

    public void setPkHouseDeal(String pkHouseDeal) {
        this.pkHouseDeal = pkHouseDeal;
    }

    public String getPkCompanyDemand() {
        return pkCompanyDemand;
    }

    public void setPkCompanyDemand(String pkCompanyDemand) {
        this.pkCompanyDemand = pkCompanyDemand;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
