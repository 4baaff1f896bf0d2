/*
 * Describes the F4Plus camera as a lazily created singleton that reports its SSID prefixes,
 * indices and model. It builds a player configuration whose video image URL is four RTSP streams
 * joined by '|'.
 */
package com.lanlevan.dispatch.camera;

public class F4PlusCamera extends ICamera {
    private static F4PlusCamera instance ;

    /**
     * Creates the instance with double-checked locking under the class lock; after release() the
     * next call builds a new instance.
     */
    public static F4PlusCamera get () {
        if (instance == null) {
            synchronized (F4PlusCamera.class) {
                if (instance == null) {
                    instance = new F4PlusCamera() ;
                }
            }
        }
        return instance ;
    }

    @Override
    public String getDisplayName() {
        return "F4Plus";
    }

    @Override
    public String[] getSSIDArray() {
        return new String[]{
                "F4Plus_",
                "F4Plus-",
                "Detu-F4-",
                "F4P_",
        } ;
    }

    @Override
    public int getDeviceIndex() {
        return UPLOAD_INDEX_F4PLUS;
    }

    @Override
    public String getPlayerXmlConfigContent() {
        // Fills the template's single %s with the preview URL, so the returned text has no format
        // specifiers left. The inherited String.format calls in ICamera therefore return it
        // unchanged and ignore their extra arguments.
        return String.format(PLAYER_CONFIG, getPreviewUrl()) ;
    }

    @Override
    public int getPlayImageDevice() {
        return DEVICE_F4_PLUS;
    }

    @Override
    public String getPreviewUrl() {
        return String.format("%s|%s|%s|%s",
                "rtsp://192.168.155.101/live",
                "rtsp://192.168.155.102/live",
                "rtsp://192.168.155.103/live",
                "rtsp://192.168.155.104/live") ;
    }

    @Override
    public boolean isCameraByIndex(int cameraIndex) {
        return getDeviceIndex() == cameraIndex;
    }

    @Override
    public void release() {
        instance = null ;
    }

    @Override
    public CameraModel getName() {
        return CameraModel.DETU_F4Plus ;
    }

    /**
     * The device attribute is written as 4001 in the text, the same value as DEVICE_F4_PLUS,
     * rather than taken from getPlayImageDevice.
     */
    private static final String PLAYER_CONFIG = "<DetuVr>\n" +
            "   <settings init='pano1' initmode='default' enablevr='false' title=''/>\n" +
            "   <scenes>\n" +
            "       <scene name='pano1' title='' thumburl=''>\n" +
            "           <preview url='' />\n" +
            "           <image type='video' url='%s' device='4001' />\n" +
            "           <view viewmode='lineflat'/>\n" +
            "       </scene>\n" +
            "   </scenes>\n" +
            "</DetuVr>" ;
}
