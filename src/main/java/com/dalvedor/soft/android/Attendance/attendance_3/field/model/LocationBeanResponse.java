package com.dalvedor.soft.android.Attendance.attendance_3.field.model;

/**
 * The position found by the attendance screen's locator, handed to the field-sign page: latitude,
 * longitude and place name, all as text.
 */
public class LocationBeanResponse {

    private String lat;    //纬度
    private String lot;    //经度
    private String place;  //地点

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }
}
