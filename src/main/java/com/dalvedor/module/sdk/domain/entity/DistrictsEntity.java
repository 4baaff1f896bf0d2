/*
 * Holds one district row as public fields that Gson fills from JSON and DistrictsEntityDao copies
 * to and from the Districts table. Each field carries a @SerializedName with a capitalised primary
 * name and a lower-camel alternate, so JSON keyed "PKDistrict" or "pkDistrict" fills the same
 * field, while serialising always writes the capitalised name. The DAO works through the getters
 * and setters, and the public fields also allow direct access.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class DistrictsEntity extends BaseEntity {

    private static final long serialVersionUID = 4353531520879634876L;

    @SerializedName(value = "PKDistrict", alternate = {"pkDistrict"})
    public UUID PKDistrict;
    @SerializedName(value = "PKCity", alternate = {"pkCity"})
    public UUID PKCity;
    @SerializedName(value = "PKUser", alternate = {"pkUser"})
    public UUID PKUser;
    @SerializedName(value = "District", alternate = {"district"})
    public String District;
    @SerializedName(value = "DistrictID", alternate = {"districtID"})
    public int DistrictID;
    @SerializedName(value = "IsChecked", alternate = {"isChecked"})
    public int IsChecked;
    @SerializedName(value = "Border", alternate = {"border"})
    public String Border;
    @SerializedName(value = "Latitude", alternate = {"latitude"})
    public String Latitude;
    @SerializedName(value = "Longitude", alternate = {"longitude"})
    public String Longitude;

    /**
     * Parameter order matches the table's column order, which DistrictsEntityDao.readEntity relies
     * on when it passes cursor columns 0 to 8 positionally; reordering parameters here means
     * reordering that call too.
     */
    public DistrictsEntity(UUID PKDistrict, UUID PKCity, UUID PKUser, String District, int DistrictID, int IsChecked, String Border, String Latitude, String Longitude) {
        this.PKDistrict = PKDistrict;
        this.PKCity = PKCity;
        this.PKUser = PKUser;
        this.District = District;
        this.DistrictID = DistrictID;
        this.IsChecked = IsChecked;
        this.Border = Border;
        this.Latitude = Latitude;
        this.Longitude = Longitude;
    }

    /**
     * Used by Gson and by callers that build an entity field by field; both int fields start at 0
     * and every reference field at null.
     */
    public DistrictsEntity() {
    }

    public int getIsChecked() {
        return IsChecked;
    }

    public void setIsChecked(int IsChecked) {
        this.IsChecked = IsChecked;
    }

    public int getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(int DistrictID) {
        this.DistrictID = DistrictID;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public UUID getPKUser() {
        return PKUser;
    }

    public void setPKUser(UUID PKUser) {
        this.PKUser = PKUser;
    }

    public UUID getPKCity() {
        return PKCity;
    }

    public void setPKCity(UUID PKCity) {
        this.PKCity = PKCity;
    }

    public UUID getPKDistrict() {
        return PKDistrict;
    }

    public void setPKDistrict(UUID PKDistrict) {
        this.PKDistrict = PKDistrict;
    }

    public String getBorder() {
        return Border;
    }

    public void setBorder(String Border) {
        this.Border = Border;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }
}
