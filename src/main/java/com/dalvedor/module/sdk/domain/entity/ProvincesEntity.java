/*
 * Holds one province row: a string key, a numeric id, the key of the region it belongs to, the
 * province name and a city id. These are exposed both as public fields and through getters and
 * setters.
 */
package com.dalvedor.module.sdk.domain.entity;

/**
 * 省份
 */

public class ProvincesEntity extends BaseEntity {

    public int AsCityID;
    public String PKProvince;
    public int ProvinceID;
    public String PKRegion;
    public String Province;

    public ProvincesEntity() {
    }

    /**
     * Takes asCityID last even though AsCityID is the first field, so callers pass the city id
     * after the province name. The empty constructor instead leaves both ids at 0 and the strings
     * null.
     */
    public ProvincesEntity(String PKProvince, int provinceID, String PKRegion, String province, int asCityID) {
        this.PKProvince = PKProvince;
        ProvinceID = provinceID;
        this.PKRegion = PKRegion;
        Province = province;
        AsCityID = asCityID;
    }


    public int getProvinceID() {
        return ProvinceID;
    }

    public void setProvinceID(int provinceID) {
        ProvinceID = provinceID;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public int getAsCityID() {
        return AsCityID;
    }

    public void setAsCityID(int asCityID) {
        AsCityID = asCityID;
    }

    public String getPKProvince() {
        return PKProvince;
    }

    public void setPKProvince(String PKProvince) {
        this.PKProvince = PKProvince;
    }

    public String getPKRegion() {
        return PKRegion;
    }

    public void setPKRegion(String PKRegion) {
        this.PKRegion = PKRegion;
    }
}
