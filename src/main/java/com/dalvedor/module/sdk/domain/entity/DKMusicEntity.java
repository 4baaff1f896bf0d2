/*
 * Holds one music template record in the same shape as DKCoverEntity, plus a music name. It has a
 * Long id, URL, name, creation time as text, sort value and status, each a public field with a
 * getter/setter pair.
 */
package com.dalvedor.module.sdk.domain.entity;

public class DKMusicEntity extends BaseEntity {

    /**
     * Boxed Long so the id can be null, unlike the int fields, which are 0 when the no-argument
     * constructor is used.
     */
    public Long spreadMusicTemplateID;
    public String musicUrl;
    public String musicName;
    public String createTime;
    public int sortValue;
    public int status;

    /**
     * Parameter order is id, URL, name, create time, sort value, status. Three adjacent String
     * parameters mean a call that swaps them still compiles.
     */
    public DKMusicEntity(Long spreadMusicTemplateID, String musicUrl, String musicName, String createTime, int sortValue, int status) {
        this.spreadMusicTemplateID = spreadMusicTemplateID;
        this.musicUrl = musicUrl;
        this.musicName = musicName;
        this.createTime = createTime;
        this.sortValue = sortValue;
        this.status = status;
    }

    public DKMusicEntity() {
    }

    public Long getSpreadMusicTemplateID() {
        return this.spreadMusicTemplateID;
    }

    public void setSpreadMusicTemplateID(Long SpreadMusicTemplateID) {
        this.spreadMusicTemplateID = SpreadMusicTemplateID;
    }

    public String getMusicUrl() {
        return this.musicUrl;
    }

    public void setMusicUrl(String MusicUrl) {
        this.musicUrl = MusicUrl;
    }

    public String getMusicName() {
        return this.musicName;
    }

    public void setMusicName(String MusicName) {
        this.musicName = MusicName;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String CreateTime) {
        this.createTime = CreateTime;
    }

    public int getSortValue() {
        return this.sortValue;
    }

    public void setSortValue(int SortValue) {
        this.sortValue = SortValue;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int Status) {
        this.status = Status;
    }
}
