// Stand-in for the Baidu map SDK's "map app missing" exception (outside service, not served).
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {
    public BaiduMapAppNotSupportNaviException(String message) { super(message); }
}
