/*
 * Holds one title template as a plain bean of five values: an id, the title text, a creation time,
 * a sort value and a status. They are exposed both as public fields and through getters and
 * setters.
 */
package com.dalvedor.module.sdk.domain.entity;

public class DKTitleEntity extends BaseEntity {
    // 标题ID
    public Long spreadTitleTemplateID;
    // 标题
    public String title;
    // 创建时间
    public String createTime;
    // 排序值
    public int sortValue;
    // 状态
    public int status;

    /**
     * Takes the arguments in field order, id first; nothing is checked, so any of the object
     * arguments may be null.
     */
    public DKTitleEntity(Long spreadTitleTemplateID, String title, String createTime, int sortValue, int status) {
        this.spreadTitleTemplateID = spreadTitleTemplateID;
        this.title = title;
        this.createTime = createTime;
        this.sortValue = sortValue;
        this.status = status;
    }

    /**
     * Leaves the object fields null and both ints 0.
     */
    public DKTitleEntity() {
    }

    public Long getSpreadTitleTemplateID() {
        return spreadTitleTemplateID;
    }

    public void setSpreadTitleTemplateID(Long spreadTitleTemplateID) {
        this.spreadTitleTemplateID = spreadTitleTemplateID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
