/*
 * Carries one attachment's names, owner and object references, server path, upload time, size,
 * type and several int status codes as public fields, each with a getter and setter. Two fields
 * are local only: fileLocalPath and isAddNote are private, neither constructor sets them, and they
 * are reached only through their accessors.
 */
package com.dalvedor.module.sdk.domain.entity;

public class AttachmentsEntity extends BaseEntity {
    public String PKAttachment;
    public String FileName;
    public String PKOperator;
    public String PKObject;
    public String FileServerPath;
    public String UploadTime;
    public int DeleteStatus;
    /**
     * FileSize is an int, so it can hold values only up to 2147483647.
     */
    public int FileSize;
    public String FileType;
    /**
     * Stays null until setFileLocalPath is called; neither constructor sets it.
     */
    private String fileLocalPath;
    /**
     * Defaults to true for every new instance, from either constructor, until setAddNote(false) is
     * called.
     */
    private boolean isAddNote = true;
    public int BusinessType;
    public int HouseType;
    public int SecretStatus;

    public AttachmentsEntity() {
    }

    /**
     * Assigns all twelve public fields in parameter order; this. is needed only where a parameter
     * has exactly the field's name, as with PKAttachment, PKOperator and PKObject, while the
     * others differ in capitalisation.
     */
    public AttachmentsEntity(String PKAttachment, String fileName, String PKOperator, String PKObject, String fileServerPath, String uploadTime, int deleteStatus, int fileSize, String fileType, int businessType, int houseType, int secretStatus) {
        this.PKAttachment = PKAttachment;
        FileName = fileName;
        this.PKOperator = PKOperator;
        this.PKObject = PKObject;
        FileServerPath = fileServerPath;
        UploadTime = uploadTime;
        DeleteStatus = deleteStatus;
        FileSize = fileSize;
        FileType = fileType;
        BusinessType = businessType;
        HouseType = houseType;
        SecretStatus = secretStatus;

    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    /**
     * Reads the isAddNote flag; its setter is named setAddNote, without the is prefix.
     */
    public boolean isAddNote() {
        return isAddNote;
    }

    public void setAddNote(boolean addNote) {
        isAddNote = addNote;
    }

    public String getPKAttachment() {
        return PKAttachment;
    }

    public void setPKAttachment(String PKAttachment) {
        this.PKAttachment = PKAttachment;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getPKOperator() {
        return PKOperator;
    }

    public void setPKOperator(String PKOperator) {
        this.PKOperator = PKOperator;
    }

    public String getPKObject() {
        return PKObject;
    }

    public void setPKObject(String PKObject) {
        this.PKObject = PKObject;
    }

    public String getFileServerPath() {
        return FileServerPath;
    }

    public void setFileServerPath(String fileServerPath) {
        FileServerPath = fileServerPath;
    }

    public String getUploadTime() {
        return UploadTime;
    }

    public void setUploadTime(String uploadTime) {
        UploadTime = uploadTime;
    }

    public int getDeleteStatus() {
        return DeleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        DeleteStatus = deleteStatus;
    }

    public int getFileSize() {
        return FileSize;
    }

    public void setFileSize(int fileSize) {
        FileSize = fileSize;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public int getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(int businessType) {
        BusinessType = businessType;
    }

    public int getHouseType() {
        return HouseType;
    }

    public void setHouseType(int houseType) {
        HouseType = houseType;
    }

    public int getSecretStatus() {
        return SecretStatus;
    }

    public void setSecretStatus(int secretStatus) {
        SecretStatus = secretStatus;
    }
}
