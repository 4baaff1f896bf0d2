/*
 * Carries one city record as public fields with getters and setters that read and write those same
 * fields, so direct field access and accessor calls are interchangeable. It holds string keys for
 * the city, its province and three price types, an integer cityID and enabled value, and the city
 * name, domain and pinyin spellings.
 */
package com.dalvedor.module.sdk.domain.entity;

public class CitiesEntity extends BaseEntity {

    /**
     * The pk-prefixed fields are strings, separate from the integer cityID; this class never
     * converts one kind of identifier into the other.
     */
    public String pkCity;
    public String pkProvince;
    public String pkPriceTypeNew;
    public String pkPriceTypeRent;
    public String pkPriceTypeSecond;
    public int cityID;
    /**
     * Stored as an int rather than a boolean, and the class attaches no meaning to particular
     * values.
     */
    public int enabled;
    public String city;
    public String domain;
    public String cityPinyin;
    public String cityPinyinAbbr;

    /**
     * Eleven positional arguments in field order; three adjacent String price-type keys mean that
     * swapping two of them still compiles and stores them in the wrong fields.
     */
    public CitiesEntity(String pkCity, String pkProvince, String pkPriceTypeNew, String pkPriceTypeRent, String pkPriceTypeSecond, int cityID, int enabled, String city, String domain, String cityPinyin, String cityPinyinAbbr) {
        this.pkCity = pkCity;
        this.pkProvince = pkProvince;
        this.pkPriceTypeNew = pkPriceTypeNew;
        this.pkPriceTypeRent = pkPriceTypeRent;
        this.pkPriceTypeSecond = pkPriceTypeSecond;
        this.cityID = cityID;
        this.enabled = enabled;
        this.city = city;
        this.domain = domain;
        this.cityPinyin = cityPinyin;
        this.cityPinyinAbbr = cityPinyinAbbr;
    }

    /**
     * Leaves all strings null and cityID and enabled at zero.
     */
    public CitiesEntity() {
    }

    public String getPkCity() {
        return pkCity;
    }

    public void setPkCity(String pkCity) {
        this.pkCity = pkCity;
    }

    public String getPkProvince() {
        return pkProvince;
    }

    public void setPkProvince(String pkProvince) {
        this.pkProvince = pkProvince;
    }

    public String getPkPriceTypeNew() {
        return pkPriceTypeNew;
    }

    public void setPkPriceTypeNew(String pkPriceTypeNew) {
        this.pkPriceTypeNew = pkPriceTypeNew;
    }

    public String getPkPriceTypeRent() {
        return pkPriceTypeRent;
    }

    public void setPkPriceTypeRent(String pkPriceTypeRent) {
        this.pkPriceTypeRent = pkPriceTypeRent;
    }

    public String getPkPriceTypeSecond() {
        return pkPriceTypeSecond;
    }

    public void setPkPriceTypeSecond(String pkPriceTypeSecond) {
        this.pkPriceTypeSecond = pkPriceTypeSecond;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getCityPinyin() {
        return cityPinyin;
    }

    public void setCityPinyin(String cityPinyin) {
        this.cityPinyin = cityPinyin;
    }

    public String getCityPinyinAbbr() {
        return cityPinyinAbbr;
    }

    public void setCityPinyinAbbr(String cityPinyinAbbr) {
        this.cityPinyinAbbr = cityPinyinAbbr;
    }
}
