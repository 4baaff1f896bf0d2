/*
 * Holds one house demand of kind HouseType.Second as a plain mutable record. It stores a UUID
 * identifier, total and per-square-meter price bounds, UUID references for district, community,
 * decoration and building type, room counts, area and floor bounds, and free-text details. Fields
 * are public, and each get/set pair reads or writes one field with no checks, so direct field
 * access and accessor calls see the same state. Through IHouseDemand it exposes its identifier
 * under the generic name PKHouseDemand, reports HouseType.Second and names its table
 * HouseDemandSecond.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.IHouseDemand;

import java.util.UUID;

public class HouseDemandSecondEntity implements IHouseDemand {

	/**
	 * Java serialization compares this value when reading a stored instance. Changing it makes
	 * earlier serialized forms of this class unreadable.
	 */
	private static final long serialVersionUID = -2149360049107689358L;

	/**
	 * Identifier of the demand. Both getPKHouseDemandSecond/setPKHouseDemandSecond and the generic
	 * getPKHouseDemand/setPKHouseDemand reach this one field.
	 */
	public UUID PKHouseDemandSecond;
	/**
	 * Price limits come in two independent forms, total and per square meter, each with a maximum
	 * and a minimum. They are stored exactly as given, with no ordering kept between minimum and
	 * maximum and no link between a total and an area.
	 */
	public double MaxPriceTotal;
	public double MaxPricePerSquareMeter;
	public double MinPriceTotal;
	public double MinPricePerSquareMeter;
	public UUID PKDistrict;
	/**
	 * PKBlock is a String, while the other PK-prefixed references are UUIDs. The rent DAO maps the
	 * field of the same name to a TEXT column the same way.
	 */
	public String PKBlock;
	public UUID PKCommunity;
	public UUID PKDecoration;
	public UUID PKBuildingType;
	public int RoomCount;
	public int HallCount;
	public int ToiletCount;
	public double MinArea;
	public double MaxArea;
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
     * Assigns every argument to the field of the same name, in declaration order. Nothing is
     * validated, and the stored UUID and String references are the caller's own objects.
     */
    public HouseDemandSecondEntity(UUID PKHouseDemandSecond, double MaxPriceTotal, double MaxPricePerSquareMeter,
                                   double MinPriceTotal, double MinPricePerSquareMeter, UUID PKDistrict, String PKBlock,
                                   UUID PKCommunity, UUID PKDecoration, UUID PKBuildingType, int RoomCount, int HallCount,
                                   int ToiletCount, double MinArea, double MaxArea, int MaxFloor, int BuiltYear, String Direction,
                                   int Ownership, String Description, String CreateTime, String AvailableTime,
                                   int MinFloor, String CommunityName) {
        this.PKHouseDemandSecond = PKHouseDemandSecond;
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
     * Leaves every reference field null and every number 0 until setters or direct assignment fill
     * them.
     */
    public HouseDemandSecondEntity(){

    }

    public UUID getPKHouseDemandSecond() {
        return PKHouseDemandSecond;
    }

    public void setPKHouseDemandSecond(UUID PKHouseDemandSecond) {
        this.PKHouseDemandSecond = PKHouseDemandSecond;
    }

    public double getMaxPriceTotal() {
        return MaxPriceTotal;
    }

    public void setMaxPriceTotal(double maxPriceTotal) {
        MaxPriceTotal = maxPriceTotal;
    }

    public double getMaxPricePerSquareMeter() {
        return MaxPricePerSquareMeter;
    }

    public void setMaxPricePerSquareMeter(double maxPricePerSquareMeter) {
        MaxPricePerSquareMeter = maxPricePerSquareMeter;
    }

    public double getMinPriceTotal() {
        return MinPriceTotal;
    }

    public void setMinPriceTotal(double minPriceTotal) {
        MinPriceTotal = minPriceTotal;
    }

    public double getMinPricePerSquareMeter() {
        return MinPricePerSquareMeter;
    }

    public void setMinPricePerSquareMeter(double minPricePerSquareMeter) {
        MinPricePerSquareMeter = minPricePerSquareMeter;
    }

    @Override
	public UUID getPKDistrict() {
		return PKDistrict;
	}

	@Override
	public void setPKDistrict(UUID PKDistrict) {
		this.PKDistrict = PKDistrict;
	}

	@Override
	public String getPKBlock() {
		return PKBlock;
	}

	@Override
	public void setPKBlock(String PKBlock) {
		this.PKBlock = PKBlock;
	}

	/**
	 * Generic identifier accessor from IHouseDemand. It returns PKHouseDemandSecond, the same
	 * value as getPKHouseDemandSecond.
	 */
	@Override
	public UUID getPKHouseDemand() {
		return PKHouseDemandSecond;
	}

    @Override
    public UUID getPKCommunity() {
        return PKCommunity;
    }

    @Override
    public void setPKCommunity(UUID PKCommunity) {
        this.PKCommunity = PKCommunity;
    }

    @Override
    public UUID getPKDecoration() {
        return PKDecoration;
    }

    @Override
    public void setPKDecoration(UUID PKDecoration) {
        this.PKDecoration = PKDecoration;
    }

    @Override
    public UUID getPKBuildingType() {
        return PKBuildingType;
    }

    @Override
    public void setPKBuildingType(UUID PKBuildingType) {
        this.PKBuildingType = PKBuildingType;
    }

    @Override
    public int getRoomCount() {
        return RoomCount;
    }

    @Override
    public void setRoomCount(int roomCount) {
        RoomCount = roomCount;
    }

    @Override
    public int getHallCount() {
        return HallCount;
    }

    @Override
    public void setHallCount(int hallCount) {
        HallCount = hallCount;
    }

    @Override
    public int getToiletCount() {
        return ToiletCount;
    }

    @Override
    public void setToiletCount(int toiletCount) {
        ToiletCount = toiletCount;
    }

    @Override
    public double getMinArea() {
        return MinArea;
    }

    @Override
    public void setMinArea(double minArea) {
        MinArea = minArea;
    }

    @Override
    public double getMaxArea() {
        return MaxArea;
    }

    @Override
    public void setMaxArea(double maxArea) {
        MaxArea = maxArea;
    }

    @Override
    public int getMaxFloor() {
        return MaxFloor;
    }

    @Override
    public void setMaxFloor(int maxFloor) {
        MaxFloor = maxFloor;
    }

    @Override
    public int getBuiltYear() {
        return BuiltYear;
    }

    @Override
    public void setBuiltYear(int builtYear) {
        BuiltYear = builtYear;
    }

    @Override
    public String getDirection() {
        return Direction;
    }

    @Override
    public void setDirection(String direction) {
        Direction = direction;
    }

    @Override
    public int getOwnership() {
        return Ownership;
    }

    @Override
    public void setOwnership(int ownership) {
        Ownership = ownership;
    }

    @Override
    public String getDescription() {
        return Description;
    }

    /**
     * Returns the constant HouseType.Second for every instance, whatever the field values.
     */
    @Override
    public HouseType getHouseType() {
        return HouseType.Second;
    }

    @Override
    public void setDescription(String description) {
        Description = description;
    }

    @Override
    public String getCreateTime() {
        return CreateTime;
    }

    @Override
    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    @Override
    public String getAvailableTime() {
        return AvailableTime;
    }

    /**
     * Writes the same field as setPKHouseDemandSecond, so whichever setter runs last decides the
     * identifier.
     */
    @Override
    public void setPKHouseDemand(UUID PKHouseDemand) {
        this.PKHouseDemandSecond = PKHouseDemand;
    }

    @Override
    public void setAvailableTime(String availableTime) {
        AvailableTime = availableTime;
    }

    @Override
    public int getMinFloor() {
        return MinFloor;
    }

    @Override
    public void setMinFloor(int minFloor) {
        MinFloor = minFloor;
    }

    @Override
    public String getCommunityName() {
        return CommunityName;
    }

    @Override
    public void setCommunityName(String communityName) {
        CommunityName = communityName;
    }

    /**
     * The table name is a literal, the counterpart of HouseDemandRentEntityDao.TABLENAME for the
     * rent kind. Renaming the table means editing this string.
     */
    @Override
    public String getTableName(){
        return "HouseDemandSecond";
    }

}
