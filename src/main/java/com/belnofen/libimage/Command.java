/*
 * Holds the fixed vocabulary for talking to the camera over HTTP: numeric command ids sent as the
 * cmd query value, the par values some of those commands accept, and the camera's base and
 * streaming URLs. The ids pair with the value groups further down: WIFIAPP_CMD_POWEROFF takes a
 * POWER_* value, WIFIAPP_CMD_SET_PHOTO_ISO an ISO_* value and WIFIAPP_CMD_MODECHANGE a
 * WIFI_APP_MODE_* value. XCam writes most ids inline as digits in its request strings, so
 * renumbering a constant here does not by itself change what is sent.
 */
package com.belnofen.libimage;

/**
 * Constants only, with no state or behaviour; in XCam just WIFIAPP_CMD_MODECHANGE is referenced by
 * name, as the commandId of the in-progress callback that changeMode sends.
 */
public class Command {
    /**
     获取连接状态值异常
     */
    public static final int WIFIAPP_CMD_HTTP_ERROR = -101;

    /**
     * 地图文件下载地址
     */
    public static final String WIFIAPP_CMD_MAP_FILE = "http://192.168.1.254/Maps.zip";
    /**
     * 下载地图json数据
     */
    public final static int WIFIAPP_CMD_MAPS = 10000;
    /**
     * 下载图片
     */
    public final static int WIFIAPP_CMD_PHOTO = 10001;
    /**
     * 拍照
     */
    public final static int WIFIAPP_CMD_CAPTURE = 1001;
    /**
     * 设置拍照分量   param:0-2,mapping to [8M(16:9), 5M(16:9), VGA(4:3)]
     */
    public final static int WIFIAPP_CMD_CAPTURESIZE = 1002;
    /**
     * 获取剩余拍照数量
     */
    public final static int WIFIAPP_CMD_FREE_PIC_NUM = 1003;
    /**
     * 切换模式 param:0/1/2 takePicter/recordVideo/Play
     */
    public static final int WIFIAPP_CMD_MODECHANGE = 3001;
    /**
     * format storage  param:1-format  0-cancel
     */
    public static final int WIFIAPP_CMD_FORMAT = 3010;
    /**
     * 请求固件版本
     */
    public static final int WIFIAPP_CMD_VERSION = 3012;
    /**
     * 文件列表 xml
     */
    public static final int WIFIAPP_CMD_FILELIST = 3015;
    /**
     * 心跳
     */
    public static final int WIFIAPP_CMD_HEARTBEAT = 3016;
    /**
     * 获取剩余空间
     */
    public static final int WIFIAPP_CMD_DISK_FREE_SPACE = 3017;
    /**
     * 获取剩余电量
     */
    public static final int WIFIAPP_CMD_GET_BATTERY = 3019;
    /**
     * 查询相机相关能力
     */
    public static final int WIFIAPP_CMD_GET_HW_CAP = 3022;
    /**
     * 获取 SSID密码
     */
    public static final int WIFIAPP_CMD_GET_SSID_PASSPHRASE =3029;
    /**
     * 设置自动关机时间 param: POWER_ON ~ POWER_10MIN
     */
    public static final int WIFIAPP_CMD_POWEROFF = 3007;
    /**
     * 当前拍照状态
     */
    public static final int WIFIAPP_CMD_QUERY_CUR_STATUS = 3014;
    /**
     * 拍1/2/4/8/16张照片  param:11-HDR1,12-HDR2,14-HDR4,18-HDR8,116-HDR16
     */
    public static final int WIFIAPP_CMD_MOVIE_HDR = 2004;
    /**
     * 获取剩余视频记录时间 minute
     */
    public static final int WIFIAPP_CMD_DISK_SPACE = 3039;
    /**
     * 查询图片参数
     */
    public static final int WIFIAPP_CMD_GET_PHOTO_IQ_INFO = 3040;
    /**
     * 设置shdr statue(0:Disable,1:Enable)
     */
    public static final int WIFIAPP_CMD_SET_PHOTO_SHDR =3041;
    /**
     *设置 wdr statue(0:Disable,1:Enable)
     */
    public static final int WIFIAPP_CMD_SET_PHOTO_WDR = 3042;
    /**
     *设置ev ev(1-62:-2.OEV,-1.7EV,.....,1.7EV,2EV)
     */
    public static final int WIFIAPP_CMD_SET_PHOTO_EV = 3043;
    /**
     *设置Sharpness  MIP_SHARPNESS (1-2048:sharpness)
     */
    public static final int WIFIAPP_CMD_SET_PHOTO_SHARPNESS = 3044;
    /**
     * 设置饱和度 MIP_SATURATION (0-255:Saturation)
     */
    public static final int WIFIAPP_CMD_SET_PHOTO_SATURATION = 3045;
    /**
     * 设置ISO     param: ISO_AUTO ~ ISO_1600
     */
    public static final int WIFIAPP_CMD_SET_PHOTO_ISO = 3046;
    /**
     * 缩略图   id
     */
    public static final int WIFIAPP_CMD_THUMB = 4001;
    /**
     * get screengnail   id
     */
    public static final int WIFIAPP_CMD_SCREEN = 4002;
    /**
     * 删除单张图片   str
     */
    public static final int WIFIAPP_CMD_DELETE_ONE = 4003;
    /**
     * 删除所有图片   no args
     */
    public static final int WIFIAPP_CMD_DELETE_ALL = 4004;

    /**
     * Count of the POWER_* choices, one past POWER_10MIN (5), so it works as an exclusive upper
     * bound when checking a power-off setting.
     */
    public static int POWER_OFF_SETTING_MAX = 6;
    public static int POWER_ON = 0;
    public static int POWER_1MIN = 1;
    public static int POWER_2MIN = 2;
    public static int POWER_3MIN = 3;
    /**
     * These values are positions in the camera's list of options, not minutes: POWER_5MIN is 4 and
     * POWER_10MIN is 5, so setPowerOff(POWER_5MIN) sends par=4.
     */
    public static int POWER_5MIN = 4;
    public static int POWER_10MIN = 5;

    public static int ENUM_DUMMY4WORD = 3;
    /**
     * auto*
     */
    public static int ISO_AUTO = 0;
    /**
     * ISO100*
     */
    public static int ISO_100 = 1;
    /**
     * ISO200*
     */
    public static int ISO_200 = 2;
    /**
     * ISO400*
     */
    public static int ISO_400 = 3;
    /**
     * ISO800*
     */
    public static int ISO_800 = 4;
    /**
     * ISO1600*
     */
    public static int ISO_1600 = 5;
    /**
     * One past ISO_1600 (5), which makes it the number of ISO choices, six from auto to 1600, and
     * an exclusive upper bound for setISO.
     */
    public static int ISO_ID_MAX = 6;

    // 传入的参数
    public static int WIFI_APP_MODE_PHOTO = 0;
    /**
     * The three modes match the par values WIFIAPP_CMD_MODECHANGE accepts and are what
     * XCam.changeMode passes through unchanged.
     */
    public static int WIFI_APP_MODE_MOVIE = 1;
    public static int WIFI_APP_MODE_PLAYBACK = 2;



    // Battery level
    /**
     *Battery full
     */
    public static int BATTERY_FULL = 0;

    public static int BATTERY_MED = 1;

    public static int BATTERY_LOW = 2;
    public static int BATTERY_EMPTY = 3;
    public static int BATTERY_EXHAUSTED = 4;
    public static int BATTERY_CHARGE = 5;
    /**
     * Number of battery states, one past BATTERY_CHARGE (5), usable as an exclusive bound when
     * checking a reported level.
     */
    public static int BATTERY_STATUS_TOTAL_NUM = 6;

    /**
     * XCam builds every request URL from its own string literal of this same host rather than
     * reading baseUrl, so pointing the code at a different camera address means changing those
     * literals too.
     */
    public static final String baseUrl = "http://192.168.1.254";
    // 流URL
    public static final String streamingUrl = "http://192.168.1.254:8192";
}
