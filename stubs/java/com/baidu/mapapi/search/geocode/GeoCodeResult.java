// Stand-in for the Baidu map SDK's GeoCodeResult (outside service, not served): always "not found", no location.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    public LatLng getLocation() { return null; }
    public String getAddress() { return ""; }
}
