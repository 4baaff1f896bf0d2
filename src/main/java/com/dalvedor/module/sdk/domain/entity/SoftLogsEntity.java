/*
 * Holds one application log entry as public fields: a Long id, user key, creation date, city code,
 * a SoftID that starts at 5, version name and log text. Each field has a getter and setter, and
 * the fields can also be set directly because they are public.
 */
package com.dalvedor.module.sdk.domain.entity;

public class SoftLogsEntity {

    /**
     * A boxed Long, so it can be null, unlike the primitive SoftID.
     */
    public Long id;

    public String PKUser;

    public String CreateDate;

    public String CityCode;

    /**
     * Instances built with the no-argument constructor get 5. The all-arguments constructor
     * replaces it with the value passed in.
     */
    public int SoftID = 5;

    public String VersionName;

    public String Logs;

    public SoftLogsEntity() {
    }

    /**
     * Sets every field from its argument, including SoftID, so the default of 5 does not apply
     * here.
     */
    public SoftLogsEntity(Long id, String PKUser, String CreateDate, String CityCode, int SoftID, String VersionName, String Logs) {
        this.id = id;
        this.PKUser = PKUser;
        this.CreateDate = CreateDate;
        this.CityCode = CityCode;
        this.SoftID = SoftID;
        this.VersionName = VersionName;
        this.Logs = Logs;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getPKUser() {
        return PKUser;
    }


    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }


    public String getCreateDate() {
        return CreateDate;
    }


    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }


    public String getCityCode() {
        return CityCode;
    }


    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }


    public int getSoftID() {
        return SoftID;
    }


    public void setSoftID(int softID) {
        SoftID = softID;
    }


    public String getVersionName() {
        return VersionName;
    }


    public void setVersionName(String versionName) {
        VersionName = versionName;
    }


    public String getLogs() {
        return Logs;
    }


    public void setLogs(String logs) {
        Logs = logs;
    }
}
