/*
 * Holds one link between a building type and a facility as three string keys. Each key can be
 * reached as a public field or through its getter and setter.
 */
package com.dalvedor.module.sdk.domain.entity;

public class BuildingTypeFacilityEntity extends BaseEntity {

    /**
     * 建筑物类型设施关联表主键
     */
    public String PKBuildingTypeFacility;

    /**
     * 建筑物类型主键
     */
    public String PKBuildingType;

    /**
     * 设施主键
     */
    public String PKFacility;

    /**
     * Stores the arguments as given, with no null or format check on any key.
     */
    public BuildingTypeFacilityEntity(String PKBuildingTypeFacility, String PKBuildingType, String PKFacility) {
        this.PKBuildingTypeFacility = PKBuildingTypeFacility;
        this.PKBuildingType = PKBuildingType;
        this.PKFacility = PKFacility;
    }

    /**
     * Leaves all three keys null until they are set through the fields or the setters.
     */
    public BuildingTypeFacilityEntity() {

    }


    public String getPKBuildingTypeFacility() {
        return PKBuildingTypeFacility;
    }

    public void setPKBuildingTypeFacility(String PKBuildingTypeFacility) {
        this.PKBuildingTypeFacility = PKBuildingTypeFacility;
    }

    public String getPKBuildingType() {
        return PKBuildingType;
    }

    public void setPKBuildingType(String PKBuildingType) {
        this.PKBuildingType = PKBuildingType;
    }

    public String getPKFacility() {
        return PKFacility;
    }

    public void setPKFacility(String PKFacility) {
        this.PKFacility = PKFacility;
    }
}
