/*
 * Holds the numeric command codes sent to the camera and the addresses built from its host. The
 * codes are grouped by thousands: the 1000s mostly for capture settings, the 2000s for movie
 * recording, the 3000s for system and status, the 4000s for files, and the 8000s and 9000s for
 * further settings. CMD_NOTIFY_RECORD_STATUS sits at 4, outside all of these ranges. HOSTNAME
 * comes from the camera.host system property and falls back to the default address. The URL fields
 * and SocketManager's host copy HOSTNAME when their classes initialize, so setHOSTNAME only
 * affects code that reads HOSTNAME afterwards.
 */
package com.lanlevan.novatek.protocol;

public class CmdsCamera {

    public static final int CMD_MODECHANGE = 3001;

    public static final int CMD_QUERY = 3002;
    /**
     * query命令，读取camera动态状态数据
     * */
    public static final int CMD_QUERY_CUR_STATUS = 3014;
    public static final int CMD_GET_BATTERY = 3019;

    public static final int GET_CURRENT_OPERATION_MODE = 3037;

    public static final int CMD_SET_SSID = 3003;

    public static final int CMD_SET_PASSPHRASE = 3004;

    public static final int CMD_SET_DATE = 3005;

    public static final int CMD_SET_TIME = 3006;

    public static final int CMD_POWEROFF = 3007;

    public static final int CMD_LANGUAGE = 3008;

    public static final int CMD_TVFORMAT = 3009;

    public static final int CMD_FORMAT = 3010;

    public static final int CMD_SYSRESET = 3011;

    public static final int CMD_FW_VERSION = 3012;

    public static final int CMD_FWUPDATE = 3013;

    public static final int CMD_RECONNECT_WIFI = 3018;

    public static final int CMD_SDCARD_STATE = 3024;

    public static final int CMD_SAVE_MENUINFO = 3021;

    public static final int CMD_UPDATE_FW_PATH = 3026;

    public static final int CMD_HEARTBEAT = 3016;

    public static final int CMD_FILELIST = 3015;

    public static final int CMD_DISK_FREE_SPACE = 3017;

    public static final int CMD_GET_WIFIINFO = 3029;

    public static final int CMD_MODE_LIGHT_CHANGE = 3033;

    // Movie Record
    public static final int CMD_RECORD = 2001;
    public static final int CMD_MOVIE_REC_SIZE = 2002;
    public static final int CMD_CYCLIC_REC = 2003;

    public static final int CMD_MOVIE_WDR = 2004;

    public static final int CMD_MOVIE_AUDIO = 2007;

    public static final int CMD_DATE_IMPRINT = 2008;

    public static final int CMD_MAX_RECORD_TIME = 2009;

    public static final int CMD_MOVIE_LIVEVIEW_SIZE = 2010;
    public static final int CMD_MOVIE_GSENSOR_SENS = 2011;
    public static final int CMD_SET_AUTO_RECORDING = 2012;
    public static final int CMD_MOVIE_REC_BITRATE = 2013;
    public static final int CMD_MOVIE_LIVEVIEW_BITRATE = 2014;
    public static final int CMD_MOVIE_LIVEVIEW_START = 2015;
    public static final int CMD_MOVIE_RECORDING_TIME = 2016;
    /**
     * Public and non-final, so any class can reassign it. System.getProperty returns the default
     * only when camera.host is unset.
     */
    public static String HOSTNAME = System.getProperty("camera.host", "192.168.1.254");
    /**
     * Concatenating a non-final field makes these runtime values rather than compile-time
     * constants, so they are not inlined into other classes.
     */
    public static final String URL_HEARTBEAT = "http://" + HOSTNAME + "?custom=1&cmd=3016";
    public static final String URL_RTSP = "rtsp://" + HOSTNAME + "/XXX.mov";
    public static final String URL_HTTP_PREVIEW = "http://" + HOSTNAME + ":8192";
    /**
     * Non-final, unlike the other URLs, so it can be reassigned as a whole, but it still starts
     * from the host read at class initialization.
     */
    public static String URL_WIFI = "http://" + HOSTNAME + "/?custom=1";
    public static final int CMD_MOTION_DET = 2006;

    public static final int CMD_MOVIE_EV = 1010;
    public static final int CMD_DRIING_PREVIEW = 8014;
    /**
     * The doubled backslash is a Java escape, so the string holds a single backslash after the
     * drive letter.
     */
    public static String PATH_CAMERA_FW = "A:\\FW96658A.bin";
    public static final int CMD_LIGHT = 8025;
    public static final int CMD_BEEP = 8013;
    /**
     * sets HOSTNAME; the URLs above keep the value they were built with
     *
     * @param name
     */
    public static void setHOSTNAME(String name) {
        // Only this field changes. If SocketManager has already been initialized, its host copy
        // keeps the old value.
        HOSTNAME = name;
    }


    public static final int CMD_ANTISHAKE=1011;

    /**
     * 触发拍照
     */
    public static final int CMD_CAPTURE = 1001;
    public static final int CMD_CAPTURE_SIZE = 1002;
    public static final int CMD_FREE_PIC_NUM = 1003;
    public static final int CMD_DELAY_CAPTURE = 1004;
    public static final int CMD_CAPTURE_QUALITY = 1005;
    /** rgb */
    public static final int CMD_CAPTURE_WB = 1007;
    public static final int CMD_CAPTURE_ISO = 1009;
    /**
     * 间隔拍照Default value of Delay Capture Setting
     */
    public static final int CMD_DELAY_CAPTURE_DEF = 9000;

    public static final int CMD_NOTIFY_RECORD_STATUS = 4;
    /**
     * preview thumbnail
     */
    public static final int CMD_THUMB = 4001;

    /**
     * screen nail
     */
    public static final int CMD_SCREEN = 4002;
    public static final int CMD_DELETE_ONE = 4003;
    public static final int CMD_DELETE_ALL = 4004;
    public static final int CMD_GET_MOVIE_INFO = 4005;

    public static final int CMD_SET_DEF_MODE = 8002;
    public static final int CMD_SET_WARNING = 8003;
    public static final int CMD_GET_CONFIG = 8004;
    public static final int CMD_SET_USB_POWER = 8006;
    public static final int CMD_SET_SYETEM_FREQ = 8007;
    /**
     * Same value as CMD_SET_SYETEM_FREQ, so both names send the same command, and the two can't
     * appear as separate case labels in one switch.
     */
    public static final int CMD_FREQUENCY = 8007;

    public static final int CMD_WIFI_FREQ = 8024;

    /**
     *Gyro calibration write value
     */
    public static final int CMD_WRITE_CALIBRATION = 8008;

    /**
     *Gyro calibration read value
     */
    public static final int CMD_READ_CALIBRATION = 8009;


    public static final int CMD_MODE_CAR = 8010;
    public static final int CMD_GRAVITY_SENSOR_SENSITIVITY = 8011;
    /**
     * Same value as CMD_BEEP (8013), with the same switch restriction.
     */
    public static final int CMD_RECORDING_SOUND = 8013;
    public static final int CMD_DATE_WATERMARK = 8012;

    public static final int CMD_MOVIE_TIMELAPSE_REC = 8019;
    public static final int CMD_GET_CAMERA_MODE = 8015;
    public static final int CMD_MOVIE_HDR = 8023;

    /**
     * The 3000s codes are not declared in numeric order (this one lies between 3018 and 3021), so
     * check for a clash by value before adding a code.
     */
    public static final int CMD_NOTIFY_STATUS = 3020;

    /**
     * timelapse record
     */
    public static final int CMD_TIMELASPE_RECORD = 9002;

    /**
     *  cyclic capture with driing preview
     * */
    public static final int CMD_CYCLIC_CAPTURE_DFF = 9001;
}
