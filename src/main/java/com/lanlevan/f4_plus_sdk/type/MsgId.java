package com.lanlevan.f4_plus_sdk.type;

/**
 * Message ids of the F4 Plus protocol (the "msg_id" field). The NOTIFY_ ones are sent by the
 * camera on its own; their "param" is an int.
 */
public enum MsgId {
    START_SESSION(1),
    STOP_SESSION(2),
    GET_CALIBRATION(3),
    CAPTURE(4),
    GET_VERSION(5),
    NOTIFY_START_RECORD(101),
    NOTIFY_STOP_RECORD(102),
    NOTIFY_BATTERY(103),
    NOTIFY_SD_FULL(104),
    NOTIFY_SD_ERROR(105),
    NOTIFY_DC_IN(106),
    NOTIFY_DC_OUT(107),
    NOTIFY_START_CAPTURE(108),
    NOTIFY_F4PRO_BOOT_FAILED(109),
    NOTIFY_F4PRO_BOOT_SUCCESS(110);

    public final int msgId;

    MsgId(int msgId) {
        this.msgId = msgId;
    }

    public static MsgId valueOf(int msgId) {
        for (MsgId id : values()) {
            if (id.msgId == msgId) {
                return id;
            }
        }
        return null;
    }
}
