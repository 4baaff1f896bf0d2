/*
 * Holds one row that links a company to a district: three UUID identifiers plus an integer ID and
 * a sort value. It is filled by the five-argument constructor, by the setters, or by Gson from
 * JSON. CompanyDistrictsEntityDao reads and writes these fields through the getters, setters and
 * constructor, and stores each UUID as a blob.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.google.gson.annotations.SerializedName;

public class CompanyDistrictsEntity extends BaseEntity {
    /**
     * Gson writes this field under the capitalized name and, when reading, also accepts the
     * lowercase-first spelling; each field below follows the same pattern.
     */
    @SerializedName(value = "PKCompanyDistrict", alternate = {"pkCompanyDistrict"})
    public java.util.UUID PKCompanyDistrict;
    @SerializedName(value = "PKCompany", alternate = {"pkCompany"})
    public java.util.UUID PKCompany;
    @SerializedName(value = "PKDistrict", alternate = {"pkDistrict"})
    public java.util.UUID PKDistrict;

    /**
     * A primitive int, so a value that is missing from JSON or never set reads as 0, never null.
     */
    @SerializedName(value = "CompanyDistrictID", alternate = {"companyDistrictID"})
    public int CompanyDistrictID;

    @SerializedName(value = "SortValue", alternate = {"sortValue"})
    public int SortValue;

    public int getSortValue() {
        return SortValue;
    }

    public void setSortValue(int SortValue) {
        this.SortValue = SortValue;
    }

    public int getCompanyDistrictID() {
        return CompanyDistrictID;
    }

    public void setCompanyDistrictID(int CompanyDistrictID) {
        this.CompanyDistrictID = CompanyDistrictID;
    }

    public java.util.UUID getPKDistrict() {
        return PKDistrict;
    }

    public void setPKDistrict(java.util.UUID PKDistrict) {
        this.PKDistrict = PKDistrict;
    }

    public java.util.UUID getPKCompany() {
        return PKCompany;
    }

    public void setPKCompany(java.util.UUID PKCompany) {
        this.PKCompany = PKCompany;
    }

    public java.util.UUID getPKCompanyDistrict() {
        return PKCompanyDistrict;
    }

    public void setPKCompanyDistrict(java.util.UUID PKCompanyDistrict) {
        this.PKCompanyDistrict = PKCompanyDistrict;
    }

    /**
     * The parameter order matches the DAO's column order, and the DAO's readEntity relies on it
     * when it passes cursor values positionally.
     */
    public CompanyDistrictsEntity(java.util.UUID PKCompanyDistrict, java.util.UUID PKCompany, java.util.UUID PKDistrict, int CompanyDistrictID, int SortValue) {
        this.PKCompanyDistrict = PKCompanyDistrict;
        this.PKCompany = PKCompany;
        this.PKDistrict = PKDistrict;
        this.CompanyDistrictID = CompanyDistrictID;
        this.SortValue = SortValue;
    }

    /**
     * Leaves every UUID null and both ints 0, for callers that fill the fields afterwards.
     */
    public CompanyDistrictsEntity() {
    }
}
