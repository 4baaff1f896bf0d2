// Stand-in for the Baidu map SDK's start-up exception (outside service, not served); the stand-in never throws it.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) { super(message); }
}
