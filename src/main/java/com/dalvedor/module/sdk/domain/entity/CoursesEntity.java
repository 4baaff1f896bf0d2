/*
 * Holds one row of the Courses table as public fields with matching getters and setters. Callers
 * fill it either through the full constructor or through the no-argument constructor and the
 * setters. CoursesEntityDao reads and writes every field in the order the full constructor takes
 * them, so that parameter order has to stay in step with the DAO's column ordinals. The static
 * isToBeoUnlock check is separate from the stored data: it compares a time string with the current
 * clock, using the shared format from DateUtils.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.utils.DateUtils;

import java.text.ParseException;
import java.util.Date;

public class CoursesEntity extends BaseEntity {

    /**
     * Primary key of the Courses table. The DAO binds it as parameter 1 and also returns it as the
     * entity's identity key, so it has to be set before the entity is inserted.
     */
    public String courseID;

    public String courseAlbumID;

    public String title;

    public String coverPath;

    public int courseType;

    /**
     * Stored as plain text. The DAO writes it to a TEXT column unchanged and never parses it; a
     * null leaves that column NULL.
     */
    public String unlockTime;

    public String freeEndTime;

    public int payType;

    /**
     * Written to a REAL NOT NULL column, so it is always stored and defaults to 0.0 when unset.
     */
    public double payAmount;

    public int commentCount;

    public int playCount;

    public int upVoteCount;

    public int watchedStatus;

    public int sortValue;

    public int isPay;

    /**
     * Parameter order matches the column ordinals 0 to 14 that CoursesEntityDao.readEntity passes
     * positionally. Reordering the parameters without changing the DAO would silently swap values
     * of the same type, such as the int counters.
     */
    public CoursesEntity(String courseID, String courseAlbumID, String title,
            String coverPath, int courseType, String unlockTime, String freeEndTime,
            int payType, double payAmount, int commentCount, int playCount, int upVoteCount,
            int watchedStatus, int sortValue, int isPay) {
        this.courseID = courseID;
        this.courseAlbumID = courseAlbumID;
        this.title = title;
        this.coverPath = coverPath;
        this.courseType = courseType;
        this.unlockTime = unlockTime;
        this.freeEndTime = freeEndTime;
        this.payType = payType;
        this.payAmount = payAmount;
        this.commentCount = commentCount;
        this.playCount = playCount;
        this.upVoteCount = upVoteCount;
        this.watchedStatus = watchedStatus;
        this.sortValue = sortValue;
        this.isPay = isPay;
    }

    /**
     * Leaves every field at its Java default, null for strings and zero for numbers, for callers
     * that fill the entity through the setters.
     */
    public CoursesEntity() {
    }

    public String getCourseID() {
        return this.courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getCourseAlbumID() {
        return this.courseAlbumID;
    }

    public void setCourseAlbumID(String courseAlbumID) {
        this.courseAlbumID = courseAlbumID;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverPath() {
        return this.coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getCourseType() {
        return this.courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getUnlockTime() {
        return this.unlockTime;
    }

    public void setUnlockTime(String unlockTime) {
        this.unlockTime = unlockTime;
    }

    public String getFreeEndTime() {
        return this.freeEndTime;
    }

    public void setFreeEndTime(String freeEndTime) {
        this.freeEndTime = freeEndTime;
    }

    public int getPayType() {
        return this.payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public double getPayAmount() {
        return this.payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPlayCount() {
        return this.playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getUpVoteCount() {
        return this.upVoteCount;
    }

    public void setUpVoteCount(int upVoteCount) {
        this.upVoteCount = upVoteCount;
    }

    public int getWatchedStatus() {
        return this.watchedStatus;
    }

    public void setWatchedStatus(int watchedStatus) {
        this.watchedStatus = watchedStatus;
    }

    public int getSortValue() {
        return this.sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public int getIsPay() {
        return this.isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    /**
     * Returns true only when unlockTime parses with the DateUtils format and the parsed moment is
     * strictly later than now. A time equal to or earlier than the current instant gives false, as
     * does a string the format rejects. For example, a parsable time one hour ahead yields true,
     * and one a minute ago yields false.
     */
    public static boolean isToBeoUnlock(String unlockTime) {
        try {
            Date date = DateUtils.Companion.getDateFormat().parse(unlockTime);
            if (date.after(new Date())) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            // Only ParseException is caught here; the stack trace is printed and the method
            // answers false instead of throwing.
            e.printStackTrace();
            return false;
        }
    }

}
