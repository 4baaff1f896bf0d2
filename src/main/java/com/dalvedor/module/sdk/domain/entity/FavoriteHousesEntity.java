/*
 * Holds one saved-house record linking a house deal key and a user key, with an integer house
 * type, a text creation time and an integer delete status. FavoriteHousesEntityDao.readEntity
 * rebuilds rows through the six-argument constructor in column order, so reordering its parameters
 * breaks loading.
 */
package com.dalvedor.module.sdk.domain.entity;

/**
 * 房源收藏
 * @类描述: FavoriteHouses
 */
public class FavoriteHousesEntity extends BaseEntity {
	/**主键*/
	public String PKFavoriteHouse;
	/**房源编码 PKDealID*/
	public String PKHouseDeal;
	/**用户PK*/
	public String PKUser;
	/**租住类型 Rent Deal */
	public int HouseType;
	/**创建时间*/
	public String CreateTime;
	/**删除状态 0 未删除*/
	public int DeleteStatus;
	public FavoriteHousesEntity(String pKFavoriteHouse, String pKHouseDeal,
			String pKUser, int houseType, String createTime, int deleteStatus) {
		super();
		PKFavoriteHouse = pKFavoriteHouse;
		PKHouseDeal = pKHouseDeal;
		PKUser = pKUser;
		HouseType = houseType;
		CreateTime = createTime;
		DeleteStatus = deleteStatus;
	}
	/**
	 * Leaves the strings null and both ints at zero, so a new instance has DeleteStatus 0.
	 */
	public FavoriteHousesEntity() {
	}
	public String getPKFavoriteHouse() {
		return PKFavoriteHouse;
	}
	public void setPKFavoriteHouse(String pKFavoriteHouse) {
		PKFavoriteHouse = pKFavoriteHouse;
	}
	public String getPKHouseDeal() {
		return PKHouseDeal;
	}
	public void setPKHouseDeal(String pKHouseDeal) {
		PKHouseDeal = pKHouseDeal;
	}
	public String getPKUser() {
		return PKUser;
	}
	public void setPKUser(String pKUser) {
		PKUser = pKUser;
	}
	public int getHouseType() {
		return HouseType;
	}
	public void setHouseType(int houseType) {
		HouseType = houseType;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public int getDeleteStatus() {
		return DeleteStatus;
	}
	public void setDeleteStatus(int deleteStatus) {
		DeleteStatus = deleteStatus;
	}
}
