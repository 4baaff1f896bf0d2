package com.dalvedor.vrcamera.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Locale;

/**
 * The Wi-Fi network the phone is on: its SSID, and the address of the camera that serves it.
 */
public class HotSpot {

    /**
     * The SSID without its quotes, or "" when it can't be read.
     */
    public static String getSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) {
            return "";
        }
        return ssid.replace("\"", "");
    }

    /**
     * The camera's address: the network's gateway, or the camera.host setting when it is set.
     */
    public static String getIp(Context context) {
        String host = System.getProperty("camera.host");
        if (host != null) {
            return host;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager == null ? null : wifiManager.getDhcpInfo();
        int ip = dhcpInfo == null ? 0 : dhcpInfo.gateway;
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xFF, (ip >> 8) & 0xFF, (ip >> 16) & 0xFF, (ip >> 24) & 0xFF);
    }

    public static boolean isConnectIJoyCamera(Context context) {
        return getSsid(context).startsWith("DALVEDOR_");
    }
}
