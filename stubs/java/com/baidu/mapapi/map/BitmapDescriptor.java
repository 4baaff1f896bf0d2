// Stand-in for the Baidu map SDK's BitmapDescriptor (outside service, not served): a marker icon; the plain
// map draws markers as dots, so it holds nothing.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    BitmapDescriptor() {}
}
