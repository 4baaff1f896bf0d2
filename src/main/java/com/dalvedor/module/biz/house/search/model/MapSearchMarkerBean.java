/*
 * Holds a map search result: two house counts and a list of per-location entries. Each entry
 * carries coordinates, a house count, district, community and block names, and a PKObject string.
 * Both classes are mutable beans that extend BaseEntity, and they store whatever the setters are
 * given, without checks.
 */
package com.dalvedor.module.biz.house.search.model;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

import java.util.List;

public class MapSearchMarkerBean extends BaseEntity {
    /**
     * Nothing here relates AreaHouseCount to TotalHouseCount or to the entries' HouseCount values,
     * and each int defaults to 0 until set.
     */
    private int AreaHouseCount;
    /**
     * The list is held by reference, so the getter returns the same list that was set, or null if
     * none was.
     */
    private List<MapHouseDataBean> MapHouseData;
    private int TotalHouseCount;

    public int getAreaHouseCount() {
        return AreaHouseCount;
    }

    public void setAreaHouseCount(int i) {
        AreaHouseCount = i;
    }

    public int getTotalHouseCount() {
        return TotalHouseCount;
    }

    public void setTotalHouseCount(int i) {
        TotalHouseCount = i;
    }

    public List<MapHouseDataBean> getMapHouseData() {
        return MapHouseData;
    }

    public void setMapHouseData(List<MapHouseDataBean> list) {
        MapHouseData = list;
    }

    @Override
    public String toString() {
        // The list is rendered through its own toString, so each entry prints via
        // MapHouseDataBean.toString, and a null list prints as null.
        return "MapSearchMarkerBean{AreaHouseCount=" + AreaHouseCount + ", " +
                "TotalHouseCount=" + TotalHouseCount + ", MapHouseData=" + MapHouseData + '}';
    }

    /**
     * One map location. Latitude and Longitude are plain doubles with no range check, and they
     * stay 0.0 when never set.
     */
    public static class MapHouseDataBean extends BaseEntity {
        private String Block;
        private String Community;
        private String District;
        private int HouseCount;
        private double Latitude;
        private double Longitude;
        private String PKObject;

        public int getHouseCount() {
            return HouseCount;
        }

        public void setHouseCount(int i) {
            HouseCount = i;
        }

        public String getBlock() {
            return Block;
        }

        public void setBlock(String str) {
            Block = str;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double d) {
            Latitude = d;
        }

        public String getPKObject() {
            return PKObject;
        }

        public void setPKObject(String str) {
            PKObject = str;
        }

        public String getDistrict() {
            return District;
        }

        public void setDistrict(String str) {
            District = str;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double d) {
            Longitude = d;
        }

        public String getCommunity() {
            return Community;
        }

        public void setCommunity(String str) {
            Community = str;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and numbers are not, so a null Block
            // prints as Block='null'.
            return "MapHouseDataBean{HouseCount=" + HouseCount + ", Block='" + Block + '\'' +
                    ", Latitude=" + Latitude + ", PKObject='" + PKObject + '\'' + ", District='" +
                    District + '\'' + ", Longitude=" + Longitude + ", Community='" + Community +
                    '\'' + '}';
        }
    }
}
