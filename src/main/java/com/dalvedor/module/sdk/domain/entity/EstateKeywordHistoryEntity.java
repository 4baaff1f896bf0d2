/*
 * Holds a user UUID, a keyword string and a long time value, stored through
 * EstateKeywordHistoryEntityDao in the same column order as the constructor's parameters. Unlike
 * DistrictsEntity its fields carry no @SerializedName, so Gson would use the field names exactly
 * as written.
 */
package com.dalvedor.module.sdk.domain.entity;

import java.util.UUID;

public class EstateKeywordHistoryEntity extends BaseEntity {

    public UUID PKUser;
    public String Keyword;
    public long QueryTime;

    public EstateKeywordHistoryEntity(UUID PKUser, String Keyword, long QueryTime) {
        this.PKUser = PKUser;
        this.Keyword = Keyword;
        this.QueryTime = QueryTime;
    }

    public EstateKeywordHistoryEntity() {
    }

    public UUID getPKUser() {
        return PKUser;
    }

    public void setPKUser(UUID PKUser) {
        this.PKUser = PKUser;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String Keyword) {
        this.Keyword = Keyword;
    }

    public long getQueryTime() {
        return QueryTime;
    }

    public void setQueryTime(long QueryTime) {
        this.QueryTime = QueryTime;
    }
}
