/*
 * Describes one camera model through a single shared instance that is created on first use. It
 * names the SSID prefix that identifies the camera's Wi‑Fi network and takes its video and photo
 * preview addresses from the Novatek protocol constants. It also supplies the player XML template
 * and the integer image device code used with it. release() shuts down the SpSdk socket manager
 * and clears the instance, so the next get() builds a new object.
 */
package com.lanlevan.dispatch.camera;

import com.lanlevan.novatek.SpSdk;
import com.lanlevan.novatek.protocol.CmdsCamera;

public class Sphere_SCamera extends ICamera
{

    private static final String TAG = "Sphere_SCamera";

    /**
     * The template has four placeholders in order: preview URL, image type and image URL (%s),
     * then device (%d). The last one needs an integer argument to String.format, such as
     * getPlayImageDevice().
     */
    public  static final  String playXMLConfig = "<DetuVr><settings init='pano1' initmode='default' enablevr='false' title='' /><scenes><scene name='pano1' title='' thumburl=''><preview url='%s' type='CUBESTRIP' /><image type='%s' url='%s' device='%d' a='0.00' b='0.00' c='0.00'/><view hlookat='0' vlookat='90' fov='105' defovmax='95' vrfov='95' vrz='0.5' righteye='0.1' gyroEnable='false' viewmode='fisheye' /></scene></scenes></DetuVr>";

    private static final  String[] SSIDS = new String[]{
            "SphereS-"
    };




    private static Sphere_SCamera  instance;

    /**
     * The instance is built on the first call. After release() sets it back to null, the next call
     * creates a fresh object.
     */
    public static Sphere_SCamera get()
    {
        if (instance == null)
        {
            synchronized (Sphere_SCamera.class)
            {

                if (instance == null)
                {
                    instance = new Sphere_SCamera();
                }
            }
        }
        return instance;
    }





    @Override
    public int getDeviceIndex()
    {
        return UPLOAD_INDEX_SPHERE_S;
    }

    @Override
    public String getDisplayName()
    {
        return "DETU Sphere S";
    }

    @Override
    public CameraModel getName()
    {
        return CameraModel.DETU_SPHERE_S;
    }

    @Override
    public String getPreviewUrl()
    {
        return CmdsCamera.URL_RTSP;
    }

    @Override
    public String getPreviewUrlPhotoMode()
    {
        return CmdsCamera.URL_HTTP_PREVIEW;
    }

    @Override
    public String[] getSSIDArray()
    {
        return SSIDS;
    }

    @Override
    public String getPlayerXmlConfigContent()
    {
        return  playXMLConfig;
    }

    @Override
    public int getPlayImageDevice()
    {
        return DEVICE_SPHERES;
    }

    @Override
    public boolean isCameraByIndex(int index)
    {
        // Only this model's single upload index matches.
        return  index == getDeviceIndex();
    }

    @Override
    public  void release()
    {
        // The socket manager is released before the instance is dropped, so a later get() starts
        // without the old connection.
        SpSdk.getInstance().releaseSocketManager();
        instance = null;
    }
}
