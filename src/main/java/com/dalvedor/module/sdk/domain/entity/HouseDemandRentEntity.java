/*
 * Holds one rental house demand and implements IHouseDemand, so code written against that
 * interface can read and change it like other kinds of demand. Public fields are paired with
 * getters and setters that read and write them directly, with no checks. The interface-level id
 * accessors map onto PKHouseDemandRent, getHouseType always returns Rent, and getTableName always
 * returns the HouseDemandRent table. This class only holds values; it does no storage mapping
 * itself.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.domain.model.IHouseDemand;

import java.util.UUID;

public class HouseDemandRentEntity implements IHouseDemand{
    /**
     * A fixed value stops Java serialization (if this type is serializable through IHouseDemand)
     * from working out an id from the class's shape. Changing it makes objects serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = -1591452478500767L;

    /**
     * Identifier of this demand. It is also reached through getPKHouseDemand and setPKHouseDemand,
     * so both pairs of accessors read and write this one field.
     */
    public UUID PKHouseDemandRent;
    /**
     * Rent terms: a minimum rent duration, a rent type code and a monthly rent range. The min and
     * max prices are stored independently, and nothing here enforces min ≤ max.
     */
    public int MinRentTime;
    public int RentType;
    public double MaxMonthlyRentPrice;
    public double MinMonthlyRentPrice;
    public UUID PKDistrict;
    public String PKBlock;
    public UUID PKCommunity;
    public UUID PKDecoration;
    public UUID PKBuildingType;
    public int RoomCount;
    public int HallCount;
    public int ToiletCount;
    public double MinArea;
    public double MaxArea;

    /**
     * MaxFloor and MinFloor form a floor range that is stored as given, like the area and price
     * ranges.
     */
    public int MaxFloor;
    public int BuiltYear; // 房子建成年份
    public String Direction; // 房子朝向
    public int Ownership; // 房子权属
    public String Description; // 简短描述
    public String CreateTime; // 房子创建时间
    public String AvailableTime; // 可入住时间
    public int MinFloor; // 最小楼层
    public String CommunityName; // 小区名称



    /**
     * Assigns each argument to the field of the same name. Arguments are matched by position only,
     * so swapping two of the same type, such as MinArea and MaxArea or two UUIDs, still compiles
     * and stores the values in the wrong fields.
     */
    public HouseDemandRentEntity(UUID PKHouseDemandRent, int MinRentTime,
                                 int RentType, double MaxMonthlyRentPrice, double MinMonthlyRentPrice,
                                 UUID PKDistrict, String PKBlock, UUID PKCommunity, UUID PKDecoration,
                                 UUID PKBuildingType, int RoomCount, int HallCount, int ToiletCount,
                                 double MinArea, double MaxArea, int MaxFloor, int BuiltYear, String Direction,
                                 int Ownership, String Description, String CreateTime, String AvailableTime,
                                 int MinFloor, String CommunityName) {
        this.PKHouseDemandRent = PKHouseDemandRent;
        this.MinRentTime = MinRentTime;
        this.RentType = RentType;
        this.MaxMonthlyRentPrice = MaxMonthlyRentPrice;
        this.MinMonthlyRentPrice = MinMonthlyRentPrice;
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
     * Leaves every UUID and String null and every number 0, so callers fill in fields afterwards
     * through setters or the public fields.
     */
    public HouseDemandRentEntity() {
    }

    public UUID getPKHouseDemandRent() {
        return this.PKHouseDemandRent;
    }

    public void setPKHouseDemandRent(UUID PKHouseDemandRent) {
        this.PKHouseDemandRent = PKHouseDemandRent;
    }

    public int getMinRentTime() {
        return this.MinRentTime;
    }

    public void setMinRentTime(int MinRentTime) {
        this.MinRentTime = MinRentTime;
    }

    public int getRentType() {
        return this.RentType;
    }

    public void setRentType(int RentType) {
        this.RentType = RentType;
    }

    public double getMaxMonthlyRentPrice() {
        return this.MaxMonthlyRentPrice;
    }

    public void setMaxMonthlyRentPrice(double MaxMonthlyRentPrice) {
        this.MaxMonthlyRentPrice = MaxMonthlyRentPrice;
    }

    public double getMinMonthlyRentPrice() {
        return this.MinMonthlyRentPrice;
    }

    public void setMinMonthlyRentPrice(double MinMonthlyRentPrice) {
        this.MinMonthlyRentPrice = MinMonthlyRentPrice;
    }

    @Override
    public UUID getPKDistrict() {
        return this.PKDistrict;
    }

    @Override
    public void setPKDistrict(UUID PKDistrict) {
        this.PKDistrict = PKDistrict;
    }

    @Override
    public String getPKBlock() {
        return this.PKBlock;
    }

    @Override
    public void setPKBlock(String PKBlock) {
        this.PKBlock = PKBlock;
    }

    @Override
    public UUID getPKHouseDemand() {
        // The interface-level id getter returns the same value as getPKHouseDemandRent.
        return PKHouseDemandRent;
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
        this.RoomCount = roomCount;
    }

    @Override
    public int getHallCount() {
        return HallCount;
    }

    @Override
    public void setHallCount(int hallCount) {
        this.HallCount = hallCount;
    }

    @Override
    public int getToiletCount() {
        return ToiletCount;
    }

    @Override
    public void setToiletCount(int toiletCount) {
        this.ToiletCount = toiletCount;
    }

    @Override
    public double getMinArea() {
        return MinArea;
    }

    @Override
    public void setMinArea(double minArea) {
        this.MinArea = minArea;
    }

    @Override
    public double getMaxArea() {
        return MaxArea;
    }

    @Override
    public void setMaxArea(double maxArea) {
        this.MaxArea = maxArea;
    }

    @Override
    public int getMaxFloor() {
        return MaxFloor;
    }

    @Override
    public void setMaxFloor(int maxFloor) {
        this.MaxFloor = maxFloor;
    }

    @Override
    public int getBuiltYear() {
        return BuiltYear;
    }

    @Override
    public void setBuiltYear(int builtYear) {
        this.BuiltYear = builtYear;
    }

    @Override
    public String getDirection() {
        return Direction;
    }

    @Override
    public void setDirection(String direction) {
        this.Direction = direction;
    }

    @Override
    public int getOwnership() {
        return Ownership;
    }

    @Override
    public void setOwnership(int ownership) {
        this.Ownership = ownership;
    }

    @Override
    public String getDescription() {
        return Description;
    }

    @Override
    public HouseType getHouseType() {
        // Always returns Rent, whatever the field values, so callers holding an IHouseDemand can
        // tell this kind of demand apart.
        return HouseType.Rent;
    }

    @Override
    public void setPKHouseDemand(UUID PKHouseDemand) {
        // Writes PKHouseDemandRent, so after setPKHouseDemand(id), both getPKHouseDemand and
        // getPKHouseDemandRent return id.
        this.PKHouseDemandRent = PKHouseDemand;
    }

    @Override
    public void setDescription(String description) {
        this.Description = description;
    }

    @Override
    public String getCreateTime() {
        return CreateTime;
    }

    @Override
    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    @Override
    public String getAvailableTime() {
        return AvailableTime;
    }

    @Override
    public void setAvailableTime(String availableTime) {
        this.AvailableTime = availableTime;
    }

    @Override
    public int getMinFloor() {
        return MinFloor;
    }

    @Override
    public void setMinFloor(int minFloor) {
        this.MinFloor = minFloor;
    }

    @Override
    public String getCommunityName() {
        return CommunityName;
    }

    @Override
    public void setCommunityName(String communityName) {
        this.CommunityName = communityName;
    }

    @Override
    public String getTableName() {
        // Returns a fixed table name that does not depend on the instance.
        return "HouseDemandRent";
    }
}
