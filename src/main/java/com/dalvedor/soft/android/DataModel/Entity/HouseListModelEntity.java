/*
 * Holds one house listing row: public fields carry its identity keys, layout, prices, tracking
 * times and status flags, a full constructor fills every field, and getter/setter pairs read or
 * replace each one. Equality and hashing use only PKHouse, so instances that differ in deal key,
 * price or any other field still count as the same object in sets, maps and list lookups. Fields
 * are public and mutable, so the getters and setters and direct field access all reach the same
 * storage, and none of them validate or convert values.
 */
package com.dalvedor.soft.android.DataModel.Entity;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

import java.util.Objects;
import java.util.UUID;

public class HouseListModelEntity extends BaseEntity {

    /**
     * Separate from PKHouse and not part of equality, so two entities with different deal keys but
     * the same house key compare equal.
     */
    public UUID PKHouseDeal;  //房源成交表主键
    public String Community;  //楼盘
    public int RoomCount;     //房间数
    public int HallCount;     //客厅数
    public int ToiletCount;   //卫生间数
    public double PriceTotal;   //总价
    public double MonthlyRentPrice;//月缴租
    /**
     * Stored independently of MonthlyRentPrice; nothing in this class derives one from the other.
     */
    public double RentPrice;
    /**
     * Kept as raw text; this class never parses or compares the time values.
     */
    public String LastTrackingTime; //最后跟进时间
    public String LastTrackingTimeOwner; //业主最后跟进时间
    public String UserName;
    public String Direction;
    public String DoorNumber;
    public String BuildingNumber;
    public String UnitNumber;
    public String Decoration;
    public int Floor;
    public int FloorTotal;
    public double AreaTotal;
    /**
     * Presence flags are plain ints, so any integer is accepted and no boolean conversion happens
     * here.
     */
    public int HasGarage;
    public int HasIndexImage;
    public int HasKey;
    public int IsSaleAndRental;
    public int HouseType;
    public String CreateTime;
    public String HouseNumber; //房源特征码
    public int TopStatus;//置顶状态
    /**
     * The sole identity key for equals and hashCode; it may be null, in which case Objects.equals
     * treats two null keys as equal and Objects.hashCode yields 0.
     */
    public UUID PKHouse;
    public String IndexImagePath;
    public int RentPriceUnit;//租期单位
    public int DeleteStatus;
    public UUID PKUserOwner; //业主Id
    public int BusinessState;
    public int Modifier;
    public int HasVRImage;
    public int HasVideo;
    public int IsOverdue;

    /**
     * Leaves every reference null and every number zero, so instances built this way all compare
     * equal to each other until PKHouse is set.
     */
    public HouseListModelEntity(){}
    
    /**
     * Takes all 37 values positionally in field order; several neighbours share a type (roomCount,
     * hallCount, toiletCount, or priceTotal, monthlyRentPrice, rentPrice), so swapping two of them
     * still compiles and silently stores the wrong values.
     */
    public HouseListModelEntity(UUID PKHouseDeal, String community, int roomCount, int hallCount, int toiletCount, double priceTotal, double monthlyRentPrice, double rentPrice, String lastTrackingTime, String lastTrackingTimeOwner, String userName, String direction, String doorNumber, String buildingNumber, String unitNumber, String decoration, int floor, int floorTotal, double areaTotal, int hasGarage, int hasIndexImage, int hasKey, int isSaleAndRental, int houseType, String createTime, String houseNumber, int topStatus, UUID PKHouse, String indexImagePath, int rentPriceUnit, int deleteStatus, UUID PKUserOwner, int businessState, int modifier, int hasVRImage, int hasVideo, int isOverdue) {
        // The explicit this is required here and for PKHouse and PKUserOwner because those
        // parameters share the field's exact name; the other parameters are lowercase, so a bare
        // assignment already targets the field.
        this.PKHouseDeal = PKHouseDeal;
        Community = community;
        RoomCount = roomCount;
        HallCount = hallCount;
        ToiletCount = toiletCount;
        PriceTotal = priceTotal;
        MonthlyRentPrice = monthlyRentPrice;
        RentPrice = rentPrice;
        LastTrackingTime = lastTrackingTime;
        LastTrackingTimeOwner = lastTrackingTimeOwner;
        UserName = userName;
        Direction = direction;
        DoorNumber = doorNumber;
        BuildingNumber = buildingNumber;
        UnitNumber = unitNumber;
        Decoration = decoration;
        Floor = floor;
        FloorTotal = floorTotal;
        AreaTotal = areaTotal;
        HasGarage = hasGarage;
        HasIndexImage = hasIndexImage;
        HasKey = hasKey;
        IsSaleAndRental = isSaleAndRental;
        HouseType = houseType;
        CreateTime = createTime;
        HouseNumber = houseNumber;
        TopStatus = topStatus;
        this.PKHouse = PKHouse;
        IndexImagePath = indexImagePath;
        RentPriceUnit = rentPriceUnit;
        DeleteStatus = deleteStatus;
        this.PKUserOwner = PKUserOwner;
        BusinessState = businessState;
        Modifier = modifier;
        HasVRImage = hasVRImage;
        HasVideo = hasVideo;
        IsOverdue = isOverdue;
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference short-circuits before any field is read.
        if (this == obj) {
            return true;
        }
        // Compares exact runtime classes instead of using instanceof, so a subclass instance never
        // equals a plain instance even with the same PKHouse, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // The cast cannot fail because the class check above has already matched.
        HouseListModelEntity houseListModelEntity = (HouseListModelEntity) obj;
        // entities are equal when they refer to the same house
        return Objects.equals(this.PKHouse, houseListModelEntity.PKHouse);
    }

    /**
     * Hashes the same single field that equals compares, keeping the equals/hashCode contract; for
     * example two entities with equal PKHouse but PriceTotal 100 and 200 hash alike, and a HashSet
     * keeps only the first one added.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(PKHouse);
    }

    /**
     * Accessors return and assign the field directly with no copying; UUID is immutable, so
     * sharing it is harmless.
     */
    public UUID getPKHouseDeal() {
        return PKHouseDeal;
    }

    public void setPKHouseDeal(UUID PKHouseDeal) {
        this.PKHouseDeal = PKHouseDeal;
    }

    public String getCommunity() {
        return Community;
    }

    /**
     * The parameter is capitalized like the field, so without this the assignment would only
     * overwrite the parameter.
     */
    public void setCommunity(String Community) {
        this.Community = Community;
    }

    public int getRoomCount() {
        return RoomCount;
    }

    public void setRoomCount(int RoomCount) {
        this.RoomCount = RoomCount;
    }

    public int getHallCount() {
        return HallCount;
    }

    public void setHallCount(int HallCount) {
        this.HallCount = HallCount;
    }

    public int getToiletCount() {
        return ToiletCount;
    }

    public void setToiletCount(int ToiletCount) {
        this.ToiletCount = ToiletCount;
    }

    public double getPriceTotal() {
        return PriceTotal;
    }

    public void setPriceTotal(double PriceTotal) {
        this.PriceTotal = PriceTotal;
    }

    public double getMonthlyRentPrice() {
        return MonthlyRentPrice;
    }

    public void setMonthlyRentPrice(double MonthlyRentPrice) {
        this.MonthlyRentPrice = MonthlyRentPrice;
    }

    public double getRentPrice() {
        return RentPrice;
    }

    public void setRentPrice(double RentPrice) {
        this.RentPrice = RentPrice;
    }

    public String getLastTrackingTime() {
        return LastTrackingTime;
    }

    public void setLastTrackingTime(String LastTrackingTime) {
        this.LastTrackingTime = LastTrackingTime;
    }

    public String getLastTrackingTimeOwner() {
        return LastTrackingTimeOwner;
    }

    public void setLastTrackingTimeOwner(String LastTrackingTimeOwner) {
        this.LastTrackingTimeOwner = LastTrackingTimeOwner;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getDirection() {
        return Direction;
    }

    public void setDirection(String Direction) {
        this.Direction = Direction;
    }

    public String getDoorNumber() {
        return DoorNumber;
    }

    public void setDoorNumber(String DoorNumber) {
        this.DoorNumber = DoorNumber;
    }

    public String getBuildingNumber() {
        return BuildingNumber;
    }

    public void setBuildingNumber(String BuildingNumber) {
        this.BuildingNumber = BuildingNumber;
    }

    public String getUnitNumber() {
        return UnitNumber;
    }

    public void setUnitNumber(String UnitNumber) {
        this.UnitNumber = UnitNumber;
    }

    public String getDecoration() {
        return Decoration;
    }

    public void setDecoration(String Decoration) {
        this.Decoration = Decoration;
    }

    public int getFloor() {
        return Floor;
    }

    /**
     * No check ties Floor to FloorTotal, so a floor above the building's total or a negative value
     * is stored as given.
     */
    public void setFloor(int Floor) {
        this.Floor = Floor;
    }

    public int getFloorTotal() {
        return FloorTotal;
    }

    public void setFloorTotal(int FloorTotal) {
        this.FloorTotal = FloorTotal;
    }

    public double getAreaTotal() {
        return AreaTotal;
    }

    /**
     * Area is stored as given; zero or negative values are not rejected here.
     */
    public void setAreaTotal(double AreaTotal) {
        this.AreaTotal = AreaTotal;
    }

    public int getHasGarage() {
        return HasGarage;
    }

    public void setHasGarage(int HasGarage) {
        this.HasGarage = HasGarage;
    }

    public int getHasIndexImage() {
        return HasIndexImage;
    }

    public void setHasIndexImage(int HasIndexImage) {
        this.HasIndexImage = HasIndexImage;
    }

    public int getHasKey() {
        return HasKey;
    }

    public void setHasKey(int HasKey) {
        this.HasKey = HasKey;
    }

    /**
     * Returned as the raw int; interpreting its values is left to callers.
     */
    public int getIsSaleAndRental() {
        return IsSaleAndRental;
    }

    public void setIsSaleAndRental(int IsSaleAndRental) {
        this.IsSaleAndRental = IsSaleAndRental;
    }

    public int getHouseType() {
        return HouseType;
    }

    public void setHouseType(int HouseType) {
        this.HouseType = HouseType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getHouseNumber() {
        return HouseNumber;
    }

    public void setHouseNumber(String HouseNumber) {
        this.HouseNumber = HouseNumber;
    }

    public int getTopStatus() {
        return TopStatus;
    }

    public void setTopStatus(int TopStatus) {
        this.TopStatus = TopStatus;
    }

    public UUID getPKHouse() {
        return PKHouse;
    }

    /**
     * Changing this key changes the entity's identity and hash, so an instance already held in a
     * hash-based collection stays filed under its old hash and later lookups by the new key will
     * not find it.
     */
    public void setPKHouse(UUID PKHouse) {
        this.PKHouse = PKHouse;
    }

    public String getIndexImagePath() {
        return IndexImagePath;
    }

    public void setIndexImagePath(String IndexImagePath) {
        this.IndexImagePath = IndexImagePath;
    }

    public int getRentPriceUnit() {
        return RentPriceUnit;
    }

    public void setRentPriceUnit(int RentPriceUnit) {
        this.RentPriceUnit = RentPriceUnit;
    }

    /**
     * The deletion marker is only a stored int; setting it does not remove the entity from any
     * collection or affect equality.
     */
    public int getDeleteStatus() {
        return DeleteStatus;
    }

    public void setDeleteStatus(int DeleteStatus) {
        this.DeleteStatus = DeleteStatus;
    }

    public UUID getPKUserOwner() {
        return PKUserOwner;
    }

    public void setPKUserOwner(UUID PKUserOwner) {
        this.PKUserOwner = PKUserOwner;
    }

    public int getBusinessState() {
        return BusinessState;
    }

    public void setBusinessState(int BusinessState) {
        this.BusinessState = BusinessState;
    }

    public int getModifier() {
        return Modifier;
    }

    public void setModifier(int Modifier) {
        this.Modifier = Modifier;
    }

    public int getHasVRImage() {
        return HasVRImage;
    }

    public void setHasVRImage(int HasVRImage) {
        this.HasVRImage = HasVRImage;
    }

    public int getHasVideo() {
        return HasVideo;
    }

    public void setHasVideo(int HasVideo) {
        this.HasVideo = HasVideo;
    }

    public int getIsOverdue() {
        return IsOverdue;
    }

    /**
     * Like the other status setters, accepts any integer without range checks.
     */
    public void setIsOverdue(int IsOverdue) {
        this.IsOverdue = IsOverdue;
    }
}
