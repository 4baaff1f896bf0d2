/*
 * Holds a course's title with its play count and comment count, all kept as strings. Callers must
 * parse the counts if they need numbers, and every field stays null until set.
 */
package com.dalvedor.soft.android.dalvedorCollege.entity;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

public class SimpleInfo extends BaseEntity {
    private String PlayCount;//课程视频的播放次数
    private String CommentCount;//课堂视频下面的评论数
    private String CourseTitle;

    public String getPlayCount() {
        return PlayCount;
    }

    public void setPlayCount(String playCount) {
        PlayCount = playCount;
    }

    public String getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(String commentCount) {
        CommentCount = commentCount;
    }

    public String getCourseTitle() {
        return CourseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        CourseTitle = courseTitle;
    }
}
