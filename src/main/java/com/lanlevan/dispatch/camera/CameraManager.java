/*
 * Looks up supported camera singletons by upload index or by Wi-Fi SSID. Each lookup scans a fresh
 * array of them in a fixed order, and the first match wins.
 */
package com.lanlevan.dispatch.camera;

import android.text.TextUtils;

import java.util.Locale;

public class CameraManager {

    /**
     * Each call invokes every camera's get(), so a camera whose release() cleared its instance is
     * recreated here.
     */
    public static ICamera[] getAllSupportCamera() {
        return new ICamera[] {
                Sphere_SCamera.get(),
                Sphere800Camera.get(),
                RICOHThetaCamera.get(),
                Twins360_NCamera.get(),
                Twins360_ACamera.get(),
                OtusCamera.get(),
                F4PlusCamera.get(),
        };
    }


    public static ICamera getCameraByIndex(int cameraIndex) {
        ICamera[] cameras = getAllSupportCamera() ;
        for (ICamera camera:cameras) {
            if (camera.isCameraByIndex(cameraIndex)) {
                return camera ;
            }
        }
        return null ;
    }

    public static int getCameraIndex(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return -1 ;
        }
        ICamera[] cameras = getAllSupportCamera() ;
        for (ICamera camera:cameras) {
            if (ssid.contains(camera.getDisplayName())) {
                return camera.getDeviceIndex();
            }
        }
        // An SSID that contains no display name falls back to 2, the value of
        // ICamera.UPLOAD_INDEX_THETA. Matching here is case-sensitive and does not strip quotes.
        return 2 ;
    }

    public static ICamera isCameraDeviceBySSID (String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return null ;
        }

        // Quotes are removed and the text is lowercased here, and each camera's
        // isCameraDeviceBySsid normalises it again before its prefix test.
        String tmp = ssid.replaceAll("\"","").toLowerCase(Locale.getDefault()) ;
        ICamera[] cameras = getAllSupportCamera() ;
        for (ICamera camera : cameras) {
            if (camera.isCameraDeviceBySsid(tmp)) {
                return camera ;
            }
        }
        return null ;
    }
}
