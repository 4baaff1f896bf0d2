// Stand-in for the Baidu map SDK's PolygonOptions (outside service, not served): the plain map keeps the
// polygon as an overlay but does not draw it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    public PolygonOptions points(List<LatLng> points) { return this; }
    public PolygonOptions stroke(Stroke stroke) { return this; }
    public PolygonOptions fillColor(int color) { return this; }

    @Override
    Overlay newOverlay(BaiduMap map) { return new Overlay(map); }
}
