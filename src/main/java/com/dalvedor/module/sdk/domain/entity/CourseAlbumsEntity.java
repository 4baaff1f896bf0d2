/*
 * Holds one course album row as four public fields (ID, title, sort value, course count) with
 * matching getters and setters, so callers may read or write either way; it extends BaseEntity and
 * adds no logic of its own.
 */
package com.dalvedor.module.sdk.domain.entity;

public class CourseAlbumsEntity extends BaseEntity {

    public String courseAlbumID;
    public String title;
    public int sortValue;
    public int courseCount;

    public CourseAlbumsEntity(String courseAlbumID, String title, int sortValue, int courseCount) {
        this.courseAlbumID = courseAlbumID;
        this.title = title;
        this.sortValue = sortValue;
        this.courseCount = courseCount;
    }

    /**
     * Leaves courseAlbumID and title null and both counts at zero until setters or direct field
     * writes fill them.
     */
    public CourseAlbumsEntity() {
    }

    public String getCourseAlbumID() {
        return courseAlbumID;
    }

    public void setCourseAlbumID(String courseAlbumID) {
        this.courseAlbumID = courseAlbumID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }
}
