/*
 * Holds the endpoints and integer command codes for talking to a camera over HTTP and RTSP. Every
 * URL is built once, during class initialization, from HOSTNAME, which comes from the camera.host
 * system property or a fixed default. The codes fall in blocks by leading digit: 1 for still
 * capture, 2 mostly for movie recording, 3 for system, connection, status and the file list, 4 for
 * files and thumbnails, and 8 for further settings and modes. URL_WIFI and PATH_CAMERA_FW are not
 * final, so code can reassign them at runtime, while every other member is a constant.
 */
package com.lanlevan.sp800.protocol;

public class CmdsCamera {
    /**
     * Read once when the class loads, so setting camera.host later changes neither HOSTNAME nor
     * any URL already built from it.
     */
    static public final String HOSTNAME = System.getProperty("camera.host", "192.168.1.254");
    static public String URL_WIFI = ("http://" + HOSTNAME + "/?custom=1");
    static public final String URL_RTSP = ("rtsp://" + HOSTNAME + "/XXX.mov");
    /**
     * The preview stream is served over plain HTTP on port 8192 rather than the default port.
     */
    static public final String URL_HTTP_PREVIEW = ("http://" + HOSTNAME + ":8192");
    /**
     * The cmd value 3016 in this query string is the same code as CMD_HEARTBEAT, so the two must
     * be changed together.
     */
    static public final String URL_HEARTBEAT = ("http://" + HOSTNAME + "?custom=1&cmd=3016");
    /**
     * A device-side path written with an escaped backslash, which Java reads as a single
     * backslash.
     */
    static public String PATH_CAMERA_FW = "A:\\FW96658A.bin";

    /** 拍照指令 */
    static public final int CMD_CAPTURE = 1001;

    /** 拍照延时 */
    static public final int CMD_DELAY_CAPTURE = 1004;

    /** 连拍模式设置 */
    static public final int CMD_BURST_CAPTURE = 1004;
    static public final int CMD_FREE_PIC_NUM = 1003;

    static public final int CMD_ANTISHAKE= 1011; // 防抖

    /** 视频录像指令 */
    static public final int CMD_RECORD = 2001;
    /** 修改视频录像尺寸 */
    static public final int CMD_MOVIE_REC_SIZE = 2002;
    /** 循环录像 */
    static public final int CMD_CYCLIC_REC = 2003;

    static public final int CMD_MOVIE_HDR = 2004;
    static public final int CMD_MOVIE_WDR = 2004;

    static public final int CMD_MOVIE_EV = 2005;
    /** 运动检测设置*/
    static public final int CMD_MOTION_DET = 2006;
    /** 音频录制设置*/
    static public final int CMD_MOVIE_AUDIO = 2007;

    /** 日期水印 */
    static public final int CMD_DATE_IMPRINT = 2008;
    static public final int CMD_MAX_RECORD_TIME = 2009;

    static public final int CMD_MOVIE_LIVEVIEW_SIZE = 2010;    //实景窗口尺寸
    static public final int CMD_MOVIE_GSENSOR_SENS = 2011;
    /**开启自动录像 */
    static public final int CMD_SET_AUTO_RECORDING = 2012;

    static public final int CMD_MOVIE_REC_BITRATE = 2013;      //录制码率
    static public final int CMD_MOVIE_LIVEVIEW_BITRATE = 2014; //实景码率
    static public final int CMD_MOVIE_LIVEVIEW_START = 2015;   //实景窗口开启和关闭
    static public final int CMD_MOVIE_RECORDING_TIME = 2016;   //录像时间
    /** 获取关于WIFI的信息 */
    static public final int CMD_GET_WIFIINFO = 3029;
    static public final int CMD_QUERY = 3002;        // 获取当前参数
    static public final int CMD_SET_SSID = 3003;
    static public final int CMD_SET_PASSPHRASE = 3004;
    /** 设置系统时间相关指令 */
    static public final int CMD_SET_DATE = 3005;
    static public final int CMD_SET_TIME = 3006;
    static public final int CMD_POWEROFF = 3007;

    static public final int CMD_LANGUAGE = 3008;

    /** 格式化相机*/
    static public final int CMD_FORMAT = 3010;
    static public final int CMD_SYSRESET = 3011;
    /**
     * Its code is in the 8xxx block even though it sits among the 3xxx codes.
     */
    static public final int CMD_GRAVITY_SENSOR_SENSITIVITY = 8011;

    static public final int CMD_FW_VERSION = 3012;
    /** 刷写固件*/
    static public final int CMD_FWUPDATE = 3013;
    /** 更新固件*/
    static public final int CMD_UPDATE_FW_PATH = 3026;
    static public final int CMD_QUERY_CUR_STATUS = 3014;
    static public final int CMD_SDCARD_STATE = 3024;
    /** 相机心跳 */
    static public final int CMD_HEARTBEAT = 3016;
    /**获取获取SD卡的空余空间*/
    static public final int CMD_DISK_FREE_SPACE = 3017;
    static public final int CMD_RECONNECT_WIFI = 3018;
    /*获取电池的电量*/
    static public final int CMD_GET_BATTERY = 3019;
    static public final int CMD_NOTIFY_STATUS = 3020;

    static public final int CMD_MODECHANGE = 3001;
    static public final int CMD_SET_DEF_MODE = 3030;
    static public final int CMD_SAVE_MENUINFO = 3021;
    static public final int CMD_GET_CONFIG = 3032;

    static public final int CMD_SET_WARNING = 3031;

    static public final int CMD_THUMB = 4001;// 0x0FA1
    static public final int CMD_SCREEN = 4002; //0x0FA2
    static public final int CMD_DELETE_ONE = 4003;
    /** 获取视频文件列表 */
    static public final int CMD_FILELIST = 3015;
    static public final int CMD_DELETE_ALL = 4004;
    /** 获取录制电影信息　*/
    static public final int CMD_GET_MOVIE_INFO = 4005;

    /** TV mode */
    static public final int CMD_TVFORMAT = 3009;


    /** 设置频率*/
    static public final int CMD_FREQUENCY = 8007;
    static public final int CMD_WRITE_CALIBRATION = 8008;
    static public final int CMD_READ_CALIBRATION = 8009;
    static public final int CMD_MODE_CAR = 8010;
    /** 日期水印*/
    static public final int CMD_DATE_WATERMARK = 8012;
    /** 录音 */
    static public final int CMD_RECORDING_SOUND = 8013;
    /** 驾驶记录仪预览 */
    static public final int CMD_DRIING_PREVIEW = 8014;
    static public final int CMD_GET_CAMERA_MODE = 8015;
    /**
     * Falls in the 1xxx capture block next to CMD_CAPTURE and CMD_FREE_PIC_NUM.
     */
    static public final int CMD_CAPTURE_SIZE = 1002;
    static public final int CMD_MOVIE_TIMELAPSE_REC = 8019;
    /**
     * These three capture settings use 2xxx codes, just after the movie codes that end at 2016.
     */
    static public final int CMD_CAPTURE_WB = 2019;
    static public final int CMD_CAPTURE_ISO = 2020;
    static public final int CMD_CAPTURE_QUALITY = 2021;

    static public final int CMD_MODE_LIGHT_CHANGE = 3033; // 0x0bd9


    /** usb供电模式 */
    static public final int CMD_SET_USB_POWER = 3034; // 0x0bda
    /** 设置频率 */
    static public final int CMD_SET_SYETEM_FREQ = 3035; // 0x0bdb
}
