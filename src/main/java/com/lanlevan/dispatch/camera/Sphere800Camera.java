/*
 * Describes the Sphere 800 camera as a lazily created singleton with a fisheye cube-strip
 * template. The template takes the preview URL, image type, image URL and device number in the
 * order ICamera's builders pass them, so the camera uses the inherited photo, video and preview
 * methods as they are.
 */
package com.lanlevan.dispatch.camera;

public class Sphere800Camera extends ICamera {

    public static final String playXMLConfig = "<DetuVr><settings init='pano1' initmode='default' " +
            "enablevr='false' title='' /><scenes><scene name='pano1' title='' thumburl=''>" +
            "<preview url='%s' type='CUBESTRIP' /><image type='%s' url='%s' device='%d' " +
            "a='0.00' b='0.00' c='0.00'/><view hlookat='180' vlookat='90' fov='105' defovmax='95' " +
            "vrfov='95' vrz='0.5' righteye='0.1' gyroEnable='false' viewmode='fisheye' /></scene></scenes></DetuVr>" ;

    private static Sphere800Camera instance ;

    public static Sphere800Camera get () {
        if (instance == null) {
            synchronized (Sphere800Camera.class) {
                if (instance == null) {
                    instance = new Sphere800Camera() ;
                }
            }
        }
        return instance ;
    }

    /**
     * Prefixes for SSID detection are compared in lowercase, so names starting with sphere- or
     * sphere_ in any case match.
     */
    private static final String[] SSIDS = new String[] {
            "Sphere-",
            "Sphere_"
    };
    @Override
    public String getDisplayName() {
        return "DETU Sphere 800";
    }

    @Override
    public String[] getSSIDArray() {
        return SSIDS;
    }

    @Override
    public int getDeviceIndex() {
        return UPLOAD_INDEX_SPHERE800;
    }

    @Override
    public String getPlayerXmlConfigContent() {
        return playXMLConfig ;
    }

    @Override
    public int getPlayImageDevice() {
        // The value 1 fills the template's device='%d' slot through the inherited builders.
        return DEVICE_SPHERE800;
    }

    @Override
    public String getPreviewUrl() {
        // This fixed RTSP address is the live stream placed by the inherited preview builders.
        return "rtsp://192.168.1.254/XXX.mov" ;
    }

    @Override
    public boolean isCameraByIndex(int cameraIndex) {
        // Matches upload index 1 only.
        return cameraIndex == getDeviceIndex();
    }

    @Override
    public void release() {
        instance = null ;
    }

    @Override
    public CameraModel getName() {
        return CameraModel.DETU_SPHERE_800;
    }
}
