/*
 * Holds the values of one saved poster edit as public fields with accessors, and is keyed in
 * storage by its timestamp string. PosterEditSaveEntityDao writes these values to the
 * posterEditSave table and rebuilds instances through the fourteen-argument constructor, whose
 * parameter order matches the table's columns. clone gives a field-by-field copy.
 */
package com.dalvedor.module.sdk.domain.entity;

//海报模板
public class PosterEditSaveEntity implements Cloneable {
    /**
     * This is the primary key in PosterEditSaveEntityDao. It must be non-null before insert
     * because the TIMESTAMP column is NOT NULL.
     */
    public String timestamp;
    public int posterCategory;
    public int sortValue;
    public String description;
    public String title;
    public String bottomDescription;
    public String bgPath;
    public String QRCode;
    public String logo;
    public String PkUser;
    /**
     * The DAO stores this as INTEGER 1 or 0. The isCreateCode/setCreateCode and
     * getIsCreateCode/setIsCreateCode pairs both read and write this one field.
     */
    public boolean isCreateCode;//是否带二维码
    public int layoutType;
    public String localPath;//本地视图路径
    public String staffData;//美工Json

    /**
     * Parameter order equals the DAO's column order 0 to 13, and readEntity relies on that when it
     * passes cursor values by position.
     */
    public PosterEditSaveEntity(String timestamp, int posterCategory, int sortValue,
                                String description, String title, String bottomDescription,
                                String bgPath, String QRCode, String logo, String pkUser,
                                boolean isCreateCode, int layoutType,String localPath,String staffData
    ) {
        this.timestamp = timestamp;
        this.posterCategory = posterCategory;
        this.sortValue = sortValue;
        this.description = description;
        this.title = title;
        this.bottomDescription = bottomDescription;
        this.bgPath = bgPath;
        this.QRCode = QRCode;
        this.logo = logo;
        PkUser = pkUser;
        this.isCreateCode = isCreateCode;
        this.layoutType = layoutType;
        this.localPath = localPath;
        this.staffData = staffData;
    }

    public PosterEditSaveEntity() {

    }


    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getPosterCategory() {
        return posterCategory;
    }

    public void setPosterCategory(int posterCategory) {
        this.posterCategory = posterCategory;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBottomDescription() {
        return bottomDescription;
    }

    public void setBottomDescription(String bottomDescription) {
        this.bottomDescription = bottomDescription;
    }

    public String getBgPath() {
        return bgPath;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPkUser() {
        return PkUser;
    }

    public void setPkUser(String pkUser) {
        PkUser = pkUser;
    }

    public boolean isCreateCode() {
        return isCreateCode;
    }

    public void setCreateCode(boolean createCode) {
        isCreateCode = createCode;
    }

    @Override
    public PosterEditSaveEntity clone() {
        try {
            // Object.clone copies every field directly. All fields are Strings or primitives, so
            // reassigning a field on the copy leaves the original unchanged.
            PosterEditSaveEntity entity = (PosterEditSaveEntity) super.clone();
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
            return this;
        }
    }

    /**
     * PosterEditSaveEntityDao's bindValues and readEntity use this accessor pair.
     */
    public boolean getIsCreateCode() {
        return isCreateCode;
    }

    public void setIsCreateCode(boolean isCreateCode) {
        this.isCreateCode = isCreateCode;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getStaffData() {
        return staffData;
    }

    public void setStaffData(String staffData) {
        this.staffData = staffData;
    }
}
