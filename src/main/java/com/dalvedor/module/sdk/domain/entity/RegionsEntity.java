/*
 * Plain holder for one Regions row: a text PKRegion, an int RegionID and a region name string.
 * RegionsEntityDao uses its getters and setters when binding and filling rows.
 */
package com.dalvedor.module.sdk.domain.entity;

public class RegionsEntity extends BaseEntity {

    public String PKRegion;
    public int RegionID;
    public String Region;

    public RegionsEntity() {
    }

    /**
     * Argument order matches the column order RegionsEntityDao reads in its constructing
     * readEntity.
     */
    public RegionsEntity(String PKRegion, int RegionID, String Region) {
        this.PKRegion = PKRegion;
        this.RegionID = RegionID;
        this.Region = Region;
    }

    public int getRegionID() {
        return RegionID;
    }

    public void setRegionID(int RegionID) {
        this.RegionID = RegionID;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String Region) {
        this.Region = Region;
    }

    public String getPKRegion() {
        return PKRegion;
    }

    public void setPKRegion(String PKRegion) {
        this.PKRegion = PKRegion;
    }


}
