/*
 * Describes a house demand as a Serializable set of getters and setters. It covers the demand's
 * key, creation and availability times, building type, decoration, block, community, district and
 * layout counts. Floor and area come as min/max pairs, so one demand covers a range rather than a
 * single value.
 */
package com.dalvedor.module.sdk.domain.model;

import java.io.Serializable;
import java.util.UUID;

public interface IHouseDemand extends Serializable {

    UUID getPKHouseDemand();

    String getCreateTime();

    /**
     * Table name and house type have getters only; no setter in this interface changes them.
     */
    String getTableName();

    UUID getPKBuildingType();

    HouseType getHouseType();

    String getDescription();

    /**
     * Unlike the other keys, which are UUIDs, the block key is a String, matching
     * IBlock.getPKBlock.
     */
    String getPKBlock();

    UUID getPKDecoration();

    String getAvailableTime();

    int getOwnership();

    int getMinFloor();

    int getMaxFloor();

    String getDirection();

    double getMinArea();

    double getMaxArea();

    int getBuiltYear();

    UUID getPKCommunity();

    String getCommunityName();

    UUID getPKDistrict();

    int getRoomCount();

    int getHallCount();

    int getToiletCount();

    void setCreateTime(String CreateTime);

    void setPKBuildingType(UUID PKBuildingType);

    void setDescription(String Description);

    void setPKBlock(String PKBlock);

    void setOwnership(int Ownership);

    void setMaxFloor(int MaxFloor);

    void setDirection(String Direction);

    void setPKDecoration(UUID PKDecoration);

    void setMinArea(double MinArea);

    void setMaxArea(double MaxArea);

    void setHallCount(int HallCount);

    void setCommunityName(String CommunityName);

    void setToiletCount(int ToiletCount);

    void setMinFloor(int MinFloor);

    void setBuiltYear(int BuiltYear);

    void setPKCommunity(UUID PKCommunity);

    void setPKDistrict(UUID PKDistrict);

    void setPKHouseDemand(UUID PKHouseDemand);

    void setRoomCount(int RoomCount);

    void setAvailableTime(String AvailableTime);

}
