/*
 * Holds one house-list template record in eleven public fields with getters and setters, extending
 * BaseEntity and doing no validation.
 */
package com.dalvedor.module.sdk.domain.entity;

public class HouseListTemplateEntity extends BaseEntity {

    /**
     * A boxed Long, so a template can carry a null ID; unboxing null into a long would throw
     * NullPointerException.
     */
    public Long templateID;
    public String pkUser;
    public String name;
    public int type;
    public String title;
    public String description;
    /**
     * imageUrlAndroid and imagePath are two separate Strings, and nothing here keeps them in step.
     */
    public String imageUrlAndroid;
    public int sortValue;
    /**
     * An int rather than a boolean; any value is accepted.
     */
    public int isEdited;
    /**
     * Boxed like templateID, so null stays distinct from a sync time of 0.
     */
    public Long syncTime;
    public String imagePath;

    /**
     * Parameters follow field declaration order; null is accepted only for the Strings and the two
     * Long positions, as the ints are primitives.
     */
    public HouseListTemplateEntity(Long templateID, String pkUser, String name, int type, String title, String description, String imageUrlAndroid, int sortValue, int isEdited, Long syncTime, String imagePath) {
        this.templateID = templateID;
        this.pkUser = pkUser;
        this.name = name;
        this.type = type;
        this.title = title;
        this.description = description;
        this.imageUrlAndroid = imageUrlAndroid;
        this.sortValue = sortValue;
        this.isEdited = isEdited;
        this.syncTime = syncTime;
        this.imagePath = imagePath;
    }

    /**
     * Reference fields start null and ints at 0.
     */
    public HouseListTemplateEntity() {
    }

    public Long getTemplateID() {
        return templateID;
    }

    public void setTemplateID(Long templateID) {
        this.templateID = templateID;
    }

    public String getPkUser() {
        return pkUser;
    }

    public void setPkUser(String pkUser) {
        this.pkUser = pkUser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrlAndroid() {
        return imageUrlAndroid;
    }

    public void setImageUrlAndroid(String imageUrlAndroid) {
        this.imageUrlAndroid = imageUrlAndroid;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public int getIsEdited() {
        return isEdited;
    }

    public void setIsEdited(int isEdited) {
        this.isEdited = isEdited;
    }

    public Long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Long syncTime) {
        this.syncTime = syncTime;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
