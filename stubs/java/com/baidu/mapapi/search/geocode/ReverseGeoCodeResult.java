// Stand-in for the Baidu map SDK's ReverseGeoCodeResult (outside service, not served): always "not found",
// with an empty address and no regions.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String city = "", district = "", street = "", streetNumber = "";
    }

    public static class PoiRegionsInfo {
        public String regionName = "";
    }

    public LatLng getLocation() { return null; }
    public String getAddress() { return ""; }
    public AddressComponent getAddressDetail() { return new AddressComponent(); }
    public List<PoiRegionsInfo> getPoiRegionsInfoList() { return Collections.emptyList(); }
}
