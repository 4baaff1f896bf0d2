// Stand-in for the Baidu map SDK's Marker (outside service, not served): a point on the map, drawn as a dot, or as
// its icon's view where the icon was made from one.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private LatLng position;
    private String title;
    BitmapDescriptor icon;
    boolean draggable;

    Marker(BaiduMap map, LatLng position, String title, BitmapDescriptor icon) {
        super(map);
        this.position = position;
        this.title = title;
        this.icon = icon;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; map.changed(); }
    public String getTitle() { return title; }
    public void setDraggable(boolean draggable) { this.draggable = draggable; }
    public boolean isDraggable() { return draggable; }
    public void setTitle(String title) { this.title = title; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; map.changed(); }
    public void setToTop() { map.removeOverlay(this); map.add(this); }
}
