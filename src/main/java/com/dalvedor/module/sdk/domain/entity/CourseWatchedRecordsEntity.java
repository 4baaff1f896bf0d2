/*
 * Holds one row of the CourseWatchedRecords table for CourseWatchedRecordsEntityDao, whose
 * bindValues and readEntity use these getters and setters and the six-argument constructor.
 */
package com.dalvedor.module.sdk.domain.entity;

public class CourseWatchedRecordsEntity extends BaseEntity {

    /**
     * Null until the row is inserted; CourseWatchedRecordsEntityDao then sets it to the generated
     * row ID.
     */
    private Long id;
    /**
     * Must be non-null when the entity is saved, because the DAO binds it straight into a NOT NULL
     * column.
     */
    private String PKUser;
    private int CourseID;
    private int WatchedTime;
    private int validWatchedTime;
    private boolean hasGetCoins = false;

    public CourseWatchedRecordsEntity() {

    }

    /**
     * Argument order matches the columns read by CourseWatchedRecordsEntityDao.readEntity, with id
     * first.
     */
    public CourseWatchedRecordsEntity(Long id, String PKUser,
            int CourseID, int WatchedTime, int validWatchedTime,
            boolean hasGetCoins) {
        this.id = id;
        this.PKUser = PKUser;
        this.CourseID = CourseID;
        this.WatchedTime = WatchedTime;
        this.validWatchedTime = validWatchedTime;
        this.hasGetCoins = hasGetCoins;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPKUser() {
        return PKUser;
    }

    public void setPKUser(String PKUser) {
        this.PKUser = PKUser;
    }

    public int getCourseID() {
        return CourseID;
    }

    public void setCourseID(int CourseID) {
        this.CourseID = CourseID;
    }

    public int getWatchedTime() {
        return WatchedTime;
    }

    public void setWatchedTime(int WatchedTime) {
        this.WatchedTime = WatchedTime;
    }

    public int getValidWatchedTime() {
        return validWatchedTime;
    }

    public void setValidWatchedTime(int validWatchedTime) {
        this.validWatchedTime = validWatchedTime;
    }

    public boolean getHasGetCoins() {
        return this.hasGetCoins;
    }

    public void setHasGetCoins(boolean hasGetCoins) {
        this.hasGetCoins = hasGetCoins;
    }
}
