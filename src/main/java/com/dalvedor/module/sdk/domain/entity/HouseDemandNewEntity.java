/*
 * Holds the criteria of a demand for a new house and exposes them through the IHouseDemand
 * interface: minimum and maximum values for total price, price per square meter, area and floor,
 * plus room counts, references to district, community, decoration and building type, and free-text
 * fields. The interface methods getPKHouseDemand and setPKHouseDemand work on the same field as
 * getPKHouseDemandNew and setPKHouseDemandNew, so the two pairs of names always refer to one key.
 * getHouseType and getTableName return fixed values, letting code that only sees IHouseDemand tell
 * this kind of demand apart. Fields are public, so they can also be read and written directly
 * without the accessors.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.IHouseDemand;

import java.util.UUID;

public class HouseDemandNewEntity implements IHouseDemand {
	/**
	 * Fixed version id for Java serialization; changing it stops instances serialized under the
	 * old id from being read back.
	 */
	private static final long serialVersionUID = 6192139248741502352L;
	
    /**
     * Identifier of this demand; the interface key accessors read and write this same field.
     */
    public java.util.UUID PKHouseDemandNew;
    /**
     * The price bounds come in two kinds, a total and a per-square-meter value, each with a
     * maximum and a minimum; nothing in this class keeps a minimum below its maximum.
     */
    public double MaxPriceTotal;
    public double MaxPricePerSquareMeter;
    public double MinPriceTotal;
    public double MinPricePerSquareMeter;
    public java.util.UUID PKDistrict;
    /**
     * Unlike the other reference fields, this one is a String, not a UUID.
     */
    public String PKBlock;
    public java.util.UUID PKCommunity;
    public java.util.UUID PKDecoration;    
    public java.util.UUID PKBuildingType;
    public int RoomCount;
    public int HallCount;
    public int ToiletCount;
    public double MinArea;
    public double MaxArea;
    /**
     * MaxFloor and MinFloor are separate ints declared far apart; in the constructor MaxFloor
     * comes before BuiltYear and MinFloor comes near the end.
     */
    public int MaxFloor;
    public int BuiltYear;
    public String Direction;
    public int Ownership;
    public String Description;
    public String CreateTime;
    public String AvailableTime;
    public int MinFloor;
    public String CommunityName;
    
	/**
	 * Assigns every field from a positional argument. Many neighbouring parameters share a type
	 * (for example MaxPriceTotal and MaxPricePerSquareMeter are both double, and RoomCount,
	 * HallCount and ToiletCount are all int), so swapped arguments compile without error.
	 */
	public HouseDemandNewEntity(java.util.UUID PKHouseDemandNew, double MaxPriceTotal, double MaxPricePerSquareMeter,
			double MinPriceTotal, double MinPricePerSquareMeter, java.util.UUID PKDistrict, String PKBlock,
			java.util.UUID PKCommunity, java.util.UUID PKDecoration, java.util.UUID PKBuildingType, int RoomCount,
			int HallCount, int ToiletCount, double MinArea, double MaxArea, int MaxFloor, int BuiltYear,
			String Direction, int Ownership, String Description, String CreateTime, String AvailableTime, int MinFloor,
			String CommunityName) {
		super();
		this.PKHouseDemandNew = PKHouseDemandNew;
		this.MaxPriceTotal = MaxPriceTotal;
		this.MaxPricePerSquareMeter = MaxPricePerSquareMeter;
		this.MinPriceTotal = MinPriceTotal;
		this.MinPricePerSquareMeter = MinPricePerSquareMeter;
		this.PKDistrict = PKDistrict;
		this.PKBlock = PKBlock;
		this.PKCommunity = PKCommunity;
		this.PKDecoration = PKDecoration;
		this.PKBuildingType = PKBuildingType;
		this.RoomCount = RoomCount;
		this.HallCount = HallCount;
		this.ToiletCount = ToiletCount;
		this.MinArea = MinArea;
		this.MaxArea = MaxArea;
		this.MaxFloor = MaxFloor;
		this.BuiltYear = BuiltYear;
		this.Direction = Direction;
		this.Ownership = Ownership;
		this.Description = Description;
		this.CreateTime = CreateTime;
		this.AvailableTime = AvailableTime;
		this.MinFloor = MinFloor;
		this.CommunityName = CommunityName;
	}
	/**
	 * The no-argument constructor leaves every UUID and String field null and every number 0, so
	 * the key must be set before the object is used as an identified demand.
	 */
	public HouseDemandNewEntity() {
	}
    
	public java.util.UUID getPKHouseDemandNew() {
        return this.PKHouseDemandNew;
    }
    public void setPKHouseDemandNew(java.util.UUID pKHouseDemandNew) {
        this.PKHouseDemandNew = pKHouseDemandNew;
    }
    public double getMaxPriceTotal() {
        return this.MaxPriceTotal;
    }
    public void setMaxPriceTotal(double maxPriceTotal) {
        this.MaxPriceTotal = maxPriceTotal;
    }
    public double getMaxPricePerSquareMeter() {
        return this.MaxPricePerSquareMeter;
    }
    public void setMaxPricePerSquareMeter(double maxPricePerSquareMeter) {
        this.MaxPricePerSquareMeter = maxPricePerSquareMeter;
    }
    public double getMinPriceTotal() {
        return this.MinPriceTotal;
    }
    public void setMinPriceTotal(double minPriceTotal) {
        this.MinPriceTotal = minPriceTotal;
    }
    public double getMinPricePerSquareMeter() {
        return this.MinPricePerSquareMeter;
    }
    public void setMinPricePerSquareMeter(double minPricePerSquareMeter) {
        this.MinPricePerSquareMeter = minPricePerSquareMeter;
    }
	public java.util.UUID getPKDistrict() {
		return PKDistrict;
	}
	public void setPKDistrict(java.util.UUID pKDistrict) {
		PKDistrict = pKDistrict;
	}
	public String getPKBlock() {
		return PKBlock;
	}
	public void setPKBlock(String pKBlock) {
		PKBlock = pKBlock;
	}
	
	/**
	 * Interface view of the key: it returns PKHouseDemandNew, the same value as
	 * getPKHouseDemandNew.
	 */
	@Override
	public java.util.UUID getPKHouseDemand() {
		return PKHouseDemandNew;
	}
	
	public java.util.UUID getPKCommunity() {
		return PKCommunity;
	}
	public void setPKCommunity(java.util.UUID pKCommunity) {
		PKCommunity = pKCommunity;
	}
	public java.util.UUID getPKDecoration() {
		return PKDecoration;
	}
	public void setPKDecoration(java.util.UUID pKDecoration) {
		PKDecoration = pKDecoration;
	}
	public java.util.UUID getPKBuildingType() {
		return PKBuildingType;
	}
	public void setPKBuildingType(java.util.UUID pKBuildingType) {
		PKBuildingType = pKBuildingType;
	}
	public int getRoomCount() {
		return RoomCount;
	}
	public void setRoomCount(int roomCount) {
		RoomCount = roomCount;
	}
	public int getHallCount() {
		return HallCount;
	}
	public void setHallCount(int hallCount) {
		HallCount = hallCount;
	}
	public int getToiletCount() {
		return ToiletCount;
	}
	public void setToiletCount(int toiletCount) {
		ToiletCount = toiletCount;
	}
	public double getMinArea() {
		return MinArea;
	}
	public void setMinArea(double minArea) {
		MinArea = minArea;
	}
	public double getMaxArea() {
		return MaxArea;
	}
	public void setMaxArea(double maxArea) {
		MaxArea = maxArea;
	}

	public int getMaxFloor() {
		return MaxFloor;
	}
	public void setMaxFloor(int maxFloor) {
		MaxFloor = maxFloor;
	}
	public int getBuiltYear() {
		return BuiltYear;
	}
	public void setBuiltYear(int builtYear) {
		BuiltYear = builtYear;
	}
	public String getDirection() {
		return Direction;
	}
	public void setDirection(String direction) {
		Direction = direction;
	}
	public int getOwnership() {
		return Ownership;
	}
	public void setOwnership(int ownership) {
		Ownership = ownership;
	}
	public String getDescription() {
		return Description;
	}
	
	/**
	 * Always reports HouseType.New, whatever the field values are.
	 */
	@Override
	public HouseType getHouseType() {
		return HouseType.New;
	}

	public void setDescription(String description) {
		Description = description;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public String getAvailableTime() {
		return AvailableTime;
	}
	
	/**
	 * Writes PKHouseDemandNew, so after this call getPKHouseDemandNew returns the same value.
	 */
	@Override
	public void setPKHouseDemand(java.util.UUID pKHouseDemand) {
		this.PKHouseDemandNew = pKHouseDemand;	
	}
	
	public void setAvailableTime(String availableTime) {
		AvailableTime = availableTime;
	}
	public int getMinFloor() {
		return MinFloor;
	}
	public void setMinFloor(int minFloor) {
		MinFloor = minFloor;
	}
	public String getCommunityName() {
		return CommunityName;
	}
	public void setCommunityName(String communityName) {
		CommunityName = communityName;
	}
	
	/**
	 * Returns the fixed name HouseDemandNew, independent of any instance data.
	 */
	@Override
	public String getTableName() {
		return "HouseDemandNew";
	}
    
}
