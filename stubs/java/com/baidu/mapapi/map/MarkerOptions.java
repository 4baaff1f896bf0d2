// Stand-in for the Baidu map SDK's MarkerOptions (outside service, not served).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    public enum MarkerAnimateType { none, jump }

    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private boolean draggable;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    /**
     * This stub ignores the z-index, unlike the Baidu SDK, which stacks markers by it.
     */
    public MarkerOptions zIndex(int zIndex) { return this; }
    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }
    public MarkerOptions animateType(MarkerAnimateType type) { return this; }

    @Override
    Overlay newOverlay(BaiduMap map) {
        Marker marker = new Marker(map, position, title, icon);
        marker.draggable = draggable;
        return marker;
    }
}
