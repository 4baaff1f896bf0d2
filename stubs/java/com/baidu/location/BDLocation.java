// Stand-in for the Baidu location SDK's BDLocation (outside service, not served): the location service is not
// there, so a BDLocation is an empty fix (type 0, which the app reads as a failure) with no places nearby.
package com.baidu.location;

import java.util.Collections;
import java.util.List;

public class BDLocation {
    public double getLatitude() { return 0; }
    public double getLongitude() { return 0; }
    public int getLocType() { return 0; }
    public String getLocationDescribe() { return ""; }
    public String getCity() { return ""; }
    public String getDistrict() { return ""; }
    public String getStreet() { return ""; }
    public List<Poi> getPoiList() { return Collections.emptyList(); }
}
