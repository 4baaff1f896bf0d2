// Stand-in for the Baidu map SDK's UiSettings (outside service, not served): the plain map has no gestures,
// so these switches change nothing.
package com.baidu.mapapi.map;

public class UiSettings {
    public void setAllGesturesEnabled(boolean enabled) {}
    public void setRotateGesturesEnabled(boolean enabled) {}
    public void setOverlookingGesturesEnabled(boolean enabled) {}
    public void setZoomGesturesEnabled(boolean enabled) {}
}
