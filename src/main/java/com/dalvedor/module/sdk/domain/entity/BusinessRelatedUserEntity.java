/*
 * Carries one business-related user record, which both Java serialization and Gson JSON mapping
 * can read and write. Each field's @SerializedName accepts a capitalised JSON name and a camelCase
 * alternate when reading. Gson writes only the capitalised name. Two constructors differ only in
 * whether typeName is set. BusinessRelatedUserEntityDao uses the nine-argument constructor and the
 * getters and setters to move the record in and out of SQLite.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusinessRelatedUserEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 6206199033547480315L;

    /**
     * Leaves typeName null; use the nine-argument constructor when a type name is available.
     */
    public BusinessRelatedUserEntity(String pkAchievementShareRatioSetting, String pkObject, int businessType,
                                     int houseType, String pkUser, String name, String pkCompany,
                                     String sortValue) {
        this.pkAchievementShareRatioSetting = pkAchievementShareRatioSetting;
        this.pkObject = pkObject;
        this.businessType = businessType;
        this.houseType = houseType;
        this.pkUser = pkUser;
        this.name = name;
        this.pkCompany = pkCompany;
        this.sortValue = sortValue;
    }

    /**
     * Gives Gson and the DAO a no-argument way to create an instance; the strings start null and
     * the ints start 0.
     */
    public BusinessRelatedUserEntity() {
    }

    /**
     * Gson reads either "PKAchievementShareRatioSetting" or "pkAchievementShareRatioSetting" from
     * JSON and writes the first form.
     */
    @SerializedName(value = "PKAchievementShareRatioSetting", alternate = {"pkAchievementShareRatioSetting"})
    public String pkAchievementShareRatioSetting;
    @SerializedName(value = "PKObject", alternate = {"pkObject"})
    public String pkObject;
    /**
     * A primitive int, so a JSON record without this key leaves it at 0 rather than null.
     */
    @SerializedName(value = "BusinessType", alternate = {"businessType"})
    public int businessType;
    @SerializedName(value = "HouseType", alternate = {"houseType"})
    public int houseType;
    @SerializedName(value = "PKUser", alternate = {"pkUser"})
    public String pkUser;
    @SerializedName(value = "Name", alternate = {"name"})
    public String name;
    @SerializedName(value = "PKCompany", alternate = {"pkCompany"})
    public String pkCompany;
    @SerializedName(value = "SortValue", alternate = {"sortValue"})
    public String sortValue;
    /**
     * Unlike the other fields, typeName is private and is reached only through its getter and
     * setter or the nine-argument constructor.
     */
    @SerializedName(value = "TypeName", alternate = {"typeName"})
    private String typeName;

    /**
     * Argument order matches the column order in BusinessRelatedUserEntityDao.readEntity, so
     * changing it breaks loading from the database.
     */
    public BusinessRelatedUserEntity(String pkAchievementShareRatioSetting, String pkObject, int businessType,
                                     int houseType, String pkUser, String name, String pkCompany,
                                     String sortValue, String typeName) {
        this.pkAchievementShareRatioSetting = pkAchievementShareRatioSetting;
        this.pkObject = pkObject;
        this.businessType = businessType;
        this.houseType = houseType;
        this.pkUser = pkUser;
        this.name = name;
        this.pkCompany = pkCompany;
        this.sortValue = sortValue;
        this.typeName = typeName;
    }

    public String getPkAchievementShareRatioSetting() {
        return pkAchievementShareRatioSetting;
    }

    public void setPkAchievementShareRatioSetting(String pkAchievementShareRatioSetting) {
        this.pkAchievementShareRatioSetting = pkAchievementShareRatioSetting;
    }

    public String getPkObject() {
        return pkObject;
    }

    public void setPkObject(String pkObject) {
        this.pkObject = pkObject;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public String getPkUser() {
        return pkUser;
    }

    public void setPkUser(String pkUser) {
        this.pkUser = pkUser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPkCompany() {
        return pkCompany;
    }

    public void setPkCompany(String pkCompany) {
        this.pkCompany = pkCompany;
    }

    public String getSortValue() {
        return sortValue;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
