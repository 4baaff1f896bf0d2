/*
 * Describes the OTUS camera as a lazily created singleton with a flat-view player template. The
 * template takes the four arguments ICamera's builders supply, so the camera uses the inherited
 * photo, video and preview methods without overriding them.
 */
package com.lanlevan.dispatch.camera;

public class OtusCamera extends ICamera {

    /**
     * The placeholders are, in order, the preview URL, the image type, the image URL and the
     * device number from getPlayImageDevice, which is 101 here.
     */
    public static final String PANOPLAYER_TEMPLATE = "<DetuVr><settings init='pano1' initmode='default' enablevr='false' title='' /><scenes><scene name='pano1' title='' thumburl=''>" +
            "<preview url='%s'/><image type='%s' url='%s' device='%d' rz='0'/><view " +
            "hlookat='0' vlookat='180' fov='110' defovmax='110' vrfov='95' vrz='0.5' righteye='0' " +
            "gyroEnable='false' viewmode='flat' /></scene></scenes></DetuVr>" ;

    private static OtusCamera instance ;

    public static OtusCamera get() {
        if (instance == null) {
            synchronized (OtusCamera.class) {
                if (instance == null) {
                    instance = new OtusCamera() ;
                }
            }
        }
        return instance ;
    }

    @Override
    public String getDisplayName() {
        return "DETU OTUS";
    }

    @Override
    public String[] getSSIDArray() {
        // SSIDs are matched by case-insensitive prefix, so any name starting with x360 in any case
        // is taken for this camera.
        return new String[]{
                "X360"
        };
    }

    @Override
    public int getDeviceIndex() {
        return UPLOAD_INDEX_OTUS;
    }

    @Override
    public int getPlayImageDevice() {
        return DEVICE_OTUS;
    }

    @Override
    public boolean isCameraByIndex(int cameraIndex) {
        return getDeviceIndex() == cameraIndex;
    }

    @Override
    public void release() {
        // Clears the shared instance so that the next get() creates a new one.
        instance = null ;
    }

    @Override
    public CameraModel getName() {
        return CameraModel.DETU_OTUS;
    }

    @Override
    public String getPlayerXmlConfigContent() {
        return PANOPLAYER_TEMPLATE ;
    }

    @Override
    public String getPreviewUrl() {
        return "rtsp://192.168.1.1/live1.sdp" ;
    }
}
