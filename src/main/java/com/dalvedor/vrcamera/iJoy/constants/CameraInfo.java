/*
 * Holds mutable static state for camera control, read and written directly by other classes
 * without synchronization.
 */
package com.dalvedor.vrcamera.iJoy.constants;

import com.dalvedor.vrcamera.iJoy.camera.MyCamera;

/**
 * 摄像头控制时需要记录的数据
 */
public class CameraInfo {


    public static boolean disableAudio = false;

    /** 是否已经插入SD卡 */
    public static boolean isSdCardExist = false;

    /** 本地录像、图片的保存路径 */
    public static final String DOWNLOAD_PATH = "/DCIM/wifiCameraDemo/";

    /** 当前播放的摄像头 */
    public static MyCamera currentCamera = null;

    public static boolean autoDownloadAllow = true;


}
