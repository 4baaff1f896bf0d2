/*
 * Holds one map marker. It carries a longitude and latitude, the area, price, room and hall
 * figures, the type codes and the pkUser the marker belongs to.
 */
package com.dalvedor.soft.android.footprint.modal;

import java.io.Serializable;

/**
 * 足迹地图-住宅地图打点点
 */
public class AreaFootprintsResponse implements Serializable {

    public int businessType;
    public String address;
    public String pkObject;
    public float areaTotal;
    public float priceTotal;
    public int roomCount;
    public int hallCount;
    public String community;
    public String description;
    public String createTime;
    public double longitude;
    public double latitude;
    public int houseType;
    public String pkUser;
}
