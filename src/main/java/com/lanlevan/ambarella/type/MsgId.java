package com.lanlevan.ambarella.type;

/**
 * Command ids of the camera's JSON protocol on port 7878 (the "msg_id" field). NOTIFICATION marks
 * the messages the camera sends on its own.
 */
public enum MsgId {
    GET_SETTING(1),
    SET_SETTING(2),
    GET_ALL_SETTINGS(3),
    GET_SPACE(5),
    GET_DEVICE_INFO(11),
    GET_BATTERY_LEVEL(13),
    NOTIFICATION(7),
    FORMAT(4),
    SYSTEM_RESTART(14),
    GET_LENS_PARAM(15),
    GET_STORAGE_STATUS(16),
    GET_WIFI_SETTING(17),
    SET_WIFI_AP(18),
    SET_WIFI_CHANNEL(19),
    SET_WIFI_STA_SSID(20),
    SET_WIFI_STA_PASSWORD(21),
    SET_RTMP_SERVER(22),
    CHECK_FW_UPDATE(23),
    SESSION_START_SESSION(101),
    SESSION_STOP_SESSION(102),
    RESET_VF(103),
    STOP_VF(104),
    SET_CLIENT_INFO(105),
    QUERY_SESSION_HOLDER(106),
    VIDEO_START_RECORD(201),
    VIDEO_STOP_RECORD(202),
    GET_RECORD_TIME(203),
    TAKE_PHOTO(301),
    DELETE_FILE(401),
    LS(402),
    CD(403),
    PUT_FILE(404);

    public final int msgId;

    MsgId(int msgId) {
        this.msgId = msgId;
    }
}
