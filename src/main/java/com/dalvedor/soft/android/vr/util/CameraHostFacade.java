/*
 * Starts the control screen of whichever supported Wi-Fi camera the phone is joined to, and passes
 * that screen a command code such as TAKE_PHOTO.
 */
package com.dalvedor.soft.android.vr.util;

import android.content.Context;

import com.dalvedor.vrcamera.connection.CameraPluginFacade;
import com.dalvedor.vrcamera.detu.DetuCameraControlActivity;
import com.dalvedor.vrcamera.iJoy.IJoyCameraControlActivity;
import com.dalvedor.vrcamera.xcam.XCamCameraControlActivity;
import com.dalvedor.vrcamera.xhw.XHWCameraControlActivity;

public class CameraHostFacade {

    public static final int TAKE_PHOTO = 0x21; // 拍照
    public static final int CARD_STORAGE = 0x22; // 查询存储卡
    public static final int FORMAT_STORAGE = 0x23; // 格式化存储卡
    public static final int DOWNLOAD_PHOTO = 0x24; // 下载照片

    /**
     * Holder idiom: the instance is created when this nested class is first initialized, which
     * happens on the first getInstance call.
     */
    private static class CameraConnectionFacadeHolder {
        private final static CameraHostFacade instance = new CameraHostFacade();
    }

    private CameraHostFacade() {
    }

    public static CameraHostFacade getInstance() {
        return CameraConnectionFacadeHolder.instance;
    }

    /**
     * Sets the plugin's static APPLICATION_ID before launching, then runs the SSID checks in a
     * fixed order. The first match wins, and nothing is started when none matches.
     */
    public void execCommand(Context context, int cmd) {
        CameraPluginFacade.APPLICATION_ID = "com.dalvedor.soft.android.Presentation";
        if (WifiCameraUtil.isConnectIJoyCamera(context)) {
            IJoyCameraControlActivity.startActivity(context, cmd);
        } else if (WifiCameraUtil.isConnectDetuCamera(context)) {
            DetuCameraControlActivity.startActivity(context, cmd);
        } else if (WifiCameraUtil.isConnectXHWCamera(context)) {
            XHWCameraControlActivity.startActivity(context, cmd);
        } else if (WifiCameraUtil.isConnectXCamCamera(context)) {
            XCamCameraControlActivity.startActivity(context, cmd);
        }
    }

}
