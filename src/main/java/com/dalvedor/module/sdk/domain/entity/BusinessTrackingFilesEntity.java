/*
 * Plain data holder for one attachment of a business-tracking record. It is linked to its parent
 * through PKBusinessTracking, and BusinessTrackingFilesEntityDao reads and writes it through these
 * getters and setters.
 */
package com.dalvedor.module.sdk.domain.entity;

/***
 *  业务跟踪附件表
 */
public class BusinessTrackingFilesEntity extends BaseEntity{

    /**
     * Numeric primary key; the DAO writes SQLite's row id back into it after an insert.
     */
    public long BusinessTrackingFileID ;
    /**
     * Holds the parent row's string key from the BusinessTracking table. The table declares no
     * foreign key, so the link holds only as far as the code that sets it keeps it.
     */
    public String PKBusinessTracking ;
    public String PKCompany ;
    public String FileUrl ;
    public int FileType ;
    /**
     * A long stored as INTEGER NOT NULL, so an unknown size is 0 rather than null.
     */
    public long FileSize ;
    public String ArgumentsJson ;
    public String UpdateTime ;
    public int DeleteStatus ;

    /**
     * Parameter order is the column order that BusinessTrackingFilesEntityDao.readEntity passes,
     * offsets 0 through 8.
     */
    public BusinessTrackingFilesEntity(long BusinessTrackingFileID, String PKBusinessTracking, String PKCompany, String FileUrl, int FileType, long FileSize, String ArgumentsJson, String UpdateTime, int DeleteStatus) {
        this.BusinessTrackingFileID = BusinessTrackingFileID;
        this.PKBusinessTracking = PKBusinessTracking;
        this.PKCompany = PKCompany;
        this.FileUrl = FileUrl;
        this.FileType = FileType;
        this.FileSize = FileSize;
        this.ArgumentsJson = ArgumentsJson;
        this.UpdateTime = UpdateTime;
        this.DeleteStatus = DeleteStatus;
    }

    /**
     * Leaves all fields at their defaults, with the id at 0.
     */
    public BusinessTrackingFilesEntity() {
    }

    public long getBusinessTrackingFileID() {
        return BusinessTrackingFileID;
    }

    public void setBusinessTrackingFileID(long businessTrackingFileID) {
        BusinessTrackingFileID = businessTrackingFileID;
    }

    public String getPKBusinessTracking() {
        return PKBusinessTracking;
    }

    public void setPKBusinessTracking(String PKBusinessTracking) {
        this.PKBusinessTracking = PKBusinessTracking;
    }

    public String getPKCompany() {
        return PKCompany;
    }

    public void setPKCompany(String PKCompany) {
        this.PKCompany = PKCompany;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public int getFileType() {
        return FileType;
    }

    public void setFileType(int fileType) {
        FileType = fileType;
    }

    public long getFileSize() {
        return FileSize;
    }

    public void setFileSize(long fileSize) {
        FileSize = fileSize;
    }

    public String getArgumentsJson() {
        return ArgumentsJson;
    }

    public void setArgumentsJson(String argumentsJson) {
        ArgumentsJson = argumentsJson;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public int getDeleteStatus() {
        return DeleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        DeleteStatus = deleteStatus;
    }
}
