/*
 * Carries one cover template record: a Long id, the cover URL, a creation time kept as text, a
 * sort value and a status. Each is exposed both as a public field and through a getter/setter
 * pair, which DKCoverEntityDao uses for reading and binding.
 */
package com.dalvedor.module.sdk.domain.entity;

public class DKCoverEntity extends BaseEntity {

    /**
     * Boxed so it can be null. A new entity left null gets the database-assigned id written back
     * here by DKCoverEntityDao after insert.
     */
    public Long spreadCoverTemplateID;
    public String coverUrl;
    public String createTime;
    public int sortValue;
    public int status;

    public DKCoverEntity(Long spreadCoverTemplateID, String coverUrl, String createTime, int sortValue, int status) {
        this.spreadCoverTemplateID = spreadCoverTemplateID;
        this.coverUrl = coverUrl;
        this.createTime = createTime;
        this.sortValue = sortValue;
        this.status = status;
    }

    public DKCoverEntity() {
    }

    public Long getSpreadCoverTemplateID() {
        return this.spreadCoverTemplateID;
    }

    public void setSpreadCoverTemplateID(Long SpreadCoverTemplateID) {
        this.spreadCoverTemplateID = SpreadCoverTemplateID;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public void setCoverUrl(String CoverUrl) {
        this.coverUrl = CoverUrl;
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
