/*
 * Holds one course advertisement as public fields and accessors: a nullable Long key, an image
 * path, an integer sort value and a link URL.
 */
package com.dalvedor.module.sdk.domain.entity;

public class CourseAdsEntity extends BaseEntity {

    /**
     * Stays null until the DAO writes back the id that SQLite assigns on insert.
     */
    public Long courseAdID;
    public String imagePath;
    /**
     * Primitive, so it defaults to zero and can never be null.
     */
    public int sortValue;
    public String url;

    public CourseAdsEntity(Long courseAdID, String imagePath, int sortValue, String url) {
        this.courseAdID = courseAdID;
        this.imagePath = imagePath;
        this.sortValue = sortValue;
        this.url = url;
    }

    public CourseAdsEntity() {
    }

    public Long getCourseAdID() {
        return courseAdID;
    }

    public void setCourseAdID(Long courseAdID) {
        this.courseAdID = courseAdID;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
