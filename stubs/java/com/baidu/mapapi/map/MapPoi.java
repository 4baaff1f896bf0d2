// Stand-in for the Baidu map SDK's MapPoi (outside service, not served): the plain map has no POIs to tap.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {}
}
