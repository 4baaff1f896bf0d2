/*
 * Holds one poster-setting record as a plain mutable object. Its fields are public and also have
 * getters and setters, so code can change the same value by either path. The IsSwitchOn field has
 * two accessor pairs that read and write that one field. The seven-argument constructor sets every
 * field except isCheck, which starts false and changes only through setIsCheck or direct
 * assignment.
 */
package com.dalvedor.module.sdk.domain.entity;

public class HousePosterSettingEntity {

    public String HousePosterSettingID;
    public String HeaderSign;
    public String jsonName;
    public String HeaderName;
    /**
     * HeaderLength and HouseTypes are boxed, so unlike the two boolean flags they can be null, and
     * unboxing a null one throws.
     */
    public Float HeaderLength;
    public Integer HouseTypes;
    public boolean IsSwitchOn;
    public boolean isCheck;

    public HousePosterSettingEntity(String housePosterSettingID, String headerSign, String jsonName, String headerName, Float headerLength, Integer houseTypes, boolean isSwitchOn) {
        HousePosterSettingID = housePosterSettingID;
        HeaderSign = headerSign;
        this.jsonName=jsonName;
        HeaderName = headerName;
        HeaderLength = headerLength;
        HouseTypes = houseTypes;
        IsSwitchOn = isSwitchOn;
    }

    /**
     * Leaves every object field null and both boolean flags false.
     */
    public HousePosterSettingEntity() {

    }

    public String getHousePosterSettingID() {
        return HousePosterSettingID;
    }

    public void setHousePosterSettingID(String housePosterSettingID) {
        HousePosterSettingID = housePosterSettingID;
    }

    public String getHeaderSign() {
        return HeaderSign;
    }

    public void setHeaderSign(String headerSign) {
        HeaderSign = headerSign;
    }

    public String getHeaderName() {
        return HeaderName;
    }

    public void setHeaderName(String headerName) {
        HeaderName = headerName;
    }

    public Float getHeaderLength() {
        return HeaderLength;
    }

    public void setHeaderLength(Float headerLength) {
        HeaderLength = headerLength;
    }

    public Integer getHouseTypes() {
        return HouseTypes;
    }

    public void setHouseTypes(Integer houseTypes) {
        HouseTypes = houseTypes;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean check) {
        isCheck = check;
    }

    public String getJsonName() {
        return jsonName;
    }

    public void setJsonName(String jsonName) {
        this.jsonName = jsonName;
    }

    public boolean isSwitchOn() {
        return IsSwitchOn;
    }

    public void setSwitchOn(boolean switchOn) {
        IsSwitchOn = switchOn;
    }

    /**
     * Reads the same IsSwitchOn field as isSwitchOn above, so both accessors always agree.
     */
    public boolean getIsSwitchOn() {
        return IsSwitchOn;
    }

    public void setIsSwitchOn(boolean switchOn) {
        IsSwitchOn = switchOn;
    }
}
