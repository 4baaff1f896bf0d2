/*
 * Groups the option sets of the camera protocol as enums. Constants are numbered from zero in
 * declaration order, as the trailing comments show, so ordinal() yields that number, and inserting
 * or reordering a constant shifts the number of every constant after it.
 */
package com.lanlevan.novatek.protocol;

/**
 * 枚举排序对应协议
 */
public class CameraSettings {

    public enum CaptureDelay {
        CAPTURE_DELAY_OFF, // 0
        CAPTURE_DELAY_3MIN, // 1
        CAPTURE_DELAY_5MIN,// 2
        CAPTURE_DELAY_10MIN,// 3
    };

    public enum TvMode {
        TV_MODE_NTSC, // 0
        TV_MODE_PAL, // 1
    };

    public enum CyclicRecord {
        MOVIE_CYCLICREC_OFF,// 0
        MOVIE_CYCLICREC_3MIN,//1
        MOVIE_CYCLICREC_5MIN,//2
        MOVIE_CYCLICREC_10MIN, //3
        /**
         * Ordinal 4, equal to the count of the four cyclic-record options before it.
         */
        MOVIE_CYCLICREC_ID_MAX,
    };

    public enum ExposureValue {
        EV_P20,
        EV_P16,
        EV_P13,
        EV_P10,
        EV_P06,
        EV_P03,
        /**
         * Ordinal 6, the middle value: six positive steps come before it and six negative steps
         * after it.
         */
        EV_00,
        EV_N03,
        EV_N06,
        EV_N10,
        EV_N13,
        EV_N16,
        EV_N20,
        /**
         * Ordinal 13, equal to the count of the thirteen exposure steps before it.
         */
        EV_SETTING_MAX,
    };

    public enum TimelapseRecord {
        MOIVE_TIMELAPSE_REC_OFF, //0
        MOIVE_TIMELAPSE_REC_1SEC,
        MOIVE_TIMELAPSE_REC_5SEC,
        MOIVE_TIMELAPSE_REC_10SEC,
        MOIVE_TIMELAPSE_REC_30SEC,
        MOIVE_TIMELAPSE_REC_1MIN,     //5
        MOIVE_TIMELAPSE_REC_5MIN,
        MOIVE_TIMELAPSE_REC_10MIN,
        MOIVE_TIMELAPSE_REC_30MIN,
        MOIVE_TIMELAPSE_REC_1HOUR,    //9
        MOIVE_TIMELAPSE_REC_2HOUR,
        MOIVE_TIMELAPSE_REC_3HOUR,
        MOIVE_TIMELAPSE_REC_1DAY,    //12
    };

    public enum NovatekMode {
        NOVATEK_MODE_PHOTO,    //0
        NOVATEK_MODE_MOVIE,
        NOVATEK_MODE_PLAYBACK,
        ENUM_DUMMY4WORD,
    };

    public enum RecordState {
        PREVIEW_START, //0
        RECORDING,
        PREVIEW_STOP,
        PLAYBACK,
        PHOTO,
    };

    public enum OperationMode {
        MODE_MOVIE, //0
        MODE_PHOTO
    };

    public enum GsensorSensitivity {
        GSENSOR_OFF, // 0
        GSENSOR_LOW, // 1
        GSENSOR_MED, // 2
        GSENSOR_HIGH, // 3
        /**
         * Ordinal 4, after the four levels GSENSOR_OFF to GSENSOR_HIGH.
         */
        GSENSOR_ID_MAX,
    };

    public enum PowerOffOption {
        POWER_ON,
        POWER_3MIN,
        POWER_5MIN,
        POWER_10MIN,
        /**
         * Ordinal 4, equal to the count of the four options before it.
         */
        POWEROFF_SETTING_MAX
    };

    public enum PowerOffShort {
        POWER_OFF, // 0
        POWER_1MIN, // 1
        POWER_3MIN, // 2
        POWER_5MIN, // 3
    };

    /**
     * Shares constant names with PowerOffShort but not their numbers. POWER_3MIN is 2 there and 3
     * here, and POWER_5MIN is 3 there and 4 here, so a value from one enum can't be matched to the
     * other by name.
     */
    public enum PowerOffLong {
        POWER_OFF, // 0
        POWER_1MIN, // 1
        POWER_2MIN, // 2
        POWER_3MIN, // 3
        POWER_5MIN, // 4
        POWER_10MIN, // 5
    };

    public enum WhiteBalance {
        AWB, // 0
        WB_SUNNY, //1
        WB_CLOUDY,
        WB_TUNGSTEN_LAMP,
        WB_FLUORESCENT_LAMP,
    };

    public enum IsoValue {
        AUTO,
        ISO_100,
        ISO_200,
        ISO_400,
        ISO_800,
        ISO_1600,
        ISO_3200,
    };

    public enum PhotoQuality {
        PQ_HIGH, // 0
        PQ_MID, // 1
        PQ_LOW, // 2
    };

    /**
     * Has the same constants and ordinals as OperationMode, but the two are distinct types, so a
     * value of one can't be passed where the other is expected.
     */
    public enum CameraMode {
        MODE_MOVIE, // 0
        MODE_PHOTO, // 1
    };

    public enum PowerFrequency {
        FR_50HZ, // 0
        FR_60HZ, // 1
    };

    public enum WifiFrequency {
        FREQ_2_4, FREQ_5,
    };

    public enum CameraModel {
        SPHERE_S, TWIN_N
    };

    private static CameraModel defaultModel = CameraModel.SPHERE_S;

}
