/*
 * Holds one HouseDealTags row as a plain value object with three string fields and an int,
 * readable directly as public fields or through the getters and setters that
 * HouseDealTagsEntityDao calls.
 */
package com.dalvedor.module.sdk.domain.entity;

public class HouseDealTagsEntity {
    public String PKHouseDealTag;
    public String PKHouseDeal;
    public String PKHouseTag;
    public int HouseType;

    /**
     * Argument order matches the column order that HouseDealTagsEntityDao.readEntity passes in.
     */
    public HouseDealTagsEntity(String PKHouseDealTag, String PKHouseDeal,
            String PKHouseTag, int HouseType) {
        this.PKHouseDealTag = PKHouseDealTag;
        this.PKHouseDeal = PKHouseDeal;
        this.PKHouseTag = PKHouseTag;
        this.HouseType = HouseType;
    }

    /**
     * Leaves the strings null and HouseType at 0, so PKHouseDealTag must be set before the DAO can
     * insert the entity.
     */
    public HouseDealTagsEntity() {
    }

    public String getPKHouseDealTag() {
        return PKHouseDealTag;
    }

    public void setPKHouseDealTag(String PKHouseDealTag) {
        this.PKHouseDealTag = PKHouseDealTag;
    }

    public String getPKHouseDeal() {
        return PKHouseDeal;
    }

    public void setPKHouseDeal(String PKHouseDeal) {
        this.PKHouseDeal = PKHouseDeal;
    }

    public String getPKHouseTag() {
        return PKHouseTag;
    }

    public void setPKHouseTag(String PKHouseTag) {
        this.PKHouseTag = PKHouseTag;
    }

    public int getHouseType() {
        return HouseType;
    }

    public void setHouseType(int HouseType) {
        this.HouseType = HouseType;
    }

  
}
