/*
 * Holds one user's pair of sort values, both kept as strings, under the text key PKUser.
 * HousePosterSettingUserEntityDao builds it with the three-argument constructor and refreshes it
 * through the setters.
 */
package com.dalvedor.module.sdk.domain.entity;

public class HousePosterSettingUserEntity {
    public String PKUser;
    public String SortValueForDefault;
    public String SortValueForRent;

    public HousePosterSettingUserEntity(String PKUser, String sortValueForDefault, String sortValueForRent) {
        this.PKUser = PKUser;
        this.SortValueForDefault = sortValueForDefault;
        this.SortValueForRent = sortValueForRent;
    }

    /**
     * Leaves all three fields null, so the DAO's hasKey reports false until PKUser is set.
     */
    public HousePosterSettingUserEntity() {
    }

    public String getPKUser() {
        return PKUser;
    }

    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

    public String getSortValueForDefault() {
        return SortValueForDefault;
    }

    public void setSortValueForDefault(String sortValueForDefault) {
        this.SortValueForDefault = sortValueForDefault;
    }

    public String getSortValueForRent() {
        return SortValueForRent;
    }

    public void setSortValueForRent(String sortValueForRent) {
        this.SortValueForRent = sortValueForRent;
    }
}
