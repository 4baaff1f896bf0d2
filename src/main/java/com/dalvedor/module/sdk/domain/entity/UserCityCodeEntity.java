/*
 * Holds one user's city-code record (user key, cellphone, city code, login type and last sync
 * time) in public fields that also have getters and setters. UserCityCodeEntityDao stores it in
 * the UserCityCode table keyed by pkUser and builds instances with the five-argument constructor.
 */
package com.dalvedor.module.sdk.domain.entity;

/** 
 * 实体, 用于表示用户所在的城市
 */
public class UserCityCodeEntity {
    public String pkUser;
    public String cellphone;
    public String cityCode;
    public int loginType;
    /**
     * Stays 0 when the no-arg constructor is used, and the DAO always writes it to a NOT NULL
     * column.
     */
    public long lastSyncTime = 0;

    public UserCityCodeEntity() {
    }

    public UserCityCodeEntity(String pkUser, String cellphone, String cityCode, int loginType, long lastSyncTime) {
        this.pkUser = pkUser;
        this.cellphone = cellphone;
        this.cityCode = cityCode;
        this.loginType = loginType;
        this.lastSyncTime = lastSyncTime;
    }

    public String getPkUser() {
        return pkUser;
    }

    public void setPkUser(String pkUser) {
        this.pkUser = pkUser;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }
}
