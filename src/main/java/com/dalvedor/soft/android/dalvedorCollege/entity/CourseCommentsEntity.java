/*
 * Holds one course comment with its optional reply and display details. Every field is public and
 * also has a matching getter and setter, so both styles of access reach the same state. Times are
 * kept as raw strings and are never parsed here.
 */
package com.dalvedor.soft.android.dalvedorCollege.entity;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

import java.util.UUID;

public class CourseCommentsEntity extends BaseEntity {
    /**
     * UUID key of the comment itself; CourseID below ties it to its course.
     */
    public UUID PKCourseComment;
    public int CourseID;
    public String CommentText;
    /**
     * ReplyText and ReplyTime stay null until set, so a comment without a reply has null here.
     */
    public String ReplyText;
    public String ReplyTime;
    /**
     * 评论时间
     */
    public String CreateTime;
    /**
     * 用户名
     */
    public String UserName;
    public String PhotoPath;
    /**
     * An ordering value kept as an int; this class never sorts by it.
     */
    public int SortValue;
    /**
     * An int flag whose values this class does not interpret.
     */
    public int IsPicked;
    public String UpdateTime;

    /**
     * Arguments are positional in field order. Swapping any of the six String parameters still
     * compiles but fills the wrong fields.
     */
    public CourseCommentsEntity(UUID PKCourseComment, int CourseID, String CommentText, String ReplyText, String ReplyTime, String CreateTime, String UserName, String PhotoPath, int SortValue, int IsPicked, String UpdateTime) {
        this.PKCourseComment = PKCourseComment;
        this.CourseID = CourseID;
        this.CommentText = CommentText;
        this.ReplyText = ReplyText;
        this.ReplyTime = ReplyTime;
        this.CreateTime = CreateTime;
        this.UserName = UserName;
        this.PhotoPath = PhotoPath;
        this.SortValue = SortValue;
        this.IsPicked = IsPicked;
        this.UpdateTime = UpdateTime;
    }

    /**
     * Allows an empty instance to be filled later through setters or direct field writes.
     */
    public CourseCommentsEntity() {
    }

    public UUID getPKCourseComment() {
        return this.PKCourseComment;
    }

    public void setPKCourseComment(UUID PKCourseComment) {
        this.PKCourseComment = PKCourseComment;
    }

    public int getCourseID() {
        return this.CourseID;
    }

    public void setCourseID(int CourseID) {
        this.CourseID = CourseID;
    }

    public String getCommentText() {
        return this.CommentText;
    }

    public void setCommentText(String CommentText) {
        this.CommentText = CommentText;
    }

    public String getReplyText() {
        return this.ReplyText;
    }

    public void setReplyText(String ReplyText) {
        this.ReplyText = ReplyText;
    }

    public String getReplyTime() {
        return this.ReplyTime;
    }

    public void setReplyTime(String ReplyTime) {
        this.ReplyTime = ReplyTime;
    }

    public String getCreateTime() {
        return this.CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getUserName() {
        return this.UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPhotoPath() {
        return this.PhotoPath;
    }

    public void setPhotoPath(String PhotoPath) {
        this.PhotoPath = PhotoPath;
    }

    public int getSortValue() {
        return this.SortValue;
    }

    public void setSortValue(int SortValue) {
        this.SortValue = SortValue;
    }

    public int getIsPicked() {
        return this.IsPicked;
    }

    public void setIsPicked(int IsPicked) {
        this.IsPicked = IsPicked;
    }

    public String getUpdateTime() {
        return this.UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }
}
