/*
 * Decides from the current Wi-Fi SSID whether the phone is joined to a supported camera's hotspot,
 * and guides the user when it is not. checkWifiCamera first requires location services on Android
 * 8.0 and later, then calls isConnectDalvedorCamera, which ORs the four brand checks.
 * CameraHostFacade uses the same checks to choose a control screen. Each check reads the SSID
 * through HotSpot.getSsid and tests it with a case-sensitive whole-string prefix pattern.
 */
package com.dalvedor.soft.android.vr.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.soft.android.Utility.Utility;
import com.dalvedor.soft.android.vr.view.fragment.NoWifIDialogFragment;
import com.dalvedor.vrcamera.util.HotSpot;
import com.lanlevan.dispatch.camera.F4PlusCamera;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WifiCameraUtil {

    /**
     * Request code for opening the location settings; the result comes back to the activity that
     * was passed in.
     */
    private static final int GPS_REQUEST_CODE = 14;

    /**
     * On API 26 and later with location off, shows a dialog whose positive button opens the
     * location settings, and returns false without checking the SSID. Otherwise returns whether a
     * camera is connected; on false it also shows a dialog fragment whose action opens the system
     * Wi-Fi picker.
     */
    public static boolean checkWifiCamera(FragmentActivity context){
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!Utility.isGPSOpen(context)) {
                //打开拍照界面需要打开GPS，否则无法获取wifi名称等信息。
                new DalvedorMaterialDialog.Builder(context)
                        .title("权限提醒")
                        .content("我们需要通过GPS位置信息服务检测wifi相机哦！")
                        .positiveText("好的")
                        .onPositive(dialog -> {
                            Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            context.startActivityForResult(locationIntent, GPS_REQUEST_CODE);
                            return null;
                        })
                        .show();
                flag = false;
                return flag;
            }
        }

        boolean flag2 = isConnectDalvedorCamera(context);
        if (!flag2) {
            NoWifIDialogFragment dialogFragment = NoWifIDialogFragment.Companion.newInstance();
            dialogFragment.setOnToConnectionListener(() -> {
                Intent intentWifi = new Intent();
                intentWifi.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
                context.startActivity(intentWifi);
                return null;
            });
            dialogFragment.show(context.getSupportFragmentManager(), "no_wifi_dialog_fragment");
        }

        return flag2;
    }

    public static boolean isConnectDalvedorCamera(Context context) {

        // Short-circuits in the same order that CameraHostFacade uses to pick a screen.
        return isConnectIJoyCamera(context) || isConnectDetuCamera(context) || isConnectXHWCamera(context) || isConnectXCamCamera(context);
    }

    static boolean isConnectIJoyCamera(Context context) {
        // matches() needs the whole SSID to fit, so the case-sensitive prefix must be at the
        // start: "DALVEDOR_01" matches, but "my_DALVEDOR_01" and "dalvedor_01" do not.
        Pattern pattern = Pattern.compile("DALVEDOR_.*");
        String ssid = HotSpot.getSsid(context);
        Matcher matcher = pattern.matcher(ssid);
        return matcher.matches();
    }

    static boolean isConnectDetuCamera(Context context) {
        Pattern pattern = Pattern.compile("Twin_.*");
        String ssid = HotSpot.getSsid(context);
        Matcher matcher = pattern.matcher(ssid);
        // Besides the Twin_ prefix, the SSID is lowercased with the default locale and passed to
        // F4PlusCamera's own device check.
        return matcher.matches() || F4PlusCamera.get().isCameraDeviceBySsid(ssid.toLowerCase(Locale.getDefault()));
    }

    public static boolean isConnectXHWCamera(Context context) {

        // Either prefix, XHW_ or 123KF_, counts as this camera.
        Pattern z7 = Pattern.compile("XHW_.*");
        String hotspot = HotSpot.getSsid(context);
        Matcher matcherZ7 = z7.matcher(hotspot);

        Pattern s1 = Pattern.compile("123KF_.*");
        Matcher matcherS1 = s1.matcher(hotspot);
        return matcherZ7.matches() || matcherS1.matches();
    }

    public static boolean isConnectXCamCamera(Context context) {
        // The prefix uses a lowercase x and a hyphen, so "xCam-01" matches but "XCam-01" does not.
        Pattern pattern = Pattern.compile("xCam-.*");
        String ssid = HotSpot.getSsid(context);
        Matcher matcher = pattern.matcher(ssid);
        return matcher.matches();
    }
}
