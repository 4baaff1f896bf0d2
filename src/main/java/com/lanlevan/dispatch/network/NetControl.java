/*
 * Wraps the Wi-Fi and connectivity system services of the dispatch context behind a lazily created
 * singleton and reports the current Wi-Fi SSID, BSSID and connection state. The SSID from getSSID
 * feeds isCameraDevice and isCameraConnected, which ask CameraManager whether that SSID belongs to
 * a camera; isCameraDevice also stores the match as the current camera, which exitCamera releases
 * and clears. Static helpers bind the whole process to the first available non-VPN Wi-Fi network,
 * or undo that binding, so later traffic goes over that Wi-Fi link.
 */
package com.lanlevan.dispatch.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.lanlevan.dispatch.camera.CameraManager;
import com.lanlevan.dispatch.camera.ICamera;
import com.lanlevan.dispatch.dispatcher.MainDispatcher;
import com.lanlevan.dispatch.libs.LogUtil;
import com.lanlevan.dispatch.libs.StringUtil;

import java.util.List;

/**
 * 网络控制类，用于切换网络环境
 */
public class NetControl {

    static private String TAG = "NetControl";
    static private NetControl instance = null;

    private ConnectivityManager mConnectivityManager;
    private WifiManager mWifiManager;

    /**
     * Camera set by the last successful isCameraDevice or setCamera call; null before that and
     * after exitCamera.
     */
    private ICamera mICamera;

    /**
     * Both managers come from the dispatch context, so MainDispatcher must already hold its
     * context before the first getInstance call.
     */
    private NetControl() {
        mConnectivityManager = (ConnectivityManager) MainDispatcher.getDispatchContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        mWifiManager = (WifiManager) MainDispatcher.getDispatchContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Passing null removes any process binding made by switchWifiNetwork, so traffic returns to
     * the system default network; M and later use bindProcessToNetwork, Lollipop uses the older
     * static setter, and earlier releases do nothing.
     */
    public static void clearNetworkBinding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectManager = (ConnectivityManager) MainDispatcher
                    .getDispatchContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectManager.bindProcessToNetwork(null);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ConnectivityManager.setProcessDefaultNetwork(null);
            }
        }
    }

    /**
     * The unlocked test skips the lock once the instance exists; the test inside the lock stops
     * two threads that both passed the first test from each building one.
     */
    public static NetControl getInstance() {
        if (instance == null) {
            synchronized (NetControl.class) {
                if (instance == null) {
                    instance = new NetControl();
                }
            }
        }
        return instance;
    }

    /**
     * Requests any Wi-Fi transport network without the VPN capability; before Lollipop there is no
     * request API, so the caller's onAvailable runs at once with no binding.
     */
    public static void switchWifiNetwork(final SwitchNetworkCallback switchNetworkCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final ConnectivityManager cm =
                    (ConnectivityManager) MainDispatcher.getDispatchContext().
                            getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
            NetworkRequest request = builder.build();
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cm != null) {
                        cm.bindProcessToNetwork(network);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ConnectivityManager.setProcessDefaultNetwork(network);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                            && cm != null) {
                        // Unregistering inside onAvailable makes the binding happen once per
                        // switchWifiNetwork call.
                        cm.unregisterNetworkCallback(this);
                    }
                    // Only the first availability reported to a given callback object reaches its
                    // onAvailable; the flag is never reset here, so a reused object stays silent
                    // unless its owner calls setSatisfied(false).
                    if (!switchNetworkCallback.isSatisfied()) {
                        switchNetworkCallback.setSatisfied(true);
                        switchNetworkCallback.onAvailable();
                    }
                }
            };
            // Returns at once; binding and the caller's notification happen later, asynchronously,
            // when a matching network becomes available.
            cm.registerNetworkCallback(request, callback);
        } else {
            switchNetworkCallback.onAvailable();
        }
    }

    /**
     * Releases the stored camera and clears it, so getConnectedCamera returns null until another
     * SSID match or setCamera.
     */
    public void exitCamera() {
        if (mICamera != null) {
            mICamera.release();
            mICamera = null;
        }
    }

    public String getBSSID() {

        // Returns an empty string, not null, when the supplicant is not in the COMPLETED state or
        // no connection info exists.
        if (!isWiFiConnected() || mWifiManager.getConnectionInfo() == null) {
            return "";
        }
        String bssid = mWifiManager.getConnectionInfo().getBSSID();
        return bssid;
    }

    public ICamera getConnectedCamera() {
        return mICamera;
    }

    public String getSSID() {
        String ssid = "";

        if (!isWiFiConnected())
            return "";
        // From O_MR1 on, the SSID is read from the saved configuration whose networkId matches the
        // current connection; if none matches, ssid stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WifiInfo info = mWifiManager.getConnectionInfo();
            if (info == null)
                return "";
            List<WifiConfiguration> configuredNetworks = mWifiManager.getConfiguredNetworks();
            if (configuredNetworks == null || configuredNetworks.isEmpty())
                return "";
            // Look up the SSID from the configuration matching the current network id
            for (WifiConfiguration conf : configuredNetworks) {
                if (conf.networkId == info.getNetworkId()) {
                    ssid = conf.SSID;
                    break;
                }
            }
        } else {
            if (mWifiManager.getConnectionInfo() != null) {
                ssid = mWifiManager.getConnectionInfo().getSSID();
            }
        }

        // Configuration and WifiInfo SSIDs are normally wrapped in double quotes; stripping them
        // gives the bare name that CameraManager is asked about.
        return subSYSSSIDStartAndEndDot(ssid);
    }

    public boolean isCameraConnected(ICamera camera) {

        // Whether the camera is connected depends only on the current SSID; ICamera's equals
        // decides whether the match is the same camera as the argument.
        ICamera wifiConnectedCamera = CameraManager.isCameraDeviceBySSID(getSSID());

        if (wifiConnectedCamera != null && wifiConnectedCamera.equals(camera)) {
            return true;
        }

        return false;
    }

    public boolean isCameraDevice() {

        LogUtil.i(TAG, "isWifiConnect :" + isWiFiConnected());
        return isCameraDevice(getSSID());
    }

    /**
     * A match replaces the stored camera, while no match leaves any previously stored camera in
     * place.
     */
    public boolean isCameraDevice(String ssid) {
        ICamera cameraDevice = CameraManager.isCameraDeviceBySSID(ssid);

        if (cameraDevice != null) {
            setCamera(cameraDevice);
            return true;
        }
        return false;
    }

    public boolean isMobileNetConnected() {
        // Uses the per-type lookup; a null NetworkInfo, such as on devices without a mobile radio,
        // counts as not connected.
        NetworkInfo mobileNetInfo = mConnectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetInfo != null) {
            return mobileNetInfo.isConnected();
        }
        return false;
    }

    /**
     * 判断是否是处于WIFI环境
     */
    public boolean isWiFiConnected() {
        WifiInfo connectionInfo = mWifiManager.getConnectionInfo();
        // Only COMPLETED counts, so association or authentication still in progress reports false
        // even though connection info exists.
        return connectionInfo != null
                && SupplicantState.COMPLETED.equals(connectionInfo.getSupplicantState());
    }

    /**
     * 当前SSID为空时返回true
     */
    public boolean isWifiOpened() {
        // True whenever getSSID yields an empty string, which also covers Wi-Fi not being
        // connected and the configuration lookup finding no match.
        return getSSID().isEmpty();
    }

    public void setCamera(ICamera camera) {
        mICamera = camera;
    }

    /**
     * Removes one leading and one trailing double quote when present: CAM_01 written with quote
     * marks around it becomes CAM_01. Null, empty and quote-free strings come back unchanged, and
     * an inner quote alone, as in a"b, is kept because neither end is a quote.
     */
    public String subSYSSSIDStartAndEndDot(String ssid) {
        if (!StringUtil.isEmpty(ssid) && ssid.length() >= 1 && ssid.contains("\"")) {
            if (ssid.substring(0, 1).equals("\"")) {
                ssid = ssid.substring(1, ssid.length());
            }
            if (ssid.subSequence(ssid.length() - 1, ssid.length()).equals("\"")) {
                ssid = ssid.substring(0, ssid.length() - 1);
            }
        }
        return ssid;

    }

    /**
     * Callers subclass this and implement onAvailable; the satisfied flag lives in each callback
     * object and is what switchWifiNetwork checks before notifying.
     */
    public abstract static class SwitchNetworkCallback {
        private boolean isSatisfied = false;

        public boolean isSatisfied() {
            return isSatisfied;
        }

        public void setSatisfied(boolean satisfied) {
            isSatisfied = satisfied;
        }

        public abstract void onAvailable();
    }

    public enum ConnectCameraState {
        WIFI_ERROR_WIFI_NOT_CAMERA,
        WIFI_CONNECTING,
        WIFI_CONNECTED_CAMERA,
        WIFI_CONNECT_CAMERA_FAILED,
    }

}
