/*
 * Holds the twelve column values of one DKTemplate row as a plain bean. Its fields are public and
 * are also exposed through getters and setters. The full constructor takes the values in the
 * table's column order, which is how DKTemplateEntityDao.readEntity builds an instance from a
 * cursor row.
 */
package com.dalvedor.module.sdk.domain.entity;

public class DKTemplateEntity extends BaseEntity {
	/**
	 * Primary key of the DKTemplate row; null until the DAO's insert writes back the row id.
	 */
	public Long spreadTemplateID;
	// 片头ID
	public Long spreadCoverTemplateID;
	// 片头路径
	public String coverUrl;
	// 标题ID
	public Long spreadTitleTemplateID;
	// 标题
	public String title;
	// 音乐ID
	public Long spreadMusicTemplateID;
	// 音乐路径
	public String musicUrl;
	// 音乐名称
	public String musicName;
	// 创建时间
	public String createTime;
	// 排序值
	public int sortValue;
	// 状态
	public int status;

	/**
	 * Nullable text column stored last, at ordinal 11 in the DAO.
	 */
	public String spreadVideoUrl;

	/**
	 * Parameter order mirrors the ordinals 0 to 11 in DKTemplateEntityDao.Properties; the DAO
	 * passes cursor values by position, so reordering parameters here would silently swap fields
	 * of the same type.
	 */
	public DKTemplateEntity(Long spreadTemplateID, Long spreadCoverTemplateID, String coverUrl, Long spreadTitleTemplateID,
			String title, Long spreadMusicTemplateID, String musicUrl, String musicName, String createTime, int sortValue,
			int status, String spreadVideoUrl) {
		this.spreadTemplateID = spreadTemplateID;
		this.spreadCoverTemplateID = spreadCoverTemplateID;
		this.coverUrl = coverUrl;
		this.spreadTitleTemplateID = spreadTitleTemplateID;
		this.title = title;
		this.spreadMusicTemplateID = spreadMusicTemplateID;
		this.musicUrl = musicUrl;
		this.musicName = musicName;
		this.createTime = createTime;
		this.sortValue = sortValue;
		this.status = status;
		this.spreadVideoUrl = spreadVideoUrl;
	}

	/**
	 * Leaves the Long and String fields null and the ints 0; the DAO's other readEntity overload
	 * fills such an instance through the setters.
	 */
	public DKTemplateEntity() {
	}

	public Long getSpreadTemplateID() {
		return spreadTemplateID;
	}

	public void setSpreadTemplateID(Long spreadTemplateID) {
		this.spreadTemplateID = spreadTemplateID;
	}

	public Long getSpreadCoverTemplateID() {
		return spreadCoverTemplateID;
	}

	public void setSpreadCoverTemplateID(Long spreadCoverTemplateID) {
		this.spreadCoverTemplateID = spreadCoverTemplateID;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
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

	public Long getSpreadMusicTemplateID() {
		return spreadMusicTemplateID;
	}

	public void setSpreadMusicTemplateID(Long spreadMusicTemplateID) {
		this.spreadMusicTemplateID = spreadMusicTemplateID;
	}

	public String getMusicUrl() {
		return musicUrl;
	}

	public void setMusicUrl(String musicUrl) {
		this.musicUrl = musicUrl;
	}

	public String getMusicName() {
		return musicName;
	}

	public void setMusicName(String musicName) {
		this.musicName = musicName;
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

	public String getSpreadVideoUrl() {
		return spreadVideoUrl;
	}

	public void setSpreadVideoUrl(String spreadVideoUrl) {
		this.spreadVideoUrl = spreadVideoUrl;
	}

}
