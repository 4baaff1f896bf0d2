/*
 * Describes the Twin 360A family of cameras as one shared instance whose upload index depends on
 * the SSID of the current Wi‑Fi network. The constructor reads that SSID once, lowercases it and
 * matches it against the known prefixes. Its preview address comes from AmbaSdk each time it is
 * asked for. The photo XML is filled in from a template with an encoded URL. release() only clears
 * the instance, so the next get() reads the SSID again and may pick a different index.
 */
package com.lanlevan.dispatch.camera;

import android.text.TextUtils;

import com.lanlevan.ambarella.api.AmbaSdk;
import com.lanlevan.dispatch.libs.StringUtil;
import com.lanlevan.dispatch.network.NetControl;

import java.util.Locale;

public class Twins360_ACamera extends ICamera {

    /**
     * This array runs in parallel with INDEX_ARRAY: the prefix at position i maps to
     * INDEX_ARRAY[i]. Both arrays must keep the same length and order.
     */
    public static final String[] SSID_ARRAY = new String[]{
            "Twin_A_",
            "T2_",
            "T3_",
            "LIVEMAN_D1_",
            "Twin_",

    };

    /**
     * The LIVEMAN prefix is the only one that maps to a different upload index. Every other prefix
     * maps to the Twin A index.
     */
    public static final int[] INDEX_ARRAY = new int[]{
            UPLOAD_INDEX_TWIN_A,
            UPLOAD_INDEX_TWIN_A,
            UPLOAD_INDEX_TWIN_A,
            UPLOAD_INDEX_LIVEMAN,
            UPLOAD_INDEX_TWIN_A,
    };

    private static Twins360_ACamera instance;


    public static final String PANOPLAYER_TEMPLATE = "<DetuVr><settings init='pano1' initmode='default' enablevr='false' title='' /><scenes><scene name='pano1' title='' thumburl=''><preview url='%s' type='CUBESTRIP' /><image type='%s' url='%s' device='%d' gamma='1.0'/><view hlookat='-90' vlookat='0' fov='75' gyroEnable='false' viewmode='fisheye' /></scene></scenes></DetuVr>";

    public  static  final String PANOPLAYER_PHOTO_TEMPLATE = "<DetuVr><settings init='pano1' initmode='default' enablevr='false' title='' /><scenes><scene name='pano1' title='' thumburl=''><preview url='%s' type='CUBESTRIP' /><image type='%s' url='%s' device='%d' gamma='1.0'/><view hlookat='-90' vlookat='0' fov='75' gyroEnable='false' viewmode='fisheye' /></scene></scenes></DetuVr>";

    /**
     * This default applies when the SSID is empty or no prefix matches.
     */
    private int indexOfCamera = INDEX_ARRAY[0];

    /**
     * Quotes are stripped because Android reports the SSID wrapped in double quotes. The value is
     * taken once here and kept for the life of this instance.
     */
    private Twins360_ACamera() {
        String ssid = NetControl.getInstance().getSSID();

        if (!TextUtils.isEmpty(ssid)) {
            ssid = ssid.replaceAll("\"", "");
            ssid = ssid.toLowerCase(Locale.getDefault());

            for (int i = 0; i < SSID_ARRAY.length; i++) {
                ssid.startsWith(SSID_ARRAY[i].toLowerCase(Locale.getDefault()));
            }

            // the last matching prefix decides the camera index
            for (int i = 0; i < SSID_ARRAY.length; i++) {
                // Example: "twin_a_01" matches both "twin_a_" at position 0 and "twin_" at
                // position 4, and both give the Twin A index. "liveman_d1_7" matches only position
                // 3, which gives the Liveman index.
                if (ssid.startsWith(SSID_ARRAY[i].toLowerCase()))
                    indexOfCamera = INDEX_ARRAY[i];
            }
        }


    }

    public static Twins360_ACamera get() {
        if (instance == null) {
            synchronized (Twins360_ACamera.class) {

                if (instance == null) {
                    instance = new Twins360_ACamera();
                }
            }
        }
        return instance;
    }


    @Override
    public int getDeviceIndex() {
        return indexOfCamera;
    }

    @Override
    public String getDisplayName() {
        return "DETU Twin 360A";
    }

    @Override
    public CameraModel getName() {
        return CameraModel.DETU_TWIN_360_A;
    }

    @Override
    public String getPreviewUrl() {
        // The address is looked up from the SDK on every call instead of being a fixed constant.
        return AmbaSdk.getInstance().getRtspAddr();
    }

    @Override
    public String[] getSSIDArray() {
        return SSID_ARRAY;
    }

    @Override
    public String getPlayerXmlConfigContent()
    {
        return  PANOPLAYER_TEMPLATE;
    }

    /**
     *  全景图
     */
    @Override
    public  String getPlayPhotoXmlConfigContent(String url)
    {
        // The call fills in an empty preview URL, the image type "sphere", the encoded photo URL
        // and the integer device code, in that order.
        String config = String.format(PANOPLAYER_PHOTO_TEMPLATE, "","sphere", StringUtil.encoding(url),getPlayImageDevice());
        return  config;
    }

    @Override
    public int getPlayImageDevice()
    {
        return DEVICE_SPHEREDETUTWINS;
    }

    @Override
    public boolean isCameraByIndex(int index)
    {
        // Any index in INDEX_ARRAY counts, so both the Twin A and Liveman indices match, whichever
        // one the constructor picked.
        for (int indexItem : INDEX_ARRAY)
        {
            if (indexItem == index)
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public  void release()
    {
        // No SDK connection is released here. Only the instance is cleared.
        instance = null;
    }
}
