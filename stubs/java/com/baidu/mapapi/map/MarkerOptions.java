// Stand-in for the Baidu map SDK's MarkerOptions (outside service, not served).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    public enum MarkerAnimateType { none, jump }

    private LatLng position;
    private String title;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions zIndex(int zIndex) { return this; }
    public MarkerOptions draggable(boolean draggable) { return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }
    public MarkerOptions animateType(MarkerAnimateType type) { return this; }

    @Override
    Overlay newOverlay(BaiduMap map) { return new Marker(map, position, title, icon); }
}
