/*
 * Defines the common contract for supported cameras. Each subclass supplies names, SSID prefixes,
 * indices and a player XML template, and this base fills that template for online photos, online
 * videos and live preview. The default builders pass four format arguments in the order preview
 * URL, image type, image URL and device number. A subclass template must therefore take %s, %s, %s
 * and %d in that order, or the subclass must override the builders. SSID detection strips quotes
 * and lowercases the name before a prefix test.
 */
package com.lanlevan.dispatch.camera;

import android.text.TextUtils;

import com.lanlevan.dispatch.libs.StringUtil;

import java.util.Locale;

public abstract class ICamera {
    public static final String TAG = "ICamera" ;

    // 相机设备类型，未知
    protected static final int DEVICE_NORMAL = 0 ;
    // Insta 360 设备
    protected static final int DEVICE_SPHEREINSTA360 = 2004 ;
    protected static final int DEVICE_TWOSPHERE = 2000 ;
    protected static final int DEVICE_SPHEREDETUTWINS = 2002 ;
    // Theta S 设备
    protected static final int DEVICE_SPHERETHETAS = 2003 ;
    protected static final int DEVICE_SPHERES = 11 ;
    // DeTu Sphere 800 设备
    protected static final int DEVICE_SPHERE800 = 1 ;
    // Detu Twins 360 A 设备类型
    protected static final int DEVICE_TWIN360_A = 3001 ;
    // OTUS 设备
    protected static final int DEVICE_OTUS = 101;
    // F4 Plus
    protected static final int DEVICE_F4_PLUS = 4001;

    /**
     * These indices are reported by getDeviceIndex and matched by isCameraByIndex and
     * CameraManager. They are a separate numbering from the DEVICE_ values written into the player
     * XML.
     */
    public static final int UPLOAD_INDEX_SPHERE800 = 1 ;
    public static final int UPLOAD_INDEX_THETA     = 2 ;
    public static final int UPLOAD_INDEX_KODAK360  = 3 ;
    public static final int UPLOAD_INDEX_INSTA360  = 4 ;
    public static final int UPLOAD_INDEX_SPHERE_S  = 5 ;
    public static final int UPLOAD_INDEX_TWIN_N    = 6 ;
    public static final int UPLOAD_INDEX_THETA_S   = 7 ;
    public static final int UPLOAD_INDEX_TWIN_A    = 8 ;
    public static final int UPLOAD_INDEX_F4        = 9;
    public static final int UPLOAD_INDEX_OTUS      = 10;
    public static final int UPLOAD_INDEX_LIVEMAN   = 11;
    public static final int UPLOAD_INDEX_F4PLUS    = 12;

    /**
     * The preview slot gets an empty string and the type is "sphere", and the photo URL passes
     * through StringUtil.encoding before it is placed.
     */
    public String getPlayPhotoXmlConfigContent(String onlinePhotoUrl) {
        return String.format(getPlayerXmlConfigContent(),
                "",
                "sphere",
                StringUtil.encoding(onlinePhotoUrl),
                getPlayImageDevice()) ;
    }

    public String getPlayVideoXmlConfigContent(String onlineVideoUrl) {
        return String.format(getPlayerXmlConfigContent(),
                "",
                "video",
                StringUtil.encoding(onlineVideoUrl),
                getPlayImageDevice()) ;
    }



    public abstract String getDisplayName() ;
    public abstract String[] getSSIDArray() ;
    public abstract int getDeviceIndex() ;
    public abstract int getPlayImageDevice() ;
    public abstract String getPlayerXmlConfigContent() ;

    public abstract String getPreviewUrl() ;

    /**
     * Defaults to the live preview URL; getPreviewXmlConfigContentPhotoMode calls it so a subclass
     * can give photo mode its own stream.
     */
    public String getPreviewUrlPhotoMode() {
        return getPreviewUrl() ;
    }

    /**
     * Unlike the play builders, this places the stream URL without passing it through
     * StringUtil.encoding.
     */
    public String getPreviewXmlConfigContent() {
        return String.format(getPlayerXmlConfigContent(),
                "",
                "video",
                getPreviewUrl(),
                getPlayImageDevice()) ;
    }

    public String getPreviewXmlConfigContentPhotoMode() {
        return String.format(getPlayerXmlConfigContent(),
                "",
                "video",
                getPreviewUrlPhotoMode(),
                getPlayImageDevice()) ;
    }

    public abstract boolean isCameraByIndex(int cameraIndex) ;
    public abstract void release() ;

    public abstract CameraModel getName();

    public boolean isCameraDeviceBySsid(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return false ;
        }
        // A quoted SSID such as Sphere-12 in quotes becomes sphere-12, which starts with the
        // lowercased prefix sphere- and so matches. A camera with an empty prefix array never
        // matches.
        ssid = ssid.replaceAll("\"","").toLowerCase(Locale.getDefault()) ;
        String[] ssids = getSSIDArray() ;
        for (String prefixSsid:ssids) {
            if (ssid.startsWith(prefixSsid.toLowerCase(Locale.getDefault()))) {
                return true ;
            }
        }
        return false ;
    }
}
