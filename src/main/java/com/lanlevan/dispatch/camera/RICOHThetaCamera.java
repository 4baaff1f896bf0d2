/*
 * Describes the RICOH THETA-S camera as a singleton with a fisheye player template that has three
 * string slots and no device attribute. It therefore overrides the photo and video builders to
 * pass only the preview URL, the type and the encoded URL. The preview URL and the preview XML are
 * both null.
 */
package com.lanlevan.dispatch.camera;

import com.lanlevan.dispatch.libs.StringUtil;

public class RICOHThetaCamera extends ICamera {
    private static RICOHThetaCamera instance ;

    public static RICOHThetaCamera get() {
        if (instance == null) {
            synchronized (RICOHThetaCamera.class) {
                if (instance == null) {
                    instance = new RICOHThetaCamera() ;
                }
            }
        }
        return instance ;
    }

    /**
     * Protected, so subclasses and classes in this package can construct it; get() holds the
     * shared instance.
     */
    protected RICOHThetaCamera() {}

    public static final String playXMLConfig = "<DetuVr><settings init='pano1' initmode='default' " +
            "enablevr='false' title='' /><scenes><scene name='pano1' title='' thumburl=''><preview " +
            "url='%s'/><image type='%s' url='%s'/><view hlookat='0' vlookat='0' fov='65' " +
            "vrfov='90' vrz='0.5' righteye='0' fovmax='130' defovmax='95' viewmode='fisheye'/>" +
            "</scene></scenes></DetuVr>" ;

    @Override
    public String getDisplayName() {
        return "RICOH THETA-S";
    }

    @Override
    public String[] getSSIDArray() {
        // With no prefixes, isCameraDeviceBySsid always returns false. CameraManager can still
        // reach this camera through index 2, or through the display-name match and the fallback in
        // getCameraIndex.
        return new String[0];
    }

    @Override
    public int getDeviceIndex() {
        return UPLOAD_INDEX_THETA;
    }

    @Override
    public String getPlayerXmlConfigContent() {
        return playXMLConfig ;
    }

    @Override
    public int getPlayImageDevice() {
        // Zero, the same value as DEVICE_NORMAL; the template has no device slot to receive it.
        return 0;
    }

    @Override
    public String getPreviewUrl() {
        return null;
    }

    @Override
    public void release() {
        instance = null ;
    }

    @Override
    public String getPlayPhotoXmlConfigContent(String onlinePhotoUrl) {
        return String.format(getPlayerXmlConfigContent(),
                "",
                "sphere",
                StringUtil.encoding(onlinePhotoUrl)) ;
    }

    @Override
    public String getPlayVideoXmlConfigContent(String onlineVideoUrl) {
        return String.format(getPlayerXmlConfigContent(),
                "",
                "video",
                StringUtil.encoding(onlineVideoUrl)) ;
    }

    @Override
    public String getPreviewXmlConfigContent() {
        return null;
    }

    @Override
    public boolean isCameraByIndex(int cameraIndex) {
        return cameraIndex == getDeviceIndex();
    }

    @Override
    public CameraModel getName() {
        return CameraModel.RICOH_THETA_S;
    }
}
