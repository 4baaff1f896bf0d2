/*
 * Static playback values shared across the app, all mutable except the frame-time threshold.
 */
package com.dalvedor.vrcamera.iJoy.constants;

/**
 * 全局需要记录的数据
 */
public class GlobalInfo {

    /** 视频帧率 */
    public static double curFps = 30;
    public static int videoCacheNum =0;//缓存的多少包数据
    /** 定义的阈值帧率时间*/
    public static final double THRESHOLD_TIME = 0.1;
}
