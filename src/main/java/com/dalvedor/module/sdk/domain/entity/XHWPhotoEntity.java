/*
 * Holds a photo entry's date and time as text, an int type and a checkState flag, with getters and
 * setters on BaseEntity.
 */
package com.dalvedor.module.sdk.domain.entity;

public class XHWPhotoEntity extends BaseEntity {

    public String date;
    public String time;
    public int type;
    /**
     * Neither constructor sets it, so every new instance starts with checkState false.
     */
    public boolean checkState;

    public XHWPhotoEntity(String date, String time, int type) {
        this.date = date;
        this.time = time;
        this.type = type;
    }

    public XHWPhotoEntity() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The boolean getter uses the is prefix.
     */
    public boolean isCheckState() {
        return checkState;
    }

    public void setCheckState(boolean checkState) {
        this.checkState = checkState;
    }
}
