// Stand-in for the Baidu map SDK's ReverseGeoCodeOption (outside service, not served): the point to look up.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) { this.location = location; return this; }
    public ReverseGeoCodeOption newVersion(int version) { return this; }
    public ReverseGeoCodeOption radius(int metres) { return this; }
}
