/*
 * Describes the Twin 360N camera as its own shared instance, built by extending Sphere_SCamera and
 * overriding every method that class shows. Its static fields and get() hide the parent's ones of
 * the same name, so the two classes keep separate instances. It identifies the camera by two SSID
 * prefixes and uses the same Novatek RTSP and HTTP preview addresses as its parent. release()
 * shuts down the SpSdk socket manager and clears only this class's instance.
 */
package com.lanlevan.dispatch.camera;

import com.lanlevan.novatek.SpSdk;
import com.lanlevan.novatek.protocol.CmdsCamera;

public class Twins360_NCamera extends Sphere_SCamera
{

    /**
     * Unlike the parent template, the device placeholder here is %s, so it accepts an integer or
     * any other argument.
     */
    public  static final  String playXMLConfig = "<DetuVr>   <settings init=\"pano1\" initmode=\"default\"  enablevr=\"false\"  title=\"\"/><scenes>\t<scene name=\"pano1\"  title=\"\"   thumburl=\"\"   ><preview url=\"%s\" type=\"CUBESTRIP\" /><image type = '%s' url ='%s' device = '%s'/><view hlookat='-90' vlookat='0' fov='75' gyroEnable='false' viewmode='fisheye' /> </scene></scenes></DetuVr>";

    private static final  String[] SSIDS = new String[]{
            "TWIN-N",
            "dokicam-"
    };




    /**
     * This instance is kept apart from Sphere_SCamera's, so get() on either class never returns
     * the other class's object.
     */
    private static Twins360_NCamera  instance;

    public static Twins360_NCamera get()
    {
        if (instance == null)
        {
            synchronized (Twins360_NCamera.class)
            {

                if (instance == null)
                {
                    instance = new Twins360_NCamera();
                }
            }
        }
        return instance;
    }





    @Override
    public int getDeviceIndex()
    {
        return UPLOAD_INDEX_TWIN_N;
    }

    @Override
    public String getDisplayName()
    {
        return "DETU Twin 360N";
    }

    @Override
    public CameraModel getName()
    {
        return CameraModel.DETU_TWIN_360_N;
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
        return DEVICE_SPHEREDETUTWINS;
    }

    @Override
    public boolean isCameraByIndex(int index)
    {
        // Only the single Twin N upload index matches.
        return  index == getDeviceIndex();
    }

    @Override
    public  void release()
    {
        // The socket manager is released first, so a later get() starts without the old
        // connection.
        SpSdk.getInstance().releaseSocketManager();
        instance = null;
    }
}
