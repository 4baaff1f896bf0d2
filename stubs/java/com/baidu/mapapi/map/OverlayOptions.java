// Stand-in for the Baidu map SDK's OverlayOptions (outside service, not served): what BaiduMap.addOverlay builds from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay(BaiduMap map);
}
