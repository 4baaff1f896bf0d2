// Stand-in for the Baidu location SDK's BDLocation (outside service, not served): a fix handed on from the device's
// own location (type 61, a GPS fix), its street the address of the stored community nearest it (GeoCoder), or an
// empty fix (type 0, which the app reads as a failure), with no places nearby.
package com.baidu.location;

import java.util.Collections;
import java.util.List;

public class BDLocation {
    private final int locType;
    private final double latitude, longitude;
    private final String street;

    public BDLocation() {
        this(0, 0, 0);
    }

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.street = locType == 61 ? com.baidu.mapapi.search.geocode.GeoCoder.addressNear(latitude, longitude) : "";
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public int getLocType() { return locType; }
    public String getLocationDescribe() { return ""; }
    public String getCity() { return ""; }
    public String getDistrict() { return ""; }
    public String getStreet() { return street; }
    public List<Poi> getPoiList() { return Collections.emptyList(); }
}
