/*
 * Each constant's key is sent as the type field of get and set setting commands. Some constant
 * names differ from their keys; for example, TEN_MINUTES_RECORD sends dt_long_time_record.
 */
package com.lanlevan.ambarella.type;

/**
 * Camera settings by the name the camera uses for them (the "type" field of get/set setting).
 */
public enum EnumSetting {
    APP_STATUS("app_status"),
    WORK_MODE("work_mode"),
    DEFAULT_SETTING("default_setting"),
    CAMERA_CLOCK("camera_clock"),
    VIDEO_QUALITY("video_quality"),
    VIDEO_RESOLUTION("video_resolution"),
    POWER_FREQ("power_freq"),
    DT_PHOTO_SIZE("dt_photo_size"),
    DT_PHOTO_QUALITY("dt_photo_quality"),
    DT_LOOP_ENC_SWITCH("dt_loop_enc_switch"),
    DT_VIDEO_SPLIT_TIME("dt_video_split_time"),
    DT_MIC_SWITCH("dt_mic_switch"),
    DT_SPK_SWITCH("dt_spk_switch"),
    TEN_MINUTES_RECORD("dt_long_time_record"),
    NETCTRL_STR_DETU_POWER_SAVE("dt_power_save"),
    NETCTRL_STR_DETU_WIFI_CHANNEL_COUNTRY("dt_wifi_channel_country");

    /**
     * The name sent to the camera: renaming a constant leaves it unchanged, but changing a key
     * changes which setting the camera is asked for.
     */
    public final String key;

    EnumSetting(String key) {
        this.key = key;
    }
}
