/*
 * Plain data holder for one building row, filled by Gson from JSON or by the greenDAO DAO in this
 * package from SQLite. Each field carries a SerializedName with a capitalised primary key and a
 * lower-camel alternate, so either spelling in incoming JSON lands in the same field. The DAO
 * builds instances through the twelve-argument constructor and writes them back through the
 * getters, so field order there and in the DAO must stay aligned.
 */
package com.dalvedor.module.sdk.domain.entity;

import com.google.gson.annotations.SerializedName;

public class CompanyCommunityBuildingsEntity {
    /**
     * Gson writes the value name on output and accepts either the value or the alternate on input;
     * if both spellings appear in one object, the later one read wins.
     */
    @SerializedName(value = "PKCompanyCommunityBuilding", alternate = "pkCompanyCommunityBuilding")
    public String PKCompanyCommunityBuilding;
    @SerializedName(value = "PKCompanyCommunity", alternate = "pkCompanyCommunity")
    public String PKCompanyCommunity;
    @SerializedName(value = "CompanyCommunityBuildingID", alternate = "companyCommunityBuildingID")
    public int CompanyCommunityBuildingID;
    @SerializedName(value = "Floors", alternate = "floors")
    public int Floors;
    @SerializedName(value = "Stairs", alternate = "stairs")
    public int Stairs;
    @SerializedName(value = "StairHouseholds", alternate = "stairHouseholds")
    public int StairHouseholds;
    @SerializedName(value = "HasElevator", alternate = "hasElevator")
    public int HasElevator;
    @SerializedName(value = "Units", alternate = "units")
    public int Units;
    @SerializedName(value = "UnitType", alternate = "unitType")
    public String UnitType;
    @SerializedName(value = "Name", alternate = "name")
    public String Name;
    /**
     * MinFloors, MaxFloors and Floors are independent; nothing here checks that MinFloors is at
     * most MaxFloors or that either matches Floors.
     */
    @SerializedName(value = "MinFloors", alternate = "minFloors")
    public int MinFloors;
    @SerializedName(value = "MaxFloors", alternate = "maxFloors")
    public int MaxFloors;

    /**
     * Gson uses this constructor when present, so fields absent from the JSON keep Java defaults:
     * null for strings and 0 for ints.
     */
    public CompanyCommunityBuildingsEntity() {
    }

    /**
     * The DAO's readEntity passes cursor columns 0 through 11 positionally into this constructor,
     * so reordering these parameters silently swaps values read from the database.
     */
    public CompanyCommunityBuildingsEntity(String PKCompanyCommunityBuilding, String PKCompanyCommunity, int CompanyCommunityBuildingID, int Floors, int Stairs, int StairHouseholds, int HasElevator, int Units, String UnitType, String Name, int MinFloors, int MaxFloors) {
        this.PKCompanyCommunityBuilding = PKCompanyCommunityBuilding;
        this.PKCompanyCommunity = PKCompanyCommunity;
        this.CompanyCommunityBuildingID = CompanyCommunityBuildingID;
        this.Floors = Floors;
        this.Stairs = Stairs;
        this.StairHouseholds = StairHouseholds;
        this.HasElevator = HasElevator;
        this.Units = Units;
        this.UnitType = UnitType;
        this.Name = Name;
        this.MinFloors = MinFloors;
        this.MaxFloors = MaxFloors;
    }

    public String getPKCompanyCommunityBuilding() {
        return PKCompanyCommunityBuilding;
    }

    public void setPKCompanyCommunityBuilding(String PKCompanyCommunityBuilding) {
        this.PKCompanyCommunityBuilding = PKCompanyCommunityBuilding;
    }

    public String getPKCompanyCommunity() {
        return PKCompanyCommunity;
    }

    public void setPKCompanyCommunity(String PKCompanyCommunity) {
        this.PKCompanyCommunity = PKCompanyCommunity;
    }

    public int getCompanyCommunityBuildingID() {
        return CompanyCommunityBuildingID;
    }

    public void setCompanyCommunityBuildingID(int CompanyCommunityBuildingID) {
        this.CompanyCommunityBuildingID = CompanyCommunityBuildingID;
    }

    public int getFloors() {
        return Floors;
    }

    public void setFloors(int Floors) {
        this.Floors = Floors;
    }

    public int getStairs() {
        return Stairs;
    }

    public void setStairs(int Stairs) {
        this.Stairs = Stairs;
    }

    public int getStairHouseholds() {
        return StairHouseholds;
    }

    public void setStairHouseholds(int StairHouseholds) {
        this.StairHouseholds = StairHouseholds;
    }

    public int getUnits() {
        return Units;
    }

    public void setUnits(int Units) {
        this.Units = Units;
    }

    public String getUnitType() {
        return UnitType;
    }

    public void setUnitType(String UnitType) {
        this.UnitType = UnitType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getMinFloors() {
        return MinFloors;
    }

    public void setMinFloors(int MinFloors) {
        this.MinFloors = MinFloors;
    }

    public int getMaxFloors() {
        return MaxFloors;
    }

    public void setMaxFloors(int MaxFloors) {
        this.MaxFloors = MaxFloors;
    }

    /**
     * Accessors for HasElevator sit after the others but map to column 6, bound as parameter 7 by
     * the DAO.
     */
    public int getHasElevator() {
        return HasElevator;
    }

    public void setHasElevator(int hasElevator) {
        HasElevator = hasElevator;
    }
}
