/*
 * A Gson-mapped container for the college home payload. It holds three lists, read from the JSON
 * keys courseAds, courseAlbums and courses.
 */
package com.dalvedor.soft.android.dalvedorCollege.entity;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;
import com.dalvedor.module.sdk.domain.entity.CourseAdsEntity;
import com.dalvedor.module.sdk.domain.entity.CourseAlbumsEntity;
import com.dalvedor.module.sdk.domain.entity.CoursesEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CollegeHomeModel extends BaseEntity {
    /**
     * Each list starts empty, so a payload missing its key leaves an empty list. An explicit JSON
     * null, or a null passed to a setter, replaces it with null.
     */
    @SerializedName("courseAds")
    private List<CourseAdsEntity> courseAds = new ArrayList<CourseAdsEntity>();
    @SerializedName("courseAlbums")
    private List<CourseAlbumsEntity> courseAlbums = new ArrayList<CourseAlbumsEntity>();
    @SerializedName("courses")
    private List<CoursesEntity> courses = new ArrayList<CoursesEntity>();

    public List<CourseAdsEntity> getCourseAds() {
        return courseAds;
    }

    public void setCourseAds(List<CourseAdsEntity> courseAds) {
        this.courseAds = courseAds;
    }

    public List<CourseAlbumsEntity> getCourseAlbums() {
        return courseAlbums;
    }

    public void setCourseAlbums(List<CourseAlbumsEntity> courseAlbums) {
        this.courseAlbums = courseAlbums;
    }

    public List<CoursesEntity> getCourses() {
        return courses;
    }

    public void setCourses(List<CoursesEntity> courses) {
        this.courses = courses;
    }
}
