/*
 * Holds one feature usage tally: a record UUID, integer feature and function IDs, a company UUID,
 * a hit count, the last visit time and user, and a creation time. Unlike the other entities here
 * it declares no superclass, so its super() call reaches Object. FeatureEventTracksEntityDao
 * rebuilds it through the eight-argument constructor and stores its three UUIDs as blobs.
 */
package com.dalvedor.module.sdk.domain.entity;

import java.util.UUID;

/** 功能点击记录*/
public class FeatureEventTracksEntity {
	/** 主键*/
	public UUID PKFeatureEventTrack;
	/** 功能ID*/
	public int FeatureId;
	/** 事件ID*/
	public int FunctionId;
	/** 公司PK*/
	public UUID PKCompany;	
	/** Hit计数*/
	public int HitCounts;	
	/** 最后一次访问时间*/
	public String LastVisitTime;	
	/** 最后一次访问PKUser*/
	public UUID PKUserLastVisit;	
	/** CreateTime*/
	public String CreateTime;
	/**
	 * Parameters follow the table's column order; swapping the two int IDs or two of the UUIDs
	 * would still compile but would put values in the wrong fields.
	 */
	public FeatureEventTracksEntity(UUID pKFeatureEventTrack, int featureId,
			int functionId, UUID pKCompany, int hitCounts,
			String lastVisitTime, UUID pKUserLastVisit, String createTime) {
		super();
		PKFeatureEventTrack = pKFeatureEventTrack;
		FeatureId = featureId;
		FunctionId = functionId;
		PKCompany = pKCompany;
		HitCounts = hitCounts;
		LastVisitTime = lastVisitTime;
		PKUserLastVisit = pKUserLastVisit;
		CreateTime = createTime;
	}
	/**
	 * Leaves the UUIDs and time strings null and all three int fields at zero.
	 */
	public FeatureEventTracksEntity() {
	}
	public UUID getPKFeatureEventTrack() {
		return PKFeatureEventTrack;
	}
	public void setPKFeatureEventTrack(UUID pKFeatureEventTrack) {
		PKFeatureEventTrack = pKFeatureEventTrack;
	}
	public int getFeatureId() {
		return FeatureId;
	}
	public void setFeatureId(int featureId) {
		FeatureId = featureId;
	}
	public int getFunctionId() {
		return FunctionId;
	}
	public void setFunctionId(int functionId) {
		FunctionId = functionId;
	}
	public UUID getPKCompany() {
		return PKCompany;
	}
	public void setPKCompany(UUID pKCompany) {
		PKCompany = pKCompany;
	}
	public int getHitCounts() {
		return HitCounts;
	}
	public void setHitCounts(int hitCounts) {
		HitCounts = hitCounts;
	}
	public String getLastVisitTime() {
		return LastVisitTime;
	}
	public void setLastVisitTime(String lastVisitTime) {
		LastVisitTime = lastVisitTime;
	}
	public UUID getPKUserLastVisit() {
		return PKUserLastVisit;
	}
	public void setPKUserLastVisit(UUID pKUserLastVisit) {
		PKUserLastVisit = pKUserLastVisit;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	
}
