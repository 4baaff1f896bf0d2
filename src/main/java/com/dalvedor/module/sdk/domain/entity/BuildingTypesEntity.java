/*
 * Holds one building type row as five public fields with matching getters and setters. The
 * all-argument constructor takes its values in the same order as the BuildingTypes table columns,
 * so BuildingTypesEntityDao can build an entity straight from a cursor.
 */
package com.dalvedor.module.sdk.domain.entity;

public class BuildingTypesEntity extends BaseEntity {
    public String PKBuildingType;
    public String PKBaseBuildingType;
    /**
     * The int fields default to 0 when the no-argument constructor is used.
     */
    public int BuildingTypeID;
    public int DisplayIndex;
    public String Description;

    public int getBuildingTypeID() {
        return BuildingTypeID;
    }

    public void setBuildingTypeID(int buildingTypeID) {
        BuildingTypeID = buildingTypeID;
    }

    public int getDisplayIndex() {
        return DisplayIndex;
    }

    public void setDisplayIndex(int displayIndex) {
        DisplayIndex = displayIndex;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getPKBuildingType() {
        return PKBuildingType;
    }

    public void setPKBuildingType(String PKBuildingType) {
        this.PKBuildingType = PKBuildingType;
    }

    public String getPKBaseBuildingType() {
        return PKBaseBuildingType;
    }

    public void setPKBaseBuildingType(String PKBaseBuildingType) {
        this.PKBaseBuildingType = PKBaseBuildingType;
    }

    /**
     * Argument order matches the column order read by BuildingTypesEntityDao.readEntity, so
     * reordering the parameters breaks loading.
     */
    public BuildingTypesEntity(String PKBuildingType, String PKBaseBuildingType, int buildingTypeID, int displayIndex, String description) {
        this.PKBuildingType = PKBuildingType;
        this.PKBaseBuildingType = PKBaseBuildingType;
        BuildingTypeID = buildingTypeID;
        DisplayIndex = displayIndex;
        Description = description;
    }

    /**
     * Leaves the string fields null and the int fields 0 until the setters or direct field writes
     * fill them.
     */
    public BuildingTypesEntity() {
    }
}
