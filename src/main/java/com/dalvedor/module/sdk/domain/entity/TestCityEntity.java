/*
 * Holds one row of the "TestCity" table as plain fields. TestCityEntityDao fills it through the
 * eleven-argument constructor or the setters, and reads it back through the getters when it binds
 * insert and update statements. The fields are public, so they can also be changed directly
 * without going through the accessors. No method checks or converts values; every accessor simply
 * copies a field in or out.
 */
package com.dalvedor.module.sdk.domain.entity;

public class TestCityEntity {
    public String PKCity;
    public String PKProvince;
    public String PKPriceTypeNew;
    public String PKPriceTypeRent;
    public String PKPriceTypeSecond;
    /**
     * A primitive int, so it is 0 rather than null when unset. The DAO declares this column and
     * Enabled as NOT NULL and reads both with getInt and no null check.
     */
    public int CityID;
    public int Enabled;
    public String City;
    public String Domain;
    public String CityPinyin;
    public String CityPinyinAbbr;

    /**
     * Parameters follow the DAO's column order, PKCity at column 0 through CityPinyinAbbr at
     * column 10. readEntity passes cursor values by position, so reordering them here would
     * silently swap stored values between fields of the same type.
     */
    public TestCityEntity(String PKCity, String PKProvince, String PKPriceTypeNew,
            String PKPriceTypeRent, String PKPriceTypeSecond, int CityID, int Enabled,
            String City, String Domain, String CityPinyin, String CityPinyinAbbr) {
        this.PKCity = PKCity;
        this.PKProvince = PKProvince;
        this.PKPriceTypeNew = PKPriceTypeNew;
        this.PKPriceTypeRent = PKPriceTypeRent;
        this.PKPriceTypeSecond = PKPriceTypeSecond;
        this.CityID = CityID;
        this.Enabled = Enabled;
        this.City = City;
        this.Domain = Domain;
        this.CityPinyin = CityPinyin;
        this.CityPinyinAbbr = CityPinyinAbbr;
    }

    /**
     * Leaves every String null and both ints 0, so the DAO's three-argument readEntity can then
     * overwrite the fields one by one.
     */
    public TestCityEntity() {
    }

    /**
     * PKCity is the table's primary key, and the DAO's getKey, hasKey and updateKeyAfterInsert all
     * read it through this getter.
     */
    public String getPKCity() {
        return PKCity;
    }

    public void setPKCity(String PKCity) {
        this.PKCity = PKCity;
    }

    public String getPKProvince() {
        return PKProvince;
    }

    public void setPKProvince(String PKProvince) {
        this.PKProvince = PKProvince;
    }

    public String getPKPriceTypeNew() {
        return PKPriceTypeNew;
    }

    public void setPKPriceTypeNew(String PKPriceTypeNew) {
        this.PKPriceTypeNew = PKPriceTypeNew;
    }

    public String getPKPriceTypeRent() {
        return PKPriceTypeRent;
    }

    public void setPKPriceTypeRent(String PKPriceTypeRent) {
        this.PKPriceTypeRent = PKPriceTypeRent;
    }

    public String getPKPriceTypeSecond() {
        return PKPriceTypeSecond;
    }

    public void setPKPriceTypeSecond(String PKPriceTypeSecond) {
        this.PKPriceTypeSecond = PKPriceTypeSecond;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int CityID) {
        this.CityID = CityID;
    }

    public int getEnabled() {
        return Enabled;
    }

    public void setEnabled(int Enabled) {
        this.Enabled = Enabled;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String Domain) {
        this.Domain = Domain;
    }

    public String getCityPinyin() {
        return CityPinyin;
    }

    public void setCityPinyin(String CityPinyin) {
        this.CityPinyin = CityPinyin;
    }

    public String getCityPinyinAbbr() {
        return CityPinyinAbbr;
    }

    public void setCityPinyinAbbr(String CityPinyinAbbr) {
        this.CityPinyinAbbr = CityPinyinAbbr;
    }

}
