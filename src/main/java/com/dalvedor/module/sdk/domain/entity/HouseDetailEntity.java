/*
 * Holds one house-detail record as four public String fields with matching getters and setters;
 * HouseDetailEntityDao stores it in the "HouseDetail" table.
 */
package com.dalvedor.module.sdk.domain.entity;

public class HouseDetailEntity
{
    /**
     * Used by HouseDetailEntityDao as the primary key.
     */
    public String pkHouseDeal;
    public String pkUser;
    public String pkHouse;
    /**
     * Stored as a single TEXT column.
     */
    public String data;
    public HouseDetailEntity(String pkHouseDeal,String pkUser,String pkHouse,String data)
    {
        this.pkHouseDeal = pkHouseDeal;
        this.pkUser = pkUser;
        this.pkHouse = pkHouse;
        this.data = data;
    }
    /**
     * Leaves all four fields null; the DAO's readEntity(cursor, entity, offset) overload can fill
     * such an instance.
     */
    public HouseDetailEntity()
    {

    }

    public String getPkHouseDeal() {
        return pkHouseDeal;
    }

    public void setPkHouseDeal(String pkHouseDeal) {
        this.pkHouseDeal = pkHouseDeal;
    }

    public String getPkUser() {
        return pkUser;
    }

    public void setPkUser(String pkUser) {
        this.pkUser = pkUser;
    }

    public String getPkHouse() {
        return pkHouse;
    }

    public void setPkHouse(String pkHouse) {
        this.pkHouse = pkHouse;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
