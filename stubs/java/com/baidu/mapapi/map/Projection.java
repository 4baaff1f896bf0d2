// Stand-in for the Baidu map SDK's Projection (outside service, not served): a flat projection around the
// map's centre (at zoom z one pixel spans 360 / (256 * 2^z) degrees of longitude).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) { this.map = map; }

    private double degreesPerPixel() { return 360 / (256 * Math.pow(2, map.getMapStatus().zoom)); }

    public Point toScreenLocation(LatLng p) {
        LatLng c = map.getMapStatus().target;
        double d = degreesPerPixel();
        return new Point((int) Math.round(map.view.getWidth() / 2.0 + (p.longitude - c.longitude) / d),
                (int) Math.round(map.view.getHeight() / 2.0 - (p.latitude - c.latitude) / (d * Math.cos(Math.toRadians(c.latitude)))));
    }

    public LatLng fromScreenLocation(Point p) {
        LatLng c = map.getMapStatus().target;
        double d = degreesPerPixel();
        return new LatLng(c.latitude - (p.y - map.view.getHeight() / 2.0) * d * Math.cos(Math.toRadians(c.latitude)),
                c.longitude + (p.x - map.view.getWidth() / 2.0) * d);
    }
}
