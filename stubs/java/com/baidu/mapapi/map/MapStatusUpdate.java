// Stand-in for the Baidu map SDK's MapStatusUpdate (outside service, not served): a change of centre and/or zoom.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus change;

    MapStatusUpdate(MapStatus change) { this.change = change; }
}
