/*
 * Holds one share-ratio setting with separate percentages for rent, new and second-hand house
 * types. It is filled from JSON through Gson and stored through SplitSettingModelEntityDao.
 * getSharePercent picks one of the three values for a house type code and falls back to the
 * new-house value.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.domain.model.HouseType;
import com.google.gson.annotations.SerializedName;

public class SplitSettingModelEntity {

    /**
     * Primary key of the SplitSetting table. Both getPkAchievementShareRatioSetting and
     * getPkAchievementShareRatioSettingNew read and write this same field.
     */
    private String pkAchievementShareRatioSettingNew;

    private String pkCompany;

    private String typeName;
    private int status;
    /**
     * Gson maps the JSON key rent to this field, and the JSON keys new and second below map to
     * newType and secondType the same way. All other fields use their own names as JSON keys.
     */
    @SerializedName(value = "rent")
    private double rentType;

    @SerializedName(value = "new")
    private double newType;
    @SerializedName(value = "second")
    private double secondType;
    private int sortValue;
    private int businessType;

    /**
     * Compares houseType with the values of HouseType.Second and HouseType.Rent and returns
     * secondType or rentType on a match. Any other code, including one that matches no HouseType,
     * returns newType. For example, with rent 0.3, new 0.5 and second 0.4, a code equal to
     * HouseType.Rent.getValue() gives 0.3 and an unknown code gives 0.5.
     */
    public  double getSharePercent(int houseType){
        double percent=newType;
        if(houseType==HouseType.Second.getValue()){
            percent=getSecondType();
        }else if(houseType==HouseType.Rent.getValue()){
            percent=getRentType();
        }
        return percent;
    }

    /**
     * Full constructor called by SplitSettingModelEntityDao.readEntity, taking its arguments in
     * the table's column order.
     */
    public SplitSettingModelEntity(String pkAchievementShareRatioSettingNew, String pkCompany,
            String typeName, int status, double rentType, double newType, double secondType, int sortValue,
            int businessType) {
        this.pkAchievementShareRatioSettingNew = pkAchievementShareRatioSettingNew;
        this.pkCompany = pkCompany;
        this.typeName = typeName;
        this.status = status;
        this.rentType = rentType;
        this.newType = newType;
        this.secondType = secondType;
        this.sortValue = sortValue;
        this.businessType = businessType;
    }

    /**
     * No-argument constructor, which Gson can use before it fills the fields from JSON.
     */
    public SplitSettingModelEntity() {
    }

    /**
     * Reads the same field as getPkAchievementShareRatioSettingNew below; the DAO uses only the
     * New-suffixed accessors.
     */
    public String getPkAchievementShareRatioSetting() {
        return pkAchievementShareRatioSettingNew;
    }

    public void setPkAchievementShareRatioSetting(String pkAchievementShareRatioSettingNew) {
        this.pkAchievementShareRatioSettingNew = pkAchievementShareRatioSettingNew;
    }

    public String getPkCompany() {
        return pkCompany;
    }

    public void setPkCompany(String pkCompany) {
        this.pkCompany = pkCompany;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Lists every field, but the three ratios come last rather than in declaration order.
     */
    @Override
    public String toString() {
        return "SplitSettingModelEntity{" +
                "pkAchievementShareRatioSettingNew='" + pkAchievementShareRatioSettingNew + '\'' +
                ", pkCompany='" + pkCompany + '\'' +
                ", typeName='" + typeName + '\'' +
                ", status=" + status +
                ", sortValue=" + sortValue +
                ", businessType=" + businessType +
                ", rentType=" + rentType +
                ", newType=" + newType +
                ", secondType=" + secondType +
                '}';
    }

    public String getPkAchievementShareRatioSettingNew() {
        return this.pkAchievementShareRatioSettingNew;
    }

    public void setPkAchievementShareRatioSettingNew(String pkAchievementShareRatioSettingNew) {
        this.pkAchievementShareRatioSettingNew = pkAchievementShareRatioSettingNew;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getRentType() {
        return this.rentType;
    }

    public void setRentType(double rentType) {
        this.rentType = rentType;
    }

    public double getNewType() {
        return this.newType;
    }

    public void setNewType(double newType) {
        this.newType = newType;
    }

    public double getSecondType() {
        return this.secondType;
    }

    public void setSecondType(double secondType) {
        this.secondType = secondType;
    }


}
