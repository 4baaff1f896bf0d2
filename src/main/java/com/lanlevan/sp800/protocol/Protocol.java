/*
 * Groups the value sets for camera settings: two nested classes of int constants and a series of
 * enums. None of the enums declares fields, so each value is only its position. ordinal() counts
 * from 0 in declaration order, so inserting or reordering a constant shifts every later one.
 * Several enums end with a *_MAX entry whose ordinal equals the number of real options before it.
 */
package com.lanlevan.sp800.protocol;

public class Protocol {
    static public class BatteryState {
        static public final int BATTERY_FULL = 0;
        static public final int BATTERY_MED = 1;
        static public final int BATTERY_LOW = 2;
        static public final int BATTERY_EMPTY = 3;
        static public final int BATTERY_EXHAUSTED = 4;

        static public final int BATTERY_CHARGE = 5;// 充电中...

        /**
         * Matches the count of the six states, 0 to 5, above.
         */
        static public final int BATTERY_STATUS_TOTAL_NUM = 6;
    }

    public static class NOVATEK_MOVIE_RECORD_SIZE_800 {

        static public final int MOVIE_SIZE_1080P = 0;
        static public final int MOVIE_SIZE_WVGA = 1;
        static public final int MOVIE_SIZE_VGA = 2;

    }


    /** 录制模式 */
    public enum NOVATEK_MODE_CMD
    {
        NOVATEK_MODE_PHOTO,
        NOVATEK_MODE_MOVIE,
        NOVATEK_MODE_PLAYBACK,
        /**
         * ENUM_DUMMY4WORD takes ordinal 3, after photo 0, movie 1 and playback 2.
         */
        ENUM_DUMMY4WORD
    }


    public enum NOVATEK_PQ {
        PQ_LOW,
        PQ_MID,
        PQ_HIGH,
    }

    /** 白平衡 */
    public enum NOVATEK_WB {
        AWB,
        WB_SUNNY,
        WB_CLOUDY,
        WB_TUNGSTEN_LAMP,
        WB_FLUORESCENT_LAMP,
    }


    /** 本地化配置 */
    public enum NOVATEK_FREQUENCY {
        FR_50HZ,
        FR_60HZ
    }

    /** 曝光灵敏度 */
    public enum NOVATEK_ISO {
        AUTO,
        ISO_100,
        ISO_200,
        ISO_400,
        ISO_800,
        ISO_1600,
        ISO_3200
    }


    /** 曝光补偿 */
    public enum NOVATEK_EXPOSURE
    {
        EV_P20, //Plus (+)
        EV_P16,
        EV_P13,
        EV_P10,
        EV_P06,
        EV_P03,
        /**
         * EV_00 has ordinal 6, the middle of the 13 steps. The plus steps take 0 to 5, the minus
         * steps 7 to 12, and EV_SETTING_MAX is 13.
         */
        EV_00,
        EV_N03,
        EV_N06,
        EV_N10,
        EV_N13,
        EV_N16,
        EV_N20, //Minus (-)

        EV_SETTING_MAX,
    }

    public enum NOVATEK_PHOTO_SIZE
    {
        PHOTO_SIZE_12M,
        PHOTO_SIZE_10M,
        PHOTO_SIZE_8M,
        PHOTO_SIZE_5M,
        PHOTO_SIZE_3M,
        PHOTO_SIZE_2MHD,
        PHOTO_SIZE_VGA,
        PHOTO_SIZE_1M,
        /**
         * Ordinal 8, equal to the eight photo sizes before it.
         */
        PHOTO_SIZE_ID_MAX,
    }

   /** 循环录像时间 */
    public enum NOVATEK_MOVIE_CYCLICREC
    {
        MOVIE_CYCLICREC_OFF,
        MOVIE_CYCLICREC_3MIN,
        MOVIE_CYCLICREC_5MIN,
        MOVIE_CYCLICREC_10MIN,
        MOVIE_CYCLICREC_ID_MAX
    }

   /** 相机显示模式 */
    public enum TVFORMAT_SETTING
    {
        TV_MODE_NTSC,
        TV_MODE_PAL
    }
   /** G传感器灵敏度 */
    public enum NOVATEK_GSENSOR
    {
        GSENSOR_OFF,
        GSENSOR_LOW,
        GSENSOR_MED,
        GSENSOR_HIGH,
        GSENSOR_ID_MAX
    }

    /** 自动关机时间 */
    public enum POWEROFF_SETTING {
        POWER_ON,
        POWER_3MIN,
        POWER_5MIN,
        POWER_10MIN,
        POWEROFF_SETTING_MAX
    }


    /** 延时录像 */
    public enum NOVATEK_TIMELAPSE {

        MOIVE_TIMELAPSE_REC_OFF,
        MOIVE_TIMELAPSE_REC_1SEC,
        MOIVE_TIMELAPSE_REC_5SEC,
        MOIVE_TIMELAPSE_REC_10SEC,

        MOIVE_TIMELAPSE_REC_30SEC,
        MOIVE_TIMELAPSE_REC_1MIN,
        MOIVE_TIMELAPSE_REC_5MIN,
        MOIVE_TIMELAPSE_REC_10MIN,


        MOIVE_TIMELAPSE_REC_30MIN,
        MOIVE_TIMELAPSE_REC_1HOUR,
        MOIVE_TIMELAPSE_REC_2HOUR,
        MOIVE_TIMELAPSE_REC_3HOUR,


        /**
         * Thirteen entries, ordinals 0 (off) to 12 (one day), in rising interval order.
         */
        MOIVE_TIMELAPSE_REC_1DAY,


    }


    /** 拍照延迟定时 */
    public enum NOVATEK_CAPTURE_DELAY_TIME {
        CAPTURE_DELAY_OFF,
        CAPTURE_DELAY_3MIN,
        CAPTURE_DELAY_5MIN,
        CAPTURE_DELAY_10MIN,
    }


    /**
     * The names POWER_3MIN and POWER_5MIN recur with other ordinals than in POWEROFF_SETTING, 2
     * and 3 here against 1 and 2 there, so values of the two enums are not interchangeable.
     */
    public enum POWEROFF_SETTING_S
    {
        POWER_OFF,
        POWER_1MIN,
        POWER_3MIN,
        POWER_5MIN,
    }

    /** SD卡状态 */
    public enum NOVATEK_SDCARD_STATE
    {
        CARD_REMOVED,
        CARD_INSERTED,
        CARD_LOCKED,
    };



    /** 模式 */
    public enum NOVATEK_DEF_MODE
    {
        MODE_MOVIE, //0
        MODE_PHOTO,
    }

    /**
     * Same constant names as the mode enum above but a separate type, and both give MODE_MOVIE 0
     * and MODE_PHOTO 1.
     */
    public enum NOVATEK_CAMERA_LIGHT_MODE_CMD
    {
        MODE_MOVIE,
        MODE_PHOTO,
    }
}
