/*
 * Holds one search-keyword history record: a city as a UUID, the keyword, a query time as a long,
 * a user key and a search type. Each value is exposed both as a public field and through a getter
 * and setter that read and write that same field.
 */
package com.dalvedor.module.sdk.domain.entity;

import java.util.UUID;

public class VipHouseKeywordHistoryEntity {

    public UUID PKCity;
    public String Keyword;
    public long QueryTime;
    public String PKUser;
    public String SearchType;


    /**
     * Shorter form that leaves PKUser and SearchType null.
     */
    public VipHouseKeywordHistoryEntity(UUID pkCity, String keyword, long queryTime) {
        this.PKCity = pkCity;
        this.Keyword = keyword;
        this.QueryTime = queryTime;
    }

    /**
     * No-argument form; every reference field starts null and QueryTime starts at 0.
     */
    public VipHouseKeywordHistoryEntity() {

    }

    public VipHouseKeywordHistoryEntity(UUID PKCity, String Keyword, long QueryTime, String PKUser, String SearchType) {
        this.PKCity = PKCity;
        this.Keyword = Keyword;
        this.QueryTime = QueryTime;
        this.PKUser = PKUser;
        this.SearchType = SearchType;
    }

    public UUID getPKCity() {
        return PKCity;
    }

    public void setPKCity(UUID PKCity) {
        this.PKCity = PKCity;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        this.Keyword = keyword;
    }

    public long getQueryTime() {
        return QueryTime;
    }

    public void setQueryTime(long queryTime) {
        this.QueryTime = queryTime;
    }

    public String getPKUser() {
        return PKUser;
    }

    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

    public String getSearchType() {
        return this.SearchType;
    }

    public void setSearchType(String SearchType) {
        this.SearchType = SearchType;
    }

}
