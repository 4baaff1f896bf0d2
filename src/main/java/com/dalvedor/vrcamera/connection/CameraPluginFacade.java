/*
 * Lazily built singleton, held in a nested holder class. For a command it starts the IJoy control
 * screen only when HotSpot reports an IJoy camera connection, and otherwise does nothing. It also
 * holds the action, extra key, file prefixes and the command codes 33 to 36 that the control
 * activities share.
 */
package com.dalvedor.vrcamera.connection;

import android.content.Context;

import com.dalvedor.vrcamera.iJoy.IJoyCameraControlActivity;
import com.dalvedor.vrcamera.util.HotSpot;

public class CameraPluginFacade {
    //预览页面的 Action
    public static final String SIMPLE_PREVIEW_ACTION = "com.dalvedor.vrcamera.simplepreview";

    /**
     * Starts empty and is added as a category to the preview intent, so it must be set before a
     * photo is handed over.
     */
    public static String APPLICATION_ID = "";

    public static final String COMMAND = "cmmand";

    public static final String THUMB_PREFIX = "thumb";
    public static final String UN_UPLOAD_BASE_PATH = "tempVr";

    //VR Camera
    public static final int TAKE_PHOTO = 33;
    public static final int CARD_STORAGE = 34;
    public static final int FORMAT_STORAGE = 35;
    public static final int DOWNLOAD_PHOTO = 36;


    private CameraPluginFacade() {
    }

    public static CameraPluginFacade getInstance() {
        return CameraConnectionFacadeHolder.instance;
    }

    /**
     * The context is passed straight to the activity starter.
     */
    public void execCommand(Context context, int command) {
        //执行命令
        if (HotSpot.isConnectIJoyCamera(context)) {
            IJoyCameraControlActivity.startActivity(context, command);
        }
    }

    private static class CameraConnectionFacadeHolder {
        private static final CameraPluginFacade instance = new CameraPluginFacade();
    }
}
