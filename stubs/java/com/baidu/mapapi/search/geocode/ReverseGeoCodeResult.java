// Stand-in for the Baidu map SDK's ReverseGeoCodeResult (outside service, not served): the address at a point, its
// street, and the region (community) there, if found.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String city = "", district = "", street = "", streetNumber = "";
    }

    public static class PoiRegionsInfo {
        public String regionName = "";
    }

    LatLng location;
    String address = "";
    final AddressComponent detail = new AddressComponent();
    final List<PoiRegionsInfo> regions = new ArrayList<>();

    public LatLng getLocation() { return location; }
    public String getAddress() { return address; }
    public AddressComponent getAddressDetail() { return detail; }
    public List<PoiRegionsInfo> getPoiRegionsInfoList() { return regions; }
}
